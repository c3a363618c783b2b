/*
 * Draws twelve rays around the view's centre and advances the brightest ray one step every 80 ms
 * through a runnable that reposts itself. The runnable starts when the view is attached to a
 * window and is removed when it is detached, so no callback outlives the view.
 */
package com.ixvador.library_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The "chrysanthemum" loading spinner: twelve rays around the centre, brightest one turning.
 */
class ChrysanthemumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }
    private var head = 0
    private val step = object : Runnable {
        override fun run() {
            head = (head + 1) % RAYS
            invalidate()
            postDelayed(this, 80)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the runnable first stops a repeated attach from starting a second chain, which
        // would make the spinner turn twice as fast.
        removeCallbacks(step)
        post(step)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        paint.strokeWidth = radius / 6
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        for (i in 0 until RAYS) {
            // The ray at head is opaque; the ones behind it fade out.
            val age = (head - i + RAYS) % RAYS
            // Alpha falls linearly with age: the head ray gets 255, a ray of age 6 gets 255 − 100
            // = 155, and a ray of age 11 gets 255 − 183 = 72 (2200 / 12 = 183 in integer
            // division).
            paint.alpha = 255 - age * 200 / RAYS
            // Each ray runs from half the radius out to the radius minus one stroke width, so the
            // round caps stay inside the view.
            canvas.drawLine(0f, -radius / 2, 0f, -radius + paint.strokeWidth, paint)
            canvas.rotate(360f / RAYS)
        }
        canvas.restore()
    }

    companion object {
        private const val RAYS = 12
    }
}
