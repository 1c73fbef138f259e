/*
 * Lets the user top up their balance in one of two ways: by typing a whole amount and going on to
 * the payment screen, or by entering a recharge card code in a dialog that sends it to the server.
 * The submit button stays disabled until the input has text, and a leading zero is cleared as it
 * is typed. A card recharge shows a blocking progress dialog. On success it shows a confirmation
 * that announces a course state change and then closes the screen.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.dialog.CardExchangeDialog;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MoneyRechargeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    /**
     * The card code dialog, either found again after recreation or made new in onCreate; toCard
     * shows it, and the request's completion dismisses it.
     */
    private CardExchangeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_recharge);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Starts disabled with the disabled colour; onTextChanged switches both once text is
        // typed.
        CommonUtil.setGradientDrawable(submit, R.color.unenable_blue);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its natural
        // size first, or the back icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        submit.setEnabled(false);
        title.setText(R.string.money_recharge);

        // A dialog restored with the recreated screen gets this screen's listener again.
        mDialog = (CardExchangeDialog) getSupportFragmentManager().findFragmentByTag("cardExchangeDialog");
        if (mDialog == null) {
            mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_MONEY);
        }
        mDialog.setOnExchangeListener(new CardExchangeDialog.OnExchangeListener() {
            @Override
            public void exchange(String cardId) {
                rechargeChargeCard(cardId);
            }
        });

        // A first character of "0" empties the field, so "0" or "05" never stays; the cleared text
        // fires onTextChanged again, which disables submit.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("0")) input.setText("");
            }
        });
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnTextChanged(R.id.input)
    public void onTextChanged(CharSequence s) {
        // Called by the binding on every input change; both the enabled flag and the button's look
        // follow whether the text is empty.
        boolean enable = !StringUtils.isEmpty(s);
        submit.setSelected(enable);
        submit.setEnabled(enable);
        submit.setBackgroundResource(enable ? R.drawable.blue_button_style : R.drawable.blue_unenable_button_style);
        CommonUtil.setGradientDrawable(submit, enable ? R.color.blue : R.color.unenable_blue);
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    //充值
    @OnClick(R.id.btn_submit)
    void toCharge() {
        // The whole text must parse as an int: "200" sends key_cost 200 to the payment screen,
        // while a value beyond int range throws, is printed, and nothing opens.
        String money = input.getText().toString();
        int cost;
        try {
            cost = Integer.parseInt(money);
            Intent intent = new Intent(this, PayNewActivity.class);
            intent.putExtra("key_cost", cost);
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //转向充值卡
    @OnClick(R.id.card)
    void toCard() {
        // A second tap in quick succession is ignored, so the dialog is not shown twice.
        if (AntiShakeUtils.isDoubleClick()) return;
        mDialog.show(getSupportFragmentManager());
    }

    private void rechargeChargeCard(String cardId) {
        // The progress dialog cannot be cancelled, so it blocks the screen until the request
        // completes.
        QaProgressDialog pd = new QaProgressDialog(this, "提交中");
        pd.setCancelable(false);
        pd.show();
        // The request body holds the basic fields plus the saved token, the user id as a number
        // and the card code.
        JsonObject data = BasicBean.newInstance(YunApplation.context);
        data.addProperty("token", Setting.getInstance().getToken());
        data.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
        data.addProperty("code", cardId);
        NetManager.getApiData("recharge/chargeCard", data, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                        });
                        // Flag 0 means success, and its data is the credited amount, which
                        // finishExchange shows; any other flag shows the server's message.
                        if (result != null && result.getFlag() == 0) {
                            Double data = (Double) result.getData();
                            finishExchange(data);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        pd.dismiss();
                        mDialog.dismiss();
                    }
                });
    }

    private void finishExchange(Double data) {
        // The amount is formatted to two decimals, so 50.0 shows as "50.00".
        String content = getString(R.string.tips_exchange, new DecimalFormat("0.00").format(data));
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setText("兑换成功", content);
        dialog.setRightBtnText(getString(R.string.i_know));
        dialog.setCanBackCancel(false);
        // The only button closes the dialog, posts CourseStateChangeEvent so listeners can
        // refresh, and ends this screen; the back key cannot dismiss the dialog.
        dialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
            }
        });
        dialog.show();
    }
}
