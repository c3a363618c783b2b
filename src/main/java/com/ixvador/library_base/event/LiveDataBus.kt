/*
 * Keeps one process-wide map from string keys to LiveData objects so that separate components can
 * post and observe events by key. Callers take the shared instance and call with() to get the
 * LiveData for a key, which is created on first use; each call also sets that key's sticky flag,
 * so the last call wins. When the flag is off, observe uses reflection on private LiveData fields
 * to mark a new observer as having already seen the current value, so it receives only values set
 * after it registers. Reflection failures are printed, and the observer stays registered.
 */
package com.ixvador.library_base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap

/**
 * 消息总线
 */
class LiveDataBus {

    object Singleton {
        val LIVE_DATA_BUS = LiveDataBus()
    }

    /**
     * Holds one LiveData per key, stored as Any? and cast to whatever type each caller asks for.
     */
    private val bus: MutableMap<String, MyMutableLiveData<Any?>>

    init {
        bus = HashMap()
    }


    @Suppress("UNCHECKED_CAST")
    fun with(key: String): MyMutableLiveData<Any?> {
        return with(key, Any::class.java as Class<Any?>, false)
    }

    @Suppress("UNCHECKED_CAST")
    fun with(key: String, withStick: Boolean): MyMutableLiveData<Any?> {
        return with(key, Any::class.java as Class<Any?>, withStick)
    }


    fun <T> with(key: String, clazz: Class<T>): MyMutableLiveData<T> {
        return with(key, clazz, false)
    }

    /**
     * The cast is unchecked, so all callers of a key share one instance whatever T they pass. Each
     * call overwrites the key's sticky flag: with("a", true) followed by with("a") leaves later
     * observe calls non-sticky.
     */
    fun <T> with(key: String, clazz: Class<T>, withStick: Boolean): MyMutableLiveData<T> {
        if (!bus.containsKey(key)) {
            bus[key] = MyMutableLiveData<Any?>()
        }
        val liveData: MyMutableLiveData<T> = bus[key] as MyMutableLiveData<T>
        liveData.setWithStick(withStick)
        return liveData
    }


    /**
     * 自定义 LiveData
     */
    open class MyMutableLiveData<T> : MutableLiveData<T>() {
        /**
         * The default false means observers skip any value that was set before they registered.
         */
        private var isWithStick = false //是否黏性事件

        fun isWithStick(): Boolean {
            return isWithStick
        }

        fun setWithStick(withStick: Boolean) {
            isWithStick = withStick
        }

        /**
         * 使用反射hook掉粘性事件
         * */
        private fun hookStick(observer: Observer<in T>) {
            // LiveData delivers to an observer whose wrapper's mLastVersion is below mVersion.
            // Copying mVersion into that wrapper makes the current value look already delivered.
            try {
                //1.反射获取mObservers
                val liveData = LiveData::class.java
                val mObservers: Field = liveData.getDeclaredField("mObservers")
                mObservers.setAccessible(true)
                //2.获取到mObservers对象
                val mObserversObject: Any? = mObservers.get(this)
                if (mObserversObject != null) {
                    //3.获取mObservers的get的方法class
                    val mObserversClass: Class<*> = mObserversObject.javaClass
                    //4.执行get方法
                    val get: Method = mObserversClass.getDeclaredMethod("get", Any::class.java)
                    get.setAccessible(true)
                    //obj:方法的调用者
                    val invokeEntry: Any? = get.invoke(mObserversObject, observer)
                    //5.获取map中的保存的Entry(由LiveData可知此map的value是封装的ObserverWrapper)的value
                    var observerWrapper: Any? = null
                    if (invokeEntry is Map.Entry<*, *>) {
                        observerWrapper = invokeEntry.value
                    }
                    if (observerWrapper == null) {
                        throw NullPointerException("observerWrapper is null")
                    }
                    //获取LiveData类的mVersion字段值
                    val mVersion: Field = liveData.getDeclaredField("mVersion")
                    mVersion.isAccessible = true
                    //反射获取mVersion的值
                    val mVersionValue: Any = mVersion.get(this)
                    //反射获取类ObserverWrapper的mLastVersion
                    val observerWrapperClass: Class<*> = observerWrapper.javaClass.getSuperclass()
                    // The wrapper object is a subclass, and mLastVersion is declared on its
                    // superclass.
                    val mLastVersionField: Field =
                        observerWrapperClass.getDeclaredField("mLastVersion")
                    mLastVersionField.isAccessible = true
                    //6.mObserver 更改mLastVersion的值，避免-1造成可以调用到 ObserverWrapper 的 onChange()
                    //set注入的值
                    mLastVersionField.set(observerWrapper, mVersionValue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Sets LiveData's mDispatchingValue and returns the old value, or null if the reflection
         * fails. While it is true, LiveData's dispatch returns early and does not deliver.
         */
        private fun setDispatching(value: Boolean): Boolean? {
            try {
                val dispatching: Field = LiveData::class.java.getDeclaredField("mDispatchingValue")
                dispatching.isAccessible = true
                val old = dispatching.get(this) as Boolean
                dispatching.set(this, value)
                return old
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // The wrapper is only added to mObservers by this call, so the hook must run after it.
            // Otherwise the lookup finds no entry. Dispatch is held back during registration until
            // the hook has run.
            val wasDispatching = if (isWithStick) null else setDispatching(true)
            try {
                super.observe(owner, observer)
                if (!isWithStick) {
                    hookStick(observer)
                }
            } finally {
                // Restores the flag only if it was changed. Null means the observer is sticky or
                // the reflection failed.
                if (wasDispatching != null) {
                    setDispatching(wasDispatching)
                }
            }
        }
    }

    companion object {
        /**
         * Exposes the same singleton as a Java static field and through getInstance().
         */
        @JvmField
        val instance: LiveDataBus = Singleton.LIVE_DATA_BUS

        @JvmStatic
        fun getInstance(): LiveDataBus {
            return Singleton.LIVE_DATA_BUS
        }
    }

}
