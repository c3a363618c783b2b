package com.ixvador.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixvador.R;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.model.UserInfoModel;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 文件类型：按扩展名取图标、判断类型，以及私有云功能的权限类型（"down" 下载，
 * "video"、"music"、"photo"、"doc"、"txt"、"zip" 在线查看，不支持的为 "unSupport"）。
 * 另有会员开关拦截和几项输入校验。
 */
public class FileIconUtils {

    public static final String TYPE_DOWN = "down";
    public static final String TYPE_UNSUPPORT = "unSupport";

    private static String ext(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.substring(lower.lastIndexOf('.') + 1);
    }

    private static boolean in(String name, String... exts) {
        String e = ext(name);
        for (String x : exts) {
            if (x.equals(e)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ 类型判断

    public static boolean isVideo(String ext) {
        return OperateUtil.isVideo(ext) || in(ext, "avi", "mkv", "flv", "wmv", "3gp", "m4v", "rmvb");
    }

    public static boolean isVideoFile(String ext) {
        return isVideo(ext);
    }

    public static boolean isMusic(String ext) {
        return OperateUtil.isMusic(ext) || in(ext, "wav", "wma", "aac", "flac", "m4a", "ogg");
    }

    public static boolean isImage(String ext) {
        return OperateUtil.isImage(ext) || in(ext, "webp");
    }

    public static boolean isZip(String ext) {
        return OperateUtil.isZip(ext) || in(ext, "7z");
    }

    public static boolean isArchive(String ext) {
        return isZip(ext);
    }

    public static boolean isTxt(String ext) {
        return in(ext, "txt");
    }

    public static boolean isOffice(String ext) {
        return in(ext, "doc", "docx", "wps", "xls", "xlsx", "et", "csv", "ppt", "pptx", "dps", "pdf");
    }

    public static boolean isDocument(String ext) {
        return isOffice(ext) || isTxt(ext);
    }

    public static boolean isMedia(String ext) {
        return isVideo(ext) || isMusic(ext);
    }

    /** Files whose permission type is taken from their type field rather than the extension. */
    public static boolean shouldUseType(String ext) {
        return isMedia(ext) || isDocument(ext);
    }

    public static boolean usesFileType(String ext) {
        return shouldUseType(ext);
    }

    public static boolean isSpecialExt(String ext) {
        return shouldUseType(ext);
    }

    // ------------------------------------------------------------------ 权限类型

    /**
     * The function type sent to the permission request: "down" stays "down", a type name stays
     * itself, an extension maps to its family, anything else is "unSupport".
     */
    public static String getProType(String extOrType) {
        if (TextUtils.isEmpty(extOrType)) {
            return TYPE_UNSUPPORT;
        }
        String s = extOrType.toLowerCase(Locale.ROOT);
        switch (s) {
            case TYPE_DOWN:
            case "video":
            case "music":
            case "photo":
            case "doc":
            case "txt":
            case "zip":
                return s;
            default:
                break;
        }
        if (isVideo(s)) return "video";
        if (isMusic(s)) return "music";
        if (isImage(s)) return "photo";
        if (isTxt(s)) return "txt";
        if (isOffice(s)) return "doc";
        if (isZip(s)) return "zip";
        return TYPE_UNSUPPORT;
    }

    public static String getTypeName(String extOrType) {
        return getProType(extOrType);
    }

    public static String getTypeKey(String extOrType) {
        return getProType(extOrType);
    }

    public static String getFileType(String extOrType) {
        return getProType(extOrType);
    }

    public static String getPreviewType(String extOrType) {
        return getProType(extOrType);
    }

    public static String getFunctionType(String extOrType) {
        return getProType(extOrType);
    }

    public static String getType(String extOrType) {
        return getProType(extOrType);
    }

    public static String toProType(String extOrType) {
        return getProType(extOrType);
    }

    public static String getTypeCode(String extOrType) {
        return getProType(extOrType);
    }

    public static String getActionType(String extOrType) {
        return getProType(extOrType);
    }

    // ------------------------------------------------------------------ 图标

    /** The file-type icon for an extension (see OperateUtil.getFileHeaderImgById). */
    public static int getIconRes(String ext) {
        return OperateUtil.getFileHeaderImgById(ext);
    }

    public static int getFileIcon(String ext) {
        return getIconRes(ext);
    }

    public static int getFileIconRes(String ext) {
        return getIconRes(ext);
    }

    public static int GetHeaderImgById(String ext) {
        return getIconRes(ext);
    }

    public static int GetPrivateHeaderImgById(String ext) {
        return getIconRes(ext);
    }

    public static int GetPrivateListHeaderImgById(String ext) {
        return getIconRes(ext);
    }

    // ------------------------------------------------------------------ 会员开关

    /**
     * Whether the user may use a private-cloud function. With the VIP switch off ("1" is on)
     * everyone may; with it on, level 0 is open to all, level 1 needs a private-cloud or max VIP
     * and higher levels need the max VIP.
     */
    public static boolean isKaiguanLanjie(JMUserInfoBean user, String vipSwitch, int level, String ext) {
        if (!"1".equals(vipSwitch) || level <= 0) {
            return true;
        }
        if (user == null) {
            return false;
        }
        boolean max = "1".equals(user.getIsmaxsvip());
        if (level == 1) {
            return max || "1".equals(user.getIsprivatesvip());
        }
        return max;
    }

    /** The same check for the older user info, which knows only whether the user is a VIP. */
    public static boolean isKaiguanLanjie(UserInfoModel user, String vipSwitch, int level, String ext) {
        if (!"1".equals(vipSwitch) || level <= 0) {
            return true;
        }
        return user != null && "1".equals(user.getIssvip());
    }

    // ------------------------------------------------------------------ 校验

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the text has an emoji or another character outside the basic plane. */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
    }

    /** An 18-digit mainland id number (the last may be X) or a 15-digit old one. */
    public static boolean isIdCard(String number) {
        return number != null && Pattern.matches("^(\\d{17}[\\dXx]|\\d{15})$", number.trim());
    }

    /** Mainland (+86) numbers need 11 digits starting with 1; other areas 5 to 15 digits. */
    public static boolean isValidPhone(String phone, String areaCode) {
        if (phone == null) {
            return false;
        }
        String p = phone.trim();
        if (TextUtils.isEmpty(areaCode) || "86".equals(areaCode) || "+86".equals(areaCode)) {
            return Pattern.matches("^1\\d{10}$", p);
        }
        return Pattern.matches("^\\d{5,15}$", p);
    }

    // ------------------------------------------------------------------ 摘要

    /** MD5 of the first chunkSize bytes of the file (the whole file when it is shorter). */
    public static byte[] chunkDigest(File file, int chunkSize) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] buf = new byte[8192];
            long left = chunkSize > 0 ? Math.min(chunkSize, raf.length()) : raf.length();
            while (left > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                if (n == -1) {
                    break;
                }
                md.update(buf, 0, n);
                left -= n;
            }
        }
        return md.digest();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
