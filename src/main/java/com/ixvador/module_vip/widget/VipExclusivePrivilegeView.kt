/*
 * Renders a VIP privilege comparison as a stack of sections, each a horizontally scrolling table
 * built in code. Each table has a label column followed by one vertical column view per business
 * column. bind either keeps the existing views when the label title, columns and sections are
 * equal, or rebuilds every section. A rebuilt section's table is laid out in a posted callback
 * once its scroll view has a width. A shared scroll sync links the sections' horizontal scroll
 * views and is disabled while collapsed. The collapsed property drives body height, fade overlay,
 * expand button and compare-text visibility together, and once the view has been expanded, later
 * binds keep it expanded.
 */
package com.ixvador.module_vip.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.module_vip.bean.VipExclusivePrivilegeCellUi
import com.ixvador.module_vip.bean.VipExclusivePrivilegeColumnUi
import com.ixvador.module_vip.bean.VipExclusivePrivilegeSectionUi
import com.ixvador.module_vip.bean.VipExclusivePrivilegeUiBean
import kotlin.math.cos
import kotlin.math.sin
import kotlin.ranges.coerceAtLeast

/**
 * 专享特权表格：每个分区一张表，分区间穿插分区标题。
 *
 * - label 列 + 各业务列为独立子 View（垂直 LinearLayout）；
 *   - 普通列：整列统一背景，上下各留出 highlightProtrude；
 *   - 高亮列：独立圆角描边渐变卡片，比普通列上下各突出 highlightProtrude。
 * - 单元格按 type 渲染（"2" ✓ / "3" 破折号 / 其余文字）。
 * - 多分区水平滚动联动。
 * - 可配置默认收起，收起时限制内容区高度并显示渐变遮罩和展开按钮。
 */
class VipExclusivePrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** 高亮列渐变角度（CSS 角度制：0° 指向上方，顺时针） */
        private const val HIGHLIGHT_GRADIENT_CSS_DEG = 102.04
    }

    /** 列最小宽度 */
    private val minColWidth = SizeUtils.dp2px(72f)
    /** 行高度 */
    private val rowHeight = SizeUtils.dp2px(40f)
    /** 高亮列上下各突出量 */
    private val highlightProtrude = SizeUtils.dp2px(6f)
    /** 表格边框宽度 */
    private val borderStroke = SizeUtils.dp2px(1f)
    /** 收起态内容区高度 */
    private val collapsedBodyHeight = SizeUtils.dp2px(136f)
    /** 收起态渐变遮罩高度 */
    private val collapsedFadeHeight = SizeUtils.dp2px(80f)
    /** 分区之间的间距 */
    private val sectionSpacing = SizeUtils.dp2px(16f)

    /**
     * View references are looked up once in init from the inflated layout; the collapsed setter
     * and the builders below assume they are non-null from then on.
     */
    private val tvTitle: TextView
    private val flBody: FrameLayout
    private val llSections: LinearLayout
    private val vFade: View
    private val llExpand: LinearLayout
    private val tvExpand: TextView
    private val ivExpand: ImageView
    private val tvCompareText: TextView

    /**
     * Every section's scroll view is registered here during rebuildSections and cleared before
     * each rebuild, so only the current sections stay linked.
     */
    private val scrollSync = VipPrivilegeScrollSync()
    /**
     * Last bound bean, kept only so the next bind can compare table structure against it; null
     * until the first bind.
     */
    private var data: VipExclusivePrivilegeUiBean? = null
    private var compareTextNote: String? = null
    private var collapsedByDefault: Boolean = false
    /**
     * Resolved lazily on the first divider created, so the color lookup happens after the view has
     * a context and only if a divider is ever needed.
     */
    private val dividerColor: Int by lazy {
        ContextCompat.getColor(context, R.color.vip_exclusive_divider)
    }

    /**
     * Set to true once the view has been expanded, or in init when collapsing is not configured.
     * Because applySessionExpandState checks it first, a user expansion survives later binds and
     * rebuilds.
     */
    private var expandedInSession = false

    /**
     * The backing field starts false, but the setter does not run until something assigns it, so
     * until the first bind the fade and button keep their layout or init state.
     */
    private var collapsed = false
        set(value) {
            field = value
            // Horizontal scrolling is locked while collapsed and unlocked on expand.
            scrollSync.setScrollEnabled(!value)
            // Clipping is on only while collapsed, so that the fixed-height body clips the table
            // beneath the fade. When expanded, clipping is off and the highlight columns'
            // protruding edges can draw outside their parents.
            flBody.clipChildren = value
            flBody.clipToPadding = value
            val fadeLp = vFade.layoutParams
            if (value) {
                fadeLp.height = collapsedFadeHeight
                vFade.layoutParams = fadeLp
                vFade.setBackgroundResource(R.drawable.bg_vip_exclusive_fade)
                vFade.isVisible = true
                vFade.alpha = 1f
                llExpand.isVisible = true
                tvExpand.setText(R.string.fm_vip_view_full_privilege)
                ivExpand.setImageResource(R.drawable.ic_vip_exclusive_arrow_down)
            } else {
                // Collapsing the fade to zero height as well as hiding it keeps it from taking
                // space or intercepting touches when expanded.
                fadeLp.height = 0
                vFade.layoutParams = fadeLp
                vFade.background = null
                vFade.isVisible = false
                vFade.alpha = 0f
                llExpand.isVisible = false
            }
            // The compare note depends on the collapsed state, so it is re-evaluated after every
            // change.
            applyCompareTextVisibility()
            val bodyLp = flBody.layoutParams
            val targetH = if (value) collapsedBodyHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            // Layout params are reassigned only when the target height differs, which avoids an
            // extra layout pass on repeated binds with the same state.
            if (bodyLp.height != targetH) {
                bodyLp.height = targetH
                flBody.layoutParams = bodyLp
                flBody.requestLayout()
            }
        }

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.VipExclusivePrivilegeView
        )
        // Reads the first attribute of the VipExclusivePrivilegeView styleable by index; it
        // defaults to false when absent.
        collapsedByDefault = ta.getBoolean(0, false)
        ta.recycle()
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        // attachToRoot is true, so the layout's views become direct children of this LinearLayout
        // and are found by findViewById below.
        LayoutInflater.from(context).inflate(R.layout.vip_exclusive_privilege_view, this, true)

        tvTitle = findViewById(R.id.tv_exclusive_title)
        flBody = findViewById(R.id.fl_exclusive_body)
        llSections = findViewById(R.id.ll_exclusive_sections)
        vFade = findViewById(R.id.v_exclusive_fade)
        llExpand = findViewById(R.id.ll_exclusive_expand)
        tvExpand = findViewById(R.id.tv_exclusive_expand)
        ivExpand = findViewById(R.id.iv_exclusive_expand)
        tvCompareText = findViewById(R.id.tv_privilege_compare_text)
        // Children of the sections container must not be clipped either, so the highlight column's
        // protrusion can show past the section bounds.
        llSections.clipChildren = false
        llSections.clipToPadding = false

        // 未设置默认收起时直接展开并隐藏展开按钮；否则显示展开按钮。展开后不再收起。
        if (!collapsedByDefault) {
            expandedInSession = true
            llExpand.isVisible = false
        } else {
            llExpand.isVisible = true
            tvExpand.setText(R.string.fm_vip_view_full_privilege)
            ivExpand.setImageResource(R.drawable.ic_vip_exclusive_arrow_down)
        }
        // A tap only does something while collapsed; after expanding, the button is hidden by the
        // setter anyway.
        llExpand.setOnClickListener {
            if (collapsed) expand()
        }
    }

    fun updateTitle(title: String?) {
        val text = title.orEmpty()
        // Skips the set when the text is unchanged, so a rebind with the same title does not
        // trigger a relayout of the title view.
        if (tvTitle.text?.toString() == text) return
        tvTitle.text = text
    }

    fun updateCompareText(compareText: String?) {
        // Blank notes are stored as null so that applyCompareTextVisibility treats empty and
        // missing the same way.
        compareTextNote = compareText?.takeIf { it.isNotBlank() }
        applyCompareTextVisibility()
    }

    private fun applyCompareTextVisibility() {
        val hasCompare = !compareTextNote.isNullOrBlank()
        // The note shows only when expanded and present. While collapsed, the text is kept so it
        // can reappear on expand, and it is cleared only when there is no note.
        if (!collapsed && hasCompare) {
            tvCompareText.isVisible = true
            tvCompareText.text = compareTextNote
        } else {
            tvCompareText.isVisible = false
            if (!hasCompare) tvCompareText.text = ""
        }
    }

    fun expand() {
        expandedInSession = true
        // When already expanded with the button gone, the setter is skipped to avoid resetting
        // layout params. Only the compare note is refreshed, because updateCompareText may have
        // changed it.
        if (!collapsed && llExpand.isGone) {
            applyCompareTextVisibility()
            return
        }
        collapsed = false
    }

    private fun applySessionExpandState() {
        // Once expanded in this session, or when collapsing is not configured, each bind ends
        // expanded. Otherwise every bind collapses.
        if (expandedInSession || !collapsedByDefault) {
            expand()
        } else {
            collapsed = true
        }
    }

    /**
     * 表格结构相同时只刷新标题；否则重建分区，重建期间保持内容区原高度避免跳动。
     */
    fun bind(uiBean: VipExclusivePrivilegeUiBean) {
        // Fast path: with an equal structure no views are rebuilt, only the stored bean, the title
        // and the expand state are refreshed.
        if (isSameTableStructure(data, uiBean)) {
            data = uiBean
            if (tvTitle.text?.toString() != uiBean.title) {
                tvTitle.text = uiBean.title
            }
            applySessionExpandState()
            return
        }
        // The current body height is held as a minimum height while sections are rebuilt, because
        // the new tables get their size only in posted layoutSection calls and the body would
        // otherwise collapse for a frame.
        val oldH = flBody.height
        if (oldH > 0) flBody.minimumHeight = oldH
        data = uiBean
        tvTitle.text = uiBean.title
        rebuildSections(uiBean)
        applySessionExpandState()
        if (oldH > 0) {
            // Posting twice releases the minimum height only after two turns of the main looper,
            // which gives the sections' own posted layout calls a chance to run first.
            flBody.post { flBody.post { flBody.minimumHeight = 0 } }
        }
    }

    /**
     * The title is not compared, so a bean differing only in title takes the fast path. The lists
     * are compared with equals, so element equality decides whether a rebuild happens.
     */
    private fun isSameTableStructure(old: VipExclusivePrivilegeUiBean?, new: VipExclusivePrivilegeUiBean): Boolean {
        if (old == null) return false
        if (old.labelColumnTitle != new.labelColumnTitle) return false
        if (old.columns != new.columns) return false
        if (old.sections != new.sections) return false
        return true
    }

    private fun rebuildSections(uiBean: VipExclusivePrivilegeUiBean) {
        // Old scroll views are unregistered before their views are removed, so the sync never
        // keeps detached views.
        scrollSync.clear()
        llSections.removeAllViews()
        uiBean.sections.forEach { section ->
            val item = LayoutInflater.from(context).inflate(
                R.layout.vip_exclusive_privilege_section,
                llSections,
                false
            )
            // Each section item must provide these ids; findViewById on the inflated item would
            // return null otherwise and the non-null types would fail.
            val tvSectionTitle = item.findViewById<TextView>(R.id.tv_section_title)
            val hsv = item.findViewById<LockableHorizontalScrollView>(R.id.hsv_section)
            val flTableRoot = item.findViewById<FrameLayout>(R.id.fl_table_root)
            val vBorder = item.findViewById<View>(R.id.v_table_border)
            val llColumns = item.findViewById<LinearLayout>(R.id.ll_section_columns)

            tvSectionTitle.text = section.title
            scrollSync.register(hsv)
            // The margin is added only when a section is already present, which gives spacing
            // between sections but none above the first one.
            if (llSections.childCount > 0) {
                val lp = item.layoutParams as? LinearLayout.LayoutParams
                    ?: LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                lp.topMargin = sectionSpacing
                item.layoutParams = lp
            }
            llSections.addView(item)

            // The scroll view has zero width until it is measured, so the table is built after a
            // post rather than inline.
            hsv.post {
                layoutSection(hsv, flTableRoot, vBorder, llColumns, section, uiBean)
            }
        }
    }

    private fun layoutSection(
        hsv: LockableHorizontalScrollView,
        flTableRoot: FrameLayout,
        vBorder: View,
        llColumns: LinearLayout,
        section: VipExclusivePrivilegeSectionUi,
        root: VipExclusivePrivilegeUiBean
    ) {
        // The available width excludes the scroll view's horizontal padding, so the table fits the
        // visible content area when it is not wider than the minimum.
        val containerWidth = hsv.width - hsv.paddingLeft - hsv.paddingRight
        if (containerWidth <= 0) {
            // 尚未完成测量，等下一帧再布局
            hsv.post {
                layoutSection(hsv, flTableRoot, vBorder, llColumns, section, root)
            }
            return
        }
        buildColumnTable(
            flTableRoot = flTableRoot,
            vBorder = vBorder,
            llColumns = llColumns,
            labelColumnTitle = root.labelColumnTitle,
            columns = root.columns,
            section = section,
            availableWidth = containerWidth
        )
    }

    /**
     * 构建列式表格：label 列 + 各业务列分别为独立的垂直 LinearLayout；
     * 普通列上下留出 highlightProtrude，高亮列占满并向上下突出。
     */
    private fun buildColumnTable(
        flTableRoot: FrameLayout,
        vBorder: View,
        llColumns: LinearLayout,
        labelColumnTitle: String,
        columns: List<VipExclusivePrivilegeColumnUi>,
        section: VipExclusivePrivilegeSectionUi,
        availableWidth: Int
    ) {
        // Clears earlier columns, since layoutSection may run more than once for the same
        // container.
        llColumns.removeAllViews()
        // One extra column for the labels; with three business columns, nColumns is 4.
        val nColumns = columns.size + 1
        if (nColumns <= 0) return

        // 扣除左右边框后的表格区域宽度
        val tableAreaWidth = (availableWidth - borderStroke * 2).coerceAtLeast(minColWidth * nColumns)
        // Continuing the example, 994 / 4 gives a colWidth of 248. The remainder of 2px is
        // dropped, so tableW becomes 248 × 4 + 6 = 998.
        val colWidth = resolveColumnWidth(tableAreaWidth, nColumns)

        // 列内容高度 = 标题行 + 内容行×N
        val contentHeight = (section.rows.size + 1) * rowHeight
        // 容器高度 = 列内容高度 + 高亮列上下突出
        val gridHeight = contentHeight + 2 * highlightProtrude

        // 表格外框宽度 = 各列宽度 + 左右边框
        val tableW = colWidth * nColumns + 2 * borderStroke
        val tableH = gridHeight
        flTableRoot.layoutParams = LinearLayout.LayoutParams(tableW, tableH)
        // 表格边框只包住列内容区，垂直居中
        vBorder.layoutParams = FrameLayout.LayoutParams(
            tableW,
            contentHeight
        ).apply { gravity = Gravity.CENTER_VERTICAL }
        // 列 View 位于左右边框之内
        llColumns.setPadding(borderStroke, 0, borderStroke, 0)
        // The column container spans the full grid height, so the highlight column, which is
        // gridHeight tall, fits exactly, while normal columns sit in it through their top and
        // bottom margins.
        llColumns.layoutParams = FrameLayout.LayoutParams(tableW, tableH)

        // Header cells use type "1", which falls through to the text branch in createCellView, so
        // business column titles always render as text.
        val headerCells = columns.map { VipExclusivePrivilegeCellUi(title = it.title, type = "1") }

        // label 列（首行为列标题，其余为各行名称）
        llColumns.addView(createNormalColumn(
            width = colWidth,
            contentHeight = contentHeight,
            labels = listOf(labelColumnTitle) + section.rows.map { it.label },
            isLabelColumn = true,
            column = null,
            isHeaderRowFlags = BooleanArray(section.rows.size + 1) { it == 0 }
        ))

        // 业务列
        columns.forEachIndexed { idx, col ->
            val colCells = buildList {
                add(headerCells[idx])
                // Rows with fewer cells than there are columns get a default-constructed cell in
                // the missing positions, so every column has one view per row.
                section.rows.forEach { row -> add(row.cells.getOrElse(idx) { VipExclusivePrivilegeCellUi() }) }
            }
            if (col.isHighlightColumn()) {
                llColumns.addView(createHighlightColumn(
                    width = colWidth,
                    contentHeight = contentHeight,
                    cells = colCells,
                    column = col
                ))
            } else {
                llColumns.addView(createNormalColumn(
                    width = colWidth,
                    contentHeight = contentHeight,
                    labels = null,
                    cells = colCells,
                    isLabelColumn = false,
                    column = col,
                    isHeaderRowFlags = BooleanArray(colCells.size) { it == 0 }
                ))
            }
        }

        // bringToFront moves the columns after the border view in the FrameLayout's child order,
        // so they are drawn on top of it.
        llColumns.bringToFront()
    }

    private fun createCellView(
        cell: VipExclusivePrivilegeCellUi,
        column: VipExclusivePrivilegeColumnUi?,
        isHeaderRow: Boolean,
        isLabelColumn: Boolean,
        showDivider: Boolean,
        isHighlightColumn: Boolean
    ): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight
            )
            // The check icon requires a non-null column. The dash branch does not, and with a null
            // column its tint falls through to the non-header fallback color.
            if (!isLabelColumn && cell.type == "2" && column != null) {
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        SizeUtils.dp2px(14f),
                        SizeUtils.dp2px(14f),
                        Gravity.CENTER
                    )
                    setImageResource(R.drawable.ic_vip_exclusive_check)
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(resolveTextColor(column, false, false, isHighlightColumn))
                    )
                })
            } else if (!isLabelColumn && cell.type == "3") {
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        SizeUtils.dp2px(14f),
                        SizeUtils.dp2px(14f),
                        Gravity.CENTER
                    )
                    setImageResource(R.drawable.ic_vip_exclusive_dash)
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(resolveTextColor(column, false, false, isHighlightColumn))
                    )
                })
            } else {
                addView(TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                    // The text appearance is applied first because it may set size and color;
                    // textSize and setTextColor below then override those values.
                    applyCellFont(isHeaderRow)
                    text = cell.title ?: ""
                    textSize = 10f
                    setTextColor(resolveTextColor(column, isLabelColumn, isHeaderRow, isHighlightColumn))
                    this.maxLines = 1
                    // Cells keep a single line with an end ellipsis, so long text never changes
                    // the fixed rowHeight.
                    ellipsize = TextUtils.TruncateAt.END
                    setPadding(SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f), 0)
                })
            }
            if (showDivider) {
                addView(createDivider())
            }
        }
    }

    private fun createDivider(): View {
        return View(context).apply {
            // The divider is bottom-aligned inside the cell's FrameLayout, so it overlays the
            // cell's last pixels instead of adding to the row height.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, borderStroke).apply {
                gravity = Gravity.BOTTOM
            }
            setBackgroundColor(dividerColor)
        }
    }

    /**
     * 普通列：标题行 + 各行数据，有背景色的业务列整列统一背景、无中间分割线；
     * label 列和无背景色列（bgType 为 "0" 或空）在行间画分割线。
     */
    private fun createNormalColumn(
        width: Int,
        contentHeight: Int,
        labels: List<String>? = null,
        cells: List<VipExclusivePrivilegeCellUi>? = null,
        isLabelColumn: Boolean,
        column: VipExclusivePrivilegeColumnUi?,
        isHeaderRowFlags: BooleanArray
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            // Margins of highlightProtrude above and below center the contentHeight column within
            // the grid height, aligning it with the vertically centered border view.
            layoutParams = LinearLayout.LayoutParams(width, contentHeight).apply {
                topMargin = highlightProtrude
                bottomMargin = highlightProtrude
            }
            // 有背景色的业务列画统一背景（上下各内缩一条边框宽度）
            if (!isLabelColumn && column != null && !column.isNoneColumn()) {
                background = createInnerColumnBg(column)
            }
            // Row count comes from labels for the label column and from cells otherwise. Callers
            // must pass the list that matches isLabelColumn, since the branches below dereference
            // it with !!.
            val rowCount = labels?.size ?: cells?.size ?: 0
            // label 列与无背景色列绘制行间分割线
            val drawDividers = isLabelColumn || (column != null && column.isNoneColumn())
            repeat(rowCount) { index ->
                val isHeader = index < isHeaderRowFlags.size && isHeaderRowFlags[index]
                // The last row gets no divider; for 6 rows, dividers are drawn under rows 0
                // through 4.
                val showDivider = drawDividers && index < rowCount - 1
                addView(if (isLabelColumn) {
                    createCellView(
                        cell = VipExclusivePrivilegeCellUi(title = labels!![index], type = "1"),
                        column = null,
                        isHeaderRow = isHeader,
                        isLabelColumn = true,
                        showDivider = showDivider,
                        isHighlightColumn = false
                    )
                } else {
                    createCellView(
                        cell = cells!![index],
                        column = column,
                        isHeaderRow = isHeader,
                        isLabelColumn = false,
                        showDivider = showDivider,
                        isHighlightColumn = false
                    )
                })
            }
        }
    }

    /**
     * 高亮列：圆角 12dp + 描边 + 渐变背景的独立卡片。
     * 卡片高度 = contentHeight + 2×highlightProtrude，上下内边距各 highlightProtrude，
     * 使单元格与普通列对齐。
     */
    private fun createHighlightColumn(
        width: Int,
        contentHeight: Int,
        cells: List<VipExclusivePrivilegeCellUi>,
        column: VipExclusivePrivilegeColumnUi
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            // Unlike normal columns, this card has no margins and takes the full grid height. Its
            // padding of highlightProtrude puts the first cell at the same y as a normal column's
            // first cell.
            layoutParams = LinearLayout.LayoutParams(width, contentHeight + 2 * highlightProtrude)
            background = createHighlightColumnBg()
            // Elevation and translation Z are zeroed so the card draws no shadow and stays in
            // plain child order.
            elevation = 0f
            translationZ = 0f
            setPadding(0, highlightProtrude, 0, highlightProtrude)
            cells.forEachIndexed { idx, cell ->
                addView(createCellView(
                    cell = cell,
                    column = column,
                    isHeaderRow = idx == 0,
                    isLabelColumn = false,
                    showDivider = false,
                    isHighlightColumn = true
                ))
            }
        }
    }

    private fun createHighlightColumnBg(): Drawable {
        val highlightBg = ContextCompat.getColor(context, R.color.vip_exclusive_col_highlight_bg)
        val highlightBgMid = ContextCompat.getColor(context, R.color.vip_exclusive_col_highlight_bg_mid)
        val highlightBgEnd = ContextCompat.getColor(context, R.color.vip_exclusive_col_highlight_bg_end)
        val highlightBorder = ContextCompat.getColor(context, R.color.vip_exclusive_col_highlight_border)
        // Color and dimension lookups happen once per drawable; the anonymous drawable captures
        // them.
        val cornerRadius = SizeUtils.dp2px(12f).toFloat()
        val stroke = borderStroke.toFloat()
        return object : Drawable() {
            private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = highlightBorder
            }
            // The path and rect are recomputed in onBoundsChange, so draw only paints and does no
            // allocation.
            private val path = Path()
            private val rect = RectF()
            override fun draw(canvas: Canvas) {
                canvas.drawPath(path, fillPaint)
                canvas.drawPath(path, strokePaint)
            }
            override fun setAlpha(alpha: Int) {
                fillPaint.alpha = alpha; strokePaint.alpha = alpha
            }
            override fun setColorFilter(colorFilter: ColorFilter?) {
                fillPaint.colorFilter = colorFilter; strokePaint.colorFilter = colorFilter
            }
            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            override fun onBoundsChange(bounds: Rect) {
                super.onBoundsChange(bounds)
                rect.set(bounds)
                // Insetting by half the stroke width keeps the whole stroke inside the bounds,
                // because a stroke is centered on the path.
                rect.inset(stroke / 2f, stroke / 2f)
                path.reset()
                path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
                // CSS 渐变线方向为 (sinθ, -cosθ)，Android 坐标系 y 轴向下
                val rad = Math.toRadians(HIGHLIGHT_GRADIENT_CSS_DEG)
                val sinHL = sin(rad)
                // The y component is negated because CSS's upward direction is negative y on an
                // Android canvas; at 90° the direction would be (1, 0), running left to right.
                val cosHL = -cos(rad)
                val w = bounds.width().toFloat()
                val h = bounds.height().toFloat()
                // 渐变线半长：矩形在渐变方向上的投影的一半
                val proj = (Math.abs(w * sinHL) + Math.abs(h * cosHL)) / 2.0
                val cx = bounds.exactCenterX().toDouble()
                val cy = bounds.exactCenterY().toDouble()
                val dx = proj * sinHL
                val dy = proj * cosHL
                // The first color is repeated so the start stays solid up to the second stop
                // before blending. CLAMP holds the end colors beyond the line.
                fillPaint.shader = LinearGradient(
                    (cx - dx).toFloat(), (cy - dy).toFloat(),
                    (cx + dx).toFloat(), (cy + dy).toFloat(),
                    intArrayOf(highlightBg, highlightBg, highlightBgMid, highlightBgEnd),
                    floatArrayOf(0f, 0.0244f, 0.6613f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    /**
     * Highlight status is read from webBgType, while the background and text colors below come
     * from bgType.
     */
    private fun VipExclusivePrivilegeColumnUi.isHighlightColumn(): Boolean = webBgType == "1"

    private fun VipExclusivePrivilegeColumnUi.isNoneColumn(): Boolean =
        bgType == "0" || bgType.isBlank()

    private fun resolveBgColor(column: VipExclusivePrivilegeColumnUi): Int {
        // Any bgType other than "1" to "4" falls back to the none background color.
        val resId = when (column.bgType) {
            "1" -> R.color.vip_exclusive_col_bronze_bg
            "2" -> R.color.vip_exclusive_col_silver_bg
            "3" -> R.color.vip_exclusive_col_gold_bg
            "4" -> R.color.vip_exclusive_col_diamond_bg
            else -> R.color.vip_exclusive_col_none_bg
        }
        return ContextCompat.getColor(context, resId)
    }

    private fun resolveTextColor(
        column: VipExclusivePrivilegeColumnUi?,
        isLabelColumn: Boolean,
        isHeaderRow: Boolean,
        isHighlightColumn: Boolean
    ): Int {
        // Branch order matters: the label column wins first, then highlight, then bgType. A
        // highlight column therefore uses the highlight text color whatever its bgType.
        val resId = when {
            isLabelColumn -> if (isHeaderRow) {
                R.color.vip_exclusive_label_text
            } else {
                R.color.vip_exclusive_body_text
            }
            isHighlightColumn -> R.color.vip_exclusive_col_highlight_text
            column?.bgType == "4" -> R.color.vip_exclusive_col_diamond_text
            column?.bgType == "3" -> R.color.vip_exclusive_col_gold_text
            column?.bgType == "2" -> R.color.vip_exclusive_col_silver_text
            column?.bgType == "1" -> R.color.vip_exclusive_col_bronze_text
            else -> if (isHeaderRow) {
                R.color.vip_exclusive_label_text
            } else {
                R.color.vip_exclusive_col_none_text
            }
        }
        return ContextCompat.getColor(context, resId)
    }

    private fun TextView.applyCellFont(isHeaderRow: Boolean) {
        TextViewCompat.setTextAppearance(
            this,
            if (isHeaderRow) R.style.font_default_semibold else R.style.font_default_regular
        )
    }

    private fun resolveColumnWidth(tableAreaWidth: Int, nColumns: Int): Int {
        if (nColumns <= 0) return minColWidth
        // A non-positive area falls back to the minimum total width. Integer division then drops
        // any remainder, and the result is never below minColWidth.
        val areaWidth = if (tableAreaWidth <= 0) minColWidth * nColumns else tableAreaWidth
        val computed = areaWidth / nColumns
        return maxOf(minColWidth, computed)
    }

    private fun createInnerColumnBg(column: VipExclusivePrivilegeColumnUi): InsetDrawable {
        val inner = GradientDrawable().apply {
            setColor(resolveBgColor(column))
        }
        // Only the top and bottom are inset by borderStroke, leaving those strips unpainted where
        // the border view behind the columns spans the same height.
        return InsetDrawable(inner, 0, borderStroke, 0, borderStroke)
    }
}
