/*
 * A confirm dialog fragment: callers set texts, button mode and click callbacks through setters
 * before showing it, and onCreateView copies those fields onto the inflated layout once. The
 * setters only store values in fields, so a call made after the view exists does not change what
 * is on screen. A click on any of the three buttons first dismisses the dialog and then calls the
 * positive or negative listener. showSafely wraps show with guards against a second show and
 * against showing after the manager has saved its state.
 */
package com.miririo.mod_base.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.miririo.mod_base.R

class CommonDialog : DialogFragment() {
    private var tipsView: TextView? = null
    private var contentView: TextView? = null
    private var positiveView: TextView? = null
    private var negativeView: TextView? = null
    private var knowView: TextView? = null
    /**
     * When true, onCreateView shows the single tv_know button, hides the two-button row
     * ll_common_choose and gives the know button the positive text and listener.
     */
    private var singleButtonMode = false
    var negativeListener: OnNegativeClickListener? = null
    var positiveListener: OnPositiveClickListener? = null
    /**
     * An empty string means the layout's own text is kept, because onCreateView writes a view's
     * text only when its string is non-empty.
     */
    private var tips: String = ""
    private var content: String = ""
    private var hintText: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var showTips: Boolean = true

    /**
     * Returns this so that calls chain, e.g. setTips(a).setContent(b).hideTips().
     */
    fun setTips(tips: String): CommonDialog {
        this.tips = tips
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        return this
    }

    fun setHintText(hintText: String): CommonDialog {
        this.hintText = hintText
        return this
    }

    fun setPositiveText(positiveText: String): CommonDialog {
        this.positiveText = positiveText
        return this
    }

    fun setNegativeText(negativeText: String): CommonDialog {
        this.negativeText = negativeText
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        negativeListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in an OnNegativeClickListener, replacing any listener set before, so the
     * click handlers deal with only one listener type.
     */
    fun setOnNegativeClick(listener: () -> Unit) {
        negativeListener = object : OnNegativeClickListener {
            override fun onClick() {
                listener.invoke()
            }

        }
    }

    fun hideTips(): CommonDialog {
        this.showTips = false
        return this
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        positiveListener = onPositiveClickListener
    }

    fun setOnPositiveClick(listener: () -> Unit) {
        positiveListener = object : OnPositiveClickListener {
            override fun onClick() {
                listener.invoke()
            }

        }
    }

    fun enableSingleButton() {
        singleButtonMode = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment has no dialog. The window's default background is replaced with a
        // transparent one, so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val v = inflater.inflate(R.layout.dialog_common, container, false)
        tipsView = v.findViewById(R.id.tv_tips)
        contentView = v.findViewById(R.id.tv_content)
        positiveView = v.findViewById(R.id.tv_positive)
        negativeView = v.findViewById(R.id.tv_negative)
        knowView = v.findViewById(R.id.tv_know)
        if (!TextUtils.isEmpty(tips)) {
            tipsView?.text = tips
        }
        if (!TextUtils.isEmpty(content)) {
            contentView?.text = content
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveView?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeView?.text = negativeText
        }
        if (!showTips) {
            tipsView?.visibility = View.GONE
        }
        if (singleButtonMode) {
            knowView?.visibility = View.VISIBLE
            v.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                knowView?.text = positiveText
            }
        }
        // The lambdas pass this dialog to the companion handlers, which dismiss it before they
        // call a listener.
        knowView?.setOnClickListener { view -> onKnowClick(this, view) }
        positiveView?.setOnClickListener { view -> onPositiveClick(this, view) }
        negativeView?.setOnClickListener { view -> onNegativeClick(this, view) }
        return v
    }

    fun isDialogShowing(): Boolean {
        val dialog = dialog
        return dialog != null && dialog.isShowing
    }

    /**
     * All three checks must pass: the fragment is not already added, the manager has not saved its
     * state (a commit after that throws IllegalStateException), and no dialog is showing. The
     * class's simple name is used as the tag.
     */
    fun showSafely(fragmentManager: FragmentManager) {
        if (!isAdded) {
            if (!fragmentManager.isStateSaved) {
                if (!isDialogShowing()) {
                    show(fragmentManager, CommonDialog::class.java.simpleName)
                }
            }
        }
    }

    interface OnNegativeClickListener {
        fun onClick()
    }

    interface OnPositiveClickListener {
        fun onClick()
    }

    companion object {

        /**
         * The know button reuses the positive listener, so single-button mode needs no separate
         * callback.
         */
        @JvmStatic
        private fun onKnowClick(dialog: CommonDialog, view: View) {
            dialog.dismiss()
            if (dialog.positiveListener != null) {
                dialog.positiveListener!!.onClick()
            }
        }


        @JvmStatic
        private fun onPositiveClick(dialog: CommonDialog, view: View) {
            dialog.dismiss()
            if (dialog.positiveListener != null) {
                dialog.positiveListener!!.onClick()
            }
        }

        @JvmStatic
        private fun onNegativeClick(dialog: CommonDialog, view: View) {
            dialog.dismiss()
            if (dialog.negativeListener != null) {
                dialog.negativeListener!!.onClick()
            }
        }
    }
}
