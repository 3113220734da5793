/*
 * Gives typed access to the first main tab's fragment layout, with twenty-one children below a
 * ConstraintLayout root. They are a SmartRefreshLayout, ten ImageViews, five FontTextView tags and
 * five custom text views. The custom views are AutoSwitchTextView, NeonGlowTextView,
 * ScrollTextView, BarrageTextView and TypeWriterTextView. A fragment can call the three-argument
 * inflate with its container, and bind resolves the children in the order the fields are declared.
 * bind fails on the first id without a view. Nothing here configures refresh behaviour or text
 * effects; the binding stores references only.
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
import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.AutoSwitchTextView;
import com.miririo.mod_main.widgets.BarrageTextView;
import com.miririo.mod_main.widgets.NeonGlowTextView;
import com.miririo.mod_main.widgets.ScrollTextView;
import com.miririo.mod_main.widgets.TypeWriterTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainTab1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeTextMore;

  @NonNull
  public final ImageView ivMainVip;

  @NonNull
  public final ImageView ivNeonMore;

  @NonNull
  public final ImageView ivNormalMore;

  @NonNull
  public final ImageView ivScrollTextMore;

  @NonNull
  public final ImageView ivTypewriterMore;

  @NonNull
  public final ImageView ivVipTag1;

  @NonNull
  public final ImageView ivVipTag2;

  @NonNull
  public final ImageView ivVipTag3;

  @NonNull
  public final ImageView ivVipTag4;

  /**
   * Found under the layout id srl_refresh rather than an id matching the field name, so that is
   * the id to look for in the layout file and in error messages.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final AutoSwitchTextView tvChangeText;

  @NonNull
  public final FontTextView tvChangeTextTag;

  @NonNull
  public final FontTextView tvNeonTag;

  @NonNull
  public final NeonGlowTextView tvNeonText;

  @NonNull
  public final FontTextView tvNormalTag;

  @NonNull
  public final ScrollTextView tvScrollText;

  @NonNull
  public final FontTextView tvScrollTextTag;

  @NonNull
  public final BarrageTextView tvTypeNormal;

  @NonNull
  public final TypeWriterTextView tvTypewriter;

  @NonNull
  public final FontTextView tvTypewriterTag;

  /**
   * Private and called only from bind after every one of the twenty-one lookups returned a view;
   * the fields are final, so a re-inflated tree needs a new binding.
   */
  private FragmentMainTab1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChangeTextMore, @NonNull ImageView ivMainVip,
      @NonNull ImageView ivNeonMore, @NonNull ImageView ivNormalMore,
      @NonNull ImageView ivScrollTextMore, @NonNull ImageView ivTypewriterMore,
      @NonNull ImageView ivVipTag1, @NonNull ImageView ivVipTag2, @NonNull ImageView ivVipTag3,
      @NonNull ImageView ivVipTag4, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull AutoSwitchTextView tvChangeText, @NonNull FontTextView tvChangeTextTag,
      @NonNull FontTextView tvNeonTag, @NonNull NeonGlowTextView tvNeonText,
      @NonNull FontTextView tvNormalTag, @NonNull ScrollTextView tvScrollText,
      @NonNull FontTextView tvScrollTextTag, @NonNull BarrageTextView tvTypeNormal,
      @NonNull TypeWriterTextView tvTypewriter, @NonNull FontTextView tvTypewriterTag) {
    this.rootView = rootView;
    this.ivChangeTextMore = ivChangeTextMore;
    this.ivMainVip = ivMainVip;
    this.ivNeonMore = ivNeonMore;
    this.ivNormalMore = ivNormalMore;
    this.ivScrollTextMore = ivScrollTextMore;
    this.ivTypewriterMore = ivTypewriterMore;
    this.ivVipTag1 = ivVipTag1;
    this.ivVipTag2 = ivVipTag2;
    this.ivVipTag3 = ivVipTag3;
    this.ivVipTag4 = ivVipTag4;
    this.srlRefresh = srlRefresh;
    this.tvChangeText = tvChangeText;
    this.tvChangeTextTag = tvChangeTextTag;
    this.tvNeonTag = tvNeonTag;
    this.tvNeonText = tvNeonText;
    this.tvNormalTag = tvNormalTag;
    this.tvScrollText = tvScrollText;
    this.tvScrollTextTag = tvScrollTextTag;
    this.tvTypeNormal = tvTypeNormal;
    this.tvTypewriter = tvTypewriter;
    this.tvTypewriterTag = tvTypewriterTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, while a
    // container passed as parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_main_tab1, parent, false);
    if (attachToParent) {
      // When a caller supplies its container and true, the root is added here; parent may be null
      // only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTab1Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each findChildViewById walks the tree below rootView, so these lookups run once here and
      // the fields spare callers from repeating them.
      id = R.id.ivChangeTextMore;
      ImageView ivChangeTextMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextMore == null) {
        break missingId;
      }

      id = R.id.ivMainVip;
      ImageView ivMainVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVip == null) {
        break missingId;
      }

      id = R.id.ivNeonMore;
      ImageView ivNeonMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNeonMore == null) {
        break missingId;
      }

      id = R.id.ivNormalMore;
      ImageView ivNormalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalMore == null) {
        break missingId;
      }

      id = R.id.ivScrollTextMore;
      ImageView ivScrollTextMore = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTextMore == null) {
        break missingId;
      }

      id = R.id.ivTypewriterMore;
      ImageView ivTypewriterMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTypewriterMore == null) {
        break missingId;
      }

      id = R.id.ivVipTag1;
      ImageView ivVipTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag1 == null) {
        break missingId;
      }

      id = R.id.ivVipTag2;
      ImageView ivVipTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag2 == null) {
        break missingId;
      }

      id = R.id.ivVipTag3;
      ImageView ivVipTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag3 == null) {
        break missingId;
      }

      id = R.id.ivVipTag4;
      ImageView ivVipTag4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag4 == null) {
        break missingId;
      }

      // The block is exited at the first null, leaving id on that view: with the first ten views
      // present but srl_refresh absent, id holds R.id.srl_refresh and the message ends in its
      // resource name.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvChangeText;
      AutoSwitchTextView tvChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeText == null) {
        break missingId;
      }

      id = R.id.tvChangeTextTag;
      FontTextView tvChangeTextTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTextTag == null) {
        break missingId;
      }

      id = R.id.tvNeonTag;
      FontTextView tvNeonTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNeonTag == null) {
        break missingId;
      }

      id = R.id.tvNeonText;
      NeonGlowTextView tvNeonText = ViewBindings.findChildViewById(rootView, id);
      if (tvNeonText == null) {
        break missingId;
      }

      id = R.id.tvNormalTag;
      FontTextView tvNormalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTag == null) {
        break missingId;
      }

      id = R.id.tvScrollText;
      ScrollTextView tvScrollText = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollText == null) {
        break missingId;
      }

      id = R.id.tvScrollTextTag;
      FontTextView tvScrollTextTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTextTag == null) {
        break missingId;
      }

      id = R.id.tvTypeNormal;
      // The generic lookup is cast to the declared type, so if the layout used another view class
      // for this id, bind would throw ClassCastException here instead of reaching the null check.
      BarrageTextView tvTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNormal == null) {
        break missingId;
      }

      id = R.id.tvTypewriter;
      TypeWriterTextView tvTypewriter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypewriter == null) {
        break missingId;
      }

      id = R.id.tvTypewriterTag;
      FontTextView tvTypewriterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypewriterTag == null) {
        break missingId;
      }

      // Every id was found; the ConstraintLayout cast is the last check and fails with
      // ClassCastException for a layout whose root is another class.
      return new FragmentMainTab1Binding((ConstraintLayout) rootView, ivChangeTextMore, ivMainVip,
          ivNeonMore, ivNormalMore, ivScrollTextMore, ivTypewriterMore, ivVipTag1, ivVipTag2,
          ivVipTag3, ivVipTag4, srlRefresh, tvChangeText, tvChangeTextTag, tvNeonTag, tvNeonText,
          tvNormalTag, tvScrollText, tvScrollTextTag, tvTypeNormal, tvTypewriter, tvTypewriterTag);
    }
    // getResourceName gives the package, type and entry name of the id, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
