/*
 * Invoking this function object yields a new Boolean LiveDataBus.MyMutableLiveData instance each
 * time.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus

object FlagLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<Boolean> {
    override fun invoke(): LiveDataBus.MyMutableLiveData<Boolean> {
        return LiveDataBus.MyMutableLiveData()
    }
}
