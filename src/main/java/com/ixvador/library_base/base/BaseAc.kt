/*
 * Base activity that wires up a ViewBinding layout and a ViewModel found by reflection. While the
 * page lives, it is registered with two activity-stack managers. It also offers status-bar
 * colouring and two lazily made loading dialogs. onCreate sets the content view before it creates
 * the ViewModel, so subclass hooks can use both binding and mViewModel. onDestroy undoes the
 * registration, drops pending handler messages and closes any dialog that is showing.
 */
package com.ixvador.library_base.base

import activity.AppManager
import app.util.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.library_common.widget.LoadingNoBackDialog
import java.lang.reflect.ParameterizedType

/**
 * MVVM框架，Activity基类：setViewBinding() 给出布局，第二个类型参数的 ViewModel 自动创建；
 * 依次调用 init()、createObserver()、addOnclickListener()。
 */
abstract class BaseAc<V : ViewBinding, VM : BaseVM> : AppCompatActivity(), View.OnClickListener {
    val TAG: String = javaClass.simpleName

    lateinit var mContext: Context
    lateinit var binding: V
    lateinit var mViewModel: VM
    /**
     * Runs on the main thread and hands every message to handleMessage, returning true so the
     * message counts as handled; onDestroy clears its queue so delayed messages never reach a
     * destroyed page.
     */
    val mHandler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg); true }

    /** Messages sent to mHandler. */
    open fun handleMessage(msg: Message) {}

    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE), so it must only be
     * touched from the main thread.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }
    private val noBackLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingNoBackDialog(this) }

    abstract fun setViewBinding(): V
    abstract fun init()
    abstract fun createObserver()
    abstract fun addOnclickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        AppManager.getInstance().addActivity(this)
        ActivityStackManager.getInstance().addActivity(this)
        // binding has to be assigned before setContentView and before init(), because subclasses
        // reach their views through it.
        binding = setViewBinding()
        setContentView(binding.root)
        mViewModel = createViewModel()
        init()
        createObserver()
        addOnclickListener()
    }

    /** The ViewModel of the class named by the second type argument. */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass
        // Walks up from the concrete class until it finds a superclass declared with at least two
        // type arguments; for example, for HomeAc : BaseAc<AcHomeBinding, HomeVM> the first step
        // already yields [AcHomeBinding, HomeVM].
        while (type !is ParameterizedType || type.actualTypeArguments.size < 2) {
            clazz = clazz?.superclass
            type = clazz?.genericSuperclass
        }
        val vmType = type.actualTypeArguments[1]
        // A generic ViewModel type such as PageVM<Item> is reduced to its raw class PageVM,
        // because ViewModelProvider needs a Class.
        val vmClass = (if (vmType is ParameterizedType) vmType.rawType else vmType) as Class<VM>
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so an activity
        // recreated after a configuration change, such as rotation, gets the same ViewModel back.
        return ViewModelProvider(this).get(vmClass)
    }


    /**
     * Colours the status bar and the navigation bar (colour resources; 0 leaves a bar as it is),
     * with dark status text, then lays the page out below the status bar.
     */
    open fun setStatusAndNavigateBarColor(staColor: Int, navColor: Int) {
        val bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        if (staColor != 0) bar.statusBarColor(staColor)
        if (navColor != 0) bar.navigationBarColor(navColor)
        bar.init()
        // setImmersion is open, so a page can override it to keep drawing under the status bar
        // while still getting the bar colours.
        setImmersion()
    }

    /** Keeps the page's content clear of the status bar. */
    open fun setImmersion() {
        binding.root.fitsSystemWindows = true
        binding.root.requestApplyInsets()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    fun showLoading() {
        // Showing a dialog on a finishing activity can fail with a window-token error; the
        // isShowing check stops repeated calls from opening it twice.
        if (!isFinishing && !loadingDialog.isShowing) loadingDialog.show()
    }

    fun hideLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun showNoBackLoading() {
        if (!isFinishing && !noBackLoadingDialog.isShowing) noBackLoadingDialog.show()
    }

    fun hideNoBackLoading() {
        if (noBackLoadingDialog.isShowing) noBackLoadingDialog.dismiss()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        AppManager.getActivityStack().remove(this)
        ActivityStackManager.getInstance().removeActivity(this)
        // The dialogs are closed before super.onDestroy so their windows are not left attached to
        // the destroyed activity.
        hideLoading()
        hideNoBackLoading()
        super.onDestroy()
    }
}
