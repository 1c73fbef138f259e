/*
 * Shows either the exam answer sheet or a question-type picker, chosen by the KEY_MODE extra, and
 * hands the user's choice back to the launching screen through setResult. The KEY_DATA extra holds
 * JSON for a TreeMap of AnswerCardBean keyed by string. loadAnswerCardData parses it into dataMap
 * and copies its sorted keys into keyList; the adapter that gets built displays that list and
 * looks each bean up in dataMap. Picking a question type returns CODE_RESULT_TO_TOPIC with a
 * position, and the footer button in mode 0 returns CODE_RESULT_TO_SUBMIT. An AutoSubmitTopicEvent
 * also closes the screen, so the activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.AnswerCardAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.AutoSubmitTopicEvent;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lib.homhomlib.design.SlidingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 题卡页面
 */

public class AnswerCardActivity extends BaseActivity {

    public static final int CODE_REQUEST = 100;
    /**
     * Result code sent by toNextPage, with the chosen position under KEY_RESULT_TO_TOPIC.
     */
    public static final int CODE_RESULT_TO_TOPIC = 101;
    /**
     * Result code sent by the footer submit button, which exists only in mode 0.
     */
    public static final int CODE_RESULT_TO_SUBMIT = 102;
    public static final String KEY_MODE = "KEY_mode";
    public static final String KEY_RESULT_TO_TOPIC = "KEY_RESULT_TO_TOPIC";
    public static final String KEY_DATA = "key_data";//answerCardBean传递的key
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(com.dravadex.yunduoketang.R.id.rv_list)
    RecyclerView rv_list;
    DataListAdapter answerAdapter;
    View answer_card_hand_btn;
    /**
     * Parsed from KEY_DATA; as a TreeMap its keys iterate in natural string order, so "10" sorts
     * before "2".
     */
    TreeMap<String, AnswerCardBean> dataMap;
    /**
     * The same list instance backs whichever adapter is built, and loadAnswerCardData refills it
     * in place rather than replacing it.
     */
    List<String> keyList = new ArrayList<>();
    /**
     * A transparent spacer of size 40 built in showAnswerCode and shared by every nested grid of
     * the answer sheet.
     */
    HorizontalDividerItemDecoration itemDecoration;

    @BindView(com.dravadex.yunduoketang.R.id.rv_list_type)
    RecyclerView rv_list_type;
    TypeListAdapter typeListAdapter;

    @BindView(com.dravadex.yunduoketang.R.id.slide1)
    SlidingLayout slide1;
    @BindView(com.dravadex.yunduoketang.R.id.slide2)
    SlidingLayout slide2;

    /**
     * 0、1-答题卡（0 时带交卷按钮）   2、3-选择题型
     */
    int mMode;

