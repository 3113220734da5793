/*
 * Shows a scrolling barrage text full screen, with a bottom editing panel, a collapsible settings
 * panel and a video export. initView sets up the text, the input box and the font list, and
 * initListener wires the color, size, speed, direction and style controls straight into
 * tvBarrageText. Tapping the text cycles the panels. Export only starts for VIP users, and it
 * reports through viewModel.progressLiveData, which drives the clDownload overlay. While that
 * overlay is visible, back presses are ignored.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.DpAndPx
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.SoftKeyboardUtil
import com.miririo.mod_main.R
import com.miririo.mod_main.adaper.FontAdapter
import com.miririo.mod_main.databinding.ActivityBarrageBinding
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView

class BarrageActivity : BaseViewMvvmActivity<ActivityBarrageBinding, EffectViewModel>() {

    /**
     * Both bounds are in pixels converted from sp; the size seekbar scales against maxTextSize and
     * clamps at minTextSize.
     */
    val maxTextSize = DpAndPx.spToPx(320f)
    val minTextSize = DpAndPx.spToPx(30f)
    /**
     * Bounds for the speed seekbar, which scales progress to maxSpeedLevel and clamps at
     * minSpeedLevel.
     */
    val maxSpeedLevel = 30
    val minSpeedLevel = 10

    /**
     * Created on first access, which happens in setupFontList.
     */
    private val fontAdapter: FontAdapter by lazy { FontAdapter() }

    override fun getViewBinding(): ActivityBarrageBinding {
        return ActivityBarrageBinding.inflate(layoutInflater)
    }

    override fun initView(bundle: Bundle?) {
        // Pads the bottom panel by the navigation bar insets so its controls are not covered under
        // edge-to-edge layout.
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.llBottom)

        setupBarrageText()

        setupInput()

        setupFontList()

        mBinding.btnBack.setOnClickListener { onBackPressed() }
    }

    override fun initData() {
    }

    override fun initListener() {
        // 颜色选择回调
        mBinding.textColorSelector.selectChildAndNotify(4) // 默认选中的颜色位置
        // The custom entry opens the picker seeded with the current text color; other entries give
        // a color string, and Color.parseColor throws IllegalArgumentException if it cannot parse
        // it.
        mBinding.textColorSelector.setOnItemSelectedListener {
                    position, color, isCustom ->
            if (isCustom) {
                // 自定义颜色，打开颜色选择器
                showColorPicker(mBinding.tvBarrageText.textColor, false)
            } else {
                // 应用选中颜色
                mBinding.tvBarrageText.setTextColor(Color.parseColor(color))
            }
        }
        // Same flow for the background, but the picker is opened in background mode, so its
        // confirm callback sets the background instead of the text color.
        mBinding.bgColorSelector.setOnItemSelectedListener { position, color, isCustom ->
            if (isCustom) {
                // 自定义颜色，打开颜色选择器
                showColorPicker(mBinding.tvBarrageText.backgroundColor, true)
            } else {
                mBinding.tvBarrageText.setBackgroundColor(Color.parseColor(color))
            }
        }

        // 弹幕字体大小
        mBinding.sbTextSize.setOnSeekChangeListener(object :
            SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // Progress is scaled to maxTextSize, then raised to minTextSize. For example, with
                // a max of 100, progress 5 gives 5% of 320 sp, which is 16 sp; that is below 30
                // sp, so minTextSize is used.
                var textSize = progress * maxTextSize / mBinding.sbTextSize.max
                textSize = if (textSize < minTextSize) minTextSize else textSize
                mBinding.tvBarrageText.setTextSize(textSize)
            }

            override fun onStartTracking() {
                super.onStartTracking()
            }

            override fun onStopTracking() {
                super.onStopTracking()
            }
        })

        // 弹幕滚动速度
        mBinding.sbSpeed.setOnSeekChangeListener(object :
            SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // Multiplying before dividing keeps integer precision; the division truncates.
                // With a max of 100, progress 25 gives 750 / 100 = 7, which is clamped to 10;
                // progress 100 gives 30.
                var speed = progress * maxSpeedLevel / mBinding.sbSpeed.max
                speed = if (speed < minSpeedLevel) minSpeedLevel else speed
                mBinding.tvBarrageText.setSpeedLevel(speed)
            }

            override fun onStartTracking() {
                super.onStartTracking()
            }

            override fun onStopTracking() {
                super.onStopTracking()
            }

        })

        // 弹幕出现方式 向左or向右移动
        mBinding.btnMoveLeft.isSelected = true
        mBinding.btnMoveLeft.setOnClickListener {
            mBinding.btnMoveLeft.isSelected = true
            mBinding.btnMoveRight.isSelected = false
            mBinding.tvBarrageText.scrollLeft()
        }
        mBinding.btnMoveRight.setOnClickListener {
            mBinding.tvBarrageText.scrollRight()
            mBinding.btnMoveLeft.isSelected = false
            mBinding.btnMoveRight.isSelected = true
        }

        // 加粗
        mBinding.btnBold.setOnClickListener {
            // The new state is read from the text view, not the button, so the button always
            // mirrors what the view actually shows.
            val isSelected = !mBinding.tvBarrageText.isBold()
            mBinding.btnBold.isSelected = isSelected
            mBinding.tvBarrageText.setTextBold(isSelected)
        }

        // 镜像
        mBinding.btnMirror.setOnClickListener {
            val isSelected = !mBinding.tvBarrageText.isMirror()
            mBinding.btnMirror.isSelected = isSelected
            mBinding.tvBarrageText.setMirror(isSelected)
        }

        // 闪烁
        mBinding.btnBlink.setOnClickListener {
            val isSelected = !mBinding.tvBarrageText.isColorBlink()
            mBinding.btnBlink.isSelected = isSelected
            mBinding.tvBarrageText.setColorBlink(isSelected)
        }

        // 描边
        mBinding.btnStroke.setOnClickListener {
            // Stroke has no boolean setter here, so the toggle calls showStroke or hideStroke.
            val isSelected = !mBinding.tvBarrageText.isStroke()
            mBinding.btnStroke.isSelected = isSelected
            if (isSelected) {
                mBinding.tvBarrageText.showStroke()
            } else {
                mBinding.tvBarrageText.hideStroke()
            }
        }

        // 打开/隐藏 设置面板
        mBinding.ivSwitchController.setOnClickListener {
            // Hiding animates toward vControllerAnchor, and the icon swaps to show the action the
            // next tap will perform.
            if (mBinding.llControllerView.visibility == View.VISIBLE) {
                mBinding.llControllerView.hideWithAnim(targetView = mBinding.vControllerAnchor)
                mBinding.ivSwitchController.setImageResource(R.drawable.ic_open)
            } else {
                mBinding.llControllerView.showWithAnim()
                mBinding.ivSwitchController.setImageResource(R.drawable.ic_close)
            }
        }

        // 导出
        mBinding.btnExport.setOnClickListener {
            startExport()
        }

        // 取消导出
        mBinding.btnCancelExport.setOnClickListener {
            cancelExport()
        }

        // 拦截点击事件，防止穿透到弹幕
        mBinding.llBottom.setOnClickListener {
        }
    }

    override fun onPageResume() {
    }

    override fun onBackPressed() {
        // Export is in progress, so the back press is swallowed; the cancel button is the only way
        // out of the overlay.
        if (mBinding.clDownload.visibility == View.VISIBLE) {
            return
        }
        super.onBackPressed()
    }

    private fun setupBarrageText() {
        // Scrolling starts at once, and font3 is the default font until a font list item is
        // chosen.
        mBinding.tvBarrageText.startScroll()
        mBinding.tvBarrageText.setTextFont(R.font.font3)

        // 点击弹幕
        mBinding.tvBarrageText.setOnClickListener {
            // Each tap moves one step: a hidden editing panel is shown with system bars and
            // buttons; an open settings panel is closed first; otherwise the editing panel is
            // hidden and the screen returns to edge-to-edge.
            val isEditVisible = mBinding.llBottom.visibility == View.VISIBLE
            val isSettingVisible = mBinding.llControllerView.visibility == View.VISIBLE
            if (!isEditVisible) {
                EdgeToEdgeHelper.showSystemBars(this)
                mBinding.btnExport.visibility = View.VISIBLE
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.llBottom.showWithAnim()
            } else {
                if (isSettingVisible) { // 编辑面板打开 设置面板打开 收起设置面板
                    mBinding.llControllerView.hideWithAnim(targetView = mBinding.vControllerAnchor)
                    mBinding.ivSwitchController.setImageResource(R.drawable.ic_open)
                } else { // 编辑面板打开，设置面板关闭 收起编辑面板
                    mBinding.llBottom.hideWithAnim()
                    EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
                    mBinding.btnExport.visibility = View.GONE
                    mBinding.btnBack.visibility = View.GONE
                }
            }
        }
    }

    private fun setupInput() {
        // Only the send action is handled, but returning true consumes every editor action. Empty
        // input leaves the current barrage text unchanged and shows a toast.
        mBinding.etBarrage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val str = mBinding.etBarrage.text.toString()
                if (str.isNotEmpty()) {
                    mBinding.tvBarrageText.text = str
                    SoftKeyboardUtil.hideSoftKeyboard(this)
                } else {
                    showToast("请输入弹幕内容")
                }
            }
            true
        }
    }

    private fun setupFontList() {
        mBinding.rvFont.adapter = fontAdapter
        fontAdapter.setList(viewModel.getFontList())
        // Single selection: only the clicked item is marked, the list is fully refreshed, and then
        // that item's font is applied.
        fontAdapter.setOnItemClickListener { adapter, view, position ->
            fontAdapter.data.forEachIndexed { index, fontListBean ->
                fontListBean.isSelect = index == position
            }
            fontAdapter.notifyDataSetChanged()
            mBinding.tvBarrageText.setTextFont(fontAdapter.getItem(position).fontId)
        }
    }

    private fun startExport() {
        // Non-VIP users are routed to the VIP center and no export starts.
        if (!UserCenter.isVip()) {
      RouterHelper.navigate("/vip/VipCenterActivity")
            return
        }
        mBinding.tvBarrageText.startScroll()
        // Uses the scroll animator's duration when one exists; otherwise it falls back to 5000 ms.
        viewModel.exportVideoWithPermission(
      this,
      mBinding.tvBarrageText,
      mBinding.tvBarrageText.animator?.duration ?: 5000L,
            120,
      )

    // The hasObservers check registers the observer only once, so repeated exports do not stack
    // duplicate callbacks. Checks run in this order: error, cancel, completion, then progress.
    if (!viewModel.progressLiveData.hasObservers()) viewModel.progressLiveData.observe(this) { bean ->
            if (bean.exception != null) {
                showToast("导出失败")
                mBinding.clDownload.visibility = View.GONE
                return@observe
            }
            if (bean.isCancel) {
                mBinding.clDownload.visibility = View.GONE
            } else if (bean.isComplete) {
                showToast("文件已保存到${bean.filePath}")
                mBinding.pbDownload.progress = 100
                mBinding.clDownload.visibility = View.GONE
            } else {
                if (mBinding.clDownload.visibility != View.VISIBLE) {
                    mBinding.clDownload.visibility = View.VISIBLE
                }
                // Converts the progress to a percentage; for example, progress 30 of total 120
                // gives 25.
                mBinding.pbDownload.progress = (bean.progress * 100 / bean.total).toInt()
            }
        }
    }

    private fun cancelExport() {
        viewModel.cancelExport()
        // The overlay is hidden right away instead of waiting for a cancel event from the view
        // model.
        mBinding.clDownload.visibility = View.GONE
    }

    /** 显示颜色选择器 */
    private fun showColorPicker(color: Int, isBackgroundMode: Boolean) {
        // The mode passed in comes back as isBackground in onConfirm, which decides whether the
        // text color or the background color is set.
        val dialog = ColorPickDialog.newInstance(color, isBackgroundMode)
        dialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isBackground: Boolean, colorValue: String) {
                if (isBackground) {
                    mBinding.tvBarrageText.setBackgroundColor(Color.parseColor(colorValue))
                } else {
                    mBinding.tvBarrageText.setTextColor(Color.parseColor(colorValue))
                }
            }
        }
        dialog.showSafely(supportFragmentManager)
    }
}
