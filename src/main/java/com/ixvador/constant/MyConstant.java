/*
 * Shared string keys and fixed values: keys for agreement consent, the main screen flag, VIP
 * state, upload tokens and addresses, domains, danmu, download and private-link flags, and network
 * caching and sound options. It also defines the codes for task sort order, complaint status and
 * task status, plus one fixed Chinese message about an unstable network.
 */
package com.ixvador.constant;

public class MyConstant {


    public static final String IS_AGREE_YS_AND_XY = "is_agree_agreement";//标记是否同意隐私协议和服务协议


    /**
     * Keys from here on appear to be storage or intent keys; each value is a distinct short token.
     */
    public static final String MAINFLAG = "MainFlag";//MainActivity标记

    public static final String MOBILE = "mobile";
    public static final String ISMAIN = "main";//主页面流程
    public static final String ISVIP = "isvip";//是否vip状态
    public static final String ISSHOWVIP = "show";//vip状态栏是否显示(模块中的取本地，用于隐藏视图，防止因请求接口慢致第一次加载不显示)

    //loaddingdialog
    public static final String POPUPWINDOW = "Popupwindow";

    public static final String IMG_DOMAIN = "img_domain";//图片根域名

    public static final String BASE = "base";//文件夹排序方式
    public static final String VIDEO = "video";
    public static final String SCANF = "scanf";
    public static final String OTHER = "other";
    public static final String APPTYPE = "appType";
    public static final String ONLINE2 = "online2";


    public static final String DANMU = "danmu";//视频弹幕


    /**
     * TOKEN and the UP_ keys hold upload credentials and the upload address under separate keys.
     */
    public static final String TOKEN = "token";
    public static final String UP_TOKEN = "uptoken";
    public static final String UP_UID = "upuid";
    public static final String UP_URL = "upurl";
    public static final String VIDEO_DOMAIN = "video_domain";//视频根域名
    public static final String PRIVATE_UPURL = "privateUploadUrl";//上传地址
    public static final String ISZIP = "isZips";//外网上传压缩包专用参数
    public static final String PASSWORD = "password";
    public static final String SIGN = "sign";

    public static final String DOWN = "down";//单任务下载个数
    public static final String TGY = "tgy";//用于区分多任务提交

    public static final String THREE_STEP = "three_step";//选择下载界面第三部点击状态

    public static final String PRIVATE = "private";//私密
    public static final String PRIVATE_APPLY = "Private_link";//私密申请界面跳转标记

    /**
     * The values of IS4G and ISVOICE end in "s" while their names do not, so reading or writing
     * with a retyped literal such as "is4G" would miss the stored entry.
     */
    public static final String IS4G = "is4Gs";//4g网络自动缓存标识
    public static final String ISVOICE = "isVoices";//缓存成功声音提示


    //banner
    public static final String GAMESBANNER = "game";


    /********上传********/
    //排序方式
    public static final String SORT_DEFAULT = "0";//默认
    /**
     * Together with SORT_DEFAULT "0", the sort codes run "1" through "5" without gaps.
     */
    public static final String SORT_PRICE = "1";//价格
    public static final String SORT_TIME = "2";//时间
    public static final String SORT_SURPLUS = "3";//剩余
    public static final String SORT_PEOPLE = "4";//人数
    public static final String SORT_PASS = "5";//通过率


    /********* 投诉状态 ***********/
    public static final String YI_TONG_GUO = "1";//投诉通过
    /**
     * Complaint status codes start at "1", with no "0" code among them.
     */
    public static final String WEI_TONG_GUO = "2";//投诉未通过
    public static final String TOUSU_WEITONGGUO = "3";//提交后仅提交亿十三次未通过时显示

    /********* 任务状态 ***********/
    public static final String DAI_SHEN_HE = "0";//待审核
    /**
     * Task status "0" (pending review) and "-1" share digits with the sort codes, so a value only
     * has meaning with the field it came from.
     */
    public static final String DAI_ZUO_RENWU = "-1";//代做任务状态


    /*******当前网络环境提醒***********/
    public static final String CONNECT_NETWORK = "当前网络环境不稳定，请检查您的网络环境或重新尝试";

}
