/*
 * Constants for private cloud features: music playback modes as ints 0 to 2, an image corner
 * radius, icon type codes "0" to "21", popup keys, delete type names, function codes "1" to "9"
 * for a detail screen, and intent and storage keys for the professional edition. The string codes
 * are compared as text, and the same digits appear in more than one code table.
 */
package com.ixvador.constant;

public class PrivateConstant {

    public static final String FOLD_FLAG = "flag";
    /**
     * Playback modes are the consecutive ints 0, 1 and 2, so the next mode after m is (m + 1) % 3;
     * for example RANDOM 2 wraps back to LOOP 0.
     */
    public static final int MUSIC_MODEL_LOOP = 0;//循环模式
    public static final int MUSIC_MODEL_SINGLE = 1;//单曲模式
    public static final int MUSIC_MODEL_RANDOM = 2;//随机模式
    public static final int pic_radius = 4;

    /**
     * Icon type codes are decimal strings "0" through "21" with no gaps; as text "10" sorts before
     * "2", so ordering them requires parsing to numbers first.
     */
    public static final String ICON_TYPE_MORE = "0";//更多
    public static final String ICON_TYPE_VIDEO = "1";//视频
    public static final String ICON_TYPE_MUSIC = "2";//音乐
    public static final String ICON_TYPE_PHOTO = "3";//图片
    public static final String ICON_TYPE_NOTES = "4";//笔记
    public static final String ICON_TYPE_WECHAT = "5";//微信同步
    public static final String ICON_TYPE_SAFE = "6";//保密相册
    public static final String ICON_TYPE_DOWN = "7";//文件下载
    public static final String ICON_TYPE_WPS = "8";//office
    public static final String ICON_TYPE_READ = "9";//阅读
    public static final String ICON_TYPE_MIND = "10";//思维导图
    public static final String ICON_TYPE_DO = "11";//我要出品
    public static final String ICON_TYPE_PDF = "12";//PDF
    /**
     * Per the trailing comments, codes 13 to 15 are upload choices, 16 to 19 create new items, and
     * 20 and 21 are separate actions.
     */
    public static final String ICON_TYPE_UPLOAD_PIC = "13";//照片
    public static final String ICON_TYPE_UPLOAD_VIDEO = "14";//视频
    public static final String ICON_TYPE_UPLOAD_FILE = "15";//文件
    public static final String ICON_TYPE_NEW_FOLD = "16";//新建文件夹
    public static final String ICON_TYPE_NEW_WORD = "17";//新建WORD
    public static final String ICON_TYPE_NEW_XLSX = "18";//新建EXCEL
    public static final String ICON_TYPE_NEW_PPT = "19";//新建PPT
    public static final String ICON_TYPE_SCAN = "20";//扫码上传
    public static final String ICON_TYPE_CODE = "21";//听说话



    /**
     * Keys for the hot recommendation popup and the personal center popup.
     */
    public static final String RECOMMEND_TYPE = "private_recommend_type";   //热门推荐弹窗
    public static final String RELEASE_TYPE = "private_release_type";       //个人中心弹窗



    /**
     * DEL_VIDEO has the value "video", the same string as MyConstant.VIDEO, so the two keys match
     * when compared as strings.
     */
    public static final String DEL_VIDEO = "video";
    public static final String DEL_MUISC = "music";
    public static final String DEL_PHOTO = "photo";
    public static final String DEL_WPS = "wps";

    //WpsDetailActivity
    public static final String FUN_MUSIC_LIST = "1";//音乐列表
    /**
     * Function codes reuse the digits of the icon type codes; "2" means delete here but music
     * among the icon types.
     */
    public static final String FUN_DEL = "2";//删除文件
    public static final String FUN_MOVE = "3";//移动文件
    public static final String FUN_RENAME = "4";//重命名
    public static final String FUN_WPS_DETAILS = "5";//office详情

    public static final String FUN_UPLOAD = "6";//上传
    public static final String FUN_NEW_FOLD = "7";//新建文件夹
    public static final String FUN_CREATE_NEW_WPS = "8";//新建文件
    public static final String FUN_ZIP_ONLINE = "9";//压缩包在线浏览


    /**
     * INTENT_FROM holds "download", while PHOTO_LIST and MUSIC_LIST use Chinese phrases as their
     * key values.
     */
    public static final String INTENT_FROM = "download";
    public static final String PHOTO_LIST = "传递图片列表";
    public static final String MUSIC_LIST = "传递音乐列表";
    public static final String PLAYER_MODEL = "player_model";
    public static final String PRIVATE_CLOUD_KAIGUAN = "private_cloud_kaiguan";
    public static final String PRIVATE_CLOUD_UPLOAD_TYPE = "private_cloud_zallario_type";


    /**
     * Professional edition upload address, home visibility switch and user info keys.
     */
    public static final String PRO_UPLOAD_URL = "pro_upload_url";
    public static final String PRO_KAIGUAN = "provipKaiguan";        //专业版首页显隐开关
    public static final String PRO_USERINFO = "prouserinfo";


    /**
     * Keys for the professional edition file list, history, search, video, PDF reading and WPS
     * screens; their comments say PRO_TYPE separates the data for file lists opened from the home
     * page.
     */
    public static final String PRO_TYPE = "pro_type";                //首页跳转文件列表区分数据
    public static final String PRO_FILE_LIST = "pro_file_list";              //专业版文件页
    public static final String PRO_FILE_HIS = "pro_file_his";                //专业版文件页
    public static final String PRO_FILE_SEARCH = "pro_file_search";          //专业版文件页
    public static final String PRO_VIDEO_LIST = "pro_video_list";            //专业版视频页
    public static final String PRO_TXT_DETAILS = "pro_txt_details";           //专业版PDF文件阅读详情
    public static final String PRO_WPS_LIST = "pro_wps_list";                //专业版WPS
}
