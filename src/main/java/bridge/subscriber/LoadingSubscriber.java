/*
 * Abstract bus subscriber claiming the showLoading and dismissLoading message names; subclasses
 * decide the handling.
 */
package bridge.subscriber;

import bus.BusSubscriber;

/**
 * 页面要求显示、关闭原生加载框。
 */
public abstract class LoadingSubscriber extends BusSubscriber {

    @Override
    public String[] getMessageNames() {
        return new String[]{"showLoading", "dismissLoading"};
    }
}
