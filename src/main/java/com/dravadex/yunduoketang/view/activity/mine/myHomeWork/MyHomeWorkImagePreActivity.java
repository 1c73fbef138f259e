/*
 * Pages through a homework's images, starting at the position chosen in the grid and showing a
 * "current/total" counter in the title. In edit mode it shows a delete button and uses
 * MyHomeWorkImagePreAdapter; otherwise it uses MyHomeWorkNetImagePreAdapter. Deletions remove
 * entries from the list received as an extra. Back always returns that list with RESULT_OK under
 * the grid screen's IMAGE_DATA key.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obnolia.imagepicker.view.HackyViewPager;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.MyHomeWorkImagePreAdapter;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.MyHomeWorkNetImagePreAdapter;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.UploadBean;

import java.io.Serializable;
import java.util.List;

public class MyHomeWorkImagePreActivity extends BaseActivity {

    MyHomeWorkImagePreAdapter mImagePreViewAdapter;
    MyHomeWorkNetImagePreAdapter myHomeWorkNetImagePreAdapter;
    HackyViewPager hackyViewPager;
    Button toolbarLeft;
    TextView title;
    Button imageDelete;
    List<UploadBean> mediaFileData;
    /**
     * Index of the page on screen. It is set in initView and by the page-change listener, and
     * delete uses it as the index to remove.
     */
    int currentPosition;

    public static String IMAGE_POSITION = "image_position";
    public static String MEDIA_DATA = "media_data";
    public static String IMAGE_TYPE = "image_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work_image_pre);
        initView();
        initListener();
    }


    private void initView() {
        hackyViewPager = findViewById(R.id.my_home_work_image_pre_vp);
        title = (TextView) findViewById(R.id.title);
        toolbarLeft = (Button) findViewById(com.teldadex.app_inteaching2018323.R.id.toolbar_back);
        imageDelete = (Button) findViewById(R.id.toolbar_right_ib);

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);

        // Deletions change this list, and onBackPressed returns it to the caller.
        mediaFileData = (List<UploadBean>) getIntent().getSerializableExtra(MEDIA_DATA);
        // Falls back to the first page when no position was passed.
        int currentPosition = getIntent().getIntExtra(IMAGE_POSITION, 0);

        // The grid screen sends its edit flag here as a boolean, so either false or a missing
        // extra selects the other branch.
        if (getIntent().getBooleanExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false)) {
            imageDelete.setVisibility(View.VISIBLE);
            Drawable drawableright = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_search_delete),
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
            drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
            imageDelete.setCompoundDrawables(drawableright, null, null, null);

            mImagePreViewAdapter = new MyHomeWorkImagePreAdapter(this, mediaFileData);
            hackyViewPager.setAdapter(mImagePreViewAdapter);
        } else {
            myHomeWorkNetImagePreAdapter = new MyHomeWorkNetImagePreAdapter(this, mediaFileData);
            hackyViewPager.setAdapter(myHomeWorkNetImagePreAdapter);
        }

        // The page-change listener is added only later in initListener, so the title for the
        // starting page is set directly below: position 0 of 5 reads "1/5".
        hackyViewPager.setCurrentItem(currentPosition);
        this.currentPosition = currentPosition;
        title.setText(String.format("%d/%d", currentPosition + 1, mediaFileData.size()));
    }

    private void initListener() {
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentPosition in step with swipes makes delete remove the page that is
                // on screen.
                currentPosition = position;
                title.setText(String.format("%d/%d", position + 1, mediaFileData.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps remove from being called on an empty list.
                if (mediaFileData.size() > 0) {
                    int i = currentPosition;
                    // Removes by int index. With three images on page 0, the first is removed, the
                    // pager is refreshed and the title becomes "1/2".
                    mediaFileData.remove(i);
                    mImagePreViewAdapter.notifyDataSetChanged();
                    // An empty list shows "0/0" rather than "1/0".
                    if (mediaFileData.size() == 0) {
                        title.setText(String.format("%d/%d", 0, mediaFileData.size()));
                    } else {
                        title.setText(String.format("%d/%d", currentPosition + 1, mediaFileData.size()));
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Setting RESULT_OK on every back press lets the grid screen's onActivityResult replace
        // its list, even when nothing was deleted.
        setResult(RESULT_OK, new Intent().putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, (Serializable) mediaFileData));
        super.onBackPressed();
    }

    private void gotoPlay(){
    }
}
