/*
 * Shows one help article and lets the user act on it. init stores the article id from the
 * arguments and asks the view model for the detail. The detail observer sets the title, fills the
 * shared image URL list and loads the body into the WebView behind a style header. It also
 * registers a JavaScript bridge and a client that, once the page finishes, gives every image a
 * click handler and shows the question bar. Three kinds of in-page link are caught and turned into
 * view model requests, whose LiveData results navigate to the payment management screens.
 */
package com.ixvador.module_vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.click.check
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.HelpDetailFragmentBinding
import com.ixvador.module_service_help.activity.CustomerServiceActivity
import com.ixvador.module_vip.viewmodel.HelpViewModel
import com.ixvador.module_webview.JavascriptInterface as ImageJsBridge
import com.ixvador.module_webview.WebPageLauncher
import androidx.navigation.fragment.findNavController
import app.ext.jump
import app.ext.setLeftDrawable
import app.ext.visible
import app.util.extractImageUrls

class HelpDetailFragment : BaseFragment<HelpDetailFragmentBinding, HelpViewModel>() {

    /**
     * Goes in front of every article body. The viewport tag turns off zoom, and the style rule
     * makes every element full width with no margin and 3px of bottom padding, so images fit the
     * screen.
     */
    private val htmlStyle =
        "<head><meta name='viewport' content='width=device-width, maximum-scale=1.0, user-scalable=0'>" +
                "<style>*{ width: 100%; margin: 0; padding: 0px 0px 3px 0px; box-sizing: border-box;} " +
                "img{ width: 100%;}</style></head>"

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HelpDetailFragmentBinding = HelpDetailFragmentBinding.inflate(inflater, container, false)

    override fun setBackListener() {
        binding.includeTitle.ivBack.setOnClickListener { onBackClicked(it) }
    }

    /**
     * When another entry is below this one on the back stack, it pops back to it. Otherwise this
     * fragment is the first screen of its graph, so the whole activity closes.
     */
    private fun onBackClicked(it: View) {
        val controller = findNavController()
        if (controller.previousBackStackEntry != null) {
            controller.navigateUp()
        } else {
            requireActivity().finish()
        }
    }

    override fun addOnclickListener() {
        binding.tvConsult.setOnClickListener(this)
        binding.tvResolved.setOnClickListener(this)
    }

    override fun createObserver() {
        mViewModel.run {
            helpDetailLiveData().observe(viewLifecycleOwner) {
                // A null emission is ignored, so the last article stays on screen.
                it?.let { data ->
                    binding.tvHelpTitle.text = data.title

                    val imagePaths = extractImageUrls(data.body)

                    // extractImageUrls may return null, and then the list from an earlier article
                    // is kept. Otherwise it is replaced, not added to, so the bridge only sees
                    // this body's images.
                    imagePaths?.let { paths ->
                        imageUrls().clear()
                        imageUrls().addAll(paths)
                    }
                    binding.webContent.settings.setDomStorageEnabled(true)
                    binding.webContent.loadDataWithBaseURL(
                        null,
                        htmlStyle + data.body,
                        "text/html",
                        "utf-8",
                        null
                    )
                    // The bridge gets the same list object that was refilled above. The name
                    // "imagelistener" must match window.imagelistener in the script from
                    // addImageClickListener.
                    binding.webContent.addJavascriptInterface(
                        ImageJsBridge(mContext, imageUrls()),
                        "imagelistener"
                    )
                    binding.webContent.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            // The script runs only after loading finishes, because the img
                            // elements are in the DOM only then.
                            addImageClickListener()
                            //添加给图片添加点击事件的js代码
                            binding.llQuestion.visible()
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            // A null URL becomes empty, matches no branch and goes to the default
                            // handling.
                            val link = url ?: ""
                            // Each check includes the full path, so a link ending in
                            // ".../askdetail/HkUnsubscribe" fails here (after "askdetail/" comes
                            // "Hk") and matches the next branch. A matched link returns true, so
                            // the WebView does not open it itself.
                            if (link.contains("https://www.helpsite.example/askdetail/Unsubscribe")) {
                                startActivityToCardPayList()
                            } else if (link.contains("https://www.helpsite.example/askdetail/HkUnsubscribe")) {
                                startActivityToAliPayHkList()
                            } else if (link.contains("https://www.helpsite.example/askdetail/Unsubscriawen")) {
                                startActivityToBalanceDetail()
                            } else {
                                return super.shouldOverrideUrlLoading(view, link)
                            }
                            return true
                        }
                    }
                }
            }

            resolvedStateLiveData().observe(viewLifecycleOwner) {
                // Only the value "1" swaps in the resolved icon. Any other value leaves the
                // drawable as it is.
                if ("1" == it) {
                    binding.tvResolved.setLeftDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.resolved_icon
                        )
                    )
                }
            }
            // 跳转银行卡支付管理
            cardPayListLiveData().observe(viewLifecycleOwner) {
                // The card pay list result is passed under "bundle_list_data", the same key the
                // AliPayHK route uses below.
                findNavController().jump(
                    R.id.action_helpDetailFragment_to_cardPayManagementFragment,
                    Bundle().apply {
                        putParcelable("bundle_list_data", it)
                    })
            }
            // 跳转AliPayHK支付管理
            aliPayHkListLiveData().observe(viewLifecycleOwner) {
                findNavController().jump(
                    R.id.action_helpDetailFragment_to_aliPayHkManagementFragment,
                    Bundle().apply {
                        putParcelable("bundle_list_data", it)
                    })
            }
            // 打开网页
            webPageLiveData().observe(viewLifecycleOwner) { json ->
                WebPageLauncher.open(mContext, json!!)
            }
        }
    }

    fun startActivityToCardPayList() {
        mViewModel.requestCardPayList()
    }

    fun startActivityToAliPayHkList() {
        mViewModel.requestAliPayHkList()
    }

    fun startActivityToBalanceDetail() {
        mViewModel.requestBalanceDetail()
    }

    override fun onNetworkStateChanged() {
        // The request is sent again only while no article has been loaded yet, so one that is
        // already shown is not fetched twice.
        if (mViewModel.helpDetailLiveData().value == null) {
            mViewModel.requestHelpDetail()
        }
    }

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "帮助中心"
        // If there are no arguments, no id is set. If the key is missing, an empty id is set. The
        // detail is requested in both cases.
        arguments?.let {
            val id = it.getString(BUNDLE_ID) ?: ""
            mViewModel.setHelpId(id)
        }
        mViewModel.requestHelpDetail()
    }

    override fun lazyLoadData() {

    }

    companion object {
        const val BUNDLE_ID = "bundle_id"
    }

    override fun onClick(v: View) {
        // The click is dropped when check() on the view id returns true.
        if (v.id.check()) return
        when (v.id) {
            R.id.tv_consult -> {
                startActivity(CustomerServiceActivity::class.java)
            }
            R.id.tv_resolved -> {
                mViewModel.markResolved()
            }
        }
    }

    /**
     * Gives every img element an onclick that sends its src to the bridge's openImage method.
     */
    private fun addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        binding.webContent.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()      {          " +
                    "window.imagelistener.openImage(this.src);      }  }})()"
        )
    }

    override fun onDestroyView() {
        // Before the view goes away, the WebView clears its client, history and cache, loads a
        // blank page and is destroyed. This runs before the superclass call.
        binding.webContent?.apply {
            webChromeClient = null
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            destroy()
        }
        super.onDestroyView()
    }
}
