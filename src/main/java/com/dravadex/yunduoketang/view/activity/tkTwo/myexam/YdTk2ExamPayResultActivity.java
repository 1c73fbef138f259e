/*
 * Shows the result of paying for exam grading, either success or failure. startActivity() puts a
 * title and a success flag into the intent. onCreate() binds the views and initView() reads those
 * extras to choose the title, icon, hint text and button label. The detail button then either
 * posts a CourseStateChangeEvent and closes the screen on success, or navigates to the order list
 * route on failure.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class YdTk2ExamPayResultActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.toolbar_bottom)
    View toolbarBottom;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(R.id.yd_tk2_image_pay_status)
    ImageView yd_tk2_image_pay_status;
    @BindView(R.id.yd_tk2_text_pay_status)
    TextView ydTk2TextPayStatus;
    @BindView(R.id.yd_tk2_text_pay_name)
    TextView yd_tk2_text_pay_name;
    @BindView(R.id.yd_tk2_text_pay_setting)
    TextView yd_tk2_text_pay_setting;
    @BindView(R.id.yd_tk2_btn_pay_detail)
    TextView yd_tk2_btn_pay_detail;
    /**
     * Extra key used by both startActivity() and initView().
     */
    private static final String TITLE = "title";
    /**
     * Must equal the literal "isSuccess" written in startActivity(). If the two differ, getBoolean
     * falls back to false and a successful payment shows the failure screen.
     */
    private final String IS_SUCCESS = "isSuccess";
    /**
     * Read once in initView(). onViewClicked() later uses it to pick which action the detail
     * button performs.
     */
    private boolean isSuccess;

    public static void startActivity(Context context, String title, boolean isSuccess) {
        Intent intent = new Intent(context, YdTk2ExamPayResultActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_exam_pay_result_activity);
        // Binding has to happen before initView(), because initView() writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setTextColor(Color.WHITE);
        toolbarBottom.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // This local variable shadows the title view field, which is why the view below is reached
        // through this.title.
        String title = extras.getString(TITLE);
        // A missing flag reads as false, so the failure texts and icon are shown.
        isSuccess = extras.getBoolean(IS_SUCCESS);
        setCompoundDrawablesById(toolbarLeft, R.mipmap.fanhui, R.color.white, LEFT);
        this.title.setText(isSuccess ? "支付成功" : "支付失败");
        ydTk2TextPayStatus.setText(isSuccess ? "支付成功" : "支付失败");
        TextViewUtils.setTextStyle(ydTk2TextPayStatus, Typeface.BOLD);
        yd_tk2_image_pay_status.setImageResource(isSuccess ? R.mipmap.ydtk2_pay_icon_successful : R.mipmap.ydtk2_pay_icon_failure);
        // The name is shown after the fixed "付费批卷：" prefix; a null title is printed as "null".
        yd_tk2_text_pay_name.setText(String.format(Locale.CHINA, "付费批卷：%s", title));
        yd_tk2_text_pay_setting.setText(isSuccess ? "您可到个人中心-我的考试中查看详情" : "您可到个人中心-我的订单中查看未完成的订单，以继续支付");
        yd_tk2_btn_pay_detail.setText(isSuccess ? "查看考试详情" : "查看未完成订单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.toolbar_left, R.id.yd_tk2_btn_pay_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                // The back button only closes this screen.
                finish();
                break;
            case R.id.yd_tk2_btn_pay_detail:
                // On success the event is posted before finish(), so subscribers can refresh
                // course state while this screen closes.
                if (isSuccess) {
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    finish();
                } else {
                    // On failure the screen stays open under the order list it navigates to, so
                    // returning from there comes back here.
                    ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
                }
                break;
        }
    }
}
