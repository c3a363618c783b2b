/*
 * Lets the user review and change the set of files picked for a collection, then either create a
 * new collection or edit the one named by the gather id extra. start() publishes the list on the
 * "share_list_select" bus channel, and mObserver copies what it receives into
 * mViewModel.selectFileList, the state that everything here shares. The adapter shows all or a
 * filtered subset of those same beans, so toggling isChecked on a row also changes the view
 * model's list. On finish the checked ids are joined into sbIds; with no gather id the share
 * settings are fetched, which opens the create dialog and ends in createGather, otherwise
 * editGather is called directly.
 */
package com.ixvador.module_fmp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.AntiShake
import app.ext.getBlankFooter
import app.ext.gone
import app.ext.invisible
import app.ext.isEmpty
import app.ext.setDrawables
import app.ext.show
import app.ext.showSoftInput
import app.util.TextViewUtil.matcherSearchText
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.GatherEditActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_fmp.activity.GatherSelectFileActivity.ShareBean
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_fmp.dialog.GatherCreateDialog
import com.ixvador.module_fmp.dialog.ShareSetCodeDialog
import com.ixvador.module_fmp.viewmodel.GatherViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import utils.keyboard.HideIMEUtil

/**
 * Acts as the create dialog's callback, so the dialog's code-type and create actions come back to
 * this screen.
 */
class GatherEditActivity : BaseActivity<GatherEditActivityBinding, GatherViewModel>(), GatherCreateDialog.ICreateCallback {

