/*
 * Creates a new LiveDataBus.MyMutableLiveData that carries a pair of strings each time it is
 * invoked.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object ChatPairLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<Pair<String, String>> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<Pair<String, String>> {
        return LiveDataBus.MyMutableLiveData()
    }
}
