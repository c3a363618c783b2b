package com.ixvador.widget.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.widght.gridphotolibrary.adapter.PhotoViewPager;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.ImageUtils;
import com.ixvador.utils.alert.TToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity {

    /**
     * Index of the page on screen. It starts at the requested position, follows onPageSelected,
     * and the save action reads it.
     */
    private int currentPosition;
    private PhotoViewPager viewpager;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private MyImageAdapter adapter;
    private PhotoView photoView;
    /**
     * Working copy of the image paths that backs the adapter; initData() fills it once.
     */
    private List<String> Urls = new ArrayList<>();

    private Window window;
    private WindowManager.LayoutParams lp;
    private View status_bar_view;
    private ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvIndex;
    @BindView(R.id.tvRight)
    TextView tvSave;

    /**
     * Static copies set by show(). They outlive any single Intent, and init() gives them priority
     * over the extras.
     */
    private static List<String> fileListBeans;
    private static boolean flag;
    private static int position;

    public static void show(Context context, List<String> list, int position, boolean flag) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        // The Intent gets its own ArrayList copy; a null list is passed on as a null extra.
        intent.putStringArrayListExtra("urls", list != null ? new ArrayList<>(list) : null);
        intent.putExtra("position", position);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
        fileListBeans = list;
        PhotoShowActivity.position = position;
        PhotoShowActivity.flag = flag;
    }

    @Override
    protected void init() {

        // Intent extras are read only when no list is held statically, with position 0 and flag
        // false as defaults.
        if (fileListBeans == null) {
            fileListBeans = getIntent().getStringArrayListExtra("urls");
            position = getIntent().getIntExtra("position", 0);
            flag = getIntent().getBooleanExtra("flag", false);
        }

        setBackView();

        setTitle("页码");

        setImmersionBar(0);
        setImmersionNav(R.color.black);

        setRightTitle("保存", R.color.txt_black);

        // When flag is true the viewer is view-only and the save button is hidden.
        if (flag) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }

        viewpager = findViewById(R.id.viewpager);
        initData();
    }

    private Bitmap obmp;
    private void initData() {
        currentPosition = position;
        // fileListBeans must be non-null here. An empty list skips everything below, so no
        // adapter, page listener or save handler is installed.
        if (fileListBeans.size() > 0) {
            Urls.addAll(fileListBeans);
            adapter = new MyImageAdapter(Urls, PhotoShowActivity.this);
            viewpager.setAdapter(adapter);
            // Passing false jumps straight to the start page with no scroll animation. The label
            // is 1-based: with position 2 and five paths it reads "3/5".
            viewpager.setCurrentItem(currentPosition, false);
            tvIndex.setText((currentPosition + 1) + "/" + Urls.size());

            viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;
                    tvIndex.setText((currentPosition + 1) + "/" + Urls.size());
                }
            });

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The save goes ahead only when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {

                        // The image is saved only when the MANAGE_EXTERNAL_STORAGE request reports
                        // every permission granted.
                        XXPermissions.with(PhotoShowActivity.this)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            if (!Urls.get(currentPosition).contains("http://") && !Urls.get(currentPosition).contains("https://")) {
                                                ImageUtils.saveImageToLocal(PhotoShowActivity.this, AppConst.BASE_IMG_URL + Urls.get(currentPosition));
                                            } else {
                                                ImageUtils.saveImageToLocal(PhotoShowActivity.this, Urls.get(currentPosition));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean allGranted) {
                                        // When the second argument is true, the user is told the
                                        // grant was refused for good and is sent to the app's
                                        // permission settings. Otherwise only a reminder toast is
                                        // shown.
                                        if (allGranted) {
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

    /**
     * Pager adapter over the path list. Each page is a new PhotoView that Glide loads with the
     * full or prefixed URL.
     */
    public class MyImageAdapter extends PagerAdapter {

        public final String TAG = MyImageAdapter.class.getSimpleName();

        private List<String> imageUrls;

        public MyImageAdapter(List<String> list, AppCompatActivity photoActivity) {
            this.imageUrls = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = imageUrls.get(position);
            // The outer photoView field is overwritten on every call, so it refers to the most
            // recently built page, not necessarily the one on screen.
            photoView = new PhotoView(PhotoShowActivity.this);
            // An empty path leaves the PhotoView blank, but it is still added as a page.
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
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged
            // instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by the view itself, which is what instantiateItem returns.
            return view == object;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_video;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String message) {

    }

    /**
     * Returns true for a null activity or one that is finishing or already destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

}
