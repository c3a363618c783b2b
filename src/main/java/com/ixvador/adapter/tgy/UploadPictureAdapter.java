/*
 * Grid adapter for picked upload images that appends an add cell after the images until the list
 * holds maxPicture entries. Image cells show the picture and a delete button. A delete asks the
 * IAdapterRefreshListListener to remove that position, then redraws. The adapter keeps the
 * caller's list object itself, so changes the caller makes to it appear on the next
 * notifyDataSetChanged.
 */
package com.ixvador.adapter.tgy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widght.interfaces.IAdapterRefreshListListener;

import java.util.List;

public class UploadPictureAdapter extends BaseAdapter {

    private Context context;
    private int maxPicture;
    private List<String> imgList;
    private IAdapterRefreshListListener mRefreshListListener;

    public UploadPictureAdapter(Context context, int maxPicture, List<String> imgList, IAdapterRefreshListListener mRefreshListListener) {
        this.context = context;
        this.maxPicture = maxPicture;
        this.imgList = imgList;
        this.mRefreshListListener = mRefreshListListener;
    }

    @Override
    public int getCount() {
        // Example with maxPicture 9: three images give 4 cells, the last being the add cell. Nine
        // images give 9 cells and no add cell.
        return imgList.size() != maxPicture ? imgList.size() + 1 : maxPicture;
    }

    @Override
    public Object getItem(int position) {
        return imgList.size() == 0 ? null : imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureHolder holder;
        View view = convertView;
        // A fresh view is inflated and its two ImageViews are cached in a holder stored as the
        // tag. A recycled view reuses that holder.
        if (convertView == null) {
            holder = new PictureHolder();
            view = LayoutInflater.from(context).inflate(R.layout.upload_img_item, parent, false);
            holder.imageView = view.findViewById(R.id.image);
            holder.delete = view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (PictureHolder) convertView.getTag();
        }
        // The cell right after the last image is the add cell. INVISIBLE hides its delete icon but
        // keeps the icon's space in the layout.
        if (position == imgList.size()) {
            holder.delete.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.addpicture_img).into(holder.imageView);
            if (position == maxPicture) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            // Entries containing an http or https scheme load as-is. Other entries are treated as
            // paths and prefixed, so "a/b.jpg" loads AppConst.BASE_IMG_URL + "a/b.jpg".
            if (imgList.get(position).contains("http://") || imgList.get(position).contains("https://")) {
                Glide.with(context).load(imgList.get(position)).into(holder.imageView);
            } else {
                Glide.with(context).load(AppConst.BASE_IMG_URL + imgList.get(position)).into(holder.imageView);
            }
            //删除
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes ahead only when ClickUtils.isFastClick() returns true.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // The listener is set again on every bind, so a recycled cell always removes
                    // the position it currently shows.
                    mRefreshListListener.list_remove(position);
                    UploadPictureAdapter.this.notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    public int getMaxPicture() {
        return maxPicture;
    }

    public void setMaxPicture(int maxPicture) {
        this.maxPicture = maxPicture;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    class PictureHolder {
        ImageView imageView, delete;
    }
}
