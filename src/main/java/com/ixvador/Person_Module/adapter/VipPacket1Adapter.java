/*
 * Shows VIP packet rows whose count comes from the SvipsBean list but whose two images per row
 * come from the shared NewVipBean model. onBindViewHolder reads mPosition to decide which image
 * URL of each row's pair goes into the background view and which into the overlay view, so
 * changing it swaps them. A tap on a row's container passes the row index and its bean to the
 * registered OnItemClickListener. add and refresh change the held list and notify RecyclerView so
 * rows rebind.
 */
package com.ixvador.Person_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.network.bean.NewVipBean;

import java.util.List;

public class VipPacket1Adapter extends RecyclerView.Adapter<VipPacket1Adapter.ViewHolder> {
    private Context context;
    private List<NewVipBean.SvipsBean> svipsBeans;

    /**
     * Does not notify RecyclerView, so the caller must trigger a rebind before the swapped images
     * show.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Read only in onBindViewHolder: 0 and 1 pick opposite image arrangements, and any other value
     * loads no images.
     */
    private int mPosition = 0;
    private NewVipBean newVipModel;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_packet1_item, parent,
                false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // With mPosition 0, row 0 gets the dcxz image behind and dcwxz on top, and row 1 gets
        // prowxz behind and proxz on top; mPosition 1 swaps each pair. Rows past index 1 load
        // nothing here.
        if (mPosition == 0) {
            if (position == 0) {
                // override(Target.SIZE_ORIGINAL) makes Glide decode at the image's own size rather
                // than the view's, and dontAnimate drops the fade-in.
                Glide.with(context)
                        .load(newVipModel.getAnd_dcxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL)
                        .into(holder.ivBmg);


                Glide.with(context).load(
                        newVipModel.getAnd_dcwxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL).into(holder.ivTest);


            } else if (position == 1) {
                Glide.with(context)
                        .load(newVipModel.getAnd_prowxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL)
                        .into(holder.ivBmg);

                Glide.with(context).load(
                        newVipModel.getAnd_proxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL).into(holder.ivTest);
            }
        } else if (mPosition == 1) {
            if (position == 0) {
                Glide.with(context)
                        .load(newVipModel.getAnd_dcwxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL)
                        .into(holder.ivBmg);


                Glide.with(context).load(
                        newVipModel.getAnd_dcxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL).into(holder.ivTest);


            } else if (position == 1) {
                Glide.with(context)
                        .load(newVipModel.getAnd_proxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL)
                        .into(holder.ivBmg);

                Glide.with(context).load(
                        newVipModel.getAnd_prowxz_img2()).dontAnimate().override(Target.SIZE_ORIGINAL).into(holder.ivTest);
            }
        }

        // Both branches set visibility so a recycled holder from row 0 shows the white view again.
        if (position == 0) {
            holder.view_white.setVisibility(View.GONE);
        } else {
            holder.view_white.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return svipsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBmg;
        RelativeLayout llbg;

        ImageView ivTest;
        View view_white;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBmg = itemView.findViewById(R.id.ivBmg);
            llbg = itemView.findViewById(R.id.llbg);
            ivTest = itemView.findViewById(R.id.ivTest);
            view_white = itemView.findViewById(R.id.view_white);


            // getLayoutPosition is read at tap time, so the bean matches the row as currently laid
            // out; with no listener set the tap is ignored.
            llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view,getLayoutPosition(), svipsBeans.get(getLayoutPosition()));

                    }
                }
            });

        }
    }

    public List<NewVipBean.SvipsBean> getData() {
        return svipsBeans;
    }


    /**
     * The list is kept by reference, so add and refresh also change the caller's list.
     */
    public VipPacket1Adapter(Context context, List<NewVipBean.SvipsBean> svipsBeans,  NewVipBean newVipModel) {
        this.context = context;
        this.newVipModel = newVipModel;
        this.svipsBeans = svipsBeans;
    }

    /**
     * 添加新数据
     */
    public void add(List<NewVipBean.SvipsBean> list) {
        // Appends after the last item and reports only that range; e.g. 3 items plus 2 new ones
        // notify positions 3 and 4.
        int position = svipsBeans.size();
        svipsBeans.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 刷新数据
     */
    public void refresh(List<NewVipBean.SvipsBean> dateNewsList, NewVipBean newVipModel) {
        // removeAll with the list itself empties it before the new items are copied in, so
        // dateNewsList must be a different list object or nothing remains.
        this.newVipModel = newVipModel;
        svipsBeans.removeAll(svipsBeans);
        svipsBeans.addAll(dateNewsList);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, NewVipBean.SvipsBean dataBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
