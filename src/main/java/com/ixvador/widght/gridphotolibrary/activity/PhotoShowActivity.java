package com.ixvador.widght.gridphotolibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.ImageUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widght.gridphotolibrary.adapter.PhotoViewPager;
import com.ixvador.utils.StatusBarUtil;
import com.luck.picture.lib.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends AppCompatActivity {

    private PhotoViewPager viewpager;
    private ImageView ivBack;
    /**
     * Static, so the list outlives each activity instance and is shared by every launch; position
     * and flag below behave the same way.
     */
    private static List<String> fileListBeans;
    private int currentPosition;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private WindowManager.LayoutParams lp;
    private Window window;
    private Bitmap obmp;
    private TextView tvIndex;
    private TextView tvSave;
    private static int position;
    private View status_bar_view;
    /**
     * Working copy of the list that backs the adapter, the counter text and the save handler, all
     * indexed by currentPosition.
     */
    private List<String> Urls = new ArrayList<>();
    /**
     * Overwritten by each instantiateItem call, so it holds the most recently built page, which
     * may be a neighbour rather than the visible one.
     */
    private PhotoView photoView;
    private static boolean flag;
    private MyImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_video);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // Sets a white status bar with dark text and a black navigation bar, without full-screen
        // mode.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this).statusBarDarkFont(true);
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.black)
                .init();

        // When show has already filled the static fields, the intent extras are not read at all.
        if (fileListBeans == null) {
            fileListBeans = getIntent().getStringArrayListExtra("fileListBeans");
            position = getIntent().getIntExtra("position", 0);
            flag = getIntent().getBooleanExtra("isDetail", false);
        }
        initView();
        // Sizes status_bar_view to the status bar height so the content starts below the bar; it
        // must follow initView, which looks that view up.
        ImmersionBar.setStatusBarView(this, new View[]{status_bar_view});
        initData();
    }


    private void initView() {
        status_bar_view = findViewById(R.id.status_bar_view);
        tvIndex = findViewById(R.id.tvTitle);
        tvSave = findViewById(R.id.tvSave);
        // flag comes from isDetail: true hides the save button, false shows it.
        if (flag) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }
        viewpager = findViewById(R.id.viewpager);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void initData() {

        // The start index is used as given; it is not checked against the list size.
        currentPosition = position;

        // With an empty list no adapter is set and the save button gets no listener, so tapping it
        // does nothing.
        if (fileListBeans.size() > 0) {
            Urls.addAll(fileListBeans);
            adapter = new MyImageAdapter(Urls, PhotoShowActivity.this);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(currentPosition, false);
            // The counter is one-based: with three images and currentPosition 0 it reads "1/3".
            tvIndex.setText((currentPosition + 1) + "/" + Urls.size());
            viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps currentPosition in step with the swiped page so the save handler
                    // writes out the image the user is looking at.
                    currentPosition = position;
                    tvIndex.setText((currentPosition + 1) + "/" + Urls.size());
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save runs only when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        //保存图片到本地

                        XXPermissions.with(PhotoShowActivity.this)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Saves only when every requested permission was granted;
                                        // a partial grant does nothing.
                                        if (all) {
                                            if (!Urls.get(currentPosition).contains("http://") && !Urls.get(currentPosition).contains("https://")) {
                                                ImageUtils.saveImageToLocal(PhotoShowActivity.this, AppConst.BASE_IMG_URL + Urls.get(currentPosition));
                                            } else {
                                                ImageUtils.saveImageToLocal(PhotoShowActivity.this, Urls.get(currentPosition));
                                            }

                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never is true when the permission was permanently
                                        // denied, so the user is sent to the app's permission
                                        // settings instead of only being shown a toast.
                                        if (never) {
                                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(PhotoShowActivity.this, permissions);
                                        } else {
                                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                                        }
                                    }
                                });

                    }
                }
            });

        }
    }


    //静态方法启动当前Activity
    public static void show(Context context, List<String> fileListBeanx, int currentPositon, boolean isDetail) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one; a null list
        // is passed through as null.
        intent.putStringArrayListExtra("fileListBeans", fileListBeanx == null ? null : new ArrayList<>(fileListBeanx));
        intent.putExtra("position", currentPositon);
        intent.putExtra("isDetail", isDetail);
        context.startActivity(intent);
        // Set after startActivity, but before the new activity's onCreate runs, which then sees a
        // non-null list and skips reading the intent.
        fileListBeans = fileListBeanx;
        position = currentPositon;
        flag = isDetail;
    }


    public static boolean isDestroy(Activity mActivity) {
        // Returns true for null, finishing or destroyed activities, and false only for one that is
        // still running.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {

            return true;
        } else {
            return false;
        }

    }

    public class MyImageAdapter extends PagerAdapter {

        private List<String> imageUrls;

        public MyImageAdapter(List<String> imageUrls, AppCompatActivity appCompatActivity) {
            this.imageUrls = imageUrls;


        }

        public final String TAG = MyImageAdapter.class.getSimpleName();

        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the PhotoView itself, so identity comparison matches a view to
            // its page.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = imageUrls.get(position);
            photoView = new PhotoView(PhotoShowActivity.this);

            // An empty path still yields a PhotoView that is added to the container, with no image
            // loaded.
            if (StringUtil.isEmpty(url)) {

            } else {
                if (url.contains("http://") || url.contains("https://")) {
                    Glide.with(PhotoShowActivity.this).load(url).into(photoView);
                } else {
                    Glide.with(PhotoShowActivity.this).load(AppConst.BASE_IMG_URL + url).into(photoView);
                }

            }

            // The view must be added to the container before it is returned; destroyItem later
            // removes that same view.
            container.addView(photoView);
            return photoView;
        }
    }


}
