/*
 * Handles JPush callbacks for this app. It clears the badge when a command result comes in and
 * when a notification arrives or is opened, and it rebroadcasts custom messages and registration
 * as plain broadcasts. Tapping a notification opens FastLoginActivity when no token is stored.
 * Otherwise the JSON extras are read for an app_jump_url, whose query parameters give a key, an id
 * and a pucode that toJump hands to MainActivity. jumpToMain opens the main screen on every other
 * path, including any exception thrown while parsing.
 */
package com.ixvador.utils.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixvador.activity.main.MainActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.utils.DeviceUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 *  如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Set in onNotifyMessageOpened from the jump URL and passed straight on to toJump in the same
     * call.
     */
    private String id;

    @Override
    public void onConnected(Context context, boolean isConnected) {

    }

    @Override
    public void onCheckTagOperatorResult(Context context,JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Resets the launcher badge to zero every time a command result arrives.
        JPushInterface.setBadgeNumber(context, 0);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Sends the custom message text under the "msg" extra as a broadcast with this action, so
        // a receiver must register for the same action string to get it.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        JPushInterface.setBadgeNumber(context, 0);
        //清除角标
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        // Sends this package name and a count of zero with the launcher action, in addition to the
        // setBadgeNumber call above, for launchers that listen for this broadcast.
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("notificationNum", 0);
        context.sendBroadcast(intent);
	}

    @Override
    public void onNotifyMessageOpened(final Context context, final NotificationMessage message) {
        JPushInterface.setBadgeNumber(context, 0);
        // Any exception below, such as a JSONException from malformed extras, is caught at the end
        // and falls back to the main screen.
        try {
            //设置通知上的跳转Activity
            if (TextUtils.isEmpty(DeviceUtil.getToken())) {//无登录先登录
                // An empty token counts as logged out, so the login screen opens and the extras
                // are never read. NEW_TASK is needed because a receiver's context has no activity
                // task.
                Intent intent = new Intent(context, FastLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                String extrasParam = message.notificationExtras;
                // Only the exact string "{}" skips parsing. Any other value goes to JSONObject,
                // and a parse failure ends in the catch block.
                if (!"{}".equals(extrasParam)) {
                    JSONObject jsonObject = new JSONObject(message.notificationExtras);
                    // optString returns "" when the key is absent, so a missing URL takes the
                    // jumpToMain branch.
                    String app_jump_url = jsonObject.optString("app_jump_url");
                    if (!TextUtils.isEmpty(app_jump_url)) {//如果跳转的app url
                        Uri uri = Uri.parse(app_jump_url);
                        String scheme = uri.getScheme();
                        String key = uri.getQueryParameter("type");
                        if(TextUtils.isEmpty(key)) key = uri.getQueryParameter("ty");
                        // The key picks where id comes from: "12" reads the url parameter ("abc"
                        // in the example above), "8" to "11" get an empty id, and any other key,
                        // including null, reads fshort.
                        if("12".equals(key)){
                            id = uri.getQueryParameter("url");
                        }else if("8".equals(key) || "9".equals(key) || "10".equals(key) || "11".equals(key)){
                            id = "";
                        }else{
                            id = uri.getQueryParameter("fshort");
                        }
                        String pucode = uri.getQueryParameter("pucode");

                        // Only the "fmdisk" scheme leads to the module jump; any other scheme
                        // opens the main screen without extras.
                        if (scheme.equals("fmdisk")) {//跳转相应模块
                            toJump(context, key, id, pucode);
                        } else {
                            jumpToMain(context);
                        }
                    } else {
                        jumpToMain(context);
                    }
                } else {
                    jumpToMain(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            jumpToMain(context);
        }
    }

    /**
     * 跳转首页
     */
    private void jumpToMain(Context context) {
        // CLEAR_TOP plus NEW_TASK lets a non-activity context start MainActivity and brings an
        // existing instance forward.
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 通知模块
     * @param key 跳转类型
     * @param id 跳转id
     */
    private void toJump(Context context, String key, String id, String pucode) {
        // MainActivity gets "urikey", "id" and "pucode". Each can be null, because
        // getQueryParameter returns null for an absent parameter.
        Intent mIntent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("urikey", key);
        bundle.putString("id", id);
        bundle.putString("pucode", pucode);
        mIntent.putExtras(bundle);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nAction = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // Clicks that carry no action extra are ignored.
        if (nAction == null) {
            return;
        }
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nAction.equals("my_extra1")) {

        } else if (nAction.equals("my_extra2")) {

        } else if (nAction.equals("my_extra3")) {

        }
    }

    /**
     * 设备注册成功后返回的唯一标识 RegistrationID
     */
    @Override
    public void onRegister(Context context, String s) {
        // Only the action is broadcast; the registration ID s is not attached, so listeners learn
        // only that registration happened.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

}
