// Stand-in for Android-PickerView 3.x's TimePickerView (not served by Maven Central): only the members this app calls.
// Its wheels are the android-pickers stand-in's WheelView (stubs/cn/addapp/pickers/widget).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelView;

/**
 * A bottom dialog to pick a date and time: a header with cancel (btnCancel), title (tvTitle) and
 * confirm (btnSubmit), then one wheel for each of year, month, day, hour, minute and second that
 * setType turns on. Years run over the range set; the day wheel follows the year and month.
 * Confirm reports the picked time, kept inside the range, and closes the dialog.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final LinearLayout contentView;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private int startYear;

    public TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(builder.titleBgColor);
        Button cancel = createHeaderButton(context, "btnCancel", builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(cancel);
        TextView title = new TextView(context);
        title.setId(idOf(context, "tvTitle"));
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        final Button submit = createHeaderButton(context, "btnSubmit", builder.submitText, builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.timeSelectListener != null) {
                    builder.timeSelectListener.onTimeSelect(getTime(), submit);
                }
                dismiss();
            }
        });
        header.addView(submit);
        contentView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        Calendar selected = builder.date != null ? builder.date : Calendar.getInstance();
        values[0] = Math.max(startYear, Math.min(endYear, selected.get(Calendar.YEAR)));
        values[1] = selected.get(Calendar.MONTH) + 1;
        values[2] = selected.get(Calendar.DAY_OF_MONTH);
        values[3] = selected.get(Calendar.HOUR_OF_DAY);
        values[4] = selected.get(Calendar.MINUTE);
        values[5] = selected.get(Calendar.SECOND);

        LinearLayout wheelRow = new LinearLayout(context);
        int[] firsts = {startYear, 1, 1, 0, 0, 0};
        int[] lasts = {endYear, 12, daysInMonth(), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(builder.contentSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setTextColor(0xFFA8A8A8, 0xFF2A2A2A);
            wheel.setLineConfig(builder.lineConfig);
            wheel.setCanLoop(builder.cyclic);
            wheel.setItems(labels(firsts[i], lasts[i], builder.labels[i]), values[i] - firsts[i]);
            final int column = i;
            final int first = firsts[i];
            wheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    values[column] = first + index;
                    if (column < 2) {
                        updateDays();
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentView.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Unlike the library, which by default lays the picker over the activity's content view,
        // this stub always shows it in a separate Dialog pinned to the bottom of the window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks the id up by name in the app's own package, and getIdentifier gives 0 when the app
     * defines no id of that name, so findViewById with btnCancel, tvTitle or btnSubmit finds these
     * views only if the app declares those ids, unlike the library, whose own layout declares
     * them.
     */
    private static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static Button createHeaderButton(Context context, String idName, String text, int color) {
        Button button = new Button(context);
        button.setId(idOf(context, idName));
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private static List<String> labels(int first, int last, String label) {
        List<String> labels = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            labels.add((value < 10 ? "0" + value : String.valueOf(value)) + (label == null ? "" : label));
        }
        return labels;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDays() {
        int days = daysInMonth();
        values[2] = Math.min(values[2], days);
        if (wheels[2] != null) {
            wheels[2].setItems(labels(1, days, builder.labels[2]), values[2] - 1);
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        Date date = calendar.getTime();
        // The library narrows the month and day wheels in the first and last year to the range
        // given to setRangDate, but here those wheels always run over all months and days, so a
        // time outside the range is only pulled back to the range's start or end when the user
        // confirms.
        if (builder.startDate != null && date.before(builder.startDate.getTime())) {
            date = builder.startDate.getTime();
        } else if (builder.endDate != null && date.after(builder.endDate.getTime())) {
            date = builder.endDate.getTime();
        }
        return date;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private final LineConfig lineConfig = new LineConfig();
        private int titleBgColor = 0xFFF5F5F5;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int titleColor = Color.BLACK;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private boolean cyclic;
        private boolean outSideCancelable = true;
        private int contentSize = 18;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Text after each value of year, month, day, hour, minute, second. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDividerColor(int color) {
            lineConfig.setColor(color);
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Size of the wheels' text in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
