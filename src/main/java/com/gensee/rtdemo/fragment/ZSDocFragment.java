/*
 * Hosts a document view container and an annotation toolbar whose image buttons fall into three
 * tag groups: stroke width, paint colour, and drawing tool or action. A click clears the previous
 * selection in its own group, selects the clicked button and passes the choice to the
 * GSYDDocViewGx given through setGsydDocViewGx. setChildView works before or after initView: it
 * either stores the view until initView runs or puts it into the container at once.
 */
package com.gensee.rtdemo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import butterknife.ButterKnife;

import com.gensee.demo.R;
import com.gensee.doc.DrawMode;
import com.gensee.doc.LINE_SIZE;
import com.gensee.rtdemo.gsview.GSYDDocViewGx;
import com.gensee.utils.CheckUtil;

public class ZSDocFragment extends BaseFragment implements View.OnClickListener {


    RelativeLayout rl_doc;
    private LinearLayout ll_toolbar;
    private ImageView tv_action01;
    private ImageView tv_action11;
    private TableLayout tl_line_one;

    /**
     * These hold the last selected button of each tag group, so the next click in that group can
     * clear the old selection.
     */
    View preViewZero;
    View preViewOne;
    View preViewTwo;
    private String TAG_ZERO = "tag_zero";
    private String TAG_ONE = "tag_one";
    private String TAG_TWO = "tag_two";
    private ImageView tv_action21;
    /**
     * Holds a view passed to setChildView while rl_doc was still null, until initView adds it.
     */
    View childView;
    private GSYDDocViewGx gsydDocViewGx;
    /**
     * Eight opaque paint colours. In onClick, tv_action11 applies colors[0] and each following
     * colour button applies the next index, up to tv_action18 with colors[7].
     */
    private int colors[] = {Color.argb(0xFF, 0x00, 0x00, 0x00),
            Color.argb(0xFF, 0xFF, 0x14, 0x31), Color.argb(0xFF, 0x6D, 0xD4, 0x00),
            Color.argb(0xFF, 0xB6, 0x20, 0xE0), Color.argb(0xFF, 0x00, 0x55, 0xFF),
            Color.argb(0xFF, 0xFE, 0xD1, 0x11), Color.argb(0xFF, 0xFA, 0x64, 0x00),
            Color.argb(0xFF, 0x86, 0x53, 0x04)};

    public void setGsydDocViewGx(GSYDDocViewGx gsydDocViewGx) {
        this.gsydDocViewGx = gsydDocViewGx;
    }

