/*
 * Shows the header of the course package detail page: the package name, a right-hand price or
 * validity line, a left-hand counter line and a bottom validity line. setData branches on the
 * host's paid state. A paid user sees the validity period on the right and the stage and class
 * counts on the left, with the bottom line hidden. Anyone else sees the validity period at the
 * bottom, the price on the right and the purchase count on the left. Build it through the
 * CoursePackageDetailViewTwo constructor, because setData and getTimeTextNew call mView.isPaid().
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Locale;

public class CoursePackageTitleView extends FrameLayout {

    private TextView title;
    private TextView right;
    private TextView bottom;
    private TextView left;

    private CoursePackageDetailViewTwo mView;

    public CoursePackageTitleView(CoursePackageDetailViewTwo view) {
        this(view.getViewContext());
        this.mView = view;
    }

    private CoursePackageTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {

        View titleView = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_title, null);
        title = titleView.findViewById(R.id.title);
        // Fields are named by position: right holds the price view, bottom the time span and left
        // the buy view.
        right = titleView.findViewById(R.id.price);
        bottom = titleView.findViewById(R.id.timeSpan);
        left = titleView.findViewById(R.id.buy);
        // The left line is blue in both branches of setData.
        left.setTextColor(CommonUtil.getColor(R.color.blue));

        addView(titleView);


    }

    public void setData(CoursePackageNewBean data) {
        // Empty data leaves the previous texts in place.
        if (CheckUtil.isEmpty(data)) {
            return;
        }

        title.setText(data.getName());

        String textData = getTimeTextNew(data);
        if (mView.isPaid()) {

            bottom.setVisibility(GONE);

            String buy = getStageText(data);
            SpannableStringBuilder buyContent = getPaidSpanTime(textData);
            right.setText(buyContent);
            left.setText(buy);

        } else {
            bottom.setVisibility(VISIBLE);
            bottom.setText(textData);


            SpannableStringBuilder price = getPriceContent(data);
            right.setText(price);

            // Null counts count as 0; for example a base of 100 and 23 purchases show "123人已购买".
            int baseNums = CheckUtil.isNotEmpty(data.getBaseNums()) ? data.getBaseNums() : 0;
            int buyNums = CheckUtil.isNotEmpty(data.getBuyNums()) ? data.getBuyNums() : 0;

            String buyNumsFormat = String.format(Locale.CHINA, "%d人已购买", baseNums + buyNums);
            left.setText(buyNumsFormat);
        }

    }

    //阶段 %d | 课程 %d
    private String getStageText(CoursePackageNewBean data) {
        //阶段
        int stageCount = data.getStageCount();
        //课程
        int classTypeCount = data.getClassTypeCount();
        // For example, 3 stages and 12 classes give "阶段 3 | 课程 12".
        return String.format(Locale.CHINA, "阶段 %d | 课程 %d", stageCount, classTypeCount);


    }


    /**
     * 无限制期
     */
    private boolean isUnlimited(String data) {
        // Matches the whole label built by the time-text methods with the "无限期" default, ignoring
        // case.
        return data.equalsIgnoreCase("课程包有效期：无限期");
    }

    private String getTimeText(CoursePackageNewBean data) {

        boolean outDate = data.isOutDate();
        long validityDate = data.getValidityDate();
        int validityFlag = data.getValidityFlag();

        // An expired package shows "已过期" whatever its flag. Flag 0 keeps "无限期". Flag 1 shows a day
        // count where 0 still means unlimited, e.g. 30 gives "30天". Flag 2 shows the formatted end
        // date when it is positive. Any other flag leaves the text blank.
        String day = "无限期";

        if (outDate) {
            day = "已过期";
        } else {
            switch (validityFlag) {
                case 0:
                    //无限期
                    break;
                case 1:

                    int validityDay = data.getValidityDay();
                    boolean isWuxianqi = (validityDay == 0);
                    day = isWuxianqi ? day : String.format(Locale.CHINA, "%d天", validityDay);
                    break;
                case 2:
                    day = validityDate > 0 ? DateUtil.getYearMonthDay(validityDate) : day;
                    break;
                default:
                    day = "";
                    break;
            }
        }


        return String.format("课程包有效期：%s", day);
    }

    //获取课程包有效期时间显示
    private String getTimeTextNew(CoursePackageNewBean data) {

        String day = "无限期";

        // For a paid user, the server-provided day string replaces the default only while the
        // package is not out of date.
        if (mView.isPaid()){
            if (!data.isOutDate()) {
                day = data.getValidityDayStr();
            }
        }else {
            long validityDate = data.getValidityDate();
            int validityFlag = data.getValidityFlag();
            // For everyone else, the same flag rules as getTimeText apply, but without the expiry
            // check.
            switch (validityFlag) {
                case 0:
                    break;
                case 1:
                    int validityDay = data.getValidityDay();
                    boolean isWuxianqi = (validityDay == 0);
                    day = isWuxianqi ? day : String.format(Locale.CHINA, "%d天", validityDay);

                    break;
                case 2:
                    day = validityDate > 0 ? DateUtil.getYearMonthDay(validityDate) : day;
                    break;
                default:
                    day = "";
                    break;
            }
        }
        return String.format("课程包有效期：%s", day);
    }

    private SpannableStringBuilder getPriceContent(CoursePackageNewBean data) {
        // The current VIP price is the one shown, and it is compared with the original price
        // below.
        double baseVipPrice = data.getcurrentVipPrice();
        double originalPrice = data.getOriginalPrice();

        SpanUtils spanUtils = new SpanUtils();

        // Any sellType other than 0 returns an empty span, so the price view shows nothing.
        if (data.getSellType() == 0) {//正常显示
            // A positive price is shown in red, bold, at 20sp; zero or a negative price shows "免费"
            // instead.
            if (baseVipPrice > 0) {
                String priceStr = String.format("￥%s", CommonUtil.covertYuanToString(baseVipPrice));
                spanUtils.append(priceStr).setForegroundColor(CommonUtil.getColor(R.color.red))
                        .setFontSize(YDAutoSizeUtils.sp2px(20))
                        .setBold();
            } else {
                spanUtils.append("免费").setFontSize(SizeUtils.dp2px(16)).setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setBold();
            }

            // The struck-through original price follows an 8dp space, and only when it exceeds the
            // shown price and isHideOriginalPrice is 0.
            if (baseVipPrice < (originalPrice) && data.getIsHideOriginalPrice() == 0 ) {
                //有原价显示 否则不显示
                spanUtils.appendSpace(SizeUtils.dp2px(8)).append(String.format("原价:￥%s", CommonUtil.covertYuanToString(originalPrice))).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(10)).setStrikethrough();
            }
        }
        return spanUtils.create();
    }

    private SpannableStringBuilder getPaidSpanTime(String date) {
        SpanUtils spanUtils = new SpanUtils();
        // The paid validity line is grey at 12dp, matching the size used for stage text.
        return spanUtils.append(date).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(SizeUtils.dp2px(12)).create();
    }

    private SpannableStringBuilder getStageSpan(String stage) {
        SpanUtils spanUtils = new SpanUtils();
        // Same 12dp size as the paid time span, but in blue.
        return spanUtils.append(stage).setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.dp2px(12)).create();
    }
}
