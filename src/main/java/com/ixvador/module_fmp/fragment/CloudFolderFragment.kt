/*
 * Shows one cloud-drive folder: a breadcrumb path, a child CloudFileListFragment for its contents,
 * and upload and create-folder entries handled by CloudWebRouteUploadHandler. init reads the
 * arguments, and a blank folder id makes the page leave at once. While resumed, the page writes
 * its id into UserManager.folder_id. onDestroy resets that to "0" only if it still holds this
 * page's id, so a page that is no longer current does not clear another page's value. Back, the
 * path entries and the all-files button pop pages off the NavController, and they finish the
 * activity when no page is left below.
 */
package com.ixvador.module_fmp.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import cloud.zallario.CloudWebRouteUploadHandler
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudFolderFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.CreateFolderDialog
import com.ixvador.module_fmp.dialog.UploadSheetDialog
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.alert.TToast

/**
 * 云盘文件夹页（导航目的地 cloudFolderFragment）。
 *
 * 参数：bundle_folder_id、bundle_folder_name、bundle_folder_list（上级目录）、bundle_from_share、
 * bundle_is_search；作为页面的第一页（网页路由打开）时，返回即关闭页面。
 * 文件列表由子页 CloudFileListFragment 读取本页参数后加载。
 * 打开期间本文件夹是当前文件夹：本页的上传和新建文件夹都落在这里，关闭后回到根目录。
 */
class CloudFolderFragment : BaseFragment<CloudFolderFragmentBinding, GeneralViewModel>(), IEditValueCallback {

