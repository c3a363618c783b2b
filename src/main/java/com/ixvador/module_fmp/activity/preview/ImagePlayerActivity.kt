/*
 * Shows a swipeable pager of images passed in through the intent. start packs the local flag, the
 * list, the start index and a source code into extras, and init reads them back. The pager builds
 * one PhotoView per page it instantiates and records it in pages by position, and each page first
 * gets a thumbnail from showThumb. For cloud files, onShow runs on the first page and on every
 * page change; it logs the file as recently opened and asks the view model for a larger view. The
 * previewData observer then loads the returned url into the view of the page selected at that
 * moment.
 */
package com.ixvador.module_fmp.activity.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.click.AntiShake
import com.bumptech.glide.Glide
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.CloudImagePlayerActivityBinding
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.viewmodel.ImageViewModel
import com.ixvador.utils.JumpUtil
import com.luck.picture.lib.photoview.PhotoView
import java.io.File

/**
 * 图片浏览：左右滑动切换。云盘图片先显示缩略图，取到预览地址后显示大图（“查看原图”重新加载）；
 * 本地图片直接显示文件。
 */
class ImagePlayerActivity : BaseActivity<CloudImagePlayerActivityBinding, ImageViewModel>() {

    /**
     * Extra keys shared by start and init. Changing a key on only one side leaves init with its
     * defaults.
     */
    companion object {
        private const val BUNDLE_LOCAL = "bundle_is_local"
        private const val BUNDLE_LIST = "bundle_list"
        private const val BUNDLE_INDEX = "bundle_index"
        private const val BUNDLE_FROM = "bundle_from"

        /**
         * @param isLocal 是否为本地文件
         * @param from 来源，1 为本地压缩包中的文件
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, isLocal: Boolean, items: List<FileListBean.FileBean>, index: Int, from: Int = 0) {
            val intent = Intent(context, ImagePlayerActivity::class.java)
            intent.putExtra(BUNDLE_LOCAL, isLocal)
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type, which also requires the bean to be Parcelable.
            intent.putParcelableArrayListExtra(BUNDLE_LIST, ArrayList(items))
            intent.putExtra(BUNDLE_INDEX, index)
            intent.putExtra(BUNDLE_FROM, from)
            context.startActivity(intent)
            // The transition animation runs only when the caller is an Activity; any other context
            // starts the screen without it.
            if (context is Activity) JumpUtil.jumpAnim(context)
        }

        /**
         * Forwards isLike as the local flag and uses the default source 0.
         */
        @JvmStatic
        fun launch(context: Context, isLike: Boolean, items: List<FileListBean.FileBean>, index: Int) =
            start(context, isLike, items, index)
    }

    private var isLocal = false
    private val images = mutableListOf<FileListBean.FileBean>()
    /**
     * Live PhotoViews keyed by pager position. instantiateItem adds them and destroyItem removes
     * them, so only pages the pager currently keeps are present. The preview observer looks up the
     * current page here and skips loading when it is absent.
     */
    private val pages = mutableMapOf<Int, PhotoView>()
    /**
     * Index of the selected page. The clamp in init keeps it inside the list, and the page
     * listener updates it.
     */
    private var current = 0

    override fun setViewBinding(): CloudImagePlayerActivityBinding = CloudImagePlayerActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        isLocal = intent.getBooleanExtra(BUNDLE_LOCAL, false)
        images.addAll(intent.getParcelableArrayListExtra<FileListBean.FileBean>(BUNDLE_LIST) ?: arrayListOf())
        // An empty or missing list closes the screen before the clamp, since coerceIn(0, -1) would
        // throw on an inverted range.
        if (images.isEmpty()) {
            finish()
            return
        }
        // An out-of-range start index moves to the nearest end: with 5 images, 7 becomes 4 and -2
        // becomes 0.
        current = intent.getIntExtra(BUNDLE_INDEX, 0).coerceIn(0, images.size - 1)
        binding.tvOriginalImage.visibility = if (isLocal) View.GONE else View.VISIBLE
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            // instantiateItem returns the PhotoView itself as the page key, so comparing by
            // identity is enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                pages[position] = photoView
                showThumb(photoView, images[position])
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                pages.remove(position)
                container.removeView(obj as View)
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                current = position
                onShow()
            }
        })
        // ViewPager fires onPageSelected only when the selection changes. Starting at index 0
        // therefore fires nothing, so onShow is called directly for the first page.
        binding.viewpager.setCurrentItem(current, false)
        onShow()
    }

    /** 显示当前页：标题、最近打开记录与预览大图 */
    private fun onShow() {
        val file = images[current]
        // Name and extension are joined with nothing between them, and a missing part counts as
        // empty.
        binding.includeTitle.tvTitle.text = "${file.name ?: ""}${file.extension ?: ""}"
        // Local images and cloud files without an id skip both the recent log and the large-view
        // request, so they keep the thumbnail from showThumb.
        if (!isLocal && !file.id.isNullOrBlank()) {
            mViewModel.addRecentlyFileLog(file.id!!)
            mViewModel.getLargerView(file.id)
        }
    }

    private fun showThumb(view: PhotoView, file: FileListBean.FileBean) {
        // localUrl is preferred over local_absolutePath. The file is read from disk only in local
        // mode with a non-blank path; otherwise ext_icon is loaded with the default placeholder.
        val local = file.localUrl ?: file.local_absolutePath
        if (isLocal && !local.isNullOrBlank()) {
            Glide.with(this).load(File(local)).into(view)
        } else {
            Glide.with(this).load(file.ext_icon).placeholder(R.drawable.icon_default).into(view)
        }
    }

    override fun createObserver() {
        mViewModel.previewData.observe(this) {
            // The loading flag is cleared on every emission, including a null value or one without
            // a url.
            mViewModel.showLoading.value = false
            val url = it?.url ?: return@observe
            // The image goes to the page at current when the result arrives. If that page is not
            // instantiated, nothing is loaded.
            pages[current]?.let { view -> Glide.with(this).load(url).into(view) }
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvOriginalImage.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            // Requests the larger view again for the current image; the result comes back through
            // the same previewData observer.
            R.id.tv_original_image -> mViewModel.getLargerView(images[current].id)
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
