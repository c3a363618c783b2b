/*
 * Shows a help screen with a list of hot questions and an expandable list of question categories,
 * and routes taps to an answer page, a feedback page or a web complaint form. lazyLoadData asks
 * the view model for both lists. createObserver attaches each lazily built adapter to its
 * RecyclerView on the first emission and replaces its data on each later one. Question taps from
 * both adapters go through gotoDetailsFragment.
 */
package com.ixvador.module_service_help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.jump
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentFindServiceBinding
import com.ixvador.module_service_help.adapter.ServiceCategoryAdapter
import com.ixvador.module_service_help.adapter.ServiceHotAdapter
import com.ixvador.module_service_help.bean.CspCategoryData.CspTypeChild
import com.ixvador.module_service_help.bean.QuestionsData
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import com.ixvador.module_webview.LoadWebActivity

class FindServiceFragment :
    BaseFragment<FragmentFindServiceBinding, HelpServiceViewModel>() {
    /**
     * Network state changes are ignored on this screen.
     */
    override fun onNetworkStateChanged() = Unit
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFindServiceBinding {
        return FragmentFindServiceBinding.inflate(inflater, container, false)
    }

    // 懒加载热门问题Adapter
    private val serviceHotAdapter: ServiceHotAdapter by lazy {
        // The tapped row is cast to QuestionsBean, and its id and title open the answer page.
        ServiceHotAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] as QuestionsData.QuestionsBean
                gotoDetailsFragment(item.id, item.title)
            }
        }
    }

    // 懒加载问题分类Adapter
    private val serviceCategoryAdapter: ServiceCategoryAdapter by lazy {
        // The first callback opens a question's answer page. The second passes the received
        // category as the parcelable "category_type" to the feedback screen.
        ServiceCategoryAdapter({ problemPid, problemTitle ->
            gotoDetailsFragment(
                problemPid,
                problemTitle
            )
        }, {
            val bundle = Bundle().apply {
                putParcelable("category_type", it)
            }
            findNavController().jump(R.id.action_customerServiceFragment_to_problemFeedbackFragment, bundle)
        }).apply {
            // 展开点击的分类，收起其余分类；再次点击已展开的分类则收起
            setOnItemClickListener { _, _, position ->
                if ((data[position] as CspTypeChild).isShow) {
                    (data[position] as CspTypeChild).isShow = false
                    notifyDataSetChanged()
                } else {
                    // Collapsing every row before toggling keeps at most one category open. For
                    // example, tapping row 2 while row 0 is open closes row 0 and opens row 2.
                    data.forEach {
                        it as CspTypeChild
                        if (it.isShow) {
                            it.isShow = false
                        }
                    }
                    (data[position] as CspTypeChild).isShow =
                        !(data[position] as CspTypeChild).isShow
                    notifyDataSetChanged()
                }
            }
            // This runs when the lazy adapter is first read, inside the category observer, so
            // binding already exists by then.
            bindToRecyclerView(binding.rcCategoryData)
        }
    }

    /**
     * 跳转详情页面
     */
    private fun gotoDetailsFragment(problemPid: String, problemTitle: String) {
        val bundle = Bundle().apply {
            putString("problem_pid", problemPid)
            putString("problem_title", problemTitle)
        }
        // The question id and title travel under the keys "problem_pid" and "problem_title".
        findNavController().navigate(R.id.action_customerServiceFragment_to_answerQuestionFragment, bundle)
    }

    override fun init() {
        binding.rcHotData.layoutManager = LinearLayoutManager(mContext)
        binding.rcCategoryData.layoutManager = LinearLayoutManager(mContext)
    }

    override fun lazyLoadData() {
        mViewModel.loadHotQuestions()
        mViewModel.loadCategories()
    }

    override fun addOnclickListener() {
        binding.llComplaint.setOnClickListener(this)
    }

    override fun createObserver() {
        mViewModel.hotQuestions().observe(this) {
            // The adapter is set only on the first emission; later emissions only replace its
            // data.
            if(binding.rcHotData.adapter==null){
                binding.rcHotData.adapter = serviceHotAdapter
            }
            serviceHotAdapter.setNewData(it.list)
        }
        mViewModel.categoryList().observe(this) {
            if(binding.rcCategoryData.adapter==null){
                binding.rcCategoryData.adapter = serviceCategoryAdapter
            }
            serviceCategoryAdapter.setNewData(it.csp_type_child)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The complaint row opens an external web form in LoadWebActivity.
            R.id.ll_complaint -> {
                LoadWebActivity.start(
                    mContext,
                    url = "https://jinshuju.net/f/fKYT3q",
                    title = "侵权投诉"
                )
            }
        }
    }
}
