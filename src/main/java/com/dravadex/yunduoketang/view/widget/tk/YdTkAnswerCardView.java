/*
 * The body of the answer-card screen. It puts a close icon on the back button and a fixed title,
 * then fills an outer vertical list with ten placeholder section names. Each outer row holds a
 * five-column grid of twenty numbered cells. The outer adapter's convert builds a new grid manager
 * and inner adapter every time a row is bound. The inner adapter styles each cell from its layout
 * position alone. Both adapters read context and colours through mCtx, so the view must be created
 * by that activity.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2AnswerCardActivity;

import java.util.ArrayList;
import java.util.List;

public class YdTkAnswerCardView extends LinearLayout {
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(com.dravadex.yunduoketang.R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.toolbar_back)
    Button mBack;

    /**
     * Used by both adapters as the context for layout managers and colour lookups.
     */
    YdTk2AnswerCardActivity mCtx;
    DataListAdapter answerAdapter;

    public YdTkAnswerCardView(Context context) {
        this(context, null);
    }

    public YdTkAnswerCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTkAnswerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast runs before inflation, so constructing this view with any other Context type
        // throws ClassCastException and never builds its children.
        mCtx = (YdTk2AnswerCardActivity) context;
        View view = inflate(context, com.dravadex.yunduoketang.R.layout.yd_tk2_view_answer_card, this);
        ButterKnife.bind(this, view);
        Drawable drawable= getResources().getDrawable(com.dravadex.yunduoketang.R.mipmap.guanbi);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable,null,null,null);
        // Converts 3 dp to pixels, truncated by the int cast. At density 2.0 the padding is 6 px,
        // and at density 1.5 it is (int) 4.5 = 4 px.
        float scale = getResources().getDisplayMetrics().density;
        mTitle.setCompoundDrawablePadding((int) (scale * 3));
        mTitle.setText("答题卡1");
        answerAdapter = new DataListAdapter();
        // The outer list scrolls vertically, and each of its rows carries its own nested grid.
        rv_list.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_list.setAdapter(answerAdapter);
        List<String> list = new ArrayList<>();
        // Produces ten entries with suffixes 0 through 9, so the outer list shows ten rows.
        for (int i = 0; i < 10; i++) {
            list.add("题型" + i);
        }
        // setNewData replaces the adapter's whole data list with these ten entries.
        answerAdapter.setNewData(list);
    }


    /**
     * Binds one section row: a title plus a nested grid of numbered answer cells.
     */
    public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DataListAdapter() {
            super(com.dravadex.yunduoketang.R.layout.yd_tk2_item_answer_card_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView answer_title_tv = helper.getView(com.dravadex.yunduoketang.R.id.answer_title_tv);
            RecyclerView answer_card_view = helper.getView(com.dravadex.yunduoketang.R.id.answer_card_view);
            // A span of 5 lays the twenty cells out as four rows of five. A new manager and a new
            // inner adapter are created on every bind instead of being reused from the recycled
            // row.
            answer_card_view.setLayoutManager(new GridLayoutManager(mCtx, 5));
            TextViewUtils.setText(answer_title_tv, item);
            AnswerCardAdapter answerCard = new AnswerCardAdapter(mCtx);
            answer_card_view.setAdapter(answerCard);
            List<String> list = new ArrayList<>();
            // Each section gets twenty cells, labelled by position 0 through 19 in the inner
            // adapter.
            for (int i = 0; i < 20; i++) {
                list.add("题型" + i);
            }
            answerCard.setNewData(list);
        }
    }

    /**
     * Styles one numbered answer cell inside a section grid.
     */
    public class AnswerCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AnswerCardAdapter(YdTk2AnswerCardActivity ctx) {
            super(com.dravadex.yunduoketang.R.layout.yd_tk2_item_answer_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            SuperButton sb_tk_topic = helper.getView(com.dravadex.yunduoketang.R.id.sb_yd_tk2_topic);
            ImageView item_answer_sign = helper.getView(com.dravadex.yunduoketang.R.id.item_answer_sign);
            // The cell's colours, sign image and label come only from its position in the grid.
            int layoutPosition = helper.getLayoutPosition();
            // Position mod 3 picks the style. 0 gives white text on the correct colour. 1 gives
            // white text on the money colour. 2 gives black text on white with a 1-wide gray
            // stroke. For example, position 7 gives 7 % 3 = 1, the second style.
            switch (layoutPosition%3){
                case 0:
                    sb_tk_topic.setTextColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.white));
                    sb_tk_topic.setShapeSolidColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.tk2_correct_color)).setUseShape();
                    break;
                case 1:
                    sb_tk_topic.setTextColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.white));
                    sb_tk_topic.setShapeSolidColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.org_course_datail_tv_money)).setUseShape();
                    break;
                default:
                    sb_tk_topic.setTextColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.black));
                    sb_tk_topic.setShapeSolidColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.white)).setShapeStrokeColor(mCtx.getResources().getColor(com.dravadex.yunduoketang.R.color.gray_six)).setShapeStrokeWidth(1).setUseShape();
                    break;

            }
            // Even positions show the sign image and odd ones hide it, so position 7 hides it.
            // Both branches set visibility, so a recycled cell never keeps its previous state.
            if(layoutPosition%2 == 0){
                item_answer_sign.setVisibility(VISIBLE);
            }else{
                item_answer_sign.setVisibility(GONE);
            }
            // The label is the zero-based position turned into a string, so a grid reads 0 to 19.
            sb_tk_topic.setText(layoutPosition+"");
        }
    }
}
