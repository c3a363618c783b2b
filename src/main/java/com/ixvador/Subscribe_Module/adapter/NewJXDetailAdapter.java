/*
 * Binds JxDetailsBean.BsfilesBean items to rows of jxdetails01_items, showing an image, name and
 * tag, and registers llCollection as a child-click target. Depending on the item's img value, the
 * image is a default icon, an animated GIF or a plain image load.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JxDetailsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewJXDetailAdapter extends BaseQuickAdapter<JxDetailsBean.BsfilesBean, BaseViewHolder> {

    /**
     * layoutResId is ignored; every row uses jxdetails01_items.
     */
    public NewJXDetailAdapter(int layoutResId, List<JxDetailsBean.BsfilesBean> data) {
        super(R.layout.jxdetails01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JxDetailsBean.BsfilesBean item) {
        ImageView ivCollection;
        TextView tvNum;

        ivCollection = holder.getView(R.id.ivCollection);
        tvNum = holder.getView(R.id.tvNum);

        // A null img shows the default icon. An empty string is not caught here and goes on to the
        // URL branches.
        if (item.getImg() == null) {
            Glide.with(mContext)
                    .load(mContext.getResources().getDrawable(R.mipmap.icon_default))
                    .into((RoundedImageView) holder.getView(R.id.ivAvatar));
        } else {
            // The check ignores case and looks only at the last letters, so "a.GIF" and "a.gif"
            // both load as animated GIFs. Anything else loads as a still image.
            if (item.getImg().toLowerCase().endsWith("gif")){ //如果是gif图片
                Glide.with(mContext)
                        .asGif()
                        .load(item.getImg())
                        .into((RoundedImageView)holder.getView(R.id.ivAvatar));
            }else {
                Glide.with(mContext)
                        .load(item.getImg())
                        .into((RoundedImageView)holder.getView(R.id.ivAvatar));
            }
        }

        holder.setText(R.id.tvName,item.getName());
        // The tag is shown in tvTitle.
        holder.setText(R.id.tvTitle,item.getTag());
        holder.addOnClickListener(R.id.llCollection);
    }
}
