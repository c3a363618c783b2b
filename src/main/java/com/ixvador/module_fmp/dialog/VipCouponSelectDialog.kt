/*
 * A bottom sheet that lets the user pick one coupon, or none, for a VIP plan. Callers chain the
 * setters for coupons, plan, pay mode and callback, then call build(). build() reads the coupons
 * and plan once to fill the list and wire the buttons, so they must be set before it. The adapter
 * holds the selection as a position, with -1 meaning no coupon; the no-coupon toggle mirrors that
 * position. The confirm button turns the position back into a coupon or null for the callback.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.gone
import app.ext.visible
import app.log.LogUtil2
import com.blankj.utilcode.util.GsonUtils
import com.ixvador.databinding.DialogVipCouponSelectBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.adapter.VipCouponSelectAdapter
import com.ixvador.module_fmp.bean.VipCouponState
import com.ixvador.module_vip.bean.VipBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class VipCouponSelectDialog(context: Context) : BaseSheetDialog<DialogVipCouponSelectBinding>(context) {
    override fun setViewBinding(): DialogVipCouponSelectBinding {
        return DialogVipCouponSelectBinding.inflate(mDialog?.get()!!.layoutInflater)
    }

    private var upCouponBean: MutableList<VipBean.CouponsBean>? = null
    private var vipSetMealBean: VipBean.VipSetMealBean? = null
    /**
     * Receives the chosen coupon, or null when none is chosen, together with the plan passed to
     * setCurrentPrice.
     */
    private var callback: ((b: VipBean.CouponsBean?, bean: VipBean.VipSetMealBean?) -> Unit)? = null
    private val vipCouponSelectAdapter by lazy { VipCouponSelectAdapter() }

    override fun isMatchHeight(): Boolean {
        return false
    }

    fun build(): VipCouponSelectDialog {
        LogUtil2.e(TAG, "data ：" + GsonUtils.toJson(vipCouponState))
        LogUtil2.e(TAG, "data ：" + GsonUtils.toJson(upCouponBean))
        // A null list and an empty list both show the empty view and skip the list setup.
        if (upCouponBean.isNullOrEmpty()) {
            binding.linData.gone()
            binding.linEmpty.visible()
        } else {
            if (isHuaBei) {
                vipCouponState = VipCouponState.NO_USE
            }
            var hasPlan = false
            val couponList = mutableListOf<VipBean.CouponsBean>()
            // Keeps only coupons whose vip_ids contain the plan's pay_id as a string, in their
            // original order. If the plan's current coupon equals one of them, that coupon's index
            // in the filtered list is preselected: with coupons A and B where only B lists the
            // pay_id, the list is [B] and B is index 0.
            vipSetMealBean?.let { it ->
                upCouponBean?.forEachIndexed { _, couponsBean ->
                    if (couponsBean.vip_ids?.contains(it.pay_id.toString()) == true) {
                        couponList.add(couponsBean)
                        if (it.coupon == couponsBean) {
                            vipCouponSelectAdapter.setSelectedPosition(couponList.size - 1)
                        }
                    }
                }
                // When isHuaBei is true, the adapter gets "-1" in place of the pay_id.
                vipCouponSelectAdapter.setPayId(if (isHuaBei) "-1" else it.pay_id)
                hasPlan = true
            }
            // Without a plan the list stays empty and the no-coupon toggle starts selected.
            if (!hasPlan) {
                binding.ivSelectNo.isSelected = true
            }
            binding.linData.visible()
            binding.linEmpty.gone()
            binding.rcData.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = vipCouponSelectAdapter
            }
            vipCouponSelectAdapter.setNewData(couponList)

            // Keeps the no-coupon toggle in step with selection changes made in the adapter.
            vipCouponSelectAdapter.setOnSelectChanged {
                binding.ivSelectNo.isSelected = it == -1
            }
            binding.ivSelectNo.setOnClickListener {
                vipCouponSelectAdapter.setSelectedPosition(-1)
                it.isSelected = true
            }
            binding.ivSelectNo.isSelected = vipCouponSelectAdapter.getSelectedPosition() == -1
        }

        mDialog?.get()?.let { dialog ->
            if (dialog is BottomSheetDialog) {
                // Only a BottomSheetDialog gets this listener, and only cancelling calls clear();
                // a confirm dismiss keeps the list and the selection.
                dialog.setOnCancelListener { d ->
                    clear()
                }
            }
        }

        binding.determine.setOnClickListener {
            val position = vipCouponSelectAdapter.getSelectedPosition()
            // Position -1 maps to a null coupon; any other position reads the adapter item.
            val item = if (position == -1) null else
                vipCouponSelectAdapter.getItem(position)
            callback?.invoke(item, vipSetMealBean)
            dismiss()
        }
        return this
    }

    /**
     * Drops the stored coupons, so a later build() shows the empty view unless setData is called
     * again.
     */
    fun clear() {
        upCouponBean = null
        vipCouponSelectAdapter.setSelectedPosition(-1)
        binding.ivSelectNo.isSelected = false
    }

    /**
     * Only logged by build(), which replaces it with NO_USE when isHuaBei is true.
     */
    private var vipCouponState: VipCouponState? = null

    /**
     * 是否是花呗支付
     */
    private var isHuaBei = false
    fun isHuaBei(isHuaBei: Boolean): VipCouponSelectDialog {
        this.isHuaBei = isHuaBei
        return this
    }

    fun setCallback(callback: (b: VipBean.CouponsBean?, bean: VipBean.VipSetMealBean?) -> Unit): VipCouponSelectDialog {
        this.callback = callback
        return this
    }

    fun setCurrentPrice(vipSetMealBean: VipBean.VipSetMealBean?): VipCouponSelectDialog {
        this.vipSetMealBean = vipSetMealBean
        return this
    }

    fun setData(upCouponBean: MutableList<VipBean.CouponsBean>?): VipCouponSelectDialog {
        this.upCouponBean = upCouponBean
        return this
    }

    fun setVipCouponState(vipCouponState: VipCouponState): VipCouponSelectDialog {
        this.vipCouponState = vipCouponState
        return this
    }

    // The same setters under the names the VIP pages call.
    fun setCouponState(state: VipCouponState) = setVipCouponState(state)

    fun setHuabei(isHuaBei: Boolean) = isHuaBei(isHuaBei)

    fun setCoupons(coupons: MutableList<VipBean.CouponsBean>?) = setData(coupons)

    fun setSetMeal(setMeal: VipBean.VipSetMealBean?) = setCurrentPrice(setMeal)

    fun setOnCouponSelectListener(listener: (b: VipBean.CouponsBean?, bean: VipBean.VipSetMealBean?) -> Unit) = setCallback(listener)

    fun setOnSelectListener(listener: (b: VipBean.CouponsBean?, bean: VipBean.VipSetMealBean?) -> Unit) = setCallback(listener)

    fun create() = build()

    fun builder() = build()
}
