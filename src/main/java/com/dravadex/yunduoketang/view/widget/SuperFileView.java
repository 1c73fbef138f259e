/*
 * Hosts a TbsReaderView that fills this frame and uses it to open local documents. displayFile
 * checks the path and makes sure a TbsReaderTemp folder exists under the device download path. It
 * then puts the file and temp paths in a Bundle and opens the file only if preOpen accepts its
 * extension. show opens nothing itself: it passes this view to the registered
 * OnGetFilePathListener, which can then call displayFile. onStopDisplay stops the reader, and
 * currentY keeps the last move position seen while touches are intercepted.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.TbsReaderView;
import com.dravadex.yunduoketang.data.DeviceInfoManager;

import java.io.File;

/**
 * 描述：加载本地文件
 */

public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static String TAG = SuperFileView.class.getSimpleName();

    private TbsReaderView mTbsReaderView;
    private Context context;
    private OnGetFilePathListener mOnGetFilePathListener;
    private int saveTime = -1;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mTbsReaderView = new TbsReaderView(context, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(mTbsReaderView, params);
    }
    float currentY = 0;
    public float getCurrentY(){
        return currentY;
    }

    /**
     * Records the Y of each ACTION_MOVE passing through but returns the default interception
     * result, so touches still reach the reader.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            currentY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener){
        this.mOnGetFilePathListener = listener;
    }


    /**
     * Builds a replacement reader with this view as its callback; displayFile uses it only when
     * the field is null.
     */
    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    /**
     * 加载指定的文档数据到SuperFileView
     *
     * @param filePath 文件路径
     */
    public void displayFile(File filePath) {
        // A null or empty path is logged as an error and nothing is opened.
        if (filePath == null||  TextUtils.isEmpty(filePath.toString())) {
            Logger.e("文件路径无效！");
            return;
        }
        String tempDir = DeviceInfoManager.getInstance(context).getDownloadPath()+"/TbsReaderTemp";
        File file = new File(tempDir);
        if (!file.exists()) {
            Logger.d("准备创建/TbsReaderTemp！！");
            // mkdir creates only the last folder level; if it fails, the error is logged and
            // opening goes on with that temp path in the bundle.
            if (!file.mkdir())
                Logger.e("创建/TbsReaderTemp失败！！！！！");
        }

        Bundle localBundle = new Bundle();
        Logger.d(filePath.toString());
        localBundle.putString("filePath", filePath.toString());
        localBundle.putString("tempPath", tempDir);

        if (mTbsReaderView == null) {
            mTbsReaderView = getTbsReaderView(context);
        }

        try {
            // preOpen decides from the extension returned by getFileType; when it returns false
            // nothing is opened, and any exception is printed and swallowed.
            boolean bool = mTbsReaderView.preOpen(getFileType(filePath.toString()), false);
            if (bool) {
                mTbsReaderView.openFile(localBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取文件后缀名
     *
     * @param filePath 文件路径
     * @return 后缀名，没有时为空字符串
     */
    private String getFileType(String filePath) {
        // Returns the text after the last dot in the whole path, for example "report.final.docx"
        // gives "docx" and "notes" gives ""; because the search covers the whole path, a dot in a
        // folder name with none in the file name yields the rest of the path.
        String str = "";

        if (TextUtils.isEmpty(filePath)) {
            Logger.d(TAG, "paramString---->null");
            return str;
        }
        Logger.d(TAG, "paramString:" + filePath);
        int i = filePath.lastIndexOf('.');
        if (i <= -1) {
            Logger.d(TAG, "i <= -1");
            return str;
        }

        str = filePath.substring(i + 1);
        Logger.d(TAG, "paramString.substring(i + 1)------>" + str);
        return str;
    }

    public void show() {
        if(mOnGetFilePathListener != null){
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
    }

    /**
     * Reader callback actions are received and ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    public interface OnGetFilePathListener{
        void onGetFilePath(SuperFileView mSuperFileView);
    }

}
