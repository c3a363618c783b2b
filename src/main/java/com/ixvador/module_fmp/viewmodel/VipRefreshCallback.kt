/*
 * Applies newly loaded file detail to the view model. On refresh the whole detail replaces the
 * LiveData value. Otherwise only the plan at refreshPosition in the new data is copied into the
 * old plan list, and that list becomes the current detail's pay list. Nothing changes if that plan
 * is missing.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_vip.bean.VipBean

/**
 * 文件详情加载成功后刷新会员套餐信息的回调。
 */
class VipRefreshCallback(
    private val isRefresh: Boolean,
    private val model: FileDownloadViewModel,
    private val refreshBean: VipBean.RefreshVipInfoBean?
) : (FileDetailBean) -> Unit {

    override fun invoke(it: FileDetailBean) {
        if (isRefresh) {
            model.fileDetailLiveData.value = it
            model.updateActivityVip(it.activity_vip_id)
        } else {
            val beanValues = model.fileDetailLiveData.value
            val vipSetMealBean =
                it.member_info?.pay_list?.getOrNull(refreshBean?.refreshPosition!!)
            if (vipSetMealBean != null) {
                val vipSetMealList = refreshBean?.oldVipData?.toMutableList()!!
                val position = refreshBean?.refreshPosition
                if (position != null) {
                    // For example, position 1 in a three-plan list replaces the second plan, and
                    // an out-of-range position keeps the old list.
                    if (vipSetMealList.indices.contains(position)) vipSetMealList[position] =
                        vipSetMealBean
                }
                beanValues?.member_info?.pay_list = vipSetMealList
                model.fileDetailLiveData.value = beanValues
                model.updateActivityVip(it.activity_vip_id)
            }
        }
    }
}
