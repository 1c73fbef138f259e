/*
 * Consumes a string HTTP response from an RxJava stream, unwraps a JSON envelope with flag, msg
 * and data keys, and hands the data to the subclass as type T. The target type is read once in the
 * constructor from the subclass's generic superclass, so instances must come from a subclass that
 * names T, such as an anonymous new ApiSubscriber<Foo>(){}. An optional IProgressDialog is shown
 * on subscribe and dismissed on error or completion. Failures are reported as toasts against the
 * application context.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * http请求数据返回解析 响应码处理等
 */
public abstract class ApiSubscriber<T> implements Observer<Response<String>> {


    private IProgressDialog progressDialog;//无网提示 加载提示等弹框
    private Context appContext = YunApplation.context;
    private Type type;

    public ApiSubscriber(IProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        // getClass() is the runtime subclass; if its direct superclass is not parameterized, the
        // cast in getSuperclassTypeParameter throws ClassCastException here.
        type = getSuperclassTypeParameter(getClass());
    }

    public ApiSubscriber() {
        type = getSuperclassTypeParameter(getClass());
    }


    @Override
    public void onSubscribe(Disposable d) {
        showProgress();
    }

    @Override
    public void onNext(Response<String> response) {
        try {
            String data = response.body();
            if (data != null) {
                JSONObject obj = new JSONObject(data);
                int flag = obj.getInt("flag");
                // msg is read before flag is tested, so a body without msg fails even on success
                // and ends in the parse-error toast.
                String msg = obj.getString("msg");
                if (flag == 0) {// 成功
                    String data2 = obj.getString("data");
                    T t;
                    // When T is String, the data text is passed through without Gson, so a body
                    // whose data is "abc" delivers "abc" as it stands.
                    if (type.toString().equals(String.class.toString())) {
                        t = (T) data2;
                    } else {
                        t = JsonUtil.getGson().fromJson(data2, type);
                    }
                    onHandleSuccess(t);
                } else {// 其他错误
                    // A subclass returns true from onDataFail to take over a non-zero flag and
                    // suppress the default toast of msg.
                    if (onDataFail(flag)){
                        return;
                    }
                    YDToastUtil.showStringToast(appContext, msg);
                }

            } else {
                YDToastUtil.showStringToast(appContext, appContext.getString(R.string.network_data_error));
            }
        } catch (Exception e) {// 数据解析错误
            e.printStackTrace();
            Logger.d("数据解析错误：" + e.getMessage());
            YDToastUtil.showStringToast(appContext, "数据解析错误");
        }

    }


    @Override
    public void onError(Throwable e) {
        dismissProgress();
        YDToastUtil.showToast(appContext, R.string.network_error);
        Logger.d("网络错误：" + e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    private void dismissProgress() {
        try {
            if (progressDialog != null) {
                Dialog dialog = progressDialog.getIProgressDialog();
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
            e.printStackTrace();
        }
    }

    private void showProgress() {
        if (null == progressDialog) {
            return;
        }
        Dialog dialog = progressDialog.getIProgressDialog();
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private Type getSuperclassTypeParameter(Class<?> subclass) {
        ParameterizedType parameterized = (ParameterizedType) subclass.getGenericSuperclass();
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    protected abstract void onHandleSuccess(T t);

    /**
     * 返回值不正确的处理
     */
    protected boolean onDataFail(int flag) {
        return false;
    }
}
