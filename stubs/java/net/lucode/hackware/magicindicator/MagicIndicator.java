// A small replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), which no
// registry here serves: only the page callbacks the app forwards to it (ViewPager2Helper).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Tab indicator container that follows a pager: it keeps the selected page.
 */
public class MagicIndicator extends FrameLayout {

    private int selectedPosition;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in draws no moving marker, so the scroll offset is not kept. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        selectedPosition = position;
        invalidate();
    }

    /**
     * This stub drops the scroll state, unlike the MagicIndicator library, which passes it on to
     * its navigator.
     */
    public void onPageScrollStateChanged(int state) {
    }

    /** The page the indicator currently marks. */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
