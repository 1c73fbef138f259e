/*
 * Lets the user write or edit a comment on a class: an optional teacher choice, text of up to 200
 * characters, an anonymity checkbox and per-dimension ratings. onCreate binds the views, registers
 * on EventBus, fills classid and meetflag from the intent, and asks the presenter for the rating
 * dimensions and for any existing comment. initRatingBarGroup, getCommData and setTeacherData take
 * the loaded data. map merges dimensions and saved details by dimension id. Rating changes arrive
 * as CommentDetailStrEvent and update scoreMap, which pushData turns into the detail string and
 * the average score sent on publish.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.InputFilterUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.EditCommentActivityPrenter;
import com.dravadex.yunduoketang.view.adapter.CommentRatingBarAdapter;
import com.dravadex.yunduoketang.view.bean.CommentRatingBarBean;
import com.dravadex.yunduoketang.view.bean.CommentSelectTeacherBean;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.dialog.TeacherPicker;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CommentDetailStrEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/PushCommentsActivity")
public class PushCommentsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.edtxtContent)
    EditText edtxtContent;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.cbSelect)
    CheckBox cbSelect;
    @BindView(R.id.rvRatingBarGroup)
    RecyclerView rvRatingBarGroup;
    @BindView(R.id.topCon)
    ConstraintLayout topCon;
    @BindView(R.id.tvCommentTeacherName)
    TextView tvCommentTeacherName;

    @Inject
    NetManager mNetManager;
    /**
     * Filled from the "classid" extra during onCreate; it is used for loading the existing
     * comment, the teacher list and the publish call.
     */
    @Autowired(name = "classid")
    public long classTypeID;
    /**
     * When true, the teacher-selection row is shown; otherwise it is hidden and teacherID comes
     * only from a saved comment.
     */
    @Autowired(name = "meetflag")
    public boolean meetFlag = false;
    /**
     * The 200 limit matches the "/200" counter text in afterTextChanged.
     */
    private int EDIT_TEXT_MAX = 200;
    private CommentRatingBarAdapter commentRatingBarAdapter;
    /**
     * 1 means the user's identity is hidden, 0 means shown; it is sent as-is on publish.
     */
    private int CB_FLAG = 0;
    private String teacherID, commentDetailStr;
    private float avgscore;
    private EditCommentActivityPrenter editCommentActivityPrenter;
    private List<CommentRatingBarBean.CommentDetailsBean> bean = new ArrayList<>();
    /**
     * Keyed by dimension id, so rows come out in ascending id order and each dimension appears
     * once even when both the dimension list and a saved comment supply it.
     */
    private Map<Integer, CommentRatingBarBean.CommentDetailsBean> map = new TreeMap<>();
    /**
     * Dimension id to score; only dimensions that have a saved or changed score appear, and
     * pushData reads nothing else.
     */
    private Map<Integer, Integer> scoreMap  = new TreeMap<>();
    private StringBuffer stringBuffer = new StringBuffer();
    private String theme;
    private float sum;
    /**
     * Stays 0 unless getCommData loads an existing comment, whose id is then sent so publishing
     * edits that comment.
     */
    private int mCommentId = 0;
    /**
     * Size of the last dimension list received; pushData divides the score sum by it.
     */
    private int dataSize =  0;

    public NetManager getMNetManager() {
        return mNetManager;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments_activity);
        // Views must be bound before initTitles and the other init steps touch them.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Registered before any rating row can post a CommentDetailStrEvent, so no score change is
        // missed.
        EventBus.getDefault().register(this);
        // Must run before the presenter calls below, because getHttpCourseCommentsData reads
        // classTypeID.
        ARouter.getInstance().inject(this);
        editCommentActivityPrenter = new EditCommentActivityPrenter(mNetManager,this);
        editCommentActivityPrenter.getHttpCourseCommentDimension();
        editCommentActivityPrenter.getHttpCourseCommentsData(classTypeID);
        // The editor starts unfocusable so the keyboard stays closed; the click listener in
        // initListener enables focus when the field is tapped.
        edtxtContent.setFocusable(false);
        initTitles();
        initPickView();
        initListener();
        initGetMode();
    }

    public void initRatingBarGroup(List<CommentRatingBarBean.CommentDetailsBean> data) {
        for (CommentRatingBarBean.CommentDetailsBean bean : data) {
            // An entry already in map is kept, so a score loaded by getCommData beforehand is not
            // replaced by the blank dimension. For example, if dimension 3 was saved with score 5,
            // the incoming dimension 3 is skipped.
            if (!map.containsKey(bean.getId())) {
                map.put(bean.getId(),bean);
            }
        }
        // Counts the incoming list as received, which is what pushData uses as the divisor.
        dataSize=data.size();
        this.bean.clear();
        this.bean.addAll(map.values());
        // A new adapter is built on each call over the merged, id-ordered list.
        commentRatingBarAdapter = new CommentRatingBarAdapter(R.layout.ratingbar_item, this.bean);
        rvRatingBarGroup.setNestedScrollingEnabled(false);
        // Each gap is a 15dp white divider, and one also follows the last row.
        rvRatingBarGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(PushCommentsActivity.this).colorResId(R.color.white).margin(0).showLastDivider().size(CommonUtil.dip2px(PushCommentsActivity.this, 15.0F)).build());
        rvRatingBarGroup.setLayoutManager(new LinearLayoutManager(PushCommentsActivity.this));
        rvRatingBarGroup.setAdapter(commentRatingBarAdapter);
    }

    private void initPickView() {
        topCon.setOnClickListener(this);

        if (meetFlag) {
            topCon.setVisibility(View.VISIBLE);
        } else {
            topCon.setVisibility(View.GONE);
        }
    }

    /**
     * 显示教师数据
     */
    public void setTeacherData(List<CommentSelectTeacherBean.DataBean> teacherList) {

        // An empty teacher list shows a "no data" toast and opens no picker.
        if (CheckUtil.isEmpty(teacherList)) {
            YDToastUtil.showStringToast(this, "暂无数据");
            return;
        }

        TeacherPicker picker = new TeacherPicker(this, teacherList);
        picker.show();
        // Choosing a teacher updates the label and teacherID, which pushData sends, then closes
        // the picker.
        picker.getItemListner((teacherName, teacherid) -> {
            tvCommentTeacherName.setText(teacherName);
            teacherID = teacherid;
            picker.dismiss();
        });
    }

    public void getCommData(CourseCommetnsBean CommBean) {
        // Only the first comment in the response is used to prefill the form.
        if (CheckUtil.isNotEmpty(CommBean.getData()) && CommBean.getData().size() > 0) {
            List<CourseCommetnsBean.DataBean> listBean = CommBean.getData();
            if (CheckUtil.isNotEmpty(listBean.get(0))) {
                CourseCommetnsBean.DataBean data = CommBean.getData().get(0);
                tvCommentTeacherName.setText(data.getTeacherName());
                edtxtContent.setText(data.getComment());
                // The numeric teacher id is kept as a string, the same form the picker supplies.
                teacherID = Integer.toString(data.getTeacherId());
                mCommentId = data.getId();
                cbSelect.setChecked(data.getHideUser() == 1 ? true : false);
                // hideUser 1 checks the box and sets the flag to 1; any other value clears both.
                CB_FLAG = data.getHideUser() == 1 ? 1 : 0;

                if (CheckUtil.isNotEmpty(data.getCommentDetails()) && data.getCommentDetails().size()>0) {

                    for (int i=0; i<data.getCommentDetails().size(); i++) {
                        CourseCommetnsBean.DataBean.CommentDetailsBean  detailsBean = data.getCommentDetails().get(i);
                        CommentRatingBarBean.CommentDetailsBean mbean = new CommentRatingBarBean.CommentDetailsBean(detailsBean);
                        // Saved scores replace the dimension entry with the same id and also seed
                        // scoreMap, so resubmitting unchanged keeps them.
                        map.put(detailsBean.getDimensionId(),mbean);
                        scoreMap.put(detailsBean.getDimensionId(),detailsBean.getScore());
                    }

                    bean.clear();
                    bean.addAll(map.values());
                    // The adapter is null when the dimensions have not arrived yet;
                    // initRatingBarGroup later builds it from map, which already holds these saved
                    // entries.
                    if(CheckUtil.isNotEmpty(commentRatingBarAdapter)){
                        commentRatingBarAdapter.setNewData(bean);
                    }


                }
            }

        }
    }

    private void initTitles() {
        mTitle.setText("评论");
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Tints the back icon with the navigation title color. The bounds must be set because
        // setCompoundDrawables draws with the drawable's own bounds.
        Drawable dr =  DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mBack.setCompoundDrawables(dr, null, null, null);

        toolbarRight.setText("发布");
        toolbarRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        toolbarRight.setPadding(0, 0, 0, 0);
        toolbarRight.setOnClickListener(this);
        InputFilter[] mInputFilter = new InputFilter[]{InputFilterUtil.getInputFilter()};
        // The editor's only input filter is the one from InputFilterUtil.
        edtxtContent.setFilters(mInputFilter);
    }

    private void initGetMode() {
        // With no stored template style, the status bar and publish button keep their layout
        // defaults.
        TemplateStyle style = ModeController.queryTemplateStyle();

        if (style != null) {
            theme = style.getThemeColor();

            // A theme name containing "Two" gives dark status-bar text, a blue publish label and
            // an enabled button; any other theme gives light status-bar text and a disabled button
            // until text is typed.
            if (theme != null && theme.contains("Two")) {
                mImmersionBar.statusBarDarkFont(true).init();
                toolbarRight.setTextColor(CommonUtil.getColor(R.color.blue_t40));
                toolbarRight.setEnabled(true);
            } else {
                mImmersionBar.statusBarDarkFont(false).init();
                toolbarRight.setTextColor(CommonUtil.getColor(R.color.comment_push_txt40));
                toolbarRight.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                pushData();
                break;
            case R.id.topCon:
                // Tapping the teacher row loads that class's teachers; the list then goes to
                // setTeacherData.
                editCommentActivityPrenter.getHttpTeacherData(classTypeID);
                break;
        }
    }

    /**
     * Builds "id,score#id,score" and drops the trailing '#'. For example, {3:5, 7:4} gives
     * "3,5#7,4" with sum 9, and with dataSize 2 the average is 4.5. The divisor is the dimension
     * count, or the number of scored entries while the dimensions have not loaded.
     */
    private void pushData() {
        // The buffer is a field reused on every publish, so it and the totals are reset first to
        // avoid carrying over the previous attempt.
        stringBuffer.delete(0,stringBuffer.length());
        avgscore = 0;
        commentDetailStr = "";
        sum = 0;
        if(CheckUtil.isNotEmpty(scoreMap)){
            for (Integer s : scoreMap.keySet()) {
                int score = scoreMap.get(s);
                sum += score;
                stringBuffer.append(s).append(",").append(score).append("#");
            }
            commentDetailStr = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            avgscore = sum / (dataSize > 0 ? dataSize : scoreMap.size());
        }
        // teacherID is null if neither a saved comment nor the picker has set it; avgscore and
        // commentDetailStr stay 0 and "" when no dimension has been scored.
        editCommentActivityPrenter.pushCommentData(mCommentId,classTypeID, teacherID, edtxtContent.getText().toString(), CB_FLAG, avgscore, commentDetailStr);

    }

    private void initListener() {
        // Keeps CB_FLAG in step with the checkbox; calling setChecked in getCommData also passes
        // through here.
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> CB_FLAG = isChecked ? 1 : 0);

        edtxtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables publishing and shows the theme's faded label color; any text
                // enables it with the full color.
                if (s.length() == 0) {
                    toolbarRight.setEnabled(false);
                    if (theme != null && theme.contains("Two")) {
                        toolbarRight.setTextColor(CommonUtil.getColor(R.color.blue_t40));

                    } else {
                        toolbarRight.setTextColor(CommonUtil.getColor(R.color.comment_push_txt40));
                    }
                } else {
                    toolbarRight.setEnabled(true);
                    if (theme != null && theme.contains("Two")) {
                        toolbarRight.setTextColor(CommonUtil.getColor(R.color.blue));
                    } else {
                        toolbarRight.setTextColor(CommonUtil.getColor(R.color.comment_push_txt));
                    }
                }
                // The counter shows the current length against the fixed 200 limit.
                tvNumber.setText(s.length() + "/200");

                selectionStart = edtxtContent.getSelectionStart();
                selectionEnd = edtxtContent.getSelectionEnd();
                // Typing a 201st character with the cursor at position 201 deletes range 200 to
                // 201, leaving 200 characters. setText then runs this watcher again, now under the
                // limit.
                if (temp.length() > EDIT_TEXT_MAX) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("内容超过200字!");
                    s.delete(selectionStart - 1, selectionEnd);
                    edtxtContent.setText(s);
                    hideKeyboard();
                }

            }
        });

        // Tapping makes the field focusable, focuses it and opens the keyboard, undoing the
        // unfocusable start from onCreate.
        edtxtContent.setOnClickListener(v -> {
            edtxtContent.setFocusable(true);
            edtxtContent.setFocusableInTouchMode(true);
            edtxtContent.requestFocus();
            showKeyboard(edtxtContent);

        });
    }

    @Override
    protected void createComponent() {
        // The base setup runs before the application component fills mNetManager.
        super.createComponent();
        // 注入Dagger注解的变量
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Runs on the main thread, so it updates scoreMap on the same thread that pushData reads it
     * from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentDetailStrEvent(CommentDetailStrEvent commentDetailInfo) {
       // A later event for the same dimension id replaces the earlier score, including one loaded
       // from a saved comment.
       scoreMap.put(commentDetailInfo.mapKey,commentDetailInfo.mapV);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
