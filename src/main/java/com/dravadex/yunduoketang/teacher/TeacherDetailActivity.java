/*
 * Shows a teacher's detail page. On create it binds the views, injects the routed "id" extra,
 * wires the drag and course-list listeners, then sends two independent network requests. The
 * detail response fills the header views and only then builds the tabbed pager, whose extra tabs
 * depend on counts in that response. The quality-course response feeds the excellent-course list.
 * Dragging the layout fades in the toolbar and, once fully dragged, switches the status-bar font
 * and shows the title.
 */
package com.dravadex.yunduoketang.teacher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.teacher.bean.TeacherBean;
import com.dravadex.yunduoketang.teacher.bean.TeacherCourseBean;
import com.dravadex.yunduoketang.teacher.fragment.TeacherCommentFragment;
import com.dravadex.yunduoketang.teacher.fragment.TeacherCourseFragment;
import com.dravadex.yunduoketang.teacher.fragment.TeacherDscFragment;
import com.dravadex.yunduoketang.teacher.fragment.TeacherTimelineFragment;
import com.dravadex.yunduoketang.teacher.view.DragLayout;
import com.dravadex.yunduoketang.teacher.view.ExcellentCourseView;
import com.dravadex.yunduoketang.teacher.view.ShrinkableText;
import com.dravadex.yunduoketang.teacher.view.SlidingTabView;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 名师详情
 */
