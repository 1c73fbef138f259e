/*
 * A filter panel inside HomeMode5CourseOrCoursePkActivity. State is three indices: mKind, the
 * picked row-one entry mOneIndex, and the picked row-two entry mTwoIndex. Every tag click updates
 * an index and calls showKind, which redraws all rows from that state and the loaded lists.
 * Subjects and package categories are both fetched once, on first visibility, and each response
 * redraws the panel only if it belongs to the kind on screen. Confirm turns the state into request
 * parameters with genParams and hands them and the kind to the host. The net manager is set only
 * through newInstance, and initView needs it.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.yunduoketang.view.adapter.GridCheckAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;
import com.dravadex.yunduoketang.view.fragment.base.BaseCourseTypeFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页第五种方案的筛选面板：先选“课程”或“课程包”。课程按学科、小类、课程类型和排序筛选，
 * 课程包按两级分类筛选。确定后把参数和类别（0 课程，1 课程包）交给宿主加载列表。
 */
public class CourseOrCoursePackageTypeFragment extends BaseCourseTypeFragment {

    @BindView(R.id.flow_kind)
    TagFlowLayout flowKind;
    @BindView(R.id.part_one)
    LinearLayout partOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.flow_one)
    TagFlowLayout flowOne;
    @BindView(R.id.part_two)
    LinearLayout partTwo;
    @BindView(R.id.flow_two)
    TagFlowLayout flowTwo;
    @BindView(R.id.part_course)
    LinearLayout partCourse;
    @BindView(R.id.rv_course_type)
    RecyclerView rvCourseType;
    @BindView(R.id.rv_course_sort)
    RecyclerView rvCourseSort;

    private NetManager mNetManager;
    private CourseManager mCourseManager;
    private GridCheckAdapter mTypeAdapter;
    private GridCheckAdapter mSortAdapter;
    private ArrayList<GridCheckItem> mTypeItems;
    private ArrayList<GridCheckItem> mSortItems;
    /**
     * 0 课程，1 课程包
     */
    private int mKind = 0;
    /**
     * 学科：下标 0 是“全部”，各学科的小类第一个也是“全部”
     */
    private List<CourseTypeBean> mSubjects = new ArrayList<>();
    /**
     * 课程包分类：下标 0 是“全部”
     */
    private List<CategoryBean> mCategories = new ArrayList<>();
    /**
     * Row-one and row-two positions. For courses they index mSubjects and the subject's children
     * directly. For packages, row two has an extra "all" at 0, so mTwoIndex - 1 indexes the
     * category's next level. Both are reset whenever a parent level changes.
     */
    private int mOneIndex;
    private int mTwoIndex;

    public static CourseOrCoursePackageTypeFragment newInstance(NetManager netManager) {
        CourseOrCoursePackageTypeFragment fragment = new CourseOrCoursePackageTypeFragment();
        fragment.mNetManager = netManager;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_or_package_type);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // The course manager uses the net manager from newInstance and supplies the course-type
        // and sort lists and the course filter JSON.
        mCourseManager = new CourseManager(context, mNetManager, null);
        mTypeAdapter = new GridCheckAdapter(this, 5);
        mSortAdapter = new GridCheckAdapter(this, 5);
        rvCourseType.setLayoutManager(new GridLayoutManager(context, 4));
        rvCourseType.setAdapter(mTypeAdapter);
        rvCourseSort.setLayoutManager(new GridLayoutManager(context, 4));
        rvCourseSort.setAdapter(mSortAdapter);
        // The filter lists are filled before the first showKind. Rows drawn before any data
        // arrives are empty, and row one is hidden.
        resetCourseFilter();
        showKind();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        if (isFirst) {
            // Both lists are fetched on first visibility whatever the kind, so switching kind
            // later needs no new request.
            loadSubjects();
            loadCategories();
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    private void loadSubjects() {
        JsonObject object = BasicBean.newInstance(context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiData("system/queryConfigItem", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SubjectResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                        });
                        // Only a response with flag 0 and data replaces mSubjects; anything else
                        // keeps the previous list. When packages are showing, the new subjects
                        // appear at the next showKind.
                        if (result != null && result.getFlag() == 0 && result.getData() != null) {
                            mSubjects = mCourseManager.getTypeData(result.getData());
                            if (mKind == 0) showKind();
                        }
                    }
                });
    }

    private void loadCategories() {
        JsonObject object = BasicBean.newInstance(context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiDataFirstNet("coursePackage/queryCategory", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        CategoryResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<CategoryResponse>() {
                        });
                        if (result != null && result.getFlag() == 0 && result.getData() != null) {
                            // The copy gets an "all" entry at index 0, so genParams can treat
                            // index 0 as no filter.
                            mCategories = new ArrayList<>(result.getData());
                            mCategories.add(0, CategoryBean.createALLCategoryBean());
                            if (mKind == 1) showKind();
                        }
                    }
                });
    }

    private void resetCourseFilter() {
        mTypeItems = mCourseManager.getTypes();
        mSortItems = mCourseManager.getSorts();
        mTypeAdapter.setData(mTypeItems);
        mSortAdapter.setData(mSortItems);
    }

    /**
     * 按当前类别重画各行；选中项变了的行也经这里重画
     */
    private void showKind() {
        // Two fixed entries whose positions equal the mKind values.
        List<String> kinds = new ArrayList<>();
        kinds.add(getString(R.string.course));
        kinds.add(getString(R.string.coursepackage));
        // Switching kind resets both indices, because they pointed into the other kind's lists.
        setFlow(flowKind, kinds, mKind, position -> {
            mKind = position;
            mOneIndex = 0;
            mTwoIndex = 0;
            showKind();
        });
        partCourse.setVisibility(mKind == 0 ? View.VISIBLE : View.GONE);
        tvTitleOne.setText(mKind == 0 ? R.string.course_subject : R.string.course_package_category);
        List<String> ones = new ArrayList<>();
        List<String> twos = new ArrayList<>();
        // For courses, row two lists the chosen subject's children as they are. For packages,
        // "all" is prepended only when a next level exists, so row two is either empty or has at
        // least two entries.
        if (mKind == 0) {
            for (CourseTypeBean bean : mSubjects) ones.add(bean.getItemName());
            if (mOneIndex < mSubjects.size()) {
                for (CourseTypeBean bean : mSubjects.get(mOneIndex).getChildren()) twos.add(bean.getItemName());
            }
        } else {
            for (CategoryBean bean : mCategories) ones.add(bean.getName());
            if (mOneIndex < mCategories.size() && CheckUtil.isNotEmpty(mCategories.get(mOneIndex).getNextLeve())) {
                twos.add(getString(R.string.order_all));
                for (CategoryBean bean : mCategories.get(mOneIndex).getNextLeve()) twos.add(bean.getName());
            }
        }
        // Row one is hidden while its list is empty, for example before the data arrives.
        partOne.setVisibility(ones.isEmpty() ? View.GONE : View.VISIBLE);
        setFlow(flowOne, ones, mOneIndex, position -> {
            mOneIndex = position;
            // A new first-level choice sends row two back to its first entry.
            mTwoIndex = 0;
            showKind();
        });
        // 小类只有“全部”时不显示
        partTwo.setVisibility(twos.size() > 1 ? View.VISIBLE : View.GONE);
        setFlow(flowTwo, twos, mTwoIndex, position -> {
            mTwoIndex = position;
            showKind();
        });
    }

    private interface OnPick {
        void onPick(int position);
    }

    /**
     * 单选标签行：点哪个就选中哪个，不能全不选
     */
    private void setFlow(TagFlowLayout flow, List<String> names, int checked, OnPick onPick) {
        // Each call builds a new adapter, so the selection shown always comes from the stored
        // index rather than the row's own toggling.
        TagAdapter<String> adapter = new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // Selector background and colour list make the selected tag look different from
                // the others.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, parent, false);
                tv.setBackground(CommonUtil.newSelector(R.drawable.radio_back_normal5, R.drawable.radio_back_select5));
                tv.setTextColor(CommonUtil.createColorStateList(CommonUtil.getColor(R.color.black), CommonUtil.getColor(R.color.blue)));
                tv.setText(name);
                return tv;
            }
        };
        // An index past the list, such as 0 on an empty row, preselects nothing.
        if (checked < names.size()) {
            adapter.setSelectedList(checked);
        }
        // The click only calls onPick, and onPick redraws the row with the new index. Returning
        // true marks the tap as handled.
        flow.setOnTagClickListener((view, position, parent) -> {
            onPick.onPick(position);
            return true;
        });
        flow.setAdapter(adapter);
    }

    /**
     * Returns the type of the first item that is checked or active, or def when none is.
     */
    private int getCheckedType(List<GridCheckItem> items, int def) {
        for (GridCheckItem item : items) {
            if (item.isChecked() || item.isActivited()) return item.getType();
        }
        return def;
    }

    /**
     * Example for courses: mOneIndex 2 and mTwoIndex 1 send subject 2's id and the id of its child
     * 1, while index 0 at either level sends nothing for that level. Example for packages:
     * mOneIndex 1 and mTwoIndex 3 with four next-level entries send the code of next-level entry
     * 2. mTwoIndex 0 sends the category's own code. An empty code sends no categoryCode.
     */
    private JsonObject genParams() {
        if (mKind == 0) {
            JsonObject param = mCourseManager.genFiltrateParams(getCheckedType(mTypeItems, 10), getCheckedType(mSortItems, 1001));
            if (mOneIndex > 0 && mOneIndex < mSubjects.size()) {
                CourseTypeBean subject = mSubjects.get(mOneIndex);
                param.addProperty("itemOneId", subject.getId());
                List<CourseTypeBean> children = subject.getChildren();
                if (mTwoIndex > 0 && mTwoIndex < children.size()) {
                    param.addProperty("itemSecondId", children.get(mTwoIndex).getId());
                }
            }
            return param;
        }
        JsonObject param = BasicBean.newInstance(context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("schoolId", Setting.getInstance().getSchoolId());
        // Package queries always carry the fixed "zh" ordering, and the course sort list does not
        // apply to them.
        param.addProperty("orderBy", "zh");
        if (mOneIndex > 0 && mOneIndex < mCategories.size()) {
            CategoryBean category = mCategories.get(mOneIndex);
            String code = category.getCode();
            if (mTwoIndex > 0 && CheckUtil.isNotEmpty(category.getNextLeve()) && mTwoIndex <= category.getNextLeve().size()) {
                code = category.getNextLeve().get(mTwoIndex - 1).getCode();
            }
            if (CheckUtil.isNotEmpty(code)) {
                param.addProperty("categoryCode", code);
            }
        }
        return param;
    }

    @OnClick(R.id.tv_sort_reset)
    void reset() {
        // Clears the category choices and the course lists but keeps mKind; nothing is sent until
        // confirm.
        mOneIndex = 0;
        mTwoIndex = 0;
        resetCourseFilter();
        showKind();
    }

    @OnClick(R.id.tv_sort_confirm)
    void onConfirmClick() {
        JsonObject params = genParams();
        // The host must be HomeMode5CourseOrCoursePkActivity. It receives the kind and then the
        // parameters with the kind before the base class's confirm runs.
        HomeMode5CourseOrCoursePkActivity activity = (HomeMode5CourseOrCoursePkActivity) getActivity();
        activity.setType(mKind);
        activity.getJsonObject(params, mKind);
        confirm(params);
    }
}