    /**
     * A blank footer view placed under the last row; it is built lazily without locking because it
     * is only touched from the UI thread.
     */
    private val footerView: View by lazy(LazyThreadSafetyMode.NONE) { getBlankFooter(mContext) }
    private var mAdapter: FileListAdapter? = null
    /**
     * Created only when share settings arrive, so any later use must check isInitialized first.
     */
    private lateinit var gatherCreateDialog: GatherCreateDialog
    private val shareSetCodeDialog : ShareSetCodeDialog by lazy(LazyThreadSafetyMode.NONE) { ShareSetCodeDialog(mContext) }
    /**
     * The count of checked files from the last tap on tv_finish, used to build the collection name
     * shown in the create dialog.
     */
    private var checkNum = 0
    override fun setViewBinding(): GatherEditActivityBinding = GatherEditActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white)
        // The subscription uses observeForever, which is tied to no lifecycle, so onDestroy must
        // remove mObserver itself.
        LiveDataBus.getInstance().with("share_list_select", GatherSelectFileActivity.ShareBean::class.java, true).observeForever(mObserver)
        binding.includeTitle.tvTitle.text = "编辑合集文件"
        binding.includeSearch.etContent.hint = "搜索已选文件"
        binding.includeSearch.tvCancel.text = "取消"
        binding.includeTitle.llTitle.show()
        binding.includeSearch.llTitle.gone()
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_jmy_search)
        binding.includeTitle.ivRight.show()
        
        // A null or empty id puts the screen in create mode; a non-empty id means an existing
        // collection is being edited.
        mViewModel.gatherId = intent?.getStringExtra(BUNDLE_GATHER_ID)

        // The adapter is created only after the subscription above, so a getFileList call from
        // mObserver before this point returns at its null check, and the lines below fill the rows
        // instead.
        mAdapter = FileListAdapter(100, false, true)

        binding.recyclerView.addItemDecoration(VerticalItemDecoration(SizeUtils.dp2px(8f), 0))
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter?.addFooterView(footerView)
        // Turning off change animations keeps notifyItemChanged from cross-fading a row each time
        // its checkbox flips.
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator?
        animator?.supportsChangeAnimations = false

        if (mViewModel.selectFileList.isNotEmpty()){
            // When editing an existing collection, every file passed in starts out checked.
            if (!mViewModel.gatherId.isEmpty()){
                mViewModel.selectFileList.forEach {
                    it.isChecked = true
                }
            }
            mAdapter?.data?.addAll(mViewModel.selectFileList)
            setSelectNum()
        } else {
            binding.llEmpty.show()
            binding.tvEmptyTitle.show()
            binding.recyclerView.gone()
        }
    }

    override fun lazyLoadData() {}

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.includeSearch.tvCancel.setOnClickListener(this)
        binding.tvAddFile.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)

        // Only rows with is_file "1" can be toggled. The row's flag is flipped and only that row
        // is redrawn, then add/removeSelectFile set the flag on the list entry with the same id
        // and recount.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.getItem(position)
            if (data?.is_file == "1") {
                if (data.isChecked) {
                    data.isChecked = !data.isChecked
                    mAdapter?.notifyItemChanged(position)
                    removeSelectFile(data)
                } else {
                    data.isChecked = !data.isChecked
                    mAdapter?.notifyItemChanged(position)
                    addSelectFile(data)
                }
            }
        }
        // isPressed is false when checkSelectAll calls setChecked from code, so those calls return
        // here instead of re-checking every row. Only the rows now in the adapter are changed,
        // which means a filtered search result selects or clears just the matches.
        binding.tvSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            val adapter = mAdapter!!
            val size = adapter.data.size
            if (size == 0) {
                binding.tvSelectAll.isChecked = false
                return@setOnCheckedChangeListener
            }
            for (i in 0 until size) {
                val data = adapter.getItem(i)
                if (data?.is_file == "1") {
                    data.isChecked = isChecked
                    adapter.notifyItemChanged(i)
                    if (isChecked) {
                        addSelectFile(data)
                    } else {
                        removeSelectFile(data)
                    }
                }
            }
        }
        // Returning true consumes the search action; any other IME action is passed on.
        binding.includeSearch.etContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWords = v.text.toString().trim()
                if (TextUtils.isEmpty(keyWords)) {
                    TToast.show("搜索内容不能为空")
                } else {
                    HideIMEUtil.hideIme(this@GatherEditActivity)
                    getFileList(keyWords)
                }
                true
            } else {
                false
            }
        }
    }

    override fun createObserver() {
        // Any non-null bean on this channel means the collection was created, so the screen
        // closes.
        LiveDataBus.getInstance().with("add_gather_success", FileListBean.FileBean::class.java, false).observe(this) {
            if (it != null) {
                finish()
            }
        }

        // Builds the collection's default name from the first list entry and checkNum; for
        // example, first file "a.pdf" and 3 checked files give "a.pdf等3项文件". A new dialog is built
        // each time and kept so onSelectCodeType can reopen it.
        mViewModel.shareSetInfo.observe(this) { data: ShareSetInfoBean? ->
            if (data != null) {
                val name = mViewModel.selectFileList[0].name + "等" + checkNum + "项文件"
                val num = checkNum.toString()
                val fileData = FileListBean.FileBean(name = name, fileCount = num)
                gatherCreateDialog = GatherCreateDialog(mContext, this)
                gatherCreateDialog.builder(fileData, data.expiry_date, (data.gather_auto_set == "1"), data.gather_pucode ?: "", data.gather_open_pucode).show()
            }
        }
    }

    override fun onClick(v: View) {
        // ignore repeated clicks on the same view
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        // In create mode, leaving drops the unchecked entries and publishes the trimmed list on
        // "share_list_update" for the previous screen. The loop walks backwards so that removeAt
        // does not shift the entries still to be visited.
        if (v.id == R.id.iv_back) {
            if (mViewModel.gatherId.isEmpty()) {
                val selectFileList = mViewModel.selectFileList
                var i = selectFileList.size - 1
                while (i >= 0) {
                    val info = selectFileList[i]
                    if (!info.isChecked) {
                        selectFileList.removeAt(i)
                    }
                    i--
                }
                LiveDataBus.getInstance().with("share_list_update").value = ShareBean(mViewModel.selectFileList)
            }
            finish()
        } else if (v.id == R.id.iv_right) {
            showSearchView()
        } else if (v.id == R.id.tv_add_file) {
            val selectFileList = mViewModel.selectFileList
            var i = selectFileList.size - 1
            while (i >= 0) {
                val info = selectFileList[i]
                if (!info.isChecked) {
                    selectFileList.removeAt(i)
                }
                i--
            }
            if (!mViewModel.gatherId.isEmpty()) {
                hideSearchView()
                binding.includeSearch.etContent.setText("")
                GatherSelectFileActivity.start(mContext, mViewModel.selectFileList, mViewModel.gatherId)
            } else {
                LiveDataBus.getInstance().with("share_list_update").value = ShareBean(mViewModel.selectFileList)
                finish()
            }
        } else if (v.id == R.id.tv_cancel) {
            hideSearchView()
            binding.includeSearch.etContent.setText("")
            getFileList("")
        } else if (v.id == R.id.tv_finish) {
            checkNum = 0
            mViewModel.sbIds.delete(0, mViewModel.sbIds.length)
            if (mViewModel.selectFileList.isNotEmpty()) {
                for (i in mViewModel.selectFileList.indices) {
                    if (mViewModel.selectFileList[i].isChecked) {
                        mViewModel.sbIds.append(mViewModel.selectFileList[i].id)
                            .append(",")
                        checkNum++
                    }
                }
            }
            if (mViewModel.sbIds.isNotEmpty()) {
                mViewModel.sbIds.deleteCharAt(mViewModel.sbIds.length - 1)
                if (mViewModel.gatherId.isNullOrBlank()) {
                    mViewModel.getShareSetInfo()
                } else {
                    mViewModel.editGather()
                }
            }
        }
    }

    override fun onSelectCodeType(fileData: FileListBean.FileBean, code: String) {
        shareSetCodeDialog.create(fileData, code, object : ShareSetCodeDialog.ICodeCallback {
            override fun onCancel() {}

            override fun onCodeChanged(fileData: FileListBean.FileBean, newCode: String) {
                // Reading a lateinit property before it is assigned throws, so the create dialog
                // is reopened with the new code only if it already exists. The null arguments are
                // passed along with that code.
                if (this@GatherEditActivity::gatherCreateDialog.isInitialized) {
                    gatherCreateDialog.builder(fileData, null, null, newCode, null).show()
                }
            }
        }).show()
    }

    /**
     * Passes the dialog's code, auto-set flag, expiry key and open-code value on to the view
     * model, which does the create.
     */
    override fun onGatherCreate(fileData: FileListBean.FileBean, expiryKey: String, code: String, auto_set: Boolean, open_pucode: String) {
        mViewModel.createGather(code, auto_set, expiryKey, open_pucode)
    }

    override fun onNetworkStateChanged() {

    }

    //选择要分享的文件
    private fun addSelectFile(bean: FileListBean.FileBean) {
        // Marks only the first entry whose id matches; the loop stops at that match.
        for (file in mViewModel.selectFileList) {
            if (file.id == bean.id) {
                file.isChecked = true
                break
            }
        }
        setSelectNum()
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectNum() {
        var num = 0
        mViewModel.selectFileList.forEach {
            if (it.isChecked) {
                num++
            }
        }
        if (num == 0) {
            binding.tvSelectNum.text = "未选择"
            setButtonClickable(false)
            binding.tvSelectAll.setDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.file_check), null)
        } else {
            val numText = "已选 $num 项"
            binding.tvSelectNum.text = matcherSearchText(
                numText, num.toString(), ContextCompat.getColor(mContext, R.color.theme_orange), ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
            )
            setButtonClickable(true)
            binding.tvSelectAll.setDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.file_check_2), null)
        }
        checkSelectAll()
    }

    /**
     * Looks only at adapter rows that are files. An empty adapter counts as not all selected. The
     * resulting setChecked call is blocked by the isPressed check in the select-all listener.
     */
    private fun checkSelectAll() {
        val adapter = mAdapter ?: return
        var isSelectAll = true
        val data = adapter.data
        for (datum in data) {
            if (datum.is_file == "1" && !datum.isChecked) {
                isSelectAll = false
                break
            }
        }
        if (adapter.data.size == 0) {
            isSelectAll = false
        }
        setSelectAllUi(isSelectAll)
    }

    private fun setSelectAllUi(isSelectAll: Boolean) {
        binding.tvSelectAll.setChecked(isSelectAll)
    }

    /**
     * Dims the finish button to 0.3 alpha and stops it taking clicks while nothing is selected.
     */
    private fun setButtonClickable(flag: Boolean) {
        if (flag) {
            binding.tvFinish.alpha = 1f
            binding.tvFinish.setClickable(true)
        } else {
            binding.tvFinish.alpha = 0.3f
            binding.tvFinish.setClickable(false)
        }
    }

    //移除选中的文件
    private fun removeSelectFile(bean: FileListBean.FileBean) {
        // The mirror of addSelectFile: the first entry with a matching id is unchecked, then the
        // count is redrawn.
        for (file in mViewModel.selectFileList) {
            if (file.id == bean.id) {
                file.isChecked = false
                break
            }
        }
        setSelectNum()
    }

    /**
     * Clears the rows, then adds either the whole list or the entries whose search_name contains
     * the keyword (a case-sensitive match). The rows are the same bean objects as in the list. An
     * empty result shows a no-match message for a search, or a re-add prompt when there is no
     * keyword.
     */
    private fun getFileList(keyWords: String) {
        val adapter = mAdapter ?: return
        adapter.data.clear()
        mAdapter?.notifyDataSetChanged()
        if (keyWords.isBlank()) {
            mAdapter?.addData(mViewModel.selectFileList)
        } else {
            for (fileBean in mViewModel.selectFileList) {
                if (fileBean.search_name?.contains(keyWords) == true) {
                    mAdapter?.addData(fileBean)
                }
            }
        }
        binding.recyclerView.scrollToPosition(0)
        if (keyWords.isNotEmpty()) {
            if (mAdapter?.data.isNullOrEmpty()) {
                binding.tvSelectAll.setDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.file_check), null)
                binding.recyclerView.gone()
                binding.llEmpty.show()
                binding.tvEmptyTitle.invisible()
                binding.tvEmptyMsg.text = "没有搜索到包含 “$keyWords” 的结果，请尝试其他关键词"
            } else {
                binding.recyclerView.show()
                binding.llEmpty.gone()
            }
        } else {
            if (mAdapter?.data.isNullOrEmpty()) {
                binding.tvSelectAll.setDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.file_check), null)
                binding.recyclerView.gone()
                binding.llEmpty.show()
                binding.tvEmptyTitle.show()
                binding.tvEmptyMsg.text = "请重新添加文件"
            } else {
                binding.recyclerView.show()
                binding.llEmpty.gone()
            }
        }
        checkSelectAll()
    }

    /**
     * Slides the search bar in and the title bar out, and focuses the search field with the
     * keyboard raised.
     */
    private fun showSearchView() {
        binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in))
        binding.includeSearch.llTitle.show()
        binding.includeSearch.etContent.showSoftInput(mContext)
        binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out))
        binding.includeTitle.llTitle.gone()
    }

    /**
     * Each bar is animated only if it is not already in its target state, so calling this while
     * the title is showing replays no animation.
     */
    private fun hideSearchView() {
        if (binding.includeSearch.llTitle.visibility != View.INVISIBLE) {
            binding.includeSearch.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out))
            binding.includeSearch.llTitle.visibility = View.INVISIBLE
        }
        if (binding.includeTitle.llTitle.visibility != View.VISIBLE) {
            binding.includeTitle.llTitle.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in))
            binding.includeTitle.llTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the shared list with each non-null list received, then shows it in full and
     * recounts. onDestroy posts null to this channel while the observer is still attached, which
     * is why null is ignored here.
     */
    private val mObserver = Observer<ShareBean> { value ->
        if (value != null) {
            mViewModel.selectFileList.clear()
            mViewModel.selectFileList.addAll(value.fileList)
            getFileList("")
            setSelectNum()
        }
    }

    /**
     * The hardware back key follows the same prune-and-publish path as the back icon and is
     * consumed here; all other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewModel.gatherId.isEmpty()) {
                val selectFileList = mViewModel.selectFileList
                var i = selectFileList.size - 1
                while (i >= 0) {
                    val info = selectFileList[i]
                    if (!info.isChecked) {
                        selectFileList.removeAt(i)
                    }
                    i--
                }
                LiveDataBus.getInstance().with("share_list_update").value = ShareBean(mViewModel.selectFileList)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the value first keeps a later subscriber from receiving this screen's list.
        // Removing the observer afterwards stops the forever subscription from holding this
        // activity.
        LiveDataBus.getInstance().with("share_list_select", ShareBean::class.java).value = null
        LiveDataBus.getInstance().with("share_list_select", ShareBean::class.java).removeObserver(mObserver)
    }

    companion object {

        private const val BUNDLE_GATHER_ID = "gather_id"

        /**
         * The list is published before the launch so the new screen's mObserver receives it. A
         * null gatherId opens create mode. The context must be an Activity because of the cast
         * used for the transition animation.
         */
        fun start(context: Context, selectFileList: List<FileListBean.FileBean>, gatherId: String?) {
            LiveDataBus.getInstance().with("share_list_select").value = ShareBean(selectFileList)
            val intent = Intent(context, GatherEditActivity::class.java)
            intent.putExtra(BUNDLE_GATHER_ID, gatherId)
            context.startActivity(intent)
            JumpUtil.jumpAnim(context as Activity)
        }
    }
}