@Route(path = "/yd/ftYDFamousTeacherDetailActivity", extras = 65537)
public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.civ_teacher)
    CircleImageView civ_teacher; // 老师头像
    @BindView(R.id.tv_name_teacher)
    TextView tvNameTeacher; // 老师名字

    @BindView(R.id.prb_rating_teacher)
    RatingBar ratingBar;
    @BindView(R.id.tv_stars)
    TextView tvStars; // 老师得星
    @BindView(R.id.tv_desc_teacher)
    TextView tvSubtitleTeacher; // 老师描述

    @BindView(R.id.tv_class_num)
    TextView tvClassNum; // 老师开课数
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum; // 老师学员数

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.cl_teacher_desc)
    ConstraintLayout clTeacherDesc; // 老师头像简单介绍
    @BindView(R.id.slidingtablayout)
    SlidingTabView slidingtablayout; // 分页标题
    @BindView(R.id.viewpager)
    ViewPager viewpager; // 分页内容

    @BindView(R.id.ecv_course)
    ExcellentCourseView excellentCourseView;

    @BindView(R.id.draglayout)
    DragLayout draglayout;
    @BindView(R.id.tv_shrink)
    ShrinkableText shrinkText; // 描述

    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Filled by the router from the "id" extra. It stays 0 when that extra is absent, and both
     * requests then omit teacherId.
     */
    @Autowired(name = "id")
    long id;

    @Override
    protected void initBaseThemeMode() {
        // Resets the bar state, then makes the navigation bar transparent.
        mImmersionBar.reset()
                .navigationBarColorInt(CommonUtil.getColor(R.color.transparent))
                .init();

        // Light status-bar icons at start, matching the drag listener's state while fraction is
        // below 1.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        // Binding must come before setListener and the queries, since they use the bound fields.
        // Injection must come before the queries, so that id is set when the requests are built.
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouterUtils.getARouter().inject(this);

        setListener();

        queryDetail();

        queryQualityCourse();
    }

    private void setListener() {
        draglayout.setDragListener(fraction -> {
            // Toolbar opacity follows the drag fraction, for example 0.5 gives a half-opaque
            // toolbar. The switch happens only at 1 or above: then the status-bar font turns dark
            // and the title appears, and below that the title is hidden but keeps its space.
            toolbar.setAlpha(fraction);
            boolean isSolid = fraction >= 1;
            mImmersionBar.statusBarDarkFont(isSolid).init();
            tv_toolbar_title.setVisibility(isSolid ? View.VISIBLE : View.INVISIBLE);
        });

        // 精品课程更多处理
        excellentCourseView.setOnMoreListener(() -> {
            // Scrolls the page up, then selects tab index 1, which initTabs always fills with the
            // "课程" course tab.
            draglayout.scrolledUp();
            if (CheckUtil.isNotEmpty(slidingtablayout)) {
                slidingtablayout.setCurrentTab(1);
            }
        });

        // 精品课程每行点击进入详情处理
        excellentCourseView.setOnItemClickListener(new ExcellentCourseView.OnItemClickListener() {
            @Override
            public void onItemClick(TeacherCourseBean bean) {
                // Opens the course detail for the clicked course's class type id.
                ModeController.startCourseDetailActivity(mCtx, bean.getClassTypeId());
            }
        });
    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Builds titles and fragments in two parallel lists so each index matches. "介绍" and "课程" are
     * always present. "评价" and "动态" are added only for positive counts, so there are 2 to 4 tabs.
     * For example, 3 comments and 0 trends gives 介绍, 课程, 评价.
     */
    private void initTabs(TeacherBean bean) {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        titleList.add("介绍");
        fragmentList.add(TeacherDscFragment.newInstance(id));

        titleList.add("课程");
        fragmentList.add(TeacherCourseFragment.newInstance(id));

        if (bean.getCountComment() > 0)// 评价数大于0则显示
        {
            titleList.add("评价");
            fragmentList.add(TeacherCommentFragment.newInstance(id, bean.getCountComment()));
        }
        if (bean.getCountTrend() > 0)// 动态数大于0则显示
        {
            titleList.add("动态");
            fragmentList.add(TeacherTimelineFragment.newInstance(id, bean.getCountTrend()));
        }

        String[] titles = titleList.toArray(new String[0]);

        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so the pager keeps every page alive and no tab's
        // fragment is recreated when switching.
        viewpager.setOffscreenPageLimit(titles.length);

        slidingtablayout.setViewPager(viewpager, titles);
        slidingtablayout.setCurrentTab(0);
    }

    private void queryDetail() {
        // Both queries build the same base body plus token; teacherId is added only for a positive
        // id.
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        if (id > 0) {
            object.addProperty("teacherId", id);
        }

        NetManager.getApiDataFirstNet("teacher/queryDetailById", object).subscribe(new ApiSubscriber<TeacherBean>(this) {
            @Override
            protected void onHandleSuccess(TeacherBean teacherBean) {

                // Fills the header and toolbar from the response. The tabs are built last, because
                // their count depends on this bean.
                tvNameTeacher.setText(teacherBean.getName());
                // The format has two spaces after the label, so courseNum 12 shows as "开课  12".
                tvClassNum.setText(String.format("开课  %s", teacherBean.getCourseNum()));
                tvStudentNum.setText(String.format("学员 %s", teacherBean.getStuNum()));
                tvStars.setText(String.valueOf(teacherBean.getTheacherScore()));
                shrinkText.setText(teacherBean.getResume());

                // The same score drives both the star text and the rating bar.
                ratingBar.setRating(teacherBean.getTheacherScore());
                setRatingBarHeight(mCtx, ratingBar, R.mipmap.stars_selected_icon);

                tv_toolbar_title.setText(teacherBean.getName());

                // 加载老师头像
                GlideApp.with(mCtx).load(CommonUtil.getImageUrl(teacherBean.getHeadpicUrl())).error(teacherBean.getDefaultImage()).into(civ_teacher);

                //初始化分页tabs
                initTabs(teacherBean);
            }
        });
    }

    /**
     * Decodes the star icon only to read its pixel height, then gives the rating bar's existing
     * layout params that height. The bar must already have layout params.
     */
    public static void setRatingBarHeight(Context context, RatingBar ratingBar, int resId) { // 动态修改rating bar高度匹配图标高度
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        int height = bitmap.getHeight();
        ViewGroup.LayoutParams linearParams = ratingBar.getLayoutParams();
        linearParams.height = height;
        ratingBar.setLayoutParams(linearParams);
    }

    private void queryQualityCourse() { // 查询精品课程
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        if (id > 0) {
            object.addProperty("teacherId", id);
        }

        // The returned list is passed as-is to the excellent-course view.
        NetManager.getApiDataFirstNet("teacher/queryTeacherQualityCourse", object).subscribe(new ApiSubscriber<List<TeacherCourseBean>>(this) {
            @Override
            protected void onHandleSuccess(List<TeacherCourseBean> teacherCourseBean) {
                excellentCourseView.addNewData(teacherCourseBean);
            }
        });
    }

}
