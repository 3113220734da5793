/*
 * Reveals fullText by repeatedly posting typeNext to the view's message queue; each run shows one
 * more character and posts itself again. setPlaying is the only switch: it clears pending posts,
 * flips playing, tells the listener and, when resuming, posts the first step.
 * setTextWithAnimation, reset, attaching and detaching all go through it, so at most one chain of
 * posts is pending.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miririo.mod_main.R

/**
 * Types its text out one character at a time (`twtv_speed` milliseconds each). With `twtv_loop`
 * it starts over a moment after the end; otherwise it stops there. Typing starts on its own
 * when the view is attached, from the text set in the layout, and pauses when detached.
 */
class TypeWriterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Told when typing starts or resumes, and when it pauses or reaches the end. */
    interface OnTypeWriterListener {
        fun onTypingStarted()
        fun onTypingStopped()
    }

    /**
     * Holds the text set in the layout, read after the superclass constructor has applied it.
     */
    private var fullText: CharSequence = text.toString()
    /**
     * Number of characters shown; it is kept across pauses, so typing resumes where it stopped.
     */
    private var typed = 0
    private var playing = false
    private var speed: Long
    private val loop: Boolean
    private var listener: OnTypeWriterListener? = null

    private val typeNext = object : Runnable {
        override fun run() {
            if (typed < fullText.length) {
                // For example, "Hi" at 150 ms shows "H" at 150 ms and "Hi" at 300 ms, and the end
                // is detected at 450 ms.
                typed++
                setText(fullText.subSequence(0, typed))
                postDelayed(this, speed)
            } else if (loop) {
                // The full text stays shown through the pause; the next run replaces it with the
                // first character.
                typed = 0
                postDelayed(this, LOOP_PAUSE)
            } else {
                playing = false
                listener?.onTypingStopped()
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TypeWriterTextView)
        speed = a.getInt(R.styleable.TypeWriterTextView_twtv_speed, 150).toLong()
        loop = a.getBoolean(R.styleable.TypeWriterTextView_twtv_loop, false)
        a.recycle()
    }

    /** Whether characters are being typed now. */
    val isPlaying: Boolean
        get() = playing

    /** The background colour, or transparent while the background is not a plain colour. */
    val backgroundColor: Int
        get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT

    /** Time to type the whole text once, in milliseconds. */
    val totalTime: Long
        get() = fullText.length * speed

    fun setOnTypeWriterListener(listener: OnTypeWriterListener?) {
        this.listener = listener
    }

    /** Replaces the text and types it from the first character. */
    fun setTextWithAnimation(text: CharSequence) {
        fullText = text
        typed = 0
        setText("")
        // If typing is already on, this call returns early and the pending chain carries on over
        // the new text from its first character.
        setPlaying(true)
    }

    /**
     * Resumes (true) or pauses (false) typing. Resuming after the end starts over. The listener
     * hears of each change.
     */
    fun setPlaying(play: Boolean) {
        // An unchanged state neither starts a second chain of posts nor calls the listener again.
        if (play == playing) return
        removeCallbacks(typeNext)
        playing = play
        if (play) {
            if (typed >= fullText.length) {
                typed = 0
                setText("")
            }
            listener?.onTypingStarted()
            postDelayed(typeNext, speed)
        } else {
            listener?.onTypingStopped()
        }
    }

    /** Sets the delay between two characters, in milliseconds. */
    fun setSpeed(ms: Long) {
        // Takes effect from the next character, because each step reads speed when it posts itself
        // again.
        speed = ms.coerceAtLeast(1L)
    }

    /** Clears the shown text and types the whole text again from the first character. */
    fun reset() {
        // Pausing first makes the setPlaying(true) below a real change even when typing was on, so
        // the listener hears both the stop and the start.
        setPlaying(false)
        typed = 0
        setText("")
        setPlaying(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An empty text is not started, so the listener is not told of typing that has nothing to
        // show.
        if (fullText.isNotEmpty()) setPlaying(true)
    }

    override fun onDetachedFromWindow() {
        // Pausing also removes the pending post, so no step runs on a detached view.
        setPlaying(false)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val LOOP_PAUSE = 1000L
    }
}
