/*
 * The static launcher packs the URL list, start page, thumbnail size and transition name into an
 * Intent, then starts the activity with a shared-element animation from the tapped view. onCreate
 * reads these extras back and fills a ViewPager through an inner adapter that creates one
 * ImageView per URL. A page-change listener keeps the page indicator in step. Only the start page
 * gets the transition name and the thumbnail-sized preload, and onBackPressed compares the current
 * page with that start page to choose between the reverse transition and a plain finish.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片，左右滑动切换，点击图片关闭。
 * 从列表里点开的那张图和缩略图共用转场名，打开时先显示缩略图大小的图片再加载原图。
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Extra keys shared by the launcher and onCreate; both sides must use the same strings.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";
    private static final String INTENT_TRANSITION = "transitionName";

    private List<String> imgUrls;
    private int startPos;
    private ImageSize imageSize;
    private String transitionName;
    private ViewPager viewPager;
    private TextView tvIndicator;

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls, String transitionName,
                                               View sharedView, int position, ImageSize imageSize) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // Copied into an ArrayList because the string-array-list extra requires that type.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // Passed as a Serializable extra, which is why ImageSize implements Serializable.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.putExtra(INTENT_TRANSITION, transitionName);
        // Pairs sharedView with transitionName, and the start page's ImageView gets the same name
        // so the two can be animated between.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        viewPager = findViewById(R.id.image_pager);
        tvIndicator = findViewById(R.id.tv_indicator);

        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Falls back to an empty list so that getCount and the indicator still work when the extra
        // is absent.
        if (imgUrls == null) imgUrls = new ArrayList<>();
        startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        transitionName = getIntent().getStringExtra(INTENT_TRANSITION);

        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Set after the adapter so the pager can move to that page, and showIndicator is also
        // called directly so the indicator is right whether or not the listener fires for this
        // first move.
        viewPager.setCurrentItem(startPos);
        showIndicator(startPos);
    }

    /**
     * 只有一张图时不显示页码，否则显示如 “2/5”
     */
    private void showIndicator(int position) {
        tvIndicator.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // Example: position 1 of 5 images gives "2/5"; the text is set even while the view is
        // hidden.
        tvIndicator.setText(String.format("%d/%d", position + 1, imgUrls.size()));
    }

    @Override
    public void onBackPressed() {
        // 换过页时共享元素已对不上原缩略图，直接关闭
        if (viewPager.getCurrentItem() == startPos) {
            // Plays the reverse shared-element animation back to the thumbnail.
            supportFinishAfterTransition();
        } else {
            finish();
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Raw list entries go through CommonUtil.getImageUrl before loading.
            String url = CommonUtil.getImageUrl(imgUrls.get(position));
            if (position == startPos) {
                // Only the start page carries the transition name, matching the single shared view
                // passed at launch.
                ViewCompat.setTransitionName(imageView, transitionName);
            }
            // A smaller first request, sized to the tapped thumbnail, is shown until the full
            // image arrives; for a 200x150 thumbnail the preview loads at 200x150. It is skipped
            // when no size or a non-positive size was passed.
            if (position == startPos && imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                Glide.with(ImagePagerActivity.this).load(url)
                        .thumbnail(Glide.with(ImagePagerActivity.this).load(url).override(imageSize.getWidth(), imageSize.getHeight()))
                        .into(imageView);
            } else {
                Glide.with(ImagePagerActivity.this).load(url).into(imageView);
            }
            // Tapping an image takes the same path as the back key.
            imageView.setOnClickListener(v -> onBackPressed());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added once the pager drops that page.
            container.removeView((View) object);
        }
    }

    /**
     * 被点击缩略图的大小
     */
    public static class ImageSize implements Serializable {
        /**
         * Measured pixel size of the tapped view; a value of zero or less turns off the thumbnail
         * preload.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
