/*
 * Shows the courses or course packages unlocked by a learning code. It reads an int type and a
 * serialized data object from the launching intent, picks the matching adapter and bean class from
 * that type, fills the list, and opens the course or package detail on item click. The notice text
 * names the item kind, using the package label from the first stored SysConfigService row when one
 * exists. Views are bound and members injected in onCreate before init, which needs both.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.LeanCodeCourseListAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.LeanCodeCoursePkgAdapterModeOne;

import java.util.List;

import javax.inject.Inject;

public class LeaningCodeListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.fl_top_view)
    FrameLayout flTopView;
    @BindView(R.id.exam_timer)
    TextView examTimer;
    @BindView(R.id.img_top_delete)
    ImageView imgTopDelete;
    @BindView(R.id.li_top)
    LinearLayout liTop;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBackBtn;
    /**
     * Typed only as BaseQuickAdapter; its concrete class is chosen in init by type.
     */
    public BaseQuickAdapter mListAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_code_list);
        // Keeps the Unbinder in the field inherited from BaseActivity; injection must follow
        // before init, which queries mDaoSession.
        butterKnifeUnBinder = ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        init();
    }

    private void init() {
        List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();
        String keChengBao = "课程包";
        // Falls back to the literal package label when the config table is empty; otherwise only
        // the first row's package name is used.
        if (CheckUtil.isNotEmpty(list)){
            keChengBao = list.get(0).getServiceClassPackageName();
        }
        // A missing extra gives -1, which the checks below treat like any non-zero value: the
        // package adapter and the package bean cast.
        int type = getIntent().getIntExtra("type",-1);
        // For example, type 0 fills the notice with the course label, while type 1 fills it with
        // keChengBao.
        examTimer.setText(String.format(getResources().getString(R.string.lean_code_notice),type == 0 ? "课程" : keChengBao));
        ModeController.queryMainMode();
        // Adapter class, data cast and item cast all branch on the same type, so an intent whose
        // data bean does not match its type fails at the cast.
        mListAdapter = type == 0 ? new LeanCodeCourseListAdapterModeOne() : new LeanCodeCoursePkgAdapterModeOne();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvList.setAdapter(mListAdapter);
        if (type == 0){ // 课程
            CodeCourseBean.DataBean du = (CodeCourseBean.DataBean) getIntent().getSerializableExtra("data");
            mListAdapter.setNewData(du.getArrays());
        }else{ // 课程包
            CodeCoursePkgBean.DataBean du = (CodeCoursePkgBean.DataBean) getIntent().getSerializableExtra("data");
            mListAdapter.setNewData(du.getArrays());
        }
        // position indexes the adapter's current data, so getItem returns an ArraysBean of the
        // class chosen above; its id opens the detail screen.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 0){ // 课程
                CodeCourseBean.DataBean.ArraysBean arraysBean = (CodeCourseBean.DataBean.ArraysBean)adapter.getItem(position);
                ModeController.startCourseDetailActivity(mCtx,arraysBean.getId());
            }else{ // 课程包
                CodeCoursePkgBean.DataBean.ArraysBean arraysBean = (CodeCoursePkgBean.DataBean.ArraysBean)adapter.getItem(position);
                ModeController.startCoursePackageActivity(mCtx,arraysBean.getId());
            }
        });

        Drawable origin = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable drawable = DrawableUtils.tintDrawable(origin, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBackBtn.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(getResources().getString(R.string.learning_code_exchange));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mBackBtn.setOnClickListener(v -> {
            finish();
        });
        // Dismissing the top notice only hides liTop for this screen instance; nothing is stored.
        imgTopDelete.setOnClickListener(v -> {
            liTop.setVisibility(View.GONE);
        });

    }

}
