/*
 * Applies a loaded file detail to the view model, either replacing the shown detail on a refresh
 * or splicing one refreshed meal into the previous pay list before reposting it.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_vip.bean.VipBean

class FileDetailLoadedHandler(
                              private val refresh: Boolean,
                              private val model: WatchVideoDownloadViewModel,
                              private val bean: VipBean.RefreshVipInfoBean?) : Function1<FileDetailBean, Unit> {

    override fun invoke(fileDetail: FileDetailBean) {
        // On refresh the whole detail is replaced, and the stored report URL is kept when the new
        // one is null.
        if (refresh) {
            fileDetail.report_url?.let { model.reportUrl = it }
            model.fileDetailLiveData.value = fileDetail
            model.updateActivityVip(fileDetail.activity_vip_id)
            return
        }

        val oldDetail = model.fileDetailLiveData.value

        // Only the meal at the refreshed position is taken from the new detail
        val payList = fileDetail.member_info?.pay_list
        val vipSetMealBean = if (payList != null) {
            // The bean and its refreshPosition must be non-null here or the !! throws; an
            // out-of-range position gives null and skips the update.
            payList.getOrNull(bean?.refreshPosition!!)
        } else {
            null
        }

        if (vipSetMealBean != null) {
            val mealList = bean?.oldVipData?.toMutableList()!!
            bean.refreshPosition?.takeIf { it in mealList.indices }?.let { mealList[it] = vipSetMealBean }
            oldDetail?.member_info?.pay_list = mealList
            model.fileDetailLiveData.value = oldDetail
            model.updateActivityVip(fileDetail.activity_vip_id)
        }
    }
}
