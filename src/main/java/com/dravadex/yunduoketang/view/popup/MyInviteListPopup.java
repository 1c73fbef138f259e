/*
 * Presents three invite-list type options in a full-screen popup. A tap reports the chosen index
 * and its string resource to MyInviteListActivity.changeType, then closes the popup. selectPostion
 * remembers the last choice, and showPopupWindow recolours the three labels from it before
 * showing, so the highlight changes only on the next opening.
 */
package com.dravadex.yunduoketang.view.popup;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteListActivity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MyInviteListPopup extends BasePopupWindow {

    TextView mCollect;

    TextView mWrong;

    TextView mHistory;

    MyInviteListActivity mActivity;
    /**
     * Holds the three labels in index order 0, 1, 2, matching the indices that the click handlers
     * pass to changeClick.
     */
    List<TextView> tvList = new ArrayList<>();

    Resources res;

    public MyInviteListPopup(MyInviteListActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        initView();


        // Assigned after initView; that order works because res is read only in showPopupWindow.
        res = mActivity.getResources();
    }

    private void initView() {
        setPopupWindowFullScreen(true);
        mCollect = (TextView) findViewById(R.id.subject_dialog_collect);
        mWrong = (TextView) findViewById(R.id.subject_dialog_wrong);
        mHistory = (TextView) findViewById(R.id.subject_dialog_history);
        tvList.add(mCollect);
        tvList.add(mWrong);
        tvList.add(mHistory);
        fillData();

    }


    /**
     * Defaults to 0, so the first option is highlighted on the first showing.
     */
    int selectPostion;

    @Override
    public void showPopupWindow() {
        // highlight the currently selected option
        for (int i = 0; i < tvList.size(); i++) {
            // With selectPostion 2, for example, only the third label gets money_grey and the
            // other two get gray_one.
            if (i == selectPostion) {
                tvList.get(i).setTextColor(res.getColor(R.color.money_grey));
            } else {
                tvList.get(i).setTextColor(res.getColor(R.color.gray_one));
            }
        }
        if (!isShowing())
            super.showPopupWindow();
    }


    private void fillData() {
        mCollect.setText(R.string.invite_list_name);
        mWrong.setText(R.string.invite_list_my_name);
        mHistory.setText(R.string.invite_list_next_name);
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeClick(0, R.string.invite_list_name);


            }
        });

        mWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeClick(1, R.string.invite_list_my_name);
            }
        });

        mHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeClick(2, R.string.invite_list_next_name);
            }
        });
    }

    private void changeClick(int tempSelectPostion, int name) {
        selectPostion = tempSelectPostion;
        // The activity is told about the choice before the popup closes.
        mActivity.changeType(tempSelectPostion, name);
        dismiss();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_myinvitelist_option);
    }
}
