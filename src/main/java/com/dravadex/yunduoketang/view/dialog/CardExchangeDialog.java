/*
 * A bottom-anchored DialogFragment where the user types a coupon or recharge code. ExchangeType
 * picks the title, hint and button text. The submit button is enabled only while the input holds
 * text, and submitting passes the raw text to OnExchangeListener; the dialog stays open until
 * cancel or the caller dismisses it. Build it with newInstance, set the listener, then call
 * show(manager).
 */
package com.dravadex.yunduoketang.view.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

@SuppressLint("ValidFragment")
public class CardExchangeDialog extends DialogFragment implements TextWatcher {

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * The type is kept both in this field and in the arguments, so it is restored even when the
     * fragment is rebuilt through the no-arg constructor.
     */
    ExchangeType type;

    /**
     * A fragment rebuilt through this constructor has a null type until onCreateView reads it back
     * from the arguments.
     */
    public CardExchangeDialog() {
    }

    @SuppressLint("ValidFragment")
    private CardExchangeDialog(ExchangeType type) {
        this.type = type;
    }

    public static CardExchangeDialog newInstance(ExchangeType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        // The private constructor sets the field right away, and the arguments bundle keeps a
        // serialized copy for later recreation.
        CardExchangeDialog fragment = new CardExchangeDialog(type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.dialog_card_excharge, container);
        // The type is only read from the arguments when the constructor has not set it.
        if (type == null && getArguments() != null) {
            type = (ExchangeType) getArguments().getSerializable("type");
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With zero decor padding, MATCH_PARENT and BOTTOM gravity, the sheet spans the full
        // screen width at the bottom edge, and its height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // The fields are null until bind runs, so the listener and initView must come after it.
        ButterKnife.bind(this, root);
        input.addTextChangedListener(this);
        // The keyboard is forced open only if the input actually took focus.
        if (input.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        initView();
        return root;
    }


    private void initView() {
        // The button starts disabled because the input is empty and onTextChanged has not fired
        // yet. For a null type, the layout's own title, hint and button text stay as they are.
        submit.setSelected(false);
        submit.setEnabled(false);
        submit.setEnabled(false);
        submit.setTextColor(CommonUtil.getColor(R.color.unenable_blue));
        if (type == ExchangeType.EXCHANGE_TYPE_COUPON) {
            title.setText("兑换优惠码");
            input.setHint(" 输入优惠码，不区分字母大小写");
            submit.setText("兑换");
        } else if (type == ExchangeType.EXCHANGE_TYPE_MONEY) {
            title.setText("余额充值");
            input.setHint(" 输入充值码，不区分字母大小写");
            submit.setText("提交");
        }
    }

    public void show(FragmentManager manager) {
        show(manager, "cardExchangeDialog");
    }

    @OnClick(R.id.submit)
    void submit() {
        String text = input.getText().toString();
        // Empty input does nothing. Non-empty text goes straight to the listener, so
        // setOnExchangeListener must have been called first.
        if (!TextUtils.isEmpty(text)) {
            listener.exchange(text);
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Typing "a" enables the button, marks it selected and turns it blue. Clearing the field
        // reverts it to disabled with the unenable_blue colour.
        boolean isSelect = !StringUtils.isEmpty(charSequence);
        submit.setSelected(isSelect);
        submit.setEnabled(isSelect);
        submit.setTextColor(CommonUtil.getColor(isSelect ? R.color.blue : R.color.unenable_blue));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * An enum constant, so it can be stored with putSerializable and compared with ==.
     */
    public enum ExchangeType {
    /**
     * 优惠码兑换
     */
    EXCHANGE_TYPE_COUPON("coupon", "优惠券"),
    /**
     * 余额充值
     */
    EXCHANGE_TYPE_MONEY("card", "充值卡");

        ExchangeType(String type, String title) {

        }
    }

    /**
     * Receives the untrimmed input text when submit is pressed.
     */
    public interface OnExchangeListener {
        void exchange(String code);
    }

    private OnExchangeListener listener;

    public void setOnExchangeListener(OnExchangeListener listener) {
        this.listener = listener;
    }

}
