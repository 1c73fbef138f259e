/*
 * Binds each Tk2Bean into a tiku_list_item row: the name is set in bold, and Glide loads the icon
 * from the URL built by CommonUtil.getImageUrl, with a transparent image used both while loading
 * and on failure. Tapping the row passes the bound item to the fragment's checkVerison.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2SubjectListFragment;

import java.util.List;

public class SubjectAllAdapter extends BaseQuickAdapter<Tk2Bean, BaseViewHolder> {
	
	private YdTk2SubjectListFragment mSubjectFragment;
	
	public SubjectAllAdapter(@Nullable List<Tk2Bean> data,
			YdTk2SubjectListFragment fragment) {
		super(R.layout.tiku_list_item, data);
		mSubjectFragment = fragment;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, final Tk2Bean item) {
		ImageView image = helper.getView(R.id.yd_tiku_item_image);
		TextView name = helper.getView(R.id.yd_tiku_item_name);
		name.setText(item.getKbName());
		TextViewUtils.setTextStyle(name, Typeface.BOLD);
		// The transparent placeholder hides any icon left over in a recycled view while the new
		// one loads.
		GlideApp.with(mContext)
		        .load(CommonUtil.getImageUrl(item.getIconUrl()))
		        .placeholder(R.mipmap.transparent)
		        .error(R.mipmap.transparent)
		        .into(image);
		// The listener is replaced on every bind, so a recycled row always reports the item it
		// currently shows.
		helper.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mSubjectFragment.checkVerison(item);
			}
		});
	}
}
