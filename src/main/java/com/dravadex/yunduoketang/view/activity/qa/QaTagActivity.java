/*
 * Builds the picker from up to two server requests. loadClassifies always fills the category list.
 * Unless IsCorP is "1", loadLabelStatus checks whether labels are on and only then calls loadTags.
 * Both lists start hidden and appear only when non-empty data arrives. The flow layouts' select
 * listeners keep one position per list, and confirm turns those positions into a Bundle of int
 * parameters plus display text for the caller.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaClassifiesBean;
import com.dravadex.yunduoketang.net.response.bean.QaTagBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问时选分类和标签，各选一个。IsCorP 为 "1" 时分类按 itemSecondId 提交且没有标签，
 * 否则分类按 classifyId 提交，标签开启时按 biaoSecItemId 提交（与问答筛选相同）。
 * 返回 tagParams（参数名和值）和 tagText（选中的名称）。
 */
public class QaTagActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_classify_title)
    TextView tvClassifyTitle;
    @BindView(R.id.tag_classify)
    TagFlowLayout tagClassify;
    @BindView(R.id.tv_tag_title)
    TextView tvTagTitle;
    @BindView(R.id.tag_label)
    TagFlowLayout tagLabel;

    /**
     * Compared as the string "1"; it is null when the activity starts without the extra, which
     * counts as not "1".
     */
    private String isCorP;
    private List<QaClassifiesBean.DataBean.QcListBean> classifies;
    private List<QaTagBean.DataBean> tags;
    /**
     * -1 means nothing is chosen; otherwise it is an index into classifies, and tagPos likewise
     * indexes tags.
     */
    private int classifyPos = -1;
    private int tagPos = -1;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_tag);
        butterKnifeUnBinder = ButterKnife.bind(this);
        isCorP = getIntent().getStringExtra("IsCorP");
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        // Going back here finishes without setting a result, so QaReplyActivity keeps its earlier
        // tag choice.
        toolbarLeft.setOnClickListener(v -> finish());
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // Both sections stay hidden until their load succeeds, so an empty or failed response
        // leaves that section off screen.
        showClassifies(false);
        showTags(false);
        // Only the first position in the selected set is kept, and deselecting everything resets
        // the position to -1.
        tagClassify.setOnSelectListener(set -> classifyPos = set.isEmpty() ? -1 : set.iterator().next());
        tagLabel.setOnSelectListener(set -> tagPos = set.isEmpty() ? -1 : set.iterator().next());
        loadClassifies();
        // Labels are skipped entirely for IsCorP "1", so tagPos stays -1 and no biaoSecItemId is
        // sent.
        if (!"1".equals(isCorP)) {
            loadLabelStatus();
        }
    }

    private void showClassifies(boolean show) {
        tvClassifyTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tagClassify.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showTags(boolean show) {
        tvTagTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tagLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The category request uses no cache, so each visit fetches fresh data.
     */
    private void loadClassifies() {
        JsonObject object = BasicBean.newInstance(mCtx);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        mNetManager.getApiData("qa/queryQACategory", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        QaClassifiesBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<QaClassifiesBean>() {
                        });
                        // Each level of the response is checked; a null or empty list leaves the
                        // section hidden and classifies null.
                        if (bean != null && bean.getFlag() == 0 && bean.getData() != null
                                && CheckUtil.isNotEmpty(bean.getData().getQcList())) {
                            classifies = bean.getData().getQcList();
                            // The adapter supplies only the text to show, which here is the
                            // category name.
                            tagClassify.setAdapter(new TextTagAdapter<QaClassifiesBean.DataBean.QcListBean>(classifies) {
                                @Override
                                String getName(QaClassifiesBean.DataBean.QcListBean item) {
                                    return item.getClassifyName();
                                }
                            });
                            showClassifies(true);
                        }
                    }
                });
    }

    /**
     * 学校开启了标签（status 为 "1"）才加载标签
     */
    private void loadLabelStatus() {
        JsonObject object = BasicBean.newInstance(mCtx);
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.postApiDataNoCache("qa/getLabelStatus", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getInt throws when flag is missing, which lands in the catch;
                            // optString gives "" for a missing status, and labels are then
                            // skipped.
                            if (jsonObject.getInt("flag") == 0 && "1".equals(jsonObject.optString("status"))) {
                                loadTags();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs only after loadLabelStatus reports labels as on.
     */
    private void loadTags() {
        JsonObject object = BasicBean.newInstance(mCtx);
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiData("qa/searchBiaoqian", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        QaTagBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<QaTagBean>() {
                        });
                        if (bean != null && bean.getFlag() == 0 && CheckUtil.isNotEmpty(bean.getData())) {
                            tags = bean.getData();
                            tagLabel.setAdapter(new TextTagAdapter<QaTagBean.DataBean>(tags) {
                                @Override
                                String getName(QaTagBean.DataBean item) {
                                    // Labels also expose their display text through
                                    // getClassifyName.
                                    return item.getClassifyName();
                                }
                            });
                            showTags(true);
                        }
                    }
                });
    }

    @OnClick(R.id.toolbar_right)
    void confirm() {
        // Parameters are added only for what was picked, so confirming with nothing selected
        // returns an empty Bundle and empty text, and QaReplyActivity then shows its default tag
        // prompt.
        Bundle params = new Bundle();
        StringBuilder text = new StringBuilder();
        if (classifyPos >= 0) {
            // A position can only be selected once the adapter exists, so classifies is already
            // loaded here.
            QaClassifiesBean.DataBean.QcListBean classify = classifies.get(classifyPos);
            if ("1".equals(isCorP)) {
                params.putInt("itemSecondId", classify.getItemId());
            } else {
                params.putInt("classifyId", classify.getId());
            }
            text.append(classify.getClassifyName());
        }
        if (tagPos >= 0) {
            QaTagBean.DataBean tag = tags.get(tagPos);
            params.putInt("biaoSecItemId", tag.getItemId());
            // The two names are joined by two spaces, e.g. category A and label B give "A  B".
            text.append(text.length() > 0 ? "  " : "").append(tag.getClassifyName());
        }
        // QaReplyActivity reads tagParams only when it receives RESULT_OK with data.
        setResult(RESULT_OK, new Intent().putExtra("tagParams", params).putExtra("tagText", text.toString()));
        finish();
    }

    /**
     * 与问答筛选弹窗相同的选中样式
     */
    private abstract class TextTagAdapter<T> extends TagAdapter<T> {
        TextTagAdapter(List<T> datas) {
            super(datas);
        }

        /**
         * Each list supplies only its display text, and the styling below is shared.
         */
        abstract String getName(T item);

        @Override
        public View getView(FlowLayout parent, int position, T item) {
            // Inflated without attaching to parent; the returned view is passed back to the
            // layout.
            TextView textView = (TextView) LayoutInflater.from(mCtx).inflate(R.layout.item_tag_bbs_qa, parent, false);
            // Normal and selected resources are passed for both the background and the text
            // colour.
            textView.setBackground(CommonUtil.newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select));
            textView.setTextColor(CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_four),
                    CommonUtil.getColor(R.color.blue)));
            textView.setText(getName(item));
            return textView;
        }
    }
}
