/*
 * Called as a function, this returns a new LiveDataBus.MyMutableLiveData holding String values.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object MessageLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<String> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<String> {
        return LiveDataBus.MyMutableLiveData()
    }
}
