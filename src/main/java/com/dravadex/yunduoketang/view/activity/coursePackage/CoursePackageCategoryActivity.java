/*
 * Shows a two-level category picker. A request to coursePackage/queryCategory fills the left list
 * with top-level categories, headed by an "all" entry. Choosing a category fills the right list
 * with its children, headed by an entry standing for the parent itself. Tapping a left item whose
 * id is -1, a right-hand title, or a radio button under one closes the screen through
 * backPrePage(), which returns the chosen code under RESULT_CODE. Both lists use QuickAdapter, and
 * the type passed to its constructor decides how convert() draws a row.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class CoursePackageCategoryActivity extends BaseActivity {
    /**
     * Row types for QuickAdapter; convert() switches on them, so an adapter built with any other
     * value draws empty rows.
     */
    private static final int TYPE_LV1 = 1000;
    private static final int TYPE_LV2 = 1002;

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
        /**
         * rightAdapter holds the selected category's children and leftAdapter the top-level list;
         * both are created in initView().
         */
        QuickAdapter rightAdapter;
    QuickAdapter leftAdapter;
    /**
     * Replaced by the server's list on a successful response; until then it stays empty.
     */
    List<CategoryBean> data = new ArrayList<CategoryBean>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_type);
        // Must run before initView(), which uses mTitle, mBack and both RecyclerViews straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.coursepackage);

        Drawable backIcon = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables() draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would not show.
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
        mBack.setCompoundDrawables(backIcon, null, null, null);
        rv_left.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_left.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_left.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
                .color(mCtx.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());

        rv_right.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_right.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_right.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
                .color(mCtx.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());

        leftAdapter = new QuickAdapter(R.layout.item_category_lv1, TYPE_LV1);
        rv_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean item = leftAdapter.getItem(position);
                // getItem() yields null for an out-of-range position. An item with id -1 returns
                // its code at once; any other item becomes the highlighted row and sends its
                // children to the right list.
                if (item != null && item.getId() == -1) {
                    backPrePage(item);
                } else {
                    leftAdapter.setSelectPosition(position);
                    if (CheckUtil.isNotEmpty(item)) {
                        initRightRV(item.getNextLeve(), item);
                    }
                }
            }
        });

        rightAdapter = new QuickAdapter(R.layout.item_category_lv2, TYPE_LV2);
        rv_right.setAdapter(rightAdapter);

        // Called last so both adapters exist before the response handler writes into them.
        getTypeList();
    }

    /**
     * The right list is always shown and the empty view hidden, because the list gets at least the
     * parent entry. Example: parent id 5 with children 7 and 8 gives [全部分类(5), 7, 8]; with no
     * children it gives [全部分类(5)].
     */
    private void initRightRV(ArrayList<CategoryBean> nextLeve, CategoryBean pItem) {
        rv_right.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // 全部
        CategoryBean categoryBeanChild = new CategoryBean();
        categoryBeanChild.setName("全部分类");
        categoryBeanChild.setId(pItem.getId());
        categoryBeanChild.setCode(pItem.getCode());

        if (CheckUtil.isEmpty(nextLeve)) {
            nextLeve = new ArrayList<CategoryBean>();
            nextLeve.add(categoryBeanChild);
        } else {
            // The parent entry is added only when the first child does not already carry the
            // parent's id, so a list already starting with such an entry keeps a single one.
            if (pItem.getId() != nextLeve.get(0).getId()) {
                nextLeve.add(0, categoryBeanChild);
            }
        }

        rightAdapter.setNewData(nextLeve);
    }

    /**
     * 获取全部类型
     */
    private void getTypeList() {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        // The request carries the saved token and school id on top of the fields
        // BasicBean.newInstance() supplies.
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());

        mNetManager.getApiDataFirstNet("coursePackage/queryCategory", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(CoursePackageCategoryActivity.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> voidResponse) {
                        CategoryResponse categoryResponse = JsonUtil.json2Bean(voidResponse.body(), new TypeToken<CategoryResponse>() {
                        });
                        // Only flag 0 counts as success. Any other flag shows the server's
                        // message, and a body that parses to null is ignored without feedback.
                        if (categoryResponse != null && categoryResponse.getFlag() == 0) {
                            data = categoryResponse.getData();
                            // The "all" entry takes index 0, so the first real category sits at
                            // index 1 and is selected by default. If the server list is empty,
                            // getItem(1) is out of range, yields null, and the right list is left
                            // unchanged.
                            data.add(0, CategoryBean.createALLCategoryBean());
                            leftAdapter.setNewData(data);
                            if (CheckUtil.isNotEmpty(data)) {
                                leftAdapter.setSelectPosition(1);
                                CategoryBean firstItem = leftAdapter.getItem(1);
                                if (CheckUtil.isNotEmpty(firstItem)) {
                                    initRightRV(firstItem.getNextLeve(), firstItem);
                                }
                            }
                        } else {
                            if (categoryResponse != null) {
                                noticeError(categoryResponse.getMsg());
                            }
                        }
                    }

                });
    }

    /**
     * The code is written into this activity's own launching intent before returning it, so any
     * extras the caller sent come back alongside the chosen code.
     */
    private void backPrePage(CategoryBean item) {
        Intent intent = getIntent();
        intent.putExtra(CoursePackageActivity.KEY_CATEGORYCODE, item.getCode());
        setResult(CoursePackageActivity.RESULT_CODE, intent);
        finish();
    }


    public class QuickAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


        /**
         * Index of the left-list row drawn with a white background; it starts at 0 and is set to 1
         * once data loads.
         */
        int selectPosition = 0;
        int type;

        private QuickAdapter(@LayoutRes int layoutResId, int type) {
            super(layoutResId);
            this.type = type;
        }

        private void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            // Redraws every row, because both the old and the new highlighted rows must change
            // background.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean item) {
            switch (type) {
                case TYPE_LV1:
                    helper.setText(com.gartaro.video.R.id.tv_title, item.getName());
                    // The row is compared with selectPosition by layout position, so exactly one
                    // left row is white and the others use category_bg_color.
                    int layoutPosition = helper.getLayoutPosition();
                    if (selectPosition == layoutPosition) {
                        helper.setBackgroundRes(com.gartaro.video.R.id.tv_title, R.color.white);
                    } else {
                        helper.setBackgroundRes(com.gartaro.video.R.id.tv_title, R.color.category_bg_color);
                    }
                    break;
                case TYPE_LV2:
                    TextView tv_title = helper.getView(com.gartaro.video.R.id.tv_title);

                    TextViewUtils.setText(tv_title, item.getName());
                    LinesRadioGroup itemCourseTypeGird = helper.getView(R.id.item_course_type_gird);
                    ArrayList<CategoryBean> nextLeveList = item.getNextLeve();
                    if (CheckUtil.isNotEmpty(nextLeveList)) {
                        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                (int) (30 * mCtx.getResources().getDisplayMetrics().density));
                        int margin = (int) (2 * mCtx.getResources().getDisplayMetrics().density);
                        layoutParams.setMargins(margin, margin, margin, margin * 6);
                        // Rows are recycled, so buttons left from the item previously bound to
                        // this row are removed before this item's are added.
                        itemCourseTypeGird.removeAllViews();
                        for (int i = 0; i < nextLeveList.size(); i++) {
                            // A per-iteration copy of i, because the anonymous listener can only
                            // capture a variable that never changes.
                            int finalI = i;
                            RadioButton rb = new RadioButton(mCtx);
                            rb.setButtonDrawable(R.drawable.radio_button_style);
                            rb.setBackgroundResource(R.drawable.radio_type_bg);
                            rb.setText(nextLeveList.get(i).getName());
                            rb.setSingleLine();
                            rb.setEllipsize(TextUtils.TruncateAt.END);
                            rb.setTextSize(12);
                            rb.setTag(nextLeveList.get(i));

                            itemCourseTypeGird.addView(rb, layoutParams);

                            // Acting on ACTION_DOWN and returning true for every event consumes
                            // the touch, so the radio button is never checked or clicked; the
                            // screen closes as soon as it is touched.
                            rb.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        backPrePage(nextLeveList.get(finalI));
                                    }
                                    return true;
                                }
                            });
                        }
                    } else {
                        // An item without children still clears the group so a recycled row shows
                        // no stale buttons.
                        itemCourseTypeGird.removeAllViews();
                    }

                    // Tapping the title returns the second-level item itself instead of one of its
                    // children.
                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backPrePage(item);
                        }
                    });
                    break;
            }

        }
    }
}
