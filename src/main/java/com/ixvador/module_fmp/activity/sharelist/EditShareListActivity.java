/*
 * Edits the file list of a share collection. start() posts the files on the LiveDataBus key
 * "bus_share_list_select", and selectObserver copies them into fileList, the master list whose
 * checked flags hold the selection; the adapter shows a filtered subset of those same objects. Row
 * taps and the select-all toggle change flags, then markSelected/markUnselected and
 * updateSelectionState recount fileList to drive the count label, finish button and select-all
 * state. With no gather id the pruned list is posted back on "bus_share_list_update"; with one,
 * finish sends the checked ids through FmpModel.saveShareList and onMessageResponse handles the
 * error replies.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityEditShareListBinding;
import com.ixvador.module_fmp.FmpFragment;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.FileMultipleAdapter;
import com.ixvador.module_fmp.bean.DiskBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.bean.ShareBean;
import com.ixvador.module_fmp.dialog.ShareAgreeDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.VerticalItemDecoration;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import com.ixvador.utils.FileIconUtils;
import app.click.ClickFilter;
import app.util.KeyboardUtils;
import app.network2.NetworkConstant;

import java.util.ArrayList;
import java.util.List;

public class EditShareListActivity extends BaseMvcActivity<ActivityEditShareListBinding, FmpModel> {
    /**
     * Intent extra for the collection id; when it is empty or missing, back and add-file return
     * the selection over the bus instead of leaving it for a server save.
     */
    private static final String GATHER_ID_EXTRA = "gather_id";

    private String gatherId;
    private IOSDialog iosDialog;
    private FileMultipleAdapter fileAdapter;
    /**
     * Reused buffer for the comma-separated id list built on finish; showShareAgreeDialog reads it
     * later, so it must keep the last list built.
     */
    private StringBuilder selectedIdsBuilder;

    /**
     * Request tag handed to saveShareList; onMessageResponse matches it with "ERROR" appended to
     * recognise this request's failure.
     */
    private final String addShareListTag = "add_share_list";
    /**
     * Every file in the collection, including those hidden by a search; an item's checked flag is
     * its selection state and pruning removes unchecked ones.
     */
    private List<FilesListBean.FilesBean> fileList = new ArrayList<>();

    /**
     * Replaces fileList with the posted files, shows them unfiltered and refreshes the counters; a
     * null value, such as the one onDestroy posts, is skipped.
     */
    private final Observer<ShareBean> selectObserver = new Observer<ShareBean>() {
        @Override
        public void onChanged(ShareBean shareBean) {
            if (shareBean != null) {
                fileList.clear();
                fileList.addAll(shareBean.getFilesBeans());
                filterFiles("");
                updateSelectionState();
            }
        }
    };

    @NonNull
    @Override
    public ActivityEditShareListBinding setViewBinding() {
        return ActivityEditShareListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.includeSearch.tvCancel.setOnClickListener(this);
        binding.tvAddFile.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        // Flips the tapped file's checked flag, redraws only that row, then mirrors the change
        // into fileList by id, which also recounts the selection; rows that are not FilesBean are
        // ignored.
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fileAdapter.getItem(position) != null &&
                        fileAdapter.getItem(position) instanceof FilesListBean.FilesBean) {
                    if (fileAdapter.getItem(position) == null) return;
                    DiskBean diskBean = fileAdapter.getItem(position);
                    if (diskBean instanceof FilesListBean.FilesBean) {
                        if (diskBean.isChecked()) {
                            diskBean.setChecked(!diskBean.isChecked());
                            fileAdapter.notifyItemChanged(position);
                            markUnselected((FilesListBean.FilesBean) diskBean);
                        } else {
                            diskBean.setChecked(!diskBean.isChecked());
                            fileAdapter.notifyItemChanged(position);
                            markSelected((FilesListBean.FilesBean) diskBean);
                        }
                    }
                }
            }
        });
        binding.tvSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user taps, not programmatic setChecked calls
                if (!buttonView.isPressed()) {
                    return;
                }
                // With no rows the press is undone, so the toggle cannot stay checked over an
                // empty list.
                if (fileAdapter.getData().size() == 0) {
                    binding.tvSelectAll.setChecked(false);
                    return;
                }
                // Applies the new state only to rows currently shown, so files hidden by a search
                // keep their flags; each mark call recounts fileList.
                for (int i = 0; i < fileAdapter.getData().size(); i++) {
                    if (fileAdapter.getItem(i) instanceof FilesListBean.FilesBean) {
                        ((FilesListBean.FilesBean) fileAdapter.getData().get(i)).setChecked(isChecked);
                        fileAdapter.notifyItemChanged(i);
                        if (isChecked) {
                            markSelected((FilesListBean.FilesBean) fileAdapter.getData().get(i));
                        } else {
                            markUnselected((FilesListBean.FilesBean) fileAdapter.getData().get(i));
                        }
                    }
                }
            }
        });
        // Only the IME search action filters; emoji or blank input shows a toast and returns false
        // so the action is not consumed.
        binding.includeSearch.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String search = textView.getText().toString().trim();
                        if (FileIconUtils.containsEmoji(search)) {
                            ToastUtils.show("不能包含表情符号");
                            return false;
                        }
                        if (TextUtils.isEmpty(search)) {
                            ToastUtils.show("搜索内容不能为空");
                            return false;
                        }
                        KeyboardUtils.hide(EditShareListActivity.this);
                        filterFiles(search);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        // observeForever is not tied to this activity's lifecycle, which is why onDestroy must
        // remove selectObserver itself.
        LiveDataBus.getInstance().with("bus_share_list_select", ShareBean.class, true).observeForever(selectObserver);

        binding.includeTitle.tvTitle.setText("编辑合集文件");
        binding.includeSearch.etContent.setHint("搜索已选文件");
        binding.includeSearch.tvCancel.setText("关闭");
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeSearch.llTitle.setVisibility(View.INVISIBLE);
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_jmy_search);
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);

        // An empty gatherId switches back, add-file and the key handler into the mode that posts
        // the list back instead of saving it.
        gatherId = getIntent().getStringExtra(GATHER_ID_EXTRA);
        iosDialog = new IOSDialog(mContext).builder();

        fileAdapter = new FileMultipleAdapter(FmpFragment.TYPE_SHARE_TAG_100);
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(mContext, 8, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fileAdapter.addFooterView(footerView);
        // Change animations are turned off so notifyItemChanged after a tap rebinds the row in
        // place without a change animation.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setAdapter(fileAdapter);

        // If selectObserver already ran during registration above, its filterFiles call returned
        // early because fileAdapter was still null, so the files are put into the adapter here;
        // with a gather id they all start checked.
        if (!ListUtils.isEmpty(fileList)) {
            if (!TextUtils.isEmpty(gatherId)) {
                for (int i = 0; i < fileList.size(); i++) {
                    fileList.get(i).setChecked(true);
                }
            }
            fileAdapter.getData().addAll(fileList);
            updateSelectionState();
        }

        // This observer is bound to the activity's lifecycle and needs no manual removal; a
        // successful add is forwarded on "bus_add_share_show_dialog" before the screen closes.
        LiveDataBus.getInstance().with("bus_add_share_list_success", FilesListBean.FilesBean.class, false).observe(this, new Observer<FilesListBean.FilesBean>() {
            @Override
            public void onChanged(FilesListBean.FilesBean shareBean) {
                if (shareBean != null) {
                    LiveDataBus.getInstance().with("bus_add_share_show_dialog").setValue(shareBean);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ClickFilter drops rapid repeat taps on the same view id.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                // The loop runs backwards so removing index i does not shift entries still to be
                // visited; flags [on, off, off] lose index 2 then 1, leaving one file to post.
                if (TextUtils.isEmpty(gatherId)) {
                    for (int i = fileList.size() - 1; i >= 0; i--) {
                        if (!fileList.get(i).isChecked()) {
                            fileList.remove(i);
                        }
                    }
                    LiveDataBus.getInstance().with("bus_share_list_update").setValue(new ShareBean(fileList));
                }
                onBackPressed();
                break;
            case R.id.iv_right:
                showSearchBar();
                break;
            case R.id.tv_cancel:
                hideSearchBar();
                // Clearing the text and filtering with an empty keyword restores the full list.
                binding.includeSearch.etContent.setText("");
                filterFiles("");
                break;
            case R.id.tv_add_file:
                // Unchecked files are pruned first; with a gather id the remaining list goes to
                // SelectShareListActivity to add more, otherwise it is posted back as the back
                // button does.
                for (int i = fileList.size() - 1; i >= 0; i--) {
                    if (!fileList.get(i).isChecked()) {
                        fileList.remove(i);
                    }
                }
                if (!TextUtils.isEmpty(gatherId)) {
                    hideSearchBar();
                    binding.includeSearch.etContent.setText("");
                    SelectShareListActivity.start(mContext, fileList, gatherId);
                } else {
                    LiveDataBus.getInstance().with("bus_share_list_update").setValue(new ShareBean(fileList));
                    onBackPressed();
                }
                break;
            case R.id.tv_finish:
                if (selectedIdsBuilder == null) {
                    selectedIdsBuilder = new StringBuilder();
                } else {
                    selectedIdsBuilder.delete(0, selectedIdsBuilder.length());
                }
                // Comma-separated ids of the checked files
                if (!ListUtils.isEmpty(fileList)) {
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).isChecked()) {
                            selectedIdsBuilder.append(fileList.get(i).getId()).append(",");
                        }
                    }
                }
                // Removes the trailing comma, so checked ids 7 and 9 give "7,9," and then "7,9";
                // when nothing is checked no request is sent.
                if (selectedIdsBuilder.length() > 0) {
                    selectedIdsBuilder.deleteCharAt(selectedIdsBuilder.length() - 1);
                    mModel.saveShareList(gatherId, selectedIdsBuilder.toString(), "0", addShareListTag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opened when the save fails with this request's error tag; on agree it repeats saveShareList
     * with the same ids and "1" where finish passed "0".
     */
    private void showShareAgreeDialog() {
        final ShareAgreeDialog shareAgreeDialog = new ShareAgreeDialog(mContext, new ShareAgreeDialog.AgreeCallback() {
            @Override
            public void onAgree() {
                mModel.saveShareList(gatherId, selectedIdsBuilder.toString(), "1", addShareListTag);
            }
        });
        shareAgreeDialog.setupListeners().setDialogTitle("存在未分享文件，请确认分享文件").show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting null clears the value stored on this key, so a later observer of it does not get
        // this screen's list; selectObserver ignores the null before it is removed.
        LiveDataBus.getInstance().with("bus_share_list_select", ShareBean.class).setValue(null);
        LiveDataBus.getInstance().with("bus_share_list_select", ShareBean.class).removeObserver(selectObserver);
    }

    private void showSearchBar() {
        // Slides the search bar in over the title bar and opens the keyboard on the search field.
        binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        binding.includeSearch.llTitle.setVisibility(View.VISIBLE);
        binding.includeSearch.etContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.includeSearch.etContent, 0);
        binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
    }

    private void hideSearchBar() {
        // The visibility checks stop the slide animations from replaying when a bar is already in
        // place, since tv_add_file calls this even if search was never opened.
        if (binding.includeSearch.llTitle.getVisibility() != View.INVISIBLE) {
            binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
            binding.includeSearch.llTitle.setVisibility(View.INVISIBLE);
        }
        if (binding.includeTitle.llTitle.getVisibility() != View.VISIBLE) {
            binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
            binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the title back button, returning true so the
        // default handling is not run again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(gatherId)) {
                for (int i = fileList.size() - 1; i >= 0; i--) {
                    if (!fileList.get(i).isChecked()) {
                        fileList.remove(i);
                    }
                }
                LiveDataBus.getInstance().with("bus_share_list_update").setValue(new ShareBean(fileList));
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context, List<FilesListBean.FilesBean> filesBeans, String gatherId) {
        // The files travel on the bus rather than in the intent and reach the new screen through
        // selectObserver; the context must be an Activity because of the cast below.
        LiveDataBus.getInstance().with("bus_share_list_select").setValue(new ShareBean(filesBeans));
        Intent intent = new Intent(context, EditShareListActivity.class);
        intent.putExtra(GATHER_ID_EXTRA, gatherId);
        context.startActivity(intent);
        ActivityUtils.applyEnterTransition((Activity) context);
    }

    /**
     * Rebuilds the adapter from fileList: an empty keyword shows every file, otherwise only files
     * whose name contains the keyword as a case-sensitive substring, so "doc" keeps "mydoc.pdf"
     * but not "Doc.txt".
     */
    private void filterFiles(String keyword) {
        if (fileAdapter == null) {
            return;
        }
        fileAdapter.getData().clear();
        fileAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(keyword)) {
            fileAdapter.addData(fileList);
        } else {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getName().contains(keyword)) {
                    fileAdapter.addData(fileList.get(i));
                }
            }
        }
        binding.recyclerView.scrollToPosition(0);
        updateSelectAllState();
    }

    /**
     * Looks only at rows currently shown: with a search showing 2 of 5 files, both checked, the
     * toggle turns checked even if the other 3 are not; an empty adapter leaves it unchecked.
     */
    private void updateSelectAllState() {
        if (fileAdapter == null) {
            return;
        }
        boolean selectAll = true;
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            if (fileAdapter.getItem(i) instanceof FilesListBean.FilesBean && !fileAdapter.getItem(i).isChecked()) {
                selectAll = false;
                break;
            }
        }
        setSelectAllChecked(fileAdapter.getData().size() != 0 && selectAll);
    }

    /**
     * Counts over fileList, not the filtered rows, so hidden checked files are included; zero
     * shows the empty label and disables finish.
     */
    private void updateSelectionState() {
        int selectedCount = 0;
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isChecked()) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            binding.tvSelectNum.setText("未选择");
            setFinishEnabled(false);
        } else {
            String text = "已选 " + selectedCount + " 项";
            // FontUtils.highlight gets the count digits, the orange theme colour and the medium
            // font to style the number inside the label.
            binding.tvSelectNum.setText(FontUtils.highlight(text, String.valueOf(selectedCount), getResColor(R.color.theme_orange), ResourcesCompat.getFont(mContext, R.font.sanscn_medium)));
            setFinishEnabled(true);
        }
        updateSelectAllState();
    }

    /**
     * Matches by id and stops at the first hit, so only the first of any duplicate ids is changed.
     */
    private void markSelected(FilesListBean.FilesBean target) {
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).getId().equals(target.getId())) {
                fileList.get(i).setChecked(true);
                break;
            }
        }
        updateSelectionState();
    }

    private void markUnselected(FilesListBean.FilesBean target) {
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).getId().equals(target.getId())) {
                fileList.get(i).setChecked(false);
                break;
            }
        }
        updateSelectionState();
    }

    private void setSelectAllChecked(boolean checked) {
        if (checked) {
            binding.tvSelectAll.setText("取消全选");
        } else {
            binding.tvSelectAll.setText("全选");
        }
        // Setting the state from code does not act on the files, because the toggle's listener
        // returns early when the button is not pressed.
        binding.tvSelectAll.setChecked(checked);
    }

    /**
     * Finish is dimmed to 30% and made unclickable, which is how the empty selection blocks a
     * save.
     */
    private void setFinishEnabled(boolean enabled) {
        if (enabled) {
            binding.tvFinish.setAlpha(1f);
            binding.tvFinish.setClickable(true);
        } else {
            binding.tvFinish.setAlpha(0.3f);
            binding.tvFinish.setClickable(false);
        }
    }

    @Override
    public void onMessageResponse(String tag) {
       // The request's own error tag opens the agree dialog; a generic "Error" checks
       // mModel.lastErrorCode for the real-name prompt or, at 500002, the phone binding prompt,
       // and any other tag is ignored.
       if ((addShareListTag + "ERROR").equals(tag)) {
            showShareAgreeDialog();
        } else if ("Error".equals(tag)) {
            if (NetworkConstant.REAL_NAME_CODE == mModel.lastErrorCode) {
                iosDialog.setGone().setTitle("实名认证").setMsg(mModel.lastErrorMessage).setNegativeButton("取消", null).setCancelable(false).setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                    }
                }).show();
            } else if (500002 == mModel.lastErrorCode) {
                iosDialog.setGone().setTitle("绑定手机号").setMsg(mModel.lastErrorMessage).setNegativeButton("取消", null).setCancelable(false).setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                    }
                }).show();
            }
        }
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }
}
