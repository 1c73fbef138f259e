/*
 * Lets the user choose, for one chapter and section, which topic types to include, whether to use
 * all, not-done or wrong topics, and how many to take, then stores an exercise batch and opens
 * TopicActivity. initView counts each type's topics in the subject database to enable the type
 * buttons and loads the quantity options. It then calls refreshCategory, which rebuilds the three
 * topic id lists from the selected types and the user's history. Each type click calls
 * refreshCategory again, and onResume does so after a login. OnCTViewClick picks the chosen list,
 * samples it down to the chosen count if needed, saves the batch and passes the batch ids on.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.RandomDataUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 旧题库章节练习设置：选题型、题目范围（全部题/未做题/错题）和题量，再选练习模式或考试模式开始做题。
 */
public class TopicOptionConfigActivity extends SubjectBaseActivity {

    /**
     * Set by injection in createComponent and exposed through getDaoSession; used for the quantity
     * options, user history, wrong topics and batch creation.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_bottom_title)
    TextView tv_bottom_title;
    @BindView(R.id.img_lx)
    ImageView img_lx;
    /**
     * Button i stands for TopicType.values()[i]; its tag holds that type's name, which
     * onTypeViewClick reads back.
     */
    @BindViews({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5, R.id.sb_topictype6})
    List<SuperButton> typeViews;
    @BindViews({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    List<SuperButton> categoryViews;
    /**
     * Up to three quantity options; buttons past the size of mNumbers are hidden.
     */
    @BindViews({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    List<SuperButton> numberViews;

    private String mTitleName;
    /**
     * Together with mPaperType and mAllowTopicRange, the chapter and section ids scope every topic
     * query, and they are stored with the batch.
     */
    private int mChapterId;
    private int mSectionId;
    /**
     * Read from the subject bank config in initView and passed unchanged to every SqlUtil topic
     * query.
     */
    private String mPaperType;
    private List<String> mAllowTopicRange;
    /**
     * 选中的题型（TopicType 名称）
     */
    private final List<String> mSelectedTypes = new ArrayList<>();
    /**
     * Quantity options from the school's settings, in button order.
     */
    private List<Integer> mNumbers = new ArrayList<>();
    /**
     * 0 全部题，1 未做题，2 错题
     */
    private int mSelectionCategory;
    /**
     * The chosen topic count itself, not a button index; it is 0 when there are no options.
     */
    private int mSelectionNumber;
    /**
     * Topic ids for the selected types; the not-done and wrong lists are taken from it and are
     * rebuilt together in refreshCategory.
     */
    private List<Integer> mAllTopics = new ArrayList<>();
    private List<Integer> mNotDoneTopics = new ArrayList<>();
    private List<Integer> mWrongTopics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_option_config);
        butterKnifeUnBinder = ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        mTitleName = BundleUtil.getStringFormBundle(bundle, TopicActivity.KEY_TITLE_NAME, "");
        mChapterId = BundleUtil.getIntFormBundle(bundle, "key_chapterid");
        mSectionId = BundleUtil.getIntFormBundle(bundle, "key_sectionid");
        setSubjectId(BundleUtil.getIntFormBundle(bundle, TopicActivity.KEY_SUBJECT_ID));
        setTikuId(BundleUtil.getIntFormBundle(bundle, TopicActivity.KEY_TIKU_ID));
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void initView() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(R.string.topic_config_title);
        tv_top_title.setText(mTitleName);
        tv_bottom_title.setText(R.string.topic_config_login_hint);

        Map<String, Object> config = getGartaroSubjectTikuConfig();
        mPaperType = (String) config.get("paperType");
        mAllowTopicRange = (List<String>) config.get("allowTopicRange");

        SQLiteDatabase db = getGartaroSubjectDb();
        // Six buttons for the six topic types in TopicType order; the case type has no button.
        for (int i = 0; i < typeViews.size(); i++) {
            TopicType topicType = TopicType.values()[i];
            // Without a database the count stays 0, which disables the button.
            int num = db == null ? 0 : SqlUtil.getTopicNumberbyConfigWithChapterAndSectionAndType(this, db, mPaperType, mAllowTopicRange, mChapterId, mSectionId, topicType.getName());
            SuperButton button = typeViews.get(i);
            button.setText(topicType.getDesc());
            // setButtonState checks the enabled flag first, so it has to be set before the button
            // is styled.
            button.setEnabled(num > 0);
            button.setTag(topicType.getName());
            // The first type that has topics starts selected.
            if (num > 0 && mSelectedTypes.isEmpty()) {
                mSelectedTypes.add(topicType.getName());
            }
            // If no type has topics, nothing is selected, and refreshCategory then reports 0 in
            // all three categories.
            setButtonState(button, mSelectedTypes.contains(topicType.getName()));
        }

        mNumbers = SqlUtil.getTopicOptionSelectTopicNum(mDaoSession, (int) Setting.getInstance().getSchoolId());
        // With two options, for example, the third button is hidden and its click is dropped by
        // the bounds check in onNumberViewClick.
        for (int i = 0; i < numberViews.size(); i++) {
            SuperButton button = numberViews.get(i);
            if (i < mNumbers.size()) {
                button.setText(mNumbers.get(i) + "道");
            } else {
                button.setVisibility(View.GONE);
            }
        }
        // The default quantity is the first option, which matches the first button highlighted on
        // the next line.
        mSelectionNumber = CheckUtil.isNotEmpty(mNumbers) ? mNumbers.get(0) : 0;
        refreshSelected(numberViews, numberViews.get(0));
        // Category 0 (all topics) is the default; refreshCategory has to run after the type loop
        // because it reads mSelectedTypes.
        mSelectionCategory = 0;
        refreshSelected(categoryViews, categoryViews.get(0));
        refreshCategory();
        refreshLoginHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging in from the hint changes the user, so the done and wrong counts are redone.
        if (tv_bottom_title.getVisibility() == View.VISIBLE && Setting.getInstance().getUserId() > 0) {
            refreshCategory();
            refreshLoginHint();
        }
    }

    private void refreshLoginHint() {
        // The hint shows only while no user is logged in (user id 0 or below).
        tv_bottom_title.setVisibility(Setting.getInstance().getUserId() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Recounts all, not done and wrong topics for the chosen types.
     */
    private void refreshCategory() {
        SQLiteDatabase db = getGartaroSubjectDb();
        // Without a database or any selected type, every list is empty and each label shows 0.
        if (db == null || mSelectedTypes.isEmpty()) {
            mAllTopics = new ArrayList<>();
        } else {
            mAllTopics = SqlUtil.getTopicListbyConfigWithChapterAndSectionAndType(this, db, mPaperType, mAllowTopicRange, mChapterId, mSectionId, mSelectedTypes);
        }
        int userId = (int) Setting.getInstance().getUserId();
        // Not done means all topics minus the user's history: all [1,2,3,4] with history [2,3]
        // leaves [1,4], and the label reads 未做题（2）.
        mNotDoneTopics = new ArrayList<>(mAllTopics);
        mNotDoneTopics.removeAll(SqlUtil.getUserHistoryTopicidList(mAllTopics, mDaoSession, userId));
        // Wrong ids are looked up within mAllTopics, so they follow the current type selection.
        mWrongTopics = SqlUtil.getUserErrorTopicidListByTopicList(mAllTopics, mDaoSession, userId);
        // Only the labels change; mSelectionCategory is kept, so the chosen category stays after a
        // type change.
        categoryViews.get(0).setText("全部题（" + mAllTopics.size() + "）");
        categoryViews.get(1).setText("未做题（" + mNotDoneTopics.size() + "）");
        categoryViews.get(2).setText("错题（" + mWrongTopics.size() + "）");
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * 未登录提示，点击去登录
     */
    @OnClick(R.id.tv_bottom_title)
    void OnBottomViewClick(View view) {
        ModeController.startLogin(this);
    }

    @OnClick({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5, R.id.sb_topictype6})
    void onTypeViewClick(SuperButton button) {
        // A disabled type has no topics, so its click is ignored.
        if (!button.isEnabled()) {
            return;
        }
        String type = (String) button.getTag();
        // Toggles the type, but the last selected type can't be removed: with only A selected,
        // tapping A shows a toast and returns before any state or style changes.
        if (mSelectedTypes.contains(type)) {
            if (mSelectedTypes.size() > 1) {
                mSelectedTypes.remove(type);
            } else {
                YDToastUtil.showStringToast(this, "题型最少选中一个");
                return;
            }
        } else {
            mSelectedTypes.add(type);
        }
        setButtonState(button, mSelectedTypes.contains(type));
        // The counts depend on the set of types, so the lists and labels are rebuilt.
        refreshCategory();
    }

    @OnClick({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    void onCategoryViewClick(SuperButton button) {
        // The button order 0, 1, 2 matches the category codes read in OnCTViewClick.
        mSelectionCategory = categoryViews.indexOf(button);
        refreshSelected(categoryViews, button);
    }

    @OnClick({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    void onNumberViewClick(View view) {
        int index = numberViews.indexOf(view);
        // Guards against hidden buttons and an empty option list.
        if (index >= 0 && index < mNumbers.size()) {
            mSelectionNumber = mNumbers.get(index);
            refreshSelected(numberViews, view);
        }
    }

    /**
     * img_lx 练习模式（可看答案），img_ks 考试模式
     */
    @OnClick({R.id.img_lx, R.id.img_ks})
    void OnCTViewClick(View view) {
        // 1 for img_lx (practice) and 0 for the other button.
        int topicMode = view == img_lx ? 1 : 0;
        List<Integer> topics;
        // Any category code other than 1 or 2 falls back to all topics.
        if (mSelectionCategory == 1) {
            topics = mNotDoneTopics;
        } else if (mSelectionCategory == 2) {
            topics = mWrongTopics;
        } else {
            topics = mAllTopics;
        }
        if (CheckUtil.isEmpty(topics)) {
            YDToastUtil.showStringToast(this, "暂无可用试题");
            return;
        }
        // Samples without repeats only when there are more topics than the chosen count: 50
        // not-done topics with 20 chosen gives 20 random ids, while 12 topics with 20 chosen uses
        // all 12.
        if (topics.size() > mSelectionNumber) {
            topics = RandomDataUtil.generateRandomDataNoRepeat(topics, mSelectionNumber);
        }
        // result[0] is passed on as the batch id and result[1] as the exercise id.
        int[] result = SqlUtil.createChapterSectionBatch(this, mDaoSession, mTitleName, mChapterId, mSectionId, getTikuId(), getSubjectId(), topics, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, topicMode);
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_MODE, 0);
        intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, 0);
        // Practice mode is chapter mode 4, which adds the answer button.
        intent.putExtra(TopicActivity.KEY_CHAPTERMODE, topicMode == 1 ? 4 : 0);
        intent.putExtra(TopicActivity.KEY_BATCHID, result[0]);
        intent.putExtra(TopicActivity.KEY_EXERCISEID, result[1]);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, mTitleName);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, getSubjectId());
        intent.putExtra(TopicActivity.KEY_TIKU_ID, getTikuId());
        startActivity(intent);
        // Because this screen finishes, leaving TopicActivity does not return to it.
        finish();
    }

    private void refreshSelected(List<SuperButton> buttons, View selected) {
        // At most one button in the group gets the selected style; buttons are compared by
        // identity.
        for (SuperButton button : buttons) {
            setButtonState(button, button == selected);
        }
    }

    private void setButtonState(SuperButton button, boolean selected) {
        // Disabled takes precedence over selected; each branch sets the text color, fill and
        // stroke, so a button never keeps its previous style.
        if (!button.isEnabled()) {
            button.setTextColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_txt_unable));
            button.setShapeSolidColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_solid)).setShapeStrokeWidth(0).setUseShape();
        } else if (selected) {
            button.setTextColor(CommonUtil.getColor(R.color.blue));
            button.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeStrokeWidth(1).setShapeSolidColor(CommonUtil.getColor(R.color.select_blue_t40)).setUseShape();
        } else {
            button.setTextColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_txt_normal));
            button.setShapeSolidColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_solid)).setShapeStrokeWidth(0).setUseShape();
        }
    }
}
