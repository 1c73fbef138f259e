/*
 * A full-screen consulting dialog that shows either a phone number or an image, depending on the
 * constructor flag. onCreate picks the matching layout and fill method, then initWindow stretches
 * the window over the whole screen on a translucent background. In phone mode, tapping the number
 * opens the dialer with it. In image mode, a long press saves the rendered image as a JPEG in a
 * DCIM folder, adds it to MediaStore, asks for a media scan and closes the dialog half a second
 * later. In both modes, the close icon or the outer layout dismisses the dialog.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MeetDetailConsultingDialog extends BasicDialog {
    private String mContent;
    private Context mContext;
    /**
     * When true, mContent is the phone number to dial; otherwise it is the image source handed to
     * Glide.
     */
    private boolean isPhone;
    public MeetDetailConsultingDialog(Context context, boolean showPhone, String content) {
        super(context);
        this.isPhone = showPhone;
        this.mContext = context;
        this.mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPhone) {
            setContentView(R.layout.meet_detail_consulting_dialog_phone_view);
            setPhoneDialogData();
        } else {
            setContentView(R.layout.meet_detail_consulting_dialog_view);
            setImageDialogData();
        }
        // Runs after setContentView, so the window settings apply to the dialog that now holds its
        // content.
        initWindow();
    }

    private void setPhoneDialogData() {
        TextView tvNumber = findViewById(R.id.md_phone_dialog_number);
        TextView tv = findViewById(R.id.md_phone_dialog_tv);
        ConstraintLayout layout = findViewById(R.id.yd_cd_phone_parent);
        //设置中粗体
        TextViewUtils.setTextStyle(tv, Typeface.BOLD);
        tvNumber.setTextColor(CommonUtil.getColor(R.color.blue));
        tvNumber.setText(mContent);
        ImageView imageView = (ImageView) findViewById(R.id.md_phone_dialog_close);
        ImageView phoneIcon = (ImageView) findViewById(R.id.md_phone_dialog_phone);
        phoneIcon.setImageDrawable(DrawableUtils.changeSVGColor(mContext, R.drawable.ic_yd_dianhua, CommonUtil.getColor(R.color.blue)));
        imageView.setOnClickListener(v -> dismiss());
        layout.setOnClickListener(v -> dismiss());
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed until the user confirms there.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContent));
                mContext.startActivity(dialIntent);
                dismiss();
            }
        });
    }

    private void setImageDialogData() {
        TextView tv = findViewById(R.id.md_dialog_tv);
        //设置中粗体
        TextViewUtils.setTextStyle(tv, Typeface.BOLD);
        ImageView imageView = (ImageView) findViewById(R.id.md_dialog_close);
        ImageView imageViewCode = (ImageView) findViewById(R.id.md_dialog_image);
        ConstraintLayout layout = findViewById(R.id.yd_cd_parent);
        // Glide loads mContent asynchronously into the code image, so the view may still be blank
        // right after the dialog opens.
        GlideApp.with(mContext).load(mContent).into(imageViewCode);
        imageView.setOnClickListener(v -> dismiss());
        layout.setOnClickListener(v -> dismiss());
        imageViewCode.setOnLongClickListener(v -> {
            //长按保存图片
            saveImage(imageViewCode);
            // Returning true consumes the long press so it doesn't also count as a click.
            return true;
        });
    }

    private void initWindow() {
        Window window = getWindow();
        // 设置半透明背景
        window.setBackgroundDrawableResource(R.color.transparent30);
        // 去掉Dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置Dialog的位置和Size
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Matching the parent in height makes the translucent background and the outer clickable
        // layout cover the whole screen.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 保存图片
     *
     * @param imageViewCode
     */
    private void saveImage(ImageView imageViewCode) {
        // With the cache enabled, getDrawingCache renders the view into a bitmap; it is switched
        // off again once saving is done.
        imageViewCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = imageViewCode.getDrawingCache();
        if (CheckUtil.isNotEmpty(bitmap)) {
            saveImageToGallery(mContext, bitmap);
        } else {
            YDToastUtil.showStringToast(mContext, "暂无二维码码");
        }
        imageViewCode.setDrawingCacheEnabled(false);
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(DeviceInfoManager.getInstance(activity).getStorageDirectory(), "DCIM");
        if (!appDir.exists()) {
            // mkdir creates only this last folder and its result isn't checked; if it fails,
            // opening the stream throws and the save stops at the catch below.
            appDir.mkdir();
        }
        // A millisecond timestamp names each file, so repeated saves don't overwrite one another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // After a write failure the method returns before the gallery steps, so no success
            // toast is shown and the dialog stays open.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        try {
            // A failure here is only printed; the scan broadcast and the success toast still
            // follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        YDToastUtil.showStringToast(context, "图片保存成功");
        // The Handler is bound to the looper of the thread that handled the long press. The dialog
        // closes 500 ms after the toast is shown.
        new Handler().postDelayed(() -> {
            dismiss();
        }, 500);
    }
}
