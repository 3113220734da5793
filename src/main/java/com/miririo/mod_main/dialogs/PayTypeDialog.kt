/*
 * Bottom-sheet dialog that shows a product's price and tag and lets the user choose between an
 * Alipay row and a WeChat row before confirming payment. newInstance serializes the pay config and
 * the product to JSON in the arguments, and initViews parses both back. bindPayConfig shows or
 * hides each row and wires taps to selectAlipay or selectWechat, which record selectedType and
 * swap the row icons. Confirm sends selectedType and the product's paytype to the listener, behind
 * a short lockout against repeated taps.
 */
package com.miririo.mod_main.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.PayConfigBean
import com.miririo.mod_main.bean.VipGoodInfoBean
import com.miririo.mod_main.databinding.DialogPayTypeBinding
import com.miririo.mod_main.utils.JsonHelper
import com.miririo.mod_main.utils.setDrawableRes
import com.miririo.mod_main.utils.setTextValue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayTypeDialog : BaseDialog<DialogPayTypeBinding>() {
    /**
     * -1 means no row chosen yet, and confirm then shows a toast instead of calling the listener.
     */
    private var selectedType = -1

    var onPayTypeSelectListener: OnSelectPayTypeListener? = null

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews() {
        super.initViews()
        // A local flag captured by the confirm lambda; it blocks taps for 600 ms after any handled
        // tap.
        var isPayClick = false
        val config = requireArguments().getString("payConfig")
        val vipGoodStr = requireArguments().getString("vipGood")
        // Both arguments must hold JSON that parses to a non-null bean, or the !! below throws.
        val payConfig: PayConfigBean? = JsonHelper.fromJson(config, PayConfigBean::class.java)
        bindPayConfig(payConfig!!)
        val good: VipGoodInfoBean? = JsonHelper.fromJson(vipGoodStr, VipGoodInfoBean::class.java)
        // The price falls back to "35" when money is null, and the tag falls back to empty.
        setTextValue(viewBinding.tvPrice, good!!.money ?: "35")
        setTextValue(viewBinding.tvTag, good.title ?: "")
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvConfirmPay.setOnClickListener {
            // Each tap launches a new main-thread coroutine. Taps at 0 ms and 300 ms mean the
            // second returns at once; a tap at 700 ms is handled. The toast branch also starts the
            // lockout.
            MainScope().launch {
                if (isPayClick) return@launch
                if (selectedType == -1) {
                    showToast("请选择支付方式")
                } else {
                    dismiss()
                    // paytype must be non-null here, or !! throws after the dialog is already
                    // dismissed.
                    onPayTypeSelectListener?.onSelect(selectedType, good.paytype!!)
                }
                isPayClick = true
                delay(600L)
                isPayClick = false
            }
        }
    }

    override fun isWrapHeight(): Boolean {
        return true
    }

    override fun createViewBinding(): DialogPayTypeBinding {
        return DialogPayTypeBinding.inflate(
            layoutInflater
        )
    }

    private fun selectWechat() {
        selectedType = PAY_TYPE_WECHAT
        // The tapped row's icon is icon_xz and the other row's icon is icon_wxz.
        setDrawableRes(viewBinding.tvPayZfb, R.drawable.icon_wxz)
        setDrawableRes(viewBinding.tvPayWx, R.drawable.icon_xz)
    }

    /**
     * Mirrors selectWechat with the two icons swapped.
     */
    private fun selectAlipay() {
        selectedType = PAY_TYPE_ALIPAY
        setDrawableRes(viewBinding.tvPayZfb, R.drawable.icon_xz)
        setDrawableRes(viewBinding.tvPayWx, R.drawable.icon_wxz)
    }

    fun interface OnSelectPayTypeListener {
        fun onSelect(selectedType: Int, paytype: Int)
    }

    /**
     * A row whose config is null keeps its layout defaults. A row is visible only when show is 1,
     * and any other value hides it. Tap listeners are attached in every case.
     */
    private fun bindPayConfig(bean: PayConfigBean) {
        // 支付宝支付配置
        val alipay = bean.alipay
        if (alipay != null) {
            viewBinding.tvPayZfb.visibility = if (alipay.show == 1) View.VISIBLE else View.GONE
            viewBinding.tvPayZfb.text = alipay.title
        }
        // 微信支付配置
        val wechat = bean.wechat
        if (wechat != null) {
            viewBinding.tvPayWx.visibility = if (wechat.show == 1) View.VISIBLE else View.GONE
            viewBinding.tvPayWx.text = wechat.title
        }
        viewBinding.tvPayZfb.setOnClickListener {
            selectAlipay()
        }
        viewBinding.tvPayWx.setOnClickListener {
            selectWechat()
        }
    }

    companion object {
        /**
         * These are the selectedType values handed to onSelect.
         */
        const val PAY_TYPE_WECHAT: Int = 1
        const val PAY_TYPE_ALIPAY: Int = 2

        fun newInstance(mPayConfigBean: PayConfigBean, good: VipGoodInfoBean): PayTypeDialog {
            val args = Bundle()
            args.putString("payConfig", JsonHelper.toJson(mPayConfigBean))
            args.putString("vipGood", JsonHelper.toJson(good))
            val dialog = PayTypeDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
