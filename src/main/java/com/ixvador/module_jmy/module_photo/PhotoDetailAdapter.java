/*
 * Builds one zoomable PhotoView per page of a ViewPager from a list of file entries and loads each
 * image with Glide. Remote entries are first tried through their CDN address. A missing-file
 * failure reloads that page from the original address and sets a flag shared by the whole adapter,
 * so pages created afterwards skip the CDN. Local entries load directly. Each time the pager
 * settles on a new page, that entry's id is reported through a user-action request, and taps on
 * any page are passed to the listener.
 */
package com.ixvador.module_jmy.module_photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoDetailAdapter extends PagerAdapter {
    private Context context;
    private List<FileListBean> fileList;
    private PhotoViewClickListener listener;
    private TextView titleView;
    /**
     * Last page reported by setPrimaryItem; starting at -1 means the first page shown is always
     * reported.
     */
    private int currentPosition = -1;
    /**
     * Once set by a CDN failure it stays true for the life of the adapter, so every later page
     * goes straight to the original address.
     */
    private boolean useFallback = false;
    /**
     * Bound to the looper of the thread that constructs the adapter; it carries the fallback load
     * out of Glide's failure callback.
     */
    private final Handler handler = new Handler();

    public interface PhotoViewClickListener {
        void onPhotoViewClick(View view);
    }

    public PhotoDetailAdapter(Context context, List<FileListBean> fileList, PhotoViewClickListener listener) {
        this.fileList = fileList;
        this.context = context;
        this.titleView = titleView;
        this.listener = listener;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(context);

        // The scheme is searched anywhere in the URL, not only at the start; entries without it,
        // such as local paths, are loaded as they are.
        if (fileList.get(position).getUrl().contains("http://") || fileList.get(position).getUrl().contains("https://")) {
            if (!useFallback) {
                Glide.with(context)
                        .load(fileList.get(position).getCdnUrl())
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Drawable>() {
                                      @Override
                                      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                          // CDN 地址找不到文件时改用原始地址加载
                                          if (e != null && e.getRootCauses().toString().contains("java.io.FileNotFoundException")) {
                                              // The retry is posted to the handler rather than
                                              // started inside Glide's own callback.
                                              handler.post(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      Glide.with(context).load(fileList.get(position).getUrl()).into(photoView);
                                                      useFallback = true;
                                                  }
                                              });
                                          }
                                          // Returning true stops Glide from applying its own
                                          // failure handling to the PhotoView.
                                          return true; // 表示已经处理过这次失败
                                      }

                                      @Override
                                      public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                          // Returning false lets Glide set the drawable on the
                                          // PhotoView as usual.
                                          return false; // 表示还没处理完这次事件
                                      }
                                  }
                        ).into(photoView);
            } else {
                Glide.with(context).load(fileList.get(position).getUrl()).into(photoView);
            }
        } else {
            Glide.with(context).load(fileList.get(position).getUrl()).into(photoView);
        }
        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped PhotoView to the listener supplied in the constructor.
                listener.onPhotoViewClick(v);
            }
        });

        return photoView;

    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem repeatedly for the same page during layout and scrolling;
        // comparing with currentPosition sends one report per change, e.g. calls for pages 0, 1,
        // 1, 0 send three reports.
        if (currentPosition != position) {
            // 当前位置发生了变化
            currentPosition = position;

            // 发送请求
            reportFileAction(fileList.get(position).getId());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fileList != null ? fileList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a changed
        // list is fully reloaded.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Sends the file id, with the other three fields left blank; both callbacks are empty, so
     * success and failure are ignored and paging never waits on the result.
     */
    private void reportFileAction(String fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileType", "");
        map.put("currentTime", "");
        map.put("totalTime", "");
        map.put("fileId", fileId);
        RequestUtils.getUserActionNotice(context, map, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }
}
