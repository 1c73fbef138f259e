/*
 * Same shape as the balance reply: one DataBean per month, each with its label, its extralMap
 * totals and its records. Only getters exist. A month's obtain, use and yearMonth fit a
 * MyPointsHeadBean for the header row, and its dataList supplies the record rows after it.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of usersIntegral/findByPage: the points records grouped by month.
 */
public class MyPointsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One month: its totals (extralMap) and its records.
     */
    public static class DataBean {

        /**
         * A month label as a String; it is not parsed here.
         */
        private String yearMonth;
        private ExtralMapBean extralMap;
        private List<DataListBean> dataList;

        public String getYearMonth() {
            return yearMonth;
        }

        public ExtralMapBean getExtralMap() {
            return extralMap;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class ExtralMapBean {

            /**
             * The totals arrive as Strings and are not recomputed from dataList.
             */
            private String obtain;
            private String use;

            public String getObtain() {
                return obtain;
            }

            public String getUse() {
                return use;
            }
        }

        /**
         * A record: the change (negative when used), its time and reason.
         */
        public static class DataListBean {

            /**
             * A signed double, e.g. 10.0 for points gained and -5.0 for points used.
             */
            private double changeValue;
            private String changeTime;
            private String changeDes;

            public double getChangeValue() {
                return changeValue;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getChangeDes() {
                return changeDes;
            }
        }
    }
}
