package com.dravadex.yunduoketang.view.activity.tkOne;

/**
 * 旧题库科目页的第二种样式。页面与第一种相同；章节、快速做题和模拟真题页签由 KEY_MODECODE
 * 选出第二种样式的 fragment。
 */
public class SubjectPaperTypeTwoActivity extends SubjectPaperTypeOneActivity {
}
