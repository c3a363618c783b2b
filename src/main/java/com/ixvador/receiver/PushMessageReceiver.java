/*
 * Handles JPush callbacks for the app. Most callbacks only log, defer to the superclass or
 * rebroadcast an intent. The main path is onNotifyMessageOpened: it clears the badge, reads an
 * app_jump_url link from the notification's JSON extras and picks a screen, using the link's type
 * parameter to decide which parameter holds the target id. A fmdisk link with a type leads to
 * login when no token is stored; otherwise it goes to toJump, which opens MainActivity or hands
 * off to h5ToActivity. Other links land on login or MainActivity.
 */
package com.ixvador.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixvador.MyApplication;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;

import app.util.ActivityStackManager;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    /**
     * Target id parsed from the last opened notification. onNotifyMessageOpened writes it just
     * before toJump reads it, so it is per-message state kept on the receiver.
     */
    private String id;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // Rebroadcasts the custom message text under the msg extra for any listener registered on
        // this action.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the action-button extra set by JPush; getExtras() is assumed non-null here.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known button value only writes a log line; no action follows for any of them.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // On arrival the badge count is cleared both through JPush and through a launcher
        // broadcast carrying a count of 0.
        JPushInterface.setBadgeNumber(context, 0);
        Intent launcherIntent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        launcherIntent.putExtra("packageName", context.getPackageName());
        launcherIntent.putExtra("notificationNum", 0);
        context.sendBroadcast(launcherIntent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);

        // (通知)首页跳转
        JPushInterface.setBadgeNumber(context, 0);
        // Any failure, such as malformed extras JSON, lands in the outer catch and ends the method
        // without starting a screen.
        try {
            // With null extras nothing in this method starts a screen.
            if (message.notificationExtras != null) {
                JSONObject json = new JSONObject(message.notificationExtras);
                // optString returns an empty string when the key is absent, which leads to the
                // empty-link branch below.
                String value = json.optString("app_jump_url");
                //如果带参
                try {
                    if (!TextUtils.isEmpty(value)) {
                        Uri uri = Uri.parse(value);
                        String scheme = uri.getScheme();
                        String operatorId = uri.getQueryParameter("type");
                        if ("12".equals(operatorId)) {
                            id = uri.getQueryParameter("url");
                        } else {
                            if ("8".equals(operatorId) || "9".equals(operatorId) || "10".equals(operatorId) || "11".equals(operatorId)) {
                                id = "";
                            } else {
                                id = uri.getQueryParameter("id");
                            }
                        }
                        // A link with no scheme makes getScheme() return null, so equals throws
                        // and the inner catch sends control to the fallback launch below.
                        if (scheme.equals("fmdisk") && !TextUtils.isEmpty(operatorId)) {
                            // With no stored token the user goes to FastLoginActivity with flag 2,
                            // and the link target is not passed along.
                            if (TextUtils.isEmpty(MyApplication.getToken())) {
                                Intent intent = new Intent(context, FastLoginActivity.class);
                                intent.putExtra("flag", "2");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else {
                                // With the example link and a token present, toJump passes type 5
                                // on to h5ToActivity, which opens TikTokActivity with vids 77.
                                toJump(context, operatorId, id);
                            }
                            // This branch and the empty-link branch return early. Other paths end
                            // at the login-or-main launch after the inner try.
                            return;
                        }
                    } else {
                        // A missing or empty app_jump_url still opens the app: login when there is
                        // no token, otherwise MainActivity with an empty bundle.
                        if (TextUtils.isEmpty(MyApplication.getToken())) {
                            Intent intent = new Intent(context, FastLoginActivity.class);
                            intent.putExtra("flag", "2");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            Bundle bundle = new Bundle();
                            mainIntent.putExtras(bundle);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(mainIntent);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the link was not fmdisk, had no type, or failed to parse.
                if (TextUtils.isEmpty(MyApplication.getToken())) {
                    Intent intent = new Intent(context, FastLoginActivity.class);
                    intent.putExtra("flag", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    mainIntent.putExtras(bundle);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mainIntent);
                }
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * The tag, alias and mobile-number result callbacks only defer to JPushMessageReceiver's own
     * handling.
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        // Broadcasts a bare register action with no extras; the registration id is only logged.
        Log.e(TAG, "[onRegister] " + s);
        Intent intent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Command results also clear the badge count before logging.
        JPushInterface.setBadgeNumber(context, 0);
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Maps a type code to a screen and starts it with NEW_TASK and CLEAR_TOP. An empty or unknown
     * type does nothing, and every case except 9, 11 and benefits also does nothing when id is
     * empty. Coming from toJump, types 8 and 10 never reach here, and 9 and 11 arrive with an
     * empty id, which their cases ignore.
     */
    private void h5ToActivity(Context mContext, String type, String id) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                // Types 2 and 4 both open PostDetailsActivity with the id.
                case "2":
                case "4":
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(mContext, PostDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    break;
                case "5":
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(mContext, TikTokActivity.class);
                        // TikTokActivity gets the id as vids, with index 0 and every other filter
                        // empty.
                        intent.putExtra("index", 0);
                        intent.putExtra("tid", "");
                        intent.putExtra("keywords", "");
                        intent.putExtra("uid", "");
                        intent.putExtra("history", "");
                        intent.putExtra("vids", id);
                        intent.putExtra("flag", "");
                        intent.putExtra("collect", "0");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    break;
                case "6":
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(mContext, PersonActivity.class);
                        intent.putExtra("uid", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    break;
                case "7":
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(mContext, PrivateShareListActivity.class);
                        Bundle b = new Bundle();
                        b.putString("gather_id", id);
                        intent.putExtras(b);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    break;
                // Type 1, or a type that is literally fmdisk, opens the download screen with the
                // id as fileId.
                case "1":
                case "fmdisk":
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(mContext, DownLoadAActivity.class);
                        intent.putExtra("source", "");
                        intent.putExtra("fileId", id);
                        intent.putExtra("puCode", "");
                        intent.putExtra("scene","");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    break;
                case "9":// VIP
                    Intent vipIntent = new Intent(mContext, VipActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isToMain", false);
                    bundle.putString("source", "PushMessageReceiver");
                    vipIntent.putExtras(bundle);
                    vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(vipIntent);
                    break;
                case "benefits":
                case "11":// 福利页面
                    Intent benefitsIntent = new Intent(mContext, BenefitsActivity.class);
                    benefitsIntent.putExtra("source", "PushMessageReceiver");
                    benefitsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(benefitsIntent);
                    break;
                // Here id holds the link's url parameter, so the web page opened is the one named
                // in the link.
                case "12":// 跳转H5
                    if (!TextUtils.isEmpty(id)) {
                        Intent IntentHomeWeb = new Intent(mContext, LoadWebActivity.class);
                        IntentHomeWeb.putExtra("url", id);
                        IntentHomeWeb.putExtra("webid", "");
                        IntentHomeWeb.putExtra("title", "");
                        IntentHomeWeb.putExtra("Type", "");
                        IntentHomeWeb.putExtra("channel", "");
                        IntentHomeWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(IntentHomeWeb);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //跳转
    private void toJump(Context context, String operatorId, String id) {
        // Types 8 and 10 go to MainActivity as urikey with their id, which onNotifyMessageOpened
        // has set to an empty string.
        if ("8".equals(operatorId) || "10".equals(operatorId)) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("urikey", operatorId);
            bundle.putString("id", id);
            mainIntent.putExtras(bundle);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } else {
            // 首页不在栈中时先启动首页
            if (!ActivityStackManager.isActivityOnStack(context, MainActivity.class)) {
                Intent activityIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
            }
            // A type with no case in h5ToActivity, such as 3, ends with only MainActivity started,
            // or with nothing if it was already on the stack.
            h5ToActivity(context, operatorId, id);
        }
    }
}
