/*
 * Read-only record of one invitation entry: inviter, invitee, invite and reward types, reward
 * value and creation time, the last two kept as unparsed strings.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class InviteMyRecordBean {
    int inviteType ;//邀请类型
    String inviteName;
    String inviteesName;
    int rewardType;
    String rewardValue; // 金额
    String createTime;

    public int getInviteType() {
        return inviteType;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getInviteesName() {
        return inviteesName;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getCreateTime() {
        return createTime;
    }
}
