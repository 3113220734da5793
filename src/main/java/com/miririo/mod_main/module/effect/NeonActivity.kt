/*
 * Lets the user edit a neon text effect, including its content, color, size, flash mode,
 * orientation and mirroring, toggle the control panels, and export the result as video through
 * EffectViewModel. Each control handler writes straight to the neonText view and updates its own
 * selected state or background to match. Export starts with exportVideo, which registers a single
 * progressLiveData observer that drives the downloadLayout progress panel. The cancel button goes
 * through the view model, so the recorder stops too.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.SoftKeyboardUtil
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ExportProgressBean
import com.miririo.mod_main.databinding.ActivityNeonBinding
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView

class NeonActivity : BaseViewMvvmActivity<ActivityNeonBinding, EffectViewModel>() {

    /**
     * Lower clamp for the seekbar-derived text size; maxTextSize is the size reached at the
     * seekbar's max.
     */
    private val minTextSize = 30f
    private val maxTextSize = 320f

    override fun getViewBinding(): ActivityNeonBinding {
        return ActivityNeonBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.bottomLayout)
        initEditorListener()
        // Slow flash is the starting mode, so its button starts with the selected background.
        selectSlowFlash()
        mBinding.navBackImage.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {


    }

    override fun initListener() {
        mBinding.fastFlashText.setOnClickListener {
            selectFastFlash()
        }
        mBinding.slowFlashText.setOnClickListener {
            selectSlowFlash()
        }
        mBinding.noFlashText.setOnClickListener {
            selectNoFlash()
        }
        // The last item opens the color picker seeded with the current color; any other item is a
        // color string that is parsed and applied directly.
        mBinding.textColorSelector.setOnItemSelectedListener { position, item, isLastItem ->
            if (isLastItem) {
                showColorPicker(mBinding.neonText.getCurrentTextColor())
            } else {
                mBinding.neonText.setNeonTextColor(Color.parseColor(item))
            }
        }
        mBinding.textSizeSeekbar.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                //x/320=progress/max
                var textSize = maxTextSize * progress / mBinding.textSizeSeekbar.max
                // Size scales linearly with progress and is then raised to the minimum: with max
                // 100, progress 50 gives 160, while progress 5 gives 16 and is clamped to 30.
                if (textSize < minTextSize) {
                    textSize = minTextSize
                }
                mBinding.neonText.setNeonTextSize(textSize)
            }
        })
        // Vertical is the initial orientation; the two orientation buttons always set opposite
        // selected states.
        mBinding.verticalImage.isSelected = true
        mBinding.verticalImage.setOnClickListener {
            mBinding.verticalImage.isSelected = true
            mBinding.horizontalImage.isSelected = false
            mBinding.neonText.setEnableRotate90(false)
        }
        mBinding.horizontalImage.setOnClickListener {
            mBinding.neonText.setEnableRotate90(true)
            mBinding.verticalImage.isSelected = false
            mBinding.horizontalImage.isSelected = true

        }
        mBinding.mirrorImage.setOnClickListener {
            // The new state comes from the neon text itself, so the button's selected state
            // follows it rather than driving it.
            val enable = !mBinding.neonText.getEnableMirror()
            mBinding.mirrorImage.isSelected = enable
            mBinding.neonText.setEnableMirror(enable)
        }
        mBinding.toggleVisibilityImage.setOnClickListener {
            if (mBinding.controllerLayout.visibility == View.VISIBLE) {
                mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
                mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
            } else {
                mBinding.controllerLayout.showWithAnim()
                mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_close)
            }
        }
        mBinding.downloadImage.setOnClickListener {
            // The scroll view is switched to a software layer before exportVideo hands this same
            // view to the recorder.
            mBinding.scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            exportVideo()
        }
        mBinding.autoChangeColorText.setOnClickListener {
            toggleFlash()
        }
        mBinding.downCancelText.setOnClickListener {
            onCancelExport()
        }
        mBinding.neonTextLayout.setOnClickListener {
            // Each tap steps back through three states: a hidden bottom bar is shown along with
            // the system bars; otherwise an open controller panel is collapsed; otherwise the
            // bottom bar, back and download buttons are hidden and the screen goes edge to edge.
            val isBottomViewHidden = mBinding.bottomLayout.visibility != View.VISIBLE
            val isControllerViewVisible = mBinding.controllerLayout.visibility == View.VISIBLE
            if (isBottomViewHidden) {
                EdgeToEdgeHelper.showSystemBars(this)
                mBinding.downloadImage.visibility = View.VISIBLE
                mBinding.navBackImage.visibility = View.VISIBLE
                mBinding.bottomLayout.showWithAnim()

            } else if (isControllerViewVisible) {
                mBinding.controllerLayout.hideWithAnim(targetView = mBinding.editLayout)
                mBinding.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
            } else {
                mBinding.bottomLayout.hideWithAnim()
                EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
                mBinding.downloadImage.visibility = View.GONE
                mBinding.navBackImage.visibility = View.GONE
            }
        }
        // An empty listener still makes the bottom bar clickable, so taps on it are handled there
        // rather than reaching views beneath it.
        mBinding.bottomLayout.setOnClickListener {

        }
    }

    override fun onRelease() {

    }

    /**
     * fun:   初始化编辑器监听器
     */
    private fun initEditorListener() {
        // Only the send action applies text, and every action returns true, so the editor treats
        // all of them as handled. Empty input keeps the current neon text and shows a toast.
        mBinding.textContentEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val neonTextContent = mBinding.textContentEdit.text.toString()
                if (neonTextContent.isNotEmpty()) {
                    mBinding.neonText.setNeonText(neonTextContent)
                    // 隐藏键盘
                    SoftKeyboardUtil.hideSoftKeyboard(this)
                } else {
                    showToast("请输入弹幕内容")
                }
            }
            true
        }
    }

    /**
     * fun:   导出视频
     */
    private fun exportVideo() {
        // The export may wait behind the permission dialog, but the observer is registered right
        // away; the hasObservers check keeps repeated taps from adding a second observer.
        viewModel.exportVideoWithPermission(this, mBinding.scrollView)
        // The checks run in a fixed order: error, then cancel, then complete, then progress. A
        // bean carrying an exception only hides the panel.
        if (!viewModel.progressLiveData.hasObservers()) viewModel.progressLiveData.observe(this) { exportProgressBean: ExportProgressBean? ->
            if (exportProgressBean!!.exception != null) {
                showToast("导出失败")
                mBinding.downloadLayout.visibility = View.GONE
                return@observe
            }
            if (exportProgressBean.isCancel) {
                mBinding.downloadLayout.visibility = View.GONE
                return@observe
            }
            if (exportProgressBean.isComplete) {
                showToast("文件已保存到${exportProgressBean.filePath}")
                mBinding.progressView.progress = 100
                mBinding.downloadLayout.visibility = View.GONE
            } else {
                if (mBinding.downloadLayout.visibility != View.VISIBLE) {
                    mBinding.downloadLayout.visibility = View.VISIBLE
                }
                // Percentage from the raw counts, e.g. progress 30 of total 120 gives 3000 / 120 =
                // 25.
                mBinding.progressView.progress = ((exportProgressBean.progress * 100) / exportProgressBean.total).toInt()
            }
        }
    }

    private fun onCancelExport() {
        viewModel.cancelExport()
        // The panel is hidden here directly as well as when the view model's cancel bean arrives.
        mBinding.downloadLayout.visibility = View.GONE
    }

    /**
     * Opens the picker at the given color; a confirmed color string is parsed and applied to the
     * neon text.
     */
    private fun showColorPicker(neonTextColor: Int) {
        val colorPickerDialog = ColorPickDialog.newInstance(
            neonTextColor
        )
        colorPickerDialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isBackground: Boolean, colorValue: String) {
                mBinding.neonText.setNeonTextColor(Color.parseColor(colorValue))
            }
        }
        colorPickerDialog.showSafely(supportFragmentManager)
    }

    private fun toggleFlash() {
        // Modes 1 and 0 alternate; turning flash on sets the view model's colors before switching
        // mode, and the label color shows which mode is on.
        if (mBinding.neonText.getFlashMode() == 1) {
            mBinding.neonText.setFlashMode(0)
            mBinding.autoChangeColorText.setTextColor(getColor(R.color.text_color3))
        } else {
            mBinding.neonText.setFlashColors(viewModel.getNeonColors())
            mBinding.autoChangeColorText.setTextColor(getColor(R.color.text_color1))
            mBinding.neonText.setFlashMode(1)
        }
    }

    /**
     * Each flash selector starts its mode and gives exactly one of the three buttons the selected
     * background.
     */
    private fun selectFastFlash() {
        mBinding.neonText.startFastFlash()
        mBinding.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
        mBinding.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        mBinding.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
    }

    private fun selectNoFlash() {
        mBinding.neonText.stopFlash()
        mBinding.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        mBinding.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        mBinding.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
    }

    private fun selectSlowFlash() {
        mBinding.neonText.startSlowFlash()
        mBinding.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        mBinding.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
        mBinding.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
    }
}
