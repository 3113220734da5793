/*
 * Holds typed references to the root of the typewriter screen layout and nineteen views beneath
 * it, several of them custom widgets from this module. inflate builds the tree and always hands it
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up each
 * id in a fixed order and builds the instance only when all nineteen are found. If any is absent,
 * it throws and names the first one in that order. The fields are final and public, so callers
 * read them directly and the set of views never changes after construction.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.miririo.mod_main.widgets.SeekbarControllerView;
import com.miririo.mod_main.widgets.TypeWriterTextView;

public final class ActivityTypeWriterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ColorSelectorView csvBgColor;

  @NonNull
  public final ColorSelectorView csvTextColor;

  @NonNull
  public final CircleProgressView cvProgress;

  @NonNull
  public final FontEditTextView etTextContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDownloadImage;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivToggleVisibility;

  /**
   * Declared as ConstraintLayout, and the lookup in bind uses the same type. Changing the layout
   * tag for this id means changing both places.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llControllerView;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ConstraintLayout llEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekbarControllerView scvSpeedSize;

  @NonNull
  public final SeekbarControllerView scvTextSize;

  @NonNull
  public final FontTextView tvDownCancel;

  @NonNull
  public final TypeWriterTextView tvTypewriter;

  /**
   * Only bind calls this, after every lookup has passed its null check, so each argument is a live
   * view from the same inflated tree.
   */
  private ActivityTypeWriterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ColorSelectorView csvBgColor,
      @NonNull ColorSelectorView csvTextColor, @NonNull CircleProgressView cvProgress,
      @NonNull FontEditTextView etTextContent, @NonNull FrameLayout flContent,
      @NonNull ImageView ivDownloadImage, @NonNull ImageView ivNavBack,
      @NonNull ImageView ivStart, @NonNull ImageView ivToggleVisibility,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llControllerView,
      @NonNull LinearLayout llDownload, @NonNull ConstraintLayout llEdit,
      @NonNull NestedScrollView scrollView, @NonNull SeekbarControllerView scvSpeedSize,
      @NonNull SeekbarControllerView scvTextSize, @NonNull FontTextView tvDownCancel,
      @NonNull TypeWriterTextView tvTypewriter) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.csvBgColor = csvBgColor;
    this.csvTextColor = csvTextColor;
    this.cvProgress = cvProgress;
    this.etTextContent = etTextContent;
    this.flContent = flContent;
    this.ivDownloadImage = ivDownloadImage;
    this.ivNavBack = ivNavBack;
    this.ivStart = ivStart;
    this.ivToggleVisibility = ivToggleVisibility;
    this.llBottom = llBottom;
    this.llControllerView = llControllerView;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.scrollView = scrollView;
    this.scvSpeedSize = scvSpeedSize;
    this.scvTextSize = scvTextSize;
    this.tvDownCancel = tvDownCancel;
    this.tvTypewriter = tvTypewriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast from the view given to bind, not a child.
    return rootView;
  }

  @NonNull
  public static ActivityTypeWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with default layout params, because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false for attach lets the inflater derive layout params from the
    // parent without adding the root. That way the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_type_writer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeWriterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // The order of the lookups decides which id is reported. For example, if both ivStart and
    // tvTypewriter are absent, control breaks out at ivStart, and the message names only ivStart.
    missingId: {
      id = R.id.clDownload;
      // findChildViewById searches the descendants of the root at any depth but never matches the
      // root itself. It returns null when nothing has this id.
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.csvBgColor;
      ColorSelectorView csvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (csvBgColor == null) {
        break missingId;
      }

      id = R.id.csvTextColor;
      ColorSelectorView csvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (csvTextColor == null) {
        break missingId;
      }

      id = R.id.cvProgress;
      // If a view with this id exists but is of another class, the typed assignment throws
      // ClassCastException instead of going through the missing-id path.
      CircleProgressView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.etTextContent;
      FontEditTextView etTextContent = ViewBindings.findChildViewById(rootView, id);
      if (etTextContent == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivDownloadImage;
      ImageView ivDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadImage == null) {
        break missingId;
      }

      id = R.id.ivNavBack;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivToggleVisibility;
      ImageView ivToggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleVisibility == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llControllerView;
      LinearLayout llControllerView = ViewBindings.findChildViewById(rootView, id);
      if (llControllerView == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llEdit;
      ConstraintLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The field is named scrollView but the id looked up is scroll_view, so renaming either side
      // must keep this line in step.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scvSpeedSize;
      SeekbarControllerView scvSpeedSize = ViewBindings.findChildViewById(rootView, id);
      if (scvSpeedSize == null) {
        break missingId;
      }

      id = R.id.scvTextSize;
      SeekbarControllerView scvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (scvTextSize == null) {
        break missingId;
      }

      id = R.id.tvDownCancel;
      FontTextView tvDownCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCancel == null) {
        break missingId;
      }

      id = R.id.tvTypewriter;
      TypeWriterTextView tvTypewriter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypewriter == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivityTypeWriterBinding((ConstraintLayout) rootView, clDownload, csvBgColor,
          csvTextColor, cvProgress, etTextContent, flContent, ivDownloadImage, ivNavBack, ivStart,
          ivToggleVisibility, llBottom, llControllerView, llDownload, llEdit, scrollView,
          scvSpeedSize, scvTextSize, tvDownCancel, tvTypewriter);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName converts it
    // to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
