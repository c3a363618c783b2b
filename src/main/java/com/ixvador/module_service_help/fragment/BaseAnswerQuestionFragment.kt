/*
 * Shows the answer to one help question and lets the user move to its neighbouring questions. init
 * reads the question id from the arguments and asks the view model to select and load it. The
 * questionsDetail observer then fills in the title, loads the answer HTML into the WebView behind
 * a fixed style header, stores the answer's image URLs and wires up a JS bridge and a
 * WebViewClient. Certain help links only start view-model loads, and navigation happens later in
 * the observers of those results. onDestroy takes the WebView down.
 */
package com.ixvador.module_service_help.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentAnswerQuestionBinding
import com.ixvador.library_base.base.BaseVM
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import com.ixvador.module_webview.WebPageLauncher
import androidx.navigation.fragment.findNavController
import app.ext.gone
import app.ext.jump
import app.ext.jumpHasOptions
import app.ext.visible
import app.util.extractImageUrls
import com.ixvador.module_webview.JavascriptInterface

abstract class BaseAnswerQuestionFragment<V : ViewBinding, VM : BaseVM> :
    BaseFragment<FragmentAnswerQuestionBinding, HelpServiceViewModel>() {

    companion object {
        const val PID = "problem_pid"
        const val PTITLE = "problem_title"
    }

    /**
     * This header is prepended to every answer, so all elements and images fill the view width and
     * zoom is turned off.
     */
    private val htmlStyle =
        "<head><meta name='viewport' content='width=device-width, maximum-scale=1.0, user-scalable=0'><style>*{ width: 100%; margin: 0; padding: 0px 0px 3px 0px; box-sizing: border-box;} img{ width: 100%;}</style></head>"

    override fun lazyLoadData() {
    }

    override fun setBackListener() {
        binding.root.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            (findNavController()).popBackStack(R.id.customerServiceFragment, false)
        }
    }

    override fun createObserver() {
        // Each emitted detail redraws the whole page, and the JS interface and WebViewClient are
        // attached again on each emission.
        mViewModel.questionsDetail().observe(this) { data ->
            binding.title.text = data.title
            // When no image URLs are found, the list from the previous answer stays in answerImageUrls().
            extractImageUrls(data.answer)?.let {
                mViewModel.answerImageUrls().clear()
                mViewModel.answerImageUrls().addAll(it)
            }
            binding.webView.settings.domStorageEnabled = true
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            binding.webView.loadDataWithBaseURL(
                null,
                htmlStyle + data.answer,
                "text/html",
                "utf-8",
                null
            )
            // Exposes JavascriptInterface as window.imagelistener, which the script from
            // addImageClickListener calls with the clicked image's src.
            binding.webView.addJavascriptInterface(
                JavascriptInterface(
                    mContext,
                    mViewModel.answerImageUrls()
                ), "imagelistener"
            )
            // The image click script runs from onPageFinished because the img elements exist only
            // once the page has loaded.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    addImageClickListener()
                    // evaluateJavascript passes back the result as JSON text, so a boolean true
                    // arrives as the string "true". Only then is the more-problems section shown.
                    binding.webView.evaluateJavascript("document.readyState === 'complete'") { result ->
                        if (result == "true") {
                            binding.llMoreProblem.visible()
                        }
                    }
                }

                // Help-page links that start the in-app unsubscribe and balance flows
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL becomes an empty string, matches no branch and goes to the
                    // default handling.
                    val realUrl = url ?: ""
                    // The matches use contains, not equality, so a longer URL that includes one of
                    // these paths also counts. Returning true stops the WebView from opening the
                    // link and hands it to the in-app action.
                    when {
                        realUrl.contains("https://www.helpsite.example/askdetail/Unsubscribe") -> {
                            startActivityToCardPayList()
                            return true
                        }

                        realUrl.contains("https://www.helpsite.example/askdetail/HkUnsubscribe") -> {
                            startActivityToAliPayHkList()
                            return true
                        }

                        realUrl.contains("https://www.helpsite.example/askdetail/Unsubscriawen") -> {
                            startActivityToBalanceDetail()
                            return true
                        }

                        else -> {
                            return super.shouldOverrideUrlLoading(view, realUrl)
                        }
                    }
                }
            }
            // A present neighbour sets the label's text and marks it selected, and onClick treats
            // isSelected as "a neighbour exists". A missing neighbour hides both the label and its
            // line.
            data.after?.run {
                binding.tvAfter.text = title
                binding.tvAfter.isSelected = true
            } ?: run {
                binding.lin2.gone()
                binding.tvAfter.gone()
            }

            data.before?.run {
                binding.tvBefore.text = title
                binding.tvBefore.isSelected = true
            } ?: run {
                binding.lin1.gone()
                binding.tvBefore.gone()
            }
        }

        // These observers receive the results of loads started from shouldOverrideUrlLoading. The
        // list result is passed on as a parcelable under "bundle_list_data".
        mViewModel.getCardSubscriptionListData().observe(this) {
            (findNavController()).jump(
                R.id.action_answerQuestionFragment_to_cardPayManagementFragment,
                Bundle().apply { putParcelable("bundle_list_data", it) })
        }
        mViewModel.getSubscriptionListData().observe(this) {
            (findNavController()).jump(
                R.id.action_answerQuestionFragment_to_aliPayHkManagementFragment,
                Bundle().apply { putParcelable("bundle_list_data", it) })
        }
        mViewModel.getBalanceDetailPage().observe(this) {
            WebPageLauncher.launch(mContext, it!!)
        }
    }

    /**
     * These open hooks let subclasses change the link actions. By default each one only starts a
     * view-model load, and its observer above does the navigation.
     */
    open fun startActivityToCardPayList() {
        mViewModel.loadCardSubscriptionList()
    }

    open fun startActivityToAliPayHkList() {
        mViewModel.loadSubscriptionList()
    }

    open fun startActivityToBalanceDetail() {
        mViewModel.openBalanceDetail()
    }

    /**
     * Does nothing if no detail has loaded yet. The !! relies on onClick calling this only for a
     * selected label, and a label is selected only when its neighbour was non-null. The self
     * action opens a new instance of this screen, whose init loads the chosen neighbour by PID.
     */
    open fun startActivityToThis(isBefore: Boolean) {
        mViewModel.questionsDetail().value?.run {
            val bundle = Bundle()
            bundle.putString(PID, if (isBefore) before!!.id else after!!.id)
            bundle.putString(PTITLE, if (isBefore) before!!.title else after!!.title)

            (findNavController()).jumpHasOptions(
                R.id.action_answerQuestionFragment_self, bundle
            )
        }
    }

    override fun init() {
        binding.include.tvTitle.text = "问题回答"
        // A missing argument falls back to "0". toInt throws NumberFormatException on a
        // non-numeric id. The question must be selected before loadQuestionDetail runs.
        val id = arguments?.getString(PID) ?: "0"
        mViewModel.selectQuestion(id.toInt())
        mViewModel.loadQuestionDetail()
    }

    override fun addOnclickListener() {
        binding.run {
            tvAfter.setOnClickListener(this@BaseAnswerQuestionFragment)
            tvBefore.setOnClickListener(this@BaseAnswerQuestionFragment)
            tvToProblem.setOnClickListener(this@BaseAnswerQuestionFragment)
        }
    }

    override fun onClick(v: View?) {
        // Clicks on hidden or unselected labels are ignored because isSelected marks whether a
        // neighbour exists.
        when (v?.id) {
            R.id.tv_before -> {
                if (v.isSelected) {
                    startActivityToThis(true)
                }
            }

            R.id.tv_after -> {
                if (v.isSelected) {
                    startActivityToThis(false)
                }
            }
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAnswerQuestionBinding {
        return FragmentAnswerQuestionBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is first emptied and its history cleared. It is then taken out of its parent
        // before destroy() is called on it.
        binding.webView.run {
            loadUrl("about:blank")
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        Runtime.getRuntime().gc()
    }


    override fun onNetworkStateChanged() {
    }

    // Makes every <img> in the page call the "imagelistener" JS interface when clicked
    private fun addImageClickListener() {
        // The script runs by loading a javascript: URL. It assigns onclick rather than adding
        // listeners, so running it again after a later page load replaces the handlers instead of
        // adding more. this.src hands openImage the image URL as the browser resolved it.
        binding.webView.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistener.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()"
        )
    }
}
