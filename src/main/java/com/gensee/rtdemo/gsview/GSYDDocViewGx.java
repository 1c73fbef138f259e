/*
 * Extends the SDK's document view so it can show a shared class document inside the video group.
 * On construction it sets a white background, fits the document to the view's width aligned to the
 * top, and registers a click listener. The m-prefixed methods pass drawing mode, pen type, color,
 * width, undo and redo straight to the inherited calls. initGSDocViewGx hands this view to an
 * RtSdk instance.
 */
package com.gensee.rtdemo.gsview;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.demo.R;
import com.gensee.doc.CtrlMode;
import com.gensee.doc.DrawMode;
import com.gensee.doc.LINE_SIZE;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;
import com.gensee.room.RtSdk;
import com.gensee.view.GSDocViewGx;

public class GSYDDocViewGx extends GSDocViewGx {

    Context context;
    public GSYDDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GSYDDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSYDDocViewGx(Context context) {
        super(context);
        initView(context);
    }

    /***
     * 设置画笔模式
     * @param mode
     */
    public void mSetCtrlMode(CtrlMode mode) {
        setCtrlMode(mode);
    }
    
    /***
     * 设置画笔类型
     * @param mode
     */
    public void mSetAnnoMakeType(DrawMode mode) {
        setAnnoMakeType(mode);
    }
    
    /***
     * 撤消
     */
    public void mUnDo() {
        this.undoStep();
    }
    
    /***
     * 恢复
     */
    public void mReDo() {
        this.redoStep();
    }
    
    /***
     * 设置画笔颜色
     * @param color
     */
    public void mSetPaintColor(int color) {
        setPaintColor(color);
    }
    
    /***
     * 设置画笔粗细
     * @param w
     */
    public void mSetStrokeWidth(LINE_SIZE w) {
        setStrokeWidth(w);
    }
    
    /***
     * 适应不同格式文档
     */
    private void initView(Context context) {
        this.context = context;
        setBackgroundColor(context.getResources().getColor(R.color.white));
        //通用文档宽度适应并且对齐顶部
        showAdaptViewWidthAlignTop();
        //文档点击事件
        setListener();
    }

    protected void setListener() {
        // A single click is consumed and does nothing. A double click calls showSourceScall on the
        // view that was clicked. onEndHDirection returns false, so that event is not consumed
        // here.
        setOnDocViewClickedListener(new OnDocViewEventListener() {
            @Override
            public boolean onSingleClicked(IGSDocView docView) {
                return true;
            }

            @Override
            public boolean onDoubleClicked(IGSDocView docView) {
                docView.showSourceScall();
                return true;
            }

            @Override
            public boolean onEndHDirection(IGSDocView docView, int i, int i1) {
                return false;
            }
        });
    }

    public void initGSDocViewGx(RtSdk sdk) {
        // Must be called with the session's RtSdk; until then this view is only configured locally
        // and is not registered with that SDK instance.
        sdk.setGSDocViewGx(this);
    }
}
