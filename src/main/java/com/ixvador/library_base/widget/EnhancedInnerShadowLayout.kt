/*
 * Draws a separate inner shadow on each side, on top of a ShadowLayout, after its children are
 * drawn. Shadow sizes and colors come from XML attributes at construction, or later from
 * setIndividualInnerShadow. On each dispatchDraw, the parent's corner radii and stroke width are
 * read from its private fields by reflection. Each enabled side is then drawn as the blurred
 * shadow of a frame whose hole matches the padded rounded rectangle, clipped to that rectangle.
 */
package com.ixvador.library_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.ixvador.R
import com.lihang.ShadowLayout

class EnhancedInnerShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowLayout(context, attrs, defStyleAttr) {

    /**
     * All four sides share this paint. Its fill is transparent, so only the shadow layer shows,
     * and that layer is replaced before each side is drawn.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    /**
     * Blur radius per side in pixels. A value of zero or less turns that side off.
     */
    private var leftInnerLimit: Float = 0f
    private var topInnerLimit: Float = 0f
    private var rightInnerLimit: Float = 0f
    private var bottomInnerLimit: Float = 0f

    /**
     * Shadow color per side. Transparent turns that side off.
     */
    private var leftInnerColor: Int = Color.TRANSPARENT
    private var topInnerColor: Int = Color.TRANSPARENT
    private var rightInnerColor: Int = Color.TRANSPARENT

    private var bottomInnerColor: Int = Color.TRANSPARENT

    /**
     * 内阴影是否覆盖描边区域
     */
    var isStrokeCovered: Boolean = false
        set(isStrokeCovered) {
            // This setter also runs from init, so setting the attribute during construction posts
            // a redraw as well.
            field = isStrokeCovered
            postInvalidate()
        }

