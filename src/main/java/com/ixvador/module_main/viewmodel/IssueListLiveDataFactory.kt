/*
 * Supplies a new LiveDataBus.MyMutableLiveData for a mutable list of IssueDataBean whenever it is
 * invoked, with no value set here.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.IssueDataBean

object IssueListLiveDataFactory :
    () -> LiveDataBus.MyMutableLiveData<MutableList<IssueDataBean>> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<MutableList<IssueDataBean>> {
        return LiveDataBus.MyMutableLiveData()
    }
}
