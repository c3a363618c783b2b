/*
 * Each call returns a new LiveDataBus.MyMutableLiveData for Boolean values, so no two callers
 * share one.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object BooleanLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<Boolean> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<Boolean> {
        return LiveDataBus.MyMutableLiveData()
    }
}
