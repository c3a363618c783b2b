/*
 * Function object that produces a new LiveDataBus.MyMutableLiveData for a mutable list of
 * MainAIHotContentBean; each call returns a separate instance.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.MainAIHotContentBean

object HotContentListLiveDataFactory :
    () -> LiveDataBus.MyMutableLiveData<MutableList<MainAIHotContentBean>> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<MutableList<MainAIHotContentBean>> {
        return LiveDataBus.MyMutableLiveData()
    }
}
