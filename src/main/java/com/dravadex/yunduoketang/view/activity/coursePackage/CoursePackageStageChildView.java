/*
 * Shows one stage of a course package: its title, a single horizontal row of class types, a "show
 * all" link, an empty placeholder and a purchase button. Build it with the
 * CoursePackageDetailViewTwo constructor, which supplies the context and the host that both click
 * handlers call back into. loadData fills the views and caches the bean, class list, title and
 * bought flag. The listeners attached once in initView read these fields at click time, so a later
 * loadData changes what a click opens or buys. The purchase button's state depends on the bought
 * flag and the publish status.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.CoursePackageStageAdapter;
import com.dravadex.yunduoketang.view.dialog.CoursePackageListDialog;

import java.util.List;
import java.util.Locale;

public class CoursePackageStageChildView extends FrameLayout {

    private View empty;
    private TextView title;
    private TextView more;
    private TextView stagePurChase;//购买

    private List<CourseBean> mClassTypes;
    private RecyclerView mRecycler;
    private CoursePackageDetailViewTwo mView;
    private String mTitleContent;
    private boolean mIsBought;
    private StageAndClassTypesBean mData;


    /**
     * Only this constructor sets mView, which both click handlers dereference; it is assigned
     * after initView has already run.
     */
    public CoursePackageStageChildView(CoursePackageDetailViewTwo view) {
        this(view.getViewContext());
        this.mView = view;
    }

    /**
     * The "more" link appears only above this count: 4 classes show it, 3 hide it.
     */
    public static final int MAX = 3;

    private CoursePackageStageChildView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageStageChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageStageChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_stage_child, this);

        mRecycler = view.findViewById(R.id.recycler);
        mRecycler.setNestedScrollingEnabled(false);
        // Span count 1 with horizontal orientation lays every item out in one row that scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        mRecycler.setLayoutManager(layoutManager);

        title = view.findViewById(R.id.title);
        more = view.findViewById(R.id.more);
        stagePurChase = view.findViewById(R.id.stage_purchase);

        empty = view.findViewById(R.id.empty);

        // The divider view gets the rounded blue bar built below.
        view.findViewById(R.id.line).setBackground(getBackgroundLineDrawable());

        setListener();


    }

    public void loadData(StageAndClassTypesBean data) {
        this.mData = data;
        // mData is stored even when empty, but the views then keep whatever the previous load
        // showed.
        if (CheckUtil.isNotEmpty(data)) {

            // Only isBuy == 1 counts as bought; any other value is treated as not bought.
            mIsBought = data.getIsBuy() == 1;

            // A new adapter is made on each load because the bought flag is fixed when the adapter
            // is built.
            CoursePackageStageAdapter stageAdapter = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage_child, mIsBought);
            mRecycler.setAdapter(stageAdapter);

            mClassTypes = data.getClassTypes();
            stageAdapter.setNewData(mClassTypes);

            mTitleContent = data.getTitle();
            title.setText(mTitleContent);
            // A null list counts as 0, so 5 classes give "全部5节课" and null gives "全部0节课".
            String moreFormat = String.format(Locale.CHINA, "全部%d节课", mClassTypes == null ? 0 : mClassTypes.size());
            more.setText(moreFormat);
            more.setVisibility(CheckUtil.isNotEmpty(mClassTypes) && mClassTypes.size() > MAX ? VISIBLE : GONE);

            // The placeholder shows for a null or empty list, while the recycler stays in place.
            empty.setVisibility(CheckUtil.isEmpty(mClassTypes) ? VISIBLE : GONE);

            setPurchaseStage(data.getPublishStatus(), mIsBought);
        }
    }

    private void setListener() {
        more.setOnClickListener(v -> {
            FragmentManager fragmentManager = mView.getViewFragmentManager();
            // The dialog gets the full class list, not only the ones visible in the row.
            CoursePackageListDialog.newInstance(mClassTypes, mTitleContent, mIsBought).showDialog(fragmentManager);
        });


        stagePurChase.setOnClickListener(v -> {
            mView.buyStageAndClassTypes(mData);
        });
    }

    private void setPurchaseStage(String publishStatus, boolean isBought) {

        // mIsBought was set in loadData just before and equals isBought. INVISIBLE hides a bought
        // stage's button but keeps its layout space.
        stagePurChase.setVisibility(mIsBought ? INVISIBLE : VISIBLE);

        // Enabled state, background and text are set only for unbought stages; a bought stage
        // keeps its earlier settings.
        if (!isBought) {
            boolean allowSale = isAllowSale(publishStatus);

            stagePurChase.setEnabled(allowSale);

            GradientDrawable background = getBackgroundDrawable(allowSale);

            stagePurChase.setBackground(background);
            stagePurChase.setText(allowSale ? "购买阶段" : "不可购买");
        }

    }

    /**
     * Only a case-insensitive match of "ALLOW_SALE" returns true; every other status, including
     * null, yields false.
     */
    private boolean isAllowSale(String publishStatus) {
        boolean isAllowSale = false;
        if ("NOT_ALLOW_SALE ".equalsIgnoreCase(publishStatus) || "STOP_SALESTOP_SALE".equalsIgnoreCase(publishStatus)) {
            isAllowSale = false;
        }else if ("ALLOW_SALE".equalsIgnoreCase(publishStatus)){
            isAllowSale = true;
        }
        return isAllowSale;
    }

    private GradientDrawable getBackgroundDrawable(boolean isAllowSale) {
        int colorId = isAllowSale ? R.color.blue : R.color.gray_four;
        int color = CommonUtil.getColor(colorId);
        // 11 * 2 gives a 22dp corner radius, converted to pixels.
        int dp2px = SizeUtils.dp2px(11 * 2);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(dp2px);
        return gradientDrawable;
    }

    /**
     * 阶段名称左侧竖条Drawable
     */
    private GradientDrawable getBackgroundLineDrawable(){
        int color = CommonUtil.getColor(R.color.blue);
        int dp2px = SizeUtils.dp2px(2);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(dp2px);
        return gradientDrawable;
    }

}
