/*
 * Binds the notice detail screen: a title bar, a scroll view, and text views for title, date and
 * content under a LinearLayout root. bind checks svNoticeContent, title_bar, tvDate,
 * tvNoticeContent and tvNoticeTitle in that order. It builds the nested title binding as soon as
 * the title bar view is found. If a later lookup fails, that nested binding is dropped and the
 * method throws.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;

/**
 * Holds the views of R.layout.activity_message_detail: one notice's title, date and content.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by its own id; bind does not check that tvNoticeContent lies inside it.
   */
  @NonNull
  public final ScrollView svNoticeContent;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final FontTextView tvNoticeContent;

  /**
   * Typed as MediumBoldTextView, unlike the FontTextView date and content. A view of another class
   * under tvNoticeTitle fails the lookup with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvNoticeTitle;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView svNoticeContent, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull FontTextView tvDate, @NonNull FontTextView tvNoticeContent,
      @NonNull MediumBoldTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.svNoticeContent = svNoticeContent;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.svNoticeContent;
      ScrollView svNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (svNoticeContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // An included layout: found as a plain View, then bound on its own, which throws if its
      // own children are missing.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tvDate is checked, so a missing title bar child is reported ahead of any
      // missing text view further down.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDate;
      FontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      FontTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      // Last lookup. A missing title with everything else present yields a message ending in
      // id/tvNoticeTitle.
      MediumBoldTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, svNoticeContent,
          binding_titleBar, tvDate, tvNoticeContent, tvNoticeTitle);
    }
    // Reached only after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
