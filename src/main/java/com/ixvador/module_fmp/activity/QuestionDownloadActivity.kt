/*
 * Runs a short quiz before a download. The view model loads the questions for the token and file
 * id, and the page shows one question at a time. One answer per question is recorded in answers,
 * and all of them are submitted after the last question. If the result passes, the page posts
 * bus_update_file_info and closes; if it fails, a fresh set of questions is loaded and the quiz
 * starts over.
 */
package com.ixvador.module_fmp.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.QuestionDownloadActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.QuestionItemAdapter
import com.ixvador.module_fmp.bean.QuestionBean
import com.ixvador.module_fmp.viewmodel.QuestionDownloadViewModel
import com.ixvador.utils.alert.TToast

/**
 * 答题下载：下载校验返回 68006 时打开，逐题作答后交卷；服务端判定通过后回到下载页刷新文件信息。
 */
class QuestionDownloadActivity : BaseActivity<QuestionDownloadActivityBinding, QuestionDownloadViewModel>() {

    companion object {
        fun launch(context: Context, token: String, count: String, dayCount: String, fileId: String, fileName: String, title: String) {
            context.startActivity(Intent(context, QuestionDownloadActivity::class.java)
                .putExtra("token", token).putExtra("count", count).putExtra("day_count", dayCount)
                .putExtra("file_id", fileId).putExtra("file_name", fileName).putExtra("title", title))
        }

        /**
         * An alias of launch with the same arguments.
         */
        fun start(context: Context, token: String, count: String, dayCount: String, fileId: String, fileName: String, title: String) =
            launch(context, token, count, dayCount, fileId, fileName, title)
    }

    /**
     * Read from the intent on every access; a missing extra becomes an empty string.
     */
    private val token get() = intent.getStringExtra("token") ?: ""
    private val fileId get() = intent.getStringExtra("file_id") ?: ""
    private var list: List<QuestionBean.QuestionBankList> = emptyList()
    private var index = 0
    /**
     * Keyed by question id, or by the index as a string when the id is null; insertion order keeps
     * the answers in question order for submit.
     */
    private val answers = LinkedHashMap<String, String>()
    private val adapter = QuestionItemAdapter()

    override fun setViewBinding() = QuestionDownloadActivityBinding.inflate(layoutInflater)

    override fun init() {
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvTitleHint.text = "${intent.getStringExtra("file_name") ?: ""}  今日剩余答题次数：${intent.getStringExtra("day_count") ?: ""}"
        binding.viewB.root.visibility = View.GONE
        binding.viewA.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.viewA.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)?.value ?: "") }
    }

    override fun lazyLoadData() {
        mViewModel.loadQuestions(token, fileId)
    }

    override fun createObserver() {
        // A new question set resets progress and answers, which also covers the retry after a
        // failed submit.
        mViewModel.questions.observe(this) { bean ->
            list = bean?.question_bank_list.orEmpty()
            index = 0
            answers.clear()
            binding.pg.max = list.size
            showQuestion()
        }
        mViewModel.passed.observe(this) { ok ->
            if (ok == true) {
                TToast.show("答题通过，可以下载了")
                LiveDataBus.getInstance().with("bus_update_file_info").value = true
                finish()
            } else {
                // Any value other than true, including null, loads a new set.
                mViewModel.loadQuestions(token, fileId)
            }
        }
    }

    private fun showQuestion() {
        // When index is out of range, as with an empty set, nothing is shown.
        val q = list.getOrNull(index) ?: return
        // Progress counts the questions already answered, so the bar fills from 0 toward
        // list.size.
        binding.pg.progress = index
        binding.tvPgHint.text = "${index + 1}/${list.size}"
        binding.viewA.tvTitle.text = q.question
        adapter.setShowResult(false)
        adapter.setSelectOption("")
        adapter.setAnswer(q.answer ?: "")
        adapter.setNewData(q.options ?: mutableListOf())
    }

    /** 选中后亮出对错，稍后进入下一题；最后一题后交卷 */
    private fun choose(value: String) {
        val q = list.getOrNull(index) ?: return
        // A second tap on an answered question is ignored, so the delayed advance is posted only
        // once per question.
        if (answers.containsKey(q.id ?: "$index")) return
        answers[q.id ?: "$index"] = value
        adapter.setSelectOption(value)
        adapter.setShowResult(true)
        adapter.notifyDataSetChanged()
        // After 800 ms the next question is shown; once index reaches list.size the answers are
        // submitted. For example, with 3 questions the third answer makes index 3 and triggers
        // submit.
        mHandler.postDelayed({
            index++
            if (index < list.size) showQuestion() else mViewModel.submit(token, fileId, answers)
        }, 800)
    }

    override fun addOnclickListener() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) finish()
    }

    override fun onNetworkStateChanged() {}
}
