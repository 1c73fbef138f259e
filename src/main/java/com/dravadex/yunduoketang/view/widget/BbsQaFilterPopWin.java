/*
 * Slides in a filter panel with a classify row and a tag row of single-choice tags, fills both
 * from lists the host passes in, and reports the chosen items when the query button is tapped.
 * setOneFlowData and setTwoFlowData each build their row, preselect a position and register a
 * click handler. Those handlers, reset() and query() then share qcListBean, selectedTag, pos1,
 * pos2 and the two locked TagViews. The selected tag in each row is kept unclickable, so a tap
 * can't leave a row with nothing chosen. Both query() and reset() end by hiding the panel with a
 * slide-out animation.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.QaClassifiesBean;
import com.dravadex.yunduoketang.net.response.bean.QaTagBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

/**
 * Filter panel with two single-choice tag rows: classifies in filter_flow_list and tags in
 * filter_flow_list_next. The current choice of each row is kept in qcListBean/pos1 and
 * selectedTag/pos2 until query() reports it.
 */
public class BbsQaFilterPopWin extends FrameLayout {

    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_qc)
    TextView tv_qc;
    @BindView(R.id.filter_flow_list)
    TagFlowLayout filter_flow_list;
    @BindView(R.id.filter_flow_list_next)
    TagFlowLayout filter_flow_list_next;

    /**
     * Context used to inflate the content and item views and to build the show and hide
     * animations.
     */
    private Context mActivity;
    private FilterClick mFilterClick;
    private FilterSelect mFilterSelect;
    private ResetListenr mResetData;
    private TagAdapter<QaClassifiesBean.DataBean.QcListBean> adapterOne;
    private TagAdapter<QaTagBean.DataBean> adapter;

    /**
     * Tag in each row that is currently selected and made unclickable; a click on another tag
     * makes the previous one clickable again before the new one is locked.
     */
    TagView currentOneTagView;
    TagView currentTwoTagView;

    /**
     * Items last selected in each row, sent to FilterClick by query(); reset() clears both to
     * null.
     */
    private QaClassifiesBean.DataBean.QcListBean qcListBean;
    private QaTagBean.DataBean selectedTag;

    String ShowCourseType;

    public void setCurrentMode(String mode) {
        this.ShowCourseType = mode;
    }

    /**
     * The bound views stay null until initView has bound them, so this setter and the others below
     * do nothing when called before binding.
     */
    public void setQcViewVisibility(boolean visibility) {
        if (tv_qc != null) {
            tv_qc.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setQcFlowViewVisibility(boolean visibility) {
        if (filter_flow_list != null) {
            filter_flow_list.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setTagViewVisibility(boolean visibility) {
        if (tv_tag != null) {
            tv_tag.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setTagViewText(String text) {
        if (tv_qc != null) {
            tv_qc.setText(text);
        }
    }

    public void setTagFlowViewVisibility(boolean visibility) {
        if (filter_flow_list_next != null) {
            filter_flow_list_next.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * Indices of qcListBean and selectedTag within the lists given to setOneFlowData and
     * setTwoFlowData; reset() sets both to 0.
     */
    private int pos1, pos2;

    public BbsQaFilterPopWin(@NonNull Context context) {
        this(context, null);
    }

    public BbsQaFilterPopWin(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbsQaFilterPopWin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        mActivity = context;
        // Inflating with a null root drops the layout's own root layout params; addView then gives
        // the content FrameLayout's default match_parent size in both directions.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.bbs_qa_filter_popwin, null);
        addView(contentView);
        // Binding has to come after the inflate, because the @BindView views are looked up inside
        // contentView.
        ButterKnife.bind(this,contentView);
    }

    public void showPop(){
        ll_null.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // With false, the panel enters from the right over 100 ms; dissmissPop uses the mirrored
        // exit to the right.
        Animation animation = AnimationUtils.makeInAnimation(mActivity, false);
        animation.setDuration(100);
        setAnimation(animation);
    }


    public void setOneFlowData(List<QaClassifiesBean.DataBean.QcListBean> bean, int pos) {

        // An empty list leaves the classify title and row hidden and returns without touching the
        // adapter or the listener. Otherwise pos must be a valid index, because it is read with
        // list.get and getChildAt.
        setQcViewVisibility(false);
        setQcFlowViewVisibility(false);
        if (bean.size() <= 0) {
            setQcViewVisibility(false);
            setQcFlowViewVisibility(false);
            return;
        } else {
            setQcViewVisibility(true);
            setQcFlowViewVisibility(true);
        }

        setOneFlowData(bean, filter_flow_list, mActivity, pos);
        filter_flow_list.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // When a tap leaves the tag checked, that tag becomes the locked choice and is
                // sent to FilterSelect. When the tag ends up unchecked, the stored choice is not
                // changed. Returning true marks the click as handled.
                TagView tagView = (TagView) view;
                if (currentOneTagView != null && currentOneTagView != tagView) {
                    currentOneTagView.setClickable(true);
                }
                if (tagView.isChecked()) {
                    currentOneTagView = tagView;
                    currentOneTagView.setClickable(false);
                    qcListBean = bean.get(position);
                    pos1 = position;
                    if (mFilterSelect != null) {
                        mFilterSelect.selectItem(qcListBean);
                    }
                }
                return true;
            }
        });
    }

    public void setTwoFlowData(List<QaTagBean.DataBean> bean, int pos) {

        setTagViewVisibility(false);
        setTagFlowViewVisibility(false);
        // With more than one tag, an entry named 全部 with id -1 is inserted at index 0 of the
        // caller's own list. For example, 3 tags become 4 and pos then counts from that new entry.
        // A single tag gets no extra entry, and an empty list hides the row and returns.
        if (bean.size() > 1) {
            QaTagBean.DataBean allClassifyBean = new QaTagBean.DataBean();
            allClassifyBean.setClassifyName("全部");
            allClassifyBean.setId(-1);
            bean.add(0, allClassifyBean);
        } else {
            if (bean.size() < 1) {
                setTagViewVisibility(false);
                setTagFlowViewVisibility(false);
                return;
            }
        }
        setTagViewVisibility(true);
        setTagFlowViewVisibility(true);

        setTwoFlowData(bean, filter_flow_list_next, mActivity, pos);
        // The handler follows the same locking rule as the classify row, but it reads from the
        // list after the leading entry was inserted, so position 0 here is that entry.
        filter_flow_list_next.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagView tagView = (TagView) view;
                if (currentTwoTagView != null && currentTwoTagView != tagView) {
                    currentTwoTagView.setClickable(true);
                }
                if (tagView.isChecked()) {
                    currentTwoTagView = tagView;
                    currentTwoTagView.setClickable(false);
                    selectedTag = bean.get(position);
                    pos2 = position;
                    if (mFilterSelect != null) {
                        mFilterSelect.selectItem(selectedTag);
                    }
                }
                return true;
            }
        });
    }

    private void setTwoFlowData(List<QaTagBean.DataBean> list, TagFlowLayout tagFlowLayout, Context activity, int pos) {
        // Each tag is a TextView whose background and text colour come from CommonUtil selector
        // objects, so their look follows the view's state. This row passes two drawables and two
        // colours, while the classify row passes four of each.
        adapter = new TagAdapter<QaTagBean.DataBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QaTagBean.DataBean item) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tag_bbs_qa, parent, false);
                StateListDrawable sl = CommonUtil.newSelector(
                        R.drawable.radio_back_normal, R.drawable.radio_back_select);
                ColorStateList csl = CommonUtil.createColorStateList(
                        CommonUtil.getColor(R.color.gray_four),
                        CommonUtil.getColor(R.color.blue));
                textView.setBackground(sl);
                textView.setTextColor(csl);
                textView.setText(item.getClassifyName());
                return textView;
            }
        };
        // The preselected position is set on the adapter before the adapter is attached, so the
        // layout can mark it checked when it builds its children.
        adapter.setSelectedList(new int[]{pos});
        selectedTag = list.get(pos);
        pos2 = pos;
        tagFlowLayout.setAdapter(adapter);
        // This relies on setAdapter having just added one child TagView per item in list order, so
        // child pos is the preselected tag.
        currentTwoTagView = (TagView) tagFlowLayout.getChildAt(pos);
        currentTwoTagView.setClickable(false);
    }

    private void setOneFlowData(List<QaClassifiesBean.DataBean.QcListBean> list, TagFlowLayout tagFlowLayout, Context activity, int pos) {
        adapterOne = new TagAdapter<QaClassifiesBean.DataBean.QcListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QaClassifiesBean.DataBean.QcListBean item) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_classify_bbs_qa, parent, false);
                StateListDrawable sl = CommonUtil.newSelector(
                        R.drawable.radio_back_normal, R.drawable.radio_back_select, R.drawable.radio_back_select, R.drawable.radio_back_select);
                ColorStateList csl = CommonUtil.createColorStateList(
                        CommonUtil.getColor(R.color.gray_four),
                        CommonUtil.getColor(R.color.blue),
                        CommonUtil.getColor(R.color.blue),
                        CommonUtil.getColor(R.color.blue));
                textView.setBackground(sl);
                textView.setTextColor(csl);
                textView.setText(item.getClassifyName());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }
        };
        adapterOne.setSelectedList(new int[]{pos});
        qcListBean = list.get(pos);
        pos1 = pos;
        tagFlowLayout.setAdapter(adapterOne);
        currentOneTagView = (TagView) tagFlowLayout.getChildAt(pos);
        currentOneTagView.setClickable(false);
    }

    /**
     * Tapping the reset text or the ll_null area both end here.
     */
    @OnClick({R.id.tv_reset, R.id.ll_null})
    void reset() {
        // The stored choices and the row views are reset only when a ResetListenr is set. The
        // panel is hidden either way.
        if (mResetData != null) {
            mResetData.rest();
            qcListBean = null;
            selectedTag = null;
            pos1 = 0;
            pos2 = 0;
            if (adapterOne != null) {
                // After each row is rebuilt, whichever tags the layout reports as selected are
                // locked again. The result is null when nothing is selected.
                adapterOne.notifyDataChanged();
                currentOneTagView = lockSelectedTag(filter_flow_list);
            }
            if (adapter != null) {
                adapter.notifyDataChanged();
                currentTwoTagView = lockSelectedTag(filter_flow_list_next);
            }

        }
        dissmissPop();
    }

    /**
     * Makes every selected child unclickable and returns the last one visited, or null when the
     * selected set is empty.
     */
    private TagView lockSelectedTag(TagFlowLayout layout) {
        TagView selected = null;
        for (int i : layout.getSelectedList()) {
            selected = (TagView) layout.getChildAt(i);
            selected.setClickable(false);
        }
        return selected;
    }

    public void dissmissPop() {
        Animation animation = AnimationUtils.makeOutAnimation(mActivity, true);
        animation.setDuration(100);
        setAnimation(animation);
        ll_null.setVisibility(GONE);
        setVisibility(GONE);
    }

    @OnClick({R.id.tv_query})
    void query() {
        if (mFilterClick != null) {
            // The positions are sent along with the items. After a reset with no new taps, this is
            // null, null, 0, 0.
            mFilterClick.queryItems(qcListBean, selectedTag, pos1, pos2);
        }
        dissmissPop();
    }


    public void setmResetData(ResetListenr mResetData) {
        this.mResetData = mResetData;
    }

    public void setmFilterSelect(FilterSelect mFilterSelect) {
        this.mFilterSelect = mFilterSelect;
    }

    public void setFilterClick(FilterClick mFilterClick) {
        this.mFilterClick = mFilterClick;
    }

    public interface ResetListenr {
        void rest();
    }

    /**
     * Called on every tap that leaves a tag checked, through the overload matching the row that
     * was tapped.
     */
    public interface FilterSelect {
        void selectItem(QaClassifiesBean.DataBean.QcListBean qcListBean);

        void selectItem(QaTagBean.DataBean selectedTag);
    }

    public interface FilterClick {
        void queryItems(QaClassifiesBean.DataBean.QcListBean qcListBean, QaTagBean.DataBean selectedTag, int pos1, int pos2);
    }
}
