/*
 * Lays out up to nine image cells in a grid of at most three rows and three columns, one cell per
 * URL string. Callers pass URLs to setImagesData, which picks the row and column counts, then call
 * notifyDataSetChanged, which adds one child per URL and asks the shared static loader to fill
 * each one. onMeasure then computes the cell size from those counts, and onLayout places each
 * child from it. One URL gets a fixed cell size, several get square cells a third of the width
 * wide, and tapping a cell reports its index and the URL list to the registered listener.
 */
package com.ixvador.widght.nineyout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvador.R;

import java.util.ArrayList;
import java.util.List;

public class NineGridLayout extends ViewGroup {

    /**
     * Fixed cell size in pixels, used only when exactly one URL is set and not scaled by screen
     * density.
     */
    private static final int singleWidth = 430;
    private static final int singleHeight = 560;

    private int columnCount;
    private int rowCount;
    private int imageSpacing = 10;

    private int imageWidth;
    private int imageHeight;
    private List<String> mImageUrls = new ArrayList<>();
    private List<RoundImageView> mImageViews = new ArrayList<>();
    /**
     * Static, so one loader is shared by every grid instance; when it is null no image load is
     * requested.
     */
    private static ImageLoader mImageLoader;//图片加载
    private Context mContext;

    public NineGridLayout(Context context) {
        super(context);
        mContext = context;
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Stays 0 when no URLs are set, so an empty grid takes no vertical space.
        int height = 0;

        int specWidth = width - getPaddingStart() - getPaddingEnd();
        if (mImageUrls.size() > 0) {
            if (mImageUrls.size() == 1) {
                imageWidth = singleWidth;
                imageHeight = singleHeight;
            } else {
                // Three square cells plus two gaps fill the padded width, e.g. width 1080 with no
                // padding: (1080 - 20) / 3 = 353 px per cell.
                imageWidth = imageHeight = (specWidth - imageSpacing * 2) / 3;
            }
            // Width shrinks to fit the columns actually used, e.g. four URLs give two columns: 353
            // * 2 + 10 = 716; the parent's width limit is not applied here.
            int neededWidth = imageWidth * columnCount + imageSpacing * (columnCount - 1)
                    + getPaddingStart() + getPaddingEnd();
            width = neededWidth;
            height = imageHeight * rowCount + imageSpacing * (rowCount - 1)
                    + getPaddingTop() + getPaddingBottom();
        }


        setMeasuredDimension(width, height);
    }

    //px 转为 dp
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 301 px at density 2.0 gives 150.5 +
        // 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageUrls.size() == 0) {
            return;
        }

        int count = mImageUrls.size();
        for (int i = 0; i < count; i++) {
            // Assumes child i exists for URL i, which notifyDataSetChanged provides by adding one
            // child per URL in order.
            View imageView = getChildAt(i);

            // Positions are 1-based here, e.g. index 6 with three columns is position 7, giving
            // row 3 and column 1.
            int rowNum = getRowNum(i + 1);//行号
            int columnNum = getColumnNum(i + 1);//列号

            int left = getPaddingStart() + (imageWidth + imageSpacing) * (columnNum - 1);//左坐标
            int top = getPaddingTop() + (imageHeight + imageSpacing) * (rowNum - 1);//顶部坐标

            int right = left + imageWidth;//右坐标
            int bottom = top + imageHeight;//底部坐标
            imageView.layout(left, top, right, bottom);
        }
    }

    //位置,行号
    private int getRowNum(int itemPosition) {
        //位置 不大于 列数量,行号为1
        if (itemPosition <= columnCount) {
            return 1;

            //位置 不大于 列数量的2倍,行号为2
        } else if (itemPosition <= columnCount * 2) {
            return 2;

            //其余 行号为3
        } else {
            return 3;
        }
    }

    //位置,列号
    private int getColumnNum(int itemPosition) {
        //位置 不大于 列数量,列号为下标位置
        if (itemPosition <= columnCount) {
            return itemPosition;

            //位置 不大于 列数量的2倍 ,列号为下标-列数量
        } else if (itemPosition <= columnCount * 2) {
            return itemPosition - columnCount;

            //其余 列号为下标-列数量的2倍
        } else {
            return itemPosition - columnCount * 2;
        }
    }

    /**
     * 接收最新图片列表数据mImageUrls
     */
    public void setImagesData(List<String> mImageUrls) {
        // Copies the caller's list, so later changes to it have no effect until setImagesData is
        // called again; notifyDataSetChanged must follow to rebuild the children.
        this.mImageUrls.clear();
        this.mImageUrls.addAll(mImageUrls);
        generateChildrenLayout(mImageUrls.size());
    }

    //生成布局尺寸
    private void generateChildrenLayout(int length) {
        // Zero to three URLs use one row, four use a 2x2 grid, five or six use two rows of three,
        // and seven or more use 3x3.
        if (length <= 3) {
            rowCount = 1;
            columnCount = length;
        } else if (length <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (length == 4) {
                columnCount = 2;
            }
        } else {
            rowCount = 3;
            columnCount = 3;
        }
    }

    // 刷新适配器
    public void notifyDataSetChanged() {
        if (mImageUrls.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Children are detached and re-added each time, but the views come from the mImageViews
        // cache, so existing cell objects are reused.
        removeAllViews();
        int count = mImageUrls.size();
        for (int i = 0; i < count; i++) {
            View imageView = getImageView(i);
            addView(imageView);
        }
    }

    //下标位置
    private RoundImageView getImageView(int position) {
        RoundImageView imageView;
        // Views are cached by index, so each index keeps the same view, and the click listener
        // attached at creation keeps reporting that index.
        if (position < mImageViews.size()) {
            imageView = mImageViews.get(position);

        } else {
            imageView = createImageView();
            imageView.setOnClickListener(view -> {
                if (listener != null) {
                    // Passes the grid's own URL list, not a copy.
                    listener.onImageItemClick(mContext, this, position, mImageUrls);
                }
            });
            mImageViews.add(imageView);
        }

        if (mImageLoader != null) {//加载图片
            mImageLoader.onDisplayImage(mContext, imageView, mImageUrls.get(position));
        }

        return imageView;
    }

    // 创建图片布局
    private RoundImageView createImageView() {
        RoundImageView imageView = new RoundImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Placeholder shown until the loader replaces it.
        imageView.setImageResource(R.mipmap.img_load_fail);//占位符
        return imageView;
    }

    public static void setImageLoader(ImageLoader mImageLoader) {
        NineGridLayout.mImageLoader = mImageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    //Item 图片点击事件
    public interface OnImageItemClickListener {
        void onImageItemClick(Context mContext, NineGridLayout imageLayout, int position, List<String> mImageUrls);
    }

    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String mImageUrl);
    }
}