    @OnClick(R.id.toolbar_back)
    public void viewClick(View v) {
        // Back only closes the screen and sets no result code here, so the caller gets
        // RESULT_CANCELED unless a result was set earlier.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_answer_card);
        // The unbinder is kept in the base class field butterKnifeUnBinder.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public void initView() {
        EventBus.getDefault().register(this);
        // Tints the close icon with the title colour; setCompoundDrawables draws only within a
        // drawable's bounds, so the next line sets them to its minimum size first.
        Drawable closeDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.guanbi), ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(closeDrawable, null, null, null);
        // Converts 3 dp to pixels, for example density 2.0 gives 6 px of padding.
        mTitle.setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 3));


        // A missing mode defaults to 0, the answer sheet with a submit button.
        mMode = BundleUtil.getIntFormBundle(getIntent().getExtras(), KEY_MODE, 0);
        // The data is parsed before either list is built, because both adapters are constructed
        // over keyList.
        loadAnswerCardData();
        String titleStr = "";
        // Modes 2 and 3 show the type picker and modes 0 and 1 the answer sheet; any other value
        // leaves the title empty and sets up neither list.
        switch (mMode) {
            case 3:
            case 2:
                titleStr = "选择题型";
                showTopicType();
                break;
            case 0:
            case 1:
                titleStr = "答题卡";
                showAnswerCode();
                break;
        }
        mTitle.setText(titleStr);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers this on a background thread; it only closes the screen and sets no result.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventAutoSubmitTopicEvent(AutoSubmitTopicEvent event) {
        finish();
    }

    //显示题型列表
    private void showTopicType() {
        // Each SlidingLayout holds one of the two lists, and only the one for the current mode is
        // shown.
        slide1.setVisibility(View.GONE);
        slide2.setVisibility(View.VISIBLE);
        typeListAdapter = new TypeListAdapter(keyList);
        rv_list_type.setLayoutManager(new GridLayoutManager(this, 2));
        rv_list_type.setAdapter(typeListAdapter);
    }

    private void showAnswerCode() {
        slide1.setVisibility(View.VISIBLE);
        slide2.setVisibility(View.GONE);
        // The spacer is built before the adapter so convert can add it to each nested grid.
        itemDecoration = new HorizontalDividerItemDecoration.Builder(mCtx).size(40).color(Color.TRANSPARENT)
                .build();
        answerAdapter = new DataListAdapter(keyList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(answerAdapter);
        // Only mode 0 gets the footer; mode 1 shows the same sheet without the submit button.
        if (mMode == 0) {
            View view = View.inflate(mCtx, com.dravadex.yunduoketang.R.layout.item_answer_card_foot, null);
            answer_card_hand_btn = view.findViewById(com.dravadex.yunduoketang.R.id.answer_card_hand_btn);
            answerAdapter.addFooterView(view);
            answer_card_hand_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the launching intent itself, with all its original extras, as the
                    // result data.
                    Intent intent = getIntent();
                    setResult(CODE_RESULT_TO_SUBMIT, intent);
                    finish();
                }
            });
        }
    }

    public void loadAnswerCardData() {
        // Needs extras with a KEY_DATA JSON string: a missing bundle throws NullPointerException
        // here, and a missing string makes fromJson return null, so the key loop below throws.
        String str_date = getIntent().getExtras().getString(KEY_DATA);
        dataMap = JsonUtil.getGson().fromJson(str_date,
                new TypeToken<TreeMap<String, AnswerCardBean>>() {
                }.getType());
        // Cleared first so a repeat call does not duplicate keys; the keys are copied in the map's
        // sorted order.
        keyList.clear();
        for (String key : dataMap.keySet()) {
            keyList.add(key);
        }
    }

    public void toNextPage(AnswerCardBean bean) {
        Intent intent = getIntent();
        // Sends only the first position of the chosen group, so that list must not be empty; the
        // element is cast to Serializable to fit putExtra.
        intent.putExtra(KEY_RESULT_TO_TOPIC, (Serializable) bean.getPositionList().get(0));
        setResult(CODE_RESULT_TO_TOPIC, intent);
        finish();
    }

    /**
     * Answer-sheet rows, one per key, each showing the type title above a nested five-column grid
     * of that group's positions.
     */
    public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public DataListAdapter(@Nullable List<String> data) {
            super(com.dravadex.yunduoketang.R.layout.answer_card_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView title = helper.getView(com.dravadex.yunduoketang.R.id.answer_title_tv);
            RecyclerView answer_card_view = helper.getView(com.dravadex.yunduoketang.R.id.answer_card_view);
            // A new layout manager and a new AnswerCardAdapter are attached on every bind, so a
            // recycled row always shows the current key's group.
            answer_card_view.setLayoutManager(new GridLayoutManager(mCtx, 5));
            AnswerCardBean answerCardBean = dataMap.get(item);

            // Recycled rows keep their decorations, so the spacer is added only when the nested
            // grid has none; adding it on every bind would stack the spacing. The bean is flagged
            // only on the bind that adds it.
            if (answer_card_view.getItemDecorationCount() == 0) {
                answerCardBean.setAddDecoration(true);
                answer_card_view.addItemDecoration(itemDecoration);
            }
            TextViewUtils.setText(title, answerCardBean.getTopicType().getDesc());

            // The nested adapter receives this activity, the row's bean and the current mode.
            answer_card_view.setAdapter(new AnswerCardAdapter(AnswerCardActivity.this, answerCardBean, mMode));


        }
    }

    /**
     * Question-type picker cells, one per key, shown in a two-column grid.
     */
    public class TypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeListAdapter(@Nullable List<String> data) {
            super(com.dravadex.yunduoketang.R.layout.item_answer_topic_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_name = helper.getView(com.dravadex.yunduoketang.R.id.tv_name);
            TextView tv_content = helper.getView(com.dravadex.yunduoketang.R.id.tv_content);
            ImageView img_icon = helper.getView(com.dravadex.yunduoketang.R.id.img_icon);
            SuperButton item_bg = helper.getView(com.dravadex.yunduoketang.R.id.item_bg);
            SuperButton item_bg2 = helper.getView(com.dravadex.yunduoketang.R.id.item_bg2);
            AnswerCardBean answerCardBean = dataMap.get(item);
            TopicType topicType = answerCardBean.getTopicType();
            TextViewUtils.setText(tv_name, topicType.getDesc());
            // Shows the group's size, for example five positions give 共5道题.
            TextViewUtils.setText(tv_content, "共" + answerCardBean.getPositionList().size() + "道题");
            StringBuilder statusStr = new StringBuilder();
            // Builds a mipmap name from the literal prefix, the type's value and a state suffix;
            // for value 3 and a selected bean the name is tixing3_active.
            statusStr.append("tixing");
            statusStr.append(topicType.value() + "_");


            // A selected bean shows the second background and the active icon; any other bean
            // shows the first background and the default icon.
            if (answerCardBean.isSelected()) {
                item_bg2.setVisibility(View.VISIBLE);
                item_bg.setVisibility(View.GONE);
                statusStr.append("active");
            } else {
                item_bg2.setVisibility(View.GONE);
                item_bg.setVisibility(View.VISIBLE);
                statusStr.append("default");
            }


            // Looks the icon up by name at run time; getIdentifier returns 0 when no such mipmap
            // exists.
            int id = mCtx.getResources().getIdentifier(statusStr.toString(), "mipmap", mCtx.getPackageName());
            img_icon.setImageResource(id);
            // All three click targets, either background or the whole row, pass the same bean to
            // toNextPage.
            item_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
            item_bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
            helper.getView(com.dravadex.yunduoketang.R.id.li_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
        }
    }
}
