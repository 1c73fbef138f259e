/*
 * Pairs a list of academic years with a selected index cur, and returns the selected entry as a
 * number or as a text label.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;
import java.util.Locale;

public class YdTk2StaticsYearsBean {

    private List<Integer> academicYears;
    private int cur;

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getCur() {
        return cur;
    }

    public List<Integer> getAcademicYears() {
        return academicYears;
    }

    /**
     * Any exception, such as a null list or an out-of-range cur, is printed and yields ""; with
     * years [7, 8] and cur 1 the result is "8" followed by the fixed suffix.
     */
    public String getDesc() {
        try {
            return String.format(Locale.CHINA, "%s学年", academicYears.get(cur));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getCurYear() {
        // Only null and empty lists are guarded: a cur outside 0..size-1 still throws
        // IndexOutOfBoundsException, and a null element throws on unboxing.
        if (academicYears != null && academicYears.size() > 0) {
            return academicYears.get(cur);
        }
        return 0;
    }

}
