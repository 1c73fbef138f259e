/*
 * Keys for entries in the "mine" tab, grouped as String constants. Every value shares the
 * "mine_tab_" prefix. Some entries, such as Message, Collect and Order, also have a separate key
 * ending in "_23". SOURCE retention keeps only the constants.
 */
package com.dravadex.yunduoketang.helper.icon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IconMineTab {
    String COURSE = "mine_tab_course";
    String COURSE_PKG = "mine_tab_course_pkg";
    String HomeWork = "mine_tab_homework";
    String TiKu = "mine_tab_tiku";
    String ExamInfo = "mine_tab_exam_info";

    String VIP = "mine_tab_vip";
    String Message = "mine_tab_message";
    String Message_23 = "mine_tab_message_23";
    String Collect = "mine_tab_collect";
    String Collect_23 = "mine_tab_collect_23";
    String Order = "mine_tab_order";
    String Order_23 = "mine_tab_order_23";
    String VideoDownLoad = "mine_tab_download";
    String Setting ="mine_tab_setting";

    String Coupon = "mine_tab_coupon";
    String Exam = "mine_tab_exam";
    String Money = "mine_tab_money";
    String Points ="mine_tab_points";
    String InviteCode = "mine_tab_invitecode";
    String LearnCode = "mine_tab_learncode";

    String QA = "mine_tab_qa";
}
