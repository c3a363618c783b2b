/*
 * Lets the user pick a new avatar and shows it in a live preview. The picture passed in the
 * arguments is shown first. A three-column grid of default heads comes from the view model, and
 * tapping one stores its URL in imageData and highlights it. A cropped local picture can also be
 * picked, and its first result is sent to uploadImg. Save sends imageData to saveHead, or just
 * navigates up when nothing was chosen.
 */
package com.ixvador.module_setting.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.EditHeadFragmentBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_setting.adapter.HeadImgAdapter
import com.ixvador.module_setting.viewmodel.EditHeadViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.selectPicture
import com.luck.picture.lib.PictureSelector
import app.click.AntiShake
import app.ext.nav
import app.ext.textColor
import app.ext.visible

class EditHeadFragment : BaseFragment<EditHeadFragmentBinding, EditHeadViewModel>(){
    /**
     * Created on first access with no synchronization, so it should only be touched from the main
     * thread.
     */
    private val mAdapter: HeadImgAdapter by lazy(LazyThreadSafetyMode.NONE) { HeadImgAdapter() }

    /**
     * Every avatar load shares these options, so the default icon shows while loading and on
     * error.
     */
    private val options: RequestOptions by lazy(LazyThreadSafetyMode.NONE) {
        RequestOptions().error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default)
    }

    override fun onNetworkStateChanged() {
        // The list is fetched again only if it is still empty, so a network change never reloads a
        // grid that is already filled.
        if (mAdapter.data.isNullOrEmpty()){
            mViewModel.getDefaultHeadList()
        }
    }

    override fun lazyLoadData() {
        mViewModel.getDefaultHeadList()
    }

    override fun addOnclickListener() {
        binding.includeTitle.tvRight.setOnClickListener(this)
        binding.tvLocal.setOnClickListener(this)
        // A null item is ignored. Otherwise the preview, imageData and the highlighted cell all
        // switch to the tapped position.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                mViewModel.imageData.value = item
                binding.ivAvatar.loadBitmap(item, options)
                mAdapter.setSelectedPosition(position)
            }

        }
    }

    override fun createObserver() {
        // Null responses are skipped, and iconList replaces the adapter data instead of appending
        // to it.
        mViewModel.defaultHeadData.observe(viewLifecycleOwner, Observer { resp ->
            if (resp != null) {
                mAdapter.setNewData(resp.iconList)
            }
        })

        mViewModel.imageData.observe(viewLifecycleOwner, Observer { resp ->
            if (resp != null) {
                // The preview shows localImageUrl, not the URL that imageData just emitted.
                binding.ivAvatar.loadBitmap(mViewModel.localImageUrl, options)
                // -1 clears the selection in the default list
                mAdapter.setSelectedPosition(-1)
            }

        })
    }

    companion object{
        const val BUNDLE_IMG_URL = "bundle_img_url"
    }

    /**
     * Stays null when the arguments are missing or lack BUNDLE_IMG_URL, and the preview then falls
     * back to the default icon.
     */
    private var headImgUrl: String? = null

    override fun init() {
        setEndColor(R.color.white)
        arguments?.let {
            headImgUrl = it.getString(BUNDLE_IMG_URL)
        }
        binding.ivAvatar.loadBitmap(headImgUrl, options)
        binding.includeTitle.tvRight.visible()
        binding.includeTitle.tvRight.text = "保存"
        binding.includeTitle.tvRight.textColor(R.color.theme_orange)
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // Stable ids are turned on before the adapter is attached, because RecyclerView rejects
        // this change once the adapter has observers.
        mAdapter.setHasStableIds(true)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped silently, while an OK result with no data shows a failure
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null || data.extras == null) {
                TToast.show("图片获取失败", 52f)
                return
            }
            when (requestCode) {
                909 -> {
                    // Only request code 909 is handled here, and only the first picture is used,
                    // matching maxSelector = 1.
                    val list = PictureSelector.obtainMultipleResult(data)
                    if (list.isNullOrEmpty()) {
                        TToast.show("图片获取失败", 52f)
                    } else {
                        mViewModel.uploadImg(list[0])
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // A repeat tap on the same view that comes too quickly is ignored.
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_local -> {
                selectPicture(maxSelector = 1, isEnableCrop = true)
            }
            R.id.tv_right -> {
                val imageUrl = mViewModel.imageData.value
                // Both null and an empty string count as no selection, so the screen closes
                // without saving.
                if (imageUrl.isNullOrEmpty()) {
                    nav().navigateUp()
                    return
                }
                mViewModel.saveHead(mViewModel.imageData.value!!)
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): EditHeadFragmentBinding{
        // The view is inflated without being attached to the container.
        return EditHeadFragmentBinding.inflate(inflater, container,false)
    }


}
