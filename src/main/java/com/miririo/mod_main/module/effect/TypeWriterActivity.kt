/*
 * Shows a TypeWriterTextView that types out entered text, with controls for text color, background
 * color, font size and typing speed, and can export the playback. initView sets up insets and
 * scroll behaviour, and initListener maps each control onto the typewriter view. Tapping the
 * content area steps the on-screen controls down in stages or brings them all back. Export resets
 * the typewriter, switches the scroll view to software drawing, and hands it to EffectViewModel,
 * whose progressLiveData then drives the download overlay.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.SoftKeyboardUtil
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ExportProgressBean
import com.miririo.mod_main.databinding.ActivityTypeWriterBinding
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView
import com.miririo.mod_main.widgets.TypeWriterTextView

class TypeWriterActivity : BaseViewMvvmActivity<ActivityTypeWriterBinding, EffectViewModel>() {

    //文字最大尺寸
    private val maxFontSize = 320f

    //文字最小尺寸
    private val minFontSize = 30f

    //速度最大毫秒数
    private val maxSpeed = 1000f

    //速度最小毫秒数
    private val minSpeed = 100f
    override fun initData() {
    }

    override fun getViewBinding(): ActivityTypeWriterBinding {
        return ActivityTypeWriterBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.llBottom)
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.flContent)
        // A global layout listener fires on every layout pass, so each time the typed text grows
        // the view is scrolled to the bottom; post defers fullScroll until layout has finished, so
        // it sees the new content height.
        mBinding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            mBinding.scrollView.post { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
        mBinding.ivNavBack.setOnClickListener { onBackPressed() }
        // Keeps the start button icon in step with the typing state, however playback starts or
        // stops.
        mBinding.tvTypewriter.setOnTypeWriterListener(object : TypeWriterTextView.OnTypeWriterListener {
            override fun onTypingStopped() {
                mBinding.ivStart.setImageResource(R.drawable.ic_stick_start)
            }

            override fun onTypingStarted() {
                mBinding.ivStart.setImageResource(R.drawable.ic_stick_stop)
            }
        })
    }

    override fun initObserver() {
    }

    override fun initListener() {
        mBinding.csvTextColor.setOnItemSelectedListener { pos, code, isCustom ->
            if (isCustom) {
                // The custom entry opens the picker seeded with the current color; the chosen
                // color is applied in showColorPicker's confirm callback, not here.
                showColorPicker(mBinding.tvTypewriter.currentTextColor, false) // 传递当前颜色
            } else {
                mBinding.tvTypewriter.setTextColor(Color.parseColor(code))
            }
        }
        mBinding.csvBgColor.setOnItemSelectedListener { pos, code, isCustom ->
            if (isCustom) {
                showColorPicker(mBinding.tvTypewriter.backgroundColor, true) // 传递当前颜色
            } else {
                // The scroll view and the text view both take the background, so the area around
                // the text matches the text view.
                mBinding.scrollView.setBackgroundColor(Color.parseColor(code))
                mBinding.tvTypewriter.setBackgroundColor(Color.parseColor(code))
            }
        }
        mBinding.scvTextSize.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // Font size scales linearly with progress and is clamped from below: with a max of
                // 100, progress 50 gives 160 and progress 5 gives 16, which is raised to 30.
                var fontSize = (maxFontSize * progress) / mBinding.scvTextSize.max.toFloat()
                if (fontSize < minFontSize) fontSize = minFontSize
                mBinding.tvTypewriter.setTextSize(fontSize)
            }

        })
        mBinding.scvSpeedSize.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // The mapping is inverted, so more progress means fewer milliseconds: with a max
                // of 100, progress 0 gives 1000, 50 gives 500, and 95 gives 50, which is clamped
                // up to 100.
                var speed = maxSpeed - (maxSpeed * progress) / mBinding.scvSpeedSize.max.toFloat()
                if (speed < minSpeed) speed = minSpeed
                mBinding.tvTypewriter.setSpeed(speed.toLong())
            }

        })
        mBinding.ivToggleVisibility.setOnClickListener {
            if (mBinding.llControllerView.visibility == View.VISIBLE) {
                mBinding.llControllerView.hideWithAnim(targetView = mBinding.llEdit)
                mBinding.ivToggleVisibility.setImageResource(R.drawable.ic_open)
            } else {
                mBinding.llControllerView.showWithAnim()
                mBinding.ivToggleVisibility.setImageResource(R.drawable.ic_close)
            }
        }
        mBinding.ivStart.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // A running animation is stopped. Otherwise, an empty field only calls
            // setPlaying(true) and leaves the view's text as it is, while non-empty input is typed
            // out anew.
            if (mBinding.tvTypewriter.isPlaying) {
                mBinding.tvTypewriter.setPlaying(false)
            } else {
                val text = mBinding.etTextContent.text.toString()
                if (TextUtils.isEmpty(text)) {
                    mBinding.tvTypewriter.setPlaying(true)
                } else {
                    mBinding.tvTypewriter.setTextWithAnimation(text)
                }
            }
        }
        //播放控件的显示隐藏切换
        mBinding.flContent.setOnClickListener {
            // Each tap moves one stage. Hidden controls all come back; an open controller panel is
            // closed on its own; otherwise the bottom bar, back and download buttons are hidden
            // and the screen goes edge to edge.
            val isShow = mBinding.llBottom.visibility == View.VISIBLE
            val isShowController = mBinding.llControllerView.visibility == View.VISIBLE
            if (!isShow) {
                EdgeToEdgeHelper.showSystemBars(this)
                mBinding.ivDownloadImage.visibility = View.VISIBLE
                mBinding.llBottom.showWithAnim()
                mBinding.ivNavBack.visibility = View.VISIBLE
            } else {
                if (isShowController) {
                    mBinding.llControllerView.hideWithAnim(targetView = mBinding.llEdit)
                    mBinding.ivToggleVisibility.setImageResource(R.drawable.ic_open)
                } else {
                    mBinding.llBottom.hideWithAnim()
                    EdgeToEdgeHelper.enableEdgeToEdgeShortEdges(this)
                    mBinding.ivDownloadImage.visibility = View.GONE
                    mBinding.ivNavBack.visibility = View.GONE
                }
            }
        }
        mBinding.ivDownloadImage.setOnClickListener {
            // The typewriter is reset before the export starts.
            mBinding.tvTypewriter.reset()
            //设置软件绘制
            mBinding.scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            startExport()
        }
        mBinding.tvDownCancel.setOnClickListener {
            cancelExport()
        }
    }

    private fun cancelExport() {
        // The overlay is hidden at once rather than waiting for an isCancel update from the view
        // model.
        viewModel.cancelExport()
        mBinding.clDownload.visibility = View.GONE
    }

    private fun showColorPicker(initialColor: Int, isBackgroundMode: Boolean) {
        val dialog = ColorPickDialog.newInstance(initialColor, isBackgroundMode)
        dialog.mOnColorPickerConfirmListener = object : ColorPickDialog.OnColorPickerConfirmListener {
            override fun onConfirm(isBackground: Boolean, color: String) {
                if (isBackground) {
                    mBinding.scrollView.setBackgroundColor(Color.parseColor(color))
                    mBinding.tvTypewriter.setBackgroundColor(Color.parseColor(color))
                } else {
                    mBinding.tvTypewriter.setTextColor(Color.parseColor(color))
                }
            }
        }
        dialog.showSafely(supportFragmentManager)
    }

    //开始导出
    private fun startExport() {
        // The scroll view is the exported view, and the typewriter's totalTime is passed as the
        // export length.
        viewModel.exportVideoWithPermission(
            this, mBinding.scrollView, mBinding.tvTypewriter.totalTime
        )
        // startExport runs on every download tap, so the hasObservers check registers the observer
        // only once; without it, repeated exports would add duplicate observers and show each
        // toast several times.
        if (!viewModel.progressLiveData.hasObservers()) viewModel.progressLiveData.observe(this, { progress: ExportProgressBean ->
            if (progress.exception != null) {
                showToast("导出失败")
                mBinding.clDownload.visibility = View.GONE
            } else if (progress.isCancel) {
                mBinding.clDownload.visibility = View.GONE
            } else {
                if (progress.isComplete) {
                    showToast("文件已保存到${progress.filePath}")
                    mBinding.cvProgress.progress = 100
                    mBinding.clDownload.visibility = View.GONE
                } else {
                    if (mBinding.clDownload.visibility != View.VISIBLE) {
                        mBinding.clDownload.visibility = View.VISIBLE
                    }
                    // Converts progress to a percentage, e.g. 30 of a total of 120 gives 25.
                    mBinding.cvProgress.progress = (progress.progress * 100 / progress.total).toInt()
                }
            }
        })
    }
}
