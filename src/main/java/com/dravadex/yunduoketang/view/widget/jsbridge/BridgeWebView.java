/*
 * Runs a two-way JSON message channel between native code and the loaded page. After each page
 * load, onPageLoaded injects a script that builds the page-side bridge and sends the native
 * messages queued before the first load. Later messages go straight to the page through
 * javascript: URLs. Page messages arrive in JsReceiver, are reposted to the main thread, and are
 * handled in one of two ways: a reply is matched to a stored callback by responseId, and a request
 * is routed by handlerName to a registered handler or, without a name, to the default handler.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与网页双向传消息的 WebView。页面加载完后注入脚本，网页得到 window.WebViewJavascriptBridge：
 * callHandler(name, data, callback) 调原生用 registerHandler 注册的处理，registerHandler(name, fn)
 * 供原生 callHandler 调用，init(fn) 设置网页一侧的默认处理。消息是 JSON：handlerName、data、
 * callbackId，回复用 responseId、responseData。
 */
public class BridgeWebView extends WebView {

    private static final String JS_INTERFACE = "AndroidJsBridge";
    /**
     * The script returns early if the bridge object already exists, so injecting it again on the
     * same page keeps the page's registrations. It ends by dispatching
     * WebViewJavascriptBridgeReady with the bridge attached.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function post(m){window." + JS_INTERFACE + ".send(JSON.stringify(m));}"
            + "function call(name,data,cb){var m={data:data};if(name){m.handlerName=name;}"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){call(name,data,cb);},"
            + "send:function(data,cb){call(null,data,cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var respond=function(){};if(m.callbackId){var cid=m.callbackId;"
            + "respond=function(r){post({responseId:cid,responseData:r});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * Keyed by handlerName. Registering the same name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    /**
     * Native callbacks waiting for a page reply, keyed by callbackId. An entry is removed when its
     * reply arrives.
     */
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    /**
     * Moves page messages off the JavaScript interface thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private BridgeWebViewClient mBridgeClient;
    /**
     * Non-null until the first page load. While it is non-null, outgoing messages wait here
     * instead of going to a page that has no bridge script yet.
     */
    private List<String> mStartupMessages = new ArrayList<>();
    /**
     * Counter for callback ids. Combined with the timestamp, it keeps the ids distinct within this
     * view.
     */
    private long mUniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The script's post function calls window.AndroidJsBridge.send, which lands in
        // JsReceiver.send.
        addJavascriptInterface(new JsReceiver(), JS_INTERFACE);
        mBridgeClient = new BridgeWebViewClient(this);
        // Its onPageFinished calls onPageLoaded, which injects the script and flushes the queue.
        setWebViewClient(mBridgeClient);
    }

    public void setWebViewClientInterface(BridgeWebViewClient.WebViewClientInterface clientInterface) {
        mBridgeClient.setWebViewClientInterface(clientInterface);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, so it cannot clear a name; unregisterHandler does that.
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        mHandlers.remove(handlerName);
    }

    /** 网页发来的消息没有指定处理名时由它处理；null 时不处理。 */
    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** 调用网页一侧注册的处理，callback 收到网页的回复。 */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                // Example: the third callback gets an id of java_cb_3_ followed by the current
                // milliseconds.
                String callbackId = "java_cb_" + (++mUniqueId) + "_" + System.currentTimeMillis();
                mCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            // On a JSON failure nothing is sent.
            return;
        }
        queueMessage(message.toString());
    }

    /** 页面加载完：注入脚本，发出加载前排队的消息。 */
    void onPageLoaded() {
        // Runs on every page finish. The script's early return keeps a second injection from
        // rebuilding the bridge.
        loadUrl("javascript:" + BRIDGE_SCRIPT);
        if (mStartupMessages != null) {
            List<String> messages = mStartupMessages;
            // Set to null before sending, so queueMessage switches to direct sending for good. The
            // queue is flushed only on the first load.
            mStartupMessages = null;
            for (String message : messages) {
                dispatchToJs(message);
            }
        }
    }

    private void queueMessage(String message) {
        if (mStartupMessages != null) {
            mStartupMessages.add(message);
        } else {
            dispatchToJs(message);
        }
    }

    private void dispatchToJs(String message) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message).replace("%", "\\u0025") + ");");
    }

    private void handleMessageFromJs(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // A responseId marks a reply to a native callHandler. An unknown or already-used id is
        // ignored.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = mCallbacks.remove(responseId);
            if (callback != null) {
                // An absent or JSON-null responseData reaches the callback as null. Any other
                // value arrives as a string.
                callback.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        // The responder sends the request's callbackId back as responseId. When the page sent no
        // callbackId, calling the responder does nothing.
        CallBackFunction responder = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                // Goes through the same queue as any native message.
                queueMessage(response.toString());
            }
        };
        String handlerName = message.optString("handlerName", null);
        // A name with no registered handler gets no handling and no reply. Only a message without
        // a name goes to the default handler, and even then only if the default handler is not
        // null.
        BridgeHandler handler = handlerName != null ? mHandlers.get(handlerName) : mDefaultHandler;
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), responder);
        }
    }

    /** 网页通过 window.AndroidJsBridge.send 发来的消息（在 JS 线程），转到主线程处理。 */
    public final class JsReceiver {
        @JavascriptInterface
        public void send(final String json) {
            // Posting to the main looper keeps bridge state and WebView calls on one thread.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromJs(json);
                }
            });
        }
    }
}
