/*
 * Holds typed references to the root of the settings screen layout and nine views found beneath
 * it. Callers either inflate the layout, which always ends in bind, or pass an already inflated
 * root straight to bind. bind resolves each child id in a fixed order, wraps the title bar subtree
 * in its own LayoutTitleBarBinding, and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first absent id. Every field is final and is set once by the
 * private constructor.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_main.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final LinearLayout ll1;

  /**
   * A nested binding rather than a raw view, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final FontTextView tvCacheInfo;

  @NonNull
  public final TextView tvCacheText1;

  @NonNull
  public final FontTextView tvCacheText2;

  @NonNull
  public final FontTextView tvPrivate;

  @NonNull
  public final FontTextView tvUser;

  @NonNull
  public final FontTextView tvVersion;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearCache, @NonNull LinearLayout ll1,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull FontTextView tvCacheInfo,
      @NonNull TextView tvCacheText1, @NonNull FontTextView tvCacheText2,
      @NonNull FontTextView tvPrivate, @NonNull FontTextView tvUser,
      @NonNull FontTextView tvVersion) {
    this.rootView = rootView;
    this.clClearCache = clClearCache;
    this.ll1 = ll1;
    this.titleBar = titleBar;
    this.tvCacheInfo = tvCacheInfo;
    this.tvCacheText1 = tvCacheText1;
    this.tvCacheText2 = tvCacheText2;
    this.tvPrivate = tvPrivate;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same ConstraintLayout that bind cast from its argument, so it is the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that failed.
    // That skips the constructor and falls through to the throw, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.clClearCache;
      ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs after the null check above, so a missing title bar never reaches
      // LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvCacheInfo;
      FontTextView tvCacheInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheInfo == null) {
        break missingId;
      }

      id = R.id.tvCacheText1;
      TextView tvCacheText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText1 == null) {
        break missingId;
      }

      id = R.id.tvCacheText2;
      FontTextView tvCacheText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText2 == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      FontTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvUser;
      FontTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      FontTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clClearCache, ll1,
          binding_titleBar, tvCacheInfo, tvCacheText1, tvCacheText2, tvPrivate, tvUser, tvVersion);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
