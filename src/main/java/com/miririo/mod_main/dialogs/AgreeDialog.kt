/*
 * Shows a centred, non-cancelable consent dialog whose text holds two tappable spans that open web
 * pages through the router, and reports the user's choice to an optional listener. initViews
 * builds the span text after the base class inflates the binding, then wires both buttons.
 * Disagree dismisses before notifying, but agree only notifies, so the listener must close the
 * dialog itself.
 */
package com.miririo.mod_main.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.DialogAgreeBinding

class AgreeDialog : BaseDialog<DialogAgreeBinding>() {
    /**
     * Set by the host before the buttons are tapped; while null, taps give no callback and only
     * disagree still dismisses.
     */
    var listener: OnButtonClickListener? = null

    companion object {
        fun newInstance(): AgreeDialog {
            return AgreeDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun getGravity() = Gravity.CENTER

    override fun createViewBinding() = DialogAgreeBinding.inflate(layoutInflater)

    override fun initViews() {
        // Blocks back press and outside taps, so only the two buttons can close it.
        isCancelable = false

        resetContentInfo()

        viewBinding.btnDisagree.setOnClickListener { onDisagreeClick(this, it) }
        viewBinding.btnAgree.setOnClickListener { onAgreeClick(this, it) }
    }

    private fun resetContentInfo() {
        val content = getString(R.string.agree_info)

        val spanned = SpannableString(content)

        val agreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the router's H5 page, passing the agreement address as the url extra.
                RouterHelper
                    .buildNavigator("/basic_module/H5Activity")
                    .withString("url", "https://api.app.example/App/Agreement/User")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#ffffff") // 设置文字颜色
                ds.isUnderlineText = false // 去除下划线
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper
                    .buildNavigator("/basic_module/H5Activity")
                    .withString("url", "https://api.app.example/App/Agreement/Privacy")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#ffffff") // 设置文字颜色
                ds.isUnderlineText = false // 去除下划线
            }
        }

        // Offsets of each marker in the resource text; both markers must be present, and the
        // privacy span reuses the agreement marker's length, so the two must be equally long.
        val agreementIndex = content.indexOf("《用户协议》")
        val privacyIndex = content.indexOf("《隐私政策》")
        val length = "《用户协议》".length
        // Exclusive flags keep text inserted at either edge out of the span.
        spanned.setSpan(agreementClickableSpan, agreementIndex, agreementIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanned.setSpan(
            privacyClickableSpan,
            privacyIndex,
            privacyIndex + length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.tvContent.text = spanned
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers.
        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        //去除点击后的阴影
        viewBinding.tvContent.highlightColor = Color.TRANSPARENT
    }

    private fun onDisagreeClick(dialog: AgreeDialog, view: View) {
        dialog.dismiss()
        listener?.onDisagree()

    }


    private fun onAgreeClick(dialog: AgreeDialog, view: View) {
        listener?.onAgree()
    }


    interface OnButtonClickListener {
        fun onAgree()
        fun onDisagree()
    }


}