    // 定义阴影绘制的边
    enum class Side { LEFT, TOP, RIGHT, BOTTOM }

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhancedInnerShadowLayout, 0, 0)

        // 统一阴影大小
        // 先读取默认的统一值，如果没有设置则默认为0
        val defaultLimit = typedArray.getDimension(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowLimit, 0f)

        // 优先检查各个方向是否有单独设置，如果没有则使用统一值
        leftInnerLimit = typedArray.getDimension(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowLimitLeft, defaultLimit)
        topInnerLimit = typedArray.getDimension(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowLimitTop, defaultLimit)
        rightInnerLimit = typedArray.getDimension(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowLimitRight, defaultLimit)
        bottomInnerLimit = typedArray.getDimension(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowLimitBottom, defaultLimit)

        // 独立阴影颜色（默认透明）
        leftInnerColor = typedArray.getColor(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowColorLeft, Color.TRANSPARENT)
        topInnerColor = typedArray.getColor(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowColorTop, Color.TRANSPARENT)
        rightInnerColor = typedArray.getColor(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowColorRight, Color.TRANSPARENT)
        bottomInnerColor = typedArray.getColor(R.styleable.EnhancedInnerShadowLayout_hl_innerShadowColorBottom, Color.TRANSPARENT)

        // 加载内阴影是否覆盖描边
        isStrokeCovered = typedArray.getBoolean(R.styleable.EnhancedInnerShadowLayout_hl_isStrokeCovered, false)

        typedArray.recycle()
    }

    /**
     * 绘制里面阴影
     * @param canvas
     * @param rect 初始绘制的矩形区域
     * @param radii 圆角
     * @param side 位置
     * @param color 颜色
     * @param limit 大小
     * @param strokeWidth 描边宽度
     */
    private fun drawSideInnerShadow(
        canvas: Canvas,
        rect: RectF,
        radii: FloatArray,
        side: Side,
        color: Int,
        limit: Float,
        strokeWidth: Float
    ) {
        // Returning here means a disabled side costs no clip and no blur.
        if (color == Color.TRANSPARENT || limit <= 0) return

        // Save and restore keep this side's clip from carrying over to the next side.
        canvas.save()
        val clipPath = Path()
        // 有描边且内阴影不覆盖描边时，裁剪区域向内缩进描边宽度
        if (!isStrokeCovered && strokeWidth > 0) {
            // 计算内缩矩形
            val innerRect = RectF(rect)
            // 当未被描边覆盖时，内阴影需要缩小避开描边区域
            innerRect.inset(strokeWidth, strokeWidth)
            // Holds eight values, an x and y radius per corner. For example, radius 12 with stroke
            // 4 becomes 8, and radius 3 becomes 0 rather than negative.
            val innerRadii = FloatArray(8)
            // 圆角同样减去描边宽度，最小为0
            for (i in radii.indices) {
                innerRadii[i] = (radii[i] - strokeWidth).coerceAtLeast(0f)
            }
            clipPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW)
        } else {
            // 设置裁剪路径为原始圆角矩形
            clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        }
        // 应用裁剪
        canvas.clipPath(clipPath)

        var dx = 0f
        var dy = 0f

        // 偏移量为阴影大小的一半
        when (side) {
            // The shadow is shifted half its blur toward the inside so it gathers on this side.
            // With limit 20 on LEFT, the blur is 20 and dx is 10, so the left inner edge gets most
            // of the shadow.
            Side.LEFT -> dx = limit / 2
            Side.RIGHT -> dx = -limit / 2
            Side.TOP -> dy = limit / 2
            Side.BOTTOM -> dy = -limit / 2
        }

        // 设置阴影，偏移量大小为阴影大小一半
        shadowPaint.setShadowLayer(limit, dx, dy, color)

        // 创建路径来覆盖整个视图，但在中间形成一个洞
        val drawPath = Path()
        // 1. 添加一个覆盖整个视图（以及一点边距）的矩形
        val widthFloat: Float = width.toFloat()
        val heightFloat: Float = height.toFloat()
        // The outer rectangle reaches far past the view, so only the edge of the hole casts a
        // shadow into the clipped area.
        val margin = 2000f // 足够大的边距
        drawPath.addRect(
            -margin,
            -margin,
            widthFloat + margin,
            heightFloat + margin,
            Path.Direction.CW
        )

        // 2. 在矩形中心添加一个圆角矩形（形状与视图相同）
        // 使用 CCW 方向，这样它会"刻"出一个洞
        drawPath.addRoundRect(rect, radii, Path.Direction.CCW)

        // 因为 canvas.clipPath(clipPath) 已经生效，即使 drawPath 很大，
        // 实际绘制也只会发生在 clipPath 定义的区域内
        canvas.drawPath(drawPath, shadowPaint)
        canvas.restore()
    }

    /**
     * 获取父类属性值
     */
    // 统一的获取父类字段的方法
    private fun <T> getField(fieldName: String): T? {
        // Looks only at fields declared on ShadowLayout itself. Any exception, such as a missing
        // field, yields null, and callers then use their own defaults.
        return try {
            val field = ShadowLayout::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field[this] as? T
        } catch (e: Exception) {
            null // 获取失败时返回null，由调用处处理
        }
    }

    /**
     * Calling super first draws the children, so the inner shadows are painted over the child
     * content.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The shadow bounds are the view minus its padding.
        val rect = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            width.toFloat() - paddingRight,
            height.toFloat() - paddingBottom
        )

        // 获取圆角
        val defaultCornerRadius = getField<Float>("mCornerRadius") ?: 0f
        // A corner value of -1, or a field that can't be read, falls back to mCornerRadius, which
        // itself defaults to 0.
        val leftTop = getField<Float>("mCornerRadius_leftTop")
            ?.takeIf { it != -1f } ?: defaultCornerRadius
        val rightTop = getField<Float>("mCornerRadius_rightTop")
            ?.takeIf { it != -1f } ?: defaultCornerRadius
        val rightBottom = getField<Float>("mCornerRadius_rightBottom")
            ?.takeIf { it != -1f } ?: defaultCornerRadius
        val leftBottom = getField<Float>("mCornerRadius_leftBottom")
            ?.takeIf { it != -1f } ?: defaultCornerRadius
        // Order matches Path.addRoundRect: top-left, top-right, bottom-right, bottom-left, each as
        // an x/y pair.
        val radii = floatArrayOf(leftTop, leftTop, rightTop, rightTop,
            rightBottom, rightBottom, leftBottom, leftBottom)

        // 获取描边
        val stroke_with = getField<Float>("stroke_with") ?: 0f

        // 分别绘制四条边的内阴影
        drawSideInnerShadow(canvas, rect, radii, Side.LEFT, leftInnerColor, leftInnerLimit, stroke_with)
        // Sides are drawn in a fixed order, so where they overlap, later sides paint over earlier
        // ones.
        drawSideInnerShadow(canvas, rect, radii, Side.TOP, topInnerColor, topInnerLimit, stroke_with)
        drawSideInnerShadow(canvas, rect, radii, Side.RIGHT, rightInnerColor, rightInnerLimit, stroke_with)
        drawSideInnerShadow(canvas, rect, radii, Side.BOTTOM, bottomInnerColor, bottomInnerLimit, stroke_with)
    }

    // 设置某一面的阴影
    fun setIndividualInnerShadow(side: Side, color: Int, limit: Float) {
        // A transparent color or a limit of zero or less turns that side off.
        when (side) {
            Side.LEFT -> {
                leftInnerColor = color
                leftInnerLimit = limit
            }

            Side.RIGHT -> {
                rightInnerColor = color
                rightInnerLimit = limit
            }

            Side.TOP -> {
                topInnerColor = color
                topInnerLimit = limit
            }

            Side.BOTTOM -> {
                bottomInnerColor = color
                bottomInnerLimit = limit
            }
        }
        postInvalidate()
    }
}
