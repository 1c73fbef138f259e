/*
 * Renders invitation reward records, each row showing the invite type as Chinese text, a formatted
 * inviter and invitee line, the creation time, and the reward amount prefixed by its kind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.net.response.bean.InviteMyRecordBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

public class MyInviteListAdapter extends BaseQuickAdapter<InviteMyRecordBean, BaseViewHolder> {
    Activity activity;

    public MyInviteListAdapter(Activity activity) {
        super(R.layout.item_my_invite_list);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, InviteMyRecordBean item) {
        TextView tvInvitetype = helper.getView(R.id.tv_invitetype);
        TextView tvInviteName = helper.getView(R.id.tv_invitename);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvType = helper.getView(R.id.tv_type);
        // Invite types other than 1, 2 or 3 leave this empty, so the type label shows no text.
        String inviteTypeStr = "";
        switch (item.getInviteType()) {
            case 1:
                inviteTypeStr = "邀请注册";
                break;
            case 2:
                inviteTypeStr = "首次消费";
                break;
            case 3:
                inviteTypeStr = "课程分销";
                break;
        }
        TextViewUtils.setText(tvInvitetype, inviteTypeStr);

        // Both names are filled into the myinvite_name string resource format.
        String inviteName = StringUtils.getStringByKey(activity, R.string.myinvite_name, item.getInviteName(), item.getInviteesName());
        TextViewUtils.setText(tvInviteName, inviteName);

        TextViewUtils.setText(tvTime, item.getCreateTime());
        StringBuffer buf = new StringBuffer("");
        // Reward type 0 uses the points name from CommonUtil, type 1 a voucher label, and any
        // other type gets no prefix; type 1 with value 5 gives "代金券 +5".
        switch (item.getRewardType()) {
            case 0:
                buf.append(CommonUtil.getIntegralName() + " ");
                break;
            case 1:
                buf.append("代金券 ");
                break;
            default:
                break;
        }
        // The plus sign is prepended to whatever value the record returns.
        buf.append("+" + item.getRewardValue());
        TextViewUtils.setText(tvType, buf.toString());
    }
}
