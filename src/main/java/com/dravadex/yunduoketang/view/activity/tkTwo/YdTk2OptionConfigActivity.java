/*
 * Lets the user set up a chapter or section exercise before starting it: which question types to
 * include, which pool of questions (all, not done or wrong), how many questions, and which mode.
 * On creation it reads the ids from the launching Intent and fetches the chapter detail. It then
 * builds one toggle button per named question type, enabling only the types that have questions,
 * and each change to the type selection requests the three pool counts again. Selections live in
 * shared fields (selectedTypeList, selectionCategory, selectionNumber), which the submit path
 * turns into the JSON body of the generate request. A successful generate opens the exercise
 * screen, posts the new exercise status on EventBus and closes this screen, and a login event
 * makes the next onResume reload everything.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.YdTk2OptionConfigCategoryCountBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.YdTk2OptionBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.YdTK2UpdateExerciseStatus;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2OptionConfigActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    /**
     * Intent extra keys written by toYdTk2OptionConfigActivity and read back in initView; the
     * title travels under the literal key "name".
     */
    public static final String KEY_CATEGORY_ID = "key_categoryId";
    public static final String KEY_SUBJECT_ID = "key_subjectid";
    public static final String KEY_CHAPTER_ID = "key_chapterid";
    public static final String KEY_SECTION_ID = "key_sectionid";
    @Inject
    NetTikuManager netTikuManager;
    @BindView(R.id.yd_tk2_option_flow_layout_1)
    FlowLayout flowLayout;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindViews({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    List<SuperButton> categoryViews;
    @BindViews({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    List<SuperButton> numberViews;
    /**
     * Ids of the chapter being configured; each defaults to -1 when its extra is missing, and
     * sectionId is used only when it is above zero.
     */
    long categoryId;
    long subjectId;
    long chapterId;
    long sectionId;
    /**
     * Set by the login event, then consumed and reset in onResume, so the screen reloads once
     * after the user logs in.
     */
    boolean isRefresh;
    String  name;

    /**
     * Entry point for opening this screen; all four ids travel as long extras so that initView can
     * read them with BundleUtil.
     */
    public static void toYdTk2OptionConfigActivity(Context context,long categoryId,long subjectId,long chapterId,long sectionId,String name) {
        Intent intent=new Intent(context,YdTk2OptionConfigActivity.class);
        intent.putExtra(KEY_CATEGORY_ID,categoryId);
        intent.putExtra(KEY_SUBJECT_ID,subjectId);
        intent.putExtra(KEY_CHAPTER_ID,chapterId);
        intent.putExtra(KEY_SECTION_ID,sectionId);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    /**
     * Order matters: ButterKnife must bind the views before initView touches the toolbar, and
     * initView must read the ids before initData builds the request URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_option_config);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Fetches the chapter detail without cache. On a code of 1 it stores the detail in
     * ydTk2OptionBean and builds every option group from it; any other code, or a network error,
     * shows the retry view, whose callback calls this method again.
     */
    private void initData() {
        String url;
        // The section id is appended as an extra path segment only when positive; for example,
        // categoryId 3, subjectId 7 and chapterId 12 give chapterDetail/3/7/12, and adding
        // sectionId 5 gives chapterDetail/3/7/12/5.
        if(sectionId>0){
            url=String.format("question/v1/question/front/chapterpoint/chapterDetail/%d/%d/%d",categoryId,subjectId,chapterId)+"/"+sectionId;
        }else{
            url=String.format("question/v1/question/front/chapterpoint/chapterDetail/%d/%d/%d",categoryId,subjectId,chapterId);
        }
        netTikuManager.getApiDataNoCache(url, BasicBean.getBaseMap())
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TkApiResult<YdTk2OptionBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<YdTk2OptionBean>>() {
                        });
                        if (result.getCode() == 1) {
                            ydTk2OptionBean = result.getData();
                            setData(ydTk2OptionBean);
                            updateNullView(RequestType.REQUESTSUCCESS);
                        } else {
                            updateNullView(RequestType.REQUESTFAIL);
                            YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        super.onHandleError(t);
                        updateNullView(RequestType.REQUESTFAIL);
                    }
                });

    }

    /**
     * Order matters: initTopicType fills superButtons and qsTypeTemplatesBeanList, initSelected
     * picks a default type from them, and only after that can refreshCategoryItems send the
     * selected type ids to get fresh counts.
     */
    private void setData(YdTk2OptionBean ydTk2OptionBean) {
        initTopicType(ydTk2OptionBean);
        initTopicCategory(ydTk2OptionBean);
        initTopicNumber(ydTk2OptionBean);
        initSelected(ydTk2OptionBean);
        refreshCategoryItems();
    }


    /**
     * Reads the ids (defaulting to -1) and the title, then sets up the toolbar and registers for
     * EventBus; the matching unregister is in onDestroy.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        categoryId = BundleUtil.getLongFormBundle(bundle, KEY_CATEGORY_ID, -1);
        subjectId = BundleUtil.getLongFormBundle(bundle, KEY_SUBJECT_ID, -1);
        chapterId = BundleUtil.getLongFormBundle(bundle, KEY_CHAPTER_ID, -1);
        chapterId = BundleUtil.getLongFormBundle(bundle, KEY_CHAPTER_ID, -1);
        sectionId = BundleUtil.getLongFormBundle(bundle, KEY_SECTION_ID, -1);
        name=BundleUtil.getStringFormBundle(bundle,"name","");

        mToolbar.setTitle(getString(R.string.topic_config_title));
        mToolbar.showBackIcon();

        EventBus.getDefault().register(this);
    }


    /**
     * Applies the default selection: the first enabled type button, the first pool (all questions)
     * and the first question count. If no type button is enabled, nothing is added to
     * selectedTypeList.
     */
    private void initSelected(YdTk2OptionBean ydTk2OptionBean) {
        // Indexes are stored as strings and point to the same position in superButtons and in
        // qsTypeTemplatesBeanList.
        for (int topiccode = 0; topiccode < superButtons.size(); topiccode++) {
            if (superButtons.get(topiccode).isEnabled()) {
                selectedTypeList.add(topiccode + "");
                initSuperButtonViewByState(superButtons.get(topiccode), StateTypeEnum.TYPE_SELECTED);
                break;
            }
        }

        // Every pool and count button is reset to normal before the first button of each group is
        // highlighted, which clears highlights left over from an earlier load.
        for (SuperButton category : categoryViews) {
            initSuperButtonViewByState(category, StateTypeEnum.TYPE_NORMAL);
        }

        initSuperButtonViewByState(categoryViews.get(0), StateTypeEnum.TYPE_SELECTED);

        for (SuperButton number : numberViews) {
            initSuperButtonViewByState(number, StateTypeEnum.TYPE_NORMAL);
        }

        initSuperButtonViewByState(numberViews.get(0), StateTypeEnum.TYPE_SELECTED);

        // Pool 1 matches the first category button, and the count comes from the first canDoNum
        // entry, which the first count button also shows.
        selectionCategory = 1;
        selectionNumber = (int) ydTk2OptionBean.getCanDoNum().get(0);
    }

    /**
     * Rebuilds the question-type buttons. Templates with an empty type name are skipped, and each
     * kept template is added to qsTypeTemplatesBeanList in the same pass as its button is added to
     * superButtons, so an index into one list addresses the other. For example, templates A, B
     * (empty name) and C give index 0 = A and index 1 = C.
     */
    private void initTopicType(YdTk2OptionBean ydTk2OptionBean) {
        flowLayout.removeAllViews();
        qsTypeTemplatesBeanList = new ArrayList<>();
        for (YdTk2OptionBean.QsTypeTemplatesBean qsTypeTemplatesBean : ydTk2OptionBean.getQsTypeTemplates()) {
            if (TextUtils.isEmpty(qsTypeTemplatesBean.getTypeName()))
                continue;
            qsTypeTemplatesBeanList.add(qsTypeTemplatesBean);

            final SuperButton superButton = new SuperButton(getContext());

            com.dravadex.yunduoketang.view.widget.FlowLayout.LayoutParams layoutParams = new com.dravadex.yunduoketang.view.widget.FlowLayout.LayoutParams(com.dravadex.yunduoketang.view.widget.FlowLayout.LayoutParams.WRAP_CONTENT, CommonUtil.dip2px(getContext(), 35));

            superButton.setLayoutParams(layoutParams);
            superButton.setPadding(CommonUtil.dip2px(getContext(), 12), 0, CommonUtil.dip2px(getContext(), 12), 0);
            superButton.setMinWidth(CommonUtil.dip2px(getContext(), 76));
            superButton.setShapeType(0).setShapeCornersRadius(CommonUtil.dip2px(getContext(), 18)).setUseShape();
            superButton.setText(qsTypeTemplatesBean.getTypeName());
            superButtons.add(superButton);
            // Types with no questions are disabled; initSuperButtonViewByState then always draws
            // them as unable, and initSelected skips them.
            if (qsTypeTemplatesBean.getQsNum() > 0) {
                superButton.setEnabled(true);
                initSuperButtonViewByState(superButton, StateTypeEnum.TYPE_NORMAL);
            } else {
                superButton.setEnabled(false);
                initSuperButtonViewByState(superButton, StateTypeEnum.TYPE_UNABLE);
            }

            superButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the type at this button's index. Deselecting is refused when it is
                    // the last selected type, so once a type is selected at least one always stays
                    // in the list.
                    if (selectedTypeList.contains(superButtons.indexOf((SuperButton) v) + "")) {
                        if (selectedTypeList.size() > 1) {
                            // The argument is a String, so this removes that value, not a
                            // position.
                            selectedTypeList.remove(superButtons.indexOf((SuperButton) v) + "");
                            refreshTypeItems(((SuperButton) v), false);
                        } else
                            YDToastUtil.showStringToast(mCtx, "题型最少选中一个");
                    } else {
                        selectedTypeList.add(superButtons.indexOf((SuperButton) v) + "");
                        refreshTypeItems(((SuperButton) v), true);
                    }
                    ((SuperButton) v).setHeight(CommonUtil.dip2px(getContext(), 35));
                }
            });

            superButton.setHeight(CommonUtil.dip2px(getContext(), 10));

            flowLayout.addView(superButton);
        }
    }

    /**
     * Labels the three count buttons from canDoNum entries 0 to 2, each followed by the "道" unit;
     * canDoNum must have at least three entries.
     */
    private void initTopicNumber(YdTk2OptionBean ydTk2OptionBean) {
        for (int index = 0; index < numberViews.size(); index++) {
            numberViews.get(index).setText(String.valueOf(ydTk2OptionBean.getCanDoNum().get(index)) + "道");
        }
    }

    private void initTopicCategory(YdTk2OptionBean ydTk2OptionBean) {
        updateTopicCategory(ydTk2OptionBean.getTotalQsNum(), ydTk2OptionBean.getNotDoneQsNum(), ydTk2OptionBean.getWrongQsNum());
    }

    /**
     * Writes the counts into the pool buttons in order: index 0 gets the total, index 1 the
     * not-done count and index 2 the wrong count, each in full-width parentheses. For example, a
     * total of 40 shows 全部题（40）.
     */
    private void updateTopicCategory(int totalQsNum, int notDoneQsNum, int wrongQsNum) {

        String[] topiccategorys = {"全部题","未作题", "错题"};

        for (int index = 0; index < categoryViews.size(); index++) {
            SuperButton superButton = categoryViews.get(index);

            if (index == 0) {
                superButton.setText(topiccategorys[index] + "（" + totalQsNum + "）");
            } else if (index == 1) {
                superButton.setText(topiccategorys[index] + "（" + notDoneQsNum + "）");
            } else if (index == 2) {
                superButton.setText(topiccategorys[index] + "（" + wrongQsNum + "）");
            }
        }
    }


    /**
     * Restyles the toggled type button, then requests new pool counts, because the counts depend
     * on which types are selected.
     */
    private void refreshTypeItems(SuperButton superButton, boolean isSelect) {
        if (isSelect)
            initSuperButtonViewByState(superButton, StateTypeEnum.TYPE_SELECTED);
        else
            initSuperButtonViewByState(superButton, StateTypeEnum.TYPE_NORMAL);
        refreshCategoryItems();
    }

    private void refreshCategoryItems() {
        UpdateNumber();
    }

    /**
     * Maps the three pool buttons to selectionCategory 1, 2 and 3, which postSetting sends as
     * exerciseQsType, and highlights only the clicked button.
     */
    @OnClick({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    protected void onCategoryViewClick(SuperButton superButton) {

        if (superButton.getId() == R.id.sb_category1)
            selectionCategory = 1;
        else if (superButton.getId() == R.id.sb_category2)
            selectionCategory = 2;
        else if (superButton.getId() == R.id.sb_category3)
            selectionCategory = 3;

        for (int index = 0; index < categoryViews.size(); index++) {
            SuperButton button = categoryViews.get(index);
            if (button.getId() == superButton.getId()) {
                initSuperButtonViewByState(button, StateTypeEnum.TYPE_SELECTED);
            } else {
                initSuperButtonViewByState(button, StateTypeEnum.TYPE_NORMAL);
            }
        }
    }

    /**
     * Copies the matching canDoNum entry into selectionNumber, which is sent as exerciseQsNum;
     * this needs ydTk2OptionBean to be loaded already.
     */
    @OnClick({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    protected void onNumberViewClick(View view) {
        if (view.getId() == R.id.sb_topicnumber1)
            selectionNumber = (int) ydTk2OptionBean.getCanDoNum().get(0);
        else if (view.getId() == R.id.sb_topicnumber2)
            selectionNumber = (int) ydTk2OptionBean.getCanDoNum().get(1);
        else if (view.getId() == R.id.sb_topicnumber3)
            selectionNumber = (int) ydTk2OptionBean.getCanDoNum().get(2);

        for (int index = 0; index < numberViews.size(); index++) {
            SuperButton button = numberViews.get(index);
            if (button.getId() == view.getId()) {
                initSuperButtonViewByState(button, StateTypeEnum.TYPE_SELECTED);
            } else {
                initSuperButtonViewByState(button, StateTypeEnum.TYPE_NORMAL);
            }
        }
    }

    /**
     * Styles a button for a state. A disabled button is always drawn as unable, whatever state is
     * asked for, so callers can reset a whole group without checking each button.
     */
    private void initSuperButtonViewByState(SuperButton button, StateTypeEnum state) {
        StateTypeEnum type = state;
        if (!button.isEnabled()) {
            type = StateTypeEnum.TYPE_UNABLE;
        }

        switch (type) {
            case TYPE_NORMAL:
                button.setTextColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_txt_normal));
                button.setShapeSolidColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_solid)).setShapeStrokeWidth(0).setUseShape();
                break;
            case TYPE_SELECTED:
                button.setTextColor(CommonUtil.getColor(R.color.blue));
                button.setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeStrokeWidth(1).setShapeSolidColor(CommonUtil.getColor(R.color.select_blue_t40)).setUseShape();
                break;
            case TYPE_UNABLE:
                button.setTextColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_txt_unable));
                button.setShapeSolidColor(CommonUtil.getColor(R.color.yd_tiku2_option_config_btn_solid)).setUseShape();
                break;
        }
    }

    /**
     * Chooses the mode and submits. Practice mode needs a user id above zero; without one, a
     * dialog offers login and the method returns without posting. Exam mode posts at once.
     */
    @OnClick({R.id.yd_tk2_option_examination, R.id.yd_tk2_option_practice})
    protected void OnCTViewClick(View view) {
        int exerciseModeType = 0;//1,练习模式 2，考试模式
        switch (view.getId()) {
            case R.id.yd_tk2_option_examination:
                exerciseModeType = 2;
                break;
            case R.id.yd_tk2_option_practice:
                exerciseModeType = 1;
                if (Setting.getInstance().getUserId()<=0){
                    ConfirmDialog confirmDialog = new ConfirmDialog(mCtx);
                    confirmDialog.setText("提示","抱歉！您未登录无法使用练习模式\n未登录时可以选择考试模式");
                    confirmDialog.setLeftBtnText("暂不");
                    confirmDialog.setRightBtnText("去登录");
                    confirmDialog.setTextSize(17, 13, 17, 17);
                    confirmDialog.setTextColor(R.color.user_title_mode2_color,R.color.user_title_mode2_color,R.color.user_title_mode2_color,R.color.blue);
                    confirmDialog.setOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //登录页面显示
                            ModeController.startLogin(mCtx);
                        }
                    });
                    confirmDialog.show();
                    // Returning here skips postSetting; after a successful login, the
                    // RegisterLoginEvent marks the screen for reload.
                    return;
                }
                break;
            default:
                break;
        }
        postSetting(exerciseModeType);
    }

    /**
     * Builds the generate request. The path carries the category and subject, the query carries
     * the school id and device UUID, and the body carries the chapter, the optional section, one
     * customTypeId object per selected type, the pool, the count and the mode.
     */
    private void postSetting(int exerciseModeType) {
        String url = String.format("question/v1/exercise/chapter/exercise/generate/%d/%d", categoryId, subjectId)+
                "?schoolId="+ Setting.getInstance().getSchoolId()+"&clientId="+DeviceInfoManager.getInstance(YdTk2OptionConfigActivity.this).getUUID();

        JsonArray jsonArray = new JsonArray();
        // Each stored index is parsed back to an int to look up the template id, which relies on
        // the index pairing built in initTopicType.
        for (String selectPosition : selectedTypeList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("customTypeId", qsTypeTemplatesBeanList.get(Integer.parseInt(selectPosition)).getId());
            jsonArray.add(jsonObject);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("chapterId", chapterId);
        if(sectionId>0)
            jsonObject.addProperty("sectionId",sectionId);
        jsonObject.add("qsTypeRelReqList", jsonArray);
        jsonObject.addProperty("exerciseQsType", selectionCategory);
        jsonObject.addProperty("exerciseQsNum", selectionNumber);
        jsonObject.addProperty("exerciseModeType", exerciseModeType);

        netTikuManager.postApiDataNoCache(url, jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Integer> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Integer>>() {
                });
                if (result.getCode() == 1) {
                    // For a user flagged by isUnValidUser, the topic screen gets a
                    // Tk2UnLoginSubject describing this chapter exercise, with its id set to the
                    // returned exercise id; other users get only the mode and the id.
                    if (Setting.getInstance().isUnValidUser()) {
                        Tk2UnLoginSubject subject=new Tk2UnLoginSubject();
                        subject.setSubjectId(subjectId);
                        subject.setChapterId(chapterId);
                        subject.setSectionId(sectionId);
                        subject.setExerciseType(YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode());
                        subject.setExerciseSatus(YdTk2ExerciseSatusEnum.EXERCISING.getCode());
                        subject.setId(result.getData());
                        subject.setName(name);
                        ModeController.startYdTk2TopicActivityActivity(YdTk2OptionConfigActivity.this, result.getData(),subject);
                    } else {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.getTypeEnumByCode(exerciseModeType), result.getData());
                    }
                    // Tells listeners which chapter and section now have an exercise in progress,
                    // with its mode and id, before this screen closes.
                    EventBus.getDefault().post(new YdTK2UpdateExerciseStatus(chapterId, sectionId, YdTk2ExerciseTypeEnum.getTypeEnumByCode(exerciseModeType), result.getData()));
                    finish();
                } else {
                    YDToastUtil.showStringToast(mCtx, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                super.onHandleError(t);
            }
        });
    }


    /**
     * Sends the selected type ids as a JSON array to the count endpoint and, on a code of 1,
     * refreshes the pool labels with the returned totals.
     */
    private void UpdateNumber() {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        JsonArray jsonArray = new JsonArray();
        // Each selected index is turned back into its template id, in the order the types were
        // selected.
        for (String selectPosition : selectedTypeList) {
            jsonArray.add(qsTypeTemplatesBeanList.get(Integer.parseInt(selectPosition)).getId());
        }
        jsonObject.add("customTypeIds", jsonArray);
        String url = String.format("question/v1/question/front/chapterpoint/findChapterDoQsCount/%d/%d/%d", categoryId, subjectId, chapterId)+
                "?schoolId="+ Setting.getInstance().getSchoolId();
        // As in initData, the section id becomes an extra path segment only when positive, and it
        // is placed before the query string.
        if(sectionId>0){
            url=String.format("question/v1/question/front/chapterpoint/findChapterDoQsCount/%d/%d/%d", categoryId, subjectId, chapterId)+
                     "/"+sectionId+"?schoolId="+ Setting.getInstance().getSchoolId();
        }
        netTikuManager.postApiDataNoCache(url, jsonArray).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<YdTk2OptionConfigCategoryCountBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<YdTk2OptionConfigCategoryCountBean>>() {
                });
                if (result.getCode() == 1) {
                    YdTk2OptionConfigCategoryCountBean countBean = result.getData();
                    updateTopicCategory(countBean.getTotalQsNum(), countBean.getNotDoneQsNum(), countBean.getWrongQsNum());
                } else {
                    YDToastUtil.showStringToast(mCtx, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                super.onHandleError(t);
            }
        });

    }


    /**
     * Shows the empty or error view for the request result; its retry callback hides the view and
     * runs initData again.
     */
    private void updateNullView(RequestType requestType) {
        emptyView.showView(requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                emptyView.setVisibility(View.GONE);
                initData();
            }
        });
    }

    /**
     * After a login, the three lists are cleared before the reload, so the stored indexes,
     * templates and buttons are rebuilt together and stay aligned; initTopicType also clears the
     * flow layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            qsTypeTemplatesBeanList.clear();
            selectedTypeList.clear();
            superButtons.clear();
            initData();
        }
        isRefresh=false;
    }

    /**
     * Delivered on the main thread; it only flags the reload, which runs in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterLoginEvent event) {
        isRefresh=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selected question types, held as string indexes into qsTypeTemplatesBeanList and
     * superButtons, in the order they were selected.
     */
    List<String> selectedTypeList = new ArrayList<>();
    /**
     * Templates with a non-empty type name, in the order their buttons were added.
     */
    List<YdTk2OptionBean.QsTypeTemplatesBean> qsTypeTemplatesBeanList = new ArrayList<>();
    List<SuperButton> superButtons = new ArrayList<>();
    /**
     * Latest chapter detail; the count buttons read canDoNum from it on each click.
     */
    private YdTk2OptionBean ydTk2OptionBean;
    /**
     * Selected pool, from 1 to 3; set by initSelected and by onCategoryViewClick.
     */
    int selectionCategory;
    /**
     * Question count to request; set by initSelected and by onNumberViewClick.
     */
    int selectionNumber;

    /**
     * Visual states for option buttons; TYPE_UNABLE is forced for any disabled button.
     */
    protected enum StateTypeEnum {
        TYPE_UNABLE, TYPE_NORMAL, TYPE_SELECTED
    }

}
