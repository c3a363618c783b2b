/*
 * Keeps the fixed host and agreement-page strings and works out the base URLs the network layer
 * reads, once, when the class is first used. SERVER comes from the system property at class load.
 * The URL fields after it are filled top to bottom by the private getters, which read stored
 * settings through SpUtils with the shared application instance. Every getter resolves to SERVER
 * except two: the image URL takes a stored link plus "/", and the video URL takes a stored domain
 * as it is.
 */
package com.ixvador.network.Appconst;

import android.text.TextUtils;

import com.ixvador.MyApplication;

import app.storage.SpUtils;

/**
 * The final URL fields are fixed when the class loads; only a new call to the public getBaseIMGurl
 * reads its stored link again.
 */
public class AppConst {
    /**
     * 线上环境
     */
    public static final String BASE_URL1 = "https://mapi.filehub.example/";//线上环境
    public static final String PRIVATE_UPLOAD_URL = "https://prd.filehub.example/";
    public static final String BASE_SYY_URLS = "https://prd.filehub.example/";
    public static final String BASE_SYY_NEW_URLS = "https://prd2.filehub.example/";
    public static final String BASE_TGY_URLS = "https://mapi.partner.example/";
    public static final String IMG_URL = "https://ucgimg.filehub.example/";

    /**
     * 测试环境
     * */
    public static final String BASE_URL3 = "http://192.168.3.200:9000/";
    public static final String BASE_TGY_URLS_TEST = "http://192.168.3.200:9010/";
    public static final String BASE_SYY_URLS_TEST = "http://192.168.3.252:9004/";
    public static final String BASE_SYY_URLS_NEW_TEST = "http://192.168.3.252:9001/";
    public static final String BASE_PRIVATE_UPLOAD_URL_TEST = "http://192.168.3.252:9004/";
    public static final String BASE_URL_TEST = "http://192.168.3.200:9004/";
    public static final String BASE_HOLD_HARMLESS_AGREEMENT = "https://h5.agreements.example/agreement/?code=85";//免责声明
    public  static final String BASE_URL_USER = "https://h5.agreements.example/agreement/?code=91";
    public static final String BASE_URL_PRIVACY = "https://h5.agreements.example/agreement/?code=86";
    public static final String BASE_VIDEO_URL_TEST = "http://192.168.3.200:9006/";
    public static final String VIDEO_URL = "https://vup.videohost.example/";

    public static final String BASE_URL_VIP_SERVICE = "https://h5.agreements.example/agreement/?code=89";


    public static final String BASE_URL_VIP_MONTHLY = "https://h5.agreements.example/agreement/?code=95";

    public static final String BASE_URL_VIP_ACTIVITY = "https://h5.agreements.example/agreement/?code=96";

    /**
     * The one backend setting: every base URL below (and FmpNetworkApi's) is this server, the
     * stand-in backend on this machine. Set the system property "app.server" (for example
     * "http://127.0.0.1:PORT/") before the first request; the hosts named above stay as data only.
     */
    public static String SERVER = System.getProperty("app.server", "http://127.0.0.1:18080/");
    /**
     * A copy of SERVER taken during class initialisation, so assigning SERVER later does not
     * change it.
     */
    public static final String BASE_PRIVATE_UPLOAD_URL = SERVER;

    /**
     * Static fields are initialised in source order, so type is set here before the getters below
     * read it; placed after them, they would see its default false.
     */
    public static boolean type=getType();
    /**
     * Each of these six is computed once, so a later change to the stored "online2",
     * "video_domain" or "avatar_upload_link" values only takes effect in a later process.
     */
    public static final String BASE_URL = getBaseurl();
    public static final String BASE_TGY_URL = getBaseTgyurl();
    public static final String BASE_SYY_URL = getBaseSyyurl();
    public static final String BASE_SYY_NEW_URL = getBaseSyyNewurl();
    public static final String BASE_IMG_URL = getBaseIMGurl();
    public static final String BASE_VIDEO_URL = getBaseVIDEOurl();
    /**
     * Returns the stored link with "/" appended, for example "abc" becomes "abc/". It returns
     * SERVER, not IMG_URL, when nothing is stored.
     */
    public static String getBaseIMGurl(){
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "avatar_upload_link");
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty stored value
        // both fall back to SERVER.
        if (!TextUtils.isEmpty(platform)) {
            return platform+"/";
        } else {
            return SERVER;
        }
    }
    /**
     * Whatever "online2" holds ("1", any other text or nothing) and whatever type is, every branch
     * returns SERVER; the same holds for the Syy, Tgy and base getters below.
     */
    private static String getBaseSyyNewurl(){
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "online2");
        if (!TextUtils.isEmpty(platform)) {
            if (platform.equals("1")) {
                return SERVER;
            } else {
                if (type) {
                    return SERVER;
                } else {
                    return SERVER;
                }
            }
        } else {
            return SERVER;
        }
    }
    private static String getBaseSyyurl(){
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "online2");
        if (!TextUtils.isEmpty(platform)) {
            if (platform.equals("1")) {
                return SERVER;
            } else {
                if (type) {
                    return SERVER;
                } else {
                    return SERVER;
                }
            }
        } else {
            return SERVER;
        }
    }
    private static String getBaseTgyurl(){
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "online2");
        if (!TextUtils.isEmpty(platform)) {
            if (platform.equals("1")) {
                return SERVER;
            } else {
                if (type) {
                    return SERVER;
                } else {
                    return SERVER;
                }
            }
        } else {
            return SERVER;
        }
    }
    private static String getBaseVIDEOurl(){
        // A stored video domain wins over everything and is returned without a "/" added, unlike
        // the image link; when it is empty, the "online2" branches apply, and all of them return
        // SERVER.
        String videoDomain = SpUtils.getString(MyApplication.getSharedInstance(), "video_domain");
        if (!TextUtils.isEmpty(videoDomain)) {
            return videoDomain;
        }
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "online2");
        if (!TextUtils.isEmpty(platform)) {
            if (platform.equals("1")) {
                return SERVER;
            } else {
                if (type) {
                    return SERVER;
                } else {
                    return SERVER;
                }
            }
        } else {
            return SERVER;
        }
    }
    private static String getBaseurl(){
        String platform = SpUtils.getString(MyApplication.getSharedInstance(), "online2");
        if (!TextUtils.isEmpty(platform)) {
            if (platform.equals("1")) {
                return SERVER;
            } else {
                if (type) {
                    return SERVER;
                } else {
                    return SERVER;
                }
            }
        } else {
            return SERVER;
        }
    }
    /**
     * True when "appType" is missing, empty or exactly "1"; any other value, for example "2" or "
     * 1", gives false.
     */
    private static boolean getType(){
        String appType = SpUtils.getString(MyApplication.getSharedInstance(), "appType");
        if (TextUtils.isEmpty(appType)){
            return true;
        }else {
            if (appType.equals("1")){
                return true;
            }else {
                return false;
            }
        }
    }
}
