/*
 * Hosts three tab fragments in a ViewPager2 and lets the bottom tab view choose which page is
 * shown. initView builds the fragment list and adapter and wires the tab listener. initData pads
 * the bottom bar for the navigation bar insets. toggleBottomView reads the bar's current
 * visibility to pick the slide direction and reports which state it moved toward.
 */
package com.miririo.mod_main.module.main

import android.os.Bundle
import android.view.View
import com.miririo.mod_base.base.BaseFragment
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.adaper.BaseViewPager2Adapter
import com.miririo.mod_main.databinding.ActivityMainBinding
import com.miririo.mod_main.module.main.fragments.MainTab1Fragment
import com.miririo.mod_main.module.main.fragments.MainTab2Fragment
import com.miririo.mod_main.module.main.fragments.MainTab3Fragment
import com.miririo.mod_main.utils.slideInView
import com.miririo.mod_main.utils.slideOutView
import com.miririo.mod_main.widgets.MainBottomTabView

class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, MainViewModel>() {

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragments = mutableListOf<BaseFragment>(
            MainTab1Fragment.newInstance(),
            MainTab2Fragment.newInstance(),
            MainTab3Fragment.newInstance()
        )
        val adapter = BaseViewPager2Adapter(this, fragments)
        mBinding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the bottom tab listener below.
        mBinding.viewPager.isUserInputEnabled = false
        // With a limit equal to the page count (3), every page stays loaded off screen while
        // another tab is shown.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.bottomView.apply {
            listener = object : MainBottomTabView.OnTabSelectListener {
                override fun onTabSelected(index: Int) {
                    // The tab index is used directly as the page position, so tab order must match
                    // the order of fragments; false jumps without the scroll animation.
                    mBinding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun initData() {
        EdgeToEdgeHelper.applyNavigationBarInsets(mBinding.bottomView)
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    /**
     * 切换底部导航栏显示状态
     * @return true-显示, false-隐藏
     */
    fun toggleBottomView(): Boolean {
        // A VISIBLE bar slides out and returns false; INVISIBLE or GONE slides in and returns
        // true.
        return if (mBinding.bottomView.visibility == View.VISIBLE) {
            slideOutView(mBinding.bottomView)
            false
        } else {
            slideInView(mBinding.bottomView)
            true
        }
    }
}
