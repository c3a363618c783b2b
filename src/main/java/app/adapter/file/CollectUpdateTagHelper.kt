/*
 * Shows an update marker beside a file name in a list row, either as a separate tag view or as a
 * rounded "更新" span appended to the name. bind sets the name and records the bound item on the
 * name view. When the item is flagged, bind posts a check that runs after layout. That check reads
 * the line count and any ellipsis, then moves the tag to the top or bottom of the title layout, or
 * hides it and uses the inline span. hide only hides the tag view.
 */
package app.adapter.file

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.RoundedBackgroundSpan

object CollectUpdateTagHelper {

    fun bind(
        helper: BaseViewHolder,
        item: FileListBean.FileBean,
        displayName: String,
    ) {
        val nameTextView = helper.getView<TextView>(R.id.tv_file_name)
        val tvTag = helper.getView<TextView>(R.id.tv_tag)

        helper.setText(R.id.tv_file_name, displayName)
        // The item this holder is bound to now; a callback posted for an earlier item skips.
        nameTextView.setTag(R.id.tv_file_name, item)

        if (!item.hasCollectUpdate()) {
            tvTag.visibility = View.GONE
            return
        }

        // The text layout is only available once the view has been laid out
        nameTextView.post {
            // Identity check: if the holder was rebound to another item before this ran, the
            // measurement would be for the wrong text, so skip.
            if (nameTextView.getTag(R.id.tv_file_name) !== item) return@post
            val layout = nameTextView.layout ?: return@post
            val lineCount = layout.lineCount
            // Width available to the text inside padding, used to judge whether a single line
            // fills the view.
            val maxWidth = nameTextView.width - nameTextView.paddingStart - nameTextView.paddingEnd
            var isEllipsizeSituation = false

            for (i in 0 until lineCount) {
                if (layout.getEllipsisCount(i) > 0) {
                    isEllipsizeSituation = true
                    break
                }
            }

            val constraintSet = ConstraintSet()
            val cl = helper.getView<ConstraintLayout>(R.id.cl_title)

            if (lineCount == 1) {
                val textWidth = layout.getLineWidth(0)
                val nameLen = nameTextView.text.length
                // A single line counts as full when it is within 2px of maxWidth: with maxWidth
                // 300, a width of 299 is not below 298, so a name of 20 or more chars keeps the
                // separate tag pinned to the top.
                if (!(textWidth < maxWidth - 2f) && nameLen >= 20) {
                    tvTag.visibility = View.VISIBLE
                    constraintSet.clone(cl)
                    constraintSet.clear(tvTag.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(tvTag.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.applyTo(cl)
                } else {
                    tvTag.visibility = View.GONE
                    // Replacing the text does not repost this callback, so the layout is measured
                    // only once per bind.
                    helper.setText(R.id.tv_file_name, buildInlineUpdateName(displayName))
                }
                return@post
            }

            // Two untruncated lines leave room to append the marker inline.
            if (lineCount == 2 && !isEllipsizeSituation) {
                tvTag.visibility = View.GONE
                helper.setText(R.id.tv_file_name, buildInlineUpdateName(displayName))
                return@post
            }

            // Truncated text cannot fit an inline marker, so the tag view is shown pinned to the
            // bottom instead.
            if (lineCount >= 2 && isEllipsizeSituation) {
                tvTag.visibility = View.VISIBLE
                constraintSet.clone(cl)
                constraintSet.clear(tvTag.id, ConstraintSet.TOP)
                constraintSet.connect(tvTag.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.applyTo(cl)
            }
        }
    }

    fun hide(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.tv_tag).visibility = View.GONE
    }

    fun FileListBean.FileBean.hasCollectUpdate(): Boolean {
        // Only the exact string "1" counts; any other value, including an empty one, means no
        // update.
        return is_update == "1"
    }

    private fun buildInlineUpdateName(displayName: String): SpannableStringBuilder {
        return SpannableStringBuilder(displayName).apply {
            append(" ")
            append("更新")
            // The span covers only the appended word and skips the space: for "abc" it runs from
            // index 4 to 6.
            setSpan(
                createRoundedTagSpan(),
                displayName.length + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createRoundedTagSpan(): RoundedBackgroundSpan {
        return RoundedBackgroundSpan(
            Color.parseColor("#F67942"),
            Color.WHITE,
            SizeUtils.dp2px(8f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(9f).toFloat()
        )
    }
}
