/*
 * Gives typed access to the activity_scroll_text layout: the scrolling text view, two color
 * selectors, speed and size seekbars, the edit and download panels, and a row of image views. Both
 * inflate overloads route into bind, which resolves each required child by id in a fixed order and
 * constructs the binding only after all are found. The first absent id ends the lookups and is
 * turned into its resource name for a NullPointerException, so a caller never receives a binding
 * with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.CircleProgressView;
import com.miririo.mod_main.widgets.ColorSelectorView;
import com.miririo.mod_main.widgets.ScrollTextView;
import com.miririo.mod_main.widgets.SeekbarControllerView;

public final class ActivityScrollTextBinding implements ViewBinding {
    /**
     * Not found by id: it is the view passed to bind, cast to ConstraintLayout after the child
     * lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    //下载布局
    @NonNull
    public final ConstraintLayout downloadLayout;
    
    //背景色条
    @NonNull
    public final ColorSelectorView bgColorSelector;
    
    //字体色条
    @NonNull
    public final ColorSelectorView textColorSelector;
    
    /**
     * Bound from cvProgress; its type comes from the local's declaration in bind, so the layout
     * must declare a CircleProgressView under that id or the assignment throws ClassCastException.
     */
    @NonNull
    public final CircleProgressView progressView;
    //输入框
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
     * Bound from the id llBottom but typed as ConstraintLayout, so the layout must use that class
     * under that id.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    
    //编辑控件布局
    @NonNull
    public final LinearLayout controllerLayout;
    
    //下载控件view
    @NonNull
    public final LinearLayout downloadPanelLayout;
    
    //输入控件view
    @NonNull
    public final LinearLayout editLayout;
    
    //文字滚动速度调整
    @NonNull
    public final SeekbarControllerView speedSeekbar;
    
    //文字大小调整
    @NonNull
    public final SeekbarControllerView textSizeSeekbar;
    
    //下载取消按钮
    @NonNull
    public final FontTextView downCancelText;
    
    //滚动文字
    @NonNull
    public final ScrollTextView scrollText;
    
    /**
     * Parameters follow field order. The two ColorSelectorView and the two SeekbarControllerView
     * parameters sit next to each other, so swapping them in the call from bind would compile yet
     * mix up the background and text selectors or the speed and size bars.
     */
    private ActivityScrollTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout downloadLayout,
            @NonNull ColorSelectorView bgColorSelector,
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
            @NonNull SeekbarControllerView speedSeekbar,
            @NonNull SeekbarControllerView textSizeSeekbar,
            @NonNull FontTextView downCancelText,
            @NonNull ScrollTextView scrollText) {
        this.rootView = rootView;
        this.downloadLayout = downloadLayout;
        this.bgColorSelector = bgColorSelector;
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
        this.speedSeekbar = speedSeekbar;
        this.textSizeSeekbar = textSizeSeekbar;
        this.downCancelText = downCancelText;
        this.scrollText = scrollText;
    }
    
    /**
     * Returns the ConstraintLayout itself, a covariant override of ViewBinding.getRoot, so no cast
     * is needed by callers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * parent only lets the inflater build the root's LayoutParams; the root is added to it here
     * when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityScrollTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, the view bind
        // needs, rather than parent.
        View root = inflater.inflate(R.layout.activity_scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * rootView must be the top of an activity_scroll_text layout. Children are searched beneath
     * it, and it is cast to ConstraintLayout only once every child has been found.
     */
    @NonNull
    public static ActivityScrollTextBinding bind(@NonNull View rootView) {
        // Looks up every required child in turn; the first missing one leaves the block with its id.
        int id;
        // Lookups run in the order written, which decides the id reported. If csvBgColor and
        // tvScrollText are both missing, the clDownload check passes, csvBgColor breaks out of the
        // block, and tvScrollText is never looked up.
        missingId: {
            id = R.id.clDownload;
            // The generic lookup is cast to the local's type on assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the break.
            ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }
            
            // The background and text selectors share a type, so only their ids, csvBgColor and
            // csvTextColor, keep them apart.
            id = R.id.csvBgColor;
            ColorSelectorView bgColorSelector = ViewBindings.findChildViewById(rootView, id);
            if (bgColorSelector == null) {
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
            
            // speedSeekbar and textSizeSeekbar also share a type; scvSpeed is checked before
            // scvTextSize.
            id = R.id.scvSpeed;
            SeekbarControllerView speedSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (speedSeekbar == null) {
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
            
            id = R.id.tvScrollText;
            ScrollTextView scrollText = ViewBindings.findChildViewById(rootView, id);
            if (scrollText == null) {
                break missingId;
            }
            
            // Reached only when all lookups returned non-null, so every @NonNull field gets a real
            // view. The cast of rootView is the final check.
            return new ActivityScrollTextBinding((ConstraintLayout) rootView, downloadLayout,
                    bgColorSelector, textColorSelector, progressView, textContentEdit,
                    downloadImage, horizontalImage, mirrorImage, navBackImage,
                    toggleVisibilityImage, verticalImage, bottomLayout, controllerLayout,
                    downloadPanelLayout, editLayout, speedSeekbar, textSizeSeekbar,
                    downCancelText, scrollText);
        }
        // id holds the failing step's value, and getResourceName gives its package:type/entry
        // form. For example, a missing tvScrollText, after the eighteen earlier lookups pass,
        // produces a message ending in id/tvScrollText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
