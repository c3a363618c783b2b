/*
 * Shows a full-screen image viewer for a list of URLs with a start index and a save flag. start
 * packs these into extras. init reads them back, clamps the index, and builds a ViewPager of
 * PhotoViews loaded by Glide, keeping the title at "position/total". The right title button is
 * visible only when saving is allowed. It saves the current page's image to the system gallery
 * through MediaStore. urls is set once in init and is then read by the adapter, the title and the
 * save step.
 */
package com.ixvador.module_webview

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ext.gone
import app.ext.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.WebPhotoActivityBinding
import com.ixvador.utils.alert.TToast
import com.luck.picture.lib.photoview.PhotoView

/**
 * 网页里点击图片后的大图浏览：左右切换，标题显示 当前/总数；canSave 时可保存到相册
 */
class WebPhotoActivity : BaseActivity<WebPhotoActivityBinding, GeneralViewModel>() {

    companion object {
        private const val EXTRA_URLS = "urls"
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_CAN_SAVE = "can_save"

        @JvmStatic
        fun start(context: Context, urls: MutableList<String>, index: Int, canSave: Boolean) {
            // Copied into an ArrayList because putStringArrayListExtra takes that type.
            val intent = Intent(context, WebPhotoActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls))
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_CAN_SAVE, canSave)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Empty until init reads the extras.
     */
    private var urls: List<String> = emptyList()

    override fun setViewBinding(): WebPhotoActivityBinding = WebPhotoActivityBinding.inflate(layoutInflater)

    override fun init() {
        urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: emptyList()
        // Finishing here also keeps coerceIn below from receiving the range 0..-1, which would
        // throw.
        if (urls.isEmpty()) {
            TToast.show("图片不存在")
            finish()
            return
        }
        // With 3 URLs, an index of 7 becomes 2 and an index of -1 becomes 0.
        val index = intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, urls.size - 1)
        if (intent.getBooleanExtra(EXTRA_CAN_SAVE, false)) {
            binding.includeTitle.tvRight.visible()
            binding.includeTitle.tvRight.text = "保存"
        } else {
            binding.includeTitle.tvRight.gone()
        }
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            // Each page's key object is its PhotoView, returned by instantiateItem.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photo = PhotoView(container.context)
                // Glide is bound to this activity, so loads stop with its lifecycle.
                Glide.with(this@WebPhotoActivity).load(urls[position]).into(photo)
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return photo
            }

            // Views are removed and not reused; a page that comes back is created and loaded
            // again.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
        // No page-change callback is relied on for the first page, so the title is set directly
        // below.
        binding.viewpager.setCurrentItem(index, false)
        showTitle(index)
    }

    private fun showTitle(position: Int) {
        // Position 0 of 5 images shows "1/5".
        binding.includeTitle.tvTitle.text = "${position + 1}/${urls.size}"
    }

    /** 保存当前图片到系统相册 */
    private fun saveCurrent() {
        val url = urls.getOrNull(binding.viewpager.currentItem) ?: return
        // The image is fetched again as a Bitmap, since the PhotoView keeps no reference to it
        // here.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val values = ContentValues().apply {
                    // The timestamped name keeps names from clashing; the image is stored as JPEG
                    // at quality 95.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // Succeeds only when insert returns a uri, the stream opens and compress returns
                // true; a null stream gives null, which is not true.
                val saved = uri != null && contentResolver.openOutputStream(uri)?.use {
                    resource.compress(Bitmap.CompressFormat.JPEG, 95, it)
                } == true
                TToast.show(if (saved) "已保存到相册" else "保存失败")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                TToast.show("获取图片失败,请重试尝试")
            }

            // Nothing is held that needs releasing.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.includeTitle.tvRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // tv_right is clickable only when it was made visible for canSave.
            R.id.tv_right -> saveCurrent()
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
