/*
 * Shows a list of question-and-answer items in a RecyclerView, one row per item. Each row shows
 * the question, a reasoning section that can be collapsed, an error or upgrade notice, the answer
 * split into plain-text and code blocks, the thinking status and the token count. submitList hands
 * a copy of the list to ListAdapter, which diffs it with YourDiffCallback. onBindViewHolder
 * derives display flags from the item, calls parseMarkdown on the answer and fills ll_markdown
 * with one child view per block. The click and long-click callbacks are stored in fields and read
 * only when a click happens, so setting them after binding still takes effect.
 */
package com.ixvador.module_main.adapter

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.example.library_markdown.MarkdownRenderer
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageResource
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.bean.MarkdownBlock
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.protocolSpannableUpVip
import com.ixvador.utils.ext.toIntNum
import com.lxj.xpopup.XPopup
import app.log.LogUtil2
import app.ext.applyActiveState
import app.ext.applyStoppedState
import app.ext.setSpacing

class NewIssueDetailsAdapter(private val mContext: Context) :
    ListAdapter<IssueDetailsResponseDataBean, BaseViewHolder>(YourDiffCallback()) {

    /**
     * Lazy and created once per adapter, so every row shares this inflater, the markdown renderer
     * and the popup builder.
     */
    private val layoutInflater by lazy { LayoutInflater.from(mContext) }
    private val markdownRenderer by lazy { MarkdownRenderer(mContext) }
    /**
     * Every bind registers the answer blocks and the question title on this one builder through
     * watchView.
     */
    val builder: XPopup.Builder by lazy { XPopup.Builder(mContext) }

    /**
     * Inflated with a null parent, so the root's layout_* attributes are dropped and the view
     * takes the LinearLayout's default params when it is added.
     */
    private fun markdownView() =
        layoutInflater.inflate(R.layout.layout_markdown_code, null, false)

    /**
     * Passing a fresh ArrayList means a later change to the caller's list cannot alter the list
     * the differ holds. It also means resubmitting the same list instance still triggers a diff. A
     * null list clears the adapter.
     */
    override fun submitList(list: MutableList<IssueDetailsResponseDataBean>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    /**
     * Splits text into alternating plain and fenced-code blocks, trimming each one and dropping
     * empty plain runs. For example, "Hi\n```kt\nval a\n```\nBye" gives ("Hi", plain), ("val a",
     * code, "kt") and ("Bye", plain). Null or empty text gives an empty list.
     */
    private fun parseMarkdown(text: String?): List<MarkdownBlock> {
        if (text.isNullOrEmpty()) return mutableListOf()
        val blocks = mutableListOf<MarkdownBlock>()
        var lastIndex = 0
        // 匹配代码块并捕获所有组
        val pattern = """```(\w+)?\n(.*?)(```|$)""".toRegex(RegexOption.DOT_MATCHES_ALL)
        for (match in pattern.findAll(text)) {
            val start = match.range.first
            val language = match.groups[1]?.value
            val content = match.groups[2]?.value?.trim().orEmpty()
            val endMarker = match.groups[3]?.value
            // Any text between the previous fence and this one becomes a plain block.
            if (start > lastIndex) {
                val plainText = text.substring(lastIndex, start).trim()
                if (plainText.isNotEmpty()) {
                    blocks.add(MarkdownBlock(plainText, false, null))
                }
            }
            if (endMarker == null) {
                blocks.add(MarkdownBlock(content, true, language))
                break
            }
            blocks.add(MarkdownBlock(content, true, language))
            // Moves past the whole match, including the closing fence, so the next plain run
            // starts after it.
            lastIndex = match.range.last + 1
        }
        // Picks up plain text after the last fence, or the whole text when there are no fences.
        if (lastIndex < text.length) {
            val remaining = text.substring(lastIndex).trim()
            if (remaining.isNotEmpty()) {
                blocks.add(MarkdownBlock(remaining, false, null))
            }
        }
        return blocks
    }

    /**
     * One callback serves the copy, refresh and open/close buttons; the View argument tells them
     * apart.
     */
    private var clickListener: ((IssueDetailsResponseDataBean, View, Int) -> Unit)? = null
    fun setAiClick(listener: (IssueDetailsResponseDataBean, View, Int) -> Unit) {
        this.clickListener = listener
    }

    private var answerLongClickListener: ((IssueDetailsResponseDataBean, View) -> Unit)? = null
    private var questionLongClickListener: ((IssueDetailsResponseDataBean, View) -> Unit)? = null

    fun setAiFeedbackLongClick(
        answerLongClickListener: (IssueDetailsResponseDataBean, View) -> Unit,
        questionLongClickListener: (IssueDetailsResponseDataBean, View) -> Unit
    ) {
        this.answerLongClickListener = answerLongClickListener
        this.questionLongClickListener = questionLongClickListener
    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // Rows are recycled, so the reasoning text and the time are cleared before the new item's
        // values are applied.
        helper.setText(R.id.tv_think_content, "")
            .setText(R.id.tv_thinking_time, "")
        (helper.getView<AppCompatImageView>(R.id.iv_think_open_close)).isSelected =
            item.isCloseThink
        // A closed item always hides the reasoning panel. An open item shows it only when
        // reasoning_content is non-empty.
        if (item.isCloseThink) {
            helper.setGone(R.id.ll_think_content, false)
        } else {
            // ✅ 显示/隐藏推理内容
            helper.setGone(
                R.id.ll_think_content,
                !item.answer.reasoning_content.isNullOrEmpty()
            )
        }
        helper.setGone(R.id.ll_error, false)
        // isError only ever changes from false to true here. For example, content "x" with
        // settlement_status "2" and total_tokens "0" marks the item as an error from then on.
        if (!item.answer.isError) {
            item.answer.isError = item.answer.content?.isNotEmpty() == true &&
                    item.answer.settlement_status == "2" && item.answer.total_tokens == "0"
        }
        if (item.answer.isError || item.answer.isTokenZero || item.answer.isAiError) {
            helper.setGone(R.id.ll_error, true)
                .setText(R.id.error_text, item.answer.content)
        }
        // The upgrade notice replaces the error text with spannable text. LinkMovementMethod lets
        // its clickable spans receive taps.
        if (item.answer.isUpVip) {
            helper.setGone(R.id.ll_error, true)
            val textView = helper.getView<TextView>(R.id.error_text)
            textView.text = item.answer.content?.protocolSpannableUpVip(
                mContext,
                R.color.theme_orange
            )
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // Settles ll_error visibility once all four flags are known.
        if (item.answer.isError || item.answer.isTokenZero || item.answer.isAiError || item.answer.isUpVip) {
            helper.setGone(R.id.ll_error, true)
        } else {
            helper.setGone(R.id.ll_error, false)
        }
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // The row at adapter position 0 gets an extra 32dp in the second spacing argument; every
        // row gets 16dp in the third.
        if (helper.adapterPosition == 0) {
            tvTitle.setSpacing(0, mContext.dp2Px(32f), mContext.dp2Px(16f), 0)
        } else {
            tvTitle.setSpacing(0, 0, mContext.dp2Px(16f), 0)
        }
        helper.setText(R.id.tv_title, item.question) // 用户提问
        // True when total_tokens is null, empty or "0". It chooses render over renderComplete for
        // plain text and hides the footer; for example, "120" gives false, so the text uses
        // renderComplete and ll_end is shown.
        val check = item.answer.total_tokens.isNullOrEmpty() || item.answer.total_tokens == "0"
        val llMarkdown = helper.getView<LinearLayout>(R.id.ll_markdown)
        // Clears the block views left over from the row's previous item before new ones are added.
        llMarkdown.removeAllViews()
        // The answer body is built only when reasoning is present and the item is not an error.
        // Stripping leading and trailing CR/LF writes the trimmed value back into the item.
        if (!item.answer.reasoning_content.isNullOrEmpty() && !item.answer.isError) {
            item.answer.reasoning_content = item.answer.reasoning_content?.replace("^[\r\n]+|[\r\n]+$".toRegex(),"")
            helper.setGone(R.id.ll_issue_details, true)
                .setText(R.id.tv_think_content, item.answer.reasoning_content) // AI回复
            helper.setGone(R.id.iv_loading, true)
            helper.setGone(R.id.iv_think_open_close, true)
            helper.setGone(R.id.tv_thinking_time, true)
            parseMarkdown(item.answer.content).forEach {
                if (it.isCode) {
                    // A new code view is inflated for each code block on every bind.
                    val codeView = markdownView()
                    llMarkdown.addView(codeView) // 代码
                    if (!it.language.isNullOrEmpty()) {
                        codeView.findViewById<TextView>(R.id.tv_language)?.text = it.language
                    }
                    val tvCode = codeView.findViewById<TextView>(R.id.tv_code)
                    tvCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.4f)
                    val tvLanguage = codeView.findViewById<TextView>(R.id.tv_copy_language)
                    // The copy button copies the current text of this block's tv_code and shows a
                    // toast.
                    tvLanguage?.setOnClickListener {
                        if (tvCode.text != null) {
                            ClipboardUtils.copyText(codeView.findViewById<TextView>(R.id.tv_code).text)
                            TToast.show("复制成功")
                        }
                    }
                    tvCode.text = it.content
                    // The block is wrapped in fences again so the renderer treats it as code. The
                    // language is empty when the fence had none.
                    markdownRenderer.render(tvCode, "```" + it.language.orEmpty() + "\n" + it.content + "\n```")
                    builder.watchView(codeView)
                    // Returns true, so the long press is consumed after the answer callback runs.
                    codeView.setOnLongClickListener { v ->
                        answerLongClickListener?.invoke(item, v)
                        LogUtil2.log("IssueDetailsAdapter","codeView 1111111111")
                        return@setOnLongClickListener true
                    }
                } else {
                    val textView = TextView(mContext)
                    textView.setTextColor(Color.BLACK)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.4f)
                    llMarkdown.addView(textView) // 文字
                    textView.text = it.content
                    if (!check) {
                        markdownRenderer.renderComplete(textView, it.content)
                    } else {
                        markdownRenderer.render(textView, it.content)
                    }
                    builder.watchView(textView)
                    textView.setOnLongClickListener { v ->
                        answerLongClickListener?.invoke(item, v)
                        LogUtil2.log("IssueDetailsAdapter","codeView 1111111111")
                        return@setOnLongClickListener true
                    }
                }
            }
        } else if (item.answer_id == "-100" || item.answer_id == "101010299219") {
            helper.setGone(R.id.ll_issue_details, true)
            helper.setGone(R.id.iv_loading, true)
            helper.setGone(R.id.iv_think_open_close, false)
            helper.setGone(R.id.tv_thinking_time, false)
        } else {
            helper.setGone(R.id.ll_issue_details, false)
        }
        val loading = helper.getView<AppCompatImageView>(R.id.iv_loading)
        // Stopped when toIntNum of settlement_status is above 0 and think_time is "0". Otherwise
        // think_time "12" shows the finished text with 12 seconds, and "0" shows the
        // thinking-in-progress text with the animated loader.
        if (item.answer.settlement_status.toIntNum() > 0 && item.answer.think_time == "0") { // 停止思考
            helper.setText(R.id.tv_thinking_time, "思考已停止")
            loading.loadImageResource(R.raw.ic_mian_ai_think_loading, true)
            loading.applyStoppedState()
        } else {
            if (item.answer.think_time!!.toInt() > 0) {
                helper.setText(
                    R.id.tv_thinking_time, "已深度思考（用时" + item.answer.think_time + "秒）"
                )
                loading.loadImageResource(R.drawable.ic_ai_think_success, false)
                loading.applyActiveState()
            } else { // 思考中
                helper.setText(R.id.tv_thinking_time, "思考中...")
                loading.loadImageResource(R.raw.ic_mian_ai_think_loading, true)
                loading.applyActiveState()
            }
        }
        if (!item.answer.total_tokens.isNullOrEmpty()) { // token
            helper.setText(R.id.tv_token, "Tokens：${item.answer.total_tokens}")
        }
        // The token footer and its divider show only when check is false, meaning a non-empty,
        // non-zero token count.
        helper.setGone(R.id.ll_end, !check)
        helper.setGone(R.id.view_line, !check)
        val iv_copy = helper.getView<AppCompatImageView>(R.id.iv_ai_think_copy_text)
        // The position is re-read when the click happens, not captured at bind time.
        iv_copy.setOnClickListener { v -> // 复制
            clickListener?.invoke(item, v, helper.adapterPosition)
        }
        val iv_refresh = helper.getView<AppCompatImageView>(R.id.iv_ai_think_refresh)
        iv_refresh.setOnClickListener { v -> // 刷新
            clickListener?.invoke(item, v, helper.adapterPosition)
        }
        val openClose = helper.getView<AppCompatImageView>(R.id.iv_think_open_close)
        openClose.setOnClickListener { v -> // 关闭
            clickListener?.invoke(item, v, helper.adapterPosition)
        }
        // The question title is watched so popups from its long press can use the touch position.
        builder.watchView(helper.getView<TextView>(R.id.tv_title)) // 复制提问
        (helper.getView<TextView>(R.id.tv_title)).setOnLongClickListener { v ->
            questionLongClickListener?.invoke(item, v)
            // Returning false lets the long press continue to other handlers after this listener.
            return@setOnLongClickListener false
        }
    }

    /**
     * There is a single view type, so every row inflates item_issue_details.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = layoutInflater.inflate(R.layout.item_issue_details, parent, false)
        return BaseViewHolder(view)
    }

}
