/*
 * Builds a new LiveDataBus.MyMutableLiveData for String values each time it is called.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object StringLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<String> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<String> {
        return LiveDataBus.MyMutableLiveData()
    }
}
