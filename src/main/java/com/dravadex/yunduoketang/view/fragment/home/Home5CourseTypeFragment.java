/*
 * Builds a two-level course filter, with subjects in row A and their subcategories in row B, and
 * turns it, together with the course-type and sort choices, into request parameters. setData turns
 * a flat CourseList into a tree. reloadData then marks the checked items and rebuilds both tag
 * rows. A tag click stores the chosen ids and calls reloadData again. The static
 * CourseFragment.mCourseTypeBean is shared state: whenever checkCourseType runs, a non-null bean
 * overrides the ids chosen here, so every click and reset clears it first. genAddParams reads the
 * ids and both adapters, and onConfirm passes confirmed parameters on to the host activity.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseFlowLayout;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Home5CourseTypeFragment extends Home5BaseCourseTypeFragment implements Home5BaseCourseTypeFragment.OnParamsListener{

    public static Home5CourseTypeFragment newInstance() {
        return new Home5CourseTypeFragment();
    }

    /**
     * -1 means nothing is chosen. itemSecondId is only sent when itemOneId is set as well.
     */
    public long mItemOneId = -1;
    public long mItemSecondId = -1;
    private List<CourseTypeBean>mChildren;
    private List<CourseTypeBean>mTypeList;
    /**
     * Set by genAddParams; true as soon as any filter differs from its default.
     */
    public boolean isSelected; //判断是否选中
    /**
     * Position of the checked tag in row A. After layout it is compared with the last visible
     * index to decide whether the row must expand.
     */
    private int indexA;
    private int indexB;
    private HomeMode5CourseOrCoursePkActivity activity;
    /**
     * These are kept so the previous listener can be removed each time a row's adapter is rebuilt;
     * otherwise one more listener would stay on the view tree per reload.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListenerA;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListenerB;

    @Override
    protected void intType() {
        // Row B stays hidden until reloadData finds a checked subject that has subcategories.
        recyclerType.setVisibility(View.VISIBLE);
        partC.setVisibility(View.GONE);
        partB.setVisibility(View.GONE);
        flowlayoutC.setVisibility(View.GONE);
        titleA.setText("学科");
        titleB.setText("小类");

        initCourseType();
        setFlowListener();
        // Without this registration onConfirm is never called.
        setOnParamsListener(this);

        // The cast throws ClassCastException if this fragment sits in any other activity.
        activity = (HomeMode5CourseOrCoursePkActivity) getActivity();
    }

    /**
     * Only the local ids are cleared; a non-null shared bean puts them back on the next
     * checkCourseType.
     */
    public void resetId() {
        mItemSecondId = -1;
        mItemOneId = -1;
    }

    @Override
    protected JsonObject genAddParams() {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("schoolId",Setting.getInstance().getSchoolId());

        // Runs before the ids are read, so a subject chosen elsewhere through the shared bean
        // wins. For example, a bean with parentId 5 and id 12 gives itemOneId 5 and itemSecondId
        // 12.
        checkCourseType();

        if (mItemOneId != -1) {
            param.addProperty("itemOneId", mItemOneId);
            if (mItemSecondId != -1) {
                param.addProperty("itemSecondId", mItemSecondId);
            }
        }

        //courseType
        int checkedType;
        // Without a type adapter, 10 stands for no type filter, and the switch then adds no flag.
        if (null != mTypeAdapter) {
            checkedType = mTypeAdapter.getCheckedType();
        } else {
            checkedType = 10;
        }
        // Types 1 to 7 each add a single flag property set to 1; 10 and unknown values add
        // nothing.
        switch (checkedType) {
            case 10:
                break;
            case 1:
                param.addProperty("liveFlag", 1);
                break;
            case 2:
                param.addProperty("videoFlag", 1);
                break;
            case 3:
                param.addProperty("remoteFlag", 1);
                break;
            case 4:
                param.addProperty("mixedFlag", 1);
                break;
            case 5:
                param.addProperty("meetFlag", 1);
                break;
            case 6:
                param.addProperty("memberFlag", 1);
                break;
            case 7:
                param.addProperty("faceFlag", 1);
                break;
            default:
                break;
        }
        int sortType;
        // Sort types 1001 to 1004 map to cusorder 1 to 4, and any other value falls back to 1, so
        // cusorder is always sent.
        if (null != mSortAdapter) {
            sortType = mSortAdapter.getCheckedType();
        } else {
            sortType = 1001;
        }
        switch (sortType) {
            case 1001:
               param.addProperty("cusorder", 1);
                break;
            case 1002:
                param.addProperty("cusorder", 2);
                break;
            case 1003:
                param.addProperty("cusorder", 3);
                break;
            case 1004:
                param.addProperty("cusorder", 4);
                break;
            default:
                param.addProperty("cusorder", 1);
        }

        // For example, no subject, type 10 and sort 1002 give true, because only the sort differs
        // from its default.
        isSelected = mItemOneId != -1 || checkedType != 10 || sortType != 1001;

        return param;
    }

    /**
     * A null shared bean leaves the ids unchanged, so a choice made by a tag click survives.
     */
    private void checkCourseType(){
        CourseTypeBean mCourseTypeBean = CourseFragment.mCourseTypeBean;
        if (null != mCourseTypeBean) {
            // parentId 0 marks a top-level subject; any other value names the subject the
            // subcategory belongs to.
            if (mCourseTypeBean.getParentId() == 0) {
                mItemOneId = mCourseTypeBean.getId();
                mItemSecondId = -1;
            } else {
                mItemOneId = mCourseTypeBean.getParentId();
                mItemSecondId = mCourseTypeBean.getId();
            }
        }
    }

    @Override
    protected void reset() {
        // Cleared first; otherwise checkCourseType inside reloadData would select the shared
        // subject again.
        CourseFragment.mCourseTypeBean = null;
        mItemOneId = -1;
        mItemSecondId = -1;
        indexA = 0;
        indexB = 0;
        // Both rows fold back to three lines and their more buttons are unselected.
        flowlayoutA.setMaxLine(3);
        typeMoreA.setSelected(false);
        flowlayoutB.setMaxLine(3);
        typeMoreB.setSelected(false);
        initCourseType();
        reloadData();
    }

    /**
     * An empty input returns an empty list with no 全部 head. The first pass moves each top-level
     * entry (id > 0, parentId 0) out of the caller's list and into the result. The second pass
     * gives each subject a 全部 child, then the remaining entries whose parentId equals its id. For
     * example, entries {1,0}, {7,1} and {8,1} give 全部, subject 1, and for subject 1 the children
     * 全部, 7 and 8. Entries whose parent is not a top-level subject are dropped.
     */
    private ArrayList<CourseTypeBean> convertData(List<CourseList> dataList) {
        ArrayList<CourseTypeBean> typeList = new ArrayList<>();
        if (CheckUtil.isEmpty(dataList)){
            return typeList;
        }
        // Its id of -1 matches the 'nothing chosen' value, so picking it clears the subject
        // filter.
        CourseTypeBean firstBean = new CourseTypeBean(-1, "全部", -1);
        firstBean.setChecked(true);
        typeList.add(firstBean);
        Iterator<CourseList> iterator = dataList.iterator();
        while(iterator.hasNext()) {
            CourseList iData= iterator.next();
            if (iData.getId() > 0 && iData.getParentId() == 0) { //一级目录
                typeList.add(new CourseTypeBean(iData.getId(), iData.getItemName(), iData.getParentId()));
                iterator.remove();
            }
        }
        for (CourseTypeBean typeBean : typeList) {
            if (typeBean.getId() > 0) {
                typeBean.addChild(new CourseTypeBean(-1, "全部", typeBean.getId()));
                for (CourseList iData : dataList) {
                    if (iData.getParentId().equals(typeBean.getId())) { //二级目录
                        typeBean.addChild(new CourseTypeBean(iData.getId(), iData.getItemName(), iData.getParentId()));
                    }
                }
            }
        }
        return typeList;
    }

    public void setData(List<CourseList> dataList) {
        // An empty list keeps the tree that is already shown.
        if (CheckUtil.isEmpty(dataList)){
            return;
        }
        mTypeList = convertData(dataList);
        reloadData();
    }

    //重新刷新数据
    public void reloadData() {
        if (CheckUtil.isEmpty(mTypeList)) {
            return;
        }
        checkCourseType();
        mTypeList = resetCheckedStates(mTypeList, mItemOneId,mItemSecondId);
        setFlowDataA(mTypeList);
        for(CourseTypeBean item : mTypeList) {
            List<CourseTypeBean> data = item.getChildren();
            if (item.isChecked() ) {
                mChildren = data;
                if (CheckUtil.isNotEmpty(data)&&data.size()>1) {
                    setFlowDataB(data);
                    partB.setVisibility(View.VISIBLE);
                } else {
                    setFlowDataB(null);
                    partB.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Check states are changed in place on the given list, and that same list is returned. With
     * itemOneId -1, only the first entry (全部) is checked. Otherwise entries are unchecked up to
     * the matching subject, which is checked. For its children, an itemSecondId of -1 checks only
     * the first child; any other value unchecks children in order until the match, which is
     * checked. For example, ids 5 and 12 check subject 5 and its child 12.
     */
    private List<CourseTypeBean> resetCheckedStates(List<CourseTypeBean> originalList, long itemOneId, long itemSecondId) {
        for (int i = 0; i < originalList.size(); i++) {
            CourseTypeBean itemA = originalList.get(i);
            if (itemOneId != -1) {
                itemA.setChecked(false);
                if (itemA.getId().equals(itemOneId)) {
                    itemA.setChecked(true);
                    List<CourseTypeBean> children = itemA.getChildren();
                    if (CheckUtil.isNotEmpty(children)) {
                        for (int j = 0; j < children.size(); j++) {
                            CourseTypeBean itemB = children.get(j);
                            if (itemSecondId == -1) {
                                itemB.setChecked(j == 0);
                                break;
                            } else {
                                itemB.setChecked(false);
                            }

                            if (itemB.getId().equals(itemSecondId)) {
                                itemB.setChecked(true);
                                break;
                            }
                        }
                    }
                    break;
                }
                continue;
            }
            itemA.setChecked(i == 0);
        }

        return originalList;
    }

    private void setFlowListener() {
        flowlayoutA.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                if (CheckUtil.isNotEmpty(mTypeList)) {
                    // Tapping 全部 gives id -1, which clears the subject filter; any subject tap
                    // drops the subcategory.
                    mItemOneId = mTypeList.get(position).getId();
                    mItemSecondId = -1;
                    mChildren = mTypeList.get(position).getChildren();
                    // Cleared so that checkCourseType in reloadData does not replace the tap with
                    // the shared subject.
                    CourseFragment.mCourseTypeBean = null;
                    reloadData();
                }
                return true;
            }
        });
        flowlayoutB.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                if (CheckUtil.isNotEmpty(mChildren)) {
                    // The child's parentId gives the subject id. Tapping the 全部 child sets
                    // itemSecondId to -1, so only the subject filter stays.
                    mItemOneId = mChildren.get(position).getParentId();
                    mItemSecondId = mChildren.get(position).getId();
                    CourseFragment.mCourseTypeBean = null;
                    reloadData();
                }
                return true;
            }
        });
    }

    /**
     * A new adapter is built on each call. The layout listener runs after each layout, where
     * maxIndex is the last index that fits within the line limit. For example, 12 tags with
     * maxIndex 8 show the more button. If a shared bean is set and indexA is 10, the row also
     * expands to 10000 lines so the checked tag becomes visible.
     */
    private void setFlowDataA(final List<CourseTypeBean> list) {
        CourseTagAdapter<CourseTypeBean> adapterA = new CourseTagAdapter<CourseTypeBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CourseTypeBean item) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy,
                        parent, false);


               StateListDrawable selector= CommonUtil.newSelector(R.drawable.radio_back_normal5,R.drawable.radio_back_select5);
               ColorStateList colorStateList=CommonUtil.createColorStateList(CommonUtil.getColor(R.color.black),CommonUtil.getColor(R.color.blue));
                tv.setBackground(selector);
                tv.setTextColor(colorStateList);
                tv.setText(subString(item.getItemName()));
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        ViewTreeObserver vto = flowlayoutA.getViewTreeObserver();
        if (null != mLayoutListenerA) {
            vto.removeOnGlobalLayoutListener(mLayoutListenerA);
        }
        mLayoutListenerA = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (CheckUtil.isEmpty(list)) return;
                if (null != flowlayoutA) {
                    int maxIndex = flowlayoutA.getMaxIndex(); //真正的最大限制索引值
                    int maxLine = flowlayoutA.getMaxLine(); //设置的最大限制行数值
                    boolean isShow = maxIndex < list.size()-1;
                    typeMoreA.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE);
                    if (indexA > maxIndex && null != CourseFragment.mCourseTypeBean) {
                        typeMoreA.setSelected(true);
                        flowlayoutA.setMaxLine(10000);
                        flowlayoutA.requestLayout();
                    }
                }
            }
        };
        vto.addOnGlobalLayoutListener(mLayoutListenerA);
        // indexA is recorded and the adapter pre-selected for the first checked item. If no item
        // is checked, indexA keeps its old value.
        if (CheckUtil.isNotEmpty(list)) {
            int index = 0;
            for(int i = 0; i < list.size(); i++){
                if (list.get(i).isChecked()) {
                    index = i;
                    indexA = index;
                    adapterA.setSelectedList(index);
                    break;
                }
            }
        }
        // The adapter is attached only after its selection is set, so the first drawing already
        // shows the checked tag.
        flowlayoutA.setAdapter(adapterA);
    }

    /**
     * Same steps as setFlowDataA, but for the subcategory row, indexB and typeMoreB.
     */
    private void setFlowDataB(final List<CourseTypeBean> list) {
        CourseTagAdapter<CourseTypeBean> adapterB = new CourseTagAdapter<CourseTypeBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CourseTypeBean item) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy,
                        parent, false);
                StateListDrawable selector= CommonUtil.newSelector(R.drawable.radio_back_normal5,R.drawable.radio_back_select5);
                ColorStateList colorStateList=CommonUtil.createColorStateList(CommonUtil.getColor(R.color.black),CommonUtil.getColor(R.color.blue));
                tv.setBackground(selector);
                tv.setTextColor(colorStateList);
                tv.setText(subString(item.getItemName()));
                return tv;
            }
        };
        ViewTreeObserver vto = flowlayoutB.getViewTreeObserver();
        if (null != mLayoutListenerB) {
            vto.removeOnGlobalLayoutListener(mLayoutListenerB);
        }
        mLayoutListenerB = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (CheckUtil.isEmpty(list)) return;
                if (null != flowlayoutB) {
                    int maxIndex = flowlayoutB.getMaxIndex(); //真正的最大限制索引值
                    int maxLine = flowlayoutB.getMaxLine(); //设置的最大限制行数值
                    boolean isShow = maxIndex < list.size()-1;
                    typeMoreB.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    if (indexB > maxIndex && null != CourseFragment.mCourseTypeBean) {
                        flowlayoutB.setMaxLine(10000);
                        typeMoreB.setSelected(true);
                        flowlayoutB.requestLayout();
                    }
                }
            }
        };
        vto.addOnGlobalLayoutListener(mLayoutListenerB);
        if (CheckUtil.isNotEmpty(list)) {
            int index = 0;
            for(int i = 0; i < list.size(); i++){
                if (list.get(i).isChecked()) {
                    index = i;
                    indexB = index;
                    adapterB.setSelectedList(index);
                    break;
                }
            }
        }
        flowlayoutB.setAdapter(adapterB);
    }

    /**
     * Toggles between three lines and 10000 lines. Clearing the shared bean first stops the layout
     * listener from expanding the row again right after the user folds it.
     */
    @OnClick(R.id.type_moreA)
    void moreA() {
        CourseFragment.mCourseTypeBean = null;
        boolean isSelected = typeMoreA.isSelected();
        typeMoreA.setSelected(!isSelected);
        // A button that was selected folds the row to 3 lines; one that was not selected expands
        // it.
        int maxLine = isSelected ? 3 : 10000;
        flowlayoutA.setMaxLine(maxLine);
        if (null != flowlayoutA.getAdapter()) {
            flowlayoutA.getAdapter().notifyDataChanged();
        }
    }

    @OnClick(R.id.type_moreB)
    void moreB() {
        CourseFragment.mCourseTypeBean = null;
        boolean isSelected = typeMoreB.isSelected();
        typeMoreB.setSelected(!isSelected);
        int maxLine = isSelected ? 3 : 10000;
        flowlayoutB.setMaxLine(maxLine);
        if (null != flowlayoutB.getAdapter()) {
            flowlayoutB.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Names longer than 25 characters are cut; a 30-character name becomes its first 25 characters
     * plus "...". Null, empty and shorter names come back unchanged.
     */
    private String subString(String str) {
        int length = 25;
        if (CheckUtil.isNotEmpty(str) && str.length() > length) {
            return str.substring(0, length) + "...";
        }

        return str;
    }

    @Override
    public void onConfirm(JsonObject jsonObject, int type) {
        // Only type 0 is passed on: the activity gets the parameters and is then switched to type
        // 0.
        if(type==0){
            activity.getJsonObject(jsonObject,0);
            activity.setType(0);
        }
    }
}
