/*
 * Draws each answer option of a question as a card. Every bind first resets the card to a neutral
 * look; when result display is on, it then recolours the correct option and any wrongly chosen
 * one. The three setters only store state that convert reads on each bind, so callers set answer,
 * selection and showResult before refreshing the list. Options are matched to the answer and the
 * selection by value, not by key.
 */
package com.ixvador.module_fmp.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.QuestionBean.QuestionBankList.QuestionOption
import com.lihang.ShadowLayout

class QuestionItemAdapter(folderList: MutableList<QuestionOption>? = null) : BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.include_question_content_item, folderList) {
    /** 是否展示结果 */
    private var showResult = false
    /** 选中的答案 */
    private var selectOption = ""
    /** 答案 */
    private var answer = ""

    /**
     * Text colour, card colours, icon visibility and both backgrounds are reset on every bind
     * because a recycled view may still carry the success or error look of another option.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionOption) {
        helper.setText(R.id.tv_question_value, "${item.key}. ${item.value}")
                .setTextColor(R.id.tv_question_value, ContextCompat.getColor(mContext, R.color.theme_black))
                .getView<ShadowLayout>(R.id.sl_main_bg).run {
                    this.setLayoutBackground(ContextCompat.getColor(mContext, R.color.white))
                    this.setStrokeColor(ContextCompat.getColor(mContext, R.color.while_stroke))
                    this.setShadowColor(ContextCompat.getColor(mContext, R.color.question_shadow))
                }

        // The icon shows only for the correct option and the selected one; e.g. answer "B" and
        // selection "C" show icons on B and C, while A stays hidden.
        helper.setVisible(R.id.iv_question_value, showResult && (answer == item.value || selectOption == item.value))
                .setBackgroundRes(R.id.iv_bg_solid, R.drawable.bg_white_radius_24)
                .setBackgroundRes(R.id.iv_bg_stroke, R.drawable.bg_stroke_24_default)

        if (showResult) {
            // The correct option gets the success look even when the user did not select it.
            if (answer == item.value) {
                helper.setImageDrawable(R.id.iv_question_value, ContextCompat.getDrawable(mContext, R.drawable.icon_question_success))
                        .setTextColor(R.id.tv_question_value, ContextCompat.getColor(mContext, R.color.white))
                        .getView<ShadowLayout>(R.id.sl_main_bg).run {
                            this.setLayoutBackground(ContextCompat.getColor(mContext, R.color.theme_orange))
                            this.setStrokeColor(ContextCompat.getColor(mContext, R.color.success_bg_stroke))
                        }
                helper.setBackgroundRes(R.id.iv_bg_solid, R.drawable.bg_origin_radius_24)
                        .setBackgroundRes(R.id.iv_bg_stroke, R.drawable.bg_stroke_24_success)
            }
            // The second condition sends a selection that equals the answer only to the success
            // branch, so one option never takes both looks.
            if (selectOption == item.value && answer != item.value) {
                helper.setImageDrawable(R.id.iv_question_value, ContextCompat.getDrawable(mContext, R.drawable.icon_question_error))
                        .setTextColor(R.id.tv_question_value, ContextCompat.getColor(mContext, R.color.theme_red))
                        .getView<ShadowLayout>(R.id.sl_main_bg).run {
                            this.setLayoutBackground(ContextCompat.getColor(mContext, R.color.red_error_bg))
                            this.setStrokeColor(ContextCompat.getColor(mContext, R.color.red_error_stroke))
                        }
                helper.setBackgroundRes(R.id.iv_bg_solid, R.drawable.bg_error_red_radius_24).setBackgroundRes(R.id.iv_bg_stroke, R.drawable.bg_stroke_24_success)
            }
        }
    }

    /**
     * Only stores the value; visible rows change when they are next bound.
     */
    fun setAnswer(answer: String) {
        this.answer = answer
    }

    fun setSelectOption(selectOption: String) {
        this.selectOption = selectOption
    }

    /**
     * While false, convert leaves every option in the neutral look, whatever answer and selection
     * hold.
     */
    fun setShowResult(showResult: Boolean) {
        this.showResult = showResult
    }
}
