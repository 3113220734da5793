/*
 * Binds a layout that is inflated straight into a caller-supplied parent. The parent itself
 * becomes the binding's root, and no child views are referenced.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miririo.mod_main.R;

public final class CustomColorSelectBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private CustomColorSelectBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent and returns parent. That is why bind
    // receives parent rather than a new root.
    inflater.inflate(R.layout.custom_color_select, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomColorSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomColorSelectBinding(rootView);
  }
}
