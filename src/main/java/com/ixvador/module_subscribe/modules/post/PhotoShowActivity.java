/*
 * Shows a list of image paths full screen in a swipeable pager, with an "index/total" title and an
 * optional save button. launch packs the list, the starting index and the save flag into the
 * Intent, and init reads them back, builds the pager adapter and jumps to the start page. The
 * page-change listener keeps position in step with the visible page. The save handler reads
 * position to pick which image to fetch through Glide and hand to TextDrawableUtils.saveImage.
 */
package com.ixvador.module_subscribe.modules.post;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityPhotoBinding;
import com.ixvador.network.Appconst.AppConst;
import com.luck.picture.lib.photoview.PhotoView;

import app.util.ToastUtils;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.TextDrawableUtils;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏显示图片
 */
public class PhotoShowActivity extends BaseMvcActivity<ActivityPhotoBinding, BaseModel> {

    /**
     * Bundle keys shared by launch, which writes them, and init, which reads them back; changing
     * one side alone breaks the hand-off.
     */
    private static final String EXTRA_POSITION = "bundle_position";
    private static final String EXTRA_LIST = "bundle_list";
    private static final String EXTRA_SAVE = "bundle_save";
    /**
     * Index of the page on screen. It is set from the Intent in init, updated on every page
     * change, and read by the save handler.
     */
    private int position;
    private List<String> images;
    private MyImageAdapter adapter;
    private boolean canSave;

    @Override
    public void addOnclickListener() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int currentPosition) {
                super.onPageSelected(currentPosition);
                // Keeps position current so a later save tap targets the visible page; the title
                // is one-based, so index 2 of 5 reads "3/5".
                position = currentPosition;
                binding.includeTitle.tvTitle.setText((currentPosition + 1) + "/" + images.size());
            }
        });
        binding.includeTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when ClickFilter reports a fast repeat for this view id, so a
                // burst of taps does not start several permission requests and downloads.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        final String savedUrl = images.get(position);
                        // Full http or https URLs are fetched as given; anything else is treated
                        // as a path relative to AppConst.BASE_IMG_URL, as in the else branch.
                        if (images.get(position).contains("http://") || images.get(position).contains("https://")) {
                            // preload fetches into Glide's cache without a view, and
                            // DiskCacheStrategy.DATA keeps the original downloaded bytes.
                            // Returning true from both callbacks marks the event as handled, so no
                            // target is notified.
                            Glide.with(mContext).load(images.get(position))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                            ToastUtils.showToast("获取图片失败,请重试尝试");
                                            return true;
                                        }
                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                            // The image is taken at the tap, so the page shown then
                                            // is the one saved even if the user swipes away.
                                            TextDrawableUtils.saveImage(PhotoShowActivity.this,savedUrl);
                                            return true;
                                        }
                                    }).preload();
                        } else {
                            // A relative path such as "a.jpg" is loaded from AppConst.BASE_IMG_URL
                            // + "a.jpg", and the same full URL is passed to saveImage.
                            Glide.with(mContext).load(AppConst.BASE_IMG_URL + images.get(position))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                            ToastUtils.showToast("获取图片失败,请重试尝试");
                                            return true;
                                        }
                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                            TextDrawableUtils.saveImage(PhotoShowActivity.this,AppConst.BASE_IMG_URL + savedUrl);
                                            return true;
                                        }
                                    }).preload();
                        }
                    }

                    // Refusing the permission does nothing, and no message is shown.
                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void init() {
        //获取数据
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults: images stays null, position 0 and canSave
        // false.
        if (bundle != null) {
            images = bundle.getStringArrayList(EXTRA_LIST);
            position = bundle.getInt(EXTRA_POSITION);
            canSave = bundle.getBoolean(EXTRA_SAVE, false);
        }

        // With no images there is nothing to page through, so the screen closes at once and skips
        // all view setup.
        if (ListUtils.isEmpty(images)) {
            ToastUtils.showToast("图片不存在");
            onBackPressed();
            return;
        }

        setStatusAndNavigateBarColor(R.color.white, R.color.black);
        binding.includeTitle.llTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.includeTitle.tvRight.setText("保存");
        binding.includeTitle.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black));
        // The save button is shown only when the caller passed canSave as true.
        if (canSave) {
            binding.includeTitle.tvRight.setVisibility(View.VISIBLE);
        } else {
            binding.includeTitle.tvRight.setVisibility(View.GONE);
        }
        adapter = new MyImageAdapter(images);
        binding.viewpager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewpager.setCurrentItem(position, false);
        binding.includeTitle.tvTitle.setText((position + 1) + "/" + images.size());
    }

    @NonNull
    @Override
    public ActivityPhotoBinding setViewBinding() {
        return ActivityPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String message) {

    }


    /**
     * 启动界面
     */
    public static void launch(Context mContext, List<String> data, int position,boolean canSave) {
        // The list is cast to ArrayList for putStringArrayList, and mContext is cast to Activity
        // for the transition, so callers must pass those types or the cast throws
        // ClassCastException.
        Intent intent = new Intent(mContext, PhotoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_LIST, (ArrayList<String>) data);
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putBoolean(EXTRA_SAVE, canSave);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Uses the same transition pair as launch so that closing animates too; init's empty-list
        // exit also goes through here.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    /**
     * Pages are created on demand from the list passed in, which is the activity's own list
     * object; each page is a PhotoView that also serves as its page key.
     */
    public class MyImageAdapter extends PagerAdapter {
        public final String TAG = MyImageAdapter.class.getSimpleName();
        private List<String> images;

        public MyImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = images.get(position);
            PhotoView photoView = new PhotoView(PhotoShowActivity.this);
            // An empty path leaves the PhotoView blank but still adds it, so the page count and
            // indexes stay aligned with the list.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("http://") || url.contains("https://")) {
                    Glide.with(PhotoShowActivity.this).load(url).into(photoView);
                } else {
                    Glide.with(PhotoShowActivity.this).load(AppConst.BASE_IMG_URL + url).into(photoView);
                }
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the view itself as the key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
