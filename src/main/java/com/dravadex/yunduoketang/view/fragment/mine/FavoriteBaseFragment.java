/*
 * Shared state for the favorites screens that list courses and course packages: a normal or delete
 * mode, a select-all flag and the next page number. Subclasses implement select-all, the
 * cancel-or-act step and deletion, and report to the host through CallBack, tagging each call with
 * their Mode.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import com.dravadex.yunduoketang.view.activity.mine.FavoriteActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

/**
 * 课程和课程包的基类
 */

public abstract class FavoriteBaseFragment extends BaseFragment{
    public static final int NORMAL=0,DELETE=1;//普通模式,删除模式
    public static final int PAGE_SIZE = 12;
    //标记删除或者普通模式
    public int mStatus=NORMAL;
    //标记是否需要全选当前页
    public boolean checkAllStatus=false;
    //页数
    public int mNextRequestPage = 1;

    public enum Mode{
        MODE_COURSE,MODE_COURSE_PACKAGE
    }
    Mode mode;
    public FavoriteActivity activity;
    CallBack callBack;

    public int getStatus() {
        return mStatus;
    }

    /**
     * Returns to normal mode and switches select-all off.
     */
    public void initState(){
        mStatus=NORMAL;
        checkAllStatus=false;
    }

    //公共方法，回调出去
    public interface CallBack{
        void checkAllCallBack(Mode mode,boolean b);
        void delectCallBack(Mode mode);
        void optionCallBack(Mode mode,int status,boolean b);
    }

    //全选
    abstract public void choseAll();

    //取消或操作的逻辑
    abstract public void option();

    //删除
    abstract public void deleteAll();

}
