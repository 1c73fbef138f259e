/*
 * Hosts the invite-record list under a title that opens a type picker. onCreate binds views, marks
 * the title with a down arrow, creates the popup, and loads the "all" list through changeType.
 * Each choice in the popup calls changeType again, which renames the title and swaps in a fresh
 * MyInviteListFragment. The DAO session and network manager are filled by dependency injection in
 * createComponent.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.mine.MyInviteListFragment;
import com.dravadex.yunduoketang.view.popup.MyInviteListPopup;

import javax.inject.Inject;

/**
 * 邀请记录：标题是可点的下拉，弹出 MyInviteListPopup 在 全部邀请 / 我邀请的 / 间接邀请 之间切换，
 * 列表由 MyInviteListFragment 按所选的 inviteUserType 加载全部邀请类型的记录。
 */
@Route(path = "/yd/MyInviteListActivity")
public class MyInviteListActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.title)
    TextView mTitle;

    private MyInviteListPopup mPopup;

    /**
     * Public getter for the injected network manager, which is otherwise a package-private field.
     */
    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_list);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle(getString(R.string.invite_list_name));
        // The arrow on the right of the title marks it as tappable.
        setCompoundDrawablesById(mTitle, R.mipmap.arrow_down5, RIGHT);
        mPopup = new MyInviteListPopup(this);
        // Sets the title a second time and puts in the first list, for type 0.
        changeType(0, R.string.invite_list_name);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.title)
    void showTypePopup() {
        mPopup.showPopupWindow();
    }

    /**
     * Called by the popup with the chosen option: 0 all invites, 1 invited by me, 2 indirect.
     * A new list replaces the old one; inviteType 0 keeps every record type.
     */
    public void changeType(int inviteUserType, int name) {
        // name is a string resource id, which setText resolves.
        mTitle.setText(name);
        // commitAllowingStateLoss lets the swap go through even after state was saved, at the risk
        // that the swap is lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.my_invite_list_content, MyInviteListFragment.getInstance(inviteUserType, 0))
                .commitAllowingStateLoss();
    }
}
