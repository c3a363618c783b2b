/*
 * Feeds a ViewPager with one zoomable PhotoView per file entry, loading each entry's URL through
 * Glide into a view created on demand. Every page forwards its taps to the single listener passed
 * to the constructor. The list is held by reference, so changes to it show up only after
 * notifyDataSetChanged, which rebuilds all pages because getItemPosition reports each one as gone.
 */
package com.ixvador.privatecloud.module_photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvador.network.bean.PicAndVideoBean;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PhotoDetailAdapter extends PagerAdapter {
    private List<PicAndVideoBean.FileListBean.ListBean> fileList;
    private Context mContext;
    private PhotoOnClickListener mPhotoOnClickListener;


    public PhotoDetailAdapter(Context context, List<PicAndVideoBean.FileListBean.ListBean> fileList, PhotoOnClickListener photoOnClickListener) {
        this.fileList = fileList;
        this.mContext = context;
        this.mPhotoOnClickListener = photoOnClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        if (fileList != null) {
            return fileList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity check is
        // enough.
        return v == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged
        // rather than keeping stale images.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view that instantiateItem added, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(mContext);
        System.out.println("-------------url------------" + fileList.get(position).getUrl());
        Glide.with(mContext).load(fileList.get(position).getUrl()).into(imageView);
        // The view must be added to the container here, because the pager does not add it itself.
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so a listener must be supplied at
                // construction.
                mPhotoOnClickListener.onPhotoViewClick(v);
            }
        });

        return imageView;
    }

    public interface PhotoOnClickListener {
        void onPhotoViewClick(View v);

    }


}
