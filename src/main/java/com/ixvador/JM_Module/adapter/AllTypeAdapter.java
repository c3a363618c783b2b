/*
 * Shows each TypeBean as a titled row containing a nested four-column grid of its entries. Tapping
 * an entry opens a screen chosen by the entry's id string, and the new screen slides in from the
 * right. Both toActivity overloads cast mContext to Activity, so the adapter must be built with an
 * Activity context.
 */
package com.ixvador.JM_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.JM_Module.module_music.MusicListActivity;
import com.ixvador.JM_Module.module_photo.PhotoListActivity;
import com.ixvador.JM_Module.module_txt.TxtListActivity;
import com.ixvador.JM_Module.module_video.VideoListActivity;
import com.ixvador.JM_Module.module_wps.WPSListActivity;
import com.ixvador.JM_Module.ui.AllTypeActivity;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;

import java.util.List;

public class AllTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    private Context mContext;
    public AllTypeAdapter(int layoutResId, Context context, List<TypeBean> list) {
        super(layoutResId, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_alltype_name, item.getTypeName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_type);
        // A new grid layout manager and a new TypeAdapter are built on every bind, so a recycled
        // row's inner grid is fully replaced rather than updated.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<TypeBean.ListBean> list = item.getList();
        TypeAdapter adapter = new TypeAdapter(R.layout.item_private_type, mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is handled only when ClickUtils.isFastClick returns true; otherwise it
                // is dropped before any navigation.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Ids are compared as strings with the literal first, so a null id falls through
                // to the toast instead of throwing. For example, id "12" opens the WPS list with a
                // "position" extra of 4, and an unmatched id such as "5" only shows the toast.
                if ("0".equals(list.get(position).getId())) {
                    toActivity(AllTypeActivity.class);
                } else if ("1".equals(list.get(position).getId())) {
                    toActivity(VideoListActivity.class);
                } else if ("2".equals(list.get(position).getId())) {
                    toActivity(MusicListActivity.class);
                } else if ("3".equals(list.get(position).getId())) {
                    toActivity(PhotoListActivity.class);
                } else if ("8".equals(list.get(position).getId())) {
                    toActivity(WPSListActivity.class);
                } else if ("9".equals(list.get(position).getId())) {
                    toActivity(TxtListActivity.class);
                } else if ("12".equals(list.get(position).getId())) {
                    Bundle bundle = new Bundle();
                    // Passed as an int extra under the key "position"; the receiving screen reads
                    // it from its intent.
                    bundle.putInt("position", 4);
                    toActivity(WPSListActivity.class, bundle);
                } else {
                    TToast.show("敬请期待");
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the given screen with no extras, then overrides the transition animation. The cast
     * throws ClassCastException if mContext is not an Activity.
     */
    public void toActivity(Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Same as the one-argument overload, except the bundle's entries are copied into the intent as
     * extras first.
     */
    public void toActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
