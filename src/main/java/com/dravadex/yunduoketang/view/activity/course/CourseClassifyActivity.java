/*
 * Loads course subject configuration from the server and lists it as course types. onCreate
 * inflates the layout, binds views, sets the title and creates the adapter, then loadCourseSubject
 * posts a request with the school id and token. A response flagged 0 is stored through
 * CourseManager and converted to CourseTypeBean items. showDatas attaches those items to the
 * RecyclerView with dividers drawn by the adapter itself. Any other flag, or a network error, is
 * reported through noticeError, and the progress dialog is dismissed either after the list is
 * shown or when the request fails.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.CourseTypeActAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

@Deprecated
public class CourseClassifyActivity extends BaseActivity {

    @Inject
    NetManager mNetManager;

    @Inject
    CourseManager mCourseManager;

    @Inject
    DaoSession mDaoSession;

    public DaoSession getMDaoSession(){return  mDaoSession;}

    /**
     * All four bindings are optional: if the layout lacks an id, the field is left null instead of
     * failing at bind time.
     */
    @BindView(R.id.filter_bar)
    @Nullable
    FrameLayout  filterbar;

    @BindView(R.id.course_type_layout)
    @Nullable
    FrameLayout mTypeLayout;

    @BindView(R.id.course_type_list)
    @Nullable
    RecyclerView mCourseTypeList;

    @BindView(R.id.title)
    @Nullable
    TextView title;

    CourseTypeActAdapter mCourseTypeAdapter;
    private Intent mIntent;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        // Must follow setContentView, because the bindings are looked up in the inflated content.
        ButterKnife.bind(this);
        title.setText(R.string.course_type);
        mIntent=getIntent();
        // Created before the request, so the success path always has an adapter to fill.
        mCourseTypeAdapter=new CourseTypeActAdapter(this);
        loadCourseSubject();

    }



    @Override
    protected void createComponent() {
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @OnClick({R.id.toolbar_back})
    void finishAct(){
        finish();
    }

    public void loadCourseSubject() {
        // The request body starts from BasicBean's common fields; the school id and token from the
        // saved Setting are added to it.
        JsonObject body = BasicBean.newInstance(mCtx);
        body.addProperty("schoolId", Setting.getInstance().getSchoolId());
        body.addProperty("token", Setting.getInstance().getToken());
        // NO_CACHE makes every call go to the server rather than return a stored response.
        mNetManager.getApiData("system/queryConfigItem", body, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SubjectResponse subjectResponse = JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                        });
                        // Flag 0 marks success: the data is persisted before it is displayed. For
                        // any other flag, the server's message is shown instead.
                        if (subjectResponse.getFlag() == 0) {
                            mCourseManager.writeData(subjectResponse);
                            noticeDataSuccess(subjectResponse);
                        } else {
                            noticeError(subjectResponse.getMsg());
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // Shows a fixed network-error message and closes the progress dialog,
                        // because showDatas is not reached on this path.
                        noticeError("网络错误");
                        getIProgressDialog().dismiss();

                    }
                });
    }


    private void noticeDataSuccess(SubjectResponse subjectResponse) {
        // Empty responses are skipped, so the list keeps whatever it showed before.
        if(!CheckUtil.isEmpty(subjectResponse))
            {ArrayList<CourseTypeBean> courseTypeBeans=mCourseManager.getTypeData(subjectResponse.getData());
            mCourseTypeAdapter.setData(courseTypeBeans);
        showDatas(mCourseTypeAdapter);}



    }


    public void showDatas(CourseTypeActAdapter courseTypeActAdapter) {
        mCourseTypeList.setAdapter(courseTypeActAdapter);
        mCourseTypeList.setLayoutManager(new LinearLayoutManager(this));
        mCourseTypeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter doubles as paint, visibility and margin provider, so it decides for each row
        // how the divider looks and whether it is drawn.
        mCourseTypeList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paintProvider(courseTypeActAdapter).visibilityProvider(courseTypeActAdapter).marginProvider(courseTypeActAdapter).build());
        // Passes the shared Common.mCourseTypeBean to the adapter's clearCheck before the dialog
        // closes.
        courseTypeActAdapter.clearCheck(Common.mCourseTypeBean);
        getIProgressDialog().dismiss();
    }



    public void finishClassify(CourseTypeBean courseTypeBean){
        if (courseTypeBean!=null)
        {long typeId=courseTypeBean.getId();
            long pid=courseTypeBean.getParentId();

        }


    }

}
