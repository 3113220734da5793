/*
 * Screen that shows user-entered text in a custom auto-switching text view and adjusts its
 * background colour, automatic colour change and text size, then exports it as a video through
 * EffectViewModel. Text reaches the view from either the keyboard's send action or the start
 * button, both of which call setTextWithLines. The colour selector and the text view feed each
 * other: the selector's colour list is handed to the view, and the view reports its selected
 * colour back to the selector. Tapping the text view steps through showing the bottom bar, closing
 * the right panel and going back to full screen. Export progress comes back through the view
 * model's progressLiveData and drives the download overlay.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.SoftKeyboardUtil
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityAutoSwitchBinding
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView

class AutoSwitchTextActivity : BaseViewMvvmActivity<ActivityAutoSwitchBinding, EffectViewModel>() {

    /**
     * The slider maps linearly onto 0 to maxTextSize, and minTextSize sets a lower limit; see the
     * size listener for a worked value.
     */
    private val maxTextSize = 350f
    private val minTextSize = 30f

    override fun getViewBinding(): ActivityAutoSwitchBinding =
        ActivityAutoSwitchBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.autoSwitchText)
        EdgeToEdgeHelper.applySystemBarsInsets(mBinding.bottomLayout)

        setupEditorAction()

        mBinding.navBackImage.setOnClickListener { onBackPressed() }
    }

    override fun initObserver() {

    }

    override fun initListener() {
        // 同步颜色选择器的选中项
        mBinding.autoSwitchText.setOnColorSelect {
            mBinding.bgColorSelector.selectByColor(it)
        }
        // 切换文字背景色
        mBinding.autoChangeColorText.setOnClickListener {
            // The current state is read before it is flipped on the last line of this listener, so
            // the selected style and text_color1 are applied exactly when auto colour change is
            // being switched on.
            val isChangeColor = mBinding.autoSwitchText.isAutoChangeBackgroundColor()
            mBinding.autoChangeColorText.setBackgroundResource(
                if (!isChangeColor) R.drawable.shape_neon_item_select_bg else R.drawable.shape_neon_item_default_bg
            )
            mBinding.autoChangeColorText.setTextColor(
                getColor(
                    if (!isChangeColor) R.color.text_color1 else R.color.text_color3
                )
            )
            mBinding.autoSwitchText.setAutoChangeBackgroundColor(!isChangeColor)
        }

        // 背景色选择
        mBinding.bgColorSelector.selectChildAndNotify(0)
        // A custom item opens the picker, starting from the view's current background colour. Any
        // other item's colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for a format it does not recognise.
        mBinding.bgColorSelector.setOnItemSelectedListener { _, color, isCustom ->
            if (isCustom) {
                showColorPicker(mBinding.autoSwitchText.backgroundColor)
            } else {
                mBinding.autoSwitchText.setBackgroundColor(Color.parseColor(color))
            }
        }
        mBinding.bgColorSelector.setCustomIndex(3)
        // Gives the text view the selector's own colours, so the colours the view reports back can
        // be matched by selectByColor.
        mBinding.autoSwitchText.setColorList(mBinding.bgColorSelector.getItemColorList())

        // 大小
        mBinding.textSizeController.setOnSeekChangeListener(object :
            SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // With a slider max of 100, progress 50 gives 50 * 350 / 100 = 175. Progress 5
                // gives 17.5, which the check below raises to 30.
                var realSize = progress * maxTextSize / mBinding.textSizeController.max
                if (realSize < minTextSize) {
                    realSize = minTextSize
                }
                mBinding.autoSwitchText.setTextSize(realSize)
            }
        })
        // 开始按钮
        mBinding.startImage.setOnClickListener {
            // The keyboard is hidden before the empty check, so it closes even when only the toast
            // is shown.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            val text = mBinding.textContentEdit.text.toString()
            if (TextUtils.isEmpty(text)) {
                showToast("请输入文字内容")
                return@setOnClickListener
            }
            mBinding.autoSwitchText.setTextWithLines(text)
        }
        // 显示右侧控制面板
        mBinding.toggleVisibilityImage.setOnClickListener {
            if (mBinding.controllerLayout.visibility == View.VISIBLE) {
                mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
                mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
            } else {
                mBinding.controllerLayout.showWithAnim()
                mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_close)
            }
        }

        // Each tap takes one step: with the bottom bar hidden, it shows the system bars, the
        // download button and the bottom bar. With the bottom bar showing and the right panel
        // open, it closes only the panel. Otherwise it hides the bar and the download button and
        // goes edge to edge.
        mBinding.autoSwitchText.setOnClickListener {
            val isShowBottomLayout = mBinding.bottomLayout.visibility == View.VISIBLE
            val isShowRightLayout = mBinding.controllerLayout.visibility == View.VISIBLE
            if (!isShowBottomLayout) {
                EdgeToEdgeHelper.showSystemBars(this)
                mBinding.downloadImage.visibility = View.VISIBLE
                mBinding.bottomLayout.showWithAnim()
            } else {
                if (isShowRightLayout) {
                    mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
                    mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
                } else {
                    mBinding.bottomLayout.hideWithAnim()
                    EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
                    mBinding.downloadImage.visibility = View.GONE
                }
            }
        }

        mBinding.downloadImage.setOnClickListener {
            startExport()
        }

        mBinding.downCancelText.setOnClickListener {
            cancelDownload()
        }
        // 防穿透
        mBinding.bottomLayout.setOnClickListener { }
    }

    private fun setupEditorAction() {
        // The listener returns true for every action id, so non-send actions are also consumed and
        // the editor's default handling never runs.
        mBinding.textContentEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val text = mBinding.textContentEdit.text.toString()
                if (text.isNotEmpty()) {
                    mBinding.autoSwitchText.setTextWithLines(text)
                    SoftKeyboardUtil.hideSoftKeyboard(this@AutoSwitchTextActivity)
                } else {
                    showToast("请输入文字内容")
                }
            }
            true // 事件已处理
        }
    }

    private fun startExport() {
        // The export length comes from the view's own totalTime, so it matches the text currently
        // being shown.
        val totalTime = mBinding.autoSwitchText.totalTime
        viewModel.exportVideoWithPermission(this, mBinding.autoSwitchText, totalTime)

        // The observer is added only when none exists, so repeated exports reuse the first
        // observer rather than stacking handlers that would each toast and update the overlay.
        if (!viewModel.progressLiveData.hasObservers()) viewModel.progressLiveData.observe(this) {
            // Branches are checked in order: an exception wins over cancel, and cancel wins over
            // complete, so a failed export never shows the saved-path toast.
            if (it.exception != null) {
                showToast("导出失败")
                mBinding.downloadLayout.visibility = View.GONE
            } else if (it.isCancel) {
                mBinding.downloadLayout.visibility = View.GONE
            } else if (it.isComplete) {
                showToast("文件已保存到${it.filePath}")
                mBinding.progressView.progress = 100
                mBinding.downloadLayout.visibility = View.GONE
            } else {
                if (mBinding.downloadLayout.visibility != View.VISIBLE) {
                    mBinding.downloadLayout.visibility = View.VISIBLE
                }
                // Converts to a percentage: progress 30 of total 120 gives 3000 / 120 = 25.
                mBinding.progressView.progress = ((it.progress * 100) / it.total).toInt()
            }
        }
    }

    private fun cancelDownload() {
        viewModel.cancelExport()
        // The overlay is hidden immediately, without waiting for a cancel value from
        // progressLiveData; that value would hide it again anyway.
        mBinding.downloadLayout.visibility = View.GONE
    }

    private fun showColorPicker(currentColor: Int) {
        val dialog = ColorPickDialog.newInstance(currentColor, true)
        dialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            // The isBackground flag is ignored, so any confirmed colour is applied as the text
            // view's background.
            override fun onConfirm(isBackground: Boolean, colorValue: String) {
                mBinding.autoSwitchText.setBackgroundColor(Color.parseColor(colorValue))
            }
        }
        dialog.showSafely(supportFragmentManager)
    }

}
