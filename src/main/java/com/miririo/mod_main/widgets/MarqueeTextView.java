/*
 * A single-line text view that scrolls as a marquee only when its text is wider than the space
 * inside its padding. initMarquee sets up marquee ellipsizing and hooks updateMarquee to every
 * global layout pass; setText also calls it. updateMarquee measures the text on a posted runnable
 * and selects the view when scrolling is needed. isFocused returns the same flag, so the marquee
 * runs without real focus.
 */
package com.miririo.mod_main.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miririo.lib_core.widget.FontTextView;

public class MarqueeTextView extends FontTextView {

    /**
     * Result of the most recent width check; isFocused returns it.
     */
    public boolean marqueeFocused = false;

    public MarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    public final void updateMarquee() {
        // Posted so the check runs after layout, when getWidth is real. Example: width 300 with
        // padding 10 on each side leaves 280, and text measuring 320 turns the marquee on.
        post(() -> {
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            boolean needMarquee = getPaint().measureText(getText().toString()) > availableWidth;
            // Selection changes only when the answer flips, so repeated layout passes don't call
            // setSelected again.
            if (needMarquee != marqueeFocused) {
                marqueeFocused = needMarquee;
                setSelected(needMarquee);
            }
        });
    }

    public final void initMarquee() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setHorizontallyScrolling(true);

        // Rechecks on each layout pass, so a size change alone can start or stop scrolling.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateMarquee();
        });

    }
    public void refresh(){
        updateMarquee();
    }

    // 文字超出可用宽度需要滚动时才视为获得焦点
    @Override
    public boolean isFocused() {
        return marqueeFocused;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        updateMarquee();
    }
}
