/*
 * Follows the same flow as ApiSubscriber, but for an envelope keyed code, message and data, where
 * code 1 means success. T is captured from the subclass's parameterized superclass at
 * construction, and data is always parsed with Gson, even when T is String. The optional
 * IProgressDialog is shown on subscribe and dismissed on error or completion, and failures are
 * shown as toasts against the application context.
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
 * http请求数据返回解析 响应码处理等 适用于题库接口
 */
public abstract class ApiTikuSubscriber<T> implements Observer<Response<String>> {


    private IProgressDialog progressDialog;//无网提示 加载提示等弹框
    private Context appContext = YunApplation.context;

    private Type type;

    public ApiTikuSubscriber(IProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        // Construction fails with ClassCastException unless the direct superclass of the runtime
        // class names T, as in an anonymous new ApiTikuSubscriber<Foo>(){}.
        type = getSuperclassTypeParameter(getClass());
    }

    public ApiTikuSubscriber() {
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
                int code = obj.getInt("code");
                String message = obj.getString("message");
                // Only code 1 counts as success; a body with code 0 takes the error branch and
                // shows message.
                if (code == 1) {// 成功
                    String data2 = obj.getString("data");
                    // data is read as text and handed to Gson; a body whose data does not match T
                    // throws and ends in the parse-error toast.
                    T t = JsonUtil.getGson().fromJson(data2, type);
                    onHandleSuccess(t);
                } else {// 其他错误
                    // Returning true from onDataFail lets a subclass handle the non-success code
                    // itself and skips the toast.
                    if (onDataFail(code)) {
                        return;
                    }
                    YDToastUtil.showStringToast(appContext, message);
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
        YDToastUtil.showToast(appContext, R.string.network_error);
        Logger.d("网络错误：" + e.getMessage());
        dismissProgress();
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

    /**
     * Canonicalizes the first type argument so Gson gets a Type that compares and hashes
     * consistently, including nested generics such as List<Foo>.
     */
    private Type getSuperclassTypeParameter(Class<?> subclass) {
        ParameterizedType parameterized = (ParameterizedType) subclass.getGenericSuperclass();
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    protected abstract void onHandleSuccess(T t);

    /**
     * 返回值不正确的处理
     */
    protected boolean onDataFail(int code) {
        return false;
    }
}
