/*
 * Filter panel for course packages with up to three rows of category tags. Each row after the
 * first lists the children of the category checked in the row above, led by a 全部 tag that stands
 * for that parent. The working choice is a single category code, mCheckedCode. reloadData copies
 * it from CoursePackageFragment's static code, each tag click or reset replaces it and redraws
 * every row from it, and onConfirmClick writes it back before building the request params. The
 * rows are derived by locating that code in the category tree with
 * CoursePackageFragment.findCategoryPath.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseCourseTypeFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePackageViewPagerPrenster;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseFlowLayout;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包筛选面板：一、二、三级分类各一行标签，每级第一个标签是“全部”（即上一级本身）。
 * 确定后把选中的分类编码写入 CoursePackageFragment，再把请求参数交给监听者。
 */
public class CoursePackageTypeFragment extends BaseCourseTypeFragment {

    @BindView(R.id.flowlayoutA)
    CourseTagFlowLayout flowlayoutA;
    @BindView(R.id.partB)
    View partB;
    @BindView(R.id.flowlayoutB)
    CourseTagFlowLayout flowlayoutB;
    @BindView(R.id.partC)
    View partC;
    @BindView(R.id.flowlayoutC)
    CourseTagFlowLayout flowlayoutC;

    /**
     * Receives the params built in genAddParams; while it is null the params are only returned.
     */
    private CoursePackageViewPagerPrenster mPrenster;
    /**
     * 下标 0 是“全部”。
     */
    private List<CategoryBean> mCategories = new ArrayList<>();
    /**
     * Chosen on the panel; written to CoursePackageFragment only on confirm.
     */
    private String mCheckedCode;

    public static CoursePackageTypeFragment newInstance() {
        return new CoursePackageTypeFragment();
    }

    public void setPrenster(CoursePackageViewPagerPrenster prenster) {
        mPrenster = prenster;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_type);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        reloadData();
    }

    /**
     * Keeps the caller's list object itself and redraws from the current static code.
     */
    public void setData(List<CategoryBean> categories) {
        mCategories = categories;
        reloadData();
    }

    /**
     * Shows the code the list uses now, dropping a choice that was not confirmed.
     */
    public void reloadData() {
        mCheckedCode = CoursePackageFragment.getCategoryCode();
        showFlows();
    }

    /**
     * 请求参数；同时写入列表的 presenter
     */
    public JsonObject genAddParams() {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("schoolId", Setting.getInstance().getSchoolId());
        param.addProperty("orderBy", "zh");
        // The code is read from the static field, so onConfirmClick must store the panel's choice
        // before calling this. An empty code leaves categoryCode out of the request.
        String code = CoursePackageFragment.getCategoryCode();
        if (CheckUtil.isNotEmpty(code)) {
            param.addProperty("categoryCode", code);
        }
        if (mPrenster != null) {
            mPrenster.mParams = param;
        }
        return param;
    }

    private void showFlows() {
        // Does nothing until the views are bound and the categories are set, because initView can
        // run before setData.
        if (flowlayoutA == null || CheckUtil.isEmpty(mCategories)) {
            return;
        }
        List<CategoryBean> path = CoursePackageFragment.findCategoryPath(mCategories, mCheckedCode);
        // When nothing matches, including an empty code, the 全部 entry at index 0 is checked.
        CategoryBean levelOne = path.size() > 0 ? path.get(0) : mCategories.get(0);
        setFlowData(flowlayoutA, mCategories, mCategories.indexOf(levelOne));
        // For example, with A→B→C and mCheckedCode equal to B's code, the path is [A, B]. Row A
        // checks A and row B checks B, while row C shows B's children with 全部 checked because the
        // path has no third element.
        CategoryBean levelTwo = showChildren(partB, flowlayoutB, levelOne, path.size() > 1 ? path.get(1) : null);
        showChildren(partC, flowlayoutC, levelTwo, path.size() > 2 ? path.get(2) : null);
    }

    /**
     * 显示 parent 的下一级；没有下一级时隐藏这一行
     *
     * @return 这一行选中的下一级分类，选中“全部”或没有时为 null
     */
    private CategoryBean showChildren(View part, CourseTagFlowLayout flow, CategoryBean parent, CategoryBean checked) {
        if (parent == null || CheckUtil.isEmpty(parent.getNextLeve())) {
            part.setVisibility(View.GONE);
            return null;
        }
        List<CategoryBean> children = new ArrayList<>();
        // The 全部 tag carries the parent's id and code, so tapping it sets the choice back to the
        // parent and redraws with this row's 全部 checked.
        CategoryBean all = new CategoryBean();
        all.setName(getString(R.string.order_all));
        all.setId(parent.getId());
        all.setCode(parent.getCode());
        children.add(all);
        children.addAll(parent.getNextLeve());
        // checked comes from the path and is one of parent's children, so its index is at least 1.
        setFlowData(flow, children, checked == null ? 0 : children.indexOf(checked));
        part.setVisibility(View.VISIBLE);
        return checked;
    }

    private void setFlowData(CourseTagFlowLayout flow, List<CategoryBean> list, int checkedIndex) {
        CourseTagAdapter<CategoryBean> adapter = new CourseTagAdapter<CategoryBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CategoryBean item) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, parent, false);
                tv.setBackground(CommonUtil.newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select));
                ColorStateList colorStateList = CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_four), CommonUtil.getColor(R.color.blue));
                tv.setTextColor(colorStateList);
                tv.setText(item.getName());
                return tv;
            }
        };
        // A negative index leaves every tag unselected.
        if (checkedIndex >= 0) {
            adapter.setSelectedList(checkedIndex);
        }
        flow.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                // Any tap replaces the whole choice with this tag's code. Deeper rows then fall
                // back to 全部, and a row whose parent has no children is hidden.
                mCheckedCode = list.get(position).getCode();
                showFlows();
                return true;
            }
        });
        flow.setAdapter(adapter);
    }

    @OnClick(R.id.type_reset)
    void onResetClick() {
        // An empty code matches nothing and checks 全部 in row A; the list itself changes only after
        // confirm.
        mCheckedCode = "";
        showFlows();
    }

    @OnClick(R.id.type_confirm)
    void onConfirmClick() {
        // Order matters here, because genAddParams reads the static code set on this line.
        CoursePackageFragment.setCategoryCode(mCheckedCode);
        confirm(genAddParams());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }
}
