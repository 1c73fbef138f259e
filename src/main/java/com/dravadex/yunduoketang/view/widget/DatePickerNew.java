/*
 * Date-only picker built on DateTimePickerNew with its time part switched off through TIME_NONE.
 * Each setter forwards to the parent and fills the hour and minute arguments with empty labels or
 * zeros. The two listener setters wrap date-only callbacks in the parent's date-time listener
 * types, dropping the hour and minute values. The constructor's mode chooses the wheels, with
 * year-month-day as the default.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;

/**
 * 创建一个日期选择器
 * <ul>
 * <li>年-月</li>
 * <li>月-日</li>
 * <li>年-月-日</li>
 * </ul>
 *
 */
public class DatePickerNew extends DateTimePickerNew {

  public interface OnWheelListener {
    /**
     * 选择年份监听
     *
     * @param index 位置
     * @param year  年份
     */
    void onYearWheeled(int index, String year);

    /**
     * 选择月份监听
     *
     * @param index 位置
     * @param month 月份
     */
    void onMonthWheeled(int index, String month);

    /**
     * 选择日子监听
     *
     * @param index 位置
     * @param day   日子
     */
    void onDayWheeled(int index, String day);
  }

  /**
   * 选择监听
   *
   * @see #setOnDatePickListener(OnDatePickListener)
   */
  protected interface OnDatePickListener {
  }

  /**
   * Receives year, month and day; the hour and minute that the parent reports are dropped.
   */
  public interface OnYearMonthDayPickListener extends OnDatePickListener {

    /**
     * 选择事件
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    void onDatePicked(String year, String month, String day);
  }

  public interface OnYearMonthPickListener extends OnDatePickListener {

    /**
     * 选择事件
     *
     * @param year  年
     * @param month 月
     */
    void onDatePicked(String year, String month);
  }

  public interface OnMonthDayPickListener extends OnDatePickListener {

    /**
     * 选择事件
     *
     * @param month 月
     * @param day   日
     */
    void onDatePicked(String month, String day);
  }

  /**
   * 以默认模式创建选择器
   */
  public DatePickerNew(Activity activity) {
    this(activity, YEAR_MONTH_DAY);
  }

  /**
   * 创建选择器
   */
  public DatePickerNew(Activity activity, int mode) {
    // TIME_NONE leaves out the hour and minute wheels.
    super(activity, mode, TIME_NONE);
  }

  public void setLabel(String year, String month, String day) {
    // The hour and minute labels get empty strings because no time wheels are shown.
    super.setLabel(year, month, day, "", "");
  }

  public void setRangeStart(int startYear, int startMonth, int startDay) {
    super.setDateRangeStart(startYear, startMonth, startDay);
  }

  public void setRangeEnd(int endYear, int endMonth, int endDay) {
    super.setDateRangeEnd(endYear, endMonth, endDay);
  }

  public void setRangeStart(int startYear, int startMonth) {
    super.setDateRangeStart(startYear, startMonth);
  }

  public void setRangeEnd(int endYear, int endMonth) {
    super.setDateRangeEnd(endYear, endMonth);
  }

  public void setSelectedItem(int year, int month, int day) {
    // Hour and minute are fixed at 0 because the time part is off.
    super.setSelectedItem(year, month, day, 0, 0);
  }

  public void setSelectedItem(int year, int month) {
    // Two-field form for the two-wheel modes; the trailing zeros fill the time arguments.
    super.setSelectedItem(year, month, 0, 0);
  }

  /**
   * 设置选择滚轮的监听
   *
   * @param listener 监听
   */
  public void setOnWheelListener(final OnWheelListener listener) {
    // A null listener returns early and keeps any listener set earlier. The adapter forwards year,
    // month and day scrolls and leaves the hour and minute callbacks empty.
    if (listener == null) {
      return;
    }
    super.setOnWheelListener(new DateTimePickerNew.OnWheelListener() {
      @Override
      public void onYearWheeled(int index, String year) {
        listener.onYearWheeled(index, year);
      }

      @Override
      public void onMonthWheeled(int index, String month) {
        listener.onMonthWheeled(index, month);
      }

      @Override
      public void onDayWheeled(int index, String day) {
        listener.onDayWheeled(index, day);
      }

      @Override
      public void onHourWheeled(int index, String hour) {

      }

      @Override
      public void onMinuteWheeled(int index, String minute) {

      }
    });
  }

  /**
   * 设置选择监听
   *
   * @param listener 监听
   * @see OnYearMonthDayPickListener
   * @see OnYearMonthPickListener
   * @see OnMonthDayPickListener
   */
  public void setOnDatePickListener(OnDatePickListener listener) {
    // Null is ignored. The listener's type picks the parent adapter, and the first matching check
    // wins, so an object implementing several of the three interfaces is wired as year-month-day.
    // A listener implementing only the base interface matches no branch, and nothing is set.
    if (listener == null) {
      return;
    }
    if (listener instanceof OnYearMonthDayPickListener) {
      super.setOnDateTimePickListener(new OnYearMonthDayTimePickListener() {
        @Override
        public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
          ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        }
      });
    } else if (listener instanceof OnYearMonthPickListener) {
      super.setOnDateTimePickListener(new OnYearMonthTimePickListener() {
        @Override
        public void onDateTimePicked(String year, String month, String hour, String minute) {
          ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
      });
    } else if (listener instanceof OnMonthDayPickListener) {
      super.setOnDateTimePickListener(new OnMonthDayTimePickListener() {
        @Override
        public void onDateTimePicked(String month, String day, String hour, String minute) {
          ((OnMonthDayPickListener) listener).onDatePicked(month, day);
        }
      });
    }
  }

}
