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
import com.miririo.mod_main.utils.hideWithAnimation
import com.miririo.mod_main.utils.showWithAnimation
import com.miririo.mod_main.utils.record.ViewRecorder
import com.miririo.mod_main.widgets.SeekbarControllerView

/**
 * Neon text screen: it edits text, color, size, flash, rotation and mirroring, and exports the
 * scroll view as a video through EffectViewModel.
 */
class NeonActivity : BaseViewMvvmActivity<ActivityNeonBinding, EffectViewModel>() {

    /**
     * Bounds for the size set from the seekbar; values below the minimum are clamped.
     */
    private val minTextSize = 30f
    private val maxTextSize = 320f
    private var recorder: ViewRecorder? = null

    override fun getViewBinding(): ActivityNeonBinding {
        return ActivityNeonBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyNavigationBarInsets(getMBinding()!!.llBottom)
        initEditorListener()
        // Slow flash is the default tab, matching the highlighted background set here.
        selectSecondTab()
        getMBinding()!!.navBackImage.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {


    }

    override fun initListener() {
        getMBinding()!!.fastFlashText.setOnClickListener {
            selectFirstTab()
        }
        getMBinding()!!.slowFlashText.setOnClickListener {
            selectSecondTab()
        }
        getMBinding()!!.noFlashText.setOnClickListener {
            selectThirdTab()
        }
        getMBinding()!!.textColorSelector.setOnItemSelectedListener { position, item, isLastItem ->
            if (isLastItem) {
                // The last selector item opens the picker seeded with the current color. The other
                // items are color strings given to Color.parseColor, which throws on a malformed
                // string.
                showColorPicker(getMBinding()!!.neonText.getCurrentTextColor())
            } else {
                getMBinding()!!.neonText.setNeonTextColor(Color.parseColor(item))
            }
        }
        getMBinding()!!.textSizeSeekbar.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onSeekChanged(progress: Int, fromUser: Boolean) {
                //x/320=progress/max
                var textSize = maxTextSize * progress / getMBinding()!!.textSizeSeekbar.getMax()
                if (textSize < minTextSize) {
                    textSize = minTextSize
                }
                getMBinding()!!.neonText.setNeonTextSize(textSize.toFloat())
            }
        })
        // Vertical starts selected. The two icons act as a pair, and only horizontal turns on the
        // 90° rotation.
        getMBinding()!!.verticalImage.setSelected(true)
        getMBinding()!!.verticalImage.setOnClickListener {
            getMBinding()!!.verticalImage.setSelected(true)
            getMBinding()!!.horizontalImage.setSelected(false)
            getMBinding()!!.neonText.setEnableRotate90(false)
        }
        getMBinding()!!.horizontalImage.setOnClickListener {
            getMBinding()!!.neonText.setEnableRotate90(true)
            getMBinding()!!.verticalImage.setSelected(false)
            getMBinding()!!.horizontalImage.setSelected(true)

        }
        getMBinding()!!.mirrorImage.setOnClickListener {
            // The new state is taken from the neon view itself, so the icon always follows the
            // view.
            val enable = !getMBinding()!!.neonText.getEnableMirror()
            getMBinding()!!.mirrorImage.setSelected(enable)
            getMBinding()!!.neonText.setEnableMirror(enable)
        }
        getMBinding()!!.toggleVisibilityImage.setOnClickListener {
            if (getMBinding()!!.llControllerView.getVisibility() == View.VISIBLE) {
                getMBinding()!!.llControllerView.hideWithAnimation(anchorView = getMBinding()!!.editLayout)
                getMBinding()!!.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
            } else {
                getMBinding()!!.llControllerView.showWithAnimation()
                getMBinding()!!.toggleVisibilityImage.setImageResource(R.drawable.ic_close)
            }
        }
        getMBinding()!!.downloadImage.setOnClickListener {
            getMBinding()!!.scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            exportVideo()
        }
        getMBinding()!!.autoChangeColorText.setOnClickListener {
            toggleFlash()
        }
        getMBinding()!!.downCancelText.setOnClickListener {
            onCancelExport()
        }
        getMBinding()!!.neonTextLayout.setOnClickListener {
            // Tap cycle: if the bottom bar is hidden, show all chrome. If the controller is open,
            // close only the controller. Otherwise hide the bar and the buttons and go full
            // screen.
            val isBottomViewHidden = getMBinding()!!.llBottom.getVisibility() != View.VISIBLE
            val isControllerViewVisible = getMBinding()!!.llControllerView.getVisibility() == View.VISIBLE
            if (isBottomViewHidden) {
                EdgeToEdgeHelper.showSystemBars(this)
                getMBinding()!!.downloadImage.setVisibility(View.VISIBLE)
                getMBinding()!!.navBackImage.setVisibility(View.VISIBLE)
                getMBinding()!!.llBottom.showWithAnimation()

            } else if (isControllerViewVisible) {
                getMBinding()!!.llControllerView.hideWithAnimation(anchorView = getMBinding()!!.editLayout)
                getMBinding()!!.toggleVisibilityImage.setImageResource(R.drawable.ic_open)
            } else {
                getMBinding()!!.llBottom.hideWithAnimation()
                EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
                getMBinding()!!.downloadImage.setVisibility(View.GONE)
                getMBinding()!!.navBackImage.setVisibility(View.GONE)
            }
        }
        // This empty listener makes the bar clickable, so taps on it are consumed there and do not
        // fall through.
        getMBinding()!!.llBottom.setOnClickListener {

        }
    }

    override fun onRelease() {

    }

    /**
     * fun:   初始化编辑器监听器
     */
    private fun initEditorListener() {
        getMBinding()!!.textContentEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val neonTextContent = getMBinding()!!.textContentEdit.getText().toString()
                // Empty input leaves the current neon text unchanged.
                if (neonTextContent.isNotEmpty()) {
                    getMBinding()!!.neonText.setNeonText(neonTextContent)
                    // 隐藏键盘
                    SoftKeyboardUtil.hideSoftKeyboard(this)
                } else {
                    showToast2("请输入弹幕内容")
                }
            }
            true
        }
    }

    /**
     * fun:   导出视频
     */
    private fun exportVideo() {
        // This uses the view model defaults of 5000 ms at 30 fps.
        getViewModel().exportVideoWithPermission(this, getMBinding()!!.scrollView)
        // The checks run in a fixed order: error, then cancel, then complete, then progress. A
        // bean carrying an exception never updates the panel.
        getViewModel().getProgressLiveData().observe(this) { exportProgressBean: ExportProgressBean? ->
            if (exportProgressBean!!.exception != null) {
                showToast2("导出失败")
                return@observe
            }
            if (exportProgressBean.isCancel) {
                getMBinding()!!.clDownload.setVisibility(View.GONE)
                return@observe
            }
            if (exportProgressBean.isComplete) {
                showToast2("文件已保存到${exportProgressBean.filePath}")
                getMBinding()!!.progressView.setProgress(100)
                getMBinding()!!.clDownload.setVisibility(View.GONE)
            } else {
                if (getMBinding()!!.clDownload.getVisibility() != View.VISIBLE) {
                    getMBinding()!!.clDownload.setVisibility(View.VISIBLE)
                }
                // Percent from the bean fields: progress 30 with total 150 gives 20.
                getMBinding()!!.progressView.setProgress(((exportProgressBean.progress * 100) / exportProgressBean.total).toInt())
            }
        }
    }

    private fun onCancelExport() {
        getViewModel().cancelExport()
        // The panel is hidden at once rather than waiting for the cancel event.
        getMBinding()!!.clDownload.setVisibility(View.GONE)
    }

    private fun showColorPicker(neonTextColor: Int) {
        val colorPickerDialog = ColorPickDialog.newInstance(
            neonTextColor
        )
        colorPickerDialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isHistoryColor: Boolean, colorValue: String) {
                getMBinding()!!.neonText.setNeonTextColor(Color.parseColor(colorValue))
            }
        }
        colorPickerDialog.showSafely(getSupportFragmentManager())
    }

    private fun toggleFlash() {
        // Flash mode 1 is auto color change. The palette is set before the mode is switched on.
        if (getMBinding()!!.neonText.getFlashMode() == 1) {
            getMBinding()!!.neonText.setFlashMode(0)
            getMBinding()!!.autoChangeColorText.setTextColor(getColor(R.color.text_color3))
        } else {
            getMBinding()!!.neonText.setFlashColors(getViewModel().getNeonColors())
            getMBinding()!!.autoChangeColorText.setTextColor(getColor(R.color.text_color1))
            getMBinding()!!.neonText.setFlashMode(1)
            getMBinding()!!.autoChangeColorText.setTextColor(getColor(R.color.text_color1))
        }
    }

    /**
     * Each tab sets one flash speed on the neon view and highlights only its own background.
     */
    private fun selectFirstTab() {
        getMBinding()!!.neonText.startFastFlash()
        getMBinding()!!.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
        getMBinding()!!.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        getMBinding()!!.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
    }

    private fun selectThirdTab() {
        getMBinding()!!.neonText.stopFlash()
        getMBinding()!!.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        getMBinding()!!.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        getMBinding()!!.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
    }

    private fun selectSecondTab() {
        getMBinding()!!.neonText.startSlowFlash()
        getMBinding()!!.fastFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
        getMBinding()!!.slowFlashText.setBackgroundResource(R.drawable.shape_neon_item_select_bg)
        getMBinding()!!.noFlashText.setBackgroundResource(R.drawable.shape_neon_item_default_bg)
    }
}
