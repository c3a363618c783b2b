/*
 * Draws the player's playlist, marking the row at currentPosition with the playing indicator,
 * theme color and medium font, while every other row gets white regular text with the indicator
 * hidden.
 */
package com.ixvador.module_jmy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FileListBean;

import java.util.List;

public class MusicPlayerAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {
    //当前播放歌曲的下标
    private int currentPosition = 0;

    public MusicPlayerAdapter(int layoutResId, @Nullable List<FileListBean> list, int currentPosition) {
        super(layoutResId, list);
        // Only stores the index; rows show a new index once they are rebound, e.g. after the
        // caller notifies the adapter.
        setCurrentPosition(currentPosition);
    }

    @Override
    public void convert(BaseViewHolder helper, FileListBean item) {
        TextView tv_name = helper.getView(R.id.tv_player_item_name);
        helper.setText(R.id.tv_player_item_name,item.getName());
        // The holder's position is compared with the stored index, so both must count rows the
        // same way; both branches reset color, font and indicator because holders are reused.
        if (currentPosition == helper.getPosition()){
            helper.getView(R.id.iv_player_tiem).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_player_item_name, mContext.getResources().getColor(R.color.music_theme_color));
            tv_name.setTypeface(ResourcesCompat.getFont(mContext, R.font.sanscn_medium));
        }
        else{
            helper.setGone(R.id.iv_player_tiem,false);
            helper.setTextColor(R.id.tv_player_item_name,mContext.getResources().getColor(R.color.white));
            tv_name.setTypeface(ResourcesCompat.getFont(mContext, R.font.sanscn_regular));
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
