/*
 * Runs the VIP center. It shows the user's VIP status, loads the price info and, when the user
 * subscribes, opens a dialog for choosing the payment type. That choice starts the view model's
 * wechat or alipay payment. The two fields priceInfo and payConfig cache what the LiveData
 * callbacks deliver. initData requests the prices and registers both observers. The layout shows a
 * placeholder price of "35" until the goods arrive, and if the goods are missing the screen shows
 * a toast and goes back. A VIP user's tap on the button does nothing. For other users, the first
 * tap fetches the pay config and its observer opens the dialog, while later taps reuse the cached
 * config.
 */
package com.miririo.mod_main.module.vip

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.PayConfigBean
import com.miririo.mod_main.bean.VipGoodInfoBean
import com.miririo.mod_main.bean.VipPriceInfoBean
import com.miririo.mod_main.databinding.ActivityVipCenterBinding
import com.miririo.mod_main.dialogs.PayTypeDialog
import com.miririo.mod_main.utils.setPriceText

class VipCenterActivity : BaseViewMvvmActivity<ActivityVipCenterBinding, VipCenterViewModel>() {
    /**
     * Set only when the goods loaded. showPayTypeDialog needs its goods to build the dialog.
     */
    private var priceInfo: VipPriceInfoBean? = null
    /**
     * Null until a config is fetched. Because a null result is also stored, a failed fetch leaves
     * it null and the next tap fetches again.
     */
    private var payConfig: PayConfigBean? = null

    override fun getViewBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(layoutInflater)
    }

    companion object {
        private fun onPayConfigLoaded(
            activity: VipCenterActivity,
            payConfig: PayConfigBean?
        ) {
            // Stored even when null. In that case showPayTypeDialog's payConfig?.let skips the
            // dialog without any message.
            activity.payConfig = payConfig
            activity.showPayTypeDialog()
        }

        private fun onPriceInfoLoaded(
            activity: VipCenterActivity,
            priceInfo: VipPriceInfoBean?
        ) {
            // A null bean and a bean with null goods both take this path: a toast, going back, and
            // priceInfo left unchanged.
            val info = priceInfo?.goods ?: run {
                activity.showToast("获取会员信息失败，请检查网络连接")
                activity.onBackPressed()
                return
            }
            activity.priceInfo = priceInfo
            activity.showGoodsInfo(info)
        }

        private fun onBackClicked(activity: VipCenterActivity, it: View) {
            activity.onBackPressed()
        }

        private fun onSubscribeClicked(activity: VipCenterActivity, it: View) {
            // VIP users already hold the membership, so the tap is ignored.
            if (UserCenter.isVip()) return
            if (activity.payConfig == null) {
                // With no cached config, this fetch is what leads to the dialog, through
                // onPayConfigLoaded.
                activity.viewModel.getVipPayConfig()
            } else {
                activity.showPayTypeDialog()
            }
        }
    }

    override fun initData() {
        viewModel.getVipPriceInfo()
        viewModel.getPriceInfoLiveData().observe(this) { onPriceInfoLoaded(this, it) }
        viewModel.getPayConfigLiveData().observe(this) { onPayConfigLoaded(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title and the back icon are separate views, so each is padded below the status bar.
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.tvTitle)
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.ivNavBack)
        bindUserInfo()
        setupPriceViews()
        updateVipButton()
    }

    override fun initObserver() {

    }

    override fun initListener() {
        mBinding.ivNavBack.setOnClickListener { onBackClicked(this, it) }
        mBinding.tvBuyNow.setOnClickListener { onSubscribeClicked(this, it) }
    }

    private fun updateVipButton() {
        if (UserCenter.isVip()) {
            mBinding.tvBuyNow.setBackgroundResource(R.drawable.ic_vip_bottom2)
            mBinding.tvBuyNow.text = "您已经是永久会员"
        } else {
            mBinding.tvBuyNow.setBackgroundResource(R.drawable.ic_vip_bottom)
            mBinding.tvBuyNow.text = "立即开通"
        }
    }

    private fun showGoodsInfo(bean: VipGoodInfoBean) {
        // A null money is shown as an empty price, not as the placeholder.
        setPriceText(mBinding.tvRecommendPrice, bean.money ?: "")
        mBinding.tvOrigenPrice.text = "原价¥" + bean.cost
        mBinding.tvText1.text = bean.title
        mBinding.tvText2.text = bean.content
    }

    private fun setupPriceViews() {
        // VIP users don't see the recommended-price block.
        mBinding.clRecommend.visibility = if (UserCenter.isVip()) View.GONE else View.VISIBLE
        // Placeholder until showGoodsInfo replaces it with the loaded money.
        setPriceText(mBinding.tvRecommendPrice, "35")
        // The bitwise or adds a strike-through and keeps any paint flags already set on the
        // original price.
        mBinding.tvOrigenPrice.paintFlags = mBinding.tvOrigenPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun showPayTypeDialog() {
        // The dialog opens only when alipay or wechat is non-null and the price has loaded.
        payConfig?.let { config ->
            if (config.alipay == null && config.wechat == null) return
            // Reached only with a config that has at least one of the two pay channels.
            val dialog = PayTypeDialog.newInstance(
                config,
                priceInfo?.goods ?: return
            )
            dialog.onPayTypeSelectListener = (object :
                    PayTypeDialog.OnSelectPayTypeListener {
                    override fun onSelect(selectedType: Int, paytype: Int) {
                        // Any other type is ignored.
                        when (selectedType) {
                            // The pay type value from the dialog is passed on to the payment call
                            // unchanged.
                            PayTypeDialog.PAY_TYPE_WECHAT -> viewModel.wechatPay(paytype)
                            PayTypeDialog.PAY_TYPE_ALIPAY -> viewModel.alipay(paytype)
                        }
                    }
                })
            dialog.showSafely(supportFragmentManager)
        }
    }

    private fun bindUserInfo() {
        val userInfo = UserCenter.getUserInfo()
        mBinding.tvNickName.text = userInfo.nickname
        // The VIP check is read once here and used for both the logo and the intro text.
        val isVip = UserCenter.isVip()
        mBinding.ivVipLogo.setImageResource(
            if (isVip) R.drawable.ic_vip_logo else R.drawable.ic_vip_icon_default
        )
        mBinding.tvIntro.text = if (isVip)
            "您已经是尊贵的永久VIP会员"
        else
            "未开通VIP，无法享受会员权益"
    }
}