    /**
     * Does nothing before initView has found ll_toolbar. Showing the toolbar also resets width,
     * colour and tool to their defaults through setDef.
     */
    public void showColorToolBar(boolean show) {
        if (CheckUtil.isNotEmpty(ll_toolbar)) {
            ll_toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                setDef();
            }
        }
    }

    public static ZSDocFragment newInstance() {
        ZSDocFragment fragment = new ZSDocFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_doc);
        rl_doc = (RelativeLayout) mContentView.findViewById(R.id.rl_doc);
        ll_toolbar = (LinearLayout) mContentView.findViewById(R.id.ll_toolbar);
        tl_line_one = (TableLayout) mContentView.findViewById(R.id.tl_line_one);
        ButterKnife.bind(mContentView);
        // Adds a view that setChildView stored while rl_doc was null, replacing what the layout
        // put in the container.
        if (CheckUtil.isNotEmpty(childView)) {
            rl_doc.removeAllViews();
            rl_doc.addView(childView);
        }

        // Tags group the buttons: TAG_ZERO for the two widths, TAG_ONE for the eight colours and
        // TAG_TWO for the five tools and actions. onClick branches on the tag first and on the id
        // second.
        tv_action01 = (ImageView) mContentView.findViewById(R.id.tv_action01);
        tv_action01.setTag(TAG_ZERO);
        tv_action01.setOnClickListener(this);

        ImageView tv_action02 = (ImageView) mContentView.findViewById(R.id.tv_action02);
        tv_action02.setTag(TAG_ZERO);
        tv_action02.setOnClickListener(this);

        tv_action11 = (ImageView) mContentView.findViewById(R.id.tv_action11);
        tv_action11.setTag(TAG_ONE);
        tv_action11.setOnClickListener(this);

        ImageView tv_action12 = (ImageView) mContentView.findViewById(R.id.tv_action12);
        tv_action12.setTag(TAG_ONE);
        tv_action12.setOnClickListener(this);

        ImageView tv_action13 = (ImageView) mContentView.findViewById(R.id.tv_action13);
        tv_action13.setTag(TAG_ONE);
        tv_action13.setOnClickListener(this);

        ImageView tv_action14 = (ImageView) mContentView.findViewById(R.id.tv_action14);
        tv_action14.setTag(TAG_ONE);
        tv_action14.setOnClickListener(this);

        ImageView tv_action15 = (ImageView) mContentView.findViewById(R.id.tv_action15);
        tv_action15.setTag(TAG_ONE);
        tv_action15.setOnClickListener(this);

        ImageView tv_action16 = (ImageView) mContentView.findViewById(R.id.tv_action16);
        tv_action16.setTag(TAG_ONE);
        tv_action16.setOnClickListener(this);

        ImageView tv_action17 = (ImageView) mContentView.findViewById(R.id.tv_action17);
        tv_action17.setTag(TAG_ONE);
        tv_action17.setOnClickListener(this);

        ImageView tv_action18 = (ImageView) mContentView.findViewById(R.id.tv_action18);
        tv_action18.setTag(TAG_ONE);
        tv_action18.setOnClickListener(this);

        tv_action21 = (ImageView) mContentView.findViewById(R.id.tv_action21);
        tv_action21.setTag(TAG_TWO);
        tv_action21.setOnClickListener(this);

        ImageView tv_action22 = (ImageView) mContentView.findViewById(R.id.tv_action22);
        tv_action22.setTag(TAG_TWO);
        tv_action22.setOnClickListener(this);

        ImageView tv_action23 = (ImageView) mContentView.findViewById(R.id.tv_action23);
        tv_action23.setTag(TAG_TWO);
        tv_action23.setOnClickListener(this);

        ImageView tv_action24 = (ImageView) mContentView.findViewById(R.id.tv_action24);
        tv_action24.setTag(TAG_TWO);
        tv_action24.setOnClickListener(this);

        ImageView tv_action25 = (ImageView) mContentView.findViewById(R.id.tv_action25);
        tv_action25.setTag(TAG_TWO);
        tv_action25.setOnClickListener(this);


    }

    public void setChildView(View childView) {
        // An Android view can have only one parent, so the view is detached from its old parent
        // before it is added here.
        ViewGroup parent = (ViewGroup) childView.getParent();
        if (CheckUtil.isNotEmpty(parent)) {
            parent.removeView(childView);
        }
        // Before initView runs, rl_doc is null, so the view is kept in childView for later.
        // Afterwards it replaces the container's content at once.
        if (CheckUtil.isEmpty(rl_doc)) {
            this.childView = childView;
        } else {
            rl_doc.removeAllViews();
            rl_doc.addView(childView);
        }
    }

    /**
     * A true flag hides the document container and a false flag shows it. Nothing happens before
     * initView.
     */
    public void setRootView(boolean isVISIBLE) {
        if (rl_doc != null) {

            if (isVISIBLE)
                rl_doc.setVisibility(View.GONE);
            else
                rl_doc.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isSshowStatusBar) {

    }

    /**
     * Restores the defaults by clicking the first width button (LINE_SIZE.M), the first colour
     * button (colors[0]) and the pen button. callOnClick routes each through onClick, so each
     * group's selection moves as on a real tap. This needs the buttons from initView and a doc
     * view from setGsydDocViewGx.
     */
    private void setDef() {
        tv_action01.callOnClick();
        tv_action11.callOnClick();
        tv_action21.callOnClick();
        tl_line_one.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Every button registered in initView carries a tag, so getTag is not null here. gsydDocViewGx
     * is used without a check, so setGsydDocViewGx must come before the first click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getTag().equals(TAG_ZERO)) {
            // Selection within a group works like radio buttons: the old button is deselected, the
            // clicked one is selected and then remembered for the next click.
            if (CheckUtil.isNotEmpty(preViewZero)) {
                preViewZero.setSelected(false);
            }
            v.setSelected(true);
            if (id == R.id.tv_action01) {
                gsydDocViewGx.mSetStrokeWidth(LINE_SIZE.M);
            } else if (id == R.id.tv_action02) {
                gsydDocViewGx.mSetStrokeWidth(LINE_SIZE.H);
            }
            preViewZero = v;
        } else if (v.getTag().equals(TAG_ONE)) {
            if (CheckUtil.isNotEmpty(preViewOne)) {
                preViewOne.setSelected(false);
            }
            v.setSelected(true);
            if (id == R.id.tv_action11) {
                gsydDocViewGx.mSetPaintColor(colors[0]);
            } else if (id == R.id.tv_action12) {
                gsydDocViewGx.mSetPaintColor(colors[1]);
            } else if (id == R.id.tv_action13) {
                gsydDocViewGx.mSetPaintColor(colors[2]);
            } else if (id == R.id.tv_action14) {
                gsydDocViewGx.mSetPaintColor(colors[3]);
            } else if (id == R.id.tv_action15) {
                gsydDocViewGx.mSetPaintColor(colors[4]);
            } else if (id == R.id.tv_action16) {
                gsydDocViewGx.mSetPaintColor(colors[5]);
            } else if (id == R.id.tv_action17) {
                gsydDocViewGx.mSetPaintColor(colors[6]);
            } else if (id == R.id.tv_action18) {
                gsydDocViewGx.mSetPaintColor(colors[7]);
            }
            preViewOne = v;
        } else {
            if (CheckUtil.isNotEmpty(preViewTwo)) {
                preViewTwo.setSelected(false);
            }
            v.setSelected(true);
            if (id == R.id.tv_action21) {
                gsydDocViewGx.mSetAnnoMakeType(DrawMode.PEN);
                tl_line_one.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_action22) {
                gsydDocViewGx.mSetAnnoMakeType(DrawMode.ERASE);
                tl_line_one.setVisibility(View.GONE);
            } else if (id == R.id.tv_action23) {
                gsydDocViewGx.mSetAnnoMakeType(DrawMode.ERASE_ALL);
                tl_line_one.setVisibility(View.GONE);
            } else if (id == R.id.tv_action24) {
                gsydDocViewGx.mUnDo();
                tl_line_one.setVisibility(View.GONE);
            } else if (id == R.id.tv_action25) {
                gsydDocViewGx.mReDo();
                tl_line_one.setVisibility(View.GONE);
            }
            preViewTwo = v;
        }
    }
}
