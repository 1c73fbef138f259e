/*
 * Scales and raises the two cards involved in a ViewPager swipe. The constructor registers the
 * object as a page-change listener. On each scroll callback it works out which card is being left
 * and which is arriving. It sets the leaving card's scale and elevation from the remaining offset,
 * and the arriving card's from the covered offset. Cards come from the CardAdapter, and a card
 * that is not created yet is skipped.
 */
package com.dravadex.yunduoketang.view.widget.viewpagercards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：滑动时当前卡片随偏移缩小、阴影变浅，即将到来的卡片放大、阴影加深。
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Extra scale for a fully shown card: the card reaches 1.1 at offset 0 and 1.0 once swiped
     * away.
     */
    private static final float SCALE_EXTRA = 0.1f;
    /** 最大阴影是基础阴影的倍数（与卡片的 maxCardElevation 一致）。 */
    private static final int MAX_ELEVATION_FACTOR = 8;
    private final CardAdapter mAdapter;
    /**
     * Offset from the previous callback, compared with the new one to tell the swipe direction.
     */
    private float mLastOffset;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        // A shrinking offset means the swipe moves toward the lower page, so the page at position
        // + 1 is the one being left and the covered distance is 1 - offset.
        boolean goingLeft = mLastOffset > positionOffset;
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }
        // Near the last page the next index can exceed the adapter count; the offset is still
        // recorded so the direction stays correct on the next call.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            mLastOffset = positionOffset;
            return;
        }
        float baseElevation = mAdapter.getBaseElevation();
        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            // Example: realOffset 0.3 gives the leaving card scale 1.07 and elevation 5.9 times
            // base, and the arriving card scale 1.03 and elevation 3.1 times base.
            currentCard.setScaleX(1 + SCALE_EXTRA * (1 - realOffset));
            currentCard.setScaleY(1 + SCALE_EXTRA * (1 - realOffset));
            currentCard.setCardElevation(baseElevation
                    + baseElevation * (MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }
        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            nextCard.setScaleX(1 + SCALE_EXTRA * realOffset);
            nextCard.setScaleY(1 + SCALE_EXTRA * realOffset);
            nextCard.setCardElevation(baseElevation
                    + baseElevation * (MAX_ELEVATION_FACTOR - 1) * realOffset);
        }
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 缩放与阴影在 onPageScrolled 里按卡片设置
    }
}
