/*
 * Copies a MarqueeBean's content, colour and size onto a MarqueeView and starts it rolling. Empty
 * content stops the view instead. A null bean or view does nothing.
 */
package com.dravadex.yunduoketang.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import com.dravadex.yunduoketang.basemodule.ui.MarqueeView;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;

/**
 * 把服务器下发的跑马灯设置（company/marquee）应用到视频上的 MarqueeView 并开始滚动
 */
public class MarqueeSetDataUtlis {

    /**
     * 内容为空时不显示；颜色（#RRGGBB 或 #AARRGGBB）解析不了、字号不大于 0 时保持控件原样
     */
    public static void setMarqueeData(MarqueeBean marqueeBean, MarqueeView marqueeView) {
        if (marqueeBean == null || marqueeView == null) {
            return;
        }
        if (TextUtils.isEmpty(marqueeBean.getContent())) {
            marqueeView.stopRoll();
            return;
        }
        marqueeView.setText(marqueeBean.getContent());
        try {
            // Any exception from parsing the colour is caught and logged, so the text and size are
            // still applied and rolling still starts.
            marqueeView.setTextColor(Color.parseColor(marqueeBean.getFontColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (marqueeBean.getFontSize() > 0) {
            // Size is taken as sp, so it follows the user's font scale.
            marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, marqueeBean.getFontSize());
        }
        marqueeView.startRoll();
    }
}
