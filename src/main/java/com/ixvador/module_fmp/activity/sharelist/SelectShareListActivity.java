/*
 * Lets the user browse remote folders, page through their files and build a selection of files,
 * then either saves that selection through the model or hands it back to the screen that opened
 * this one. Folder and search loads go through fetchFiles to mModel.loadFiles, and
 * onMessageResponse reads mModel.filesInfo when the fileListTag response arrives. It fills
 * fileMultipleAdapter, and the breadcrumb list folderList records where the user is. The
 * selectedFiles list persists across folders, searches and pages. Each row's checked flag is kept
 * in line with it by addSelectedFile, removeSelectedFile, markSelectedChecked and
 * syncCheckedState. addOnclickListener needs directoryAdapter and fileMultipleAdapter, which are
 * created in init.
 */
package com.ixvador.module_fmp.activity.sharelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivitySelectShareListBinding;
import com.ixvador.module_fmp.FmpFragment;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.FolderPathAdapter;
import com.ixvador.module_fmp.adapter.FileMultipleAdapter;
import com.ixvador.module_fmp.bean.DiskBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.bean.ShareBean;
import com.ixvador.module_fmp.dialog.ShareAgreeDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.VerticalItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.KeyboardUtils;
import app.network2.NetworkConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh reloads page one through onRefresh, and the refresh layout's load-more calls
 * onLoadMore for the next page.
 */
public class SelectShareListActivity extends BaseMvcActivity<ActivitySelectShareListBinding, FmpModel> implements OnRefreshLoadMoreListener {

    /**
     * When the gather id is empty or absent, "view files" opens EditShareListActivity. When it is
     * set, the selection is posted back on the bus and the screen closes.
     */
    private static final String EXTRA_GATHER_ID = "gather_id";

    /**
     * Passed to the model with each request and compared in onMessageResponse to tell which call
     * finished. A save that meets unshared files reports addShareListTag followed by "ERROR".
     */
    private final String fileListTag = "get_file_list";
    private final String addShareListTag = "add_share_list";
    /**
     * Checked by the row tap, the select-all loop and addSelectedFile before a file is added.
     */
    private final int maxSelectCount = 1000;

    private IOSDialog iosDialog;
    private FolderPathAdapter directoryAdapter;
    private FileMultipleAdapter fileMultipleAdapter;
    /**
     * Breadcrumb path from the root to the current folder, given to directoryAdapter as its data.
     * navigateToLevel reads its size right after directoryAdapter.remove, relying on both sharing
     * this list.
     */
    private List<FilesListBean.FolderBean> folderList = new ArrayList<>();

    /**
     * Set at the end of init. updateObserver ignores events that arrive before it is set.
     */
    private boolean dataLoaded = false;
    /**
     * An empty string means the root folder. tv_all_file and navigateToLevel use it to tell
     * whether the user is at the root.
     */
    private String currentFolderId = "";
    private String searchKeyword = "";
    /**
     * The page to request next. It is reset to 1 for a first-page load and incremented after every
     * fileListTag response, so inside onMessageResponse it still holds the page that just arrived.
     */
    private int pageNum = 1;
    /**
     * Chosen files from any folder or search, matched by id. Its size drives the count label and
     * the cap.
     */
    private List<FilesListBean.FilesBean> selectedFiles = new ArrayList<>();
    /**
     * Set while a list request is outstanding. reloadPending records that a reset was asked for
     * during that request.
     */
    private boolean loading = false;
    private boolean reloadPending = false;
    /**
     * Set once a later page comes back empty. It stops the scroll listener from asking for more
     * until a non-empty first page clears it.
     */
    private boolean noMoreData = false;
    /**
     * The last visible row seen by the scroll listener, so a page is requested only when that row
     * changes and not on every scroll pixel.
     */
    private int lastVisiblePosition;
    /**
     * Reused between submits and kept after tv_finish, so showShareAgreeDialog can resend exactly
     * the same ids.
     */
    private StringBuilder selectedIdsBuilder;
    /**
     * Scratch flag for syncCheckedState, reset for each file row.
     */
    private boolean itemChecked = false;
    private String gatherId;

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @NonNull
    @Override
    public ActivitySelectShareListBinding setViewBinding() {
        return ActivitySelectShareListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.includeSearch.tvCancel.setOnClickListener(this);
        binding.tvAllFile.setOnClickListener(this);
        binding.tvLookFile.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);

