// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Chat input; the stand-in keeps emoticons as their plain text codes. */
public class ChatEditText extends EditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getChatText() {
        return getText().toString();
    }

    public String getRichText() {
        return getText().toString();
    }

    /** Inserts the emoticon code at the cursor. */
    public void insertAvatar(String code, int extra) {
        getText().insert(Math.max(getSelectionStart(), 0), code);
    }
}
