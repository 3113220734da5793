/*
 * View helpers. The paired show and hide and slide animations share one duration and always cancel
 * the view's running animation first. Only the hide helpers' end actions make the view GONE and
 * reset its transform, and each show helper resets the transform itself, so a show that interrupts
 * a hide still starts clean. The file also has small setters for text, drawables and prices, a
 * text with clickable coloured keywords, and a text-change callback.
 */
package com.miririo.mod_main.utils

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Duration of the panel and bottom-bar animations, in milliseconds. */
private const val ANIM_DURATION = 250L

/**
 * Shows a panel: it becomes VISIBLE at once, then fades in while sliding up a little.
 * A running hide animation is cancelled first, so its end action cannot hide the panel again.
 */
fun View.showWithAnim() {
    animate().cancel()
    visibility = View.VISIBLE
    // Scale and translation are reset because a hide cut short by the cancel above leaves them
    // part-way.
    alpha = 0f
    scaleX = 1f
    scaleY = 1f
    translationX = 0f
    translationY = resources.displayMetrics.density * 20
    // setListener(null) drops any listener left on the view's animator, which every animate() call
    // on this view shares.
    animate().alpha(1f).translationY(0f).setDuration(ANIM_DURATION).setListener(null).start()
}

/**
 * Hides a panel: it fades out, shrinking toward [targetView]'s centre when one is given (else
 * sliding down a little), and becomes GONE at the end with its transform reset.
 */
fun View.hideWithAnim(targetView: View? = null) {
    animate().cancel()
    val anim = animate().alpha(0f).setDuration(ANIM_DURATION)
    if (targetView != null) {
        val from = IntArray(2).also { getLocationInWindow(it) }
        val to = IntArray(2).also { targetView.getLocationInWindow(it) }
        // Distance between the two centres in window coordinates. For example, a panel centred at
        // x 540 and a target centred at x 100 give dx -440, so the panel moves left toward the
        // target.
        val dx = (to[0] + targetView.width / 2f) - (from[0] + width / 2f)
        val dy = (to[1] + targetView.height / 2f) - (from[1] + height / 2f)
        // The By forms add to the current translation, which the cancel above may have left
        // non-zero.
        anim.translationXBy(dx).translationYBy(dy).scaleX(0.2f).scaleY(0.2f)
    } else {
        anim.translationYBy(resources.displayMetrics.density * 20)
    }
    // The reset lets the next show, or a plain visibility change, start from an untransformed
    // view.
    anim.withEndAction {
        visibility = View.GONE
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        translationX = 0f
        translationY = 0f
    }.start()
}

/** Slides [view] in from below its own bottom edge; it is VISIBLE from the start. */
fun slideInView(view: View) {
    view.animate().cancel()
    view.visibility = View.VISIBLE
    // The start offset is the view's height, so a view not yet laid out (height 0) appears without
    // sliding.
    view.translationY = view.height.toFloat()
    view.animate().translationY(0f).setDuration(ANIM_DURATION).start()
}

/** Slides [view] down by its height, then makes it GONE and resets its translation. */
fun slideOutView(view: View) {
    view.animate().cancel()
    // The end action runs only if this animation finishes, so a later cancel, as in slideInView,
    // keeps the view visible.
    view.animate().translationY(view.height.toFloat()).setDuration(ANIM_DURATION)
        .withEndAction {
            view.visibility = View.GONE
            view.translationY = 0f
        }.start()
}

/** Formats [color] as "#RRGGBB" in upper case; alpha is dropped. */
fun colorToHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

/** Shows drawable [res] at the end of [textView]'s text. */
fun setDrawableRes(textView: TextView, res: Int) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}

fun setTextValue(textView: TextView, text: String) {
    textView.text = text
}

/** Shows [price] after the yuan sign, e.g. "35" as "¥35". */
fun setPriceText(textView: TextView, price: String) {
    textView.text = "¥$price"
}

/**
 * Shows [text] with every occurrence of each of [keywords] in [color] and clickable; a click
 * passes the keyword to [onKeywordClick].
 */
fun TextView.setTips(text: String, keywords: List<String>, color: Int, onKeywordClick: (String) -> Unit) {
    val span = SpannableString(text)
    // Empty keywords are skipped because indexOf("") always matches at the search start, which
    // would loop forever.
    keywords.filter { it.isNotEmpty() }.forEach { keyword ->
        var start = text.indexOf(keyword)
        while (start >= 0) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onKeywordClick(keyword)
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches of one keyword never overlap: "aaa"
            // searched for "aa" marks only the first two letters.
            start = text.indexOf(keyword, start + keyword.length)
        }
    }
    this.text = span
    // Without LinkMovementMethod the spans are drawn but receive no taps, and the transparent
    // highlight hides the tap highlight.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/** Calls [block] with the whole text after every change. */
fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable reaches block as an empty string.
        override fun afterTextChanged(s: Editable?) = block(s?.toString() ?: "")
    })
}
