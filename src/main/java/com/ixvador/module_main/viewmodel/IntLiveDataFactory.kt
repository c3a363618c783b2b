/*
 * Each invocation constructs and returns a new LiveDataBus.MyMutableLiveData that holds Int
 * values.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object IntLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<Int> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<Int> {
        return LiveDataBus.MyMutableLiveData()
    }
}
