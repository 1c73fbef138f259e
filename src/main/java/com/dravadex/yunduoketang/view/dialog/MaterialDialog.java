/*
 * Fetches a lesson's course materials and shows them in a list inside a bottom-anchored dialog.
 * newInstance stores the lesson id and class type id as arguments. onAttach keeps the host
 * activity, and onCreateView inflates the layout, applies the small height and starts the request.
 * getOnlineData adds those ids, the user, the token and the school from Setting to the request
 * body. On a reply with flag 0 and a non-empty list, fillData binds the adapter and, after the
 * first layout pass, resizes the window to the small or large height depending on the content's
 * total height.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MaterialAdapter;
import com.dravadex.yunduoketang.view.bean.MaterialBean;

import java.util.List;

/**
 * 课程资料
 */
public class MaterialDialog extends DialogFragment {

    /**
     * 课时id
     */
    public final static String LESSON_ID = "lessonId";
    /**
     * 班级类型id
     */
    public final static String CLASS_TYPE_ID = "classTypeId";
    private RecyclerView mRecyclerView;
    /**
     * Set in onAttach, so a host that isn't a MeetCourseDetailBaseActivity fails there with
     * ClassCastException; its net manager is passed into every adapter built in fillData.
     */
    MeetCourseDetailBaseActivity meetCourseDetailBaseActivity;

    /**
     * lessonId is parsed with Integer.valueOf, so a null or non-numeric string throws
     * NumberFormatException before the fragment exists.
     */
    public static MaterialDialog newInstance(String lessonId,long classTypeId) {
        MaterialDialog fragment = new MaterialDialog();
        Bundle args = new Bundle();
        args.putInt(LESSON_ID,Integer.valueOf(lessonId));
        args.putLong(CLASS_TYPE_ID, classTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists but has no content view yet at this point, which is when window
        // features such as removing the title can still be requested.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_material, container);
        mRecyclerView = v.findViewById(R.id.recycler);
        v.findViewById(R.id.btn_close).setOnClickListener(vc -> dismiss());
        //设置高度
        setWindowHeight((int) getResources().getDimension(R.dimen.height_dialog_material_small));
        //获取数据
        getOnlineData();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        meetCourseDetailBaseActivity = (MeetCourseDetailBaseActivity) context;
    }

    /**
     * 设置弹窗高度
     */
    private void setWindowHeight(int height) {
        // Needs a live dialog; it is only called from onCreateView and the first layout callback,
        // both of which run after the dialog is created.
        Window window = getDialog().getWindow();
        // 背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // 去掉Dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置Dialog的位置和Size
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        Point outSize = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(outSize);
        // The height comes from a dimension resource read with getDimension, which returns pixels
        // as a float; the callers truncate it to int.
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        //背景变暗程度 0~1
        window.setDimAmount(0.3f);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Returns early while this instance's dialog is visible, so a second call doesn't show the
        // same fragment again.
        if (getDialog() != null && getDialog().isShowing()) {
            return;
        }
        show(fragmentManager, "MaterialDialog");
    }

    /**
     * 获取网络数据
     */
    public void getOnlineData() {
        // Nothing is requested when the host isn't a BaseActivity or when there are no arguments,
        // so the list stays empty and the window keeps its small height.
        if (getActivity() instanceof BaseActivity) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            // getInt and getLong return 0 when a key is missing.
            int lessonId = bundle.getInt(LESSON_ID);
            long classTypeId = bundle.getLong(CLASS_TYPE_ID);
            BaseActivity activity = (BaseActivity) getActivity();
            JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
            jsonObject.addProperty(LESSON_ID, lessonId);
            jsonObject.addProperty(CLASS_TYPE_ID, classTypeId);
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            jsonObject.addProperty("token", Setting.getInstance().getToken());
            jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
            meetCourseDetailBaseActivity.getMNetManager();
            NetManager.getApiDataFirstNet("course/getLessonDataById", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                @Override
                protected void onHandleSuccess(Response<String> data) {
                    GartaroApiListResult<MaterialBean> bean = JsonUtil.json2Bean(data.body(), new TypeToken<GartaroApiListResult<MaterialBean>>() {
                    });
                    // Flag 0 is treated as success. A non-zero flag shows the server message
                    // through the activity, and a null bean (an unparseable body) is ignored
                    // without notice.
                    if (bean != null && bean.getFlag() == 0) {
                        List<MaterialBean> list = bean.getData();
                        if (CheckUtil.isNotEmpty(list)) {
                            fillData(list, activity);
                        }
                    } else if (bean != null) {
                        activity.noticeError(bean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 填充数据
     *
     * @param list
     */
    private void fillData(List<MaterialBean> list, BaseActivity activity) {
        MaterialAdapter adapter = new MaterialAdapter(meetCourseDetailBaseActivity.getMNetManager(), activity);
        adapter.setNewData(list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // The adapter's total height is only known after layout, so the resize waits for the first
        // global layout. The listener then removes itself so the window attributes are set just
        // once, not on every later layout.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setWindowHeight(getMeasureHeight(adapter));
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 获取弹窗需要的高度
     *
     * @return
     */
    private int getMeasureHeight(MaterialAdapter adapter) {
        int heightFull = (int) getResources().getDimension(R.dimen.height_dialog_material_large);
        int heightSmall = (int) getResources().getDimension(R.dimen.height_dialog_material_small);
        int height = (int) getResources().getDimension(R.dimen.height_dialog_material_extra);
        // Returns only one of two heights. For example, with an extra of 60 px, a small height of
        // 400 px and content of 350 px, 410 is more than 400, so the large height is used. With
        // content of 300 px the total is 360, so the small height stays.
        if (height + adapter.getTotalHeight() > heightSmall) {
            return heightFull;
        } else {
            return heightSmall;
        }
    }
}
