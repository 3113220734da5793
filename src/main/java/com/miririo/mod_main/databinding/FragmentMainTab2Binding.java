/*
 * Binds a ConstraintLayout screen with a large stick image, play, setting and tab-toggle buttons,
 * a mask view, a settings container with close and confirm controls, a speed seek bar and a stick
 * list. bind looks up ten children in field order and wraps them with the root. The first absent
 * child stops the process, and its resource name goes into the error. Most fields have names that
 * differ from their ids, so when editing the XML it is the ids in bind, not the field names, that
 * must match.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.SeekbarControllerView;

/**
 * Holds the views of R.layout.fragment_main_tab2: the big stick, the two top buttons, the mask
 * and the settings panel. Several fields are looked up by ids named otherwise (see each field).
 */
public final class FragmentMainTab2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id ivControllerClose.
   */
  @NonNull
  public final ImageView btnSettingClose;

  /**
   * Looked up by the id tvConfirm.
   */
  @NonNull
  public final TextView btnSettingDone;

  /**
   * The one container held as a field. bind finds every other child by its own id, whether or not
   * that child sits inside this container.
   */
  @NonNull
  public final ConstraintLayout clSetting;

  /**
   * Looked up by the id ivImage.
   */
  @NonNull
  public final ImageView ivBigStick;

  /**
   * Looked up by the id ivStart.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * Looked up by the id ivOpenSetting.
   */
  @NonNull
  public final ImageView ivSetting;

  /**
   * Looked up by the id ivTabClose.
   */
  @NonNull
  public final ImageView ivToggleBottom;

  /**
   * Looked up by the id recycler.
   */
  @NonNull
  public final RecyclerView rvSticks;

  /**
   * Looked up by the id scvSpeed.
   */
  @NonNull
  public final SeekbarControllerView seekbarSpeed;

  /**
   * Held as a plain View, so any view class under viewMask passes the lookup.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private; bind supplies every argument only after all ten lookups have succeeded.
   */
  private FragmentMainTab2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSettingClose, @NonNull TextView btnSettingDone,
      @NonNull ConstraintLayout clSetting, @NonNull ImageView ivBigStick, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSetting, @NonNull ImageView ivToggleBottom,
      @NonNull RecyclerView rvSticks, @NonNull SeekbarControllerView seekbarSpeed,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnSettingClose = btnSettingClose;
    this.btnSettingDone = btnSettingDone;
    this.clSetting = clSetting;
    this.ivBigStick = ivBigStick;
    this.ivPlay = ivPlay;
    this.ivSetting = ivSetting;
    this.ivToggleBottom = ivToggleBottom;
    this.rvSticks = rvSticks;
    this.seekbarSpeed = seekbarSpeed;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; call the three-argument form to place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivControllerClose;
      // First lookup, so whenever ivControllerClose is among several missing ids, it is the one
      // the error names.
      ImageView btnSettingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // The only TextView among the controls here. A view of another class under tvConfirm throws
      // ClassCastException at this assignment.
      TextView btnSettingDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingDone == null) {
        break missingId;
      }

      id = R.id.clSetting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivBigStick = ViewBindings.findChildViewById(rootView, id);
      if (ivBigStick == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivOpenSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTabClose;
      ImageView ivToggleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBottom == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Other layouts use the same id name; each binding searches only below its own root.
      RecyclerView rvSticks = ViewBindings.findChildViewById(rootView, id);
      if (rvSticks == null) {
        break missingId;
      }

      id = R.id.scvSpeed;
      // A custom class. A view of any other class under scvSpeed fails this assignment with
      // ClassCastException.
      SeekbarControllerView seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // Last check before construction, so reaching the return means all ten fields are non-null.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMainTab2Binding((ConstraintLayout) rootView, btnSettingClose,
          btnSettingDone, clSetting, ivBigStick, ivPlay, ivSetting, ivToggleBottom, rvSticks,
          seekbarSpeed, viewMask);
    }
    // Reached only after a break; id holds the first failed lookup in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
