/*
 * Holds the scroll animator and its progress for one view. The view's owner calls stop and then
 * start to change speed or position. Every new animator uses this object as its listener, so
 * onAnimationEnd acts only for the current one.
 */
package com.miririo.mod_main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The endless pass of a view's scrolling text: [progress] runs from 0 to 1 over the animator's
 * duration and the view redraws each frame. A pass ends by itself only where animations are switched
 * off (or cut short); the text then rests centred so it stays readable.
 */
class TextLoop(private val view: View) : AnimatorListenerAdapter() {

    /** The running pass; its duration is the time the text takes to cross once. */
    var animator: ValueAnimator? = null
        private set

    var progress = 0f
        private set

    private var cancelled = false

    /** Stops the pass and leaves the text at [fraction] of its way. */
    fun stop(fraction: Float = progress) {
        animator?.cancel()
        animator = null
        progress = fraction
        view.invalidate()
    }

    /** Starts a new pass of [durationMs] from where the text is. */
    fun start(durationMs: Long) {
        // Read before start(), whose first frame sets progress to 0, so setCurrentFraction can
        // resume where the text was.
        val fraction = progress
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // At least 1 ms, so a zero duration cannot end the pass at once.
            duration = durationMs.coerceAtLeast(1L)
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                view.invalidate()
            }
            addListener(this@TextLoop)
            start()
            setCurrentFraction(fraction)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Cleared for each new animator, because one listener and one flag serve every pass.
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // cancel() also calls onAnimationEnd; the flag and the identity check keep stopped or
        // replaced animators from moving the text to the centre.
        if (!cancelled && animation === animator) {
            progress = 0.5f
            view.invalidate()
        }
    }
}
