/*
 * Hosts a single CourseFragment that fills the window's content area, and handles leaving that
 * screen. onCreate adds the fragment only when none was restored, and onResume exposes the
 * fragment's back control. That control and the hardware back key both post a
 * CourseVisibleMainActivityBottomBarEvent with value 0. The activity also builds its own Dagger
 * subcomponent on demand, injecting the network and database handles first.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.CourseActivityComponent;
import com.dravadex.yunduoketang.view.activity.module.CourseActivityModule;
import com.dravadex.yunduoketang.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path="/yd/CourseActivity",extras= 65537)
public class CourseActivity extends BaseActivity {
    /**
     * Built lazily by createComponent; getComponent returns this cached instance once it is set.
     */
    CourseActivityComponent mCourseActivityComponent;

    @Inject
    NetManager mNetManager;

    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Inject
    DaoSession mDaoSession;

    public DaoSession getMDaoSession(){return  mDaoSession;}

    private CourseFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the fragment manager restores the previous fragment under
        // android.R.id.content, so looking it up first keeps a second copy from being added.
        fragment = (CourseFragment) fragmentManager.findFragmentById(android.R.id.content);
        if (fragment == null) {
            // The tab title comes from the launching intent; getStringExtra yields null when that
            // extra is absent.
            fragment = CourseFragment.newInstance(getIntent().getStringExtra("homeTabTitle"));
            transaction.add(android.R.id.content,fragment).commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, and setOnClickListener replaces the previous listener rather
        // than stacking a new one.
        fragment.getMBack().setVisibility(View.VISIBLE);
        fragment.getMBack().setOnClickListener(v->{
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
            finish();
        });

    }

    /**
     * createComponent runs only while the field is null, so later callers share one subcomponent.
     */
    public CourseActivityComponent getComponent() {
        if (mCourseActivityComponent == null) {

            createComponent();

        }
        return mCourseActivityComponent;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
        mCourseActivityComponent = ((YunApplation)getApplication()).getAppComponent().plus(new CourseActivityModule(this));
    }

    @Override
    public void onBackPressed() {

        // Finishes without posting the bottom-bar event; for the back key, that event is posted in
        // onKeyDown instead.
        finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the event, but every key, back included, is still passed to the
        // superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        }
        return super.onKeyDown(keyCode, event);
    }
}
