/*
 * Builds a fresh Boolean LiveDataBus live data on every invocation.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object LiveDataBusFactory : Function0<LiveDataBus.MyMutableLiveData<Boolean>> {
    override fun invoke() = LiveDataBus.MyMutableLiveData<Boolean>()
}
