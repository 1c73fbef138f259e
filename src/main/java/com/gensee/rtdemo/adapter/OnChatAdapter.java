/*
 * List adapter for live-room chat messages. init picks either the public list or the private list
 * for one user from the chat managers, then refreshes. getView fills each row with sender name,
 * time and text. isSelf decides whether a message is the user's own, which controls both the name
 * shown and its colour.
 */
package com.gensee.rtdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.routine.UserInfo;
import com.gensee.rtdemo.chat.PrivateChatManager;
import com.gensee.rtdemo.chat.PrivateChatMessage;
import com.gensee.rtdemo.chat.PublicChatManager;
import com.gensee.rtdemo.chat.PublicChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天列表：公聊（linkId 为 -1000）或与某人的私聊；自己发的显示为“我”，收到的私聊带“私聊”标记。
 */
public class OnChatAdapter extends BaseAdapter {

    /**
     * 表示公聊的 linkId
     */
    public static final long PUBLIC_CHAT_ID = -1000;

    private final Context context;
    private final String nickName;
    private final RtSdk rtSdk;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Refers to whatever list the manager returned in init; until init runs it is empty, so
     * getCount returns 0.
     */
    private List<? extends PublicChatMessage> msgs = new ArrayList<>();

    public OnChatAdapter(Context context, String nickName, RtSdk rtSdk) {
        this.context = context;
        this.nickName = nickName;
        this.rtSdk = rtSdk;
    }

    /**
     * 重新读取 linkId 对应的消息并刷新
     */
    public void init(long linkId) {
        // Any other linkId is treated as the id of a private-chat partner.
        if (linkId == PUBLIC_CHAT_ID) {
            msgs = PublicChatManager.getIns().getMsgs();
        } else {
            msgs = PrivateChatManager.getIns().getMsgs(linkId);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public PublicChatMessage getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, and every text and colour is set below each time, so no content from an
        // earlier message remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zs_chat, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_chat_name);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_chat_time);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
        PublicChatMessage msg = getItem(position);

        String name = isSelf(msg) ? context.getString(R.string.zs_chat_me) : msg.getSendUserName();
        if (msg instanceof PrivateChatMessage && !isSelf(msg)) {
            // Only incoming private messages get the private marker; the user's own private
            // messages show just the self label.
            name = context.getString(R.string.zs_chat_private, name);
        }
        tvName.setText(name);
        tvName.setTextColor(context.getResources().getColor(
                isSelf(msg) ? R.color.blue : R.color.chat_name_other_people));
        // The message time is read as epoch milliseconds and shown as hours, minutes and seconds.
        tvTime.setText(timeFormat.format(new Date(msg.getTime())));
        tvContent.setText(msg.getText());
        return convertView;
    }

    /**
     * 自己发的：发送人 id 是自己的 id；还没进入直播间时按昵称比较
     */
    private boolean isSelf(PublicChatMessage msg) {
        // The room's user id is used once the SDK has self info; nickname matching is the
        // fallback.
        UserInfo self = rtSdk == null ? null : rtSdk.getSelfUserInfo();
        if (self != null) {
            return self.getId() == msg.getSendUserId();
        }
        return nickName != null && nickName.equals(msg.getSendUserName());
    }
}
