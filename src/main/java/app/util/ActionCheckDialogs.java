/*
 * Turns server check results into UI, or into a result code for the caller. Before an action,
 * showBeforeActionCheck either blocks with a toast or a membership dialog, or hands back a
 * follow-up code. For a feature, showPermissionDialog either shows a use-count dialog whose
 * confirmation yields "2", or works out the allowed result from proType and from through
 * allowedResult. Most other public methods only forward to one of these two, and
 * showFirstPlayDialog puts a notice before video playback. The class keeps no state, so each call
 * stands alone.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixvador.activity.bean.BeforeActionCheckBean;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.UserMsgBean;
import com.ixvador.module_jmy.dialog.JmyUserNumberDialog;
import com.ixvador.module_jmy.module_video.VideoPreviewActivity;

/**
 * 私有云操作前的检查结果处理。
 *
 * <p>操作前检测（BeforeActionCheckBean）：state "1" 拦截（mode "A" 提示，mode "B" 弹出开通会员），
 * state "2" 回调 "3"（再取下载的功能信息），state "3" 回调 "4"（去做身份校验）。
 *
 * <p>功能权限（UserMsgBean.msgType）："2"/"3" 弹出剩余次数，确认后回调 "2"（使用一次功能）；
 * "4" 弹出开通会员（弹框自己打开会员页）；其余为可以使用——下载（proType "down"）回调 "1"，
 * 在线查看按来源回调 "5" 音乐、"6" 视频、"7" 图片，压缩包回调 "8"（在线解压预览），其它回调 "1"。
 */
public class ActionCheckDialogs {

    /**
     * Receives one result code as a string. Blocked actions, and a null bean or message, never
     * call it.
     */
    public interface ActionResultCallback {
        void onResult(String result);
    }

    // ------------------------------------------------------------------ 操作前检测

    public static void showBeforeActionCheck(Context context, BeforeActionCheckBean bean, ActionResultCallback callback) {
        // A null bean shows nothing and never calls back.
        if (bean == null) {
            return;
        }
        // States are compared with "1".equals(...), so a null state falls through every branch and
        // nothing happens; so does any state other than "1", "2" and "3".
        if ("1".equals(bean.getState())) {
            BeforeActionCheckBean.ToastDTO toast = bean.getToast();
            // A blocking state without toast data is dropped without any notice.
            if (toast == null) {
                return;
            }
            // A mode other than "A" or "B", including null, shows nothing.
            if ("A".equals(bean.getMode())) {
                showToast(context, toast.getIconInfo(), toast.getMsg1());
            } else if ("B".equals(bean.getMode())) {
                // Copies the toast text into a message of type "4", so the dialog shows the
                // membership offer. Its listener is empty, so a blocked action never reaches
                // callback.
                UserMsgBean msg = new UserMsgBean();
                msg.setIconInfo(toast.getIconInfo());
                msg.setMsg1(toast.getMsg1());
                msg.setMsg2(toast.getMsg2());
                msg.setNumber(toast.getNumber());
                msg.setMsgType("4");
                new JmyUserNumberDialog(context, (type, u) -> {
                }).bindMessage(msg, "4").show();
            }
        } else if ("2".equals(bean.getState())) {
            // callback is used only in these two branches, so a state "1" result never touches it.
            callback.onResult("3");
        } else if ("3".equals(bean.getState())) {
            callback.onResult("4");
        }
    }

    /**
     * This method and the three aliases below it only forward to showBeforeActionCheck, unchanged.
     */
    public static void showBeforeActionCheckDialog(Context context, BeforeActionCheckBean bean, ActionResultCallback callback) {
        showBeforeActionCheck(context, bean, callback);
    }

    public static void checkBeforeAction(Context context, BeforeActionCheckBean bean, ActionResultCallback callback) {
        showBeforeActionCheck(context, bean, callback);
    }

    public static void showBeforeActionDialog(Context context, BeforeActionCheckBean bean, ActionResultCallback callback) {
        showBeforeActionCheck(context, bean, callback);
    }

    public static void show(Context context, BeforeActionCheckBean bean, ActionResultCallback callback) {
        showBeforeActionCheck(context, bean, callback);
    }

    /** The blocking notice of a check, as a toast. */
    public static void showToast(Context context, String iconInfo, String msg) {
        ToastUtils.show(msg);
    }

