/*
 * Holds typed references to the views of the activity_neon layout so the screen can reach each
 * control without its own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id in a fixed order and constructs the binding only once
 * every one is present. Every field is final and set once by the private constructor, so a binding
 * comes only from bind, directly or through inflate. If any child is absent, bind throws instead
 * of returning a partly filled object.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.CircleProgressView;
import com.miririo.mod_main.widgets.ColorSelectorView;
import com.miririo.mod_main.widgets.NeonGlowTextView;
import com.miririo.mod_main.widgets.SeekbarControllerView;

public final class ActivityNeonBinding implements ViewBinding {
    /**
     * The top view of the layout, not found by id: bind casts the view it is given to
     * ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    //开启or关闭自动换色
    @NonNull
    public final FontTextView autoChangeColorText;
    
    //下载控制面板
    @NonNull
    public final ConstraintLayout downloadLayout;
    //炫彩文字容器
    @NonNull
    public final ConstraintLayout neonTextLayout;
    //字体颜色条
    @NonNull
    public final ColorSelectorView textColorSelector;
    //下载进度
    @NonNull
    public final CircleProgressView progressView;
    //文字编辑内容框
    @NonNull
    public final FontEditTextView textContentEdit;
    
    /**
     * The six image views that follow are bound from ivDownloadImage, ivHorizontal, ivMirror,
     * ivNavBack, ivToggleVisibility and ivVertical, and bind looks them up in that order.
     */
    @NonNull
    public final ImageView downloadImage;
    @NonNull
    public final ImageView horizontalImage;
    @NonNull
    public final ImageView mirrorImage;
    @NonNull
    public final ImageView navBackImage;
    @NonNull
    public final ImageView toggleVisibilityImage;
    @NonNull
    public final ImageView verticalImage;
    
    /**
     * Bound from the id llBottom but held as a ConstraintLayout. The generic lookup result is cast
     * when it is assigned in bind, so a view of another type under that id raises
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout controllerLayout;
    @NonNull
    public final LinearLayout downloadPanelLayout;
    @NonNull
    public final LinearLayout editLayout;
    /**
     * The only child here looked up by a snake_case id, scroll_view; the others use camelCase ids.
     */
    @NonNull
    public final NestedScrollView scrollView;
    
    //文字大小控制
    @NonNull
    public final SeekbarControllerView textSizeSeekbar;
    
    /**
     * The text views from here down are bound from tvDownCancel, tvFastFlash, tvNeonText,
     * tvNoFlash and tvSlowFlash; neonText is the only one typed as NeonGlowTextView.
     */
    @NonNull
    public final FontTextView downCancelText;
    @NonNull
    public final FontTextView fastFlashText;
    @NonNull
    public final NeonGlowTextView neonText;
    @NonNull
    public final FontTextView noFlashText;
    @NonNull
    public final FontTextView slowFlashText;
    
    /**
     * Private, so instances come only from bind, which passes each argument after checking it is
     * non-null. The parameters follow field order, and several share a type (six ImageView, four
     * FontTextView, three ConstraintLayout), so reordering them in one place but not the other
     * would compile and silently swap views.
     */
    private ActivityNeonBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView autoChangeColorText,
            @NonNull ConstraintLayout downloadLayout,
            @NonNull ConstraintLayout neonTextLayout,
            @NonNull ColorSelectorView textColorSelector,
            @NonNull CircleProgressView progressView,
            @NonNull FontEditTextView textContentEdit,
            @NonNull ImageView downloadImage,
            @NonNull ImageView horizontalImage,
            @NonNull ImageView mirrorImage,
            @NonNull ImageView navBackImage,
            @NonNull ImageView toggleVisibilityImage,
            @NonNull ImageView verticalImage,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout controllerLayout,
            @NonNull LinearLayout downloadPanelLayout,
            @NonNull LinearLayout editLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull SeekbarControllerView textSizeSeekbar,
            @NonNull FontTextView downCancelText,
            @NonNull FontTextView fastFlashText,
            @NonNull NeonGlowTextView neonText,
            @NonNull FontTextView noFlashText,
            @NonNull FontTextView slowFlashText) {
        this.rootView = rootView;
        this.autoChangeColorText = autoChangeColorText;
        this.downloadLayout = downloadLayout;
        this.neonTextLayout = neonTextLayout;
        this.textColorSelector = textColorSelector;
        this.progressView = progressView;
        this.textContentEdit = textContentEdit;
        this.downloadImage = downloadImage;
        this.horizontalImage = horizontalImage;
        this.mirrorImage = mirrorImage;
        this.navBackImage = navBackImage;
        this.toggleVisibilityImage = toggleVisibilityImage;
        this.verticalImage = verticalImage;
        this.bottomLayout = bottomLayout;
        this.controllerLayout = controllerLayout;
        this.downloadPanelLayout = downloadPanelLayout;
        this.editLayout = editLayout;
        this.scrollView = scrollView;
        this.textSizeSeekbar = textSizeSeekbar;
        this.downCancelText = downCancelText;
        this.fastFlashText = fastFlashText;
        this.neonText = neonText;
        this.noFlashText = noFlashText;
        this.slowFlashText = slowFlashText;
    }
    
    /**
     * Declared with the ConstraintLayout return type, a covariant override of ViewBinding.getRoot,
     * so callers get the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * With a null parent the inflater has no container to build the root's LayoutParams from, and
     * the view is returned unattached.
     */
    @NonNull
    public static ActivityNeonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * When parent is given, the inflater uses it to create the root's LayoutParams, and attaching
     * is left to this method. If attachToParent is true, parent must be non-null, because addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityNeonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the view, so it returns the layout's own root
        // rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_neon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Works on a view inflated elsewhere as long as rootView is the top of an activity_neon
     * layout. Children are searched beneath it, and it is cast to ConstraintLayout only after
     * every lookup succeeds.
     */
    @NonNull
    public static ActivityNeonBinding bind(@NonNull View rootView) {
        // Looks up every required child in turn; the first missing one leaves the block with its id.
        int id;
        // Lookups run in the order written, so when several views are missing only the earliest is
        // reported. For example, if both csvTextColor and tvNeonText are absent, the three lookups
        // before csvTextColor pass, the block exits at csvTextColor, and tvNeonText is never
        // searched for.
        missingId: {
            id = R.id.autoChangeColor;
            // findChildViewById looks among rootView's descendants and returns the match as the
            // local's declared type. A view of a different type under this id therefore fails with
            // ClassCastException instead of taking the break.
            FontTextView autoChangeColorText = ViewBindings.findChildViewById(rootView, id);
            if (autoChangeColorText == null) {
                break missingId;
            }
            
            id = R.id.clDownload;
            ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }
            
            id = R.id.clNeonText;
            ConstraintLayout neonTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (neonTextLayout == null) {
                break missingId;
            }
            
            id = R.id.csvTextColor;
            ColorSelectorView textColorSelector = ViewBindings.findChildViewById(rootView, id);
            if (textColorSelector == null) {
                break missingId;
            }
            
            id = R.id.cvProgress;
            CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            
            id = R.id.etTextContent;
            FontEditTextView textContentEdit = ViewBindings.findChildViewById(rootView, id);
            if (textContentEdit == null) {
                break missingId;
            }
            
            id = R.id.ivDownloadImage;
            ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
            if (downloadImage == null) {
                break missingId;
            }
            
            id = R.id.ivHorizontal;
            ImageView horizontalImage = ViewBindings.findChildViewById(rootView, id);
            if (horizontalImage == null) {
                break missingId;
            }
            
            id = R.id.ivMirror;
            ImageView mirrorImage = ViewBindings.findChildViewById(rootView, id);
            if (mirrorImage == null) {
                break missingId;
            }
            
            id = R.id.ivNavBack;
            ImageView navBackImage = ViewBindings.findChildViewById(rootView, id);
            if (navBackImage == null) {
                break missingId;
            }
            
            id = R.id.ivToggleVisibility;
            ImageView toggleVisibilityImage = ViewBindings.findChildViewById(rootView, id);
            if (toggleVisibilityImage == null) {
                break missingId;
            }
            
            id = R.id.ivVertical;
            ImageView verticalImage = ViewBindings.findChildViewById(rootView, id);
            if (verticalImage == null) {
                break missingId;
            }
            
            id = R.id.llBottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.llControllerView;
            LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (controllerLayout == null) {
                break missingId;
            }
            
            id = R.id.llDownload;
            LinearLayout downloadPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadPanelLayout == null) {
                break missingId;
            }
            
            id = R.id.llEdit;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }
            
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            
            id = R.id.scvTextSize;
            SeekbarControllerView textSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekbar == null) {
                break missingId;
            }
            
            id = R.id.tvDownCancel;
            FontTextView downCancelText = ViewBindings.findChildViewById(rootView, id);
            if (downCancelText == null) {
                break missingId;
            }
            
            id = R.id.tvFastFlash;
            FontTextView fastFlashText = ViewBindings.findChildViewById(rootView, id);
            if (fastFlashText == null) {
                break missingId;
            }
            
            id = R.id.tvNeonText;
            NeonGlowTextView neonText = ViewBindings.findChildViewById(rootView, id);
            if (neonText == null) {
                break missingId;
            }
            
            id = R.id.tvNoFlash;
            FontTextView noFlashText = ViewBindings.findChildViewById(rootView, id);
            if (noFlashText == null) {
                break missingId;
            }
            
            id = R.id.tvSlowFlash;
            FontTextView slowFlashText = ViewBindings.findChildViewById(rootView, id);
            if (slowFlashText == null) {
                break missingId;
            }
            
            // Reached only when every lookup returned non-null, which matches the @NonNull fields.
            // The cast of rootView here is the last check and throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityNeonBinding((ConstraintLayout) rootView, autoChangeColorText,
                    downloadLayout, neonTextLayout, textColorSelector, progressView,
                    textContentEdit, downloadImage, horizontalImage, mirrorImage, navBackImage,
                    toggleVisibilityImage, verticalImage, bottomLayout, controllerLayout,
                    downloadPanelLayout, editLayout, scrollView, textSizeSeekbar, downCancelText,
                    fastFlashText, neonText, noFlashText, slowFlashText);
        }
        // id still holds the value of the failing step. getResourceName turns it into the full
        // package:type/entry form, so a missing cvProgress yields a name ending in id/cvProgress
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and both inflate overloads get either a complete
        // binding or an exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
