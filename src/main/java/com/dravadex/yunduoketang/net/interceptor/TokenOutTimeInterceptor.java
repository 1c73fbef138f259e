/*
 * Inspects the response to each non-green request and resends the call when a token has expired.
 * For URLs under the configured environment, a 403 triggers a blocking question-bank token refresh
 * through NetManager and a retry through NetTikuManager's blocking helpers. For other URLs, a POST
 * response carrying the expired-token flag triggers a user-token refresh, and the body is resent
 * with the new token through NetManager. Responses that are not retried are checked for invalid or
 * banned token flags, which open the app's exit dialog.
 */
package com.dravadex.yunduoketang.net.interceptor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetMessageUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/****
 * token失效后重新获取
 */
public class TokenOutTimeInterceptor extends BaseInterceptor {
    public static final String TAG = "OKGo";


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request always goes out first, and the decision to retry is made from its response.
        Response originalResponse = chain.proceed(request);

        if (!isGreen(request)) {
            Response response = originalResponse;
            // Reads the body through getResponseData, so it stays readable when the original
            // response is returned.
            String json = getResponseData(originalResponse);
            // Only URLs under the environment prefix that answer HTTP 403 take the question-bank
            // refresh path.
            if (request.url().toString().startsWith(Setting.getInstance().getEnvironment())
                    && originalResponse.code() == 403) {
                Logger.t(TAG).i("token超时 重新请求");
                // When the refresh reports failure, the 403 response is returned unchanged.
                if (!NetManager.getSyncTikuToken()) {
                    logger("新题库", request.url().toString(), null, json);
                    return response;
                }
                // The retry is rebuilt by NetTikuManager, so it carries whatever headers Setting
                // holds after the refresh. Methods other than GET and POST skip both branches and
                // return the original 403.
                if (request.method().equalsIgnoreCase("get")) {
                    logger("新题库", request.url().toString(), null, json);
                    response = NetTikuManager.getDataAgain(request.url().toString());

                } else if (request.method().equalsIgnoreCase("post")) {
                    Map<String, String> params = new HashMap<>();
                    String bodyData;
                    // Copies a form body field by field, using the encoded names and values, and
                    // resends it as params with onJson set to true.
                    if (request.body() instanceof FormBody) {
                        if (((FormBody) request.body()).size() > 0) {
                            for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                                params.put(((FormBody) request.body()).encodedName(i), ((FormBody) request.body()).encodedValue(i));
                            }
                        }
                        logger("新题库", request.url().toString(), JsonUtil.map2Json(params), json);
                        response = NetTikuManager.postDataAgainForJson(request.url().toString(), true, "", params);
                    } else {
                        // Reads any other body as UTF-8 text and resends it as a JSON body with
                        // onJson set to false.
                        RequestBody requestBody = request.body();
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        bodyData = buffer.readUtf8();
                        logger("新题库", request.url().toString(), bodyData, json);
                        response = NetTikuManager.postDataAgainForJson(request.url().toString(), false, bodyData, params);
                    }
                }

            } else {

                // bodyData stays empty for GET requests and for requests with no body.
                String bodyData = "";
                if (request.method().equalsIgnoreCase("get")) {
                    logger(TAG, request.url().toString(), null, json);
                } else {
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        bodyData = buffer.readUtf8();
                    }
                    logger(TAG, request.url().toString(), bodyData, json);
                }
                // Retries only when checkTokenOutTime refreshed the user token. The original body
                // is parsed into a JSON object, its token property is set to the fresh token, and
                // it is resent through NetManager.
                if (checkTokenOutTime(request.method(), json)) {
                    JsonObject jsonObject = JsonUtil.json2Bean(bodyData, new TypeToken<JsonObject>() {
                    });
                    jsonObject.addProperty("token", Setting.getInstance().getToken());
                    response = NetManager.getDataAgain(request.url().toString(), jsonObject);
                } else {
                    // Every response that is not retried here, GET included, is still checked for
                    // invalid or banned tokens.
                    checkTokenValided(json);
                }
            }
            // Returns the retry response when one was made, otherwise the original.
            return response;
        } else {
            return originalResponse;
        }
    }

    /**
     * Empty or unparsable bodies are ignored. FLAG_TOKEN_INVALID opens the exit dialog with 0,
     * FLAG_TOKEN_BAN opens it with 1, and any other flag does nothing.
     */
    private void checkTokenValided(String json) {

        if (CheckUtil.isNotEmpty(json)) {
            BaseGartaroApi baseGartaroApi = null;
            try {
                baseGartaroApi = JsonUtil.json2Bean(json, new TypeToken<BaseGartaroApi>() {
                });
            } catch (Exception e) {

            }
            if (CheckUtil.isEmpty(baseGartaroApi))
                return;

            if (baseGartaroApi.getFlag() == NetMessageUtil.FLAG_TOKEN_INVALID) {
                YunApplation.showExitDialog(0);

            }else if (baseGartaroApi.getFlag() == NetMessageUtil.FLAG_TOKEN_BAN){
                YunApplation.showExitDialog(1);
            }
        }

    }


    /**
     * Returns true only when the method is POST, the body parses with FLAG_TOKEN_OUTTIME, and the
     * blocking user-token call answers flag 0. Any exception, whether from parsing or the network,
     * yields false, so the caller falls back to the validity check.
     */
    private boolean checkTokenOutTime(String method, String responseData) {
        try {
            if (!"POST".equalsIgnoreCase(method))
                return false;
            if (CheckUtil.isNotEmpty(responseData)) {
                try {
                    BaseGartaroApi baseGartaroApi = null;
                    try {
                        baseGartaroApi = JsonUtil.json2Bean(responseData, new TypeToken<BaseGartaroApi>() {
                        });
                    } catch (Exception e) {

                    }
                    if (CheckUtil.isEmpty(baseGartaroApi))
                        return false;


                    // user token expired, fetch a new one synchronously
                    if (baseGartaroApi.getFlag() == NetMessageUtil.FLAG_TOKEN_OUTTIME) {
                        Response response = NetManager.getSyncUserToken();
                        GartaroApiResult<String> gartaroApiResult = JsonUtil.json2Bean(response.body().string(), new TypeToken<GartaroApiResult<String>>() {
                        });
                        // The token is stored before returning true, so the resend in intercept
                        // reads the new value from Setting.
                        if (gartaroApiResult.getFlag() == 0) {
                            Setting.getInstance().setToken(gartaroApiResult.getData());
                            return true;
                        } else {
                            return false;
                        }

                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes one log entry under the given tag: the URL, the parameters only when non-empty, and
     * the response text.
     */
    private void logger(String tag, String url, String param, String res) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n请求接口地址:").append(url);
        if (!TextUtils.isEmpty(param)) {
            sb.append("\n请求参数:").append(param);
        }
        sb.append("\n返回数据: ").append(res).append("\n\r\n");
        Logger.t(tag).i(sb.toString());
    }
}
