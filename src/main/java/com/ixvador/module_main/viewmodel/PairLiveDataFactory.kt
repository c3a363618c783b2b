/*
 * Returns a separate LiveDataBus.MyMutableLiveData for a pair of strings on each invocation of
 * this object.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object PairLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<Pair<String, String>> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<Pair<String, String>> {
        return LiveDataBus.MyMutableLiveData()
    }
}
