/*
 * Shows the user's membership status and a horizontal list of privileges, and opens a web page
 * when the confirm area is tapped. init passes the optional "bundle_msg" argument to the view
 * model, requests the data and sets up the list. The observer fills the header, text, button and
 * list when data arrives, and shows a prompt dialog if the view model holds a message. A touch
 * listener saves the lift coordinates, which the click handler then reports under an event code
 * chosen by vip_timeout.
 */
package com.ixvador.module_vip.fragment

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.VipOverFragmentBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.widget.HorizontalItemDecoration
import com.ixvador.module_vip.adapter.VipOverAdapter
import com.ixvador.module_vip.viewmodel.VipOverViewModel
import com.ixvador.module_webview.WebPageLauncher
import app.click.AntiShake
import app.ext.setDrawable
import app.ext.visible

/**
 * 会员信息和特权
 * */
class VipOverFragment : BaseFragment<VipOverFragmentBinding, VipOverViewModel>() {

    /**
     * Created without locking on first use; it is touched only from init and the observer
     * callback.
     */
    private val vipOverAdapter: VipOverAdapter by lazy(LazyThreadSafetyMode.NONE) { VipOverAdapter() }
    private val avatarOptions: RequestOptions =
        RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default)

    //会员过期类型标识，取自 vip_timeout
    private var vipTimeout: String? = ""

    //抬起时的触摸坐标，格式为 "y*x"
    private var touchPosition: String = ""

    override fun setViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): VipOverFragmentBinding {
        return VipOverFragmentBinding.inflate(inflater, viewGroup, false)
    }

    override fun init() {
        arguments?.let {
            // A missing key is passed on as an empty message.
            mViewModel.setArgMessage(it.getString("bundle_msg") ?: "")
        }
        setEndColor(R.color.white)
        mViewModel.requestVipInfo()
        val rvVipPrivilegeList = binding.rvVipPrivilegeList
        val space = SizeUtils.dp2px(12f)
        // 12dp is converted to pixels for the item spacing.
        rvVipPrivilegeList.addItemDecoration(HorizontalItemDecoration(0, space, 0))
        rvVipPrivilegeList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvVipPrivilegeList.adapter = vipOverAdapter
    }

    override fun lazyLoadData() {}

    override fun addOnclickListener() {
        binding.shadowLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // For example, a lift at y=120.5 and x=300.0 is stored as "120.5*300.0".
                    touchPosition = "${event.y}*${event.x}"
                }
            }
            // Returning false lets the view handle the touch as usual, so the click still fires
            // after this coordinate is stored.
            false
        }
        binding.shadowLayout.setOnClickListener(this)
    }

    override fun createObserver() {
        mViewModel.renewVipInfoLiveData().observe(viewLifecycleOwner, {
            // A null value changes nothing on screen.
            if (it != null) {
                binding.llPage.visible()
                binding.shadowLayout.visible()
                if (!TextUtils.isEmpty(mViewModel.promptMessage())) {
                    alertDialog.setGone()
                        .setTitle("提示")
                        .setMsg(mViewModel.promptMessage())
                        .setRightButton(
                            "确定",
                            R.color.theme_orange,
                            null
                        ).show()
                }
                // The header background is made visible only when a frame URL is present, and this
                // code never hides it again.
                if (!TextUtils.isEmpty(it.app_frame_url)) {
                    binding.ivHeadBg.visible()
                    binding.ivHeadBg.loadImagePath(it.app_frame_url)
                }
                binding.ivAvatar.loadBitmap(it.logo, avatarOptions)
                binding.tvContent.text = Html.fromHtml(it.text1)
                // Only "2" adds the timer icon, and every other value clears the drawable, so an
                // earlier icon is not left behind on refresh.
                if ("2" == it.vip_timeout) {
                    binding.tvContent.setDrawable(
                        ContextCompat.getDrawable(mContext, R.drawable.vip_time_icon)
                    )
                } else {
                    binding.tvContent.setDrawable()
                }
                // Kept so that onClick can choose the event code.
                vipTimeout = it.vip_timeout
                binding.tvConfirm.text = it.button_str
                binding.tvOverTitle.text = it.title
                vipOverAdapter.setNewData(it.fa_vlist)
            }
        })
    }

    /**
     * 网络重连
     * */
    override fun onNetworkStateChanged() {
        // The request is repeated only if no value has arrived yet, so data already loaded is not
        // fetched again.
        if (mViewModel.renewVipInfoLiveData().value == null) {
            mViewModel.requestVipInfo()
        }
    }

    override fun onClick(v: View) {
        // A true result ends the click with no report and no navigation.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.shadow_layout -> {
                // "2" reports B18 and "3" reports B19, both with the saved coordinates, which stay
                // empty if no lift has been recorded. Other values report nothing, and the web
                // page opens in every case.
                when (vipTimeout) {
                    "2" -> UserManager.instance().reportEvent("B18", touchPosition)
                    "3" -> UserManager.instance().reportEvent("B19", touchPosition)
                }
                //会员过期
                WebPageLauncher.start(mContext)
            }
        }
    }
}
