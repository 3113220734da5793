/*
 * Bottom-sheet dialog that lets the user pick a colour, starting from a default colour passed in
 * its arguments, and reports the choice as a hex string. newInstance packs defaultColor and
 * isBackground into the arguments bundle, and initViews reads them back. The seek bar and sbView
 * both write the latest pick into color and into the shown value. Confirm passes the last written
 * value, together with isBackground, to the listener.
 */
package com.miririo.mod_main.dialogs

import android.os.Bundle
import android.view.Gravity
import com.miririo.mod_main.databinding.DialogColorPickerBinding
import com.miririo.mod_main.utils.colorToHex

class ColorPickDialog : BaseDialog<DialogColorPickerBinding>() {
    /**
     * Set by the caller after newInstance; when it is null, confirm only dismisses.
     */
    var mOnColorPickerConfirmListener: OnColorPickerConfirmListener? = null
    /**
     * Holds the hex of the latest pick; whichever of the seek bar or sbView fired last decides
     * what confirm sends.
     */
    private var color: String? = null

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews() {
        // requireArguments throws if the dialog was created without arguments, so build it through
        // newInstance.
        val defaultColor = requireArguments().getInt("defaultColor")
        val isBackground = requireArguments().getBoolean("isBackground")
        viewBinding.tvColorText.text = if (isBackground) "背景颜色" else "字体颜色"
        viewBinding.sbView.setBaseColor(defaultColor)
        viewBinding.colorSeekBar.selectedColor = defaultColor
        color = colorToHex(defaultColor)
        // The label shows the hex with any '#' removed, while color keeps it.
        viewBinding.tvColorValue.text = color?.replace("#", "")
        // Each seek-bar move recomputes the hex and ends by making the new colour sbView's base,
        // so sbView follows the bar.
        viewBinding.colorSeekBar.onColorChanged = { newColor ->
            color = colorToHex(newColor)
            viewBinding.sbView.setBaseColor(defaultColor)
            viewBinding.tvColorValue.text = color!!.replace("#", "")
            viewBinding.sbView.setBaseColor(newColor)
        }
        // sbView hands back a ready hex string, which is stored unchanged; only the label drops
        // the '#'.
        viewBinding.sbView.setOnColorChanged { hex ->
            viewBinding.tvColorValue.text = hex.replace("#", "")
            color = hex
        }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.tvConfirm.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the listener runs, so the listener sees the picked
            // value after the dialog has already closed.
            if (color != null) mOnColorPickerConfirmListener?.onConfirm(isBackground, color!!)
        }
    }

    override fun isWrapHeight(): Boolean {
        return true
    }

    override fun createViewBinding(): DialogColorPickerBinding {
        return DialogColorPickerBinding.inflate(
            layoutInflater
        )
    }

    fun interface OnColorPickerConfirmListener {
        fun onConfirm(isBackground: Boolean, color: String)
    }

    companion object {
        /**
         * isBackground defaults to false, which selects the font-colour title in initViews.
         */
        fun newInstance(defaultColor: Int, isBackground: Boolean = false): ColorPickDialog {
            val args = Bundle()
            args.putInt("defaultColor", defaultColor)
            args.putBoolean("isBackground", isBackground)
            val dialog = ColorPickDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
