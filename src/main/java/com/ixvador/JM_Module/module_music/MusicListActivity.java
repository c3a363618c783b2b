/*
 * Shows the user's cloud music files in a vertical list with two modes: in browse mode a tap hands
 * the whole list to the player screen, and in selection mode rows are ticked and then deleted,
 * moved or queued for download. init asks the model for user info, switch settings and the music
 * list. Each reply comes back through onMessageResponse as a tag string, which either fills the
 * adapter or stores userInfo and proSwitchInfoBean. Playing and downloading go ahead only when
 * both of those fields are loaded and FileIconUtils.isKaiguanLanjie approves. fileIdList and
 * positionList hold the current selection side by side and are emptied by cancelChoose, which also
 * runs at the end of refreshUI. Delete and move results are broadcast over EventBus, and this
 * screen also listens for them.
 */
package com.ixvador.JM_Module.module_music;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.EventFileMessage;
import com.ixvador.JM_Module.adapter.MusicAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.FileIconUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MusicListActivity extends BaseActivity<JMModel> {

    /**
     * These tags are compared against the message string in onMessageResponse. Only FUN_DEL and
     * FUN_MOVE are matched through their constants there; the list reply is matched by the literal
     * "1", which has the same value as FUN_MUSIC_LIST.
     */
    public static final String FUN_MUSIC_LIST = "1";
    public static final String FUN_DEL = "2";
    public static final String FUN_MOVE = "3";
    public static final String FUN_RENAME = "4";
    public static final String FUN_WPS_DETAILS = "5";
    public static final String FUN_FOLD_LIST = "5";

    /**
     * Passed to the model as request tags and returned unchanged as the message in
     * onMessageResponse, which is how the user info and switch replies are told apart from each
     * other and from the list reply.
     */
    public static final String PRO_USERINFO = "prouserinfo";
    public static final String PRO_KAIGUAN = "provipKaiguan";

    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llMove)
    LinearLayout llMove;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.operation_view)
    LinearLayout operation_view;


    /**
     * Stays null until the first non-empty list reply, which creates it, gives it the rows and
     * attaches the item click listener.
     */
    private MusicAdapter mAdapter = null;
    /**
     * isChoose decides whether an item tap toggles a checkbox or starts playback; allChoose
     * decides whether the right toolbar button selects every row or clears them all.
     */
    private boolean isChoose = false;
    private boolean allChoose = false;
    /**
     * fileIdList and positionList are updated together: a tap adds or removes a row's id and its
     * adapter position as a pair. The ids feed the delete, move and download requests, and the
     * positions feed row removal in refreshUI.
     */
    private List<String> fileIdList = new ArrayList<>();    //选中文件id
    private List<Integer> positionList = new ArrayList<>();    //选中文件位置
    private PrivateFileMoveDialog fileDialog;
    private CustomDialog delDialog;
    private String key;

    /**
     * Seeded in init from the JSON cached in SharedPreferences, then replaced when the server
     * reply tagged PRO_KAIGUAN arrives.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    private JMUserInfoBean userInfo;
    private OpenProDialog mOpenProDialog;

    /**
     * tasks is rebuilt on every addTask call; mFinishData receives the download manager's known
     * entries and is used only for the duplicate check there.
     */
    private List<PrivateDownloadTask> tasks = new ArrayList<>();
    private List<PrivateDownloadInfo> mFinishData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        tvTitle.setText("云音乐");
        //显示主界面的头布局
        toolbar_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //个人信息
        mModel.getjmuserinfo(mContext, PRO_USERINFO);

        //读取本地缓存的开关信息，再从服务器获取
        String privateCloudKaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        // The cached switch JSON is parsed only when present. A parse failure is printed and
        // swallowed, so the field stays null until the server reply fills it.
        if (!TextUtils.isEmpty(privateCloudKaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(privateCloudKaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Its reply arrives as PRO_KAIGUAN, which both overwrites the cached JSON and replaces
        // proSwitchInfoBean.
        mModel.getProSwitchInfo(mContext, PRO_KAIGUAN);

        getMusicData();
    }

    private void getMusicData() {
        // The reply arrives as message "1" in onMessageResponse, which builds the adapter on the
        // first non-empty result and appends on later ones.
        mModel.getMusicList(mContext, "0", "-1", "", "0", "", "4", "1");
    }

    private void addAdapterListener() {
        //列表点击 选择
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps rejected by ClickUtils.isFastClick are ignored outright, in both modes.
                if (!ClickUtils.isFastClick()) return;
                if (isChoose) {
                    // Toggling a checked row removes its id and position only when the id is
                    // actually in the list. The cast to Integer makes remove work by value rather
                    // than by index: for position 3 it deletes the entry 3, not the fourth
                    // element.
                    if (mAdapter.getData().get(position).isCheck()) {
                        mAdapter.getData().get(position).setCheck(false);
                        if (fileIdList.contains(mAdapter.getData().get(position).getId())) {
                            fileIdList.remove(mAdapter.getData().get(position).getId());
                            positionList.remove((Integer) position);
                        }
                    } else {
                        mAdapter.getData().get(position).setCheck(true);
                        fileIdList.add(mAdapter.getData().get(position).getId());
                        positionList.add(position);
                    }

                    // The centred title shows the number of selected ids, so it tracks fileIdList
                    // rather than the checked flags.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + fileIdList.size()));
                    mAdapter.notifyItemChanged(position);
                } else {
                    // 音乐播放
                    if (userInfo != null && proSwitchInfoBean != null) {
                        // Playback is allowed only when this check passes for the online-audio
                        // switch; otherwise the membership dialog opens, filled from the tapped
                        // row's own icon and message fields.
                        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), "")) {
                            // A sticky post is kept by EventBus after delivery, so the player
                            // activity started on the next line still receives the full list and
                            // the tapped index when it registers.
                            EventBus.getDefault().postSticky(new EventFileMessage("传递音乐列表", mAdapter.getData(), position));
                            toActivity(MusicPlayerActivity.class);
                        } else {
                            showOpenProDialog(mAdapter.getData().get(position).getIconInfo(), mAdapter.getData().get(position).getMsg1(),
                                    mAdapter.getData().get(position).getMsg2(), mAdapter.getData().get(position).getMsg3());
                        }
                    }else {
                        //开通会员提示
                        showOpenProDialog(mAdapter.getData().get(position).getIconInfo(), mAdapter.getData().get(position).getMsg1(),
                                mAdapter.getData().get(position).getMsg2(), mAdapter.getData().get(position).getMsg3());
                    }
                }
            }
        });
    }

    /**
     * Builds and shows the membership prompt. The field is kept so the button listener can dismiss
     * the same dialog; that listener opens VipInfoActivity only when ClickUtils allows the click,
     * but it dismisses the dialog either way.
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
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
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @OnClick({R.id.ivMore, R.id.llDel, R.id.llMove, R.id.llDown, R.id.ivClose, R.id.tvLeft, R.id.rlSearch, R.id.tvRight})
    public void onClick(View view) {
        // One fast-click guard covers every toolbar and bottom-bar button handled below.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivMore:
                intoChoose();
                break;
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.rlSearch://点击搜索
                //跳转搜索
                Bundle bundle = new Bundle();
                bundle.putString("flag", "privateMusic");
                toActivity(FileSearchListActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.tvLeft:
                cancelChoose();
                break;
            case R.id.llDown:
                String fileId = "";
                if (fileIdList.size() > 0) {
                    fileId = ArrayUtils.listToString(fileIdList, "");
                }

                // An empty selection shows a toast and stops here, before any permission request
                // or dialog.
                if (TextUtils.isEmpty(fileId)) {
                    TToast.show("请选择文件");
                    return;
                }

                // The download itself starts only after storage permission is granted; the grant
                // callback then passes the live fileIdList to addTask.
                checkPermission("down");
                break;
            case R.id.llMove:
                String moveId = "";
                if (fileIdList.size() > 0) {
                    moveId = ArrayUtils.listToString(fileIdList, "");
                }

                if (TextUtils.isEmpty(moveId)) {
                    TToast.show("请选择文件");
                    return;
                }
                Log.d("TAG", "删除id" + moveId);
                fileDialog = new PrivateFileMoveDialog();
                // The move dialog receives the joined ids, the selected positions and the model.
                // The move result comes back as FUN_MOVE.
                fileDialog.BottomDialog(mContext, moveId, positionList, mModel);
                break;
            case R.id.llDel:
                String delId = "";
                if (fileIdList.size() > 0) {
                    delId = ArrayUtils.listToString(fileIdList, "");
                }

                if (TextUtils.isEmpty(delId)) {
                    TToast.show("请选择文件");
                    return;
                }

                // delId is reassigned above, so the anonymous listener below needs this
                // effectively final copy to capture it.
                String finalDelId = delId;
                delDialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", mContext.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result arrives as FUN_DEL in onMessageResponse, which removes
                                // the selected rows and posts a PrivateFileDelMoveEvent.
                                mModel.toDelFile(mContext, "", finalDelId, "2");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();

                break;
            case R.id.tvRight:
                // Both lists are emptied first. Selecting all then rebuilds them from every row in
                // order; for three rows that gives positions [0, 1, 2], three ids and a title
                // count of 3. Clearing all leaves them empty, so the title count drops to 0.
                fileIdList.clear();
                positionList.clear();

                if (!allChoose) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(true);
                        fileIdList.add(mAdapter.getData().get(i).getId());
                        positionList.add(i);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    tvRight.setText("取消全选");
                    allChoose = true;
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(false);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("全选");

                    allChoose = false;
                }

                tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + fileIdList.size()));
                break;

        }
    }

    /**
     * 进入选择模式
     */
    private void intoChoose() {
        // The title count is refreshed from the current selection before entering the mode. The
        // adapter is then told to show checkboxes and redrawn.
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + fileIdList.size()));
        isChoose = true;

        if (mAdapter != null) {
            mAdapter.setChoose(true);
            mAdapter.notifyDataSetChanged();
        }

        //隐藏主界面的头布局
        toolbar_view.setVisibility(View.INVISIBLE);
        // A bottom padding of 110 dp is set while the operation bar below is visible; cancelChoose
        // resets it to zero.
        mRecyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        //显示选择模式的头布局
        toolbar_choose_view.setVisibility(View.VISIBLE);
        operation_view.setVisibility(View.VISIBLE);
    }

    /**
     * 取消选择模式
     */
    private void cancelChoose() {
        // Resets all selection state: both lists, every row's checked flag, the adapter's mode,
        // the select-all label and flag, the toolbars and the bottom operation bar.
        isChoose = false;
        fileIdList.clear();
        positionList.clear();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setCheck(false);
        }

        if (mAdapter != null) {
            mAdapter.setChoose(false);
            mAdapter.notifyDataSetChanged();
        }

        tvRight.setText("全选");
        allChoose = false;

        //显示主界面的头布局
        toolbar_view.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0, 0, 0, 0);
        //隐藏选择模式的头布局
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + fileIdList.size()));
        operation_view.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in selection mode, the back key leaves that mode instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChoose) {
                cancelChoose();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //点击批量下载按钮
    private void addTask(List<String> downFids) {

        //下载到磁盘
        DownloadPrivateManager downloadManager = DownloadPrivateManager.getInstance();

        // tasks is replaced before any check, so an early return leaves it empty.
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(downFids)) {
            return;
        }

        //从列表源数据里过滤出选中的下载项
        if (mAdapter != null) {

            List<PicAndVideoBean.FileListBean.ListBean> downList = new ArrayList<>();
            // The nested loop keeps rows in adapter order, not in selection order. An id listed
            // twice in downFids would add its row twice.
            for (PicAndVideoBean.FileListBean.ListBean bean : mAdapter.getData()) {
                for (String id : downFids) {
                    if (bean.getId().equals(id)) {
                        downList.add(bean);
                    }
                }
            }


            //判断是否选择了文件
            if (ArrayUtils.isNullOrEmpty(downList)) {
                return;
            }

            //构建下载任务
            for (PicAndVideoBean.FileListBean.ListBean bean : downList) {
                // Each row's id is parsed as an int for the task id, so a non-numeric id throws
                // NumberFormatException here. Spaces and slashes are stripped from the file name:
                // "My Song/Live.mp3" becomes "MySongLive.mp3". The row size is attached as extras.
                tasks.add(downloadManager.newTask(Integer.parseInt(bean.getId()), bean.getDownloadUrl(), bean.getIconUrl(), bean.getName().replaceAll(" ", "").replaceAll("/", ""))
                        .extras(bean.getSize())
                        .create());
            }

            //检查是否已在下载列表中
            mFinishData = downloadManager.getAllInfo();
            // If any one of the new tasks shares an id with an entry the manager already holds,
            // the whole batch is abandoned with a toast and no task is started. Ids are compared
            // as strings.
            boolean isExist = false;
            for (PrivateDownloadInfo info : mFinishData) {
                for (PrivateDownloadTask task : tasks) {
                    if (String.valueOf(info.id).equals(String.valueOf(task.id))) {
                        isExist = true;
                        break;
                    }
                }

                if (isExist) break;
            }

            Log.d("TAG", "下载状态" + isExist);

            if (isExist) {
                TToast.show("该文件已经在下载列表中");
                return;
            }


            // Unlike the play path, missing user info or switch data makes the download return
            // silently, with no dialog.
            if (userInfo != null && proSwitchInfoBean != null) {
                // This check uses the download switch and the "ext" argument. On failure the
                // dialog is filled from userInfo's fields, not from a row.
                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                        Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {

                    // 开始下载任务
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every task built above is started in one pass, once the duplicate
                            // check and the membership check have both passed.
                            for (PrivateDownloadTask task : tasks) {
                                task.start();
                            }
                        }
                    });
                } else {
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(),
                            userInfo.getMsg2(), userInfo.getMsg3());
                    return;
                }
            } else {
                return;
            }

            // Reached only after the tasks were started: opens the download screen with Tag "0",
            // then leaves selection mode.
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "0");
            toActivity(PrivateDownLoadActivity.class, bundle);
            cancelChoose();
            fileIdList.clear();
            positionList.clear();
        }
    }

    /**
     * Removes the selected rows, then leaves selection mode; with canRefresh false it only clears
     * the selection. Positions are sorted and reversed so rows are removed from the highest index
     * down, because removing a lower row first would shift the later ones. For example, [1, 4, 2]
     * becomes [4, 2, 1].
     */
    private void refreshUI(boolean canRefresh) {
        Log.d("TAG", "posList-->" + positionList);
        if (!ArrayUtils.isNullOrEmpty(positionList)) {
            if (canRefresh) {
                Collections.sort(positionList);
                Collections.reverse(positionList);

                for (int i = 0; i < positionList.size(); i++) {
                    mAdapter.remove(positionList.get(i).intValue());
                }

                // Once the last row is gone, the list is hidden and the empty view shown instead.
                if (ArrayUtils.isNullOrEmpty(mAdapter.getData())) {
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            fileIdList.clear();
            positionList.clear();
        }

        cancelChoose();
    }

    @Override
    public void onMessageResponse(String message) {
        Log.d("TAG", "音乐列表回调");

        // Replies that arrive after the activity is destroyed are dropped, so views are never
        // touched at that point.
        if (isDestroy(this)) return;

        if ("1".equals(message)) {
            if (mRecyclerView != null) {
                // An empty or missing file list shows the empty view; a non-empty one either
                // creates the adapter or appends through addData, so a repeated fetch adds to the
                // rows already shown.
                if (!ArrayUtils.isNullOrEmpty(mModel.musicBean.getFileList())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    if (mAdapter == null) {
                        mAdapter = new MusicAdapter(R.layout.item_private_music, mContext, isChoose);
                        mRecyclerView.setAdapter(mAdapter);

                        mAdapter.setNewData(mModel.musicBean.getFileList());
                        addAdapterListener();
                    } else {
                        mAdapter.addData(mModel.musicBean.getFileList());
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if ("pageError".equals(message)) {
            // A page error hides the list and shows the empty view, the same way an empty result
            // does.
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else if (FUN_DEL.equals(message)) {
            // Deleted rows are removed by their stored positions. The broadcast event has an empty
            // flag, so this screen's own onMainEvent ignores it.
            refreshUI(true);
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        } else if (FUN_MOVE.equals(message)) {
            // A move does not remove rows here; it only broadcasts and hides the dialog. Rows are
            // removed only when an event flagged "music" reaches onMainEvent.
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if (PRO_KAIGUAN.equals(message)) {
            // A null reply keeps whatever was loaded from the cache or an earlier reply.
            if (mModel.proSwitchInfoResult != null) {
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if (PRO_USERINFO.equals(message)) {
            if (mModel.UserInfoResult != null) {
                // Only a non-null result replaces userInfo, so a failed fetch leaves it null and
                // blocks playback and download.
                userInfo = mModel.UserInfoResult;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Only events flagged "music" that carry a position pass this filter. That position is
        // appended to the selection, and refreshUI then removes that row and leaves selection
        // mode.
        if (event != null && event.getFlag().equals("music")) {
            if (!ActivityUtils.isEmpty(event.getPosition())) {
                positionList.add(event.getPosition());
                refreshUI(true);
            }
        }
    }

    //检查读写权限
    private void checkPermission(String type) {
        // Requests MANAGE_EXTERNAL_STORAGE. On a grant, only the "down" type leads anywhere, and
        // it uses fileIdList as it stands at callback time.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(fileIdList);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the app's permission settings page; an ordinary
                        // denial only shows a toast.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MusicListActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
