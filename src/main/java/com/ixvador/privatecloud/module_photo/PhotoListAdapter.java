/*
 * Shows photos in sections, each with a time label and its own four-column grid rendered by
 * ImageAdapter. In choose mode, a tap toggles an item's check flag and keeps fileIdList in step,
 * and the title view shows the selected count. Otherwise, a tap does one of two things, depending
 * on FileIconUtils.isKaiguanLanjie with userInfo and proSwitchInfoBean. It either posts a sticky
 * event with every photo flattened plus the tapped photo's overall index, then opens
 * PhotoDetailActivity, or it shows an OpenProDialog that leads to VipInfo2Activity. Both beans
 * need to be set before taps, or the dialog is always shown.
 */
package com.ixvador.privatecloud.module_photo;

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
import com.ixvador.privatecloud.EventFileMessage;
import com.ixvador.privatecloud.adapter.ImageAdapter;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoListAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean, BaseViewHolder> {

    /**
     * Holds the most recent dialog so its button handler can dismiss it.
     */
    private OpenProDialog mOpenProDialog;
    private Context mContext;
    /**
     * ImageAdapter receives this value when a row is bound, while click handlers read the current
     * field, so rows need rebinding for their grids to reflect a change made through setChoose.
     */
    private boolean isChoose;
    /**
     * Ids of checked items across all sections; starts empty, and an id is added only when its
     * item goes from unchecked to checked.
     */
    private List<String> fileIdList;
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Title view owned by the activity; the adapter writes the selection count into it.
     */
    private TextView tvTitleCenter;

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setProSwitchInfoBean(ProSwitchInfoBean proSwitchInfoBean) {
        this.proSwitchInfoBean = proSwitchInfoBean;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public ProSwitchInfoBean getProSwitchInfoBean() {
        return proSwitchInfoBean;
    }

    public PhotoListAdapter(int layoutId, Context context, boolean isChoose, TextView tvTitleCenter) {
        super(layoutId);
        this.mContext = context;
        this.isChoose = isChoose;
        this.fileIdList = new ArrayList<>();
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, PicAndVideoBean.FileListBean bean) {
        holder.setText(R.id.tv_photo_time, bean.getTime());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_photo);
        // A new manager is set on every bind because row views are recycled and may be showing
        // another section.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        int itemDecorationCount = recyclerView.getItemDecorationCount();
        // A recycled row keeps its decoration, so adding one on every bind would stack the
        // spacing.
        if (itemDecorationCount == 0) {
            recyclerView.addItemDecoration(new GridSpacesItemDecoration(4, 10, 10, mContext));
        }

        List<PicAndVideoBean.FileListBean.ListBean> fileList = bean.getList();
        ImageAdapter itemAdapter = new ImageAdapter(R.layout.private_picture_view, mContext, "photo", fileList, isChoose);
        // Records this row's section position; the flattened index below counts the items in all
        // sections before it.
        itemAdapter.setDataPosition(holder.getPosition());

        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (isChoose) {
                    if (itemAdapter.getData().get(position).isCheck()) {
                        itemAdapter.getData().get(position).setCheck(false);

                        if (fileIdList.contains(itemAdapter.getData().get(position).getId())) {
                            fileIdList.remove(itemAdapter.getData().get(position).getId());
                        }
                    } else {
                        itemAdapter.getData().get(position).setCheck(true);
                        fileIdList.add(itemAdapter.getData().get(position).getId());
                    }

                    // For example, with three items checked across any sections, the choose_file
                    // format string receives "3".
                    tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file), fileIdList.size() + ""));

                    itemAdapter.notifyItemChanged(position);
                } else {
                    if (userInfo != null && proSwitchInfoBean != null) {
                        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), "")) {
                            List<PicAndVideoBean.FileListBean.ListBean> fileListBeanList = new ArrayList<>();
                            int total = itemAdapter.getDataPosition();
                            int index = 0;

                            // Flatten all groups; index counts the items in the groups before the clicked one
                            for (int i = 0; i < getData().size(); i++) {
                                fileListBeanList.addAll(getData().get(i).getList());
                                // Example: with sections of 5 and 3 photos, tapping position 2 in
                                // the second section gives index 5, and 5 + 2 = 7 is that photo's
                                // place in the flattened list.
                                if (i < total) {
                                    index += getData().get(i).getList().size();
                                }
                            }

                            // Posted as sticky so PhotoDetailActivity can still receive it after
                            // it starts and registers.
                            EventBus.getDefault().postSticky(new EventFileMessage("传递图片列表", fileListBeanList, index + position));
                            mContext.startActivity(new Intent(mContext, PhotoDetailActivity.class));
                        } else {
                            // The dialog text and icon come from the tapped item's own fields.
                            showOpenProDialog(itemAdapter.getData().get(position).getIconInfo()
                                    , itemAdapter.getData().get(position).getMsg1()
                                    , itemAdapter.getData().get(position).getMsg2()
                                    , itemAdapter.getData().get(position).getMsg3());
                        }
                    } else {
                        showOpenProDialog(itemAdapter.getData().get(position).getIconInfo()
                                , itemAdapter.getData().get(position).getMsg1()
                                , itemAdapter.getData().get(position).getMsg2()
                                , itemAdapter.getData().get(position).getMsg3());
                    }
                }
            }
        });
    }

    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        // A new dialog is built on each call and replaces the previous one in the field.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(v -> {
                    // The activity starts only when ClickUtils.isFastClick returns true; the
                    // dialog is dismissed either way.
                    if (ClickUtils.isFastClick()) {
                        mContext.startActivity(new Intent(mContext, VipInfo2Activity.class));
                    }
                    mOpenProDialog.dismiss();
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
     * Returns the live list, so callers that change it also change the adapter's selection.
     */
    public List<String> getFileIdList() {
        return fileIdList;
    }

    /**
     * The title count is not refreshed here; it updates only on the next tap.
     */
    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
