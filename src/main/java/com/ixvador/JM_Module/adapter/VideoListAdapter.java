/*
 * Shows videos grouped by time, where each outer row holds a time label and a nested three-column
 * grid driven by ImageAdapter. A tap on a grid cell does one of two things. In choose mode it
 * toggles the cell's check flag, keeps a shared list of selected file ids and updates the caller's
 * title with the count. Otherwise it opens the preview when the user info and switch settings
 * allow it, and shows the membership dialog when they do not.
 */
package com.ixvador.JM_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Read live by every cell click, so setChoose changes tap behaviour at once. Nested adapters,
     * however, get the value only when their row is next bound.
     */
    private boolean isChoose;
    /**
     * Selected ids from all groups together; every nested grid's click handler writes to this one
     * list.
     */
    private List<String> fileIdList;
    private TextView tvTitleCenter;

    public JMUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(JMUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Set by the caller before taps matter. While this or proSwitchInfoBean is null, every preview
     * tap shows the membership dialog instead.
     */
    private JMUserInfoBean userInfo;

    public ProSwitchInfoBean getProSwitchInfoBean() {
        return proSwitchInfoBean;
    }

    public void setProSwitchInfoBean(ProSwitchInfoBean proSwitchInfoBean) {
        this.proSwitchInfoBean = proSwitchInfoBean;
    }

    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * 开通会员
     */
    private OpenProDialog mOpenProDialog;

    public VideoListAdapter(int layoutResId, Context mContext, boolean isChoose, TextView tvTitleCenter) {
        super(layoutResId);
        this.mContext = mContext;
        this.isChoose = isChoose;
        fileIdList = new ArrayList<>();
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, PicAndVideoBean.FileListBean item) {
        holder.setText(R.id.tv_video_time, item.getTime());

        RecyclerView recyclerView_video = holder.getView(R.id.recyclerView_video);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never shows the previous group's cells.
        recyclerView_video.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The count check stops a recycled row from stacking a second spacing decoration on each
        // bind.
        if (recyclerView_video.getItemDecorationCount() == 0) {
            recyclerView_video.addItemDecoration(new GridSpacesItemDecoration(3, 10, 10, mContext));
        }
        List<PicAndVideoBean.FileListBean.ListBean> list = item.getList();
        ImageAdapter itemAdapter = new ImageAdapter(R.layout.private_picture_view, mContext, "video", list, isChoose);
        recyclerView_video.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is handled only when isFastClick returns true, and otherwise it is
                // ignored.
                if (!ClickUtils.isFastClick()) return;
                if (isChoose) {
                    // Unchecking removes the id, and checking appends it. The count then shown is
                    // the list size, so for example two taps on different cells give 2.
                    if (itemAdapter.getData().get(position).isCheck()) {
                        itemAdapter.getData().get(position).setCheck(false);
                        if (fileIdList.contains(itemAdapter.getData().get(position).getId())) {
                            fileIdList.remove(itemAdapter.getData().get(position).getId());
                        }
                    } else {
                        itemAdapter.getData().get(position).setCheck(true);
                        fileIdList.add(itemAdapter.getData().get(position).getId());
                    }
                    tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file), "" + fileIdList.size()));
                    // Only the tapped cell is redrawn to show its new check state.
                    itemAdapter.notifyItemChanged(position);
                } else {
                    if (userInfo != null && proSwitchInfoBean != null) {
                        // Integer.parseInt throws NumberFormatException if the play-video setting
                        // is not a plain integer string.
                        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()),"")) {
                            Intent intent = new Intent(mContext, VideoPreviewActivity.class);
                            // The cast requires the cell bean to implement Serializable, and the
                            // cast on the next line requires mContext to be an Activity.
                            intent.putExtra("item", (Serializable) itemAdapter.getData().get(position));
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                        } else {
                            showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),
                                    itemAdapter.getData().get(position).getMsg1(),
                                    itemAdapter.getData().get(position).getMsg2(),
                                    itemAdapter.getData().get(position).getMsg3());
                        }
                    } else {
                        showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),
                                itemAdapter.getData().get(position).getMsg1(),
                                itemAdapter.getData().get(position).getMsg2(),
                                itemAdapter.getData().get(position).getMsg3());
                    }
                }
            }
        });
    }

    /**
     * 显示开通会员
     *
     * @param icon
     * @param content
     * @param buyOneFree
     * @param btName
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        // Each call builds a new dialog and stores it in the field, so the button handler
        // dismisses the dialog shown most recently.
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(icon).setContent(content).setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VipInfoActivity opens only when isFastClick returns true, but the dialog
                        // is dismissed either way.
                        if (ClickUtils.isFastClick()) {
                            mContext.startActivity(new Intent(mContext, VipInfoActivity.class));
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Returns the live list, not a copy, so the caller sees later selections and any changes it
     * makes affect the count shown next.
     */
    public List<String> getFileIdList() {
        return fileIdList;
    }

    /**
     * Later toggles write into the list given here, but the title text is not refreshed until the
     * next tap.
     */
    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
