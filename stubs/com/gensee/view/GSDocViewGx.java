// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: an empty View; no document is ever opened, so nothing is drawn.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gensee.doc.CtrlMode;
import com.gensee.doc.DrawMode;
import com.gensee.doc.LINE_SIZE;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

public class GSDocViewGx extends android.view.SurfaceView implements IGSDocView {
    private CtrlMode ctrlMode = CtrlMode.SIGHT;
    private DrawMode drawMode = DrawMode.PEN;
    private int paintColor;
    private LINE_SIZE strokeWidth = LINE_SIZE.M;
    private OnDocViewEventListener listener;

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCtrlMode(CtrlMode mode) {
        ctrlMode = mode;
    }

    public void setAnnoMakeType(DrawMode mode) {
        drawMode = mode;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setStrokeWidth(LINE_SIZE size) {
        strokeWidth = size;
    }

    /** Undoes the last annotation step; there are none without a document. */
    public void undoStep() {
    }

    public void redoStep() {
    }

    public void showAdaptViewWidthAlignTop() {
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSourceScall() {
    }
}
