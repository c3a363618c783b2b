/*
 * Shows a bottom-sheet price breakdown for one VIP set meal. It lists the product name and price,
 * up to three discount rows summed into a total, and an optional light-pay down-payment and
 * remainder section. builder fills every view from the bean and returns the dialog for chaining.
 * The fixed sheet height is applied at the end of builder, again in show before super.show, and
 * once more from the dialog's show listener.
 */
package com.ixvador.module_vip.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.DialogVipPayDetailBBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_vip.bean.VipBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvador.module_vip.utils.VipPriceFormat as PriceText
import app.ext.ViewVisibility

class VipPayDetailBDialog(context: Context) : BaseSheetDialog<DialogVipPayDetailBBinding>(context) {

    companion object {
        /**
         * Converted to pixels in applyFixedHeight and used for the root height, the sheet height
         * and the peek height, so all three match.
         */
        private const val DIALOG_HEIGHT_DP = 448
    }

    // Pins the content and the bottom sheet to a fixed height and opens it fully expanded.
    private fun applyFixedHeight() {
        val heightPx = SizeUtils.dp2px(DIALOG_HEIGHT_DP.toFloat())
        binding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )

        // If the dialog reference or its design_bottom_sheet container is absent, only the root
        // layout params above are set.
        mDialog?.get()
            ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.also { sheet ->
                sheet.layoutParams?.let { params ->
                    params.height = heightPx
                    sheet.layoutParams = params
                }
                // A peek height equal to the full height with skipCollapsed set means the sheet
                // has no smaller collapsed position to stop at.
                BottomSheetBehavior.from(sheet).apply {
                    peekHeight = heightPx
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun isMatchHeight(): Boolean = false

    private fun bindLightPayPurchaseSection(setMeal: VipBean.VipSetMealBean) {
        // With light pay off, the section is hidden whatever info the bean carries.
        if (!setMeal.isLightPayEnabled) {
            ViewVisibility.gone(binding.llPurchaseSection)
            return
        }

        val downInfo = setMeal.light_pay_down_payment_info
        val remainInfo = setMeal.light_pay_remain_info

        // A row is shown when either its title or its value is present.
        val hasDown = !downInfo?.title.isNullOrEmpty() || !downInfo?.value.isNullOrEmpty()
        val hasRemain = !remainInfo?.title.isNullOrEmpty() || !remainInfo?.value.isNullOrEmpty()

        // The section is hidden only when both rows are empty; otherwise each row is toggled on
        // its own. For example, down-payment info with only a title shows that row with an empty
        // value.
        if (!hasDown && !hasRemain) {
            ViewVisibility.gone(binding.llPurchaseSection)
            return
        }

        ViewVisibility.visible(binding.llPurchaseSection)

        if (hasDown) {
            ViewVisibility.visible(binding.llLightPayDownPaymentRow)
            binding.tvLightPayDownPaymentTitle.text = downInfo?.title.orEmpty()
            binding.tvLightPayDownPaymentValue.text = downInfo?.value.orEmpty()
        } else {
            ViewVisibility.gone(binding.llLightPayDownPaymentRow)
        }

        if (hasRemain) {
            ViewVisibility.visible(binding.llLightPayRemainRow)
            binding.tvLightPayRemainTitle.text = remainInfo?.title.orEmpty()
            binding.tvLightPayRemainValue.text = remainInfo?.value.orEmpty()
        } else {
            ViewVisibility.gone(binding.llLightPayRemainRow)
        }
    }

    fun builder(setMeal: VipBean.VipSetMealBean): VipPayDetailBDialog {
        // Headline price is the light-pay total fee when light pay is enabled, otherwise
        // new_real_price; either is passed to PriceText.format.
        val priceText = if (setMeal.isLightPayEnabled) {
            setMeal.light_pay_total_fee
        } else {
            setMeal.new_real_price
        }

        binding.tvProductName.text = setMeal.subject_label.orEmpty()
        binding.tvProductPrice.text = PriceText.format(priceText)

        // Visibility of the total is tracked apart from the sum, so a shown row whose amount fails
        // to parse adds 0.0 but still shows the discount section.
        var totalDiscount = 0.0
        var hasAnyDiscount = false

        // The upgrade row needs up_vip_info_type "1" and a non-empty discounted value. An empty or
        // null upgrade_detail_label falls back to the default reduction string.
        setMeal.up_vip_info
            ?.takeIf { setMeal.up_vip_info_type == "1" && !it.discounted.isNullOrEmpty() }
            ?.let { upVipInfo ->
                hasAnyDiscount = true
                totalDiscount += upVipInfo.discounted.orEmpty().toDoubleOrNull() ?: 0.0
                ViewVisibility.visible(binding.llUpgradeRow)
                binding.tvUpgradeName.text = setMeal.upgrade_detail_label
                    ?.takeIf { it.isNotEmpty() }
                    ?: context.getString(R.string.fm_vip_Upgrade_Reduction_with_Difference)
                binding.tvUpgradeAmount.text = context.getString(
                    R.string.fm_vip_b_pay_detail_reduce_amount,
                    upVipInfo.discounted
                )
            } ?: ViewVisibility.gone(binding.llUpgradeRow)

        setMeal.first_preferential
            ?.takeIf {
                !it.detail_title.isNullOrEmpty() && !it.amount.isNullOrEmpty()
            }
            ?.let { firstPreferential ->
                val amount = firstPreferential.amount.orEmpty()
                // Unlike the other two rows, this one also needs a parsed amount above zero. For
                // example, "0" or an unparsable amount hides the row and adds nothing.
                val discount = amount.toDoubleOrNull() ?: 0.0
                if (discount > 0.0) {
                    hasAnyDiscount = true
                    totalDiscount += discount
                    ViewVisibility.visible(binding.llFirstPreferentialRow)
                    binding.tvFirstPreferentialName.text = firstPreferential.detail_title.orEmpty()
                    binding.tvFirstPreferentialAmount.text = context.getString(
                        R.string.fm_vip_b_pay_detail_reduce_amount,
                        amount
                    )
                } else {
                    ViewVisibility.gone(binding.llFirstPreferentialRow)
                }
            } ?: ViewVisibility.gone(binding.llFirstPreferentialRow)

        val coupon = setMeal.coupon
        val remit = coupon?.remit

        // The coupon name prefers a non-empty coupon_title, then title, then an empty string.
        if (setMeal.isUserCoupon && coupon != null && !remit.isNullOrEmpty()) {
            hasAnyDiscount = true
            totalDiscount += remit.toDoubleOrNull() ?: 0.0
            ViewVisibility.visible(binding.llCouponRow)
            binding.tvCouponName.text = coupon.coupon_title
                ?.takeIf { it.isNotEmpty() }
                ?: coupon.title
                ?: ""
            binding.tvCouponAmount.text = context.getString(
                R.string.fm_vip_b_pay_detail_reduce_amount,
                remit
            )
        } else {
            ViewVisibility.gone(binding.llCouponRow)
        }

        if (hasAnyDiscount) {
            ViewVisibility.visible(binding.llDiscountSection)
            // For example, discounts 5 and 3.5 sum to 8.5 and show "8.5"; 4 and 6 sum to 10.0 and
            // show "10".
            binding.tvDiscountTotal.text = formatAmount(totalDiscount)
        } else {
            ViewVisibility.gone(binding.llDiscountSection)
        }

        bindLightPayPurchaseSection(setMeal)
        binding.ivClose.setOnClickListener { dismiss() }
        // Reapplied here after all rows are bound.
        applyFixedHeight()
        return this
    }

    // Whole amounts without decimals, otherwise two decimals with trailing zeros removed.
    private fun formatAmount(value: Double): String {
        val longValue = value.toLong()
        return if (value == longValue.toDouble()) {
            longValue.toString()
        } else {
            // The format uses the default locale, so the decimal separator may be a comma; both
            // are trimmed. For example, 3.456 becomes "3.46", and 0.999 rounds to "1.00" and ends
            // as "1".
            String.format("%.2f", value).trimEnd('0').trimEnd('.', ',')
        }
    }

    override fun setViewBinding(): DialogVipPayDetailBBinding {
        // Needs mDialog to hold a dialog at the time the binding is created.
        return DialogVipPayDetailBBinding.inflate(
            mDialog?.get()!!.layoutInflater
        )
    }

    override fun show() {
        applyFixedHeight()
        // Setting this listener replaces any show listener set earlier on the same dialog.
        mDialog?.get()?.setOnShowListener {
            applyFixedHeight()
        }
        super.show()
    }
}