        // Starts the footer in its empty state, with "未选择" shown and the finish button dimmed and
        // unclickable.
        updateSelectCount(selectedFiles.size());


        directoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The throttle key combines view id and position, so quick taps on two different
                // crumbs are not treated as one repeated click.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                // The last crumb is the folder already shown, so only earlier crumbs trigger
                // navigation, which keeps crumbs 0..position.
                if (position != directoryAdapter.getData().size() - 1) {
                    navigateToLevel(position);
                }
            }
        });

        fileMultipleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fileMultipleAdapter.getItem(position) != null){
                    DiskBean dataBean = fileMultipleAdapter.getItem(position);

                    if (dataBean instanceof FilesListBean.FilesBean){
                        FilesListBean.FilesBean model = (FilesListBean.FilesBean)dataBean;

                        // Locked files cannot be toggled at all.
                        if (!"1".equals(model.getIs_locked())) {
                            // Unchecking always succeeds. The flag is flipped, the row redrawn and
                            // the file dropped from selectedFiles by id.
                            if (dataBean.isChecked()){
                                dataBean.setChecked(!dataBean.isChecked());
                                fileMultipleAdapter.notifyItemChanged(position);
                                removeSelectedFile(model);
                            } else {
                                // At the cap the tap is ignored before the flag changes, so the
                                // row stays unchecked.
                                if (selectedFiles.size() >= maxSelectCount) {
                                    return;
                                }
                                dataBean.setChecked(!dataBean.isChecked());
                                fileMultipleAdapter.notifyItemChanged(position);
                                addSelectedFile(model);
                            }
                        }
                    } else if (dataBean instanceof FilesListBean.FolderBean){
                        // Opening a folder pushes it onto the breadcrumbs and loads its first
                        // page. Any active searchKeyword still applies, because reloadFiles passes
                        // it along.
                        directoryAdapter.addData((FilesListBean.FolderBean)dataBean);
                        currentFolderId = ((FilesListBean.FolderBean) dataBean).getId();
                        reloadFiles(true);
                    }
                }
            }

        });

        binding.tvSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setSelectAllText also calls setChecked, so only a change made by the user's
                // touch may select or clear rows.
                if (!buttonView.isPressed()) {
                    return;
                }
                // With no rows there is nothing to select, so the box is unchecked again.
                if (fileMultipleAdapter.getData().size() == 0){
                    binding.tvSelectAll.setChecked(false);
                    return;
                }
                for (int i = 0; i <fileMultipleAdapter.getData().size(); i++) {
                    // The loop stops at the cap. For example, with 995 selected and ten free files
                    // shown, five are added, then the sixth pass finds 1000, unchecks the box and
                    // breaks.
                    if (isChecked && selectedFiles.size() >= maxSelectCount) {
                        binding.tvSelectAll.setChecked(false);
                        break;
                    }
                    // Folder rows and locked files are skipped. Each add or remove refreshes the
                    // count label and select-all state through updateSelectCount.
                    if (fileMultipleAdapter.getItem(i) instanceof FilesListBean.FilesBean
                            && !"1".equals(((FilesListBean.FilesBean) fileMultipleAdapter.getItem(i)).getIs_locked())) {
                        fileMultipleAdapter.getItem(i).setChecked(isChecked);
                        fileMultipleAdapter.notifyItemChanged(i);
                        if (isChecked) {
                            addSelectedFile((FilesListBean.FilesBean) fileMultipleAdapter.getData().get(i));
                        } else {
                            removeSelectedFile((FilesListBean.FilesBean)fileMultipleAdapter.getData().get(i));
                        }
                    }
                }
            }
        });

        binding.includeSearch.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputKey = v.getText().toString().trim();
                    // Emoji and blank input are rejected with a toast before any request is made.
                    if (FileIconUtils.containsEmoji(inputKey)) {
                        ToastUtils.show("不能包含表情符号");
                        return false;
                    }
                    if (TextUtils.isEmpty(inputKey)) {
                        ToastUtils.show("搜索内容不能为空");
                        return false;
                    }
                    KeyboardUtils.hideKeyboard(SelectShareListActivity.this);
                    // Stored so that later refreshes, page loads and folder changes keep filtering
                    // by the same text.
                    searchKeyword = inputKey;
                    fetchFiles(true, inputKey);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        // Both observers use observeForever, so they are not tied to the lifecycle and onDestroy
        // removes them by hand.
        LiveDataBus.getInstance().with("bus_share_list_update", ShareBean.class, false).observeForever(updateObserver);
        // editObserver adds files posted on this channel to selectedFiles, such as the list
        // start() sets before launching this screen.
        LiveDataBus.getInstance().with("bus_share_list_edit", ShareBean.class, true).observeForever(editObserver);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        // The search bar starts hidden behind the title bar. showSearchBar and showTitleBar swap
        // the two.
        binding.includeSearch.llTitle.setVisibility(View.INVISIBLE);
        binding.includeSearch.etContent.setHint("搜索示例云文件");
        binding.includeSearch.tvCancel.setText("关闭");
        binding.includeTitle.tvTitle.setText("选择合集文件");
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_jmy_search);
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptySubmsg.setText("暂无可选文件");

        // May be null when the caller passed none. Later checks use TextUtils.isEmpty, which
        // treats null and "" alike.
        gatherId = getIntent().getStringExtra(EXTRA_GATHER_ID);

        iosDialog = new IOSDialog(mContext).builder();
        directoryAdapter = new FolderPathAdapter(folderList);
        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(directoryAdapter);

        fileMultipleAdapter = new FileMultipleAdapter(FmpFragment.TYPE_SHARE_TAG_100);
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(mContext, 8, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        SimpleItemAnimator animator = (SimpleItemAnimator)binding.recyclerView.getItemAnimator();
        if (animator != null){
            // Turns off change animations, so the many notifyItemChanged calls made while toggling
            // checks do not make rows flicker.
            animator.setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setAdapter(fileMultipleAdapter);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Load-more stays off until a first page with data turns it on in onMessageResponse.
        binding.refreshView.setEnableLoadMore(false);

        // First load is page one of the root folder with an empty keyword.
        reloadFiles(true);

        // This observer is bound to the activity's lifecycle. A non-null bean is forwarded on
        // "bus_add_share_show_dialog", and then the screen closes.
        LiveDataBus.getInstance().with("bus_add_share_list_success", FilesListBean.FilesBean.class, false)
                .observe(this, new Observer<FilesListBean.FilesBean>() {
                    @Override
                    public void onChanged(FilesListBean.FilesBean filesBean) {
                        if (filesBean != null){
                            LiveDataBus.getInstance().with("bus_add_share_show_dialog").setValue(filesBean);
                            onBackPressed();
                        }
                    }
                });

        // Load the next page when the list is scrolled near its end
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData) {
                    return;
                }
                // findLastVisibleItemPosition is read once per change, so most scroll callbacks do
                // nothing.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Needs more than five rows and fewer than six rows past the last visible one.
                    // For example, with 30 rows and row 25 visible, 30 - 25 = 5 triggers a load.
                    // The loading flag drops repeats while a request runs.
                    if (fileMultipleAdapter.getItemCount() > 5 && (fileMultipleAdapter.getItemCount() - lastVisiblePosition < 6)) {
                        reloadFiles(false);
                    }
                }
            }
        });

        dataLoaded = true;
    }

    /**
     * Appends the files posted on the edit channel to the current selection and refreshes the
     * label. Row checks come later, from markSelectedChecked, as pages load.
     */
    private Observer<ShareBean> editObserver = new Observer<ShareBean>() {
        @Override
        public void onChanged(ShareBean shareBean) {
            if (null == shareBean) {
                return;
            }

            if (!ListUtils.isEmpty(shareBean.getFilesBeans())) {
                selectedFiles.addAll(shareBean.getFilesBeans());
                updateSelectCount(selectedFiles.size());
            }
        }
    };

    /**
     * Replaces the whole selection with the posted list, then re-checks or unchecks the rows
     * already loaded to match.
     */
    private Observer<ShareBean> updateObserver = new Observer<ShareBean>() {
        @Override
        public void onChanged(ShareBean shareBean) {
            if (null == shareBean || !dataLoaded) {
                return;
            }
            selectedFiles.clear();
            selectedFiles.addAll(shareBean.getFilesBeans());
            syncCheckedState();
            updateSelectCount(selectedFiles.size());
        }
    };

    /**
     * For each file row, sets checked exactly when its id appears in selectedFiles. Rows not in
     * the selection are unchecked, and folder rows are left alone. The cost grows with rows times
     * selected files.
     */
    private void syncCheckedState() {
        if (fileMultipleAdapter == null) {
            return;
        }
        if (ListUtils.isEmpty(fileMultipleAdapter.getData())){
            return;
        }
        for (int i = 0; i < fileMultipleAdapter.getData().size(); i++) {
            if (fileMultipleAdapter.getData().get(i) instanceof FilesListBean.FilesBean) {
                itemChecked = false;
                for (int j = 0; j <selectedFiles.size(); j++) {
                    if (((FilesListBean.FilesBean) fileMultipleAdapter.getData().get(i)).getId().equals(selectedFiles.get(j).getId())) {
                        itemChecked = true;
                        break;
                    }
                }
                ((DiskBean) fileMultipleAdapter.getData().get(i)).setChecked(itemChecked);
                fileMultipleAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Throttled by view id alone, so a second fast tap on the same button is dropped.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_right:
                showSearchBar();
                break;
            // Closing search clears the stored keyword and reloads the current folder unfiltered.
            case R.id.tv_cancel:
                showTitleBar();
                binding.includeSearch.etContent.setText("");
                searchKeyword = "";
                reloadFiles(true);
                break;
            case R.id.iv_back:
                // size - 2 is the index of the parent crumb. With one crumb this is -1, which
                // removes every crumb and returns to the root. With none it leaves the screen.
                navigateToLevel(folderList.size() - 2);
                break;
            case R.id.tv_all_file:
                // Already at the root, so there is nothing to reset.
                if (TextUtils.isEmpty(currentFolderId)) {
                    break;
                }
                // Clears the breadcrumbs and the keyword and reloads the root. The search field's
                // text is not touched here.
                folderList.clear();
                directoryAdapter.notifyDataSetChanged();
                currentFolderId = "";
                searchKeyword = "";
                reloadFiles(true);
                break;
            case R.id.tv_look_file:
                if (TextUtils.isEmpty(gatherId)) {
                    EditShareListActivity.start(mContext, selectedFiles, "");
                } else {
                    LiveDataBus.getInstance().with("bus_share_list_select").setValue(new ShareBean(selectedFiles));
                    onBackPressed();
                }
                break;
            // Joins the selected ids with commas and no trailing comma. For example, ids 7 and 9
            // give "7,9". The "0" argument is the first attempt; showShareAgreeDialog resends with
            // "1".
            case R.id.tv_finish:
                if(selectedIdsBuilder == null) {
                    selectedIdsBuilder = new StringBuilder();
                } else {
                    selectedIdsBuilder.delete(0, selectedIdsBuilder.length());
                }

                if (!ListUtils.isEmpty(selectedFiles)){
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        if (i < selectedFiles.size() - 1) {
                            selectedIdsBuilder.append(selectedFiles.get(i).getId()).append(",");
                        } else {
                            selectedIdsBuilder.append(selectedFiles.get(i).getId());
                        }
                    }
                }
                mModel.saveShareList(gatherId, selectedIdsBuilder.toString(), "0", addShareListTag);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the stored searchKeyword, so every reload keeps the current filter.
     */
    private void reloadFiles(boolean reset) {
        fetchFiles(reset, searchKeyword);
    }

    private void fetchFiles(boolean isFirstPage, String keyword) {
        // Only one list request runs at a time. The flag is released only by a fileListTag
        // response or an empty message, so a reset requested during a load runs once that
        // response arrives.
        if (loading) {
            if (isFirstPage) {
                reloadPending = true;
            }
            return;
        }
        loading = true;
        // A reset clears the shown rows at once and disables load-more and the select-all label
        // before the request goes out, so old folder contents do not linger.
        if (isFirstPage) {
            pageNum = 1;
            fileMultipleAdapter.getData().clear();
            fileMultipleAdapter.notifyDataSetChanged();
            binding.refreshView.setEnableLoadMore(false);
            setSelectAllText(false);
        }

        // Requests pageNum of currentFolderId. The other arguments are passed through as fixed
        // strings.
        mModel.loadFiles(currentFolderId, keyword, String.valueOf(pageNum), "1", "0", "1", "30", fileListTag);
    }

    private void setSelectAllText(boolean selected) {
        if (selected) {
            binding.tvSelectAll.setText("取消全选");
        } else {
            binding.tvSelectAll.setText("全选");
        }
        // A programmatic check, which the select-all listener ignores because the button is not
        // pressed.
        binding.tvSelectAll.setChecked(selected);
    }

    /**
     * Adds a file only below the cap and only if no selected file has the same id, then refreshes
     * the count.
     */
    private void addSelectedFile(FilesListBean.FilesBean model) {
        if (selectedFiles.size() >= maxSelectCount){
            return;
        }
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).getId().equals(model.getId())) {
                return;
            }
        }

        selectedFiles.add(model);
        updateSelectCount(selectedFiles.size());
    }

    /**
     * Drops the first entry with a matching id. The count is refreshed even when no entry matched.
     */
    private void removeSelectedFile(FilesListBean.FilesBean model) {
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).getId().equals(model.getId())) {
                selectedFiles.remove(i);
                break;
            }
        }
        updateSelectCount(selectedFiles.size());
    }

    /**
     * A count of 0 shows "未选择" and disables finishing. Otherwise, for example, 3 gives "已选 3 项"
     * with "3" highlighted in theme orange and medium font. Select-all is re-evaluated either way.
     */
    private void updateSelectCount(int count) {
        if (count == 0) {
            binding.tvSelectNum.setText("未选择");
            setFinishEnabled(false);
        } else {
            String template = "已选 " + count + " 项";
            binding.tvSelectNum.setText(FontUtils.highlight(template, String.valueOf(count), getResColor(R.color.theme_orange), ResourcesCompat.getFont(mContext, R.font.sanscn_medium)));
            setFinishEnabled(true);
        }

        updateSelectAllState();
    }

    // Locked files are skipped; "select all" is checked only when every selectable file is checked
    private void updateSelectAllState() {
        // editObserver is registered in init before fileMultipleAdapter is created, so an event
        // delivered at registration reaches here while the adapter is still null.
        if (fileMultipleAdapter == null) {
            return;
        }
        boolean selectAll = false;
        int notCheckCount = 0;
        boolean allChecked = true;
        // Example: rows [folder, locked file, unchecked file] count two unselectable rows, then
        // break on the third with allChecked false. Rows [folder, locked file] give notCheckCount
        // equal to the size, so the box stays off.
        for (int i = 0; i < fileMultipleAdapter.getData().size(); i++) {
            if (fileMultipleAdapter.getItem(i) instanceof FilesListBean.FilesBean) {
                if ("1".equals(((FilesListBean.FilesBean) fileMultipleAdapter.getItem(i)).getIs_locked())) {
                    notCheckCount++;
                }
                if (!fileMultipleAdapter.getItem(i).isChecked() && !"1".equals(((FilesListBean.FilesBean) fileMultipleAdapter.getItem(i)).getIs_locked())) {
                    allChecked = false;
                    break;
                }
            } else {
                notCheckCount++;
            }
        }

        if (fileMultipleAdapter.getData().size() == 0 || fileMultipleAdapter.getData().size() == notCheckCount) {
            selectAll = false;
        } else {
            selectAll = allChecked;
        }

        setSelectAllText(selectAll);
    }

    /**
     * With nothing selected, the finish button is dimmed to 30% and unclickable, and the
     * view-files button is hidden.
     */
    private void setFinishEnabled(boolean enabled) {
        if (enabled) {
            binding.tvFinish.setAlpha(1.0f);
            binding.tvFinish.setClickable(true);
            binding.tvLookFile.setVisibility(View.VISIBLE);
        } else {
            binding.tvFinish.setAlpha(0.3f);
            binding.tvFinish.setClickable(false);
            binding.tvLookFile.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * level is the index of the last crumb to keep. Crumbs are removed from the end down to level
     * + 1. For example, with three crumbs and level 0, indices 2 and 1 go and the first crumb's
     * folder loads.
     */
    private void navigateToLevel(int level) {
        if (folderList.size() > 0) {
            for (int i = folderList.size() - 1; i > level; i--) {
                directoryAdapter.remove(i);
            }

            // Every crumb was removed, as with level -1, so the root is shown.
            if (folderList.size() == 0) {
                currentFolderId = "";
            } else {
                currentFolderId = folderList.get(folderList.size() - 1).getId();
            }
            reloadFiles(true);
        } else {
            // Back from the root exits. When a gather id was given, the current selection is
            // posted first so the caller receives it.
            if (!TextUtils.isEmpty(gatherId)) {
                LiveDataBus.getInstance().with("bus_share_list_select").setValue(new ShareBean(selectedFiles));
            }
            onBackPressed();
        }

    }

    private void showTitleBar() {
        binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
        binding.includeSearch.llTitle.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
    }

    private void showSearchBar() {
        binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        binding.includeSearch.llTitle.setVisibility(View.VISIBLE);
        binding.includeSearch.etContent.requestFocus();
        // Shows the soft keyboard on the search field that just took focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.includeSearch.etContent, 0);
        binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets checked, in place, on each row whose id is already selected, and returns the same list.
     * It only sets flags and never clears them.
     */
    private List<FilesListBean.FilesBean> markSelectedChecked(List<FilesListBean.FilesBean> list) {
        for (int i = 0; i < selectedFiles.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (selectedFiles.get(i).getId().equals(list.get(j).getId())) {
                    list.get(j).setChecked(true);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        // null is posted on both channels before the observers are removed. Both observers return
        // early on null.
        super.onDestroy();
        LiveDataBus.getInstance().with("bus_share_list_update", ShareBean.class).setValue(null);
        LiveDataBus.getInstance().with("bus_share_list_update", ShareBean.class).removeObserver(updateObserver);
        LiveDataBus.getInstance().with("bus_share_list_edit", ShareBean.class).setValue(null);
        LiveDataBus.getInstance().with("bus_share_list_edit", ShareBean.class).removeObserver(editObserver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the title back arrow: up one folder, or exit at the
        // root.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToLevel(folderList.size() - 2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        reloadFiles(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFiles(true);
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped for every message, whatever its tag.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();

        if (msg.equals(fileListTag)) {
            // A reset came in while this request ran. The result is dropped, the lock released and
            // page one reloaded for the current folder or search.
            if (reloadPending) {
                // This response belongs to the folder or search shown before the reset.
                reloadPending = false;
                loading = false;
                reloadFiles(true);
                return;
            }
            // An empty first page shows the empty view. An empty later page marks the end of the
            // list.
            if (ListUtils.isEmpty(mModel.filesInfo.getFolder()) && ListUtils.isEmpty(mModel.filesInfo.getFiles())) {
                if (pageNum == 1) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    fileMultipleAdapter.getData().clear();
                    fileMultipleAdapter.notifyDataSetChanged();

                    // At the root with no keyword, the user is prompted to upload files. Inside a
                    // folder or search, a plain "no related files" is shown.
                    if (TextUtils.isEmpty(currentFolderId) && TextUtils.isEmpty(searchKeyword)) {
                        binding.includeEmpty.tvEmptySubmsg.setVisibility(View.VISIBLE);
                        binding.includeEmpty.tvEmptyMsg.setText("请先在示例云上传文件");
                    } else {
                        binding.includeEmpty.tvEmptySubmsg.setVisibility(View.GONE);
                        binding.includeEmpty.tvEmptyMsg.setText("暂无相关文件");
                    }
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    // Stops the scroll listener from requesting further pages.
                    noMoreData = true;
                    try {
                        if (fileMultipleAdapter.getFooterLayoutCount() == 0) {
                            fileMultipleAdapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The first page with data restores the list view, re-enables load-more and
                // scrolls to the top.
                if (pageNum == 1) {
                    fileMultipleAdapter.removeFooterView(footerView);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    fileMultipleAdapter.getData().clear();
                    fileMultipleAdapter.notifyDataSetChanged();
                    binding.recyclerView.scrollToPosition(0);
                }

                if (!ListUtils.isEmpty(mModel.filesInfo.getFolder())) {
                    // Within a page, folders are appended before files. Each batch is filtered
                    // through ListUtils.removeDuplicates against the rows already shown.
                    fileMultipleAdapter.addData(ListUtils.removeDuplicates(fileMultipleAdapter.getData(), mModel.filesInfo.getFolder()));
                }
                if (!ListUtils.isEmpty(mModel.filesInfo.getFiles())) {
                    List<FilesListBean.FilesBean> files = ListUtils.removeDuplicates(fileMultipleAdapter.getData(), mModel.filesInfo.getFiles());
                    // Files selected earlier, in any folder or page, show as checked when they
                    // appear again.
                    files = markSelectedChecked(files);
                    fileMultipleAdapter.addData(files);
                    updateSelectAllState();
                }
            }
            // Advances even after an empty later page, and then releases the request lock.
            pageNum++;
            loading = false;

        } else if (msg.equals(addShareListTag + "ERROR")){
            // The selection contains unshared files; ask the user to confirm before retrying
            showShareAgreeDialog();
        } else if ("".equals(msg)) {
            loading = false;
            if (reloadPending) {
                reloadPending = false;
                reloadFiles(true);
            }
        } else if ("Error".equals(msg)) {
            // 500004: real-name verification required, 500002: phone number binding required
            if (NetworkConstant.REAL_NAME_CODE == mModel.lastErrorCode) {
                iosDialog.setGone().setTitle("实名认证").setMsg(mModel.lastErrorMessage)
                        .setNegativeButton("取消", null).setCancelable(false)
                        .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                            }
                        }).show();
            } else if (500002 == mModel.lastErrorCode) {
                iosDialog.setGone().setTitle("绑定手机号").setMsg(mModel.lastErrorMessage)
                        .setNegativeButton("取消", null).setCancelable(false)
                        .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                            }
                        }).show();
            }
        }
    }

    /**
     * On agreement, resends the ids built by the last tv_finish with the flag set to "1".
     */
    private void showShareAgreeDialog() {
        new ShareAgreeDialog(mContext, new ShareAgreeDialog.AgreeCallback() {
            @Override
            public void onAgree() {
                mModel.saveShareList(gatherId, selectedIdsBuilder.toString(), "1", addShareListTag);
            }
        }).setupListeners()
                .setDialogTitle("存在未分享文件，请确认分享文件")
                .show();
    }

    /**
     * Posts the preselected files on the edit channel, then launches this screen. context must be
     * an Activity, because it is cast to one for the open animation.
     */
    public static void start(Context context, List<FilesListBean.FilesBean> list, String gatherId) {
        LiveDataBus.getInstance().with("bus_share_list_edit").setValue(new ShareBean(list));
        Intent intent = new Intent(context, SelectShareListActivity.class);
        intent.putExtra(EXTRA_GATHER_ID, gatherId);
        context.startActivity(intent);
        ActivityUtils.applyOpenAnimation((Activity) context);
    }
}
