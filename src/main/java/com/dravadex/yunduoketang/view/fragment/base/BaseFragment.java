/*
 * Provides the shared lifecycle for the app's fragments. onCreateView builds the layout once
 * through the subclass's initView and setListener and reuses it afterwards. onActivityCreated and
 * setUserVisibleHint both feed initPrepare, which fires onFirstUserVisible once the view is ready,
 * while later visibility changes reach onUserVisible and onUserInvisible from both the visibility
 * hint and resume/pause. Each view creation also sets or clears the host window's screenshot
 * protection from stored configuration, and resume/pause report page start and end to
 * MobclickAgent.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Title: BaseFragment
 * @Description: 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements IProgressDialog {

    public final int PAGESIZE = 20;  //分页
    /**
     * 是否准备完成，布局是否加载完成
     */
    public boolean isPrepared;
    /**
     * 第几页数据
     */
    public int currentDataPage = 1;
    public String TAG;   //日志TAG

    /**
     * Set in onAttach; the toast helpers and the progress dialog use it, so they need the fragment
     * to be attached first.
     */
    public Activity context;
    protected View mContentView; // 布局View
    /**
     * Not assigned in this class; onDetach unbinds it only when a subclass has stored one.
     */
    protected Unbinder butterKnifeUnBinder;
    protected int moreSpanCount = 4;
    protected int oneSpanCount = 1;
    /**
     * Name sent with the analytics page start and end calls; it is the concrete subclass's simple
     * name, not BaseFragment.
     */
    String pageTagName = this.getClass().getSimpleName();            //页面TAG
    @BindView(R.id.title)
    protected @Nullable
    TextView mTitle;
    private ProgressDialog mLoadDialog;
    /**
     * isFirstResume lets the first onResume skip onUserVisible; the other three flags route the
     * first visible and first invisible hints to their one-time callbacks.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isFirstUserVisible = true;


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public


    BaseFragment() {
    }


    protected void noticeError(String errorMsg) {
        YDToastUtil.show(errorMsg);
    }

    @Override
    public void onAttach(Activity activity) {
        context = activity;
        this.TAG = getClass().getSimpleName();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateComponent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 获取Fragment页面布局View */
        if (mContentView == null) {
            initView(savedInstanceState);
            setListener();
            // Marks the layout ready so that the initPrepare call from onActivityCreated, which
            // runs after this, delivers onFirstUserVisible.
            isPrepared = true;
        } else {
            // A reused view may still sit in the container of an earlier onCreateView, and Android
            // throws when a view that has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        setIsSecure();
        return mContentView;
    }




    protected void onCreateComponent() {
    }

    /**
     * Only the first stored config row counts: allowcreencap 0 clears FLAG_SECURE so screenshots
     * are allowed, any other value adds it, and an empty table also clears it. The flag is set on
     * the host activity's window, so it covers the whole screen, not just this fragment.
     */
    private void setIsSecure() {
        List<SysConfigService> sysConfigServices = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigServices)) {
            if (sysConfigServices.get(0).getAllowcreencap() == 0) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so no focused view has to be known.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    }

    protected void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }


    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated has already run initPrepare before the first resume, so calling
        // onUserVisible here would duplicate the first-visible callback.
        if (isFirstResume) {
            isFirstResume = false;
            // The first resume reports the page start and returns before onUserVisible.
            MobclickAgent.onPageStart(pageTagName);
            return;
        }

        if (getUserVisibleHint()) {
            onUserVisible();
        }
        MobclickAgent.onPageStart(pageTagName);
   }

    @Override
    public void onPause() {
        super.onPause();
        // Calls onUserInvisible only when the fragment counts as visible, mirroring onResume, and
        // onPageEnd closes the page opened there.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
        MobclickAgent.onPageEnd(pageTagName);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Example in a pager: the first true hint may come before onCreateView while isPrepared is
        // false, so initPrepare only sets the flag; onActivityCreated later finds it true and
        // calls onFirstUserVisible(true). The first false hint goes to onFirstUserInvisible, which
        // is empty by default.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * Whichever call finds isPrepared true delivers the callback, passing true the first time and
     * false afterwards; for example onActivityCreated gives onFirstUserVisible(true), and a later
     * first visible hint gives onFirstUserVisible(false). Synchronized so the check and the flag
     * updates happen as one step.
     */
    public synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible(isFirstUserVisible);
            isFirstUserVisible = false;
        } else {
            isPrepared = true;
        }
    }

    /**
     * 设置 Fragment要显示的布局
     */
    protected void setContentView(int layoutResID) {
        // Inflated with no parent, so layout_ attributes on the root are not applied until a
        // container adds the view.
        mContentView = LayoutInflater.from(context).inflate(layoutResID, null);
    }

    /**
     * {@link View.OnKeyListener} 返回事件拦截
     **/
    private View.OnKeyListener backlistener = (v, keyCode, event) ->
            event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;


    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 给view设置需要的监听
     */
    protected abstract void setListener();

    /**
     * 在界面可见时执行
     */
    public abstract void onUserVisible();

    /**
     * 在界面不可见时执行
     */
    public abstract void onUserInvisible();

    /**
     * 在界面第一次可见时执行
     */
    public abstract void onFirstUserVisible(boolean isFirst);

    public void onFirstUserInvisible() {

    }

    @Override
    public Dialog getIProgressDialog() {
        // Created on the first request and reused afterwards; it is built with context, so the
        // fragment must be attached.
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(context);
        }
        return mLoadDialog;
    }

    public void notice() {
        // Shows nothing until onAttach has set context.
        if (CheckUtil.isNotEmpty(context)) {
            YDToastUtil.showToast(context, R.string.network_data_error);

        }
    }

    public void notice(String msg) {
        if (CheckUtil.isNotEmpty(context)) {
            YDToastUtil.showStringToast(context, msg);
        }
    }

    @Override
    public void onDetach() {
        // The null check lets fragments that never bind views through ButterKnife detach without
        // error.
        if(butterKnifeUnBinder!= null){
            butterKnifeUnBinder.unbind();
        }
        super.onDetach();
        // Every detach unregisters this fragment from the default EventBus and releases
        // ProtocolManager, after the superclass call.
        EventBus.getDefault().unregister(this);
        ProtocolManager.release();
    }

}
