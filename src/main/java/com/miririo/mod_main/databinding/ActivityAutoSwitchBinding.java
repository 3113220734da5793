/*
 * Holds direct references to the views of the activity_auto_switch layout, so an activity can
 * reach its text editor, color selector, text-size controller, progress view, download section and
 * buttons without repeated lookups. The inflate overloads inflate the layout and hand the result
 * to bind. bind looks up each required child by id and builds the binding only when all sixteen
 * are present. A missing child ends bind with a NullPointerException naming the first absent id,
 * and getRoot returns the ConstraintLayout at the top of the layout.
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
import com.miririo.mod_main.widgets.AutoSwitchTextView;
import com.miririo.mod_main.widgets.CircleProgressView;
import com.miririo.mod_main.widgets.ColorSelectorView;
import com.miririo.mod_main.widgets.SeekbarControllerView;

/**
 * Every field is final and set once in the private constructor, which only bind calls, so no child
 * view field is ever null.
 */
public final class ActivityAutoSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView autoChangeColorText;

  @NonNull
  public final AutoSwitchTextView autoSwitchText;

  @NonNull
  public final ColorSelectorView bgColorSelector;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final FontTextView downCancelText;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView navBackImage;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final SeekbarControllerView textSizeController;

  @NonNull
  public final FontEditTextView textContentEdit;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView toggleVisibilityImage;

  /**
   * Receives views in field order, which differs from the lookup order in bind; the call in bind
   * matches the arguments by name.
   */
  private ActivityAutoSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView autoChangeColorText, @NonNull AutoSwitchTextView autoSwitchText,
      @NonNull ColorSelectorView bgColorSelector, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout controllerLayout, @NonNull FontTextView downCancelText,
      @NonNull ImageView downloadImage, @NonNull ConstraintLayout downloadLayout,
      @NonNull LinearLayout downloadContainer, @NonNull ConstraintLayout editLayout,
      @NonNull ImageView navBackImage, @NonNull CircleProgressView progressView,
      @NonNull SeekbarControllerView textSizeController, @NonNull FontEditTextView textContentEdit,
      @NonNull ImageView startImage, @NonNull ImageView toggleVisibilityImage) {
    this.rootView = rootView;
    this.autoChangeColorText = autoChangeColorText;
    this.autoSwitchText = autoSwitchText;
    this.bgColorSelector = bgColorSelector;
    this.bottomLayout = bottomLayout;
    this.controllerLayout = controllerLayout;
    this.downCancelText = downCancelText;
    this.downloadImage = downloadImage;
    this.downloadLayout = downloadLayout;
    this.downloadContainer = downloadContainer;
    this.editLayout = editLayout;
    this.navBackImage = navBackImage;
    this.progressView = progressView;
    this.textSizeController = textSizeController;
    this.textContentEdit = textContentEdit;
    this.startImage = startImage;
    this.toggleVisibilityImage = toggleVisibilityImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ActivityAutoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, so the root receives layout params that fit
   * parent, then adds it separately only when asked; attachToParent true with a null parent throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAutoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order of their id names, from clDownload to tvDownCancel, and stops
   * at the first one not found. For example, if both llEdit and tvDownCancel are absent, the block
   * breaks at llEdit and the exception names only llEdit.
   */
  @NonNull
  public static ActivityAutoSwitchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.clDownload;
      // findChildViewById searches the views beneath rootView, so each required view must sit
      // inside this layout.
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.csvBgColor;
      ColorSelectorView bgColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgColorSelector == null) {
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

      id = R.id.ivNavBack;
      ImageView navBackImage = ViewBindings.findChildViewById(rootView, id);
      if (navBackImage == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.ivToggleVisibility;
      ImageView toggleVisibilityImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleVisibilityImage == null) {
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
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.llEdit;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.scvTextSize;
      SeekbarControllerView textSizeController = ViewBindings.findChildViewById(rootView, id);
      if (textSizeController == null) {
        break missingId;
      }

      id = R.id.tvAutoChangeColor;
      FontTextView autoChangeColorText = ViewBindings.findChildViewById(rootView, id);
      if (autoChangeColorText == null) {
        break missingId;
      }

      id = R.id.tvAutoSwitchText;
      AutoSwitchTextView autoSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitchText == null) {
        break missingId;
      }

      id = R.id.tvDownCancel;
      FontTextView downCancelText = ViewBindings.findChildViewById(rootView, id);
      if (downCancelText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other view
      // type fails here with a ClassCastException.
      return new ActivityAutoSwitchBinding((ConstraintLayout) rootView, autoChangeColorText,
          autoSwitchText, bgColorSelector, bottomLayout, controllerLayout, downCancelText,
          downloadImage, downloadLayout, downloadContainer, editLayout, navBackImage, progressView,
          textSizeController, textContentEdit, startImage, toggleVisibilityImage);
    }
    // getResourceName gives the full package:type/entry form, e.g. com.miririo.mod_main:id/clDownload,
    // so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
