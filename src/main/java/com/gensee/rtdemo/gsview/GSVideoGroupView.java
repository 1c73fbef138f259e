/*
 * Builds the video screen of an interactive live class: a back button, a title, a sound-level bar,
 * a slot for one stream view, and a row of seven toggle buttons. Construction inflates the layout,
 * binds its views in ViewHolder and shows the hint overlay. A countdown timer hides that overlay
 * again unless a tap on the stream area toggles it first. setChildView mounts the stream view and
 * only then wires every click handler, each of which reports to the VideoGroupViewListener. The
 * context is cast to Activity to read the requested orientation, so this view must be created with
 * an Activity context.
 */
package com.gensee.rtdemo.gsview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gensee.demo.R;
import com.gensee.utils.CheckUtil;

import dev.xesam.android.toolbox.timer.CountDownTimer;

/***
 * 互动直播中的视频布局及功能交互类
 */

public class GSVideoGroupView extends FrameLayout {

    /**
     * Milliseconds the hint overlay stays up after being shown, 10,000 here.
     */
    private static final int HINT_SHOW_TIME = 10 * 1000;
    private static final int MSG_HIDE_HINT_SPACE = 100;
    ViewHolder viewHolder;
    VideoGroupViewListener listener;
    /**
     * 流对象：需要可配置，demo只写文档流和视频流的两种情况
     */
    View saveView;
    //弹幕聊天打开关闭
    boolean isCheck1;
    //视频打开关闭
    boolean isCheck2;

    Context context;

    /**
     * As a field initializer, this runs before the constructor body calls initView, so the timer
     * already exists when showHintSpace starts it during construction.
     */
    CountDownTimer countDownTimer = new CountDownTimer(HINT_SHOW_TIME, MSG_HIDE_HINT_SPACE) {
        @Override
        public void onFinish() {
            hideHintSpace();
            super.onFinish();
        }
    };

    public VideoGroupViewListener getListener() {
        return listener;
    }

    /***
     * 各种点击的交互事件
     */
    public interface VideoGroupViewListener{
        void goBack(View view);
        void goCloseVideo();
        /**
         * itemClick is 0 to 6 for the seven toggle buttons, in layout order; open is the new
         * toggle state for 0 and 1 and always true for the rest.
         */
        void openClick(int itemClick, boolean open);
    }

    public void setListener(VideoGroupViewListener listener) {
        this.listener = listener;
    }

