/*
 * Shows a grid of homework images for browsing or editing, with an optional per-item delete button
 * chosen at construction. Deleting removes the item from the adapter's own data and redraws the
 * whole list.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.UrlList;

public class HomeWorkImageDataEditAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {
    boolean isShowDeleteIV;

    public HomeWorkImageDataEditAdapter(boolean isShowDeleteIV) {
        super(R.layout.my_home_work_material_iv_edit_item, null);
        this.isShowDeleteIV = isShowDeleteIV;
    }

    @Override
    protected void convert(final BaseViewHolder helper, UploadBean item) {
        //浏览 编辑图片
        ImageView iv = helper.getView(R.id.my_homework_material_item_edit_iv);
        // A path containing "temp/" is treated as a server-relative upload and prefixed with the
        // image base URL. Any other path is given to Glide as it is.
        if (item.getUploadFilePath().contains("temp/")) {
            GlideApp.with(mContext).load(UrlList.IMAGE_URL + "/" + item.getUploadFilePath()).into(iv);
        } else {
            GlideApp.with(mContext).load(item.getUploadFilePath()).into(iv);
        }
        ImageView deleteIV = helper.getView(R.id.my_homework_material_item_edit_iv_delete);
        if (isShowDeleteIV) {
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the holder's current layout position, so it removes the right
                    // item even after earlier deletions have shifted the rows.
                    getData().remove(helper.getLayoutPosition());
                    notifyDataSetChanged();
                }
            });
        } else {
            deleteIV.setVisibility(View.GONE);
        }
    }
}
