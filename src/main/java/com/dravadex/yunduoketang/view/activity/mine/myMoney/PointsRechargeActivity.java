/*
 * Lets the user enter an amount of points, shows the matching price in yuan, and opens the payment
 * screen with that amount. onCreate binds views first, then injects the route's ratio, labels the
 * screen with the integral name, and shows the ratio line before computing an initial price. After
 * that, each edit of the input flows through onTextChanged, which toggles the submit button and
 * recomputes the price shown in RMB.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;

import java.text.DecimalFormat;
import java.util.Locale;

@Route(path = "/yd/PointsRechargeActivity")
public class PointsRechargeActivity extends BaseActivity {
  @BindView(R.id.title) TextView title;
  @BindView(R.id.ration) TextView ration;
  @BindView(R.id.input) EditText input;
  @BindView(R.id.RMB) TextView RMB;
  @BindView(R.id.btn_submit) Button submit;
  @BindView(R.id.tv_points_buy) TextView buy;
  @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back) Button mBack;
  /**
   * Yuan per single point; it is filled by ARouter injection from the extra "ration", and it
   * multiplies the typed amount.
   */
  @Autowired(name = "ration") public double mRatio;

  private String mIntegralName;
  /**
   * Two fixed decimals, for example 5 becomes "5.00".
   */
  DecimalFormat df = new DecimalFormat("0.00");

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_points_recharge);
    butterKnifeUnBinder = ButterKnife.bind(this);
    // Must come before setRation and calculate, since both read mRatio.
    ARouter.getInstance().inject(this);

    // The input starts empty, so submit starts disabled with the pale colour until onTextChanged
    // sees text.
    submit.setEnabled(false);
    CommonUtil.setGradientDrawable(submit, R.color.unenable_blue);

    Drawable backDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
        ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
    backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
    mBack.setCompoundDrawables(backDrawable, null, null, null);

    mIntegralName = CommonUtil.getIntegralName();
    title.setText(String.format("%s充值", mIntegralName));
    input.setHint(String.format(" 输入%s数量", mIntegralName));
    buy.setText(String.format("购买%s", mIntegralName));

    // Needs mIntegralName, so it runs after that field is set.
    setRation();

    // Sets the first price text; with empty input the parse fails and it shows 0.00.
    calculate(input.getText());
  }

  private void setRation() {
    // With mRatio 0.1 this gives "0.10", which ends the second, blue span of the ratio line.
    String money = new DecimalFormat("0.00").format(mRatio);
    SpanUtils spanUtils = new SpanUtils().append(String.format("当前%s兑换人民币的比率为", mIntegralName))
        .setFontSize(YDAutoSizeUtils.sp2px(12))
        .setForegroundColor(CommonUtil.getColor(R.color.gray_FF93999f))
        .append(String.format(Locale.CHINA, "1%1$s=%2$s元", mIntegralName, money))
        .setForegroundColor(CommonUtil.getColor(R.color.blue))
        .setFontSize(YDAutoSizeUtils.sp2px(12));
    ration.setText(spanUtils.create());
  }

  @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back) void back() {
    finish();
  }

  @OnClick(R.id.btn_submit) void submit() {
    // The typed text is read as a whole number of points and handed to PayNewActivity under
    // "key_integralnum".
    int integralNum = Integer.parseInt(input.getText().toString());
    Intent intent = new Intent(this, PayNewActivity.class);
    intent.putExtra("key_integralnum", integralNum);
    startActivity(intent);
  }

  @OnTextChanged(R.id.input) public void onTextChanged(
      CharSequence s) {
    // Any non-empty text enables submit, whether or not it parses as a number.
    boolean selected = !StringUtils.isEmpty(s);
    submit.setSelected(selected);
    submit.setEnabled(selected);
    submit.setBackgroundResource(
        selected ? R.drawable.blue_button_style : R.drawable.blue_unenable_button_style);
    // The gradient colour is set after the background resource, so it ends up as the visible fill.
    CommonUtil.setGradientDrawable(submit, selected ? R.color.blue : R.color.unenable_blue);
    calculate(s);
  }

  private void calculate(CharSequence s) {
    // Stays 0 when the text does not parse, such as empty text, so the label then shows 0.00.
    double price = 0;
    try {
      price = Double.parseDouble(s.toString());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    // For example, input "50" with mRatio 0.1 gives 5.0, shown as "人民币5.00".
    double money = price * mRatio;
    String formatPrice = df.format(money);

    RMB.setText(String.format(Locale.CHINA, "人民币%1$s", formatPrice));
  }
}
