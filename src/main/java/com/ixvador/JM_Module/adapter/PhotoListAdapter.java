/*
 * Renders photo groups, each with a time header and a nested three-column grid of ImageAdapter
 * cells. In choose mode, tapping a cell toggles its check flag, keeps fileIdList in step, and
 * writes the count into the title view. In browse mode, the tap goes on only if user info and
 * switch info were set and FileIconUtils allows it. It then joins every group's photos into one
 * list, finds the tapped photo's index in it, posts both as a sticky event and opens
 * PhotoDetailActivity. Otherwise a membership dialog is shown with the item's own texts.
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
import com.ixvador.JM_Module.EventFileMessage;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoListAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Read at click time, so setChoose changes tap handling at once. New grid adapters only get
     * the new value when their group is rebound.
     */
    private boolean isChoose;
    /**
     * Receives the selected-file count text in choose mode.
     */
    private TextView tvTitleCenter;

    //list<String> 选中文件集合
    private List<String> fileIdList;

    //用户信息
    private JMUserInfoBean userInfo;
    //获取后台用于判断的开关信息
    private ProSwitchInfoBean proSwitchInfoBean;
    //开通会员浮层
    private OpenProDialog mOpenProDialog;

    public void setUserInfo(JMUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setProSwitchInfoBean(ProSwitchInfoBean proSwitchInfoBean) {
        this.proSwitchInfoBean = proSwitchInfoBean;
    }

    public JMUserInfoBean getUserInfo() {
        return userInfo;
    }

    public ProSwitchInfoBean getProSwitchInfoBean() {
        return proSwitchInfoBean;
    }

    public PhotoListAdapter(int layoutResId, Context mContext, boolean isChoose, TextView tvTitleCenter) {
        super(layoutResId);
        this.mContext = mContext;
        this.isChoose = isChoose;
        // One list is shared by all groups and kept across rebinds, so selections made in
        // different groups add up.
        fileIdList = new ArrayList<>();
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean item) {
        helper.setText(R.id.tv_photo_time, item.getTime());

        RecyclerView recyclerView_photo = helper.getView(R.id.recyclerView_photo);
        recyclerView_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration is added only to a grid that has none. Otherwise spacing would pile up
        // each time a recycled row is rebound.
        if (recyclerView_photo.getItemDecorationCount() == 0) {
            recyclerView_photo.addItemDecoration(new GridSpacesItemDecoration(3, 10, 10, mContext));
        }
        //图片详情列表
        List<PicAndVideoBean.FileListBean.ListBean> List = item.getList();

        //图片item
        ImageAdapter itemAdapter = new ImageAdapter(R.layout.private_picture_view, mContext, "photo", List, isChoose);
        // Stores this group's index so the click handler can compute how many photos come before
        // it.
        itemAdapter.setDataPosition(helper.getPosition());
        recyclerView_photo.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps for which ClickUtils.isFastClick() returns false are dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                if (isChoose) {//选择图片模式
                    // Removal is guarded by contains, while adding is not. Adding is only reached
                    // when the cell was unchecked, which keeps ids from doubling through this
                    // path.
                    if (itemAdapter.getData().get(position).isCheck()) {
                        itemAdapter.getData().get(position).setCheck(false);
                        if (fileIdList.contains(itemAdapter.getData().get(position).getId())) {
                            fileIdList.remove(itemAdapter.getData().get(position).getId());
                        }
                    } else {
                        itemAdapter.getData().get(position).setCheck(true);
                        fileIdList.add(itemAdapter.getData().get(position).getId());
                    }
                    tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file), fileIdList.size() + ""));
                    // Only the toggled cell is refreshed, not the whole grid.
                    itemAdapter.notifyItemChanged(position);
                } else {//正常浏览模式

                    // If either value has not been set, browsing always falls through to the
                    // dialog.
                    if (userInfo != null && proSwitchInfoBean!=null){//用户信息不为空
                        // The online-preview value is parsed with Integer.parseInt, so it must be
                        // numeric text.
                        if (FileIconUtils.isKaiguanLanjie(userInfo,proSwitchInfoBean.getPrivate_vip_switch(),Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()),"")){

                            List<PicAndVideoBean.FileListBean.ListBean> fileListBeans = new ArrayList<>();
                            int currPosition = itemAdapter.getDataPosition();
                            //计算当前偏移量
                            int offsetPasition = 0;

                            //拼接完整数据
                            for (int x = 0; x < getData().size(); x++) {
                                fileListBeans.addAll(getData().get(x).getList());

                                //计算当前偏移量
                                if (x<currPosition){
                                    offsetPasition+=getData().get(x).getList().size();
                                }
                            }
                            // Posted sticky so the activity started next can still receive it once
                            // it registers.
                            EventBus.getDefault().postSticky(new EventFileMessage("传递图片列表", fileListBeans, offsetPasition+position));

                            mContext.startActivity(new Intent(mContext, PhotoDetailActivity.class));
                            //开启自定义的Activity切换动画
                            ((Activity)mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                        }else {
                            showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),itemAdapter.getData().get(position).getMsg1(),itemAdapter.getData().get(position).getMsg2(),itemAdapter.getData().get(position).getMsg3());
                        }
                    }else{
                        showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),itemAdapter.getData().get(position).getMsg1(),itemAdapter.getData().get(position).getMsg2(),itemAdapter.getData().get(position).getMsg3());
                    }
                }
            }
        });

    }

    /**
     * 显示开通vip浮层  开通vip逻辑
     */
    private void showOpenProDialog(String iconInfo,String msg1,String msg2,String msg3) {
        // A new dialog is built on each call and kept in the field so its button listener can
        // dismiss it.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            mContext.startActivity(new Intent(mContext, VipInfoActivity.class));
                        }
                        // The dialog closes on every button tap, even when the fast-click check
                        // blocks opening the VIP screen.
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }


    public boolean isChoose() {
        return isChoose;
    }

    /**
     * No refresh is triggered, so existing grids keep the choose flag they were built with until
     * rebound.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Returns the live list, so later toggles show up in what the caller holds.
     */
    public List<String> getFileIdList() {
        return fileIdList;
    }

    /**
     * Later toggles add to and remove from the list passed here.
     */
    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
