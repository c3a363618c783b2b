package com.ixvador.library_base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixvador.R
import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.library_common.widget.LoadingNoBackDialog
import java.lang.reflect.ParameterizedType

/**
 * MVVM框架，Fragment基类：setViewBinding() 给出布局，第二个类型参数的 ViewModel 自动创建；
 * 视图建好后依次调用 init()、createObserver()、addOnclickListener()。
 */
abstract class BaseFg<V : ViewBinding, VM : BaseVM> : Fragment(), View.OnClickListener {
    val TAG: String = javaClass.simpleName

    lateinit var mContext: Context
    lateinit var mViewModel: VM
    val mHandler = Handler(Looper.getMainLooper())

    private var _binding: V? = null

    /** The view binding; valid from onCreateView until the fragment is detached (pages read it in onDestroy). */
    val binding: V get() = _binding!!

    private var loadingDialog: LoadingDialog? = null
    private var noBackLoadingDialog: LoadingNoBackDialog? = null

    /** Whether the view binding exists now (from onCreateView until onDetach). */
    val isBindingInitialized: Boolean
        @JvmName("bindingInitialized") get() = _binding != null

    fun isBindingInitialized(): Boolean = _binding != null

    /** Whether mContext is set yet (the fragment has been attached). */
    val ismContextInitialized: Boolean
        @JvmName("mContextInitialized") get() = this::mContext.isInitialized

    fun ismContextInitialized(): Boolean = this::mContext.isInitialized

    /** Whether the ViewModel is made yet (it is made in onViewCreated). */
    fun isViewModelInitialized(): Boolean = this::mViewModel.isInitialized

    /** The context while the fragment is attached, else null. */
    val safeContext: Context?
        @JvmName("safeContextOrNull") get() = context

    fun getSafeContext(): Context? = context

    /** A back arrow (R.id.iv_back) in the page goes back; runs before init(), so a page's own handler replaces it. */
    open fun setBackListener() {
        view?.findViewById<View>(R.id.iv_back)?.setOnClickListener { activity?.onBackPressed() }
    }

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): V
    abstract fun init()
    abstract fun createObserver()
    abstract fun addOnclickListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = setViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        setBackListener()
        init()
        createObserver()
        addOnclickListener()
    }

    /** The ViewModel of the class named by the second type argument, kept by this fragment. */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass
        while (type !is ParameterizedType || type.actualTypeArguments.size < 2) {
            clazz = clazz?.superclass
            type = clazz?.genericSuperclass
        }
        val vmType = type.actualTypeArguments[1]
        val vmClass = (if (vmType is ParameterizedType) vmType.rawType else vmType) as Class<VM>
        return ViewModelProvider(this).get(vmClass)
    }


    /**
     * Colours the status bar and the navigation bar (colour resources; 0 leaves a bar as it is),
     * with dark status text.
     */
    open fun setStatusAndNavigateBarColor(staColor: Int, navColor: Int) {
        val bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        if (staColor != 0) bar.statusBarColor(staColor)
        if (navColor != 0) bar.navigationBarColor(navColor)
        bar.init()
    }

    /** Colours the navigation bar (a colour resource). */
    fun setEndColor(navColor: Int) {
        ImmersionBar.with(this).navigationBarColor(navColor).init()
    }

    /** Dark or light icons on the navigation bar. */
    fun setNavigationBarDarkIcon(dark: Boolean) {
        ImmersionBar.with(this).navigationBarDarkIcon(dark).init()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(requireContext(), clazz))
    }

    fun startActivity(bundle: Bundle, clazz: Class<*>) {
        startActivity(Intent(requireContext(), clazz).putExtras(bundle))
    }

    fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(mContext).also { loadingDialog = it }
        if (isAdded && !dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showNoBackLoading() {
        val dialog = noBackLoadingDialog ?: LoadingNoBackDialog(mContext).also { noBackLoadingDialog = it }
        if (isAdded && !dialog.isShowing) dialog.show()
    }

    fun hideNoBackLoading() {
        noBackLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        hideLoading()
        hideNoBackLoading()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        _binding = null
    }
}
