/*
 * Invoking the shared instance, as a no-argument function, returns a new empty MyMutableLiveData
 * for IssueDetailsResponseDataBean, so no two calls hand out the same holder.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean

class IssueDetailsLiveDataFactory : () -> LiveDataBus.MyMutableLiveData<IssueDetailsResponseDataBean> {

    companion object {
        val instance = IssueDetailsLiveDataFactory()
    }

    override fun invoke(): LiveDataBus.MyMutableLiveData<IssueDetailsResponseDataBean> {
        return LiveDataBus.MyMutableLiveData()
    }
}
