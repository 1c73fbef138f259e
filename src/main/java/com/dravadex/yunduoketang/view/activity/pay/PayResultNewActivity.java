/*
 * Shows the outcome of a payment as an icon and message chosen from the integer result code in the
 * intent extras, then decides where to go when the user leaves. The toolbar back button and the
 * system back press both go through toNextPage. Success posts a course-state change event and
 * finishes. Failure or expiry posts a PayStep1FinishEvent, opens the order list route unless the
 * order flag extra is true, and finishes.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultNewActivity extends BaseActivity {
    public static String KEY_RESULT = "KEY_RESULT";
    public static String FLAG = "FLAG";
    public static String KEY_ISFROMORDER = "KEY_isFromOrder";

    /**
     * Result codes read from the KEY_RESULT extra. A value other than these three matches no case
     * in appPayResult or toNextPage.
     */
    public static final int PAY_RESULT_SUCESS = 1000;
    public static final int PAY_RESULT_FAIL = 1001;
    public static final int PAY_RESULT_OUTTIME = 1002;

    /**
     * Starts as failure and is replaced in onCreate, where a missing extra also yields failure.
     */
    int payResult = PAY_RESULT_FAIL;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_pay_reuslt_desc)
    TextView tv_pay_reuslt_desc;
    @BindView(R.id.tv_pay_reuslt)
    TextView tv_pay_reuslt;
    @BindView(R.id.img_pay_result)
    ImageView img_pay_result;

    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back})
    public void viewClick(View view) {
        if (view.getId() == com.teldadex.app_inteaching2018323.R.id.toolbar_back) {
            toNextPage();
        }
    }

    private void toNextPage() {
        switch (payResult) {
            case PAY_RESULT_SUCESS:
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            case PAY_RESULT_FAIL:
            case PAY_RESULT_OUTTIME:
                // When the KEY_isFromOrder extra was true, the order list route is skipped and
                // only the event is posted.
                if (!isFromOrder) {
                    ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
                }
                EventBus.getDefault().post(new PayStep1FinishEvent());
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        toNextPage();
    }

    private Bundle bd;
    boolean isFromOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_new);
        ButterKnife.bind(this);

        Drawable drawableBack = CommonUtil.getDrawable(R.mipmap.fanhui);
        // The drawable is tinted with the navigation title colour and given bounds of its minimum
        // size. Bounds are needed because setCompoundDrawables draws with the bounds already set
        // rather than measuring the drawable.
        drawableBack = DrawableUtils.tintDrawable(drawableBack,ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawableBack.setBounds(0, 0, drawableBack.getMinimumWidth(), drawableBack.getMinimumHeight());
        mBack.setCompoundDrawables(drawableBack, null, null, null);

        TextViewUtils.setText(title, R.string.pay_title);

        bd = getIntent().getExtras();
        // Missing extras fall back to failure and false, so a launch without extras shows the
        // failure state.
        payResult = BundleUtil.getIntFormBundle(bd, KEY_RESULT, PAY_RESULT_FAIL);
        isFromOrder = BundleUtil.getBooleanFormBundle(bd, KEY_ISFROMORDER, false);

        appPayResult();
    }

    private void appPayResult() {
        switch (payResult) {
            case PAY_RESULT_SUCESS:
                img_pay_result.setImageResource(R.mipmap.pay_result_sucess_icon);
                // Sets the message for success ("payment succeeded"). The failure and expiry cases
                // below set "payment failed" and "order has expired".
                tv_pay_reuslt.setText("支付成功");
                break;
            case PAY_RESULT_FAIL:
                img_pay_result.setImageResource(R.mipmap.pay_result_fail_icon);
                tv_pay_reuslt.setText("支付失败");
                break;
            // Expiry reuses the failure icon but also sets a description line urging the user to
            // order again. Success and failure leave the description as the layout has it.
            case PAY_RESULT_OUTTIME:
                img_pay_result.setImageResource(R.mipmap.pay_result_fail_icon);
                tv_pay_reuslt.setText("订单已失效");
                tv_pay_reuslt_desc.setText("考虑的时间有点久哦，赶快重新下单吧!");
                break;
        }
    }
}
