package com.dravadex.yunduoketang;

import com.dravadex.yunduoketang.basemodule.base.config.BaseCommon;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;

/**
 * 应用级常量与构建开关；通用的键和代码在 BaseCommon 中。
 * <p>
 * 本构建为公共版（网校在应用内选择），不是开发版。
 */
public class Common extends BaseCommon {
    /**
     * 私有化（单网校）构建
     */
    public static final boolean IS_PRIVATE = false;
    /**
     * 开发版：显示环境切换等开发选项
     */
    public static final boolean IS_DEVELOP = false;
    /**
     * 私有化构建的机构 id，公共版为 0（可由网关配置写入）
     */
    public static long PRIVATE_COMPANY_ID = 0;
    /**
     * 私有化构建的网校 id，0 表示不固定
     */
    public static long PRIVATE_SCHOOL_ID = 0;
    /**
     * 公共版绑定的机构 id，0 表示不校验
     */
    public static long COMPANY_DOMAIN_ID = 0;
    /**
     * 课程分类页当前选中的分类
     */
    public static CourseTypeBean mCourseTypeBean;
}
