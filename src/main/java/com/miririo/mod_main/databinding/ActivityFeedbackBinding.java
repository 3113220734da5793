/*
 * Wraps the inflated feedback screen so callers reach the contact and content fields, the image
 * list, the title bar, the commit button and the two labels without repeating id lookups. Both
 * inflate overloads end in bind. bind resolves every required child in a fixed order and either
 * returns an instance whose final fields are all set or throws on the first absent view. The
 * nested title bar binding is built inside bind, so a failure there surfaces before the later
 * children are checked. Instances share no state, and each bind call does fresh lookups.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_main.R;

/**
 * Holds the views of R.layout.activity_feedback. The title bar is exposed as its own nested
 * binding.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The same view getRoot returns; its type is fixed by the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontEditTextView etContact;

  @NonNull
  public final FontEditTextView etContent;

  /**
   * Looked up by the id recycler.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final FontTextView tvCommit;

  /**
   * Looked up by the id tvTextCount.
   */
  @NonNull
  public final FontTextView tvCount;

  @NonNull
  public final FontTextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditTextView etContact, @NonNull FontEditTextView etContent,
      @NonNull RecyclerView rvImages, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull FontTextView tvCommit, @NonNull FontTextView tvCount, @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not turned into layout
    // params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Passing the parent above, even when not attaching, lets the inflater build layout params
    // that match that parent's type.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.etContact;
      // findChildViewById is generic, so the declared type here acts as a cast: a view of another
      // class under this id throws ClassCastException at this assignment.
      FontEditTextView etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      FontEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // An included layout: found as a plain View, then bound on its own, which throws if its
      // own children are missing.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBarBinding.bind never receives null; any
      // exception it throws leaves this method unchanged.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvCommit;
      FontTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The field name and the id differ, so renaming the XML id means editing this line, not the
      // field.
      id = R.id.tvTextCount;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContact, etContent, rvImages,
          binding_titleBar, tvCommit, tvCount, tvTips);
    }
    // Reached only through a break, when id holds the lookup that failed. If tvCommit and tvTips
    // are both missing, the message names tvCommit because it is checked first. getResourceName
    // returns the package:type/entry form, here ending in id/tvCommit.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no try block, and a layout
    // mismatch fails at bind time rather than on later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