    private var folderId = ""
    private var folderName = ""
    private var isSearch = false
    /**
     * The adapter keeps whatever isSearch holds at its first access. init reads the arguments
     * before it touches the adapter.
     */
    private val directoryAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter(null, isSearch) }
    /**
     * Assigned first in init, before the early return for a blank id, so once init has run,
     * createObserver, onValueListener and onActivityResult find it set.
     */
    private lateinit var uploadHandler: CloudWebRouteUploadHandler
    private val createFolderDialog by lazy(LazyThreadSafetyMode.NONE) { CreateFolderDialog(mContext, this) }
    private val uploadDialog by lazy(LazyThreadSafetyMode.NONE) { UploadSheetDialog(mContext).builder().setSpaceNum("folder") }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudFolderFragmentBinding =
        CloudFolderFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        // The last lambda is how the handler asks for a folder name. It opens the create-folder
        // dialog, and the entered value comes back through onValueListener to
        // uploadHandler.createFolder.
        uploadHandler = CloudWebRouteUploadHandler(this, { startActivity(it) }, binding.root) { createFolderDialog.builder().show() }
        arguments?.let {
            folderId = it.getString("bundle_folder_id") ?: ""
            folderName = it.getString("bundle_folder_name") ?: ""
            isSearch = it.getBoolean("bundle_is_search", false)
        }
        // Without an id there is nothing to list, so the page leaves. It goes up the nav stack if
        // there is a previous entry and otherwise finishes the activity.
        if (folderId.isBlank()) {
            TToast.show("文件夹加载失败")
            val controller = navController()
            if (controller.previousBackStackEntry != null) controller.navigateUp() else activity?.finish()
            return
        }
        binding.tvTitle.text = folderName
        binding.ivRight.visibility = View.GONE
        // The path is the ancestors handed over by the previous page, then this folder ("0" is
        // the root and is not shown as an entry).
        binding.recyclerviewDirectory.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewDirectory.adapter = directoryAdapter
        val path = arguments?.getParcelableArrayList<FileListBean.FileBean>("bundle_folder_list") ?: arrayListOf()
        directoryAdapter.addData(path)
        // For the root ("0") only the handed-over ancestors are shown. Any other id adds this
        // folder as the last entry, so path [A] with folder B becomes [A, B].
        if (folderId != "0") {
            directoryAdapter.addData(FileListBean.FileBean(id = folderId, name = folderName))
        }
        // The list is added only when the container is empty, so a recreated view keeps the
        // restored child instead of stacking a second list.
        if (childFragmentManager.findFragmentById(R.id.file_fragment) == null) {
            val fromShare = arguments?.getBoolean(CloudFileListFragment.BUNDLE_FROM_SHARE, false) ?: false
            childFragmentManager.beginTransaction()
                .replace(R.id.file_fragment, CloudFileListFragment.newInstance("0", "", false, fromShare))
                .commitAllowingStateLoss()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. System back
        // then follows the same rules as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    override fun addOnclickListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivUpload.setOnClickListener(this)
        binding.ivSort.setOnClickListener(this)
        binding.tvAllFile.setOnClickListener(this)
        directoryAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            // Each path entry after the handed-over ancestors is one folder page on the stack, so
            // tapping entry "position" closes the pages above it. The last entry is this page.
            val pages = directoryAdapter.data.size - position - 1
            // For example, with path [A, B, C] where C is this page, tapping A (position 0) gives
            // 3 - 0 - 1 = 2 pages to pop. Tapping C gives 0 and does nothing.
            if (pages > 0) popFolders(pages)
        }
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> goBack()
            // The list of this folder shows its sort options when its type is posted.
            R.id.iv_sort -> LiveDataBus.getInstance().with("bus_cloud_file_sort").value = "0"
            // Int.MAX_VALUE pops every folder page down to the first destination that is not a
            // folder page. If no page is left below a folder page, the activity finishes.
            R.id.tv_all_file -> popFolders(Int.MAX_VALUE)
            // The same entries as this folder's empty list; the chosen one comes back on the bus.
            R.id.iv_upload -> uploadDialog.setUploadList(
                if (arguments?.getBoolean(CloudFileListFragment.BUNDLE_FROM_SHARE) == true) UserManager.getInstance().getShareUploadList()
                else UserManager.getInstance().getCloudUploadList()
            ).show()
        }
    }

    private fun navController(): NavController = NavHostFragment.findNavController(this)

    /** As the first page of a screen (opened from a web route), back closes the screen. */
    private fun goBack() {
        val controller = navController()
        if (controller.previousBackStackEntry == null) {
            activity?.finish()
        } else {
            // Otherwise this page has a previous entry on the nav stack, and navigateUp returns to
            // it.
            controller.navigateUp()
        }
    }

    /** Closes up to [count] folder pages; when no page below is left, the screen closes. */
    private fun popFolders(count: Int) {
        val controller = navController()
        var left = count
        // The loop also stops once the current destination is not a folder page. A count of 5 with
        // two folder pages on top of another page therefore pops exactly two.
        while (left > 0 && controller.currentDestination?.id == R.id.cloudFolderFragment) {
            // A folder page that is first on the stack cannot be popped, so the activity finishes
            // instead and the remaining count is dropped.
            if (controller.previousBackStackEntry == null) {
                activity?.finish()
                return
            }
            controller.popBackStack()
            left--
        }
    }

    override fun createObserver() {
        // Upload entries on this page: the handler creates and uploads in the current folder.
        LiveDataBus.getInstance().with("bus_cloud_zallario", UploadHomeBaen::class.java, false).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Inside WebRouteActivity, the whole event goes to the handler. Elsewhere it is acted
            // on only while this page is resumed, so a folder page hidden under another does not
            // react to the same bus post.
            if (activity is WebRouteActivity) uploadHandler.consumeUploadBusEvent(it)
            else if (isResumed) uploadHandler.handleUploadAction(it.id, it.tag)
        }
        // The handler's create-folder observer is given a lambda that closes the name dialog.
        uploadHandler.bindCreateFolderObserver(viewLifecycleOwner) { createFolderDialog.dismiss() }
    }

    override fun onValueListener(value: String) = uploadHandler.createFolder(value)

    override fun onResume() {
        super.onResume()
        // The id is set again on every resume, so returning from a deeper folder makes this folder
        // current again for uploads and new folders.
        if (folderId.isNotBlank()) UserManager.getInstance().folder_id = folderId
    }

    override fun onDestroy() {
        if (UserManager.getInstance().folder_id == folderId) UserManager.getInstance().folder_id = "0"
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the handler, which starts its activities through
        // the startActivity lambda passed in init.
        uploadHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
