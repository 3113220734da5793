/*
 * Binds the barrage screen's layout to typed fields. inflate turns the layout into a view tree and
 * passes its root to bind, which looks up each required child by id and hands them all to the
 * private constructor. Callers either use inflate to create the tree or call bind on a tree they
 * already hold, then reach the views through the final fields and getRoot. A view that cannot be
 * found ends bind with an exception, so the layout and this class must change together.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_main.R;
import com.miririo.mod_main.widgets.BarrageTextView;
import com.miririo.mod_main.widgets.CircleProgressView;
import com.miririo.mod_main.widgets.ColorSelectorView;
import com.miririo.mod_main.widgets.SeekbarControllerView;

/**
 * Holds the views of R.layout.activity_barrage under the names BarrageActivity uses. bind either
 * fills every field or throws, so none is ever null.
 */
public final class ActivityBarrageBinding implements ViewBinding {
  /**
   * The layout root itself, cast in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  //背景色条
  @NonNull
  public final ColorSelectorView bgColorSelector;

  /**
   * Found by R.id.ivNavBack.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Found by R.id.ivFlash.
   */
  @NonNull
  public final ImageView btnBlink;

  /**
   * Found by R.id.ivBold.
   */
  @NonNull
  public final ImageView btnBold;

  //取消导出
  @NonNull
  public final FontTextView btnCancelExport;

  //导出
  @NonNull
  public final ImageView btnExport;

  /**
   * Found by R.id.ivMirror.
   */
  @NonNull
  public final ImageView btnMirror;

  /**
   * Found by R.id.tvMoveLeft; it is a text view, unlike the image buttons.
   */
  @NonNull
  public final FontTextView btnMoveLeft;

  /**
   * Found by R.id.tvMoveRight.
   */
  @NonNull
  public final FontTextView btnMoveRight;

  //描边
  @NonNull
  public final ImageView btnStroke;

  //下载布局
  @NonNull
  public final ConstraintLayout clDownload;

  //输入框
  @NonNull
  public final FontEditTextView etBarrage;

  //打开or关闭设置面板
  @NonNull
  public final ImageView ivSwitchController;

  /**
   * Found by R.id.llBottom and typed ConstraintLayout, so the layout must declare it as one.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  //设置面板
  @NonNull
  public final LinearLayout llControllerView;

  //下载进度
  @NonNull
  public final CircleProgressView pbDownload;

  //字体列表
  @NonNull
  public final RecyclerView rvFont;

  //弹幕滚动速度
  @NonNull
  public final SeekbarControllerView sbSpeed;

  //弹幕字体大小
  @NonNull
  public final SeekbarControllerView sbTextSize;

  //字体色条
  @NonNull
  public final ColorSelectorView textColorSelector;

  /**
   * Found by R.id.tvBarrageText; the layout must declare the custom BarrageTextView for it.
   */
  @NonNull
  public final BarrageTextView tvBarrageText;

  //输入行，设置面板收起时的锚点
  @NonNull
  public final LinearLayout vControllerAnchor;

