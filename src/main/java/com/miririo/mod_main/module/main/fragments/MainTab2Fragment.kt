/*
 * Drives a light-stick screen: a list of sticks, a large image of the selected one, a timed loop
 * that steps through them, and a bottom settings panel shown over a dimming mask. The selection
 * lives in two places that must agree: selectedIndex and the flags on each bean, and both are set
 * through updateSelection. The loop is sliderRunnable posted on a main-thread handler; running
 * gates it, and intervalMs, set from the speed seekbar, is read at each repost. startSlider and
 * stopSlider are the only places that change running, and stopSlider is called again in
 * onDestroyView so no tick reaches views that are gone.
 */
package com.miririo.mod_main.module.main.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.adaper.LightStickAdapter
import com.miririo.mod_main.bean.LightStickBean
import com.miririo.mod_main.databinding.FragmentMainTab2Binding
import com.miririo.mod_main.module.main.MainActivity
import com.miririo.mod_main.module.main.MainViewModel
import com.miririo.mod_main.utils.hideWithAnim
import com.miririo.mod_main.utils.showWithAnim
import com.miririo.mod_main.widgets.SeekbarControllerView

class MainTab2Fragment : BaseMvvmFragment<FragmentMainTab2Binding, MainViewModel>() {

    /**
     * Index into lightSticks of the shown stick, shared by item clicks and the slider loop, so a
     * running loop moves on from whatever the user last tapped.
     */
    private var selectedIndex = 0

