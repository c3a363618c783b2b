/*
 * Shows one folder level inside a zip archive and lets the user unzip all of it or only selected
 * entries. Each level is its own instance of this activity. The path of folder names is carried
 * between instances through the intent and kept in folderList, and init asks
 * FmpModel.queryZipPreviewInfo for that level's entries. Results and errors come back through
 * onMessageResponse, matched on flow id. Tapping a directory opens a deeper instance, while the
 * breadcrumb and the all-files button ask ActivityStackManager to finish instances above.
 * Selection mode fills selectedItems, which showUnzipDialog turns into folder and file path lists
 * for createUnZipTask.
 */
package com.ixvador.module_jmy.module_zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityZipPreviewBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.ZipPreviewFileBean;
import com.ixvador.module_jmy.dialog.JmyUnzipDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.network.NetworkConstant;
import com.ixvador.widget.dialog.IOSDialog;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ixvador.utils.ActivityUtils;
import app.util.ActivityStackManager;
import app.util.ListUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;
import app.click.ClickFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds ActivityZipPreviewBinding to an FmpModel; the model's results reach onMessageResponse
 * under the flow ids defined below.
 */
public class ZipPreviewActivity extends BaseMvcActivity<ActivityZipPreviewBinding, FmpModel> {

    /**
     * Intent extra keys written by start and read back in init.
     */
    public static final String BUNDLE_FOLDER_ID = "bundle_folder_id";
    public static final String BUNDLE_PASSWORD = "bundle_password";
    public static final String BUNDLE_FOLDER_NAME = "bundle_folder_name";
    public static final String BUNDLE_FILELISTBEAN = "bundle_filelistbean";
    public static final String BUNDLE_FOLDER_LIST = "bundle_folder_list";
    public static final String BUNDLE_ALL_CLICK = "bundle_all_click";
    /**
     * Flow ids passed to the model and matched in onMessageResponse to tell a listing result from
     * an unzip result.
     */
    public static final String CREATE_ZIP_QUERY_INFO_TASK = "create_zip_query_info_task";
    public static final String CREATE_UNZIP_ASYNC_TASK = "create_unzip_async_task";

    private ZipPreviewAdapter adapter;
    private ZipFileRoadAdapter roadAdapter;

    /**
     * Rebuilt from the breadcrumb in loadZipInfo on every query, so it always mirrors
     * roadAdapter's data at that moment.
     */
    private String[] selectedPaths;

    /**
     * Folder names from the archive's first level down to this one; init appends this level's
     * name, so index 0 is the first level and everything after it is the path inside the archive.
     */
    private List<String> folderList = new ArrayList<>();//用于存储层级路径
    private String folderName;
    private String folderId;//当前文件夹id
    private FileListBean fileListBean;//压缩包参数
    /**
     * init overwrites this with the intent extra, and getStringExtra gives null when the extra is
     * absent; the online dialog callbacks may replace it later.
     */
    private String password = "";

    /**
     * When true, the all-files button does nothing on this instance.
     */
    private boolean allClick;//判断下是不是点击了全部
    private IOSDialog iosDialog;
    private JmyUnzipDialog unzipDialog;
    private JmyZipOnlineDialog onlineDialog;

    private boolean selectMode = false;//选择模式
    /**
     * selectedItems and selectedPositions are filled and cleared together; the unzip dialog only
     * reads selectedItems.
     */
    private List<ZipPreviewFileBean.ListDTO> selectedItems = new ArrayList<>();
    private List<Integer> selectedPositions = new ArrayList<>();

    private RecyclerViewSkeletonScreen skeletonScreen;//骨架屏

