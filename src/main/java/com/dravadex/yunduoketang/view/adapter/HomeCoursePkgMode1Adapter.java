/*
 * Binds sectioned course-package rows whose price area depends on a display type. Browsing shows a
 * price or 免费, "my packages" shows learning progress, and favorites shows a 取消收藏 action that hands
 * the row's package to a ViewClickListener. Header rows show the section title with their "more"
 * view hidden. A status value shows or hides a per-row checkbox whose state is written straight
 * back to the bean's chose flag, so selections survive recycling and can be read from the data
 * list. The type, status, agreement and listener setters only store values, so the next bind picks
 * them up. createBitmap is a standalone helper that renders text into a white bitmap.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.List;

public class HomeCoursePkgMode1Adapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    /**
     * These three codes are the values convert branches on. Any other type code leaves the price
     * view as it was.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;//展示课程包
    public static final int TYPE_MYCOURSEPACKAGE = 1002;//我的课程包
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;//收藏的课程包

    /**
     * 0 hides the selection checkbox layout on every row. Any other value shows it.
     */
    public int mStatus = 0;//0  正常

    ViewClickListener viewClickListener;

    int type = TYPE_SHOW_COURSEPACKAGE;//1001--展示课程包   1002--我的课程包 1003--收藏


    boolean visAgreement = false;
    Context context;

    public HomeCoursePkgMode1Adapter(Context context, List<CoursePackageBeanSection> data) {
        // Package rows use item_home_mode1_footer_course and section headers use
        // item_home_mode1_title.
        super(R.layout.item_home_mode1_footer_course, R.layout.item_home_mode1_title, data);
        this.context = context;
        this.type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setmStatus(int status) {
        mStatus = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CoursePackageBeanSection item) {
        holder.setText(R.id.item_home_title_name, item.header);
        holder.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        // The view is registered as a child click target even though it is hidden, so taps reach
        // the adapter's item-child click listener whenever the view is visible.
        holder.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoursePackageBeanSection item) {
        CoursePackageBean cb = item.t;
        ImageView imageIcon = holder.getView(R.id.item_course_image); //课程封面
        TextView tvName = holder.getView(R.id.item_home_title_name); //课程名称
        TextView tvStudentNum = holder.getView(R.id.item_course_people); //学习人数
        TextView tvPrice = holder.getView(R.id.item_course_free);  //价格
        LinearLayout tvAgreement = holder.getView(R.id.item_course_agreement); //协议
        // The agreement row shows only when the package asks for its protocol and visAgreement is
        // on. Taps on it go to the item-child click listener.
        if (cb.isShowProtocol() && visAgreement) {
            tvAgreement.setVisibility(View.VISIBLE);
        } else {
            tvAgreement.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.item_course_agreement);
        FrameLayout layout = holder.getView(R.id.item_course_check_layout);//选择课程包
        CheckBox checkBox = holder.getView(R.id.item_course_check);//选择课程包

        TextViewUtils.setText(tvName, cb.getName());
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageIcon);
        // Yields text such as "阶段 3 • 课程 12 • 450人已学习" for 3 stages, 12 lessons and a total of
        // 450.
        String covert = "阶段 " + cb.getStageCount() + " • 课程 " + cb.getCountLesson() + " • ";
        covert += cb.getTotalCount() + "人已学习";
        TextViewUtils.setText(tvStudentNum, covert);

        if (type == TYPE_SHOW_COURSEPACKAGE) {
            if (cb.getSellType()==0){
                if (cb.getRealPrice() == 0) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.free_color));
                } else {
                    // The formatted amount is split at the dot so the integer part is bold 14sp
                    // and the fractional part 12sp. For a string such as "12.50", prix becomes
                    // "12" and tail "50". Without a dot, prix stays whole and tail stays empty.
                    String tail = "";
                    String prix = CommonUtil.covertYuanToString(cb.getRealPrice());
                    if (prix.contains(".")) {
                        String[] splitPrice = prix.split("\\.");
                        if (splitPrice.length>1){
                            prix = splitPrice[0];
                            tail = splitPrice[1];
                        }
                    }
                    SpanUtils priceUtils = new SpanUtils();
                    priceUtils.append("￥" + prix).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .append(".")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .append(tail)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12));
                    tvPrice.setText(priceUtils.create());
                }
            } else {
                tvPrice.setText("");
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {
            // Shows the package's percent after the label; 40 gives "学习进度：40%".
            tvPrice.setText("学习进度：" + cb.getClassPackageLearnPercent() + "%");
            tvPrice.setTextColor(CommonUtil.getColor(R.color.blue));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            // setCompoundDrawables draws only drawables that already have bounds, so the icon is
            // sized from its minimum width and height first.
            Drawable topDrawable = context.getResources().getDrawable(R.mipmap.pitchon);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(topDrawable, null, null, null);
            tvPrice.setText("取消收藏");
            tvPrice.setTextColor(CommonUtil.getColor(R.color.gray_four));
            // The listener captures this row's bean, so a tap reports the package the row was last
            // bound to.
            tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckUtil.isNotEmpty(viewClickListener)) {
                        viewClickListener.onClick(cb);
                    }
                }
            });
        }
        if (mStatus == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        // The old listener is removed before restoring the checked state. Otherwise a recycled
        // row's previous listener would write this state into the bean it was bound to before.
        checkBox.setOnCheckedChangeListener(null);
        if (cb.isChose()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb.setChose(isChecked);
            }
        });
    }


    /**
     * Measures the text with the paint, then makes a bitmap 10px wider and 10px taller than the
     * text, leaving a 5px margin on each side. For example, textsize 20 gives a height of 30.
     * After the white fill, drawing in SRC_OUT mode clears the pixels under the glyphs, so the
     * text becomes transparent cut-outs in a white rectangle, with its baseline at y = textsize.
     */
    public Bitmap createBitmap(String wartermarktext, int textsize) {
        Paint paint = new Paint();
        paint.setTextSize(textsize);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT); // 设置PorterDuff模式
        paint.setXfermode(porterDuffXfermode);
        paint.setAntiAlias(true);//去锯齿
        paint.setFakeBoldText(true);
        int base = 5;
        //用于获得水印图片的宽
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(wartermarktext) + base * 2, textsize + base * 2, Bitmap.Config.ARGB_8888);
        //获得画布
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(wartermarktext, base, textsize, paint);
        return bitmap;
    }

    /**
     * Called from favorite rows when 取消收藏 is tapped, receiving that row's package.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean cb);
    }

}
