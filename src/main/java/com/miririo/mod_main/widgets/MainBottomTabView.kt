/*
 * Builds a three-tab bottom bar from a view-binding layout. A click on a tab container sets
 * selectedIndex and calls updateTabSelection. That method notifies the listener and then, by array
 * position, marks the matching icon and label as selected, enlarges that icon, and hides that
 * tab's spacer. The three lazy arrays must list views in tab order, since positions 0–2 are
 * matched against the index.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.miririo.mod_base.utils.DpAndPx
import com.miririo.mod_main.databinding.CustomLayoutMainBottomTabBinding

/**
 * 主页面自定义底部导航栏控件，继承自 FrameLayout。
 * 作用：提供底部三标签导航功能，支持标签选中状态切换及选中回调。
 */
class MainBottomTabView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // region 需要外部设置的属性（用于接收标签选中事件，一般无需手动修改）
    // 1. 标签选中监听器，向外部传递当前选中标签的索引（0、1、2），外部需通过 listener 赋值，用于接收标签切换通知
    var listener: OnTabSelectListener? = null

    // 2. 标签选中接口，定义标签选中事件的回调方法，外部需实现该接口并绑定到 MainBottomTabView
    interface OnTabSelectListener {
        /**
         * The index is 0, 1 or 2, matching the position in the binding arrays.
         */
        fun onTabSelected(index: Int) // 标签选中回调方法，参数为选中标签的索引
    }

    // 3. 当前选中标签索引（默认 0）
    private var selectedIndex = 0
    // endregion

    // region 内部变量（自动控制，无需手动初始化或修改）
    // 1. 视图绑定对象，用于获取布局中定义的控件（标签图标、文本、间隔等），避免重复 findViewById
    private val binding = CustomLayoutMainBottomTabBinding
        .inflate(LayoutInflater.from(context), this, true)

    // 2. 标签图标控件列表（懒加载初始化，包含三个标签图标控件）
    private val ivList by lazy {
        // The array order defines which icon belongs to which tab index.
        arrayOf(binding.ivTab1, binding.ivTab2, binding.ivTab3)
    }

    // 3. 标签文本控件列表（懒加载初始化，包含三个标签文本控件）
    private val tvList by lazy {
        arrayOf(binding.tvTab1, binding.tvTab2, binding.tvTab3)
    }

    // 4. 标签间隔控件列表（懒加载初始化，包含三个标签间隔控件），用于调整标签间距
    private val spaceList by lazy {
        arrayOf<View>(binding.spaceTab1, binding.spaceTab2, binding.spaceTab3)
    }
    // endregion

    // region 核心方法（触发逻辑，无需重写）
    /**
     * 点击第0个标签事件处理方法，更新选中索引并刷新标签状态。
     * @param _view 标签点击控件（接口回调参数，暂未使用）
     */
    private fun onTab1Clicked(_view: View) {
        // selectedIndex must be set first, because updateTabSelection reports selectedIndex rather
        // than its argument.
        selectedIndex = 0
        updateTabSelection(0)
    }

    /**
     * 点击第1个标签事件处理方法，更新选中索引并刷新标签状态。
     * @param _view 标签点击控件（接口回调参数，暂未使用）
     */
    private fun onTab2Clicked(_view: View) {
        selectedIndex = 1
        updateTabSelection(1)
    }

    /**
     * 点击第2个标签事件处理方法，更新选中索引并刷新标签状态。
     * @param _view 标签点击控件（接口回调参数，暂未使用）
     */
    private fun onTab3Clicked(_view: View) {
        selectedIndex = 2
        updateTabSelection(2)
    }

    /**
     * 更新标签选中状态的核心方法。
     * 1. 触发外部 listener 的选中回调（传递当前选中索引）；
     * 2. 切换标签图标和文本的选中状态（通过 isSelected 控制样式）；
     * 3. 调整标签图标大小（选中时 56dp，未选中时 28dp）；
     * 4. 隐藏选中标签对应的间隔，显示其余标签的间隔。
     * @param index 选中标签的索引（0、1、2）
     */
    private fun updateTabSelection(index: Int) {
        // 1. 触发外部选中事件监听（通知外部当前选中标签）
        listener?.onTabSelected(selectedIndex)

        // 2. 切换控件选中状态（图标和文本控件均通过 isSelected 控制样式，需在布局中配置对应样式）
        ivList.forEachIndexed { i, iv ->
            iv.isSelected = i == index // 标记当前选中图标
            // The icon is resized on every pass, so the previously selected icon shrinks back to
            // 28dp.
            updateIconSize(iv, i == index) // 调整图标大小（突出选中状态）

        }
        // Labels follow the same index as the icons, so each tab's icon and text change state
        // together.
        tvList.forEachIndexed { i, tv ->
            tv.isSelected = i == index // 标记当前选中文本
        }


        // 3. 调整标签间隔显示状态
        spaceList.forEachIndexed { i, space ->
            space.visibility = if (i == index) GONE else VISIBLE
        }
    }

    /**
     * 更新标签图标大小的辅助方法。
     * 选中时：图标宽高 56dp；未选中时：图标宽高 28dp。
     * @param imageView 需调整大小的标签图标控件
     * @param isSelected 标签是否选中（true=选中，false=未选中），用于决定调整后的图标大小
     */
    private fun updateIconSize(imageView: ImageView, isSelected: Boolean) {
        // The cast requires each icon's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val params = imageView.layoutParams as LinearLayout.LayoutParams
        params.width = if (isSelected) DpAndPx.dpToPx(56f) else DpAndPx.dpToPx(28f)
        params.height = if (isSelected) DpAndPx.dpToPx(56f) else DpAndPx.dpToPx(28f)
    }
    // endregion

    // region 初始化逻辑（不对外提供修改，默认初始化内部变量）
    init {
        // This runs during construction, while listener is still null, so the initial selection of
        // tab 0 notifies nobody.
        updateTabSelection(selectedIndex)
        // Bound method references route each container's click to its fixed tab index.
        binding.llTab1.setOnClickListener(this::onTab1Clicked)
        binding.llTab2.setOnClickListener(this::onTab2Clicked)
        binding.llTab3.setOnClickListener(this::onTab3Clicked)
    }
    // endregion
}
