/*
 * Binds country or region entries to rows that show the name. The name is orange when the entry's
 * value equals the selected code and black otherwise.
 */
package com.ixvador.module_login.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_main.bean.CountryListBean

/**
 * 银行卡支付的国家/地区列表，选中项高亮
 */
class CountryAdapter(countries: MutableList<CountryListBean.CodeBean>) :
    BaseQuickAdapter<CountryListBean.CodeBean, BaseViewHolder>(R.layout.item_country_list, countries) {

    private var selectedCode: String? = null

    fun setSelectedCode(code: String?) {
        selectedCode = code
        // Redraws every row so the previously highlighted one loses its colour.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: CountryListBean.CodeBean?) {
        if (helper == null || item == null) return
        // A null or empty selected code highlights nothing, even an entry whose value is empty.
        val selected = !selectedCode.isNullOrEmpty() && item.value == selectedCode
        helper.setText(R.id.tv_country_name, item.name)
            .setTextColor(R.id.tv_country_name, ContextCompat.getColor(mContext, if (selected) R.color.theme_orange else R.color.theme_black))
    }
}
