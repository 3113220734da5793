/*
 * An activity that shows a scrolling-text view and lets the user set its text, size, speed,
 * colors, orientation and mirroring, then export it through the view model. Each control writes
 * straight to a setter on scrollText, so the view holds the display state. Taps on the text show
 * and hide the bottom panels in steps. An export starts from the download button, and the progress
 * LiveData then drives downloadLayout and progressView until an error, a cancel or completion
 * hides them again.
 */
package com.miririo.mod_main.module.effect

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible

import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.DpAndPx
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.SoftKeyboardUtil
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ExportProgressBean
import com.miririo.mod_main.databinding.ActivityScrollTextBinding
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView

class ScrollTextActivity :BaseViewMvvmActivity<ActivityScrollTextBinding,EffectViewModel>() {

    /**
     * Size bounds are converted from sp to pixels once. The size seekbar maps its progress onto
     * 0..maxTextSize, and any result below minTextSize is raised to minTextSize.
     */
    val maxTextSize = DpAndPx.spToPx(350f)
    val minTextSize = DpAndPx.spToPx(30f)

    /**
     * These are speed bounds in the units setScrollSpeed takes, applied with the same
     * map-then-raise rule as text size.
     */
    val maxScrollSpeed = 50
    val minScrollSpeed = 10

