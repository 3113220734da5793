/*
 * Shows the user tab: a nickname, VIP badge and logo, plus rows that open other screens by route
 * path. Whether the two VIP views appear at all is fixed once in initView from
 * UserCenter.isVipEnabled, while their images and the nickname are re-read in refreshUserInfo on
 * every onResume, so changes made on a pushed screen show when the user comes back.
 */
package com.miririo.mod_main.module.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FragmentMainTab3Binding
import com.miririo.mod_main.module.main.MainViewModel

class MainTab3Fragment : BaseMvvmFragment<FragmentMainTab3Binding, MainViewModel>() {

    companion object {
        fun newInstance(): MainTab3Fragment {
            val fragment = MainTab3Fragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainTab3Binding {
        return FragmentMainTab3Binding.inflate(layoutInflater)
    }

    override fun initObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Both views follow the same switch; their images are set separately in refreshUserInfo.
        mBinding.ivVip.visibility = if (UserCenter.isVipEnabled()) View.VISIBLE else View.GONE
        mBinding.ivVipLogo.visibility = if (UserCenter.isVipEnabled()) View.VISIBLE else View.GONE
    }

    override fun initData() {}

    override fun initListener() {
        // Each row hands a fixed path string to RouterHelper; this fragment does no checks of its
        // own before navigating.
        mBinding.ivVip.setOnClickListener {
            RouterHelper.navigate("/vip/VipCenterActivity")
        }
        mBinding.layoutMessage.setOnClickListener {
            RouterHelper.navigate("/message/MessageActivity")
        }
        mBinding.layoutFeedback.setOnClickListener {
            RouterHelper.navigate("/home/FeedbackActivity")
        }
        mBinding.layoutSetting.setOnClickListener {
            RouterHelper.navigate("/setting/SettingActivity")
        }
    }

    /**
     * Reads the current user on each call and picks one of two images for each VIP view from
     * isVip.
     */
    fun refreshUserInfo() {
        val user = UserCenter.getUserInfo()
        mBinding.tvNickname.text = user.nickname
        val isVip = UserCenter.isVip()
        mBinding.ivVip.setImageResource(if (isVip) R.drawable.ic_yes_vip else R.drawable.ic_no_vip)
        mBinding.ivVipLogo.setImageResource(if (isVip) R.drawable.ic_vip_logo else R.drawable.ic_vip_icon_default)
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }
}
