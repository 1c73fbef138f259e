/*
 * Bottom-anchored input dialog that uses the BottomDialog style. Each time it starts, it stretches
 * its window to full width, pins it to the bottom and asks for the keyboard. Tapping send passes
 * the plain and rich text to the registered listener but neither closes nor clears the box; the
 * caller clears it through cleanChatEditText().
 */
package com.gensee.rtdemo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gensee.demo.R;
import com.gensee.view.ChatEditText;

/**
 * 横屏时从视频区打开的聊天输入框：贴在屏幕底部，点发送把文字交给监听。
 */
public class ChatEditDialog extends DialogFragment {

    /**
     * Callback that receives the plain text and the rich-text form of the same input.
     */
    public interface onEditListner {
        void getText(String text, String richText);
    }

    private onEditListner listener;
    private ChatEditText chatEditText;

    public void setListener(onEditListner listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_edit, container, false);
        chatEditText = (ChatEditText) view.findViewById(R.id.et_chat_edit);
        view.findViewById(R.id.btn_chat_edit_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = chatEditText.getChatText();
                // Nothing reaches the listener when the plain text is empty.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (listener != null) {
                    listener.getText(text, chatEditText.getRichText());
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 铺满宽度贴底显示，并直接弹出键盘
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Focus is requested so the visible-keyboard mode has a field to type into.
        chatEditText.requestFocus();
    }

    public void cleanChatEditText() {
        // The view may not exist yet or may already be destroyed; the call does nothing then.
        if (chatEditText != null) {
            chatEditText.setText("");
        }
    }
}
