/*
 * Shows videos in rows: each row has a time label over a four-column grid of that row's files,
 * drawn by a nested ImageAdapter. In choose mode a tap toggles a file's check flag and updates one
 * selected-id list shared by all rows. The count from that list is written into the tvTitleCenter
 * view passed in by the caller. Outside choose mode a tap opens VideoPreviewActivity when
 * FileIconUtils.isKaiguanLanjie returns true; otherwise it shows an OpenProDialog built from that
 * file's icon and message fields. The caller supplies userInfo and proSwitchInfoBean through
 * setters, and while either one is null every such tap shows the dialog.
 */
package com.ixvador.privatecloud.module_video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.privatecloud.adapter.ImageAdapter;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean,BaseViewHolder> {

    private Context mContext;
    private UserInfoModel userInfo;
    private OpenProDialog mOpenProDialog;
    private ProSwitchInfoBean proSwitchInfoBean;
    private boolean isChoose;//是否是选择模式
    /**
     * The list is shared by every row's click listener, and getFileIdList hands out this live
     * list, not a copy.
     */
    private List<String> fileIdList;//选择的id列表
    /**
     * Owned by the caller's layout; the adapter only writes the selected count into it.
     */
    private TextView tvTitleCenter;

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public ProSwitchInfoBean getProSwitchInfoBean() {
        return proSwitchInfoBean;
    }

    public void setProSwitchInfoBean(ProSwitchInfoBean proSwitchInfoBean) {
        this.proSwitchInfoBean = proSwitchInfoBean;
    }

    public VideoListAdapter(int layoutResId, Context context,boolean isChoose,TextView tvTitleCenter) {
        super(layoutResId);
        this.mContext = context;
        this.isChoose = isChoose;
        // Starts empty for each adapter instance, so a newly built adapter begins with nothing
        // selected.
        this.fileIdList = new ArrayList<>();
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PicAndVideoBean.FileListBean item) {
        baseViewHolder.setText(R.id.tv_video_time,item.getTime());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView_video);
        // Replaced on every bind, because a recycled row view may still hold a manager from an
        // earlier item.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Recycled rows keep their decorations, so adding one on every bind would stack the
        // spacing; the count check adds it once per RecyclerView.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new GridSpacesItemDecoration(4, 10, 10,mContext));
        }
        List<PicAndVideoBean.FileListBean.ListBean> datas = item.getList();
        // A new inner adapter is built per bind and receives isChoose as a value, so it reflects
        // the mode at bind time.
        ImageAdapter itemAdapter = new ImageAdapter(R.layout.private_picture_view,mContext,"video",datas,isChoose);
        recyclerView.setAdapter(itemAdapter);
        //条目点击事件
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the outer field at click time, not the value captured when the row was
                // bound.
                if(isChoose){//选择模式
                    if(itemAdapter.getData().get(position).isCheck()){
                        itemAdapter.getData().get(position).setCheck(false);
                        // The contains check guards the remove; remove(Object) removes only the
                        // first matching id.
                        if(fileIdList.contains(itemAdapter.getData().get(position).getId())){
                            fileIdList.remove(itemAdapter.getData().get(position).getId());
                        }
                    }else {
                        itemAdapter.getData().get(position).setCheck(true);
                        fileIdList.add(itemAdapter.getData().get(position).getId());
                    }
                    // The title shows the list size: after selecting three files, "3" is
                    // substituted into the choose_file string.
                    tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file),fileIdList.size()+""));
                    // Only the tapped cell is redrawn, so its check mark updates without rebinding
                    // the whole grid.
                    itemAdapter.notifyItemChanged(position);
                }else {
                    //非选择模式打开视频
                    if(userInfo == null || proSwitchInfoBean == null){
                        showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),
                                            itemAdapter.getData().get(position).getMsg1(),
                                            itemAdapter.getData().get(position).getMsg2(),
                                            itemAdapter.getData().get(position).getMsg3()
                        );
                    }else {
                        // private_online_playvideo must be a decimal integer string; otherwise
                        // Integer.parseInt throws NumberFormatException inside the click handler.
                        if (FileIconUtils.isKaiguanLanjie(userInfo,proSwitchInfoBean.getPrivate_vip_switch(),Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), "")) {
                            Intent intent = new Intent(mContext, VideoPreviewActivity.class);
                            // The cast requires the list item to implement Serializable; otherwise
                            // it throws ClassCastException before the activity starts.
                            intent.putExtra("item", (Serializable) itemAdapter.getData().get(position));
                            mContext.startActivity(intent);
                        }else {
                            showOpenProDialog(itemAdapter.getData().get(position).getIconInfo(),
                                              itemAdapter.getData().get(position).getMsg1(),
                                              itemAdapter.getData().get(position).getMsg2(),
                                              itemAdapter.getData().get(position).getMsg3()
                                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * 会员提升弹窗
     */
    private void showOpenProDialog(String icon,String content,String buyOneFree,String btName) {
        // Each call replaces the field, so the dismiss() in the button listener acts on whichever
        // dialog was built last.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VipInfo2Activity starts only when ClickUtils.isFastClick() returns true,
                        // while the dismiss below runs either way.
                        if(ClickUtils.isFastClick()){
                            mContext.startActivity(new Intent(mContext, VipInfo2Activity.class));
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Only the field changes here: rows already bound keep the inner adapter built with the old
     * value until they are bound again.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<String> getFileIdList() {
        return fileIdList;
    }

    /**
     * Replaces the shared list, so later taps in choose mode add to and remove from the list
     * passed in.
     */
    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
