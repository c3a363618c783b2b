/*
 * First guide page. AutoSize scales it against a design height of 778 dp rather than a width. It
 * plays its Lottie animation in onResume and pauses it in onPause. Its next button asks the host
 * GalleryActivity to advance; under any other host the tap does nothing. Every other BaseFragment
 * hook is empty.
 */
package com.ixvador.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.GalleryFragment1Binding
import com.ixvador.module_main.activity.GalleryActivity
import me.jessyan.autosize.internal.CustomAdapt

/**
 * 引导第一页：动画在页面可见时播放，离开时停下；“下一步”进入下一页。
 */
class GalleryFragment1 : BaseFragment<GalleryFragment1Binding, GeneralViewModel>(), CustomAdapt {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): GalleryFragment1Binding =
        GalleryFragment1Binding.inflate(inflater, container, false)

    override fun getSizeInDp(): Float = 778f

    override fun isBaseOnWidth(): Boolean = false

    override fun init() {
        binding.tvNext.setOnClickListener {
            (activity as? GalleryActivity)?.jumpToNextFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.lottieLoad.playAnimation()
    }

    override fun onPause() {
        // Pauses before calling super, so the animation stops while the view is still attached.
        binding.lottieLoad.pauseAnimation()
        super.onPause()
    }

    override fun onClick(v: View) {}

    override fun lazyLoadData() {}

    override fun createObserver() {}

    override fun addOnclickListener() {}

    override fun onNetworkStateChanged() {}
}
