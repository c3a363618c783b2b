// Stand-in for the yzq zxing scanner (com.github.yuzhiqiang1993:zxing): CaptureActivity, the scan screen. It draws the scan
// frame in the configured colours, decodes each preview frame with ZXing core (within the frame unless full-screen scan is
// on) and returns the text under Constant.CODED_CONTENT.
package com.yzq.zxinglibrary.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;

import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends AppCompatActivity {
    private static final long FRAME_INTERVAL_MS = 200;
    private ZxingConfig config;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollFrame = new Runnable() {
        @Override
        public void run() {
            // Frames come from CameraManager's queue and are decoded on the main thread, one every
            // 200 ms; the library drives the camera itself and decodes in a background thread.
            Bitmap frame = CameraManager.get().requestPreviewFrame();
            if (frame != null) {
                String text = decode(frame);
                if (text != null) {
                    // A successful scan ends the screen without the beep or vibration that the
                    // library gives by default.
                    setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
                    finish();
                    return;
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        // The config's isShowbottomLayout is never read, so the library's bottom bar with
        // flashlight and album buttons never appears.
        setContentView(new ViewfinderView(this, config));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(pollFrame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(pollFrame);
        super.onPause();
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        Rect area = config.isFullScreenScan() ? new Rect(0, 0, width, height) : frameRect(width, height);
        int[] pixels = new int[area.width() * area.height()];
        frame.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        RGBLuminanceSource source = new RGBLuminanceSource(area.width(), area.height(), pixels);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The centred square scan frame, 5/8 of the shorter side. */
    static Rect frameRect(int width, int height) {
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2, top = (height - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    private static final class ViewfinderView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int reactColor, frameLineColor, scanLineColor;

        ViewfinderView(Context context, ZxingConfig config) {
            super(context);
            setBackgroundColor(Color.BLACK);
            reactColor = color(context, config.getReactColor(), Color.GREEN);
            frameLineColor = color(context, config.getFrameLineColor(), Color.TRANSPARENT);
            scanLineColor = color(context, config.getScanLineColor(), Color.GREEN);
        }

        private static int color(Context context, int res, int fallback) {
            return res > 0 ? ContextCompat.getColor(context, res) : fallback;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect frame = frameRect(getWidth(), getHeight());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(frameLineColor);
            canvas.drawRect(frame, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(reactColor);
            int corner = frame.width() / 10, thick = Math.max(4, corner / 6);
            canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
            canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
            canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
            paint.setColor(scanLineColor);
            int y = frame.centerY();
            // The scan line is drawn fixed at the frame's middle, whereas the library animates it
            // across the frame.
            canvas.drawRect(frame.left + thick, y - 2, frame.right - thick, y + 2, paint);
        }
    }
}
