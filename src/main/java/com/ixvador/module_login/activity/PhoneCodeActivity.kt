/*
 * Shows a list of phone area codes that the view model loads for a given code type, and returns
 * the one the user picks to the caller as an activity result. The launcher methods put the phone
 * code, area name, id and type into the intent. `init` reads them, sets up the list with a footer,
 * builds a header view and requests the data. The observer fills the list and, when an entry's
 * `tel_id` equals the id passed in, shows that entry as a header shortcut. A tap on a row or on
 * the header returns `RESULT_OK` with the same three extras and finishes.
 */
package com.ixvador.module_login.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.PhoneCodeActivityBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_login.adapter.PhoneAreaCodeAdapter
import com.ixvador.module_login.viewmodel.PhoneCodeViewModel
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.ext.createFooterView

class PhoneCodeActivity : BaseActivity<PhoneCodeActivityBinding, PhoneCodeViewModel>() {

    /**
     * These start as the launch extras and are overwritten by the matching entry in the observer.
     * A header tap returns whatever they hold at the moment of the tap.
     */
    private var tel: String? = null
    private var areaName: String? = null
    /**
     * This is the id passed in by the caller. It is compared with each entry's `tel_id` and
     * returned unchanged by a header tap.
     */
    private var bundleId: String? = null
    private var codeType: String = ""
    /**
     * These are set only after `init` inflates the header. The observer dereferences them with
     * `!!`, so `init` must run before any data arrives.
     */
    private var tvArea: TextView? = null
    private var tvCode: TextView? = null
    private var headerView: View? = null

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { PhoneAreaCodeAdapter() }
    private val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }

    companion object Launcher {
        const val PHONE_TYPE_LOGIN = "1"
        const val PHONE_TYPE_FORGET = "2"
        const val PHONE_TYPE_REGISTER = "3"
        const val PHONE_TYPE_BIND = "4"

        /**
         * The same keys name both the launch extras and the result extras, so the caller reads the
         * result with these constants.
         */
        const val BUNDLE_TEL = "bundle_tel"
        const val BUNDLE_AREANAME = "bundle_areaName"
        const val BUNDLE_ID = "bundle_id"
        const val BUNDLE_TYPE = "bundle_type"

        /**
         * The id may be null. The result reaches the activity's `onActivityResult` with
         * `requestCode`.
         */
        fun startForActivity(activity: Activity, tel: String, areaName: String, id: String?, codeType: String, requestCode: Int) {
            val intent = Intent(activity, PhoneCodeActivity::class.java)
            intent.putExtra(BUNDLE_TEL, tel)
            intent.putExtra(BUNDLE_AREANAME, areaName)
            intent.putExtra(BUNDLE_ID, id)
            intent.putExtra(BUNDLE_TYPE, codeType)
            activity.startActivityForResult(intent, requestCode)
            JumpUtil.jumpAnim(activity)
        }

        fun startForFragment(fragment: Fragment, tel: String, areaName: String, id: String?, codeType: String, requestCode: Int) {
            // If the fragment is not attached, this returns without launching, so no result ever
            // arrives. When it does launch, the result goes to the fragment, not its activity.
            if (fragment.activity == null) return
            val intent = Intent(fragment.activity, PhoneCodeActivity::class.java)
            intent.putExtra(BUNDLE_TEL, tel)
            intent.putExtra(BUNDLE_AREANAME, areaName)
            intent.putExtra(BUNDLE_ID, id)
            intent.putExtra(BUNDLE_TYPE, codeType)
            fragment.startActivityForResult(intent, requestCode)
            JumpUtil.jumpAnim(fragment.activity)
        }
    }


    override fun addOnclickListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val areaCode = mAdapter.getItem(position)
            // A row whose entry has a null `tel` throws on the `!!` below instead of returning a
            // result.
            if (areaCode != null) {
                val intent = Intent()
                intent.putExtra(BUNDLE_TEL, areaCode.tel!!)
                intent.putExtra(BUNDLE_AREANAME, areaCode.name)
                intent.putExtra(BUNDLE_ID, areaCode.tel_id)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun createObserver() {
        mViewModel.areaCodeData.observe(this, { bean ->
            if (bean != null) {
                bean.list?.let {
                    if (it.isNotEmpty()) {
                        // Every entry is checked. If several share `bundleId`, for example entries
                        // 2 and 5, the header ends up showing entry 5.
                        for (i in 0 until bean.list.size) {
                            // Show the currently selected area as a header entry
                            if (bundleId == bean.list[i].tel_id) {
                                tel = bean.list[i].tel
                                areaName = bean.list[i].name
                                tvArea!!.text = "$areaName (当前选择)"
                                tvCode!!.text = tel
                                headerView!!.setOnClickListener(View.OnClickListener {
                                    val intent = Intent()
                                    intent.putExtra(BUNDLE_TEL, tel)
                                    intent.putExtra(BUNDLE_AREANAME, areaName)
                                    intent.putExtra(BUNDLE_ID, bundleId)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                })
                                // Removing the old header before adding it again keeps a single
                                // header when data is delivered more than once, such as after a
                                // network retry.
                                mAdapter.removeAllHeaderView()
                                mAdapter.notifyDataSetChanged()
                                mAdapter.addHeaderView(headerView)
                            }
                        }
                        // The list is set whether or not an entry matched. With no match, no
                        // header is added.
                        mAdapter.setNewData(bean.list)
                    }
                }
            }
        })
    }

    override fun setViewBinding(): PhoneCodeActivityBinding = PhoneCodeActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.tvTitle.text = "选择国家或地区"
        binding.includeTitle.ivBack.setDrawableResource(R.drawable.title_close)
        binding.includeTitle.ivBack.setPadding(SizeUtils.dp2px(12f), 0, 0, 0)
        tel = intent.getStringExtra(BUNDLE_TEL)
        areaName = intent.getStringExtra(BUNDLE_AREANAME)
        bundleId = intent.getStringExtra(BUNDLE_ID)
        // A missing type becomes an empty string, which is passed to `getPhonePcode` both here and
        // on retry.
        codeType = intent.getStringExtra(BUNDLE_TYPE) ?: ""
        binding.mRecycleView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        // The header is only inflated here. It is not attached to the list until the observer
        // finds a match.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.area_code_header, null, false)
        if (headerView != null) {
            tvArea = headerView?.findViewById(R.id.tvArea)
            tvCode = headerView?.findViewById(R.id.tvCode)
        }

        mAdapter.addFooterView(footerView)
        mViewModel.getPhonePcode(codeType)
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
    }

    override fun onNetworkStateChanged() {
        // The request is repeated only when nothing has loaded or the list is null or empty. A
        // list that has already loaded is not fetched again.
        if (mViewModel.areaCodeData.value == null || mViewModel.areaCodeData.value!!.list.isNullOrEmpty()) {
            mViewModel.getPhonePcode(codeType)
        }
    }

}
