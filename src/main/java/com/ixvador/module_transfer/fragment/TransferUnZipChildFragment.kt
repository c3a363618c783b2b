/*
 * Shows one tab's list of unzip transfer tasks in a RecyclerView with sticky group headers, plus a
 * multi-select mode for deleting several tasks at once. The parent pushes rows through setData and
 * layout sizes through setCsRootHeight, setTvBottomHeight and updateBannerHeight; values that
 * arrive before the view exists are stored and applied later in init, onResume or updateRcPadding.
 * Selection lives on each row's isChecked flag and is copied into the view model's selectDataList
 * by setSelectDataList, which the delete button reads. Long press or jumpToMultiple enters select
 * mode and registers a back callback, and cancelMultiple undoes all of it. Deletions go through
 * the view model, and its deleteObserver asks the parent TransferUnZipFragment to refresh.
 */
package com.ixvador.module_transfer.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentTransferUnZipChildBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_main.fragment.TransferFragment
import com.ixvador.module_transfer.adapter.NewUnZipPendingAdapter
import com.ixvador.module_transfer.bean.UnZipInfoBean
import com.ixvador.module_transfer.dialog.CancelTaskDialog
import com.ixvador.module_transfer.dialog.UnZipCompleteDialog
import com.ixvador.module_transfer.viewmodel.TransferUnZipViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.createFooterView
import com.gavin.com.library.StickyDecoration
import app.ext.gone
import app.ext.invisible
import app.ext.margin
import app.ext.nav
import app.ext.navigateAction
import app.ext.setDrawable
import app.ext.visible
import app.log.LogUtil2

/**
 * <p>describe：解压传输里面的各种列表数据</p>
 */

