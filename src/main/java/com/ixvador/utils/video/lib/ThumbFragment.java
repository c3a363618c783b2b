/*
 * Reads a local video path from the fragment arguments, extracts ten scaled frames for a
 * horizontal strip, and shows a larger preview of whatever time the user touches along that strip.
 * All decoding runs on one single-thread executor, so strip loading, preview requests and cover
 * saving happen one at a time in the order they were submitted, and each result is posted back to
 * the main looper. Touches set chosenUs and queue a preview request, and requestId lets only the
 * newest request reach the screen. createThumbFile later decodes chosenUs again at full size.
 * onDestroy shuts the executor down.
 */
package com.ixvador.utils.video.lib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cover picker for a video (argument {@code EXTRA_PATH}): a large preview of the chosen frame and a
 * strip of frames across the whole video; touching or dragging along the strip picks the time.
 * {@link #createThumbFile} saves the chosen frame as a JPEG.
 */
public class ThumbFragment extends Fragment {

    public static final String EXTRA_PATH = "EXTRA_PATH";
    /**
     * Sets both the number of sampled frames and the width divisor: each strip item is one tenth
     * of the screen width, so the ten items together span the screen.
     */
    private static final int STRIP_FRAMES = 10;

    /**
     * A single thread keeps the jobs in submission order. A save or preview queued while the strip
     * is loading waits until all ten strip frames have been extracted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Appended and read only on the main thread: additions arrive through posted runnables, and
     * the adapter reads the list during layout.
     */
    private final List<Bitmap> frames = new ArrayList<>();

    private String videoPath;
    /**
     * Written on the executor thread by loadStrip and read on the main thread by pickAt. It stays
     * 0 until the metadata has been read, and pickAt ignores touches while it is 0.
     */
    private long durationMs;
    /** Chosen time in microseconds. */
    private volatile long chosenUs;
    private ImageView preview;
    private ImageView thumb;
    private RecyclerView recycler;
    private StripAdapter adapter;
    /**
     * Incremented only on the main thread, because showFrame is called from touch handling and
     * from a posted runnable. Executor jobs compare their captured id against it to detect that a
     * newer request has arrived.
     */
    private volatile int requestId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thumb, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the fragment has no arguments. loadStrip then returns at once and frameAt
        // returns null, so the screen stays empty and any save reports null.
        videoPath = getArguments() == null ? null : getArguments().getString(EXTRA_PATH);
        FrameLayout previewBox = view.findViewById(R.id.fv_thumb);
        preview = new ImageView(view.getContext());
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The preview takes half the screen height at full width. FIT_CENTER letterboxes the frame
        // inside that box.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5f);
        previewBox.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        thumb = view.findViewById(R.id.thumb);

        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StripAdapter();
        recycler.setAdapter(adapter);
        // Returning true from onInterceptTouchEvent claims the whole gesture, so the list never
        // scrolls itself. The down event arrives here, and later move events reach onTouchEvent;
        // both map the x position to a time.
        recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                pickAt(e.getX(), rv.getWidth());
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                pickAt(e.getX(), rv.getWidth());
            }
        });
        loadStrip();
    }

    /** Saves the chosen frame to the app cache and reports its path on the main thread. */
    public void createThumbFile(final OnThumbLoadedListener listener) {
        // The time is captured now, so touches made while the save waits in the queue do not
        // change which frame is saved.
        final long timeUs = chosenUs;
        // Uses the external cache directory, falling back to the internal one. It is null when the
        // fragment is no longer attached, and the listener then receives null.
        final File dir = getContext() == null ? null : getContext().getExternalCacheDir() != null
                ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                // A maxSide of 0 makes frameAt return the decoded frame unscaled.
                Bitmap frame = frameAt(timeUs, 0);
                if (frame != null && dir != null) {
                    File out = new File(dir, "video_cover_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(out)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        path = out.getAbsolutePath();
                    } catch (Exception ignored) {
                        // If the write throws, null is reported instead of a path to a file that
                        // may be incomplete.
                        path = null;
                    }
                }
                final String result = path;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onThumbLoaded(result);
                        }
                    }
                });
            }
        });
    }

    private void loadStrip() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // For example, a 1080 px wide screen gives items 108 px wide.
        final int itemWidth = getResources().getDisplayMetrics().widthPixels / STRIP_FRAMES;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // If the duration cannot be read, it is 0. All ten samples then come from time
                    // 0, and pickAt ignores every touch.
                    durationMs = d == null ? 0 : Long.parseLong(d);
                    for (int i = 0; i < STRIP_FRAMES; i++) {
                        // Multiplying before dividing keeps whole-microsecond precision. For
                        // example, with a duration of 20000 ms and i = 3, the sample time is 20000
                        // × 1000 × 3 / 10 = 6,000,000 µs (6 s). The last sample sits at 90% of the
                        // duration, never at the very end.
                        long us = durationMs * 1000L * i / STRIP_FRAMES;
                        // OPTION_CLOSEST_SYNC returns the key frame nearest the time, which is
                        // quicker to decode. The preview uses OPTION_CLOSEST for the exact frame
                        // instead.
                        Bitmap b = retriever.getFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (b == null) {
                            continue;
                        }
                        // The height keeps the aspect ratio. A 1920×1080 frame with 108 px items
                        // gives 108 × 1080 / 1920 = 60 px. Both Math.max guards rule out dividing
                        // by zero and creating a zero-height bitmap.
                        final Bitmap small = Bitmap.createScaledBitmap(b, itemWidth,
                                Math.max(1, itemWidth * b.getHeight() / Math.max(1, b.getWidth())), true);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Frames are appended one by one as they are decoded, so the strip
                                // fills in progressively. A time that yields no frame simply adds
                                // no item.
                                frames.add(small);
                                adapter.notifyItemInserted(frames.size() - 1);
                            }
                        });
                    }
                } catch (Exception ignored) {
                    // unreadable video: no strip
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                        // already released
                    }
                }
                // This runs once the strip is finished, even if reading failed, and shows time 0
                // as the first preview. chosenUs is still 0 at this point, so saving without
                // touching the strip stores the first frame.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showFrame(0);
                    }
                });
            }
        });
    }

    private void pickAt(float x, int width) {
        if (width <= 0 || durationMs <= 0) {
            return;
        }
        // The fraction is clamped because a drag can move outside the view, giving x below 0 or
        // above the width. For example, width 1000, x 250 and duration 20000 ms give 0.25, which
        // is 5,000,000 µs.
        float fraction = Math.max(0f, Math.min(1f, x / width));
        long us = (long) (durationMs * 1000L * fraction);
        chosenUs = us;
        if (thumb != null) {
            // Centres the slider image on the finger but keeps it inside the strip. For example,
            // with width 1000, a 100 px thumb and x 980, the value 930 is clamped to 900.
            thumb.setTranslationX(Math.max(0f, Math.min(width - thumb.getWidth(), x - thumb.getWidth() / 2f)));
        }
        showFrame(us);
    }

    /** Shows the frame at {@code us} in the preview (and the small slider image); only the newest request wins. */
    private void showFrame(final long us) {
        // A fast drag queues many requests on the serial executor. The check before decoding skips
        // requests that were superseded while still waiting. The check after decoding drops a
        // result when a newer request arrived during the decode.
        final int id = ++requestId;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (id != requestId) {
                    return;
                }
                // A 720 px longest side is enough for the half-screen preview and the small slider
                // image.
                final Bitmap frame = frameAt(us, 720);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (frame != null && id == requestId && preview != null) {
                            preview.setImageBitmap(frame);
                            if (thumb != null) {
                                thumb.setImageBitmap(frame);
                            }
                        }
                    }
                });
            }
        });
    }

    /** The frame nearest {@code us}; scaled to {@code maxSide} px when it is not 0. */
    private Bitmap frameAt(long us, int maxSide) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        // A fresh retriever is opened for every call and released in the finally block. The serial
        // executor means two retrievers never run at the same time.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap b = retriever.getFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST);
            if (b == null || maxSide <= 0) {
                return b;
            }
            // For example, a 1920×1080 frame gives scale 720 / 1920 = 0.375, producing a 720×405
            // bitmap. A frame whose sides are already 720 px or less gets scale 1 and is returned
            // as decoded.
            float scale = Math.min(1f, maxSide / (float) Math.max(b.getWidth(), b.getHeight()));
            return scale >= 1f ? b : Bitmap.createScaledBitmap(b,
                    Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts the running job, and queued jobs never run. A createThumbFile
        // still waiting in the queue therefore never calls its listener.
        executor.shutdownNow();
    }

    private final class StripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_thumb, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough. onBindViewHolder
            // looks up the image view on every bind.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView iv = holder.itemView.findViewById(R.id.iv_thumb);
            Bitmap b = frames.get(position);
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Each item is sized to its bitmap, which was already scaled to itemWidth, so the ten
            // items line up across the screen width.
            lp.width = b.getWidth();
            lp.height = b.getHeight();
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageBitmap(b);
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