    public GSVideoGroupView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GSVideoGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSVideoGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /***
     * 设置流视图的层级，避免被遮挡
     */
    public void setZOrder() {
        if (CheckUtil.isNotEmpty(saveView)) {
            //文档视图需提升Z轴层级，避免被遮挡
            if (saveView instanceof GSYDVideoView){

            }else if (saveView instanceof GSYDDocViewGx){
                ((GSYDDocViewGx) saveView).setZOrderOnTop(true);
                ((GSYDDocViewGx) saveView).setZOrderMediaOverlay(true);
            }
        }

        // Portrait always hides the action bar. Any other orientation shows it only while the hint
        // overlay is visible, so the two never get out of step.
        if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            viewHolder.ydLlHorizontalOpen.setVisibility(GONE);
        }else {//现在为横屏状态，显示操作栏
            if (viewHolder.rl_hint.getVisibility() == VISIBLE) {
                viewHolder.ydLlHorizontalOpen.setVisibility(VISIBLE);
            }
        }
    }

    /***
     * 显示音浪
     * @param sound ： 音量
     */
    public void addSpectrum(int sound) {
        // The volume is halved and truncated, with a floor of 5: sound 40 gives 20, while sound 7
        // gives 3.5, truncated to 3 and raised to 5.
        double data = sound;
        data = data/2;//根据需要缩放
        int size = (int) data;
        if (size < 5) {//最少显示5个数
            size = 5;
        }
        viewHolder.sv.addSpectrum(size);//显示音浪
    }

    private void initView(Context context) {
        this.context = context;
       // Passing this as the root attaches the inflated layout to this view, so the returned view
       // is this view and the lookups below search its children.
       View view =  inflate(context, R.layout.view_gs_videogroup, this);
        viewHolder = new ViewHolder(view);
        //显示操作区域并开始计时
        showHintSpace();
    }

    private class ViewHolder {

        Button btn_back;//返回按钮
        TextView tv_course_title;//教程标题
        RelativeLayout rl_hint;//可删除的布局
        LinearLayout li_tele_close;//可删除的布局
        SpectrumView sv;//音浪
        RelativeLayout rl_video;//文档流视频流布局
        View view_click;//用于全屏隐藏界面
        LinearLayout ydLlHorizontalOpen;//操作栏布局
        ImageView yd_item1_open;//弹幕聊天打开关闭
        ImageView yd_item2_open;//视频打开关闭
        ImageView yd_item3_open;//满屏打开关闭
        ImageView yd_item4_open;//赠送礼物的显示和隐藏
        ImageView yd_item5_open;//问答打开关闭
        ImageView yd_item6_open;//表情打开关闭
        ImageView yd_item7_open;//星星打开关闭

        public ViewHolder(View view) {
            btn_back = view.findViewById(R.id.btn_back);
            tv_course_title = view.findViewById(R.id.tv_course_title);
            rl_hint = view.findViewById(R.id.rl_hint);
            li_tele_close = view.findViewById(R.id.li_tele_close);
            sv = view.findViewById(R.id.sv);
            rl_video = view.findViewById(R.id.rl_video);
            view_click = view.findViewById(R.id.view_click);
            ydLlHorizontalOpen = view.findViewById(R.id.yd_ll_horizontal_open);
            yd_item1_open = view.findViewById(R.id.yd_item1_open);
            yd_item2_open = view.findViewById(R.id.yd_item2_open);
            yd_item3_open = view.findViewById(R.id.yd_item3_open);
            yd_item4_open = view.findViewById(R.id.yd_item4_open);
            yd_item5_open = view.findViewById(R.id.yd_item5_open);
            yd_item6_open = view.findViewById(R.id.yd_item6_open);
            yd_item7_open = view.findViewById(R.id.yd_item7_open);
        }
    }

    /***
     * 设置添加流布局
     * @param saveView
     */
    public void setChildView(View saveView) {
        this.saveView = saveView;
        // A view that still has a parent would be rejected by addView, so it is detached first;
        // rl_video is then emptied so it holds only this one stream view.
        ViewGroup parent = (ViewGroup) saveView.getParent();

        if (CheckUtil.isNotEmpty(parent)) {
            parent.removeView(saveView);
        }
        viewHolder.rl_video.removeAllViews();
        viewHolder.rl_video.addView(saveView);

        // No click handler exists until this call, so the buttons do nothing before a stream view
        // is set.
        setListener();
    }

    /***
     * 设置标题
     * @param title
     */
    public void setTitle(String title) {
        viewHolder.tv_course_title.setText(title);
    }

    /***
     * 切换按钮样式
     */
    public void changeBarrageStatus(){
        // The flag flips before the icon is chosen, so the icon always matches the state that is
        // then reported to the listener.
        isCheck1 = !isCheck1;
        if (isCheck1){
            viewHolder.yd_item1_open.setImageResource(R.mipmap.yd_video_item1_unselected);
        }else {
            viewHolder.yd_item1_open.setImageResource(R.mipmap.yd_video_item1_selected);
        }
    }

    public void changeVideoStatus(){
        isCheck2 = !isCheck2;
        if (isCheck2){
            viewHolder.yd_item2_open.setImageResource(R.mipmap.yd_video_item2_selected);
        }else {
            viewHolder.yd_item2_open.setImageResource(R.mipmap.yd_video_item2_unselected);
        }
    }

    /***
     * 计时器的开始和结束（在业务端，需在计时器结束时调用结束方法）
     */
    public void startCountDownView() {
        viewHolder.yd_item4_open.setImageResource(R.mipmap.yd_video_item4_selected);
    }

    public void stopCountDownView(boolean isPause) {
        viewHolder.yd_item4_open.setImageResource(R.mipmap.yd_video_item4_unselected);
    }

    /**
     * 设置点击事件
     */
    protected void setListener() {
        // Tapping the stream area toggles the overlay only for these two stream types; any other
        // view passed to setChildView leaves view_click without a handler.
        if (saveView instanceof GSYDVideoView) {
            viewHolder.view_click.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //显示/隐藏View
                    changeHintSpace();
                }
            });
        }else if (saveView instanceof GSYDDocViewGx){
            viewHolder.view_click.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //显示/隐藏View
                    changeHintSpace();
                }
            });
        }
        //返回
        viewHolder.btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.goBack(view);
                }
            }
        });
        //关闭老师
        viewHolder.li_tele_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.goCloseVideo();
                }
                // Runs whether or not a listener is set, so the close button always disappears
                // after one tap.
                hideTele_close();
            }
        });
        //弹幕聊天打开关闭
        viewHolder.yd_item1_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state only flips when a listener is present, so a tap without a
                // listener leaves the icon and isCheck1 unchanged.
                if (CheckUtil.isNotEmpty(listener)){
                    changeBarrageStatus();
                    listener.openClick(0, isCheck1);
                }
            }
        });
        //视频打开关闭
        viewHolder.yd_item2_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    changeVideoStatus();
                    listener.openClick(1, isCheck2);
                }
            }
        });
        //满屏打开关闭
        viewHolder.yd_item3_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    // Buttons 3 to 7 carry no state of their own and always report true, leaving
                    // the listener to track whether each feature is open.
                    listener.openClick(2, true);
                }
            }
        });
        //赠送礼物的显示和隐藏
        viewHolder.yd_item4_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.openClick(3, true);
                }
            }
        });
        //问答打开关闭
        viewHolder.yd_item5_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.openClick(4, true);
                }
            }
        });
        //表情打开关闭
        viewHolder.yd_item6_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.openClick(5, true);
                }
            }
        });
        viewHolder.yd_item7_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isNotEmpty(listener)){
                    listener.openClick(6, true);
                }
            }
        });
    }

    /*******************监听某些View弹出或隐藏***************/

    /***
     * 显示隐藏黑边
     */
    public void showHintSpace(){
        viewHolder.rl_hint.setVisibility(VISIBLE);
        // Unlike setZOrder, this only checks for exact landscape; every other orientation leaves
        // the action bar as it was.
        if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewHolder.ydLlHorizontalOpen.setVisibility(VISIBLE);
        }
        // Calling start again restarts the full countdown, so the overlay always gets another 10
        // seconds after each show.
        countDownTimer.start();
    }

    public void hideHintSpace(){
        viewHolder.rl_hint.setVisibility(GONE);
        viewHolder.ydLlHorizontalOpen.setVisibility(GONE);
    }

    /***
     * 切换操作区域的显示/隐藏
     */
    public void changeHintSpace(){
        // Cancelling first keeps the old countdown from hiding an overlay that was just shown
        // again. Hiding by hand leaves the timer stopped until the next show.
        countDownTimer.cancel();
        if (viewHolder.rl_hint.getVisibility() == VISIBLE) {
            hideHintSpace();
        }else {
            showHintSpace();
        }
    }

    /***
     * 显示隐藏关闭老师
     */
    public void showTele_close(){
        viewHolder.li_tele_close.setVisibility(VISIBLE);
    }

    public void hideTele_close(){
        viewHolder.li_tele_close.setVisibility(GONE);
    }

}
