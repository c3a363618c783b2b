// Stand-in for the app's unpublished library_markdown module (MarkdownRenderer): renders an AI answer's Markdown into a
// TextView (live or finished): headings and **bold** in bold, *italic*, `code` and fenced code in monospace, list markers as bullets.
package com.example.library_markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView

class MarkdownRenderer(context: Context) {

    /** Renders Markdown (a fenced block is shown as its code). */
    fun renderMarkdown(textView: TextView, markdownText: String?) {
        val out = SpannableStringBuilder()
        var code = false
        val lines = (markdownText ?: "").split("\n")
        lines.forEachIndexed { i, line ->
            if (line.trim().startsWith("```")) {
                code = !code
                return@forEachIndexed
            }
            val start = out.length
            when {
                code -> {
                    out.append(line)
                    out.setSpan(TypefaceSpan("monospace"), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                HEADING.containsMatchIn(line) -> {
                    out.append(line.replaceFirst(HEADING, ""))
                    out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                else -> appendInline(out, line.replaceFirst(BULLET, "$1• "))
            }
            if (i < lines.size - 1) out.append('\n')
        }
        textView.text = out
    }

    /** Renders a finished answer. */
    fun renderText(textView: TextView, text: String?) = renderMarkdown(textView, text)

    /** Renders an answer that is still coming in. */
    fun render(textView: TextView, text: String?) = renderMarkdown(textView, text)

    /** Renders a finished answer. */
    fun renderComplete(textView: TextView, text: String?) = renderMarkdown(textView, text)

    private fun appendInline(out: SpannableStringBuilder, line: String) {
        var last = 0
        for (m in INLINE.findAll(line)) {
            out.append(line, last, m.range.first)
            val start = out.length
            val (bold, code, italic) = Triple(m.groups[1], m.groups[2], m.groups[3])
            val span: Any = when {
                bold != null -> { out.append(bold.value); StyleSpan(Typeface.BOLD) }
                code != null -> { out.append(code.value); TypefaceSpan("monospace") }
                else -> { out.append(italic!!.value); StyleSpan(Typeface.ITALIC) }
            }
            out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = m.range.last + 1
        }
        out.append(line, last, line.length)
    }

    private companion object {
        val HEADING = Regex("^#{1,6}\\s+")
        val BULLET = Regex("^(\\s*)[-*+]\\s+")
        val INLINE = Regex("\\*\\*(.+?)\\*\\*|`([^`]+)`|\\*([^*]+)\\*")
    }
}
