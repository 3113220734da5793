/*
 * Holds typed references to the root of the VIP center layout, a LinearLayout, and seventeen views
 * beneath it. These include a card, several images, and text views of two custom classes. Callers
 * either inflate the layout, which always ends in bind, or pass an existing root to bind. bind
 * resolves every id in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws with the first absent id, so a returned binding never holds a null view.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.MediumBoldTextView;
import com.miririo.mod_main.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Unlike the other screens, this root is a LinearLayout, so getRoot and the cast in bind are
   * typed to match.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGz;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivRecommendBg;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivVipText;

  @NonNull
  public final FontTextView tvBuyNow;

  @NonNull
  public final MediumBoldTextView tvIntro;

  @NonNull
  public final MediumBoldTextView tvNickName;

  @NonNull
  public final MediumBoldTextView tvOrigenPrice;

  @NonNull
  public final MediumBoldTextView tvRecommendPrice;

  @NonNull
  public final MediumBoldTextView tvTag;

  @NonNull
  public final MediumBoldTextView tvText1;

  @NonNull
  public final MediumBoldTextView tvText2;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only bind calls this, after all seventeen lookups have succeeded, so each argument is a view
   * from the same tree.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull CardView cvAvatar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGz, @NonNull ImageView ivNavBack,
      @NonNull ImageView ivRecommendBg, @NonNull ImageView ivVipLogo, @NonNull ImageView ivVipText,
      @NonNull FontTextView tvBuyNow, @NonNull MediumBoldTextView tvIntro,
      @NonNull MediumBoldTextView tvNickName, @NonNull MediumBoldTextView tvOrigenPrice,
      @NonNull MediumBoldTextView tvRecommendPrice, @NonNull MediumBoldTextView tvTag,
      @NonNull MediumBoldTextView tvText1, @NonNull MediumBoldTextView tvText2,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivGz = ivGz;
    this.ivNavBack = ivNavBack;
    this.ivRecommendBg = ivRecommendBg;
    this.ivVipLogo = ivVipLogo;
    this.ivVipText = ivVipText;
    this.tvBuyNow = tvBuyNow;
    this.tvIntro = tvIntro;
    this.tvNickName = tvNickName;
    this.tvOrigenPrice = tvOrigenPrice;
    this.tvRecommendPrice = tvRecommendPrice;
    this.tvTag = tvTag;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Lookups run from clRecommend to tvTitle. For example, if ivGz and tvTag are both absent,
    // control breaks out at ivGz, and only ivGz is named.
    missingId: {
      id = R.id.clRecommend;
      // findChildViewById searches all descendants of the root but not the root itself, and
      // returns null when no view has this id.
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGz;
      ImageView ivGz = ViewBindings.findChildViewById(rootView, id);
      if (ivGz == null) {
        break missingId;
      }

      id = R.id.ivNavBack;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ivRecommendBg;
      ImageView ivRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBg == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.ivVipText;
      ImageView ivVipText = ViewBindings.findChildViewById(rootView, id);
      if (ivVipText == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      FontTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      // A view with this id but of a class other than MediumBoldTextView makes the typed
      // assignment throw ClassCastException instead of reaching the missing-id path.
      MediumBoldTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      MediumBoldTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOrigenPrice;
      MediumBoldTextView tvOrigenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigenPrice == null) {
        break missingId;
      }

      id = R.id.tvRecommendPrice;
      MediumBoldTextView tvRecommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      MediumBoldTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvText1;
      MediumBoldTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      MediumBoldTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityVipCenterBinding((LinearLayout) rootView, clRecommend, cvAvatar, ivAvatar,
          ivGz, ivNavBack, ivRecommendBg, ivVipLogo, ivVipText, tvBuyNow, tvIntro, tvNickName,
          tvOrigenPrice, tvRecommendPrice, tvTag, tvText1, tvText2, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
