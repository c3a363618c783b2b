/*
 * Binds each question-and-answer record into a chat-style row: the question title, a collapsible
 * reasoning section with a thinking-status line, an error or upgrade notice, and the answer
 * content split into code and text views. convert runs on every bind and resets or recomputes each
 * piece of view state, because rows are recycled. parseMarkdown supplies the blocks that become
 * child views of ll_markdown. One lazily built MarkdownRenderer and one XPopup builder are shared
 * by all rows. Long presses go to two callbacks set through setAiFeedbackLongClick, and icon taps
 * go through the base adapter's child-click mechanism.
 */
package com.ixvador.module_main.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ext.ViewVisibility
import app.log.LogUtil2
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.library_markdown.MarkdownRenderer
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageResource
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.bean.MarkdownBlock
import com.ixvador.module_main.viewmodel.AiViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.protocolSpannableUpVip
import com.ixvador.utils.ext.toIntNum
import com.lxj.xpopup.XPopup

class IssueDetailsAdapter(
    private val aiViewModel: AiViewModel,
) :
    BaseQuickAdapter<IssueDetailsResponseDataBean, BaseViewHolder>(R.layout.item_issue_details) {
    /**
     * Null until setAiFeedbackLongClick runs; code and text blocks still consume the long press
     * when it is null, they just do nothing.
     */
    private var answerLongClickListener: ((bean: IssueDetailsResponseDataBean, view: View) -> Unit)? = null
    private var questionLongClickListener: ((bean: IssueDetailsResponseDataBean, view: View) -> Unit)? = null
    /**
     * Built on first use, inside convert, so mContext is already set; one instance renders every
     * row.
     */
    private val markdownRenderer by lazy { MarkdownRenderer(mContext) }
    /**
     * Shared across all rows; each watched view is registered on this same builder.
     */
    val builder: XPopup.Builder by lazy {
        XPopup.Builder(mContext)
    }

    /**
     * Runs for every bind, so each view's text, visibility and children are reset here rather than
     * relying on what a recycled row last showed.
     */
    override fun convert(helper: BaseViewHolder, item: IssueDetailsResponseDataBean) {
        helper.setText(R.id.tv_think_content, "")
            .setText(R.id.tv_thinking_time, "")
        helper.getView<AppCompatImageView>(R.id.iv_think_open_close).isSelected = item.isCloseThink
        //思考内容是否显示
        if (item.isCloseThink) {
            // setGone(id, true) makes a view visible and false makes it GONE. A collapsed row
            // hides the reasoning; an expanded one shows it only when reasoning text exists.
            helper.setGone(R.id.ll_think_content, false)
        } else {
            helper.setGone(R.id.ll_think_content, !item.answer.reasoning_content.isNullOrEmpty())
        }

        //错误
        helper.setGone(R.id.ll_error, false)
        if (!item.answer.isError) {
            // The flag only ever turns on here. For example, content "quota used",
            // settlement_status "2" and total_tokens "0" mark the answer as an error, and it stays
            // marked on later binds.
            item.answer.isError = item.answer.content?.isNotEmpty() == true
                    && item.answer.settlement_status == "2" && item.answer.total_tokens == "0"
        }
        if (item.answer.isError || item.answer.isTokenZero || item.answer.isAiError) {
            helper.setGone(R.id.ll_error, true).setText(R.id.error_text, item.answer.content)
        }
        if (item.answer.isUpVip) {
            helper.setGone(R.id.ll_error, true)
            val errorText = helper.getView<TextView>(R.id.error_text)
            // Replaces the plain error text set just above with a spannable; LinkMovementMethod is
            // what makes its clickable spans respond to taps.
            errorText.text = item.answer.content?.let { it.protocolSpannableUpVip(mContext, R.color.theme_orange) }
            errorText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Final visibility: the error box shows when any one of the four flags is set, overriding
        // the earlier setGone calls.
        if (!item.answer.isError && !item.answer.isTokenZero && !item.answer.isAiError && !item.answer.isUpVip) {
            helper.setGone(R.id.ll_error, false)
        } else {
            helper.setGone(R.id.ll_error, true)
        }

        //问题
        val tvQuestion = helper.getView<TextView>(R.id.tv_title)
        // Only the first row gets the extra 32dp top offset; every row gets the same 16dp value in
        // the other slot.
        if (helper.adapterPosition == 0) {
            val marginTop = dp2Px(mContext, 32f)
            ViewVisibility.setMargins(tvQuestion, 0, marginTop, dp2Px(mContext, 16f), 0)
        } else {
            ViewVisibility.setMargins(tvQuestion, 0, 0, dp2Px(mContext, 16f), 0)
        }

        helper.setText(R.id.tv_title, item.question)

        //tokenNull true 问题没回答结束，是一个空token 显示 AI思考中 ,其他状态不显示AI思考中
        var tokenNull = false
        // For example, total_tokens "350" leaves tokenNull false, so the Tokens footer is shown;
        // null, "" or "0" hide it and force full markdown rendering below.
        if (item.answer.total_tokens.isNullOrEmpty() || item.answer.total_tokens == "0") {
            tokenNull = true
        }
        val llMarkdown = helper.getView<LinearLayout>(R.id.ll_markdown)

        //回答
        llMarkdown.removeAllViews()
        if (item.answer.reasoning_content.isNullOrEmpty() || item.answer.isError) {
            // These two answer_id values keep the details area and loading icon visible but hide
            // the toggle and time. Every other id in this branch hides the whole details area, and
            // in this branch no answer blocks are built.
            if (item.answer_id == "-100" || item.answer_id == "101010299219") {
                helper.setGone(R.id.ll_issue_details, true)
                helper.setGone(R.id.iv_loading, true)
                helper.setGone(R.id.iv_think_open_close, false)
                helper.setGone(R.id.tv_thinking_time, false)
            } else {
                helper.setGone(R.id.ll_issue_details, false)
            }
        } else {
            // 去掉首尾换行符
            item.answer.reasoning_content = item.answer.reasoning_content!!.replace(Regex("^[\r\n]+|[\r\n]+$"), "")
            //AI思考中
            helper.setGone(R.id.ll_issue_details, true).setText(
                R.id.tv_think_content,
                item.answer.reasoning_content
            )
            helper.setGone(R.id.iv_loading, true)
            helper.setGone(R.id.iv_think_open_close, true)
            helper.setGone(R.id.tv_thinking_time, true)

            val blocks = parseMarkdown(item.answer.content)
            blocks.forEach { block ->
                LogUtil2.e(TAG, "json :" + GsonUtils.toJson(block))
                if (block.isCode) {
                    // Each code block gets its own inflated layout holding a language label, a
                    // copy button and the code text.
                    val codeView = markdownView()
                    llMarkdown.addView(codeView)
                    if (!block.language.isNullOrEmpty()) {
                        codeView.findViewById<TextView>(R.id.tv_language)?.text = block.language
                    }
                    val codeTextView = codeView.findViewById<TextView>(R.id.tv_code)
                    codeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.4f)
                    codeView.findViewById<TextView>(R.id.tv_copy_language)?.setOnClickListener {
                        // Copies whatever tv_code shows when tapped, that is, the rendered text,
                        // not necessarily the raw block content.
                        codeTextView.text?.let {
                            ClipboardUtils.copyText(
                                codeView.findViewById<TextView>(R.id.tv_code).text
                            )
                            TToast.show("复制成功")
                        }
                    }
                    codeTextView.text = block.content
                    // Wraps the block back in a fence so the renderer treats it as code in that
                    // language.
                    markdownRenderer.renderMarkdown(
                        textView = codeTextView,
                        markdownText = "```${block.language}\n${block.content}\n```"
                    )
                    // 添加长按事件
                    builder.watchView(codeView)
                    codeView.setOnLongClickListener {
                        answerLongClickListener?.invoke(item, it)
                        LogUtil2.e("IssueDetailsAdapter", "codeView 1111111111")
                        // Returning true consumes the long press so no other long-click handling
                        // runs.
                        return@setOnLongClickListener true
                    }
                } else {
                    val tvMark = TextView(mContext)
                    tvMark.setTextColor(Color.BLACK)
                    tvMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.4f)
                    llMarkdown.addView(tvMark)
                    tvMark.text = block.content
                    // While the answer is still incomplete (no tokens yet) or the view model
                    // reports answering, the block goes through renderMarkdown; otherwise it goes
                    // through renderText.
                    if (tokenNull || aiViewModel.isAnswering()) {
                        markdownRenderer.renderMarkdown(
                            textView = tvMark,
                            markdownText = block.content
                        )
                    } else {
                        markdownRenderer.renderText(textView = tvMark, block.content)
                    }
                    // 添加长按事件
                    builder.watchView(tvMark)
                    tvMark.setOnLongClickListener {
                        answerLongClickListener?.invoke(item, it)
                        LogUtil2.e("IssueDetailsAdapter", "codeView 1111111111")
                        return@setOnLongClickListener true
                    }
                }
            }
        }
        // Three cases: status > 0 with think_time "0" shows "stopped" and hides the icon;
        // think_time "12" shows "用时12秒" with the success icon; otherwise it shows "thinking" with
        // the animated icon.
        val ivLoading = helper.getView<AppCompatImageView>(R.id.iv_loading)
        //AI思考时间
        if (item.answer.settlement_status.toIntNum() > 0 && item.answer.think_time == "0") {
            //AI思考已停止
            helper.setText(R.id.tv_thinking_time, "思考已停止")
            ivLoading.loadImageResource(R.raw.ic_mian_ai_think_loading, true)
            ViewVisibility.hide(ivLoading)
        } else {
            // Expects think_time to hold a non-null integer string on this path.
            if (item.answer.think_time!!.toInt() > 0) {
                //思考结束，时长
                helper.setText(
                    R.id.tv_thinking_time,
                    "已深度思考（用时${item.answer.think_time}秒）"
                )
                ivLoading.loadImageResource(R.drawable.ic_ai_think_success, false)
                ViewVisibility.show(ivLoading)
            } else {
                //AI还在思考中
                helper.setText(R.id.tv_thinking_time, "思考中...")
                ivLoading.loadImageResource(R.raw.ic_mian_ai_think_loading, true)
                ViewVisibility.show(ivLoading)
            }
        }
        // The footer label is only written when a token count exists.
        if (!item.answer.total_tokens.isNullOrEmpty()) {
            helper.setText(R.id.tv_token, "Tokens：${item.answer.total_tokens}")
        }
        // The end section and divider appear only once tokens are recorded.
        helper.setGone(R.id.ll_end, !tokenNull)
        helper.setGone(R.id.view_line, !tokenNull)
        //添加点击事件
        helper.addOnClickListener(R.id.iv_ai_think_copy_text)
        helper.addOnClickListener(R.id.iv_ai_think_refresh)
        helper.addOnClickListener(R.id.iv_think_open_close)
        // 添加长按事件
        builder.watchView(tvQuestion)
        tvQuestion.setOnLongClickListener {
            questionLongClickListener?.invoke(item, it)
            // Returns false, unlike answer blocks, so the long press is not consumed.
            return@setOnLongClickListener false
        }
    }

    private fun getTvMark(): TextView {
        return mLayoutInflater.inflate(R.layout.layout_text, null, false) as TextView
    }

    private fun markdownView(): View {
        return mLayoutInflater.inflate(R.layout.layout_markdown_code, null, false)
    }

    // 将 Markdown 文本拆分为普通文本块和代码块
    private fun parseMarkdown(markdown: String?): List<MarkdownBlock> {
        if (markdown.isNullOrEmpty()) return mutableListOf()
        // The language tag must be word characters directly followed by a newline; a fence such as
        // "``` kotlin" does not match and stays inside the surrounding text. The lazy body stops
        // at the first closing fence or at the end of input.
        val regex = Regex("```(\\w+)?\\n(.*?)(```|$)", RegexOption.DOT_MATCHES_ALL)
        val blocks = mutableListOf<MarkdownBlock>()
        var lastEnd = 0

        // 遍历 Markdown 文档中的代码块
        for (match in regex.findAll(markdown)) {
            val start = match.range.first
            val language = match.groups[1]?.value
            val codeContent = match.groups[2]?.value?.trim() ?: ""
            val closingTag = match.groups[3]?.value

            // 将当前代码块之前的文本添加到块列表中
            if (start > lastEnd) {
                val text = markdown.substring(lastEnd, start).trim()
                if (text.isNotEmpty()) {
                    blocks.add(MarkdownBlock(content = text, isCode = false, language = null))
                }
            }

            // 处理代码块结束标签缺失的情况
            if (closingTag == null) {
                // 如果代码块结束标签缺失，则代码块持续到文档末尾
                blocks.add(MarkdownBlock(content = codeContent, isCode = true, language = language))
                break
            }

            // 将代码块添加到块列表中
            blocks.add(MarkdownBlock(content = codeContent, isCode = true, language = language))
            // Moves past the closing fence, so the next gap text starts after it.
            lastEnd = match.range.last + 1
        }

        // 将最后一个代码块之后的文本添加到块列表中
        if (lastEnd < markdown.length) {
            val remainingText = markdown.substring(lastEnd).trim()
            if (remainingText.isNotEmpty()) {
                blocks.add(MarkdownBlock(content = remainingText, isCode = false, language = null))
            }
        }
        return blocks
    }

    /**
     * Both callbacks must be supplied together; calling it again replaces both for all rows bound
     * afterwards.
     */
    fun setAiFeedbackLongClick(answerLongClickListener: (bean: IssueDetailsResponseDataBean, view: View) -> Unit, questionLongClickListener: (bean: IssueDetailsResponseDataBean, view: View) -> Unit) {
        this.answerLongClickListener = answerLongClickListener
        this.questionLongClickListener = questionLongClickListener
    }
}
