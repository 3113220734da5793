/*
 * Binds a tab layout under a ConstraintLayout root: a nickname label, two VIP images, and three
 * text views for feedback, messages and settings. bind looks up six children in field order. Most
 * fields are named apart from their ids, so the id lines in bind are the link to the XML. A
 * missing id ends the lookups at once and throws with that id's name. A present view of an
 * unexpected class fails with ClassCastException at its assignment.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;

/**
 * Holds the views of R.layout.fragment_main_tab3. The three layout* rows are the clickable text
 * views themselves.
 */
public final class FragmentMainTab3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id ivVipInfo.
   */
  @NonNull
  public final ImageView ivVip;

  /**
   * The field and the id match for the logo, while the other image goes by ivVipInfo.
   */
  @NonNull
  public final ImageView ivVipLogo;

  /**
   * Looked up by the id tvFeedback.
   */
  @NonNull
  public final FontTextView layoutFeedback;

  /**
   * Looked up by the id tvMessageNotice.
   */
  @NonNull
  public final FontTextView layoutMessage;

  /**
   * Looked up by the id tvSetting.
   */
  @NonNull
  public final FontTextView layoutSetting;

  /**
   * Looked up by the id tvNickName.
   */
  @NonNull
  public final MediumBoldTextView tvNickname;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentMainTab3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLogo, @NonNull FontTextView layoutFeedback,
      @NonNull FontTextView layoutMessage, @NonNull FontTextView layoutSetting,
      @NonNull MediumBoldTextView tvNickname) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivVipLogo = ivVipLogo;
    this.layoutFeedback = layoutFeedback;
    this.layoutMessage = layoutMessage;
    this.layoutSetting = layoutSetting;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so attachToParent is fixed at false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTab3Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivVipInfo;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      // Despite the layout prefix on the field, the view under tvFeedback must be a FontTextView,
      // not a layout container.
      FontTextView layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.tvMessageNotice;
      FontTextView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      FontTextView layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      // The id tvNickName and the field tvNickname differ only in the case of one letter.
      id = R.id.tvNickName;
      MediumBoldTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMainTab3Binding((ConstraintLayout) rootView, ivVip, ivVipLogo,
          layoutFeedback, layoutMessage, layoutSetting, tvNickname);
    }
    // Reached only after a break, with id holding the first missing view in the order ivVipInfo,
    // ivVipLogo, tvFeedback, tvMessageNotice, tvSetting, tvNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
