package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miririo.mod_main.R

/**
 * 自定义颜色选择器控件，继承自 LinearLayout。
 * 作用：提供颜色选择交互，用户可通过点击预设颜色或触发自定义颜色选择，支持选中状态切换及动态颜色列表更新。
 *
 * 注意：
 *
 * 布局中的子项需为 `SelectableCircleView` 组件（列表中会操作`SelectableCircleView`）
 */
class ColorSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // region 1. 需要外部设置的属性（用于监听颜色选中事件，无需手动修改）
    //  颜色选中监听器，提供选中位置、颜色 hex 值、是否为最后一项（自定义选择）标识，外部需通过 setOnItemSelectedListener 赋值
    private var onItemSelectedListener: ((position: Int, colorHex: String, isCustom: Boolean) -> Unit)? =
        null

    /**
     * 设置颜色选中监听器
     * @param listener 颜色选中回调
     */
    fun setOnItemSelectedListener(listener: (position: Int, colorHex: String, isCustom: Boolean) -> Unit) {
        onItemSelectedListener = listener
    }
    /**
     * The item that opens the custom colour picker; the last one unless set.
     */
    private var customIndex: Int? = null

    fun setCustomIndex(index: Int) {
        customIndex = index
    }
    // endregion

    // region 2. 内部变量（自动控制，无需手动初始化或修改）
    //  子颜色view列表（懒加载初始化，存储所有子颜色选择视图，用于批量管理选中状态）
    private val childrenViewList: MutableList<SelectableCircleView> by lazy {
        ArrayList()
    }
    // endregion

    // region 3. 核心方法（触发逻辑，无需重写）

    /**
     * 提取drawable中的内含色值为int
     * */
    private fun colorOf(drawable: Drawable?): Int {
        // getColor 返回的是 0xAARRGGBB 的数值
        return (drawable as? ColorDrawable)?.color ?: Color.TRANSPARENT
    }

    /**
     * 移除子view并同步更新，传入位置进行移除
     * @param index 要移除子view的位置，必须在 childCount 范围内（0 到 childCount-1），否则会抛出异常
     * */
    private fun removeChildAt(index: Int) {
        // Removing from both at the same index keeps childrenViewList aligned with the child view
        // order. Every other method relies on that alignment.
        this.removeViewAt(index)
        childrenViewList.removeAt(index)
        // 后面项索引向前移动，需重新绑定点击事件（确保随着索引变化而更新点击事件，让其操作的子项正确）
        for (i in 0 until this.childCount) {
            childrenViewList[i].setOnClickListener { v ->
                selectIndex(i)
            }
        }
    }

    /**
     *  取消所有颜色view的选中状态
     */
    private fun deselectAll() {
        childrenViewList.forEach { it.setSelectedState(false) }
    }

    /**
     * 选中指定索引的颜色view，并触发颜色选中回调
     *   @param index 要选中的颜色view索引
     */
    private fun selectIndex(index: Int) {
        // Only the matching view fires the listener. isCustom is true only for the custom item.
        childrenViewList.forEachIndexed { i, childView ->
            childView.setSelectedState(i == index)
            if (i == index) {
                onItemSelectedListener?.invoke(
                    i,
                    childView.getColorHex(),
                    i == (customIndex ?: childrenViewList.lastIndex)
                )
            }
        }
    }

    /**
     * 获取所有预设颜色view的颜色值（排除自定义颜色选择按钮）
     * @return 所有预设颜色的颜色值列表（不包含最后一项）
     */
    fun getItemColorList(): List<Int> {
        val list = mutableListOf<Int>()
        childrenViewList.forEach { item ->
            list.add(item.getMainColor())
        }
        // 移除最后一个“自定义选择”按钮（该按钮并不需要外部拿去用）
        list.removeAt(list.lastIndex)
        return list
    }

    /**
     * 根据当前已选中的颜色启动颜色选中
     * @param index 颜色索引
     * */
    fun selectChildAndNotify(index: Int) {
        deselectAll()
        // This holds lastIndex, so the loop skips the last (custom) item and isCustom is always
        // reported as false. For example, 6 children loop over indices 0..4.
        val presetCount = childrenViewList.lastIndex
        for (i in 0 until presetCount) {
            val child = childrenViewList[i]
            child.setSelectedState(i == index)
            if (i == index) {
                onItemSelectedListener?.invoke(i, child.getColorHex(), false)
            }
        }
    }

    /**
     * 根据传入的颜色选中对应颜色view
     * @param color 预设颜色int值，用于与子view的颜色进行匹配
     * */
    fun selectByColor(color: Int) {
        // The first preset view whose main colour matches wins. With no match, or a match on the
        // last (custom) item, the selection stays unchanged and no callback fires.
        val index = childrenViewList.indexOfFirst { color == it.getMainColor() }
        if (index in 0 until childrenViewList.lastIndex) {
            selectChildAndNotify(index)
        }
    }
    // endregion

    // region 初始化逻辑（不对外提供修改，默认初始化内部变量）
    init {
        this.orientation = HORIZONTAL
        // Inflation must come before the loop below, because the loop reads the children it
        // attaches.
        LayoutInflater.from(context).inflate(R.layout.custom_color_select, this, true)

        // 遍历所有子控件，添加到列表并绑定点击事件
        for (i in 0 until this.childCount) {
            // Every direct child of the inflated layout must be a SelectableCircleView, otherwise
            // this cast throws.
            val childView = this.getChildAt(i) as SelectableCircleView
            childrenViewList.add(childView)
            // 点击颜色按钮时默认取消其他颜色view的选中，并选中当前颜色按钮
            childView.setOnClickListener { view ->
                selectIndex(i)
            }
        }
    }
    // endregion
}
