/*
 * Shows each media entry's name in a row and highlights the row whose adapter position equals the
 * stored player position. The highlighted row shows the indicator icon and theme-coloured text.
 * Every other row hides the icon and uses black text. The position is given to the constructor and
 * can be replaced through the setter. The setter triggers no refresh, so rows change only when
 * they are next bound.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;

import java.util.List;

public class MusicPlayerAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private int playerPosition;//播放的位置


    public MusicPlayerAdapter(int layoutResId, List<PicAndVideoBean.FileListBean.ListBean> data,Context mContext,int playerPosition) {
        super(layoutResId, data);
        this.mContext=mContext;
        this.setPlayerPosition(playerPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        helper.setText(R.id.tv_player_item_name,item.getName());

        // The position is read from the holder at bind time. For example, with playerPosition 2
        // only the third bound row is highlighted.
        if (playerPosition==helper.getPosition()){
            ImageView iv_player_tiem = helper.getView(R.id.iv_player_tiem);
            iv_player_tiem.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_player_item_name,mContext.getResources().getColor(R.color.music_theme_color));
        }else {
            // Both branches set the icon and the text colour because rows are recycled. Without
            // this else branch, a reused row would keep the icon and colour from an earlier
            // highlighted item.
            helper.setGone(R.id.iv_player_tiem,false);
            helper.setTextColor(R.id.tv_player_item_name,mContext.getResources().getColor(R.color.txt_black));
        }
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }
}
