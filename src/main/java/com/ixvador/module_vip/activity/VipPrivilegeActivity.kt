/*
 * Shows a VIP privilege comparison table. lazyLoadData asks the view model for comparison data,
 * and the LiveData observer turns each response into row headers (from its header list), column
 * headers (from its body list) and a cell grid, then hands all three to the table adapter. The
 * three lists are fields reused across emissions, so the observer clears them first. Each emission
 * then replaces the table instead of appending to it.
 */
package com.ixvador.module_vip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.VipPrivilegeActivityBinding
import com.ixvador.module_main.bean.PrivilegeCompareBodyBean
import com.ixvador.module_main.bean.PrivilegeCompareHeaderBean
import com.ixvador.module_vip.adapter.VipPrivilegeTableAdapter
import com.ixvador.module_vip.bean.CellBean
import com.ixvador.module_vip.bean.ColumnHeaderBean
import com.ixvador.module_vip.bean.RowHeaderBean
import com.ixvador.module_vip.viewmodel.VipViewModel
import com.ixvador.utils.JumpUtil

class VipPrivilegeActivity : BaseActivity<VipPrivilegeActivityBinding, VipViewModel>() {

    companion object {
        const val BUNDLE_URL = "bundle_url"
        const val PRIVILEGE_COMPARE_TEXT = "privilege_compare_text"
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, VipPrivilegeActivity::class.java)
            context.startActivity(starter)
            // The cast requires the caller to pass an Activity. Any other Context, such as an
            // application context, throws ClassCastException after the activity has already been
            // started.
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    private var privilegeCompareText = ""

    /**
     * Built on first use inside the observer. LazyThreadSafetyMode.NONE skips locking, so it must
     * only be touched from the main thread, where LiveData delivers.
     */
    private val vipPrivilegeTableAdapter: VipPrivilegeTableAdapter by lazy(LazyThreadSafetyMode.NONE) { VipPrivilegeTableAdapter() }

    private val rowHeaderBeanList = mutableListOf<RowHeaderBean>()

    private val columnHeaderBeanList = mutableListOf<ColumnHeaderBean>()

    private val tableData = mutableListOf<MutableList<CellBean>>()

    override fun setViewBinding(): VipPrivilegeActivityBinding {
        return VipPrivilegeActivityBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
    }

    override fun createObserver() {
        mViewModel.privilegeCompareData.observe(this) { vipCompareBean ->
            binding.tvPrivilegeCompare.text = vipCompareBean.privilege_compare_text

            // Without these clears, a second emission would append a second copy of every header
            // and row to the previous table.
            rowHeaderBeanList.clear()
            columnHeaderBeanList.clear()
            tableData.clear()

            binding.tvPrivilegeTable.setAdapter(vipPrivilegeTableAdapter)

            // Row headers follow header order, the same order convertToTableWithHeaderAndBgType
            // uses to emit rows.
            vipCompareBean.header.forEach { headerBean ->
                rowHeaderBeanList.add(RowHeaderBean(headerBean.title, headerBean.tag))
            }

            // Column headers follow body order, matching the cell order inside each row.
            vipCompareBean.body.forEach { bodyBean ->
                columnHeaderBeanList.add(ColumnHeaderBean(bodyBean.title, bodyBean.bg_type))
            }

            tableData.addAll(convertToTableWithHeaderAndBgType(vipCompareBean.header, vipCompareBean.body))

            vipPrivilegeTableAdapter.setAllItems(columnHeaderBeanList, rowHeaderBeanList, tableData)

            binding.clVipPrivilegeContent.setBackgroundResource(R.drawable.bg_vip_pic_radius_16)
        }
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.tvTitle.text = "特权对比"
        binding.tvPrivilegeCompare.text = privilegeCompareText
    }

    override fun lazyLoadData() {
        mViewModel.getPrivilegeCompare()
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View?) {
    }

    /**
     * Builds one table row per header entry. A header tagged "10000" always yields a row of
     * placeholder cells; other headers take the matching body cell, or a placeholder if none matches.
     */
    fun convertToTableWithHeaderAndBgType(
        header: List<PrivilegeCompareHeaderBean>,
        body: List<PrivilegeCompareBodyBean>
    ): MutableList<MutableList<CellBean>> {
        val result = mutableListOf<MutableList<CellBean>>()
        for (h in header) {
            val tag = h.tag
            if (tag == "10000") {
                // Example: with three body columns, a "10000" header yields three type "1" cells,
                // each carrying its column's bg_type and header_tag "10000". Body cell lists are
                // not consulted for this header.
                val row = MutableList(body.size) { idx ->
                    CellBean(
                        type = "1",
                        bg_type = body[idx].bg_type,
                        header_tag = tag
                    )
                }
                result.add(row)
                continue
            } else {
                // The lambda never returns null, so each row has exactly body.size cells. find
                // takes the first body cell whose tag equals the header tag. Example: headers A
                // and B, with column X holding [A] and column Y holding [B], give row A = [X's A
                // cell, placeholder] and row B = [placeholder, Y's B cell].
                val row = body.mapIndexedNotNull { _, bodyItem ->
                    val found = bodyItem.list.find { it.tag == tag }
                    if (found != null) {
                        CellBean(
                            title = found.title,
                            tag = found.tag,
                            type = found.type,
                            bg_type = bodyItem.bg_type
                        )
                    } else {
                        CellBean(
                            type = "1",
                            bg_type = bodyItem.bg_type,
                            header_tag = tag
                        )
                    }
                }.toMutableList()
                // A row can only be empty when body is empty. In that case these headers add no
                // row, while "10000" headers still add an empty one.
                if (row.isNotEmpty()) {
                    result.add(row)
                }
            }
        }
        return result
    }
}
