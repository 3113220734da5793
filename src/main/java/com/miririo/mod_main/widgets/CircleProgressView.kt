/*
 * Draws a circular progress ring: a full background circle, an arc that starts at the top and
 * sweeps clockwise in proportion to animatedProgress over maxProgress, and an optional percentage
 * label in the centre. Setting progress clamps the value and starts a 500 ms ValueAnimator from
 * the old value to the new one. Each frame of that animator writes animatedProgress and
 * invalidates, and onDraw reads it. Width and colour fields are copied into the paints on every
 * draw, so changes to them show on the next redraw.
 */
package com.miririo.mod_main.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.miririo.mod_base.utils.DpAndPx

/**
 * 自定义圆形进度条控件，继承自 View 类。
 * 作用：用于显示带进度的圆形进度条，支持进度百分比文本显示、动画效果。
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    // region 1. 需要外部设置的属性（用于自定义进度条样式，无需手动修改）
    // 1. 最大进度值（默认 100，对应 100% 进度）
    var maxProgress = 100
        set(value) {
            field = value
            // Assigning through the progress setter animates the ring down to the new maximum.
            // Because field is already updated here, the clamp in that setter uses the new value.
            if (progress > value) progress = value
            invalidate() // 属性修改后触发重绘
        }

    // 2. 当前进度值（默认 20，对应 20%，支持动画调整）
    var progress = 20
        set(value) {
            // With maxProgress 100, an input of 150 becomes 100 and an input of -5 becomes 0.
            val safeValue = value.coerceIn(0, maxProgress) // 确保进度值不超过最大值，且不为负数
            // This reads field before it is overwritten, so the animation starts from the previous
            // target.
            animateProgress(field, safeValue) // 执行进度动画
            // The field holds the target at once, while animatedProgress catches up over the
            // animation.
            field = safeValue
        }

    // 3. 进度条圆环宽度（默认 5dp 转换为 px）
    var strokeWidth = DpAndPx.dpToPx(5f)

    // 4. 背景圆环颜色（默认浅灰色，#CCCCCC）
    var circleBackgroundColor = Color.LTGRAY

    // 5. 进度圆环颜色（默认浅蓝白色，#EBF7FF）
    var progressColor = Color.parseColor("#EBF7FF")

    // 6. 是否显示进度百分比文本（默认显示）
    var showPercentage = true

    // 7. 进度百分比文本大小（默认 48px）
    var textSize = 48f

    // 8. 进度百分比文本颜色（默认浅蓝白色，#EBF7FF）
    var textColor = Color.parseColor("#EBF7FF")
    // endregion


    // region 2. 内部变量（自动控制，无需手动初始化或修改）
    // 1. 用于绘制的动画进度值
    private var animatedProgress = progress

    // 2. 背景圆环画笔（抗锯齿、描边样式、颜色来源于 circleBackgroundColor）
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = circleBackgroundColor
        strokeCap = Paint.Cap.ROUND // 圆环端点为圆角
    }

    // 3. 进度圆环画笔（抗锯齿、描边样式、颜色来源于 progressColor）
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = progressColor
        strokeCap = Paint.Cap.ROUND // 进度条端点为圆角
    }

    // 4. 进度百分比文本画笔（抗锯齿、文本居中对齐、颜色来源于 textColor）
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }
    // endregion


    // region 3. 核心方法（触发逻辑，无需重写）
    /**
     * 进度动画方法（从 fromValue 平滑过渡到 toValue）
     * @param fromValue 动画起始进度值
     * @param toValue 动画结束进度值
     */
    private fun animateProgress(fromValue: Int, toValue: Int) {
        val animator = ValueAnimator.ofInt(fromValue, toValue).apply {
            duration = 500
            addUpdateListener {
                // ofInt produces Int frames, so the cast matches the animated type.
                animatedProgress = it.animatedValue as Int
                invalidate()
            }
        }
        animator.start()
    }

    /**
     * 重写 onDraw 方法（绘制进度条核心逻辑，无需手动调用）
     * @param canvas 画布，用于绘制图形、文本等
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centred on the arc path, so subtracting the full width keeps it inside the
        // view. For example, a 200 px wide view with a 10 px stroke gives a radius of 95, and the
        // stroke's outer edge reaches 100.
        val radius = ((minOf(width, height) - strokeWidth) / 2).toFloat()
        val centerX = width / 2f
        val centerY = height / 2f

        val rectF = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // 绘制背景圆环
        backgroundPaint.apply {
            // Inside apply, a bare strokeWidth would name the Paint's own property, so the view's
            // field is reached through this@CircleProgressView.
            this.strokeWidth = this@CircleProgressView.strokeWidth.toFloat()
            color = circleBackgroundColor
        }
        canvas.drawArc(rectF, 0f, 360f, false, backgroundPaint)

        // 绘制进度圆环
        progressPaint.apply {
            this.strokeWidth = this@CircleProgressView.strokeWidth.toFloat()
            color = progressColor
        }
        // For example, animatedProgress 25 with maxProgress 100 sweeps 90°. Starting at -90° puts
        // the arc's origin at twelve o'clock.
        val sweepAngle = (animatedProgress * 360f) / maxProgress
        canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)

        // 绘制进度百分比文本
        if (showPercentage) {
            textPaint.apply {
                this.textSize = this@CircleProgressView.textSize
                color = textColor
            }
            // Integer division truncates, so 1 of 3 shows as 33%.
            val percentage = (animatedProgress * 100 / maxProgress)
            val text = "${percentage}%"
            // drawText places y at the baseline, so shifting down by a third of the text size
            // roughly centres the glyphs vertically.
            canvas.drawText(text, centerX, centerY + (textSize / 3), textPaint)
        }
    }
    // endregion
}
