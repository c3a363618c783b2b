/*
 * Shows each TypeBean as a titled section that holds its own nested four-column grid of child
 * entries. Each bind builds a fresh TypeAdapter for that section's children. Its click handler
 * matches the tapped child's id string against fixed values and starts the matching screen through
 * toActivity. Ids with no match show a toast.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.JM_Module.module_music.MusicListActivity;
import com.ixvador.privatecloud.module_photo.PhotoListActivity;
import com.ixvador.privatecloud.module_txt.TxtListActivity;
import com.ixvador.privatecloud.module_video.VideoListActivity;
import com.ixvador.privatecloud.module_wps.WPSListActivity;
import com.ixvador.privatecloud.ui.AllTypeActivity;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.GridSpacesItemDecoration;

import java.util.List;

public class AllTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    private Context mContext;

    public AllTypeAdapter(int layoutResId, Context mContext, List<TypeBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBean item) {
        helper.setText(R.id.tv_alltype_name, item.getTypeName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_type);
        // The layout manager is replaced on every bind, so a recycled row's grid always uses four
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Rows are recycled, so the same RecyclerView can be bound many times. Without this check,
        // every bind would stack one more spacing decoration and the gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacesItemDecoration(4, 17, 0, mContext));
        }
        final List<TypeBean.ListBean> childList = item.getList();
        // A new child adapter is made on each bind, so the click handler always closes over this
        // row's own childList.
        TypeAdapter mTypeAdapter = new TypeAdapter(R.layout.item_private_type, mContext, childList);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Calling equals on the literal means a null child id simply matches nothing and
                // falls through to the toast, with no exception.
                if ("0".equals(childList.get(position).getId())) {
                    //全部
                    toActivity(AllTypeActivity.class);
                } else if ("1".equals(childList.get(position).getId())) {
                    //视频
                    toActivity(VideoListActivity.class);
                } else if ("2".equals(childList.get(position).getId())) {
                    //音乐
                    toActivity(MusicListActivity.class);
                } else if ("3".equals(childList.get(position).getId())) {
                    //相册
                    toActivity(PhotoListActivity.class);
                } else if ("8".equals(childList.get(position).getId())) {
                    //文档
                    toActivity(WPSListActivity.class);
                } else if ("9".equals(childList.get(position).getId())) {
                    //文本
                    toActivity(TxtListActivity.class);
                } else if ("12".equals(childList.get(position).getId())) {
                    // Id "12" opens the same document list as id "8", but also passes an int extra
                    // "position" with the value 4.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 4);
                    toActivity(WPSListActivity.class, bundle);
                } else {
                    // Any id not listed above, including null, only shows this toast and starts
                    // nothing.
                    TToast.show("敬请期待");
                }

            }
        });
        recyclerView.setAdapter(mTypeAdapter);

    }

    /**
     * The intent is started from mContext, the context given to the constructor.
     */
    public void toActivity(Class c) {
        Intent intent = new Intent(mContext, c);
        mContext.startActivity(intent);
    }

    public void toActivity(Class c, Bundle data) {
        Intent intent = new Intent(mContext, c);
        // Every key in the bundle is added to the intent's extras before the screen starts.
        intent.putExtras(data);
        mContext.startActivity(intent);
    }

}