  /**
   * Private, so only bind can create an instance, and only after every view has been found.
   * Neighbouring parameters often share a type (seven ImageViews), so the order must match the
   * call in bind.
   */
  private ActivityBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSelectorView bgColorSelector, @NonNull ImageView btnBack,
      @NonNull ImageView btnBlink, @NonNull ImageView btnBold,
      @NonNull FontTextView btnCancelExport, @NonNull ImageView btnExport,
      @NonNull ImageView btnMirror, @NonNull FontTextView btnMoveLeft,
      @NonNull FontTextView btnMoveRight, @NonNull ImageView btnStroke,
      @NonNull ConstraintLayout clDownload, @NonNull FontEditTextView etBarrage,
      @NonNull ImageView ivSwitchController, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llControllerView, @NonNull CircleProgressView pbDownload,
      @NonNull RecyclerView rvFont, @NonNull SeekbarControllerView sbSpeed,
      @NonNull SeekbarControllerView sbTextSize, @NonNull ColorSelectorView textColorSelector,
      @NonNull BarrageTextView tvBarrageText, @NonNull LinearLayout vControllerAnchor) {
    // Plain field stores with no checks; the non-null guarantee comes from bind alone.
    this.rootView = rootView;
    this.bgColorSelector = bgColorSelector;
    this.btnBack = btnBack;
    this.btnBlink = btnBlink;
    this.btnBold = btnBold;
    this.btnCancelExport = btnCancelExport;
    this.btnExport = btnExport;
    this.btnMirror = btnMirror;
    this.btnMoveLeft = btnMoveLeft;
    this.btnMoveRight = btnMoveRight;
    this.btnStroke = btnStroke;
    this.clDownload = clDownload;
    this.etBarrage = etBarrage;
    this.ivSwitchController = ivSwitchController;
    this.llBottom = llBottom;
    this.llControllerView = llControllerView;
    this.pbDownload = pbDownload;
    this.rvFont = rvFont;
    this.sbSpeed = sbSpeed;
    this.sbTextSize = sbTextSize;
    this.textColorSelector = textColorSelector;
    this.tvBarrageText = tvBarrageText;
    this.vControllerAnchor = vControllerAnchor;
  }

  /**
   * Returns ConstraintLayout, narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the result is attached to nothing.
   */
  @NonNull
  public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so the parent still supplies layout params.
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_barrage, parent, false);
    // The root is added before bind runs, so if a view is missing the exception comes after the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here and share bind's checks.
    return bind(root);
  }

  /**
   * Looks up each child under rootView in the order below, and the first one not found stops the
   * search. Most ids are shared with the other effect screens and differ from the field names,
   * for example btnExport is R.id.ivDownloadImage and vControllerAnchor is R.id.llEdit.
   */
  @NonNull
  public static ActivityBarrageBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was missing.
    int id;
    // break missingId leaves this labelled block and lands on the throw below. The block's only
    // normal exit is the return, so reaching the throw always means a lookup failed.
    missingId: {
      // findChildViewById searches every descendant of rootView but not rootView itself. Lookups
      // run in alphabetical order of id, not in the constructor's order, so if both clDownload and
      // ivBold are missing, the message names clDownload.
      id = R.id.clDownload;
      // A view with the right id but another type throws ClassCastException at this assignment
      // instead of reaching the null check.
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      // csvBackground feeds bgColorSelector, and csvTextColor below feeds textColorSelector.
      id = R.id.csvBackground;
      ColorSelectorView bgColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgColorSelector == null) {
        break missingId;
      }

      id = R.id.csvTextColor;
      ColorSelectorView textColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (textColorSelector == null) {
        break missingId;
      }

      // cvProgress feeds pbDownload.
      id = R.id.cvProgress;
      CircleProgressView pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      // etTextContent feeds etBarrage, so the layout must declare a FontEditTextView for this id.
      id = R.id.etTextContent;
      FontEditTextView etBarrage = ViewBindings.findChildViewById(rootView, id);
      if (etBarrage == null) {
        break missingId;
      }

      // fontRecycler feeds rvFont.
      id = R.id.fontRecycler;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = R.id.ivBold;
      ImageView btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.ivDownloadImage;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView btnBlink = ViewBindings.findChildViewById(rootView, id);
      if (btnBlink == null) {
        break missingId;
      }

      id = R.id.ivMirror;
      ImageView btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.ivNavBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The stroke toggle uses the select_text_stop icons, hence the id ivStop.
      id = R.id.ivStop;
      ImageView btnStroke = ViewBindings.findChildViewById(rootView, id);
      if (btnStroke == null) {
        break missingId;
      }

      // ivToggleVisibility feeds ivSwitchController.
      id = R.id.ivToggleVisibility;
      ImageView ivSwitchController = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchController == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llControllerView;
      LinearLayout llControllerView = ViewBindings.findChildViewById(rootView, id);
      if (llControllerView == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout vControllerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vControllerAnchor == null) {
        break missingId;
      }

      // scvTextSize and scvTextSpeed share one type, so swapping the two ids would still compile
      // and bind, and would quietly exchange size and speed.
      id = R.id.scvTextSize;
      SeekbarControllerView sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.scvTextSpeed;
      SeekbarControllerView sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tvBarrageText;
      BarrageTextView tvBarrageText = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageText == null) {
        break missingId;
      }

      // tvDownCancel feeds btnCancelExport.
      id = R.id.tvDownCancel;
      FontTextView btnCancelExport = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExport == null) {
        break missingId;
      }

      // The move buttons are FontTextViews, so the layout must not turn them into images.
      id = R.id.tvMoveLeft;
      FontTextView btnMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveLeft == null) {
        break missingId;
      }

      id = R.id.tvMoveRight;
      FontTextView btnMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveRight == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all children were found.
      return new ActivityBarrageBinding((ConstraintLayout) rootView, bgColorSelector, btnBack,
          btnBlink, btnBold, btnCancelExport, btnExport, btnMirror, btnMoveLeft, btnMoveRight,
          btnStroke, clDownload, etBarrage, ivSwitchController, llBottom, llControllerView,
          pbDownload, rvFont, sbSpeed, sbTextSize, textColorSelector, tvBarrageText,
          vControllerAnchor);
    }
    // getResourceName gives the full package:type/entry form, e.g. com.miririo.mod_main:id/tvMoveLeft,
    // so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a mismatched layout must catch NullPointerException, since that
    // is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
