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
import com.miririo.mod_main.utils.animateHide
import com.miririo.mod_main.utils.animateShow
import com.miririo.mod_main.widgets.SeekbarControllerView

class ScrollTextActivity :BaseViewMvvmActivity<ActivityScrollTextBinding,EffectViewModel>() {

    /**
     * Text size bounds in pixels, used to clamp the seekbar mapping.
     */
    val maxTextSize = DpAndPx.spToPx(350f)
    val minTextSize = DpAndPx.spToPx(30f)

    val maxScrollSpeed = 50
    val minScrollSpeed = 10

    override fun getViewBinding(): ActivityScrollTextBinding {
        return ActivityScrollTextBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the bottom panel clear of the navigation bar.
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.llBottom)
        setupEditorListener()
        mBinding.btnBack.setOnClickListener(::onBackClick)

    }

    override fun initListener() {

        mBinding.textColorSelector.setOnItemSelectedListener(::onTextColorSelected)
        mBinding.bgColorSelector.setOnItemSelectedListener(::onBackgroundColorSelected)

        mBinding.seekbarTextSize.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener{
            override fun onProgressChanged(progress: Int, isFromUser: Boolean) {
                // Maps progress linearly onto 0..maxTextSize, then raises anything below
                // minTextSize to it. With max 100, progress 50 gives half of maxTextSize; progress
                // 0 gives minTextSize. The seekbar max must be non-zero.
                val textSize = progress * maxTextSize / mBinding.seekbarTextSize.max
                val realTextSize = if (textSize < minTextSize) minTextSize else textSize
                mBinding.tvScrollText.textSize = realTextSize
            }
        })
        mBinding.seekbarScrollSpeed.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener{
            override fun onProgressChanged(progress: Int, isFromUser: Boolean) {
                // Integer arithmetic, so the result truncates. With max 100, progress 30 gives 30
                // * 50 / 100 = 15; progress 10 gives 5, which is raised to minScrollSpeed (10).
                val scrollSpeed = progress * maxScrollSpeed / mBinding.seekbarScrollSpeed.max
                val realScrollSpeed = if (scrollSpeed < minScrollSpeed) minScrollSpeed else scrollSpeed
                mBinding.tvScrollText.setScrollSpeed(realScrollSpeed)
            }
        })
        // Horizontal is the initial orientation, so its button starts selected.
        mBinding.btnHorizontal.isSelected = true
        mBinding.btnHorizontal.setOnClickListener(::onHorizontalOrientationClick)
        mBinding.btnVertical.setOnClickListener(::onVerticalOrientationClick)
        mBinding.btnMirror.setOnClickListener(::onMirrorClick)

        mBinding.ivToggleController.setOnClickListener(::onControllerToggleClick)
        mBinding.btnExport.setOnClickListener(::onResetClick)
        mBinding.btnCancelExport.setOnClickListener(::onCancelClick)
        mBinding.tvScrollText.setOnClickListener(::onBottomToggleClick)
        mBinding.llBottom.setOnClickListener (::onEmptyClick)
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
     * Each tap advances one step. A hidden bottom panel is shown along with the system bars. An
     * open controller is collapsed first. Otherwise the panel is hidden and the screen goes
     * edge-to-edge.
     */
    private fun onBottomToggleClick(v: View) {
        val isDetailVisible = mBinding.llBottom.isVisible
        val isControllerVisible = mBinding.llControllerView.isVisible

        if (!isDetailVisible) {
            EdgeToEdgeHelper.showSystemBars(this)
            mBinding.btnExport.visibility = View.VISIBLE
            mBinding.llBottom.animateShow()
            mBinding.btnBack.visibility = View.VISIBLE
        } else if (isControllerVisible) {
            mBinding.llControllerView.animateHide(targetView = mBinding.controllerAnchor)
            mBinding.ivToggleController.setImageResource(R.drawable.ic_open)
        } else {
            mBinding.llBottom.animateHide()
            EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
            mBinding.btnExport.visibility = View.GONE
            mBinding.btnBack.visibility = View.GONE
        }
    }

    private fun onControllerToggleClick(v: View) {
        if (mBinding.llControllerView.isVisible) {
            mBinding.llControllerView.animateHide(targetView = mBinding.controllerAnchor)
            mBinding.ivToggleController.setImageResource(R.drawable.ic_open)
        } else {
            mBinding.llControllerView.animateShow()
            mBinding.ivToggleController.setImageResource(R.drawable.ic_close)
        }
    }

    /**
     * The scroll is reset before the export starts, and the current animation period is passed
     * along with the view.
     */
    private fun onResetClick(v: View) {
        mBinding.tvScrollText.resetScroll()
        observeViewModel()
    }

    private fun onCancelClick(v: View) {
        cancelExport()
    }

    private fun onHorizontalOrientationClick(v: View) {
        mBinding.btnHorizontal.setSelected(true)
        mBinding.btnVertical.setSelected(false)
        mBinding.tvScrollText.setOrientation(LinearLayout.HORIZONTAL)
    }

    private fun onVerticalOrientationClick(v: View) {
        mBinding.tvScrollText.setOrientation(LinearLayout.VERTICAL)
        mBinding.btnHorizontal.setSelected(false)
        mBinding.btnVertical.setSelected(true)
    }

    /**
     * The new mirror state comes from the view's current flag, and the button's selection follows
     * it.
     */
    private fun onMirrorClick(v: View) {
        val newMirror = !mBinding.tvScrollText.enableMirror
        mBinding.btnMirror.setSelected(newMirror)
        mBinding.tvScrollText.setEnableMirror(newMirror)
    }

    private fun onTextColorSelected(position: Int, color: String, isPicker: Boolean) {
        // The picker entry opens a dialog seeded with the current text color. Other entries parse
        // the color string with toColorInt, which throws on an unparseable value.
        if (isPicker) {
            showColorPickerDialog(mBinding.tvScrollText.textColor, false)
        } else {
            mBinding.tvScrollText.textColor = color.toColorInt()
        }
    }

    private fun onBackgroundColorSelected(position: Int, color: String, isPicker: Boolean) {
        if (isPicker) {
            showColorPickerDialog(mBinding.tvScrollText.backgroundColorCustom, true)
        } else {
            mBinding.tvScrollText.setBackgroundColorCustom(color.toColorInt())
        }
    }

    /**
     * isBackground decides whether the confirmed color goes to the background or the text.
     */
    private fun showColorPickerDialog(currentColor: Int, isBackground: Boolean) {
        val dialog = ColorPickDialog.newInstance(currentColor)
        dialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isUseDefault: Boolean, colorValue: String) {
                if (isBackground) {
                    mBinding.tvScrollText.setBackgroundColorCustom(colorValue.toColorInt())
                } else {
                    mBinding.tvScrollText.textColor = colorValue.toColorInt()
                }
            }
        }
        dialog.showSafely(supportFragmentManager)
    }

    private fun setupEditorListener() {
        mBinding.etInput.setOnEditorActionListener(::onDanmakuEditorAction)
    }
    /**
     * Always returns true, so every editor action is consumed. Empty input keeps the current text
     * and only shows a toast.
     */
    private fun onDanmakuEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val text = mBinding.etInput.text.toString()
            if (text.isNotEmpty()) {
                mBinding.tvScrollText.text = text
                SoftKeyboardUtil.hideSoftKeyboard(this)
            } else {
                showToast("请输入弹幕内容")
            }
        }
        return true
    }

    private fun observeViewModel() {

        viewModel.exportVideoWithDefaults(this,mBinding.tvScrollText,mBinding.tvScrollText.getAnimationPeriodSeconds())
        // Progress updates reach onExportProgress through the LiveData observer tied to this
        // activity's lifecycle.
        viewModel.progressLiveData.observe(this,::onExportProgress)

    }

    private fun onExportProgress(exportProgressBean: ExportProgressBean) {
        // The exception check comes first, so a failed export reports failure even if the cancel
        // or complete flags are also set.
        if (exportProgressBean.exception != null) {
            showToast("导出失败")
        }  else if (exportProgressBean.isCancel) {
            mBinding.clDownload.visibility = View.GONE
            return
        } else if (exportProgressBean.isComplete) {
            showToast("文件已保存到${exportProgressBean.filePath}")
            mBinding.progressDownload.progress = 100
            mBinding.clDownload.visibility = View.GONE
        } else {
            if (!mBinding.clDownload.isVisible) {
                mBinding.clDownload.visibility = View.VISIBLE
            }
            // Converts progress/total to a whole percentage. For example, progress 30 of total 120
            // gives 25.
            mBinding.progressDownload.progress = (exportProgressBean.progress * 100 / exportProgressBean.total).toInt()
        }
    }

    /**
     * The progress overlay is hidden right away rather than waiting for a cancel update.
     */
    private fun cancelExport() {
        viewModel.cancelExport()
        mBinding.clDownload.visibility = View.GONE
    }

}
