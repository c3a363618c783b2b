/*
 * Each call of the shared instance yields a new Boolean MyMutableLiveData, so it can serve as a
 * no-argument factory function.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData

class BooleanLiveDataFactory2 : () -> MyMutableLiveData<Boolean> {

    companion object {
        val instance = BooleanLiveDataFactory2()
    }

    override fun invoke(): MyMutableLiveData<Boolean> {
        return MyMutableLiveData()
    }
}
