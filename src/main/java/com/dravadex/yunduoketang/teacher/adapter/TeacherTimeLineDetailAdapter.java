/*
 * Binds each comment on a timeline post to a list row, setting the commenter's name, comment time
 * and text and loading the commenter's avatar into a circular image view.
 */
package com.dravadex.yunduoketang.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.teacher.bean.TeacherTimeLineCommentBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherTimeLineDetailAdapter extends BaseQuickAdapter<TeacherTimeLineCommentBean, BaseViewHolder> {

    public TeacherTimeLineDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTimeLineCommentBean item) {
        CircleImageView imageView = helper.getView(R.id.image);
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_date, item.getCommentTime())
                .setText(R.id.tv_comment, item.getContent());
        // The head path is expanded to a full URL by CommonUtil.getImageUrl, and a failed load
        // falls back to the large default head image.
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getHeadUrl()))
                .error(R.mipmap.head_big)
                .into(imageView);
    }
}
