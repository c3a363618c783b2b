/*
 * Event names for a task claimed, a task submitted, a complaint filed and a request to view all
 * tasks, held as fixed Chinese strings.
 */
package com.ixvador.constant;

public class EventConstant {
    /**
     * 领取任务
     */
    public static final String get_task_success = "领取任务成功";
    /**
     * 提交任务
     */
    public static final String submit_task_success = "提交任务成功";
    /**
     * 任务投诉
     */
    public static final String complaint_success = "投诉成功";

    public static final String intent_to_alltask = "查看全部任务";
}
