package app.tools.util;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.ixvador.MyApplication;

import app.storage.MMKVUtil;

/**
 * Tells the user that a transfer task has finished: plays the default notification sound unless
 * the transfer setting "isVoices" (stored true = switch off) has turned the sound off.
 */
public class CompleteNotifier {

    public static void notifyNewComplete() {
        MyApplication context = MyApplication.getInstance();
        if (context == null || MMKVUtil.get("isVoices", false)) {
            return;
        }
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
