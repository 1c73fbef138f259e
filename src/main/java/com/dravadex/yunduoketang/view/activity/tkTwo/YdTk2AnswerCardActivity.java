/*
 * Screen that shows the answer card widget. onCreate sets the layout, binds yd_tk_answercardview,
 * and then builds the presenter from the injected NetManager and DaoSession. The presenter
 * receives this activity as well. initView needs both @Inject fields to be filled by the injection
 * in createComponent before it runs.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.YdTk2AnswerCardActivityPresenter;
import com.dravadex.yunduoketang.view.widget.tk.YdTkAnswerCardView;

import javax.inject.Inject;

public class YdTk2AnswerCardActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    YdTk2AnswerCardActivityPresenter presenter;
    @BindView(R.id.yd_tk_answercardview)
    YdTkAnswerCardView yd_tk_answercardview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_answer_card);
        // The Unbinder is kept in the inherited butterKnifeUnBinder field instead of being
        // discarded.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }
    public void initView()
    {

        // If this runs before injection, the presenter receives null services.
        presenter = new YdTk2AnswerCardActivityPresenter(mNetManager,mDaoSession,this);

    }



}
