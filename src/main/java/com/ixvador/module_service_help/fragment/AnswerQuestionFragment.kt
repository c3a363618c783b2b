/*
 * Shows a question screen and opens the previous or next question in AnswerQuestion2Fragment,
 * whose route leads back here. The base class triggers startActivityToThis, and the feedback link
 * is routed from onClick.
 */
package com.ixvador.module_service_help.fragment

import android.os.Bundle
import android.view.View
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.databinding.FragmentAnswerQuestionBinding
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import app.ext.findNav
import app.ext.jumpHasOptions

/**
 * 提问界面
 */
open class AnswerQuestionFragment: BaseAnswerQuestionFragment<FragmentAnswerQuestionBinding, HelpServiceViewModel>() {

    override fun startActivityToThis(isBefore: Boolean) {
        // Needs a loaded detail value; isBefore picks the id and title from before or after, and a
        // missing one throws.
        mViewModel.questionsDetail().value?.let {
            val bundle = Bundle()
            bundle.putString("problem_pid", if (isBefore) it.before!!.id else it.after!!.id)
            bundle.putString("problem_title", if (isBefore) it.before!!.title else it.after!!.title)
            findNav(this).jumpHasOptions(R.id.action_answerQuestionFragment_to_answerQuestion2Fragment, bundle)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The base onClick still runs before the repeated-click check can stop this handler.
        if (AntiShake.check(v?.id)) return
        when(v?.id){
            R.id.tv_to_problem->{
                findNav(this).jumpHasOptions(R.id.action_answerQuestionFragment_to_problemFeedbackFragment)
            }
        }
    }
}