    /**
     * @param folderId   当前文件夹ID
     * @param folderName 当前文件夹名称
     * @param isAllClick 是否为全部文件点击进入，如果是，则不允许在页面点全部文件进行跳转
     */
    public static void start(Context context, String password, @NonNull String folderId, @NonNull String folderName, FileListBean fileListBean, List<String> folderList, String TAG, boolean isAllClick) {
        // Every level is started through here, including child folders, which pass the current
        // folderList so the child can append its own name.
        Intent intent = new Intent(context, ZipPreviewActivity.class);
        intent.putExtra(BUNDLE_PASSWORD, password);
        intent.putExtra(BUNDLE_FOLDER_ID, folderId);
        intent.putExtra(BUNDLE_FOLDER_NAME, folderName);
        intent.putExtra(BUNDLE_FILELISTBEAN, fileListBean);
        intent.putExtra(BUNDLE_ALL_CLICK, isAllClick);
        if (folderList != null) {
            // The list goes into the intent as a Serializable, so a deeper instance gets its own
            // copy of the path rather than this instance's list.
            intent.putExtra(BUNDLE_FOLDER_LIST, (Serializable) folderList);
        }
        context.startActivity(intent);
        // The cast means context must be an Activity, or this throws ClassCastException.
        ActivityUtils.startTransition((Activity) context);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @Override
    public @NonNull
    ActivityZipPreviewBinding setViewBinding() {
        return ActivityZipPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.tvAllFile.setOnClickListener(this);
        binding.llOnLine.setOnClickListener(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            folderId = intent.getStringExtra(BUNDLE_FOLDER_ID);
            password = intent.getStringExtra(BUNDLE_PASSWORD);
            folderName = intent.getStringExtra(BUNDLE_FOLDER_NAME);
            fileListBean = (FileListBean) intent.getSerializableExtra(BUNDLE_FILELISTBEAN);
            allClick = getIntent().getBooleanExtra(BUNDLE_ALL_CLICK, false);
            // An absent list comes back as null and is replaced just below, so add always has a
            // list to write to.
            folderList = (List<String>) getIntent().getSerializableExtra(BUNDLE_FOLDER_LIST);
            if (ListUtils.isEmpty(folderList)) {
                folderList = new ArrayList<>();
            }
            // The name is appended even at the first level: for example, an empty list and name
            // "a.zip" give [a.zip], and a tap on "docs" then starts a child whose list becomes
            // [a.zip, docs].
            folderList.add(folderName);
            // Without a folder id no query can be made, so init leaves the screen and returns
            // before any view or listener is set up.
            if (TextUtils.isEmpty(folderId)) {
                ToastUtils.show("文件夹加载失败");
                onBackPressed();
                return;
            }
        }
        setStatusAndNavigateBarColor(0, R.color.white);
        iosDialog = new IOSDialog(mContext).builder();

        binding.includeTitle.tvTitle.setText(folderName);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageDrawable(getResDrawable(R.drawable.icon_zip_more_jmy));
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvButton.setVisibility(View.GONE);
        binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
        binding.includeEmpty.tvEmptyMsg.setText("暂无文件");

        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 118.0F), 0, 0);

        //文件列表
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ZipPreviewAdapter(mContext, false);
        binding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //压缩包层级适配
        roadAdapter = new ZipFileRoadAdapter();
        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(roadAdapter);
        // The first entry is the archive level and stays off the breadcrumb; for example, [a.zip,
        // docs, img] shows docs and img.
        if (folderList.size() >= 2) {
            roadAdapter.addData(folderList.subList(1, folderList.size()));//自动添加首层文件不放在目录
        }

