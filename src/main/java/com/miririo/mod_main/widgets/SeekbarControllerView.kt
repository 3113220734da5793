/*
 * Lays out an inflated SeekBar between two labels in a horizontal row. The labels, max and
 * starting progress are read from scv_ attributes. The SeekBar's three callbacks are forwarded to
 * one replaceable OnSeekChangeListener, and callbacks that arrive while no listener is set are
 * dropped.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.miririo.mod_main.R

/**
 * A seek bar between a left and a right label (layout `custom_seekbar_controller`). Progress
 * changes, and the start and end of a drag, go to the [OnSeekChangeListener].
 */
class SeekbarControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Receives the seek bar's changes; only [onProgressChanged] must be written. */
    interface OnSeekChangeListener {
        fun onProgressChanged(progress: Int, fromUser: Boolean)
        fun onStartTracking() {}
        fun onStopTracking() {}
    }

    private val seekBar: SeekBar
    private var listener: OnSeekChangeListener? = null

    /** The seek bar's maximum. */
    val max: Int
        get() = seekBar.max

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // attachToRoot true puts the inflated children straight into this LinearLayout, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.custom_seekbar_controller, this, true)
        seekBar = findViewById<SeekBar>(R.id.seekbar)!!
        val left = findViewById<TextView>(R.id.tvLeftText)!!
        val right = findViewById<TextView>(R.id.tvRightText)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekbarControllerView)
        left.text = a.getString(R.styleable.SeekbarControllerView_scv_leftText) ?: ""
        right.text = a.getString(R.styleable.SeekbarControllerView_scv_rightText) ?: ""
        // Max is set before progress, so a starting value above the default maximum of 100 is not
        // clamped.
        seekBar.max = a.getInt(R.styleable.SeekbarControllerView_scv_max, 100)
        // Set before the change listener is installed, so the starting progress is reported to no
        // listener.
        seekBar.progress = a.getInt(R.styleable.SeekbarControllerView_scv_progress, 0)
        a.recycle()

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is false for progress set from code and true for drags and key presses.
                listener?.onProgressChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                listener?.onStartTracking()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                listener?.onStopTracking()
            }
        })
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        // Passing null detaches the listener; later changes then go nowhere.
        this.listener = listener
    }
}
