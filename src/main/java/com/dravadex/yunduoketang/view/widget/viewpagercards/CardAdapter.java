package com.dravadex.yunduoketang.view.widget.viewpagercards;

import androidx.cardview.widget.CardView;

/**
 * 卡片式 ViewPager 的适配器：提供各页卡片，供 ShadowTransformer 调整大小和阴影。
 */
public interface CardAdapter {

    float getBaseElevation();

    /** 该页的卡片；页面未创建时为 null。 */
    CardView getCardViewAt(int position);

    int getCount();
}
