/*
 * Gives typed access to a bottom tab layout made of three tab groups under a FrameLayout root.
 * Each group has a LinearLayout container, an ImageView, a TextView and a plain View spacer. Both
 * inflate overloads end in bind, which looks up each of the twelve children once. It then either
 * returns a binding holding them all or throws, naming the first id it could not find. Callers
 * read the public final fields instead of searching the view tree again, and put getRoot on
 * screen.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;

public final class CustomLayoutMainBottomTabBinding implements ViewBinding {
  /**
   * Root of the layout and the same view passed to bind; it is cast to FrameLayout only after all
   * twelve child lookups have succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final View spaceTab1;

  @NonNull
  public final View spaceTab2;

  @NonNull
  public final View spaceTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Private, so bind is the only way in; it passes a found, non-null view for every parameter, and
   * the fields never change afterwards.
   */
  private CustomLayoutMainBottomTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTab1,
      @NonNull ImageView ivTab2, @NonNull ImageView ivTab3, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull View spaceTab1,
      @NonNull View spaceTab2, @NonNull View spaceTab3, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.spaceTab1 = spaceTab1;
    this.spaceTab2 = spaceTab2;
    this.spaceTab3 = spaceTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutMainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent, while a non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.custom_layout_main_bottom_tab, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a parent; attachToParent true with a null parent ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutMainBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so that order decides the reported
      // id: if ivTab2 and tvTab1 are both absent, the message names ivTab2 and tvTab1 is never
      // searched.
      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.llTab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.spaceTab1;
      View spaceTab1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTab1 == null) {
        break missingId;
      }

      id = R.id.spaceTab2;
      View spaceTab2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTab2 == null) {
        break missingId;
      }

      id = R.id.spaceTab3;
      View spaceTab3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      return new CustomLayoutMainBottomTabBinding((FrameLayout) rootView, ivTab1, ivTab2, ivTab3,
          llTab1, llTab2, llTab3, spaceTab1, spaceTab2, spaceTab3, tvTab1, tvTab2, tvTab3);
    }
    // Converts the int id to its full resource name so the exception text shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
