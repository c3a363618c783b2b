package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TextView 四周的小图标（排序箭头、锁、点赞等），以及把已加载的网络图片存进相册。
 */
public class TextDrawableUtils {

    /** The icon at its own size on the right of the text; the other sides are cleared. */
    public static void setDrawable(Drawable drawable, TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public static void setTextDrawable(Drawable drawable, TextView view) {
        setDrawable(drawable, view);
    }

    public static void setCompoundDrawable(Drawable drawable, TextView view) {
        setDrawable(drawable, view);
    }

    /** The icon at its own size on the left of the text. */
    public static void setLeftDrawable(Drawable drawable, TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void clearDrawable(TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public static void clearDrawables(TextView view) {
        clearDrawable(view);
    }

    /**
     * Saves the image at the url (taken from Glide's cache when it is there) into the pictures
     * collection, off the main thread, and tells the user how it went.
     */
    public static void saveImage(Context context, String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            boolean ok = false;
            try {
                File file = Glide.with(app).downloadOnly().load(url).submit().get();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (InputStream in = new FileInputStream(file); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                        ok = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show(ok ? "图片已保存到相册" : "保存失败");
        }).start();
    }
}
