/*
 * First tab of the main screen. Each text-effect entry and the VIP image open a fixed route
 * through RouterHelper. The VIP image and its four tag images are shown only when a user is logged
 * in. That login check runs once in initView, so the images reflect the login state when the view
 * was created. Pull-to-refresh loads nothing and ends as soon as it starts.
 */
package com.miririo.mod_main.module.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.databinding.FragmentMainTab1Binding
import com.miririo.mod_main.module.main.MainViewModel

class MainTab1Fragment : BaseMvvmFragment<FragmentMainTab1Binding, MainViewModel>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainTab1Binding {
        return FragmentMainTab1Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Status bar padding keeps the VIP image clear of the status bar in the edge-to-edge
        // layout.
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.ivMainVip)
        // INVISIBLE rather than GONE keeps the images' space, so a logged-out layout keeps the
        // same positions.
        val v = if (UserCenter.isLogin()) View.VISIBLE else View.INVISIBLE
        mBinding.ivMainVip.visibility = v
        mBinding.ivVipTag1.visibility = v
        mBinding.ivVipTag2.visibility = v
        mBinding.ivVipTag3.visibility = v
        mBinding.ivVipTag4.visibility = v
    }

    override fun initData() {
    }

    override fun initListener() {
        // The scrolling effect on the first entry starts as soon as the listeners are set up.
        mBinding.tvTypeNormal.startScroll()

        // Method references fit View.OnClickListener, so each handler takes the clicked View as
        // its parameter.
        mBinding.tvTypeNormal.setOnClickListener(::openBarrage)
        mBinding.tvNeonText.setOnClickListener(::openNeon)
        mBinding.tvTypewriter.setOnClickListener(::openTypeWriter)
        mBinding.tvChangeText.setOnClickListener(::openAutoSwitchText)
        mBinding.tvScrollText.setOnClickListener(::openScrollText)

        mBinding.ivMainVip.setOnClickListener(::openVipCenter)
    }

    override fun initObserver() {
        // The refresh ends at once, so the spinner only flashes and no data is reloaded.
        mBinding.srlRefresh.setOnRefreshListener {
            finishRefresh()
        }
    }

    private fun finishRefresh() {
        mBinding.srlRefresh.finishRefresh()
    }

    private fun openBarrage(v: View) {
        RouterHelper.navigateTo("/home/BarrageActivity")
    }

    private fun openNeon(v: View) {
        RouterHelper.navigateTo("/home/NeonActivity")
    }

    private fun openTypeWriter(v: View) {
        RouterHelper.navigateTo("/home/TypeWriterActivity")
    }

    private fun openAutoSwitchText(v: View) {
        RouterHelper.navigateTo("/home/AutoSwitchTextActivity")
    }

    private fun openScrollText(v: View) {
        RouterHelper.navigateTo("/home/ScrollTextActivity")
    }

    private fun openVipCenter(v: View) {
        RouterHelper.navigateTo("/vip/VipCenterActivity")
    }

    companion object {
        /**
         * Each instance gets an empty arguments Bundle, so no data is passed to the fragment.
         */
        fun newInstance(): MainTab1Fragment {
            return MainTab1Fragment().apply {
                arguments = Bundle()
            }
        }
    }
}
