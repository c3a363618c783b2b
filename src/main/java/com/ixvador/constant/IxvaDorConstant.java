/*
 * String keys that name request actions, grouped by area: login and registration, account binding,
 * messages, user info, app update and VIP pricing, home modules, payment and coupons, the task
 * hall and wallet, and screenshot and file upload. Values are short tokens in snake_case,
 * camelCase or plain lowercase, and matching on them is exact and case-sensitive. Every value is
 * distinct, so each key selects a single action.
 */
package com.ixvador.constant;

/***
 * url类
 */
public class IxvaDorConstant {
    /**
     * Login and registration keys; THIRD_LOGIN and REGISTER_SECOND have their meanings in the
     * trailing comments.
     */
    public static final String BASE_DATA = "base_data";
    public static final String LOGIN_CODE = "login_code";
    public static final String ACCOUNT_LOGIN = "account";
    public static final String PHONE_LOGIN = "phone";
    public static final String THIRD_LOGIN = "third_login";//三方登陆
    public static final String REGISTER_SECOND = "register_second";//完善信息

    /**
     * Binding keys for the verification code, phone binding and third-party account binding from
     * the personal center.
     */
    public static final String BIND_CODE = "bind_code";//发送绑定验证码
    public static final String BIND_PHONE = "bind_phone";//绑定手机号
    public static final String THIRD_BIND = "third_bind";//个人中心绑定账号


    /**
     * From here some values switch to camelCase, for example "getMessage", so a lowercase
     * "getmessage" would not match.
     */
    public static final String GET_MESSAGE = "getMessage";//获取未读信息

    public static final String USERINFO = "userInfo";//获取个人信息
    /**
     * USERINFO and GET_MY_USERINFO both describe fetching personal info but carry different
     * values, so each selects its own request.
     */
    public static final String GET_MY_USERINFO = "getMyUserInfo";//获取个人信息 新接口
    public static final String CLEAN_MESS = "CleanMess";//清空消息列表

    /**
     * Case varies within this group: "upApp" is camelCase while "upjumao", "gethuabei" and
     * "getvipinfo" are all lowercase.
     */
    public static final String UP_APP = "upApp";//检查软件更新
    public static final String ERROR = "Error";//意见反馈
    public static final String UP_JUMAO = "upjumao";//炬贸版本
    public static final String GET_HUABEI = "gethuabei";//获取花呗支付金额
    public static final String GET_VIP_INFO = "getvipinfo";//获取vip价格
    public static final String POP_WINDOW = "popWindow";//弹窗
    public static final String VISIT_LOG = "visitLog";//首页广告

    public static final String REGISTER_FIRST = "register_first";//注册
    /**
     * PHONE_BIND holds "phone_bind" and BIND_PHONE holds "bind_phone", so the two keys are not
     * interchangeable.
     */
    public static final String PHONE_BIND = "phone_bind";
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    public static final String SHARE_MESS = "ShareMess";

    public static final String MESS_CLASSIFY_LIST = "Mess_classify_list";
    public static final String MESS_DETAILS = "Mess_details";
    public static final String SUB_MESS = "Sub_mess";

    public static final String SCAN_LOGIN = "ScanLogin";

    /**
     * These values end in "_list" while their names do not.
     */
    public static final String COMMENT_AND_LIKE_MESS = "comment_and_like_mess_list";
    public static final String FENSI_MESS = "fensi_mess_list";

    //首页模块信息
    public static final String BH_JIFEN_LIST = "bh_jifen_list";//获取金币列表
    /**
     * Home-module values share the "bh_" prefix; BH_SHARE differs from BH_SHARE_NORETURN by the
     * commission noted in its comment.
     */
    public static final String BH_RECEIVE = "bh_receive";//免费领奖感
    public static final String BH_SHARE_NORETURN = "bh_share_noreturn";//海报分享
    public static final String BH_SHARE = "bh_share";//海报分享有返佣
    public static final String BH_SIGN = "bh_sign";//签到
    public static final String BH_CENTER = "bh_center";//获取个人中心信息

    public static final String PAGE_ERROR = "pageError";

    /**
     * One key covers several statistics, such as opened links and share counts, as listed in its
     * comment.
     */
    public static final String RECORD_STAT = "recordStatLog";//活动记录（包括打开指定链接信息，分享次数，分享微信次数，分享微信朋友圈次数等）
    public static final String SCAN_SKIP = "scan_skip";//扫码后跳转页面
    public static final String SCAN_VIP_INFO = "scan_vip_info";

    public static final String USER_LOGIN_LOG = "login_log";//用户登陆历史记录

    public static final String SPLASH_ADV = "splashadv";//启动页广告

    public static final String PERSON = "person";//个人资料
    public static final String FORGETPASS = "forget_pass";//忘记密码
    public static final String PERSON_MESS = "person_mess";//个人消息
    public static final String VIP_IS_BIND = "vip_isbind";//会员支付绑定验证
    public static final String VIP_RENEWAL = "vip_renewal";//会员续费支付
    public static final String VIP_FEEDBACK = "vip_feedback";//会员充值回执
    public static final String VIP_GET_COUPN = "vip_get_coupon";//优惠券
    public static final String DEFAULT_PIC = "default_pic";//默认封面接口
    public static final String JM_UP_PIC = "jm_up_pic";//炬猫上传图片

    /**
     * Task-hall, task and wallet values share the "jm_" prefix, as do the task detail keys below.
     */
    public static final String JM_TASK_HALL = "jm_task_hall";//任务大厅
    public static final String JM_HAVE_TASK = "jm_have_task";//我的任务
    public static final String JM_WALLET = "jm_wallet";//我的钱包

    public static final String SELECT_PIC = "select_pic";//选择图片（从图库）
    public static final String SAVE_PIC_NAME = "sace_pic_name";//修改截图名称
    public static final String BFUP = "bfup";//上传截图
    public static final String VIDEO_LIST = "video_list";//视频资源库列表
    public static final String FILE_DOWN = "file_down";//文档下载

    /**
     * Task detail, complaint and claim keys all extend the "jm_details" value with a suffix.
     */
    public static final String JM_DETAILS = "jm_details";//任务详情
    public static final String JM_DETAILS_COMPLAINS = "jm_details_complaints";//投诉
    public static final String JM_DETAILS_GET_TASK = "jm_details_get_task";//领取任务

    public static final String JM_DETAILS_LIST = "jm_details_list";//任务列表
    public static final String JM_FM_FILE = "jm_fm_file";//炬贸大厅文件列表
    public static final String COUPON = "coupon";//我的优惠券列表
    public static final String GET_COUPON = "get_coupon";//领取优惠券
    public static final String VIDEO_HEADER_TYPE = "VideoHeaderType";//首页视频标题标签
    /**
     * Holds the key for the root domain, not a domain itself.
     */
    public static final String BASE_DOMAIN = "baseDomain";//根域名
}
