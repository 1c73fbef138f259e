/*
 * Base class for the chapter-practice list fragments. getInstance picks a concrete subclass from
 * the theme mode. Each subclass inflates its own layout, takes the DaoSession from its host
 * SubjectPaperTypeBaseActivity, and renders the sections passed to setData through fillData. The
 * shared RecyclerView is bound under the same id in both subclass layouts.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;

public abstract class SubjectChapterBaseFragment extends BaseFragment {
    public DaoSession mDaoSession;
    @BindView(R.id.subject_chapter_list)
    RecyclerView subjectChapterList;
    public SubjectPaperTypeBaseActivity mSubjectPaperTypeOneActivity;
    @Override
    protected void setListener(){}
    /**
     * MODE_TWO yields SubjectChapterTwoFragment, while MODE_ONE and every other value fall through
     * to SubjectChapterOneFragment.
     */
    public static SubjectChapterBaseFragment getInstance(ThemeModeEnum tme){
        SubjectChapterBaseFragment fragment;
        switch (tme){
            case MODE_TWO:
                fragment=new SubjectChapterTwoFragment();
                break;
            case MODE_ONE:
            default:
                fragment=new SubjectChapterOneFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Implementations store the sections and flag and then redraw, so this may be called before or
     * after the view exists.
     */
    public abstract void setData(List<MultiItemEntity> sections, boolean isOpenSection);
    public abstract void fillData();
}
