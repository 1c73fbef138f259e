package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

import java.util.List;

public class ExaminationListBean {

    /**
     * success : true
     * code : 0000
     * message : null
     * data : [{"id":1,"name":"2021年考试","companyId":1,"signUpType":1,"icon":1,"materialCompleteStatus":1,"signUpItemId":6,"signUpSiteId":0,"signUpProvinceId":9,"signUpCourseRelationId":0,"schoolId":1,"startTime":"2021-05-08 00:00","endTime":"2021-05-20 23:00:00","updateTime":"2021-05-11 09:28:39","provinceName":"北京","siteName":"","userId":1,"examineStatus":0,"myInsteadStatus":0,"startFlag":true,"dueFlag":true,"completeSignUp":false}]
     */

    public boolean success;
    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * name : 2021年考试
         * companyId : 1
         * signUpType : 1
         * icon : 1
         * materialCompleteStatus : 1
         * signUpItemId : 6
         * signUpSiteId : 0
         * signUpProvinceId : 9
         * signUpCourseRelationId : 0
         * schoolId : 1
         * startTime : 2021-05-08 00:00
         * endTime : 2021-05-20 23:00:00
         * updateTime : 2021-05-11 09:28:39
         * provinceName : 北京
         * siteName :
         * userId : 1
         * examineStatus : 0
         * myInsteadStatus : 0
         * startFlag : true
         * dueFlag : true
         * completeSignUp : false
         */
        public int id;
        public String name;
        public int companyId;
        public int signUpType; // 报名方式 1：网上报名 2：网下报名
        public int icon;
        public int materialCompleteStatus; // 材料提交类型 1:现场提交 0:不用提交
        public int signUpItemId;
        public int signUpSiteId; // 考点ID
        public int signUpProvinceId; // 省份ID
        public int signUpCourseRelationId; // 课程ID
        public int schoolId;
        /**
         * As in the sample, startTime may lack the seconds that endTime carries, so parse both
         * forms.
         */
        public String startTime;
        public String endTime;
        public String updateTime;
        public String provinceName;
        public String siteName; // 考点名称
        public int userId;
        /**
         * 0 here means not signed up, which is also the value an int field holds when it is never
         * set.
         */
        public int examineStatus;  // 审核状态 审核结果: 0：未报名 1：待审核 2：审核未通过 3：审核通过
        public int myInsteadStatus; // （代人列表用的） 代人信息项审核结果 1:待审核 2:审核未通过 3:已通过
        public boolean startFlag; // 报名是否开始
        public boolean dueFlag; // 报名是否过期
        public boolean completeSignUp; // 完成个人信息填写 true 完成 false 未完成

        /**
         * Returns true exactly when signUpProvinceId is non-zero. A never-set int field also reads
         * 0, so an absent id gives false.
         */
        public boolean hasProvinceId() {
            return signUpProvinceId != 0;
        }
    }

}