class TransferUnZipChildFragment : BaseFragment<FragmentTransferUnZipChildBinding, TransferUnZipViewModel>(),
    UnZipCompleteDialog.IOperateCallback, CancelTaskDialog.IOperateCallback {
    /**
     * The two height vars live in the companion, so they are shared by every instance of this
     * fragment; a height set through one instance is also applied by any other instance's init and
     * onResume.
     */
    companion object {
        const val BUNDLE_DOWNLOAD_TYPE = "bundle_download_type"
        const val BUNDLE_DOWNLOAD_TYPE_ID = "bundle_download_type_id"
        var csRootUnZipHeight = 0
        var csTvBottomUnZipHeight = 0
        @JvmStatic
        fun newInstance(downloadType: String, downloadId: Int): TransferUnZipChildFragment {
            val args = Bundle()
            args.putString(BUNDLE_DOWNLOAD_TYPE, downloadType)
            args.putInt(BUNDLE_DOWNLOAD_TYPE_ID, downloadId)
            val fragment = TransferUnZipChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use, main thread only; passing this makes the fragment receive the dialog's
     * callbacks.
     */
    private val completeDialog by lazy(LazyThreadSafetyMode.NONE) { UnZipCompleteDialog(mContext, this) }

    private val cancelTaskDialog by lazy(LazyThreadSafetyMode.NONE) { CancelTaskDialog(mContext, this) }
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferUnZipChildBinding = FragmentTransferUnZipChildBinding.inflate(inflater, container, false)


    /**
     * Both values are filled from arguments in init.
     */
    private var downloadType = ""  // 内容类型
    private var downloadId = 0
    private var isSelectMode = false  // 是否为多选模式
    /**
     * Keeps the last list given to setData so init can load it when setData ran before the view
     * was created.
     */
    private var unZipData: MutableList<UnZipInfoBean.UnZipBean>? = null
    private var bannerHeight = 0


    //多选
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Leaves select mode and reverses everything jumpToMultiple set up.
     */
    private fun cancelMultiple() {
        // 退出多选
        isSelectMode = false
        //关闭动画
        pendingAdapter.isFirstOnly(true)
        // Marks every current row as already animated so the adapter does not replay item
        // animations while it rebinds for the mode change; after 300 ms the counter is reset so
        // rows added later animate again.
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300L)
        //通知 非传输页面 修改 没有多选的状态
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).value =
            false
        // Checks are cleared before setSelectDataList below, so the view model's list ends up
        // empty and the count shows 0.
        for (item in pendingAdapter.data) {  // 取消所选状态
            item.isChecked = false
        }
        pendingAdapter.changeSelectMode(false, false)
        setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        binding.flTop.invisible()
        binding.llBottom.gone()
        setSelectDataList()
        // Hands back presses to normal handling again; the reference is kept, so a repeated call
        // only removes it again.
        backCallback?.remove()
        updateRcPadding()
        updateSelectUI()
    }


    private val pendingAdapter: NewUnZipPendingAdapter by lazy (LazyThreadSafetyMode.NONE) { NewUnZipPendingAdapter() }

    /**
     * Does nothing on an empty list, so select mode is never entered with no rows.
     */
    fun jumpToMultiple() {
        if (pendingAdapter.data.isNullOrEmpty()) return
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).value = true
        isSelectMode = true
        pendingAdapter.isFirstOnly(true)
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300L)

        setStatusAndNavigateBarColor(R.color.bg_app, R.color.bg_app)
        pendingAdapter.changeSelectMode(true, true)
        binding.flTop.visible()
        binding.llBottom.visible()
        // Enabled as soon as it is created; registering it with viewLifecycleOwner drops it when
        // the view is destroyed.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelMultiple()
            }
        }
        backCallback?.let { activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, it) }
        // When entered by long press the pressed row is already checked, so the count starts at 1.
        setSelectDataList()
        updateRcPadding()
    }

    //重新设置样式
    private fun setButtonStyle(ll: View, icon: ImageView, text: TextView, enabled: Boolean, resId: Int) {
        icon.setImageResource(resId)
        ll.isEnabled = enabled
        if (enabled) {
            icon.alpha = 1.0F
            text.alpha = 1.0F
        } else {
            icon.alpha = 0.3F
            text.alpha = 0.3F
        }
    }

    /**
     * Adds 12 dp of spacing to the given height; for example, if 12 dp is 36 px, a height of 100
     * gives a top margin of 136. When the context is not ready yet, the value is not stored at
     * all; when only the binding is missing, it is stored and applied later by init or onResume.
     */
    fun setCsRootHeight(height: Int){
        if(ismContextInitialized()){
            csRootUnZipHeight = height + mContext.dp2Px(12F)
            if(isBindingInitialized()) {
                binding.flData.margin(0, csRootUnZipHeight, 0, 0)
            }
        }
    }

    /**
     * Re-checks rows that equal an entry already in selectDataList so a refresh keeps the
     * selection; a null list is stored but leaves the adapter unchanged.
     */
    fun setData(data: MutableList<UnZipInfoBean.UnZipBean>?) {
        unZipData = data
        if (data != null) {
            for(item in data) {   // 读取缓存
                if(mViewModel.selectDataList.contains(item)) {
                    item.isChecked = true
                }
            }
            pendingAdapter.setNewData(data)
            if(isBindingInitialized()) {
                if (pendingAdapter.data.size == 0) {
                    binding.rlEmpty.visible()
                    // If a refresh empties the list while selecting, select mode is closed.
                    if(isSelectMode) {
                        cancelMultiple()
                    }
                } else {
                    binding.rlEmpty.gone()
                }
            }
        }
    }

    /**
     * Stored even before the view exists so that updateRcPadding can use it later.
     */
    fun setTvBottomHeight(height: Int){
        csTvBottomUnZipHeight = height
        if(isBindingInitialized() && ismContextInitialized()){
            updateRcPadding()
        }
    }
    /**
     * Footer view appended once to the adapter in init.
     */
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) { mContext.createFooterView() }

    /**
     * Padding is applied in a post so it runs after layout; the view is checked again inside the
     * post because the fragment's view may be gone by then. Outside select mode the bottom padding
     * is bottom bar plus banner, e.g. 150 + 60 = 210 px; in select mode it is 0.
     */
    private fun updateRcPadding(){
        if(!isBindingInitialized()) return
        binding?.let { it ->
            if(view == null) return
            it.rcData.post {
                if(view == null) return@post
                it.rcData.setPadding(0,0,0,if(isSelectMode) 0 else csTvBottomUnZipHeight + bannerHeight)
            }
        }
    }

    /**
     * Stored first so the padding uses it whenever it is next recomputed, even if this call
     * throws.
     */
    fun updateBannerHeight(bannerHeight: Int){
        this.bannerHeight = bannerHeight
        try {
            updateRcPadding()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addOnclickListener() {
        // Ignored while selecting; otherwise checks the pressed row, tells TransferFragment that
        // the unzip tab owns the selection, and enters select mode.
        pendingAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (isSelectMode) {
                return@setOnItemLongClickListener true
            }
            pendingAdapter.getItem(position)?.isChecked = true
            TransferFragment.multipleSelectType = TransferFragment.TAB_UNZIP
            jumpToMultiple()
            return@setOnItemLongClickListener true
        }
        // In select mode a tap toggles the row and rebuilds the selection. Otherwise taps are
        // debounced by AntiShake keyed on the view id; rows with type "2" go to onOpenOperate and
        // any other type opens the cancel dialog.
        pendingAdapter.setOnItemClickListener { adapter, view, position ->
            pendingAdapter.getItem(position)?.let {
                if (isSelectMode) {
                    it.isChecked = !it.isChecked
                    pendingAdapter.notifyItemChanged(position)
                    setSelectDataList()
                } else {
                    if (AntiShake.check(view.id.toString())) return@setOnItemClickListener
                    if (it.type == "2") {
                        onOpenOperate(it)
                    }else{
                        cancelTaskDialog.setData(it, position).show()
                    }
                }
            }
        }
        // Child taps are handled the same way in both modes: type "2" opens the complete dialog,
        // anything else the cancel dialog.
        pendingAdapter.setOnItemChildClickListener { adapter, view, position ->
            pendingAdapter.getItem(position)?.let {
                if (it.type == "2") {
                    completeDialog.builder(it).show()
                }else{
                    cancelTaskDialog.setData(it, position).show()
                }

            }
        }
        // The isPressed check limits this to the user's own taps, so the setChecked call in
        // setSelectDataList does not flip every row.
        binding.tvAllSelect.setOnCheckedChangeListener { check, isChecked ->
            if (check.isPressed) {
                for (i in 0 until pendingAdapter.data.size) {
                    pendingAdapter.getItem(i)?.let {
                        it.isChecked = isChecked
                        pendingAdapter.notifyItemChanged(i)
                    }
                }
                setSelectDataList()
            }
        }
        // Both clicks are routed to onClick below.
        binding.llDelete.setOnClickListener(this)

        //退出事件监听
        binding.ivFinish.setOnClickListener(this)
        // Any value posted on this key closes select mode; the Boolean itself is not read.
        LiveDataBus.getInstance()
            .with("all_close_multiple", Boolean::class.java)
            .observe(this) {
                cancelMultiple()
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passes the view model's own list; nothing is deleted until the dialog is confirmed.
            R.id.ll_delete -> delete(mViewModel.selectDataList)
            R.id.iv_finish -> cancelMultiple()

        }
    }

    // 删除
    private fun delete(selectDataList: MutableList<UnZipInfoBean.UnZipBean>) {
        // The left button confirms and runs the delete; the right button only closes the dialog.
        alertDialog.setGone().setTitle("提示").setMsg("确定要删除所选的传输任务？")
            .setLeftButton(getString(R.string.determine)) {
                mViewModel.unZipLogDelete(selectDataList)
            }
            .setRightButton("取消", R.color.theme_orange, null)
            .show()
    }

    override fun createObserver() {
        // After a delete the parent reloads the list; if the parent is another type the cast gives
        // null and nothing happens.
        mViewModel.deleteObserver.observe(this) {
            (parentFragment as? TransferUnZipFragment)?.refreshData()
        }
    }

    /**
     * Runs once the binding exists; it loads rows stored earlier and applies stored heights.
     */
    override fun init() {
        setEndColor(R.color.main_bar_bg)
        selectFooter.findViewById<View>(R.id.space).run {
            setBackgroundColor(Color.BLACK)
            mContext.apply {
                margin(0, dp2Px(55F),0,0)
            }
        }
        try {
            // The adapter is lazy and outlives a recreated view, so the footer is added only when
            // it has none, which keeps footers from stacking.
            if (pendingAdapter.footerLayoutCount == 0) {
                pendingAdapter.addFooterView(selectFooter)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        downloadType = arguments?.getString(BUNDLE_DOWNLOAD_TYPE, "") ?: ""
        downloadId = arguments?.getInt(BUNDLE_DOWNLOAD_TYPE_ID, 0) ?: 0

        // 显示空
        binding.includeEmpty.llEmpty.visible()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMsg.text = getString(R.string.transfer_no_task)

        binding.rcData.run {
            pendingAdapter.setNewData(unZipData)
            // The header text is the row's tag; positions past the data, such as the footer,
            // return null and get no header.
            val decoration = StickyDecoration.Builder.init { position ->
                //解压传输顶部分类文字
                if (position < pendingAdapter.data.size) {
                    pendingAdapter.data[position].tag
                } else {
                    null//超出范围
                }
            }
                .setGroupBackground(Color.WHITE)
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
                .setGroupTextPadding(context.dp2Px(22F), context.dp2Px(8F))
                .setSticky(true)
                .setGroupTextSize(context.dp2Px(11.7F))
                .setGroupHeight(context.dp2Px(43F))
                .setTextSideMargin(context.dp2Px(16F))
                .build()

            // 通过反射设置分组文字的字体
            try {
                // The decoration keeps its paint in a private field, so it is reached by
                // reflection; if the lookup fails the default typeface stays.
                val field = StickyDecoration::class.java.getDeclaredField("mTextPaint")
                field.isAccessible = true
                val textFaceThin = field.get(decoration) as TextPaint
                textFaceThin.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            adapter = pendingAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(decoration)
            // No item animator, so notifyItemChanged on check toggles redraws the row without a
            // change animation.
            itemAnimator = null
        }
        LogUtil2.e(TAG, "pendingAdapter：init ${pendingAdapter.data.size}")
        // Empty state is shown when no rows were loaded, including when unZipData was still null.
        if(pendingAdapter.data.size == 0) {
            binding.rlEmpty.visible()
        } else {
            binding.rlEmpty.gone()
        }

        if(csRootUnZipHeight != 0) {
            binding.flData.margin(0, csRootUnZipHeight, 0, 0)
        }

        updateRcPadding()
    }

    /**
     * Rebuilds selectDataList from scratch on every call, so it always mirrors the rows' isChecked
     * flags in list order.
     */
    private fun setSelectDataList() {
        // 取出选中的bean
        mViewModel.selectDataList.clear()
        for(i in 0 until pendingAdapter.data.size) {
            pendingAdapter.getItem(i)?.let {
                if(it.isChecked) {
                    mViewModel.selectDataList.add(it)
                }
            }
        }
        binding.tvCount.text = "已选择${mViewModel.selectDataList.size}项"
        // With no rows both sizes are 0, so the select-all box shows checked.
        binding.tvAllSelect.isChecked = pendingAdapter.data.size == mViewModel.selectDataList.size
        binding.tvAllSelect.run {
            setDrawable(right = ContextCompat.getDrawable(mContext, R.drawable.file_check))
        }

        // Delete is clickable only while at least one row is selected.
        if(mViewModel.selectDataList.size == 0) {
            binding.llDelete.isClickable = false
        } else {
            binding.llDelete.isClickable = true
        }
        binding.llDelete.apply {
            setButtonStyle(this, binding.ivDelete, binding.tvDelete, mViewModel.selectDataList.size != 0, if(mViewModel.selectDataList.size != 0) R.drawable.ic_file_delete else R.drawable.ic_file_delete_unselect)
        }
        updateSelectUI()
    }

    override fun lazyLoadData() {
    }
    /**
     * Bottom action bar is shown only in select mode.
     */
    private fun updateSelectUI(){
        if(!isSelectMode){
            binding.llBottom.visibility = View.GONE
        }else{
            binding.llBottom.visibility = View.VISIBLE
        }
    }
    /**
     * folder_id "-1" shows a not-found toast, "0" routes the main screen to the subscribe tab, and
     * any other id opens that folder in cloudFolderFragment with its name and the search flag set.
     */
    override fun onOpenOperate(zipData: UnZipInfoBean.UnZipBean) {
        when(zipData.folder_id){
            //不存在
            "-1" -> {
                TToast.show(getString(R.string.The_file_was_not_found))
            }
            // 根目录
            "0" -> {
                LiveDataBus.getInstance().with("fragment_router").value =
                    RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 0)
            }

            else -> {
                val controller = nav()
                val bundle = Bundle()
                bundle.putString("bundle_folder_id", zipData.folder_id)
                bundle.putString("bundle_folder_name", zipData.folder_name)
                bundle.putBoolean("bundle_is_search", true)
                controller.navigateAction(R.id.cloudFolderFragment, bundle)
            }
        }
    }

    /**
     * Confirms, then deletes just this task through the same view model call used for
     * multi-delete.
     */
    override fun onCancelTask(uploadInfo: UnZipInfoBean.UnZipBean, position: Int) {
        alertDialog.setGone().setTitle(getString(R.string.tips))
            .setMsg(getString(R.string.OK_that_you_want_to_cancel_the_task))
            .setLeftButton(getString(R.string.determine)) {
                mViewModel.unZipLogDelete(mutableListOf(uploadInfo))
            }
            .setRightButton("取消", R.color.theme_orange, null)
            .show()

    }

    /**
     * Reuses the shared delete confirmation with a one-item list.
     */
    override fun onDeleteOperate(zipData: UnZipInfoBean.UnZipBean) {
        delete(mutableListOf(zipData))
    }

    override fun onNetworkStateChanged() {
    }

    /**
     * Reapplies the shared top margin, which another instance may have changed since this view was
     * built, and recomputes the bottom padding.
     */
    override fun onResume() {
        super.onResume()
        if(csRootUnZipHeight != 0) {
            binding.flData.margin(0, csRootUnZipHeight, 0, 0)
        }
        updateRcPadding()
    }
}
