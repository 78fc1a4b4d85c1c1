/*
 * Holds numeric rule ids for point-earning actions, each labelled by its Chinese comment, and
 * groups some of them into two task lists. The ids are scattered between 1 and 10413 with no
 * ordering, so each must be matched by exact value.
 */
package com.fenmevik.chinabluenews.user;

public class IntegralType {

    public static final int COMMENT = 4;//评论

    public static final int SHARE = 5;//分享

    public static final int LOGIN = 1;//登录

    public static final int DOWNLOAD = 15;//下载

    public static final int FRESH_MAN = 31;//新手任务

    public static final int DONE_TASK = 32;//经典任务是否完成的积分

    public static final int READ = 2;//阅读

    public static final int PRAISE = 10050;//点赞

    public static final int SUBSCRIBE = 34;//订阅

    public static final int FILL_INVITE = 29;// 填写邀请码

    public static final int SPORT_STEP = 10008;// 步数

    public static final int SIGN_ONE_DAY = 10009;// 每日签到

    public static final int SIGN_CONTINUOUS_SEVEN_DAY = 10010;// 连续七天签到

    public static final int VIDEO_LOOK_PLAY = 10001;//视频看播

    public static final int READ_TIME = 8000;//阅读时长

    public static final int ATTESTATION = 10073;//认证

    public static final int LIVE_ROOM_INTEGRAL=10080;//直播积分

    public static final int LOOK_TV_INTEGRAL=10078;//电视直播积分

    public static final int BROADCAST_INTEGRAL=10079;//广播直播积分

    public static final int BROWSE_INTERACTION_MINI_PROGRAMS=10081;//浏览和互动小程序

    public static final int SIGN_ANSWER_DAY=10027;// 连续签到答题

    public static final int HD_INTEGRAL=10413;//呐喊

    public static final int DONE_ADVANDCED_TASK=10082;//完成进阶任务

    /**
     * Five advanced-task ids, captured from the constants when the class loads, so
     * LIVE_ROOM_INTEGRAL contributes 10080.
     */
    public static final int[] ADVANDCED_TASK =new int[]{LIVE_ROOM_INTEGRAL,LOOK_TV_INTEGRAL,SIGN_ANSWER_DAY,HD_INTEGRAL,DONE_ADVANDCED_TASK};//进阶任务

    /**
     * Seven daily ids. BROADCAST_INTEGRAL sits here, while LIVE_ROOM_INTEGRAL and LOOK_TV_INTEGRAL
     * are in the advanced list, and ids such as DOWNLOAD are in neither.
     */
    public static final int[] DAILY_TASK = new int[]{LOGIN,READ,SHARE,PRAISE,COMMENT,BROADCAST_INTEGRAL,DONE_TASK};//每天任务
}
