/*
 * Binds the message list screen: a LinearLayout root holding an included title bar and a
 * RecyclerView alongside a CustomRefreshView. bind resolves recycler, then refresh, then
 * title_bar. It wraps the root in a new instance only after all three succeed. The title bar is
 * its own included layout, so bind turns it into a nested LayoutTitleBarBinding and checks its
 * children in the same call.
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

import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.refresh.CustomRefreshView;

/**
 * Holds the views of R.layout.activity_message: the title bar and the notice list inside its
 * refresh view.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the id recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by the id refresh.
   */
  @NonNull
  public final CustomRefreshView refreshView;

  /**
   * Title views are reached through this nested binding; its root is the included view found by
   * the id title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull CustomRefreshView refreshView, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // The feedback screen uses the same id name; each lookup searches only below the root passed
      // in, so the two layouts do not clash.
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      CustomRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // An included layout: found as a plain View, then bound on its own, which throws if its
      // own children are missing.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If this throws, the error comes from the title bar binding and names its own missing
      // child, not one of this layout's ids.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, recyclerView, refreshView,
          binding_titleBar);
    }
    // id holds whichever of recycler, refresh or title_bar failed first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
