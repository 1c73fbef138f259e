/*
 * Shows a full-screen popup where the user picks one of four fixed reasons for cancelling a booked
 * lesson, or types a free-text reason under the last option. It then hands the lesson id and the
 * reason to a CancelMeetHourClickListener. selectPosition is the one piece of selection state.
 * Item clicks and focusing the text box set it, the adapter reads it to draw the selected icon,
 * the confirm button reads it to build the reason, and every dismissal resets it to -1. Open the
 * popup through showPopupWindow(long, String) so that lessonId and the shown name are set first.
 */
package com.dravadex.yunduoketang.view.popup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CancelMeetHourPopup extends BasePopupWindow {

    /**
     * Index into strs of the chosen reason. A value of -1 means nothing is chosen, and the confirm
     * button rejects that with a toast.
     */
    int selectPosition = -1;
    RecyclerView mRecyclerView;
    List<String> strs = new ArrayList<>();
    CancelAdapter mAdapter;
    TextView tv_yd_name;
    EditText et_yu_yy;
    ImageView closeIV;
    Activity mContext;
    CancelMeetHourClickListener cancelViewClickListener;
    LinearLayout popupLayout;

    /**
     * Set only by showPopupWindow(long, String). It stays 0 until that method is first called and
     * keeps its last value between showings.
     */
    long lessonId;

    public CancelMeetHourPopup(Activity mContext, CancelMeetHourClickListener cancelViewClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.cancelViewClickListener = cancelViewClickListener;
        initView();
    }

    private void initView() {
        setPopupWindowFullScreen(true);
        et_yu_yy = (EditText) findViewById(R.id.et_yu_yy);

        findViewById(R.id.img_yu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The same id is cast to the reason RecyclerView further down, so this listener sits on
        // the list view itself.
        findViewById(R.id.swipe_target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        findViewById(R.id.login_enter_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check keeps -1 from reaching getItem below.
                if (selectPosition < 0) {
                    YDToastUtil.showStringToast(mContext, "取消约课原因不能为空");
                    return;
                }
                // A fixed reason passes its label text; choosing index 1, for example, sends
                // strs.get(1).
                String reason = mAdapter.getItem(selectPosition);
                // the last entry ("other") takes the reason typed by the user
                if (selectPosition == 3) {
                    reason = StringUtils.getEditTextText(et_yu_yy);
                }
                // The popup is not dismissed here; the listener receives the id and reason while
                // the popup stays as it is.
                if (CheckUtil.isNotEmpty(cancelViewClickListener)) {
                    cancelViewClickListener.onCancelMeetHourClickListener(lessonId, reason);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal, whether from the close icon, the list view or elsewhere, clears
                // the selection and the typed text, so the next showing starts blank.
                restore();
            }
        });


        et_yu_yy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus matters here. Tapping into the box selects the last reason
                // even if its row was never tapped, and the list redraws to move the tick.
                if (b) {
                    selectPosition = 3;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        tv_yd_name = (TextView) findViewById(R.id.tv_yd_name);


        // This order fixes the indices used elsewhere. The typed-text option must stay at index 3
        // to match the checks on selectPosition.
        strs.add("电脑/网络问题");
        strs.add("临时紧急情况");
        strs.add("时间安排冲突");
        strs.add("其他");
        mAdapter = new CancelAdapter(strs);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The whole list is redrawn, not just two rows, because the previously selected row is not
        // tracked.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                adapter.notifyDataSetChanged();

                if (selectPosition == 3) {
                    et_yu_yy.setVisibility(View.VISIBLE);
                } else {
                    // Leaving the last option discards any typed text and focus, so a later
                    // confirm sends only the fixed label.
                    et_yu_yy.setVisibility(View.GONE);
                    et_yu_yy.setText("");
                    et_yu_yy.clearFocus();
                }

            }
        });
    }

    private void restore() {
        selectPosition = -1;
        mAdapter.notifyDataSetChanged();
        if (et_yu_yy != null) {
            et_yu_yy.setVisibility(View.GONE);
            et_yu_yy.setText("");
            et_yu_yy.clearFocus();
        }
    }


    /**
     * lessonId is stored before showing so the confirm button reports the lesson this popup was
     * opened for. If the popup is already showing, the id and name still update, but it is not
     * shown a second time.
     */
    public void showPopupWindow(long lessonId, String ydName) {
        this.lessonId = lessonId;
        TextViewUtils.setText(tv_yd_name, ydName);
        showPopupWindow();
    }

    @Override
    public void showPopupWindow() {
        // Repeat calls while the popup is visible do nothing.
        if (!isShowing())
            super.showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cancle_meethour);
    }


    private class CancelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CancelAdapter(@Nullable List<String> data) {
            super(R.layout.item_cancel_meet_hour, data);

        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageView imgIcon = (ImageView) holder.getView(R.id.img_yd_icon);
            TextView typeName = holder.getView(R.id.tv_yd_item_desc);
            TextViewUtils.setText(typeName, item);

            // Compares the row's layout position with selectPosition, so only the chosen row shows
            // the blue-tinted selected icon and every other row shows the unselected one. When
            // selectPosition is -1, no row matches.
            int curpostion = holder.getLayoutPosition();
            if (selectPosition == curpostion) {
                imgIcon.setImageDrawable(DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.selected),
                        ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));

            } else {
                imgIcon.setImageResource(R.mipmap.unselected);
            }
        }
    }

    public interface CancelMeetHourClickListener {
        /**
         * 取消约课
         */
        void onCancelMeetHourClickListener(long lessonId, String reason);

    }

}
