/*
 * Bottom, full-window dialog that lists six playback rates in a three-column grid and highlights
 * the saved choice. The index of the chosen rate is stored as SPEED, with 2 ("1.0x") when nothing
 * is stored. Tapping a rate stores its index, highlights it, posts a GartaRoPlayUiEvent with the
 * rate minus its "x", stores that text as SPEED_STR and closes. onCreate must run initView before
 * initData and initListener, since both use the adapter it creates, and must fill the beans before
 * setSelectPosition.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.MeetVideoSettingBean;
import com.dravadex.yunduoketang.view.dialog.BasicDialog;
import com.dravadex.yunduoketang.view.event.GartaRoPlayUiEvent;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class MeetDetailVideoSetSpeedDialog extends BasicDialog {
    private RecyclerView ydMdSpeedRecycleView;
    private MeetDetailVideoSpeedDialogAdapter adapter;
    private List<MeetVideoSettingBean> beans = new ArrayList<>();
    private TextView dMdSpeedClose;
    private Context mContext;
    private ImageView ydMdSpeedBlack;
    /**
     * The stored SPEED value is an index into this array, so reordering it changes what saved
     * choices mean.
     */
    private String[] contents = {"0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x"};
    private RelativeLayout videoSpeedDialogParent;

    public MeetDetailVideoSetSpeedDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_detail_set_speed_dialog_view);
        initWindow();
        initView();
        initData();
        initListener();
        // If the stored index is outside 0..5, no rate is highlighted, because setSelectPosition
        // never matches it.
        int speedNum = Setting.getInstance().getIntSp("SPEED", 2);
        setSelectPosition(speedNum);
    }

    @Override
    public void show() {
        // Sets AutoSize's density from a 375 design width on every show, before the window
        // appears.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(getContext().getResources(), 375f);
        super.show();
    }

    private void initView() {
        ydMdSpeedRecycleView = (RecyclerView)findViewById( R.id.yd_md_speed_recycle_view);
        dMdSpeedClose = (TextView) findViewById(R.id.d_md_speed_close);
        ydMdSpeedBlack = (ImageView) findViewById(R.id.yd_md_speed_black);
        videoSpeedDialogParent = (RelativeLayout) findViewById(R.id.video_speed_dialog_parent);
        TextView  ydMdSpeedTitle= (TextView) findViewById(R.id.yd_md_speed_title);
        TextViewUtils.setTextStyle(ydMdSpeedTitle, Typeface.BOLD);
        // The adapter starts empty; initData fills it afterwards.
        adapter = new MeetDetailVideoSpeedDialogAdapter(null);
        ydMdSpeedRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ydMdSpeedRecycleView.setAdapter(adapter);
    }

    private void initListener() {
        // The close text, the back icon and the parent layout each dismiss without changing the
        // speed.
        dMdSpeedClose.setOnClickListener(v -> dismiss());
        ydMdSpeedBlack.setOnClickListener(v -> dismiss());
        videoSpeedDialogParent.setOnClickListener(v -> dismiss());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is saved first, so reopening the dialog highlights this choice even
                // though it is dismissed right after.
                Setting.getInstance().setIntSp("SPEED", position);
                setSelectPosition(position);
                //去掉末尾的x，保留倍速数字
                String speedTvStr = contents[position];
                // Dropping the last character turns "1.25x" into "1.25".
                speedTvStr = speedTvStr.substring(0, speedTvStr.length() - 1);
                //发送播放倍数变化消息
                EventBus.getDefault().post(new GartaRoPlayUiEvent(position,GartaRoVideoUI.ActionDoubleSpeed, speedTvStr));
                //缓存本地对应的文字数字
                Setting.getInstance().setStringSp("SPEED_STR", speedTvStr);
                dismiss();
            }
        });
    }

    private void setSelectPosition(int position) {
        // Only the entry at position is marked as selected and all others are cleared; the same
        // list is then set again so the rows rebind.
        for (int i = 0; i < beans.size(); i++) {
            if (i == position) {
                beans.get(position).setSpeedClick(true);
            } else {
                beans.get(i).setSpeedClick(false);
            }
        }
        adapter.setNewData(beans);
    }

    private void initData() {
        for (int i = 0; i < contents.length; i++) {
            MeetVideoSettingBean bean = new MeetVideoSettingBean();
            bean.setContent(contents[i]);
            bean.setSpeedClick(false);
            beans.add(bean);
        }
        adapter.setNewData(beans);
    }

    private void initWindow() {
        Window window = getWindow();
        // Uses a translucent background, zero decor padding, bottom gravity and MATCH_PARENT in
        // both directions, so the dialog covers the whole window.
        window.setBackgroundDrawableResource(R.color.transparent30);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
