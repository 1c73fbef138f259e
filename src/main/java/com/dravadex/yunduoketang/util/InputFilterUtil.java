/*
 * Supplies an InputFilter that removes surrogate characters and OTHER_SYMBOL characters from typed
 * or pasted text.
 */
package com.dravadex.yunduoketang.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤
 */
public class InputFilterUtil {

    /**
     * 过滤表情符号（代理对字符及其它符号类字符），其余字符原样保留
     */
    public static InputFilter getInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null while every character is kept; returning null tells the framework
                // to accept the source unchanged, spans included.
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                    if (emoji) {
                        if (sb == null) {
                            // On the first rejected character the kept prefix is copied, and later
                            // kept characters are appended. e.g. "ab😀c" gives "abc", since both
                            // halves of a surrogate pair are dropped. The String result carries no
                            // spans.
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                return sb == null ? null : sb.toString();
            }
        };
    }
}
