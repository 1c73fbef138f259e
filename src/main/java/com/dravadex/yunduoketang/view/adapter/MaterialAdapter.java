/*
 * Lists course materials by name, records each row's measured height so a caller can ask for the
 * list's total height, and opens a material when its row is tapped. A tap checks the extension
 * against an allowed set, then posts the file id with the token, lessonData 1 and, when known, the
 * user id to course/getCourseVideoPath. On flag 0 with a filePath, .zip and .rar files are
 * downloaded to the device download directory and offered to another app via ACTION_VIEW. Every
 * other allowed type opens in FileDisplayActivity as a PDF or a PPT/DOC. The download callbacks
 * show and hide the progress dialog that each request creates, through loading.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity;
import com.dravadex.yunduoketang.view.bean.MaterialBean;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;

import java.io.File;
import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    /**
     * Rebuilt from zero on every getTotalHeight call; holds only the last sum.
     */
    private int totalHeight = 0;
    /**
     * Measured row height keyed by data position, which is the layout position minus the header
     * count.
     */
    private final SparseIntArray rowHeights = new SparseIntArray();
    private NetManager netManager;
    private BaseActivity baseActivity;
    /**
     * Created anew by each getCourseVideoPath call; loading needs it set before it runs.
     */
    private QaProgressDialog mDialog;

    public MaterialAdapter(NetManager netManager, BaseActivity baseActivity) {
        super(R.layout.item_material);
        this.netManager = netManager;
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialBean item) {
        holder.setText(R.id.name, item.getName());
        View view = holder.itemView;
        // UNSPECIFIED in both directions measures the row at its natural size, without the
        // parent's limits.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //获取itemView的高度
        int height = view.getMeasuredHeight();
        // Each bind records the measured height for its data position, replacing any earlier
        // value, so the total counts each distinct row once.
        rowHeights.put(holder.getLayoutPosition() - getHeaderLayoutCount(), height);
        // The listener is set on each bind, so it captures the item currently bound to this row.
        view.setOnClickListener(v -> {
            if (isValidFileType(item.getFormat())) {
                getCourseVideoPath(item);
            } else {
                YDToastUtil.showStringToast(mContext, mContext.getString(R.string.tips_material_invalidate));
            }

        });
    }

    /**
     * Only keys inside 0..size-1 are summed, so heights kept for positions past a shrunken data
     * list are skipped; for example, heights 80, 80 and 80 at keys 0 to 2 with two items give 160.
     */
    public int getTotalHeight() {
        totalHeight = 0;
        for (int i = 0; i < rowHeights.size(); i++) {
            if (rowHeights.keyAt(i) >= 0 && rowHeights.keyAt(i) < getData().size()) {
                totalHeight += rowHeights.valueAt(i);
            }
        }
        return totalHeight;
    }


    /**
     * The dialog is built here before the request so that the download callbacks in
     * downLoadFromNet can show and dismiss it.
     */
    public void getCourseVideoPath(MaterialBean item) {
        mDialog = new QaProgressDialog(baseActivity, "加载中");

        long fileId = item.getFileId();
        JsonObject jsonParam = BasicBean.newInstance(YunApplation.context);
        jsonParam.addProperty("token", Setting.getInstance().getToken());
        jsonParam.addProperty("fileId", fileId);
        jsonParam.addProperty("lessonData", 1);
        long userId = Setting.getInstance().getUserId();
        // -1 stands for no known user, and in that case userId is left out of the request.
        if (userId != -1) {
            jsonParam.addProperty("userId", userId);
        }
        NetManager.getApiData("course/getCourseVideoPath", jsonParam, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(baseActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Flag 0 means success; any other flag shows the server's msg as a toast.
                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                        if (apiResult.getFlag() == 0) {
                            JsonObject dataJson = (JsonObject) apiResult.getData();
                            // A success reply without filePath does nothing at all, with no toast.
                            if (dataJson.has("filePath")) {
                                String filePath = dataJson.get("filePath").getAsString();
                                // Only .zip and .rar are downloaded; PDF and every other type both
                                // reach toFileDisplay, which picks the viewer type itself.
                                if (isIntentViewFileType(item.getFormat())) {
                                    downLoadFromNet(filePath);
                                } else if (isPDFFileType(item.getFormat())) {
                                    toFileDisplay(item, filePath);
                                } else {
                                    toFileDisplay(item, filePath);
                                }
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMsg());
                        }
                    }
                });
    }


    /**
     * Opens a downloaded file in another app unless the first stored system config forbids it; an
     * empty config table leaves opening allowed.
     */
    private void toIntentFileDisplay(File file) {
        try {
            List<SysConfigService> loadAll = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(loadAll)) {
                SysConfigService sysConfigService = loadAll.get(0);
                // A missing allowThirdPartyOpen value counts as 0, which blocks opening and shows
                // the invalid-material toast.
                int allowThirdPartyOpen = CheckUtil.isNotEmpty(sysConfigService.getAllowThirdPartyOpen()) ? sysConfigService.getAllowThirdPartyOpen() : 0;
                if (allowThirdPartyOpen == 0) {
                    YDToastUtil.showStringToast(mContext, mContext.getString(R.string.tips_material_invalidate));
                    return;
                }
            }
            Intent intent = new Intent();
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName(), file);
                //给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.parse("file://" + file.getAbsolutePath());
            }
            //设置intent的data属性。
            intent.setData(uri);
            // With no app that can view the URI, a toast is shown instead of the chooser.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(Intent.createChooser(intent, "请选择其他应用打开"));
            } else {
                YDToastUtil.showStringToast(mContext, "没有匹配的程序");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses TYPE_PDF for .pdf and TYPE_PPT_DOC for every other format, and passes the remote
     * path as the URL.
     */
    private void toFileDisplay(MaterialBean item, String filePath) {
        int type;
        // FileDisplayActivity reads the value under KEY_TYPE.
        if (isPDFFileType(item.getFormat())) {
            type = FileDisplayActivity.TYPE_PDF;
        } else {
            type = FileDisplayActivity.TYPE_PPT_DOC;
        }

        Intent intent = new Intent(mContext, FileDisplayActivity.class);
        intent.putExtra(FileDisplayActivity.KEY_TYPE, type);
        intent.putExtra(FileDisplayActivity.KEY_URL, filePath);
        mContext.startActivity(intent);
    }


    /**
     * @param url
     * @return 从网络Url中获取文件名字（去掉查询参数）
     */
    private String getFileNameByNetUrl(String url) {
        // Null or empty input returns "". Otherwise the query is cut off and the text after the
        // last slash is kept, so "/a/b/report.zip?x=1" gives "report.zip", and a string with no
        // slash is returned whole.
        if (CheckUtil.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        url = url.substring(url.lastIndexOf("/") + 1);
        return url;
    }


    /**
     * Saves the file under the name taken from its URL, so a later download with the same name
     * targets the same path.
     */
    private void downLoadFromNet(String url) {
        final String fileName = getFileNameByNetUrl(url);
        String downloadPath = DeviceInfoManager.getInstance(mContext).getDownloadPath();
        File pathDir = new File(downloadPath);
        // Creates the download directory before the download; the result of mkdirs is not checked.
        if (!pathDir.exists()) {
            pathDir.mkdirs();
        }
        // The download starts only when the constructor got a netManager that CheckUtil.isNotEmpty
        // accepts, even though the download call itself is static.
        if (CheckUtil.isNotEmpty(netManager)) {
            NetManager.downLoadFile(url, new FileCallback(downloadPath, fileName) {
                // The dialog shows on start and closes on error or success; success passes the
                // saved file on to toIntentFileDisplay.
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    loading(true);
                    super.onStart(request);
                }

                @Override
                public void onError(Response<File> response) {
                    loading(false);
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    loading(false);
                    toIntentFileDisplay(response.body());
                }
            });
        }
    }

    /**
     * The isShowing checks make repeated show or hide calls do nothing.
     */
    public void loading(boolean isShow) {
        if (isShow) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } else {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Formats carry a leading dot and are compared case-insensitively; null matches nothing and
     * returns false.
     */
    private boolean isValidFileType(String format) {
        boolean isValid = false;
        if (".pdf".equalsIgnoreCase(format) || ".doc".equalsIgnoreCase(format)
                || ".docx".equalsIgnoreCase(format) || ".ppt".equalsIgnoreCase(format)
                || ".pptx".equalsIgnoreCase(format) || ".xls".equalsIgnoreCase(format)
                || ".xlsx".equalsIgnoreCase(format) || ".zip".equalsIgnoreCase(format)
                || ".rar".equalsIgnoreCase(format)
        ) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Archive formats are the only ones downloaded and opened in an external app.
     */
    private boolean isIntentViewFileType(String format) {
        boolean isYes = false;
        if (".zip".equalsIgnoreCase(format) || ".rar".equalsIgnoreCase(format)
        ) {
            isYes = true;
        }
        return isYes;
    }

    private boolean isPDFFileType(String format) {
        boolean isYes = false;
        if (".pdf".equalsIgnoreCase(format)) {
            isYes = true;
        }
        return isYes;
    }
}
