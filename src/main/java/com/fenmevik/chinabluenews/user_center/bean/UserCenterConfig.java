package com.fenmevik.chinabluenews.user_center.bean;

/**
 * Who may see the works and trends of a homepage (setUserCenterPrivacy / privacy of HomePage).
 */
public class UserCenterConfig {
    /** 全部 */
    public static final String NO_PRIVACY = "0";
    /** 最近三个月 */
    public static final String THREE_MONTH_PRIVACY = "1";
    /** 最近半年 */
    public static final String HALF_YEAR_PRIVACY = "2";
    /** 关闭: nothing is shown to others */
    public static final String SETTING_PRIVACY = "3";
}
