/*
 * Shows a placeholder over a page for three states (no data, no search result, network error) and
 * stays hidden until one of them is requested. The showView overloads pick the state from the data
 * and a RequestType. On failure they store the given listener before calling showNetErr, which
 * shows a retry button only when a listener is set. A retry click checks connectivity first and,
 * if offline, shows an error notice instead of calling the listener.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.List;

public class YdTk2NullView extends FrameLayout {
    private TextView emptyViewText;
    private TextView emptyViewBtn;
    private ImageView emptyViewImg;
    private NetErrListener listener;

    public YdTk2NullView(@NonNull Context context) {
        this(context, null);
    }

    public YdTk2NullView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdTk2NullView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this FrameLayout, so the lookups
        // below search its new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yd_tk2_null_data_view, this);
        emptyViewText = inflate.findViewById(R.id.yd_tk2_id_null_view_text);
        emptyViewBtn = inflate.findViewById(R.id.yd_tk2_id_null_view_btn);
        emptyViewImg = inflate.findViewById(R.id.yd_tk2_id_null_view_img);

        emptyViewBtn.setOnClickListener(v -> {

        });
        // Starts hidden so nothing shows before a state method is called.
        setVisibility(GONE);
    }


    /**
     * 网络错误的时候
     */
    public void showNetErr() {
        setVisibility(VISIBLE);
        emptyViewText.setText(YunApplation.context.getString(R.string.net_error));
        emptyViewImg.setImageResource(R.mipmap.yd_tk2_icon_net_error);
        // Reads the field, so setListener or a failing showView must run first for the retry
        // button to appear; otherwise the button is hidden.
        if (listener != null) {
            emptyViewBtn.setVisibility(VISIBLE);
            emptyViewBtn.setOnClickListener(v -> {
                boolean connected = NetworkUtils.isConnected(getContext());
                if (connected) {
                    // Re-checked at click time because setListener may have changed the field
                    // after this handler was attached.
                    if (listener != null) {
                        listener.netErr(v);
                    }
                } else {
                    BaseActivity.noticeError(getContext(), getContext().getString(R.string.network_error));
                }
            });


        } else {
            emptyViewBtn.setVisibility(GONE);
        }

    }

    /**
     * 没有数据的时候
     */
    public void showEmpty() {
        setVisibility(VISIBLE);
        emptyViewText.setText(YunApplation.context.getString(R.string.no_result_data));
        emptyViewImg.setImageResource(R.mipmap.yd_tk2_icon_zanwu);
        emptyViewBtn.setVisibility(GONE);

    }

    /**
     * 搜索的时候 没有数据
     */
    public void showSearchEmpty() {
        setVisibility(VISIBLE);
        emptyViewText.setText(YunApplation.context.getString(R.string.yd_tiku2_no_history_data));
        emptyViewImg.setImageResource(R.mipmap.yd_tk2_icon_search_zanwu);
        emptyViewBtn.setVisibility(GONE);

    }

    /**
     * Non-empty data hides the view whatever the requestType. With empty data, any requestType
     * other than REQUESTFAIL or REQUESTSUCCESS leaves the view as it was. The listener is stored
     * only on failure, so a success call keeps the earlier one.
     */
    public void showView(List data, RequestType requestType, NetErrListener listener) {
        if (CheckUtil.isEmpty(data)) {
            if (requestType == RequestType.REQUESTFAIL) {
                this.listener=listener;
                showNetErr();
            } else if (requestType == RequestType.REQUESTSUCCESS) {
                showEmpty();
            }
        } else {
            setVisibility(GONE);
        }
    }
    /**
     * Skips the data check: success hides the view even if the data is empty, so callers handle
     * emptiness themselves.
     */
    public void showView(RequestType requestType, NetErrListener listener) {
        if (requestType == RequestType.REQUESTFAIL) {
            this.listener=listener;
            showNetErr();
        } else if (requestType == RequestType.REQUESTSUCCESS) {
            setVisibility(GONE);
        }

    }



    public interface NetErrListener {
        public void netErr(View v);
    }

    /**
     * Uses the caller's image resource id and text; the button is always hidden.
     */
    public void showEmpty(int id, String res) {
        setVisibility(VISIBLE);
        emptyViewText.setText(res);
        emptyViewImg.setImageResource(id);
        emptyViewBtn.setVisibility(GONE);

    }

    /**
     * Expects a visibility constant such as VISIBLE or GONE, not a resource id.
     */
    public void setEmptyViewBtn(int emptyViewBtn) {
        this.emptyViewBtn.setVisibility(emptyViewBtn);
    }

    public void setEmptyViewText(String emptyViewText) {
        this.emptyViewText.setText(emptyViewText);
    }

    public void setListener(NetErrListener listener) {
        this.listener = listener;
    }
}
