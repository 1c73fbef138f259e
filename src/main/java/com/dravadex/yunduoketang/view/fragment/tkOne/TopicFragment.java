/*
 * Shows one quiz question inside a bundled HTML page driven over a JS bridge. initView reads the
 * arguments, sets up the webview and calls initTopicInfo. That method reads the question, its
 * options and any parent question from the subject database, adds the user's stored answer, and
 * sends everything to the page as one TEMPLATE JSON message. The host TopicActivity supplies the
 * database sessions and text size, and calls getAnswer to ask the page for the current answer. The
 * page's GETANSWER reply is then saved or checked against the wrong-answer records, depending on
 * mMode. The webview is torn down in release, either in onDestroy or, after a forced commit, once
 * the answer reply arrives.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.view.widget.jsbridge.CallBackFunction;
import com.dravadex.yunduoketang.view.widget.jsbridge.DefaultHandler;

import java.util.List;

public class TopicFragment extends BaseFragment {

    @BindView(R.id.webview)
    BridgeWebView webview;

    /**
     * Stores every value under the key initView reads back; note that isnet is stored under
     * "isNet".
     */
    public static TopicFragment newInstance(int topicId, int mMode, int mChapterMode, int isnet, int exerciseid) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putInt("topic_id", topicId);
        args.putInt("mMode", mMode);
        args.putInt("mChapterMode", mChapterMode);
        args.putInt("isNet", isnet);
        args.putInt("exerciseid", exerciseid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by casting getActivity, so this fragment must be hosted by TopicActivity or initView
     * throws ClassCastException.
     */
    private TopicActivity mTopicActivity;

    int topic_id;// 题目id 服务器存储id
    int exerciseid = 0;// 专项id
    /**
     * Display mode as used by the switch in initTopicInfo: 0 do topic, 1 analysis, 2 error, 3
     * collect.
     */
    int mMode;
    int mChapterMode;
    /**
     * Stays null when the topic is not found, in which case getTopicType returns "".
     */
    TikuTopic tc;
    List<TikuTopicOption> optionList;

    TikuTopic ptc;// 父题目
    int isNet;
    /**
     * When true, onDestroy skips release and the webview is released after the GETANSWER reply
     * instead.
     */
    boolean isForceCommit;// 是否被强制提交

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopicType() {
        if (CheckUtil.isNotEmpty(tc)) return tc.getTopic_type();
        return "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mTopicActivity = (TopicActivity) getActivity();

        // Without arguments every int stays 0, which means topic id 0 in do-topic mode.
        if (CheckUtil.isNotEmpty(getArguments())) {
            Bundle bundle = getArguments();
            topic_id = BundleUtil.getIntFormBundle(bundle, "topic_id");
            mMode = BundleUtil.getIntFormBundle(bundle, "mMode");
            mChapterMode = BundleUtil.getIntFormBundle(bundle, "mChapterMode");
            isNet = BundleUtil.getIntFormBundle(bundle, "isNet");
            exerciseid = BundleUtil.getIntFormBundle(bundle, "exerciseid");
        }

        WebSettings settings = webview.getSettings();
        // Caching is turned off so the asset page is not served from a stale cache.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);// localstorage 需要

        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        settings.setSavePassword(false);
        webview.loadUrl("file:///android_asset/h5/html/tiku/tiku_question.html");
        webview.setVerticalScrollBarEnabled(true);
        //h5调用原生的写法:
        webview.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JsonObject jo = new JsonObject();
                jo.addProperty("flag", 0);
                jo.addProperty("msg", "成功");
                function.onCallBack(jo.getAsJsonObject().toString());
            }
        });

        // Runs last because it needs the parsed arguments and a configured webview to send to.
        initTopicInfo();
    }

    @Override
    protected void setListener() {

    }

    private void initTopicInfo() {

        // If the topic is missing, nothing is sent, tc and optionList stay null, and isForceCommit
        // is not reset.
        TikuTopic topic = SqlUtil.getTikuTopic(mTopicActivity.getGartaroSubjectDaoSession(), topic_id);
        if (CheckUtil.isEmpty(topic)) return;

        tc = topic;
        // Options are matched on the topic's remote id, not on the topic_id argument.
        optionList = mTopicActivity.getGartaroSubjectDaoSession().getTikuTopicOptionDao().queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(tc.getRemote_id())).list();
        TopicType typeByName = TopicType.getTypeByName(tc.getTopic_type());

        JsonObject jsonresult = new JsonObject();
        jsonresult.addProperty("type", "TEMPLATE");
        jsonresult.addProperty("textsize", mTopicActivity.getWebTextSize());// 文字大小
        jsonresult.addProperty("callback", "");
        jsonresult.addProperty("value", typeByName.name());// 题型
        // Example: chapter mode 4 with mMode 0 adds hasAnswerBtn=true, while mMode 1 (analysis)
        // omits the key.
        if (mChapterMode == 4 && mMode != 1) {
            jsonresult.addProperty("hasAnswerBtn", true);
        }

        JsonObject jsondata = new JsonObject();

        JsonObject jsonTopics = new JsonObject();
        jsonTopics.addProperty("topicId", tc.getRemote_id());
        jsonTopics.addProperty("topicName", tc.getTopic_name());
        jsonTopics.addProperty("questions", typeByName.value());
        // A positive parent id means the question hangs off a parent; the parent's name goes to
        // mateCon and mateTitle is sent empty.
        if (tc.getParent_id() > 0) {
            TikuTopic parentTopic = SqlUtil.getTikuTopic(mTopicActivity.getGartaroSubjectDaoSession(), tc.getParent_id());
            if (CheckUtil.isNotEmpty(parentTopic)) {
                ptc = parentTopic;
                TopicType.getTypeByName(ptc.getTopic_type());
                jsonTopics.addProperty("mateTitle", "");
                jsonTopics.addProperty("mateCon", ptc.getTopic_name());

            }
        }

        jsondata.add("topics", jsonTopics);

        JsonArray jsonOptions = new JsonArray();
        for (TikuTopicOption option : optionList) {
            JsonObject joption = new JsonObject();
            joption.addProperty("optionCon", option.getOption_name());
            joption.addProperty("optionNo", option.getOption_no());
            jsonOptions.add(joption);
        }
        jsondata.add("option", jsonOptions);

        JsonArray jsonAnalyse = new JsonArray();
        JsonObject janalyse = new JsonObject();
        String analyse_word = tc.getAnalyse_word();
        // An empty analysis is replaced with placeholder text before it is sent.
        if (CheckUtil.isEmpty(analyse_word)) analyse_word = "暂无解析";
        // Removes line feeds and carriage returns from the analysis text.
        analyse_word = analyse_word.replaceAll("\\n", "");
        analyse_word = analyse_word.replaceAll("\\r", "");
        janalyse.addProperty("analyseWord", analyse_word);
        jsonAnalyse.add(janalyse);
        jsondata.add("analyse", jsonAnalyse);

        // Keeps "dotopic" for any mMode outside 0–3.
        String showType = "dotopic";
        switch (mMode) {
            case 0:
                showType = "dotopic";
                break;
            case 1:
                showType = "analysis";
                break;
            case 2:
                showType = "error";
                break;
            case 3:
                showType = "collect";
                break;
        }
        jsondata.addProperty("showType", showType);

        JsonObject janswer = new JsonObject();
        JsonObject juserAnswer = new JsonObject();
        // Placeholder sent as the answer when no stored answer is found.
        String answerVal = "未答题";
        if (mMode == 2) {
            // Takes the newest record for this remote id and the current user with DelFlag 0, by
            // descending id with limit 1; correctFlag is always sent as 0 in this mode.
            List<TikuUserWrong> userWrongList = mTopicActivity.getDaoSession().getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.TopicId.eq(tc.getRemote_id()), TikuUserWrongDao.Properties.DelFlag.eq(0), TikuUserWrongDao.Properties.UserId.eq((int) Setting.getInstance().getUserId())).orderDesc(TikuUserWrongDao.Properties.Id).limit(1).list();
            answerVal = CheckUtil.isNotEmpty(userWrongList) ? userWrongList.get(0).getUserAnswer() : answerVal;
            juserAnswer.addProperty("answer", answerVal);
            juserAnswer.addProperty("correctFlag", 0);
        } else {
            // Collect mode reads the answer through the collection lookup; every other mode uses
            // the exercise lookup with isNet.
            TikuUserExerciseAnswerNet topicNet;
            if (mMode == 3)//收藏模式
                topicNet = SqlUtil.getUserExerciseAnswerByCollect(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance().getUserId());
            else {
                //云朵
                topicNet = SqlUtil.getUserExerciseAnswer(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance().getUserId(),isNet);
            }
            // 如果有用户答案数据
            if (CheckUtil.isNotEmpty(topicNet) && CheckUtil.isNotEmpty(topicNet.getUserAnswer())) {
                answerVal = topicNet.getUserAnswer();
                // In mode 0 only the answer is sent, without correctFlag.
                if (mMode != 0) juserAnswer.addProperty("correctFlag", topicNet.getCorrectFlag());
            }
            juserAnswer.addProperty("answer", answerVal);
        }
        janswer.add("userAnswer", juserAnswer);

        JsonObject jrightAnswer = new JsonObject();
        // The correct answer is included in every mode.
        jrightAnswer.addProperty("answer", tc.getAnswer());// 显示正确答案
        janswer.add("topicAnswer", jrightAnswer);

        jsondata.add("answer", janswer);

        // 显示
        jsonresult.add("data", jsondata);

        String jsonStr = jsonresult.toString();
        Logger.t("---->js").d(jsonStr);
        sendMsgToWeb(jsonStr);

        // Reached only after a template was sent; it clears any pending forced commit.
        isForceCommit = false;
    }

    /**
     * 改变题目文字大小
     */
    public void changeTextSize(int value) {
        // The value is concatenated straight into the JSON text as a number.
        sendMsgToWeb("{\"type\":\"EVENT\",\"callback\":\"TEXTSIZE\",\"value\":" + value + ",\"data\":{}}");
    }

    private void sendMsgToWeb(String jsonStr) {
        // After release the webview is null, so later messages are dropped.
        if (CheckUtil.isEmpty(webview)) return;
        webview.callHandler("androidSendMessage", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String str) {
                WebCallBackBean webCallBackBean = WebCallBackBean.getBeanFromJsonStr(str);
                //目前只需要获取答案类型 callback
                if (CheckUtil.isNotEmpty(webCallBackBean) && "GETANSWER".equalsIgnoreCase(webCallBackBean.getType())) {
                    handleUserAnser(webCallBackBean);
                    // For a forced commit, onDestroy skipped release, so the webview is freed here
                    // once the answer has been handled.
                    if (isForceCommit) release();
                }
            }
        });
    }

    public void getAnswer(boolean isForceCommit) {
        // Only modes 0 and 2 collect answers; other modes return without touching isForceCommit.
        if (mMode != 0 && mMode != 2) return;
        this.isForceCommit = isForceCommit;
        String str = "{\"type\":\"EVENT\",\"callback\":\"GETANSWER\"}";
        sendMsgToWeb(str);
    }

    public void handleUserAnser(WebCallBackBean bean) {
        // Mode 0 saves the answer. Mode 2 updates the wrong-answer record and passes to the
        // activity whether the answer was correct.
        if (mMode == 0) SqlUtil.saveUserAnswer(mTopicActivity, tc, topic_id, exerciseid, bean, isNet);
        else if(mMode == 2){
            boolean isCorrect = SqlUtil.changeTikuUserWrong(mTopicActivity, mTopicActivity.getDaoSession(), tc, topic_id, exerciseid, bean);
            mTopicActivity.handleWongWithUserAnser(isCorrect);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisit) {
        // Re-sends the activity's current text size each time the fragment becomes visible.
        changeTextSize(mTopicActivity.getWebTextSize());
    }

    @Override
    public void onUserVisible() {
        changeTextSize(mTopicActivity.getWebTextSize());
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped while a forced commit is pending, since the reply callback calls release.
        if (isForceCommit == false) release();
    }

    private void release() {
        if (webview != null) {
            // Detaches the webview from its parent before tearing it down.
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.unregisterHandler("androidReceiveMessage");
            webview.setDefaultHandler(null);

            // Loads a blank page and stops loading, so the question page is unloaded before
            // destroy.
            webview.loadUrl("about:blank");
            webview.stopLoading();
            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();
            // A failing destroy is only printed, and the field is still nulled below.
            try {
                webview.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // Nulling makes a second release a no-op and turns sendMsgToWeb into a no-op.
            webview = null;
        }
    }

}
