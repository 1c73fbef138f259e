package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of course/getClassModulesByClassId: one page of the live modules of a class.
 */
public class MeetLiveModuleBean {

    private int flag;
    private String msg;
    private DataBeanX data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int pageCount;
        private boolean hasNext;
        private List<DataBean> data;

        public int getPageCount() {
            return pageCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A module; adapter, moreTv and onclick hold the state of its row in the module list.
         */
        public static class DataBean {

            private int id;
            private String name;
            public transient Object adapter;
            public transient Object moreTv;
            public transient boolean onclick;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
