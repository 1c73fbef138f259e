/*
 * One row of the info form, inflated from view_per_select_info: a title, a read-only content text,
 * an input field, a right icon, a "more" label and a frame. XML attributes supply the first texts
 * and the visibility codes; init reads them before initView builds the views and applies them.
 * Callers then attach the row's data through the setters: the bean it came from and its index, the
 * field name and key, flags and timing values. The class only stores these so they can be read
 * back when the form is collected.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;
import com.dravadex.yunduoketang.view.bean.OtherInfoBean;
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean;

public class PerfectInfoSelectView extends FrameLayout {
    /**
     * Initial texts from the XML attributes, read only once when the views are built.
     */
    private String mTitle;
    private String mContent;
    private String mEditContent;
    /**
     * Visibility code for the icon, as for the content text and the input field: 1 means
     * INVISIBLE, 2 GONE, anything else VISIBLE.
     */
    private int imgVisible;
    private TextView tvTitle;
    private TextView tvContent;
    private EditText editContent;
    private View imgIcon;
    private String mEditHintContent;
    private int viewId;

    private PerfectInfoBean.DataBean.FieldsBean dataBean;
    private OtherInfoBean.FieldsBean otherFieldsBean;
    private ExaminationInfoSaveBody.ExaminationInfoBody examinationInfoBody;

    public PerfectInfoBean.DataBean.FieldsBean getDataBean() {
        return dataBean;
    }

    /**
     * Index given with a PerfectInfoBean field; mPosition holds the index given with an
     * OtherInfoBean field, so each source keeps its own index.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public OtherInfoBean.FieldsBean getOtherFieldsBean() {
        return otherFieldsBean;
    }

    private int mPosition;

    public int getMPosition() {
        return mPosition;
    }

    public com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody.ExaminationInfoBody getExaminationInfoBody() {
        return examinationInfoBody;
    }

    private FrameLayout per_fl;

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getIsAllowNull() {
        return isAllowNull;
    }

    public void setIsAllowNull(int isAllowNull) {
        this.isAllowNull = isAllowNull;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    //更多
    private TextView per_select_info_more;
    public TextView getMore() {
        return per_select_info_more;
    }

    /**
     * Returns the inflated input field, the same field that getContenEdit and getEditText read.
     */
    public EditText getmEditText() {
        return editContent;
    }

    private EditText mEditText;
    private RelativeLayout rel;

    public PerfectInfoSelectView(@NonNull Context context) {
        this(context, null);
    }

    public PerfectInfoSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public PerfectInfoSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化数值
        init(context, attrs, defStyleAttr);
    }


    public String getViewEndTime() {
        return viewEndTime;
    }

    public void setViewEndTime(String viewEndTime) {
        this.viewEndTime = viewEndTime;
    }

    private String viewEndTime;

    /**
     * Stored for callers and returned by getViewType; it does not change how the row is drawn.
     */
    public void setViewType(String viewContentType) {
        this.viewContentType = viewContentType;
    }

    private String viewContentType;

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }

    private int timeFlag;

    public int getTimeFlag() {
        return timeFlag;
    }

    private String fieldName;

    private String fieldKey;

    private int isCustom;
    private int isAllowNull;

    /**
     * Only stores the bean and its index; nothing on screen changes.
     */
    public void setPerData(PerfectInfoBean.DataBean.FieldsBean dataBean, int position) {
        this.dataBean = dataBean;
        this.position = position;
    }

    public void setPerDataOther(OtherInfoBean.FieldsBean otherFieldsBean, int position) {
        this.otherFieldsBean = otherFieldsBean;
        this.mPosition = position;
    }

    public void setPerBody(ExaminationInfoSaveBody.ExaminationInfoBody examinationInfoBody) {
        this.examinationInfoBody = examinationInfoBody;
    }

    private int tvVisible;
    private int editVisible;
    private int inputType;
    private int maxLength;

    //初始化数据信息
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray perfectInfoSelectView = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PerfectInfoSelectView, defStyleAttr, defStyleAttr);
        mTitle = perfectInfoSelectView.getString(R.styleable.PerfectInfoSelectView_per_info_title);
        mContent = perfectInfoSelectView.getString(R.styleable.PerfectInfoSelectView_per_info_content);
        mEditContent = perfectInfoSelectView.getString(R.styleable.PerfectInfoSelectView_per_edit_content);
        mEditHintContent = perfectInfoSelectView.getString(R.styleable.PerfectInfoSelectView_per_edit_hint);
        // Defaults: icon and content text visible (0) and input field gone (2), so the field shows
        // only when the attribute asks for it.
        imgVisible = perfectInfoSelectView.getInt(R.styleable.PerfectInfoSelectView_per_info_img_visible, 0);
        tvVisible = perfectInfoSelectView.getInt(R.styleable.PerfectInfoSelectView_per_info_tv_visible, 0);
        editVisible = perfectInfoSelectView.getInt(R.styleable.PerfectInfoSelectView_per_info_edit_visible, 2);
        //最后记得将TypedArray对象回收
        perfectInfoSelectView.recycle();
        //初始化view
        initView(context);
    }

    private void initView(Context context) { //初始化View进来
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_per_select_info, this);
        //初始化控件
        tvTitle = inflate.findViewById(R.id.per_select_info_tv_title);
        tvTitle.setText(mTitle);
        tvContent = inflate.findViewById(R.id.per_info_tv_content);
        tvContent.setText(mContent);
        editContent = inflate.findViewById(R.id.per_info_et_content);
        editContent.setText(mEditContent);
        editContent.setHint(mEditHintContent);
        imgIcon = inflate.findViewById(R.id.per_select_info_img_right);
        per_select_info_more = inflate.findViewById(R.id.per_select_info_more);
        per_fl = inflate.findViewById(R.id.per_fl);
        rel = inflate.findViewById(R.id.rel);
        // Same 0/1/2 code as setTvVisible and setEditVisible, but the icon code is applied only
        // here, once.
        if (imgVisible == 1) {
            imgIcon.setVisibility(View.INVISIBLE);
        } else if (imgVisible == 2) {
            imgIcon.setVisibility(GONE);
        } else {
            imgIcon.setVisibility(View.VISIBLE);
        }
        setTvVisible(tvVisible);
        setEditVisible(editVisible);
    }

    /**
     * 设置tv标题
     */
    public void setTitleTest(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContenText(CharSequence content) {
        tvContent.setText(content);
    }

    public void setTvVisible(int tvVisible) {
        this.tvVisible = tvVisible;
        // Stores the code and applies it at once; for example 2 takes the text out of the layout,
        // while 1 hides it and keeps its space.
        if (this.tvVisible == 1) {
            tvContent.setVisibility(View.INVISIBLE);
        } else if (tvVisible == 2) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    public void setEditVisible(int editVisible) {
        this.editVisible = editVisible;
        if (this.editVisible == 1) {
            editContent.setVisibility(View.INVISIBLE);
        } else if (editVisible == 2) {
            editContent.setVisibility(GONE);
        } else {
            editContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取内容
     */
    public CharSequence getContenEdit() {
        return editContent.getText();
    }

    public void setContenEdit(CharSequence title) {
        editContent.setText(title);
    }

    public void setContenEditHint(CharSequence title) {
        editContent.setHint(title);

    }

    /**
     * Unlike getContenEdit, returns a String copy of the text as it is now.
     */
    public String getEditText() {
        return editContent.getText().toString();
    }

    /**
     * 获取内容
     */
    public CharSequence getContentText() {
        return tvContent.getText();
    }

    /**
     * 设置icon
     */
    public void setIconVisibility(boolean is) {
        // Hiding here uses INVISIBLE, so the icon keeps its space; only the XML code 2 removes it
        // with GONE.
        if (is) {
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.INVISIBLE);
        }
    }

    public String getViewType() {
        return viewContentType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Takes an android.text.InputType value and applies it to the field at once.
        editContent.setInputType(this.inputType);
    }

    /**
     * 限制输入长度
     */
    public void setMaxLength(int length) {
        maxLength = length;
        // Replaces all filters on the field with this single length filter; with length 18, input
        // stops at 18 characters, and filters set earlier are dropped.
        InputFilter[] inputFilter = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        editContent.setFilters(inputFilter);
    }

    /**
     * 底部是否显示更多
     */
    public void setMoreVisible(int res) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE, GONE) directly, not the 0/1/2 code
        // used by the XML attributes.
        per_select_info_more.setVisibility(res);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public RelativeLayout getRel() {
        return rel;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    /**
     * 是否显示
     */
    public void setFrameLayoutVisible(int res) {
        // Also takes a View visibility constant, applied to the per_fl frame.
        per_fl.setVisibility(res);
    }


}
