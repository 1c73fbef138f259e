/*
 * Binds sectioned course-package rows for a newer home layout. Header rows show the section title
 * with the "more" view hidden. Package rows load one cover into three image views and show the
 * stage and lesson counts, the learner total and, in browse mode, the price. Only the browse type
 * has a rendering branch, so under any other type the price view keeps whatever it last held.
 * Setters store the type, an agreement flag and a click listener on the adapter, and createBitmap
 * renders text into a white bitmap independently of binding.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.List;

 public class HomeCoursePkgMode1AdapterNew extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;//展示课程包

    ViewClickListener viewClickListener;

    int type = TYPE_SHOW_COURSEPACKAGE;//1001--展示课程包

    boolean visAgreement = false;
    Context context;

    public HomeCoursePkgMode1AdapterNew(Context context, List<CoursePackageBeanSection> data) {
        // Package rows inflate item_home_mode1_footer_course_new, and headers share
        // item_home_mode1_title.
        super(R.layout.item_home_mode1_footer_course_new, R.layout.item_home_mode1_title, data);
        this.context = context;
        this.type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CoursePackageBeanSection item) {
        holder.setText(R.id.item_home_title_name, item.header);
        holder.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        // Registers the hidden "more" view as a child click target, so taps reach the item-child
        // click listener whenever it is visible.
        holder.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoursePackageBeanSection item) {
        CoursePackageBean cb = item.t;
        ImageView imageIcon = holder.getView(R.id.item_course_image); //课程封面
        ImageView item_course_image_10 = holder.getView(R.id.item_course_image_10); //课程封面
        ImageView item_course_image_30 = holder.getView(R.id.item_course_image_30); //课程封面
        TextView tvName = holder.getView(R.id.item_home_title_name); //课程名称
        TextView item_course_detail = holder.getView(R.id.item_course_detail); //课程详情
        TextView tvStudentNum = holder.getView(R.id.item_course_people); //学习人数
        TextView tvPrice = holder.getView(R.id.item_course_free);  //价格
        if (cb.isShowProtocol() && visAgreement) {
        }

        TextViewUtils.setText(tvName, cb.getName());
        // The same cover URL goes into all three image views, each with img_default as placeholder
        // and as error image.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageIcon);

        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image_10);

        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image_30);

        // The detail view gets only the stage and lesson counts, such as "阶段 3 • 课程 12", and the
        // learner total goes in its own view.
        String covert = "阶段 " + cb.getStageCount() + " • 课程 " + cb.getCountLesson();
        item_course_detail.setText(covert);
        // Sets 6dp of horizontal padding in code, converted to pixels with the adapter's context.
        item_course_detail.setPadding(CommonUtil.dip2px(mContext,6),0,CommonUtil.dip2px(mContext,6),0);
        tvStudentNum.setText(cb.getTotalCount() + "人已学习");

        if (type == TYPE_SHOW_COURSEPACKAGE) {
            // Only sell type 0 shows a price or 免费. Other sell types clear the text.
            if (cb.getSellType() == 0) {
                if (cb.getRealPrice() == 0) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.free_color));
                } else {
                    // Splits the amount at the dot as in the older adapter, so "12.50" becomes
                    // "12" and "50". Here both parts use 14sp from SizeUtils, and only the integer
                    // part is bold.
                    String tail = "";
                    String prix = CommonUtil.covertYuanToString(cb.getRealPrice());
                    if (prix.contains(".")) {
                        String[] splitPrice = prix.split("\\.");
                        if (splitPrice.length > 1) {
                            prix = splitPrice[0];
                            tail = splitPrice[1];
                        }
                    }
                    SpanUtils priceUtils = new SpanUtils();
                    priceUtils.append("￥" + prix).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(SizeUtils.sp2px(14))
                            .setBold()
                            .append(".")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .append(tail)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(SizeUtils.sp2px(14));
                    tvPrice.setText(priceUtils.create());
                }
            } else {
                tvPrice.setText("");
            }
        }
    }


    /**
     * Builds a white bitmap 10px larger than the measured text in each direction. SRC_OUT then
     * clears the glyph pixels, leaving transparent text with its baseline at y = textsize.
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
     * Callback type that the adapter stores through setViewClickListener.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean cb);
    }

}
