/*
 * Gives typed access to the color picker dialog layout under a ConstraintLayout root. It binds a
 * ColorSeekBarView, a SaturationBrightnessView, a CardView, two MediumBoldTextView labels and two
 * FontTextView texts for cancel and confirm. inflate builds the view tree and passes it to bind,
 * which finds all seven children in a fixed order. bind then either builds the binding or throws
 * with the first absent id. No listeners or values are set here; the binding only holds
 * references.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.ColorSeekBarView;
import com.miririo.mod_main.widgets.SaturationBrightnessView;

public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorSeekBarView colorSeekBar;

  @NonNull
  public final CardView cvColorPicker;

  @NonNull
  public final SaturationBrightnessView sbView;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvColorText;

  @NonNull
  public final MediumBoldTextView tvColorValue;

  @NonNull
  public final FontTextView tvConfirm;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, so every field is set
   * once and holds a non-null view.
   */
  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSeekBarView colorSeekBar, @NonNull CardView cvColorPicker,
      @NonNull SaturationBrightnessView sbView, @NonNull FontTextView tvCancel,
      @NonNull MediumBoldTextView tvColorText, @NonNull MediumBoldTextView tvColorValue,
      @NonNull FontTextView tvConfirm) {
    this.rootView = rootView;
    this.colorSeekBar = colorSeekBar;
    this.cvColorPicker = cvColorPicker;
    this.sbView = sbView;
    this.tvCancel = tvCancel;
    this.tvColorText = tvColorText;
    this.tvColorValue = tvColorValue;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's ConstraintLayout, not parent, comes back as
    // root; parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each lookup searches only the descendants of rootView, so a view with this id elsewhere in
      // the window is not found, and a miss skips every later lookup.
      id = R.id.colorSeekBar;
      ColorSeekBarView colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.cvColorPicker;
      CardView cvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (cvColorPicker == null) {
        break missingId;
      }

      id = R.id.sbView;
      SaturationBrightnessView sbView = ViewBindings.findChildViewById(rootView, id);
      if (sbView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvColorText;
      MediumBoldTextView tvColorText = ViewBindings.findChildViewById(rootView, id);
      if (tvColorText == null) {
        break missingId;
      }

      id = R.id.tvColorValue;
      MediumBoldTextView tvColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorValue == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new DialogColorPickerBinding((ConstraintLayout) rootView, colorSeekBar, cvColorPicker,
          sbView, tvCancel, tvColorText, tvColorValue, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
