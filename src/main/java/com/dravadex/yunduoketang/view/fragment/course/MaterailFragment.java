/*
 * Shows the course materials for one class type in a vertical list. newInstance stores the class
 * type id in the arguments. When the fragment first becomes visible and prepared,
 * onFirstUserVisible reads the id back and calls queryMaterialData, which posts it with the user,
 * token and school values to course/getClassResource. A successful reply is parsed into
 * MaterialBean items and passed to setMaterialViewData, which either fills a new adapter or swaps
 * the list for an empty hint. The host captured in onAttach supplies the network manager for the
 * adapter, and the scroll hooks let an enclosing container query and drive the list.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MaterialAdapter;
import com.dravadex.yunduoketang.view.bean.MaterialBean;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * Description: 课程资料列表
 */
public class MaterailFragment extends ScrollBaseFragment {

    /**
     * Argument key under which newInstance stores the class type id and onFirstUserVisible reads
     * it back.
     */
    private static final String	TYPE_ID	= "classTypeId";

    @BindView(com.dravadex.yunduoketang.R.id.recycler) RecyclerView      recyclerView;
    @BindView(R.id.my_course_empty) EmptyHintView empty;
    MeetCourseDetailBaseActivity meetCourseDetailBaseActivity;

    public MaterailFragment() {
    }

    public static MaterailFragment newInstance(long typeId) {
        MaterailFragment fragment = new MaterailFragment();
        Bundle           bundle   = new Bundle();
        bundle.putLong(TYPE_ID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MeetCourseDetailBaseActivity or this cast throws ClassCastException;
        // the reference later supplies the network manager for MaterialAdapter.
        meetCourseDetailBaseActivity = (MeetCourseDetailBaseActivity) activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_materail);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    protected void setListener() {
    }


    public void queryMaterialData(long twoItemId) {
        // Nothing is requested when the host is not a BaseActivity, because the progress
        // subscriber is built on that activity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            JsonObject   params   = BasicBean.newInstance(YunApplation.context);
            params.addProperty("classTypeId", twoItemId);
            long userid = Setting.getInstance().getUserId();
            // A user id of -1 is left out of the request rather than sent.
            if (userid != -1) {
                params.addProperty("userId", userid);
            }
            params.addProperty("token", Setting.getInstance().getToken());
            params.addProperty("schoolId", Setting.getInstance().getSchoolId());
            NetManager.getApiDataFirstNet("course/getClassResource", params).subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                @Override
                protected void onHandleSuccess(Response<String> result) {
                    GartaroApiListResult<MaterialBean> data = JsonUtil.json2Bean(result
                            .body(), new TypeToken<GartaroApiListResult<MaterialBean>>() {
                    });
                    // Flag 0 marks success; any other flag shows the server message, and a null
                    // parse result is dropped with no feedback.
                    if (null != data && data.getFlag() == 0) {
                        List<MaterialBean> beanList = data.getData();
                        setMaterialViewData(beanList, activity);
                    } else if (null != data) {
                        noticeError(data.getMsg());
                    }
                }
            });

        }

    }


    public void setMaterialViewData(List<MaterialBean> data, BaseActivity activity) {
        // Nested scrolling is turned off; scrolling is driven from outside through
        // canScrollVertically and onFlingOver. Each call builds a new adapter, replacing any
        // previous list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MaterialAdapter adapter = new MaterialAdapter(meetCourseDetailBaseActivity.getMNetManager(), activity);
        recyclerView.setAdapter(adapter);
        // With no items the hint reads 暂无资料 and the list is hidden; otherwise the hint is hidden
        // and the items go into the new adapter.
        if (CheckUtil.isEmpty(data)) {
            empty.setVisibility(View.VISIBLE);
            empty.setHintContent("暂无资料");
            recyclerView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(data);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isPrepared) {
        // The query runs only once the view is prepared, since its result is written into the
        // bound views.
        if (isPrepared) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                queryMaterialData(BundleUtil.getLongFormBundle(bundle,TYPE_ID));
            }
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the list is bound, so an outer container treats it as unable to
        // scroll.
        return null != recyclerView && recyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (null != recyclerView) {
            // Scrolls the list by the remaining fling distance y, in pixels.
            recyclerView.smoothScrollBy(0, y);
        }
    }
}
