/*
 * Shows at most three homework image thumbnails. When there are more, the third cell shows a "show
 * more" overlay. getItemCount sets the showMore flag, and convert reads it, which works because
 * the RecyclerView asks for the count before binding rows.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.UrlList;

import java.util.List;

public class MyHomeWorkDeatilRvAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {

    private List<UploadBean> uploadBeans;
    private boolean showMore;


    public MyHomeWorkDeatilRvAdapter(@Nullable List<UploadBean> data) {
        super(R.layout.item_my_home_work_detail_rv, data);
        this.uploadBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        // Every path is prefixed with the image base URL, so the items must hold server-relative
        // upload paths.
        String imageUrl = UrlList.IMAGE_URL + "/"+item.getUploadFilePath();
        GlideApp.with(mContext).load(imageUrl).into((ImageView) helper.getView(R.id.yd_item_my_home_work_item_image));
        helper.getView(R.id.yd_ll_show_more).setVisibility(View.GONE);
        if (showMore){
            // With 5 images, getItemCount returns 3 and sets showMore, so only position 2 shows
            // the overlay.
            if (helper.getLayoutPosition() == 2){
                //最后一张
                helper.getView(R.id.yd_ll_show_more).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // More than three items caps the count at 3. Otherwise the flag is cleared and the base
        // count is used.
        if (getData().size() > 3){
            showMore = true;
            return 3;
        }else {
            showMore = false;
            return  super.getItemCount();
        }
    }

}
