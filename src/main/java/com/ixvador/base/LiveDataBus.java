/*
 * Maps string keys to LiveData channels through a shared instance from getInstance, creating each
 * key's channel on first use and returning the same one afterwards. A channel can keep a new
 * observer from receiving the value set before it subscribed. observe registers normally, then
 * uses reflection on LiveData's private fields to mark that observer as already up to date.
 * Whether this applies is a per-channel flag overwritten by every with call, so the last caller's
 * choice governs the next observe.
 */
package com.ixvador.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于LiveData的事件总线，可选择新订阅者是否收到订阅前的数据（黏性）
 */
public class LiveDataBus {
    /**
     * Keyed by the string alone; the class passed to with does not affect which channel is
     * returned.
     */
    private final Map<String, MyMutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus getInstance() {
        return Singleton.LIVE_DATA_BUS;
    }

    // 用于全局（发送端）
    public MutableLiveData<Object> with(String key) {
        return with(key, false);
    }

    // 第一次订阅黏性
    public MutableLiveData<Object> with(String key, boolean isWithStick) {
        return with(key, Object.class, isWithStick);
    }

    // 用于全局（发送端）
    public <T> MutableLiveData<T> with(String key, Class<T> clazz) {
        return with(key, clazz, false);
    }

    // 用于全局（发送端） 第一次订阅黏性
    public <T> MutableLiveData<T> with(String key, Class<T> clazz, boolean isWithStick) {
        if (!bus.containsKey(key)) {
            // Every call overwrites isWithStick on the shared channel, e.g. with(k, true) followed
            // by with(k) leaves it false for the next observe.
            bus.put(key, new MyMutableLiveData<>());
        }
        //noinspection unchecked
        MyMutableLiveData<T> mutableLiveData = (MyMutableLiveData<T>) bus.get(key);
        mutableLiveData.isWithStick = isWithStick;
        return mutableLiveData;
    }

    /**
     * Holder class initialised on first access to LIVE_DATA_BUS, which gives a lazily built single
     * instance.
     */
    public static class Singleton {
        private static final LiveDataBus LIVE_DATA_BUS = new LiveDataBus();

        private Singleton() {
        }
    }

    public static class MyMutableLiveData<T> extends MutableLiveData<T> {
        // 是否第一次订阅黏性
        public boolean isWithStick = false;

        /**
         * Finds the wrapper LiveData stored for this observer and copies the current mVersion into
         * its mLastVersion, so the pending value counts as delivered. Any reflection failure is
         * printed and swallowed, and the observer then receives the earlier value.
         */
        private void hookStick(@NonNull Observer<? super T> observer) {
            try {
                //反向查找Observer
                Field mObserversField = LiveData.class.getDeclaredField("mObservers");
                mObserversField.setAccessible(true);
                Object mObserversObject = mObserversField.get(this);
                if (mObserversObject != null) {
                    Class<?> mObserversClass = mObserversObject.getClass();
                    Method get = mObserversClass.getDeclaredMethod("get", Object.class);
                    get.setAccessible(true);
                    Object invokeEntry = get.invoke(mObserversObject, observer);//直接把之前装饰过的observer丢进去
                    Object observerWrapper = null;
                    if (invokeEntry instanceof Map.Entry) {
                        observerWrapper = ((Map.Entry) invokeEntry).getValue();
                    }
                    if (observerWrapper == null) {
                        throw new NullPointerException("Wrapper can not be bull!");
                    }
                    //这个observerWrapper才是包装类对象。
                    Class<?> observerWrapperClass = observerWrapper.getClass().getSuperclass();
                    Field mLastVersion = observerWrapperClass.getDeclaredField("mLastVersion");
                    mLastVersion.setAccessible(true);
                    //获取父类的 mVersion对象。
                    Field mVersion = LiveData.class.getDeclaredField("mVersion");
                    mVersion.setAccessible(true);
                    //把LiveData中mVersion的值赋给mLastVersion，这样新的观察者不会收到订阅前的数据。
                    Object mVersionValue = mVersion.get(this);
                    mLastVersion.set(observerWrapper, mVersionValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes LiveData's mDispatchingValue and returns its previous value, or null when
         * reflection fails.
         */
        private Boolean setDispatching(Boolean value) {
            try {
                Field dispatching = LiveData.class.getDeclaredField("mDispatchingValue");
                dispatching.setAccessible(true);
                Boolean old = (Boolean) dispatching.get(this);
                dispatching.set(this, value);
                return old;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Only lifecycle-bound registration gets this handling; observeForever keeps LiveData's
         * default delivery.
         */
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // The wrapper exists only after super.observe registers it, so the hook must run
            // afterwards. Dispatch is held back during registration until the hook has run.
            Boolean wasDispatching = isWithStick ? null : setDispatching(true);
            try {
                super.observe(owner, observer);
                if (!isWithStick)
                    hookStick(observer);
            } finally {
                // A null previous value means the flag was never changed, so nothing is restored.
                if (wasDispatching != null)
                    setDispatching(wasDispatching);
            }
        }
    }
}
