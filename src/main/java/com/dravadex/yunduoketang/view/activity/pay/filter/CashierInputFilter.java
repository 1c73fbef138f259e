/*
 * Limits what can be typed into an amount field. It rejects input that fails the supplied pattern,
 * a point typed into an empty field, a digit typed after a lone 0, and a third digit after the
 * point. It also rejects any edit that would push the value above the maximum the callback returns
 * for the given type. Each keystroke is checked against the current field text before Android
 * applies it.
 */
package com.dravadex.yunduoketang.view.activity.pay.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.dravadex.yunduoketang.basemodule.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    //小数点后的数字的位数

    int type;
    MaxValueInterface maxValueInterface;
    Pattern mPattern;

    public CashierInputFilter(MaxValueInterface maxValueInterface, int type,
                              Pattern pattern) {
        this.maxValueInterface = maxValueInterface;
        this.type = type;
        this.mPattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String tempSource = source.toString();
        // 真实的字符串
        String text = dest.toString();

        // A deletion arrives with an empty source, and returning empty lets it go through.
        if(StringUtils.isEmpty(tempSource)){
           return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if(text.contains(POINTER)){
            if (!matcher.matches()) {
                return "";
            }
            if(".".equals(source.toString())){
                return "";
            }
           // 计算有效小数点位数
            int dotLength = dend - text.indexOf(POINTER);
            // For example, in "12.34" with the cursor at the end, dend is 5 and the point is at 2,
            // so 3 > 2 and the edit is refused; in "12.3" the difference is 2 and the digit is
            // allowed.
            if (dotLength > POINTER_LENGTH ) {
                return dest.subSequence(dstart, dend);
            }
        }else{
            if (!matcher.matches()) {
                return "";
            }
            // 输入框为空时不允许先输入小数点
            if (".".equals(source.toString()) && TextUtils.isEmpty(text)) {
                return "";
            }

            // 已输入0时，后面只能接小数点
            if (!".".equals(source.toString()) && ZERO.equals(text)) {
                return "";
            }
        }

        // The value checked is the text as it would read after the edit, which keeps any selected
        // text (see the return below). For example, "99" plus "9" gives 999, which is rejected if
        // the maximum is 500.
        String resultText = text.substring(0, dend) + tempSource + text.substring(dend);
        if(Double.parseDouble(resultText) > maxValueInterface.getCanInputMaxValue(type)){
          // 内容超过限制的最大值，过滤掉
           return dest.subSequence(dstart, dend);
        }
        // The selected text is kept and the source is added after it, so typing over a selection
        // does not replace it.
        return dest.subSequence(dstart, dend) + tempSource;
    }

    public  interface MaxValueInterface{
        double getCanInputMaxValue(int type);  // 输入项目可输入的最大金额
    }
}
