/*
 * Pages through a list of image entries in a ViewPager, building a zoomable PhotoView per page
 * that Glide loads from the entry's URL. Taps on a page go to the listener passed in. When a page
 * becomes the primary one, a user-action request is sent with that entry's id, but only when the
 * primary position has changed. getItemPosition reports every page as changed, so
 * notifyDataSetChanged rebuilds all pages.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PhotoDetailAdapter extends PagerAdapter {
    private Context mContext;
    private PhotoOnClickListener mPhotoOnClickListener;

    private List<PicAndVideoBean.FileListBean.ListBean> fileList;
    /**
     * Starts at -1, which no real position equals, so the first primary page, including index 0,
     * always sends a request.
     */
    private int lastPosition = -1;

    public PhotoDetailAdapter(Context mContext, List<PicAndVideoBean.FileListBean.ListBean> fileList, PhotoOnClickListener photoOnClickListener) {
        this.fileList = fileList;
        this.mContext = mContext;
        this.mPhotoOnClickListener = photoOnClickListener;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages instead of failing.
        return fileList != null ? fileList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Example: swiping from page 0 to 1 sends one request for index 1. Later calls while 1
        // stays primary send nothing, and going back to 0 sends again.
        if (lastPosition != position) {//防止重复请求数据数据
            lastPosition = position;
            getUserActionNotice(fileList.get(position).getId());
        }


    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for every page. It is added to the container here and removed in
        // destroyItem.
        PhotoView photoView = new PhotoView(mContext);
        Glide.with(mContext)
                .load(fileList.get(position).getUrl())
                .into(photoView);

        container.addView(photoView);

        // Every page forwards its taps to the one listener given to the constructor.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotoOnClickListener.onPhotoViewClick(view);
            }
        });

        return photoView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //这样Adapter中有数据了使用notifyDataSetChanged才可以刷新，不然不会刷新
        return POSITION_NONE;

    }

    private void getUserActionNotice(String id){
        // Both callbacks are empty, so the response and any failure are ignored here.
        RequestUtils.getUserActionNotice(mContext, "","","",id,new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Receives the tapped PhotoView for any page.
     */
    public interface PhotoOnClickListener {
        void onPhotoViewClick(View view);
    }
}