    override fun getViewBinding(): ActivityScrollTextBinding {
        return ActivityScrollTextBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.bottomLayout)
        setupEditorListener()
        mBinding.navBackImage.setOnClickListener(::onBackClick)

    }

    override fun initListener() {

        mBinding.textColorSelector.setOnItemSelectedListener(::onTextColorSelected)
        mBinding.bgColorSelector.setOnItemSelectedListener(::onBackgroundColorSelected)

        mBinding.textSizeSeekbar.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener{
            override fun onProgressChanged(progress: Int, isFromUser: Boolean) {
                // The map is linear. With a seekbar max of 100, progress 50 gives half of
                // maxTextSize. Progress 5 gives 5% of 350 sp, which is below 30 sp, so the next
                // line raises it to minTextSize.
                val textSize = progress * maxTextSize / mBinding.textSizeSeekbar.max
                val realTextSize = if (textSize < minTextSize) minTextSize else textSize
                mBinding.scrollText.textSize = realTextSize
            }
        })
        mBinding.speedSeekbar.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener{
            override fun onProgressChanged(progress: Int, isFromUser: Boolean) {
                // This is integer math, and the multiplication runs first so small progress values
                // are not truncated to zero. With a max of 100, progress 10 gives 10*50/100 = 5,
                // which is raised to 10. Progress 99 gives 49.
                val scrollSpeed = progress * maxScrollSpeed / mBinding.speedSeekbar.max
                val realScrollSpeed = if (scrollSpeed < minScrollSpeed) minScrollSpeed else scrollSpeed
                mBinding.scrollText.setScrollSpeed(realScrollSpeed)
            }
        })
        // Horizontal starts as the selected orientation. The two orientation handlers then keep
        // exactly one of the pair selected.
        mBinding.horizontalImage.isSelected = true
        mBinding.horizontalImage.setOnClickListener(::onHorizontalOrientationClick)
        mBinding.verticalImage.setOnClickListener(::onVerticalOrientationClick)
        mBinding.mirrorImage.setOnClickListener(::onMirrorClick)

        mBinding.toggleVisibilityImage.setOnClickListener(::onControllerToggleClick)
        mBinding.downloadImage.setOnClickListener(::onDownloadClick)
        mBinding.downCancelText.setOnClickListener(::onCancelClick)
        mBinding.scrollText.setOnClickListener(::onBottomToggleClick)
        mBinding.bottomLayout.setOnClickListener (::onEmptyClick)
    }

    override fun initObserver() {

    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    // Swallows clicks on the bottom panel
    private fun onEmptyClick(v: View) {
    }

    /**
     * Taps on the text cycle through three states. If the panel is hidden, the system bars,
     * download and back buttons come back and the panel slides in. If the panel is shown with the
     * controller open, only the controller collapses. If the panel is shown with the controller
     * collapsed, the panel hides and the screen goes edge-to-edge into the short edges.
     */
    private fun onBottomToggleClick(v: View) {
        val isDetailVisible = mBinding.bottomLayout.isVisible
        val isControllerVisible = mBinding.controllerLayout.isVisible

        if (!isDetailVisible) {
            EdgeToEdgeHelper.showSystemBars(this)
            mBinding.downloadImage.visibility = View.VISIBLE
            mBinding.bottomLayout.showWithAnim()
            mBinding.navBackImage.visibility = View.VISIBLE
        } else if (isControllerVisible) {
            mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
            mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
        } else {
            mBinding.bottomLayout.hideWithAnim()
            EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
            mBinding.downloadImage.visibility = View.GONE
            mBinding.navBackImage.visibility = View.GONE
        }
    }

    /**
     * The icon tracks the controller state: ic_close while it is open and ic_open while it is
     * collapsed, matching the collapse branch in onBottomToggleClick.
     */
    private fun onControllerToggleClick(v: View) {
        if (mBinding.controllerLayout.isVisible) {
            mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
            mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
        } else {
            mBinding.controllerLayout.showWithAnim()
            mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_close)
        }
    }

    private fun onDownloadClick(v: View) {
        // The scroll is reset before the export starts, so the export begins from the reset
        // position.
        mBinding.scrollText.resetScroll()
        startExport()
    }

    private fun onCancelClick(v: View) {
        cancelExport()
    }

    private fun onHorizontalOrientationClick(v: View) {
        mBinding.horizontalImage.isSelected = true
        mBinding.verticalImage.isSelected = false
        mBinding.scrollText.setOrientation(LinearLayout.HORIZONTAL)
    }

    private fun onVerticalOrientationClick(v: View) {
        mBinding.scrollText.setOrientation(LinearLayout.VERTICAL)
        mBinding.horizontalImage.isSelected = false
        mBinding.verticalImage.isSelected = true
    }

    private fun onMirrorClick(v: View) {
        // The new mirror state is derived from the view's own flag, so the button and the view
        // stay in step even if they were changed elsewhere.
        val newMirror = !mBinding.scrollText.enableMirror
        mBinding.mirrorImage.isSelected = newMirror
        mBinding.scrollText.setEnableMirror(newMirror)
    }

    /**
     * The picker entry opens the dialog seeded with the view's current color instead of applying
     * the item's string. Other entries are parsed with toColorInt, which throws on a string it
     * cannot parse.
     */
    private fun onTextColorSelected(position: Int, color: String, isPicker: Boolean) {
        if (isPicker) {
            showColorPickerDialog(mBinding.scrollText.textColor, false)
        } else {
            mBinding.scrollText.textColor = color.toColorInt()
        }
    }

    private fun onBackgroundColorSelected(position: Int, color: String, isPicker: Boolean) {
        if (isPicker) {
            showColorPickerDialog(mBinding.scrollText.backgroundColorCustom, true)
        } else {
            mBinding.scrollText.setBackgroundColorCustom(color.toColorInt())
        }
    }

    /**
     * isBackgroundMode decides whether the confirmed color goes to the background or the text.
     */
    private fun showColorPickerDialog(currentColor: Int, isBackgroundMode: Boolean) {
        val dialog = ColorPickDialog.newInstance(currentColor, isBackgroundMode)
        dialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isBackground: Boolean, colorValue: String) {
                // The target is chosen by the isBackgroundMode captured when the dialog opened,
                // not by the dialog's isBackground argument.
                if (isBackgroundMode) {
                    mBinding.scrollText.setBackgroundColorCustom(colorValue.toColorInt())
                } else {
                    mBinding.scrollText.textColor = colorValue.toColorInt()
                }
            }
        }
        dialog.showSafely(supportFragmentManager)
    }

    private fun setupEditorListener() {
        mBinding.textContentEdit.setOnEditorActionListener(::onDanmakuEditorAction)
    }
    /**
     * Only IME_ACTION_SEND is acted on, but true is returned for every action, so all editor
     * actions count as handled. Empty input keeps the old text, leaves the keyboard open and shows
     * a toast.
     */
    private fun onDanmakuEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val text = mBinding.textContentEdit.text.toString()
            if (text.isNotEmpty()) {
                mBinding.scrollText.text = text
                SoftKeyboardUtil.hideSoftKeyboard(this)
            } else {
                showToast("请输入弹幕内容")
            }
        }
        return true
    }

    private fun startExport() {

        // The duration goes in milliseconds, so an animation period of 6 seconds is passed as
        // 6000.
        viewModel.exportVideoWithPermission(this,mBinding.scrollText,(mBinding.scrollText.getAnimationPeriodSeconds() * 1000).toLong())
        // Progress updates reach onExportProgress through the LiveData observer tied to this
        // activity's lifecycle, added on the first export only.
        if (!viewModel.progressLiveData.hasObservers()) viewModel.progressLiveData.observe(this,::onExportProgress)

    }

    /**
     * The checks run in order: an exception wins over cancel, and cancel wins over complete. Any
     * other event counts as progress. For example, progress 30 of total 120 gives 30*100/120 = 25
     * on the bar.
     */
    private fun onExportProgress(exportProgressBean: ExportProgressBean) {
        if (exportProgressBean.exception != null) {
            showToast("导出失败")
            mBinding.downloadLayout.visibility = View.GONE
        }  else if (exportProgressBean.isCancel) {
            mBinding.downloadLayout.visibility = View.GONE
            return
        } else if (exportProgressBean.isComplete) {
            showToast("文件已保存到${exportProgressBean.filePath}")
            mBinding.progressView.progress = 100
            mBinding.downloadLayout.visibility = View.GONE
        } else {
            if (!mBinding.downloadLayout.isVisible) {
                mBinding.downloadLayout.visibility = View.VISIBLE
            }
            mBinding.progressView.progress = (exportProgressBean.progress * 100 / exportProgressBean.total).toInt()
        }
    }

    /**
     * The panel is hidden at once, without waiting for a cancel event. A later isCancel event only
     * hides it again.
     */
    private fun cancelExport() {
        viewModel.cancelExport()
        mBinding.downloadLayout.visibility = View.GONE
    }

}