    companion object {
        fun newInstance(): MainTab2Fragment {
            val fragment = MainTab2Fragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainTab2Binding {
        return FragmentMainTab2Binding.inflate(layoutInflater)
    }

    override fun initObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvSticks.adapter = adapter
        adapter.setList(lightSticks)

        // Tapping sets selectedIndex directly, so if the slider is running its next tick goes to
        // position + 1.
        adapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            updateSelection(position)
            mBinding.ivBigStick.setImageResource(lightSticks[selectedIndex].bigImage)
        }

        // The icon swap happens inside startSlider and stopSlider, so it always matches running.
        mBinding.ivPlay.setOnClickListener {
            if (running) {
                stopSlider()
            } else {
                startSlider()
            }
        }
        // 滑块动画速度控制（可拖动）
        mBinding.seekbarSpeed.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(
                progress: Int,
                fromUser: Boolean
            ) {
                // Maps progress to a delay that shrinks as progress grows, using integer division.
                // With max 100, progress 0 gives 2900 - 0 + 50 = 2950 ms, progress 50 gives 2900 -
                // 1425 + 50 = 1525 ms, and progress 100 gives 100 ms. max must not be zero.
                val newInterval = maxInterval - (progress * (maxInterval - minInterval)) / mBinding.seekbarSpeed.max + minInterval
                // Only read when sliderRunnable reposts itself, so a new speed takes effect after
                // the delay already pending.
                intervalMs = newInterval
            }
        })
    }

    override fun initData() {}

    override fun initListener() {
        mBinding.clSetting.setOnClickListener {
            // 阻止点击穿透
        }

        mBinding.ivSetting.setOnClickListener {
            mBinding.clSetting.showWithAnim()
            mBinding.viewMask.visibility = View.VISIBLE
        }

        // The returned flag drives the setting button, this button and the mask together; when it
        // is false all three are hidden.
        mBinding.ivToggleBottom.setOnClickListener {
            val mainActivity = requireActivity() as MainActivity
            val show = mainActivity.toggleBottomView()
            mBinding.ivSetting.visibility = if (show) View.VISIBLE else View.GONE
            mBinding.ivToggleBottom.visibility = if (show) View.VISIBLE else View.GONE
            mBinding.viewMask.visibility = if (show) View.VISIBLE else View.GONE
        }

        mBinding.btnSettingDone.setOnClickListener {
            mBinding.clSetting.hideWithAnim()
            mBinding.viewMask.visibility = View.GONE
        }

        mBinding.viewMask.setOnClickListener {
            mBinding.clSetting.hideWithAnim()
            mBinding.viewMask.visibility = View.GONE
        }

        mBinding.btnSettingClose.setOnClickListener {
            mBinding.clSetting.hideWithAnim()
            mBinding.viewMask.visibility = View.GONE
        }

        // With the panel open a tap on the big image only closes it; otherwise it toggles the
        // bottom view like ivToggleBottom but leaves the mask as it is.
        mBinding.ivBigStick.setOnClickListener {
            val visible = mBinding.clSetting.visibility == View.VISIBLE
            if (visible) {
                mBinding.clSetting.hideWithAnim()
                mBinding.viewMask.visibility = View.GONE
            } else {
                val mainActivity = requireActivity() as MainActivity
                val show = mainActivity.toggleBottomView()
                mBinding.ivSetting.visibility = if (show) View.VISIBLE else View.GONE
                mBinding.ivToggleBottom.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    // ------------------ 底部设置面板动画 ------------------
    private fun slideInSettings() {
        // Starts one panel height below its resting place, so the height must already be measured;
        // at 0 there is no slide.
        val anim = ObjectAnimator.ofFloat(mBinding.clSetting, "translationY", mBinding.clSetting.height.toFloat(), 0f)
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }

    fun slideOutSettings() {
        val anim = ObjectAnimator.ofFloat(mBinding.clSetting, "translationY", 0f, mBinding.clSetting.height.toFloat())
        anim.duration = 300
        anim.interpolator = AccelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hiding waits for the end of the animation so the panel is seen sliding out
                // before it leaves the layout.
                mBinding.clSetting.visibility = View.GONE
            }
        })
        anim.start()
    }

    fun showSettingPanel() {
        mBinding.clSetting.visibility = View.VISIBLE
        // Posting defers the slide until the view has been laid out after turning VISIBLE, so the
        // height read in slideInSettings is real.
        mBinding.clSetting.post { slideInSettings() }
    }

    // ------------------ 滑块动画 ------------------
    private val lightSticks: List<LightStickBean> by lazy {
        // List order is the loop order; only the first entry is built with true, matching
        // selectedIndex starting at 0.
        listOf(
            LightStickBean(R.drawable.ic_stick_white_small, R.drawable.ic_stick_white, true),
            LightStickBean(R.drawable.ic_stick_red_small, R.drawable.ic_stick_red, false),
            LightStickBean(R.drawable.ic_stick_pink_small, R.drawable.ic_stick_pink, false),
            LightStickBean(R.drawable.ic_stick_purple_small, R.drawable.ic_stick_purple, false),
            LightStickBean(R.drawable.ic_stick_green_small, R.drawable.ic_stick_green, false),
            LightStickBean(R.drawable.ic_stick_blue_small, R.drawable.ic_stick_blue, false),
            LightStickBean(R.drawable.ic_stick_yellow_small, R.drawable.ic_stick_yellow, false)
        )
    }

    /**
     * Bound to the main looper so sliderRunnable can change views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private val maxInterval = 2900L
    private val minInterval = 50L
    /**
     * Used until the seekbar first reports a change.
     */
    private var intervalMs = 1500L

    /**
     * Reschedules itself after each step; once running is false it returns without reposting,
     * which ends the loop.
     */
    private val sliderRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            // 循环切换到下一个选项
            selectedIndex = (selectedIndex + 1) % lightSticks.size
            updateSelection(selectedIndex)
            mBinding.ivBigStick.setImageResource(lightSticks[selectedIndex].bigImage)
            handler.postDelayed(this, intervalMs)
        }
    }

    fun startSlider() {
        running = true
        mBinding.ivPlay.setImageResource(R.drawable.ic_stick_start)
        // Clearing any pending run first keeps a second start from adding a parallel loop that
        // would double the stepping rate.
        handler.removeCallbacks(sliderRunnable)
        handler.post(sliderRunnable)
    }

    override fun onDestroyView() {
        // The loop touches the views, so it ends with them.
        stopSlider()
        super.onDestroyView()
    }

    fun stopSlider() {
        running = false
        mBinding.ivPlay.setImageResource(R.drawable.ic_stick_stop)
        // Drops the pending tick; together with running = false no further step happens.
        handler.removeCallbacks(sliderRunnable)
    }

    // ------------------ 列表适配器相关 ------------------
    private val adapter: LightStickAdapter by lazy {
        LightStickAdapter()
    }

    /**
     * Exactly one bean ends up selected; the whole list is refreshed because both the old and the
     * new row change.
     */
    private fun updateSelection(index: Int) {
        lightSticks.forEachIndexed { i, bean ->
            bean.isSelect = (i == index)
        }
        adapter.notifyDataSetChanged()
    }
}