    // ------------------------------------------------------------------ 功能权限

    public static void showPermissionDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                            Object file, String folderId, String from, ActionResultCallback callback) {
        if (userMsg == null) {
            return;
        }
        // A null msgType matches none of the dialog types and goes straight to allowedResult.
        String msgType = userMsg.getMsgType();
        // For all three types, the dialog listener ignores its arguments and reports "2"; type is
        // handed to bindMessage as given. The return below keeps an allowed result from also being
        // sent while the dialog is open.
        if ("2".equals(msgType) || "3".equals(msgType) || "4".equals(msgType)) {
            // "4" opens the membership page from the dialog itself; the others confirm one use.
            new JmyUserNumberDialog(context, (t, u) -> callback.onResult("2")).bindMessage(userMsg, type).show();
            return;
        }
        callback.onResult(allowedResult(proType, from));
    }

    /**
     * Applies only to actions that are not downloads. from is checked before proType, so from
     * wins. For example, proType "zip" with from "music" gives "5". proType "zip" with from
     * "folder" gives "8". proType "down" with from "video" gives "1", and proType null with from
     * null gives "1".
     */
    private static String allowedResult(String proType, String from) {
        if (!"down".equals(proType)) {
            if ("music".equals(from)) {
                return "5";
            }
            if ("video".equals(from)) {
                return "6";
            }
            if ("photo".equals(from)) {
                return "7";
            }
            if ("zip".equals(proType)) {
                return "8";
            }
        }
        return "1";
    }

    /**
     * Behaves like the overload without preview, to which it forwards.
     */
    public static void showPermissionDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                            Object file, String folderId, String from, boolean preview, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    /**
     * Like the other same-signature methods down to showWithParams, this one forwards its
     * arguments unchanged to showPermissionDialog.
     */
    public static void showPermissionsDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                             Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showCheckDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                       Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showFunctionCheck(Context context, UserMsgBean userMsg, String proType, String type,
                                         Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showPermissionsPop(Context context, UserMsgBean userMsg, String proType, String type,
                                          Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showPermissionPop(Context context, UserMsgBean userMsg, String proType, String type,
                                         Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showPermissionCheck(Context context, UserMsgBean userMsg, String proType, String type,
                                           Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showUserMsg(Context context, UserMsgBean userMsg, String proType, String type,
                                   Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showUserMsgDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                         Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    /**
     * Overload that takes preview; it forwards to showPermissionDialog like the others.
     */
    public static void showUserMsgDialog(Context context, UserMsgBean userMsg, String proType, String type,
                                         Object file, String folderId, String from, boolean preview, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showProCheck(Context context, UserMsgBean userMsg, String proType, String type,
                                    Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showUserPermission(Context context, UserMsgBean userMsg, String proType, String type,
                                          Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showActionCheck(Context context, UserMsgBean userMsg, String proType, String type,
                                       Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    public static void showWithParams(Context context, UserMsgBean userMsg, String proType, String type,
                                      Object file, String folderId, String from, ActionResultCallback callback) {
        showPermissionDialog(context, userMsg, proType, type, file, folderId, from, callback);
    }

    /** The notice shown before a video plays for the first time; confirming starts the player. */
    public static void showFirstPlayDialog(Context context, UserMsgBean userMsg, FileListBean file) {
        // With no message, or an empty first line, the player opens at once. file is read on both
        // paths, so it has to be non-null.
        if (userMsg == null || TextUtils.isEmpty(userMsg.getMsg1())) {
            VideoPreviewActivity.startActivityFor(context, false, file.getCurrentTime(), file.getTotalTime(), file);
            return;
        }
        // Builds a new message with only the text and number copied, and type "1", instead of
        // changing userMsg, so the caller's bean stays as it was.
        UserMsgBean notice = new UserMsgBean();
        notice.setMsg1(userMsg.getMsg1());
        notice.setMsg2(userMsg.getMsg2());
        notice.setNumber(userMsg.getNumber());
        notice.setMsgType("1");
        // Confirming opens the player with the same arguments as the direct path above, so the
        // only difference is the notice shown first.
        new JmyUserNumberDialog(context, (t, u) -> VideoPreviewActivity.startActivityFor(context, false,
                file.getCurrentTime(), file.getTotalTime(), file)).bindMessage(notice, "6").show();
    }
}
