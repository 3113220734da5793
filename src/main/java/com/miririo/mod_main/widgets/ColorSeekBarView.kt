package com.miririo.mod_main.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.miririo.mod_main.R

/**
 * 自定义颜色滑动条控件，继承自 View 类。
 * 作用：提供带彩虹渐变背景的滑动条，滑块可实时选中颜色，并通过回调返回当前颜色。
 */
class ColorSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // region 1. 需要外部设置的属性（用于配置颜色滑动条样式和默认颜色，无需手动修改）
    // 1. 当前选中的颜色值（默认红色 Color.RED，支持外部设置，设置后自动更新滑块位置）
    private var _selectedColor = Color.RED
    /**
     * Setting this never calls onColorChanged; only touch input notifies. The stored colour is
     * kept as given, while only its hue places the thumb.
     */
    var selectedColor: Int
        get() = _selectedColor
        set(value) {
            // View 宽度为 0 时无法计算滑块位置，先缓存颜色，待 onSizeChanged 时再定位
            if (width == 0) {
                // Until onSizeChanged runs, the getter still returns the previous colour.
                pendingColor = value  // 缓存待定位颜色，避免宽度为0时定位错误
            } else {
                applySelectedColor(value)
            }
        }

    // 2. 颜色变化回调（未初始化，外部需通过 setOnColorChanged 方法赋值，用于接收滑动后的颜色值）
    var onColorChanged: ((Int) -> Unit)? = null

    // 3. 滑动条高度（默认 20dp 转换为 px，外部可通过 XML 设置，适配不同 UI 尺寸）
    private var barHeight = dpToPx(20f)

    // 4. 滑块半径（默认 30dp 转换为 px，外部可通过 XML 设置，适配不同滑块大小需求）
    private var thumbRadius = dpToPx(30f)

    // 5. 滑块颜色（默认黑色 Color.BLACK，外部可通过 XML 设置，自定义滑块内部填充色）
    private var thumbColor = Color.BLACK
    // endregion


    // region 2. 内部变量（自动控制，无需手动初始化或修改）
    // 1. 待应用的颜色（当 View 宽度为 0 时，缓存外部设置的颜色）
    private var pendingColor: Int? = null

    // 2. 滑块当前 x 轴位置（初始为 0，会根据选中颜色自动计算调整）
    private var thumbX = 0f

    // 3. 滑动条画笔（抗锯齿，用于绘制渐变背景和滑块）
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 4. 彩虹渐变着色器（初始为空，在 onSizeChanged 中根据 View 宽度初始化）
    private var shader: LinearGradient? = null
    // endregion


    // region 3. 核心方法（触发逻辑，无需重写）
    /**
     * 密度无关像素（dp）转像素（px）的工具方法
     * @param dp 密度无关像素值（如滑动条高度、滑块半径）
     * @return 对应屏幕密度的像素值
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    /**
     * 应用选中颜色（根据颜色 HSV 值计算滑块位置，确保滑块与颜色值对应）
     * @param color 目标选中颜色
     */
    private fun applySelectedColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Hue 0..360 maps linearly onto the width, and saturation and value are ignored. For
        // example, with a 720px width, hue 120 (green) puts the thumb at x=240.
        thumbX = (hsv[0] / 360f) * width // 根据 HSV 色相值计算滑块 x 轴位置
        _selectedColor = color
        invalidate()
    }

    /**
     * 重写 onDraw 方法（绘制滑动条、渐变背景和滑块的核心逻辑，无需手动调用）
     * @param canvas 画布，用于绘制图形
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bar is centred vertically. For example, a 60px bar in a 100px tall view spans 20 to
        // 80.
        val top = height / 2f - barHeight / 2
        val bottom = height / 2f + barHeight / 2

        // 绘制彩虹渐变背景
        barPaint.shader = shader
        canvas.drawRect(0f, top, width.toFloat(), bottom, barPaint)

        // 绘制滑动块（双层圆环：外侧白色描边 + 内侧彩色填充）
        val centerY = height / 2f
        // The shader must be cleared, or the thumb circles would be painted with the gradient
        // instead of their own colours.
        barPaint.shader = null
        // 绘制白色描边圆环（strokeWidth 为 dp 转换后的 2 像素）
        barPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2f)
        }
        canvas.drawCircle(thumbX, centerY, thumbRadius, barPaint)

        // 绘制彩色填充圆（留出白色描边空间，半径减 dp 转换后的 1 像素）
        barPaint.apply {
            color = thumbColor
            style = Paint.Style.FILL
        }
        canvas.drawCircle(thumbX, centerY, thumbRadius - dpToPx(1f), barPaint)
    }

    /**
     * 重写 onSizeChanged 方法（View 尺寸变化时初始化渐变着色器，并应用缓存的待定位颜色）
     * @param w 新宽度，h 新高度，oldW  旧宽度，oldH 旧高度
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // There are 361 stops for hues 0 through 360 inclusive. Because positions are null, the
        // stops are evenly spaced, so stop i sits at i/360 of the width. This matches the hue-to-x
        // mapping used in applySelectedColor and onTouchEvent.
        val colors = IntArray(361) { i ->
            Color.HSVToColor(floatArrayOf(i.toFloat(), 1f, 1f))
        }
        shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP
        )

        // This runs after the new width is known. It is cleared so that a later resize does not
        // reapply a stale colour over a touch selection.
        pendingColor?.let {
            applySelectedColor(it)
            pendingColor = null
        }
    }

    /**
     * 重写 onTouchEvent 方法（处理触摸事件，实现滑块滑动和颜色变化通知）
     * @param event 触摸事件（包含触摸动作类型和位置信息）
     * @return 固定返回 true（表示事件已被当前 View 消费，不继续传递）
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Clamping pins dragging past either edge to hue 0 or 360, both of which are red.
                thumbX = event.x.coerceIn(0f, width.toFloat())
                val hue = ((thumbX / width) * 360f).coerceIn(0f, 360f)
                val hsv = floatArrayOf(hue, 1f, 1f)
                _selectedColor = Color.HSVToColor(hsv)
                onColorChanged?.invoke(_selectedColor)
                invalidate()
            }
        }
        // Returning true for ACTION_DOWN is what makes the following MOVE events arrive at this
        // view.
        return true
    }
    // endregion

    // region 初始化逻辑（不对外提供修改，默认初始化内部变量）
    init {
        isClickable = true

        // 解析 XML 自定义属性（仅支持 XML 配置 barHeight、thumbRadius、thumbColor）
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, R.styleable.ColorSeekBarView
            )
            barHeight = typedArray.getDimension(
                R.styleable.ColorSeekBarView_csbv_barHeight, barHeight
            )
            thumbRadius = typedArray.getDimension(
                R.styleable.ColorSeekBarView_csbv_thumbRadius, thumbRadius
            )
            thumbColor = typedArray.getColor(
                R.styleable.ColorSeekBarView_csbv_thumbColor, thumbColor
            )
            // The TypedArray must be recycled once its values have been read.
            typedArray.recycle()
        }
    }
    // endregion
}
