/*
 * Backs a picture-upload grid with one tile per image path in imgList, followed by an add tile
 * while fewer than maxPicture images are present. Image tiles carry a delete button. It hands the
 * position to the IAdapterRefreshListListener and then redraws, so the listener has to change the
 * list this adapter reads.
 */
package com.ixvador.TGY_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.interfaces.IAdapterRefreshListListener;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.ClickUtils;

import java.util.List;

public class UploadPictureAdapter extends BaseAdapter {
    private Context context;
    private int maxPicture;
    private List<String> imgList;
    private IAdapterRefreshListListener mRefreshListListener;

    public UploadPictureAdapter(Context context,int maxPicture, List<String> imgList,IAdapterRefreshListListener refreshListListener) {
        this.context = context;
        this.maxPicture=maxPicture;
        this.imgList = imgList;
        this.mRefreshListListener=refreshListListener;
    }

    @Override
    public int getCount() {
        // One extra slot holds the add tile. With maxPicture 3, two images give a count of 3 (two
        // images plus the add tile), and three images also give 3 with no add tile.
        if (imgList.size() == maxPicture) {
            return imgList.size();
        }else{
            return imgList.size()+1;
        }
    }

    @Override
    public Object getItem(int position) {

        // An empty list returns null for any position, including the add tile at position 0.
        if (imgList.size() == 0){
            return  null;
        }else {
            return imgList.get(position);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PictureHolder holder=null;
        // Rows are recycled; the holder stored in the view tag saves a findViewById for each bind.
        if(convertView==null){
            holder=new PictureHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.upload_img_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.image);
            holder.delete =  convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        }else{
            holder= (PictureHolder) convertView.getTag();
        }

        // The slot just past the last image is the add tile. Its delete button is made invisible,
        // which keeps its space in the layout.
        if (position == imgList.size()) {
            holder.delete.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.addpicture_img).into(holder.imageView);
            if (position == maxPicture) {
                holder.imageView.setVisibility(View.GONE);
            }
        }else {
            holder.delete.setVisibility(View.VISIBLE);
            // Entries containing an http or https scheme are loaded as full URLs. Any other entry
            // is treated as a server path and prefixed with AppConst.BASE_IMG_URL, so "a/b.jpg"
            // becomes BASE_IMG_URL + "a/b.jpg".
            if(imgList.get(position).contains("http://") || imgList.get(position).contains("https://")){
                Glide.with(context).load(imgList.get(position)).into(holder.imageView);
            }else {
                Glide.with(context).load(AppConst.BASE_IMG_URL+imgList.get(position)).into(holder.imageView);
            }

            // A new listener is set on every bind so the captured position matches the image this
            // recycled view currently shows.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click for which ClickUtils.isFastClick returns false is dropped.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    mRefreshListListener.list_remove(position);
                    UploadPictureAdapter.this.notifyDataSetChanged();
                }
            });
        }
        return convertView;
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

    /**
     * Only swaps the reference; the grid changes once the caller calls notifyDataSetChanged.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    class PictureHolder{
        ImageView delete,imageView;
    }
}
