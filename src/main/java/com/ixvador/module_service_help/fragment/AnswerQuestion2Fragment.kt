/*
 * Shows a question screen whose neighbouring question opens in the sibling AnswerQuestionFragment,
 * which links back here, so successive previous/next jumps alternate between the two destinations.
 * The base class calls startActivityToThis; clicks first pass through the base handler.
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
class AnswerQuestion2Fragment: BaseAnswerQuestionFragment<FragmentAnswerQuestionBinding, HelpServiceViewModel>() {


    override fun startActivityToThis(isBefore: Boolean) {
        // Does nothing while the detail value is null; the chosen before or after entry must be
        // non-null, or !! throws.
        mViewModel.questionsDetail().value?.let {
            val bundle = Bundle()
            bundle.putString("problem_pid", if (isBefore) it.before!!.id else it.after!!.id)
            bundle.putString("problem_title", if (isBefore) it.before!!.title else it.after!!.title)
            findNav(this).jumpHasOptions(R.id.action_answerQuestion2Fragment_to_answerQuestionFragment, bundle)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Runs after super, so only this fragment's own handling is skipped for repeated clicks.
        if (AntiShake.check(v?.id)) return
        when(v?.id){
            R.id.tv_to_problem->{
                findNav(this).jumpHasOptions(R.id.action_answerQuestion2Fragment_to_problemFeedbackFragment)
            }
        }
    }
}