        // Must run after the breadcrumb is filled, because loadZipInfo reads its query path from
        // roadAdapter.
        loadZipInfo();
        /**item点击监听*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap toggles the entry's check flag and keeps both selection
                // lists and the header in step.
                if (selectMode) {
                    //选择模式
                    if (ZipPreviewActivity.this.adapter.getData().get(position).isCheck()) {
                        ZipPreviewActivity.this.adapter.getData().get(position).setCheck(false);
                        if (selectedItems.contains(ZipPreviewActivity.this.adapter.getData().get(position))) {
                            selectedItems.remove(ZipPreviewActivity.this.adapter.getData().get(position));
                            // Integer.valueOf makes remove delete the stored position value rather
                            // than the element at that index.
                            selectedPositions.remove(Integer.valueOf(position));
                        }
                    } else {
                        ZipPreviewActivity.this.adapter.getData().get(position).setCheck(true);
                        selectedItems.add(ZipPreviewActivity.this.adapter.getData().get(position));
                        selectedPositions.add(position);
                    }
                    if (isAllChecked()) {//当前列表数据全部选中，此时要改变全选标题
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    // With nothing checked, the bottom button gets the faded background and stops
                    // taking clicks.
                    if (selectedItems.size() == 0) {
                        binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45_fc));
                        binding.llOnLine.setClickable(false);
                    } else {
                        binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45));
                        binding.llOnLine.setClickable(true);
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedItems.size() + ""));
                    ZipPreviewActivity.this.adapter.notifyItemChanged(position);
                } else {
                    // Taps are filtered per view id plus position, so a quick double tap opens
                    // only one child level.
                    if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                        return;
                    }
                    currentItem = ZipPreviewActivity.this.adapter.getData().get(position);
                    // Only entries whose is_dir is "1" open a child level; the child reuses this
                    // folderId and password and receives this folderList, to which it adds its own
                    // name.
                    if ("1".equals(currentItem.getIs_dir())) {
                        start(mContext, password, folderId, currentItem.getName(), fileListBean, folderList, TAG, allClick);
                    }
                }
            }
        });

        //Adapter层级点击监听
        roadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                // The last breadcrumb entry is the current level, so tapping it does nothing.
                // Otherwise the count passed is the number of entries after the tapped one: with
                // [docs, img, x], tapping docs passes 2.
                if (position != roadAdapter.getData().size() - 1) {
                    ActivityStackManager.getInstance().finishActivities(ZipPreviewActivity.class, roadAdapter.getData().size() - position - 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        //长按进入选择模式
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press enters selection mode only when the list has entries.
                if (ListUtils.isEmpty(ZipPreviewActivity.this.adapter.getData())) {
                    return true;
                } else {
                    enterSelectMode();
                }
                return true;
            }
        });

        // A frozen 15-row placeholder layout covers the list until the first query result comes
        // back.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The more icon is a second way into selection mode, also only when there are entries.
            case R.id.iv_more:
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterSelectMode();
                }
                break;
            case R.id.tvLeft://全选
                // The selection is rebuilt from scratch. The branch is chosen from the current
                // label text, so every place that changes the check state must also keep that
                // label in step.
                selectedItems.clear();
                selectedPositions.clear();
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                        selectedItems.add(adapter.getData().get(i));
                        selectedPositions.add(i);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45));
                    binding.llOnLine.setClickable(true);
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                    binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45_fc));
                    binding.llOnLine.setClickable(false);
                }
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedItems.size() + ""));
                break;
            case R.id.tvRight://取消事件
                exitSelectMode();
                break;
            case R.id.tv_all_file:
                // At the first level the breadcrumb is empty and the button does nothing;
                // otherwise it passes the breadcrumb size as the count, e.g. 2 for [docs, img].
                if (roadAdapter.getData().size() > 0) {
                    if (allClick) {//直接点的全部文件
                        return;
                    }
                    ActivityStackManager.getInstance().finishActivities(ZipPreviewActivity.class, roadAdapter.getData().size());
                    ZipPreviewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
            case R.id.ll_on_line://在线解压
                // Outside selection mode selectedItems is empty, and showUnzipDialog then targets
                // the whole archive.
                showUnzipDialog(selectedItems);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves selection mode first and only closes the screen on the next press.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectMode) {
            exitSelectMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageResponse(String flowId) {
        if (CREATE_ZIP_QUERY_INFO_TASK.equals(flowId)) {
            // The skeleton swaps its own adapter into the list, so a different adapter means the
            // placeholder is still showing and must be hidden.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.zipPreviewInfo.getList())) {
                adapter.setNewData(mModel.zipPreviewInfo.getList());
            } else {
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
            }
        } else if (CREATE_UNZIP_ASYNC_TASK.equals(flowId)) {
            // Posts an unzip success event on the bus, then asks the stack manager to finish
            // instances of this class.
            LiveDataBus.getInstance().with("BUS_ZIP_ADD_SUCCESS").setValue(true);
            ActivityStackManager.getInstance().finishActivities(ZipPreviewActivity.class, 0);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if ("jmy_zip_preview_error".equals(flowId)) {
            // A password check error only opens the online dialog when the model says the zip task
            // is running.
            if (NetworkConstant.CHECK_ZIP_ISPASS_ERROR == mModel.errorCode) {
                if (mModel.zipTaskRunning) {
                    showOnlineDialog(fileListBean.getId(), "", fileListBean.getName());
                }
            } else if (22003 == mModel.errorCode) {
                if (mContext != null) {
                    iosDialog = new IOSDialog(mContext).builder();
                    iosDialog
                            .setGone()
                            .setTitle("提示")
                            .setMsg(mModel.errorMessage)
                            .setCancelable(false)
                            .setNegativeButton("暂不升级", null)
                            .setPositiveButton("升级会员", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.logWayRecord("123", "");
                                    VipActivity.start(mContext, "123", "", false);
                                }
                            })
                            .show();
                }
            } else if (22004 == mModel.errorCode) {
                if (mContext != null) {
                    iosDialog = new IOSDialog(mContext).builder();
                    iosDialog
                            .setGone()
                            .setTitle("提示")
                            .setMsg(mModel.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("知道啦", R.color.theme_orange, null)
                            .show();
                }
            }
        }
    }

    private ZipPreviewFileBean.ListDTO currentItem;

    /**
     * 判断当前列表是否已经全部选中
     */
    private boolean isAllChecked() {
        // Checks every entry's flag; an empty list counts as all checked.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 进入选择模式
     */
    private void enterSelectMode() {
        // Right after exitSelectMode the selection is empty, so the button starts faded until
        // something is checked.
        if (selectedItems.size() == 0) {
            binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45_fc));
            binding.llOnLine.setClickable(false);
        } else {
            binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45));
            binding.llOnLine.setClickable(true);
        }
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedItems.size() + ""));
        selectMode = true;
        if (adapter != null) {
            //开启选择模式
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.tvOnLine.setText("解压所选文件");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.llPath.setVisibility(View.GONE);

        setStatusAndNavigateBarColor(0, R.color.white);
    }

    /**
     * 退出选择模式
     */
    private void exitSelectMode() {
        // In normal mode the button unzips the whole archive, so it is always enabled here.
        binding.llOnLine.setBackground(getResDrawable(R.drawable.bg_theme_orange_45));
        binding.llOnLine.setClickable(true);
        binding.tvOnLine.setText("全部解压");
        selectMode = false;
        selectedItems.clear();
        selectedPositions.clear();
        // Clears the check flags so a later selection mode does not show stale ticks.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(false);
        }
        if (adapter != null) {
            //关闭选择模式
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedItems.size() + ""));
        binding.llPath.setVisibility(View.VISIBLE);

        setStatusAndNavigateBarColor(0, R.color.white);
    }

    /**
     * 加载压缩包文件信息
     */
    private void loadZipInfo() {
        // The breadcrumb becomes the path inside the archive, e.g. [docs, img]; at the first level
        // the array is empty.
        List<String> paths = roadAdapter.getData();
        if (paths != null) {
            selectedPaths = paths.toArray(new String[paths.size()]);
        } else {
            selectedPaths = new String[0];
        }
        mModel.queryZipPreviewInfo(folderId, password, selectedPaths, CREATE_ZIP_QUERY_INFO_TASK);
    }

    /**
     * 展示解压对话框
     */
    private void showUnzipDialog(List<ZipPreviewFileBean.ListDTO> items) {
        //计算路径，拼成二维list
        List<List<String>> folderPaths = new ArrayList<>();
        // Each selected entry's path is the current path plus its name, sorted by is_dir. For
        // example, folderList [a.zip, docs] with folder "img" and file "b.txt" selected gives
        // folderPaths [[docs, img]] and filePaths [[docs, b.txt]].
        List<List<String>> filePaths = new ArrayList<>();
        if (!ListUtils.isEmpty(items)) {
            //获得当前目录路径
            List<String> commonPath;
            // The subList is a view, but its names are copied into a new list for each entry, so
            // folderList itself is never changed.
            if (folderList.size() >= 2) {
                commonPath = folderList.subList(1, folderList.size());
            } else {
                commonPath = new ArrayList<>();
            }
            for (int i = 0; i < items.size(); i++) {
                List<String> allPath = new ArrayList<>();
                if ("1".equals(items.get(i).getIs_dir())) {
                    allPath.addAll(commonPath);
                    allPath.add(allPath.size(), items.get(i).getName());
                    folderPaths.add(folderPaths.size(), allPath);
                } else {
                    allPath.addAll(commonPath);
                    allPath.add(allPath.size(), items.get(i).getName());
                    filePaths.add(filePaths.size(), allPath);
                }
            }
        }
        String fileIcon = "";
        String fileName = "";
        String fileExt = "";
        // An empty selection means the whole archive, so the dialog shows the archive's own name,
        // icon and extension.
        if (ListUtils.isEmpty(items)) {//选择的是当前解压包文件
            fileName = fileListBean.getName();
            fileIcon = fileListBean.getIconUrl();
            fileExt = fileListBean.getExt();
        } else {
            if (items.size() == 1) {
                fileIcon = items.get(0).getExt_icon();
                fileName = items.get(0).getName();
                fileExt = items.get(0).getExt();
            } else {
                // With several entries only a count label is shown, and icon and extension stay
                // empty.
                fileName = "已选择" + items.size() + "项文件";
            }
        }
        unzipDialog = new JmyUnzipDialog(mContext, fileExt, fileIcon, fileName, fileListBean.getId(), password, folderPaths, filePaths, new JmyUnzipDialog.OnUnzipListener() {
            @Override
            public void onUnzip(String fileId, String folderId, String folderName, String password, List<List<String>> folderPaths, List<List<String>> filePaths) {
                // The folderId passed in the callback is sent to createUnZipTask; the password
                // sent is this activity's field, not the callback argument.
                mModel.createUnZipTask(fileId, folderPaths, filePaths, ZipPreviewActivity.this.password, folderId, CREATE_UNZIP_ASYNC_TASK);
            }
        }).initViews();
        unzipDialog.show();
    }

    /**
     * 展示在线解压对话框
     */
    private void showOnlineDialog(String fileId, String fileIcon, String fileName) {
        // Confirming unzip reopens the unzip dialog with the current selection; the other two
        // callbacks only store the password for later queries and unzip tasks.
        onlineDialog = new JmyZipOnlineDialog(mContext, fileId, fileIcon, fileName, password, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String fileId, String fileName, String password) {
                showUnzipDialog(selectedItems);
            }

            @Override
            public void onUnzipWithoutPassword(String fileId, String fileName, String password) {
                ZipPreviewActivity.this.password = password;
            }

            @Override
            public void onSavePassword(String fileId, String fileName, String password) {
                ZipPreviewActivity.this.password = password;
            }
        }).setup();
        onlineDialog.show();
    }
}
