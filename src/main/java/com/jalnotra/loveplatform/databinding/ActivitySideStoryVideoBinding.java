/*
 * Binds the side-story video activity layout, whose root is a ConstraintLayout, to nine typed,
 * non-null view references. Both inflate overloads inflate R.layout.activity_side_story_video and
 * pass the root to bind. bind looks up a Guideline, a SampleCoverVideo, five AppCompatImageView
 * fields and two AppCompatTextView fields, and succeeds only if every one exists. The first
 * missing id stops the lookup and is named in a thrown NullPointerException. Because all the views
 * belong to one inflated tree, they share a single lifetime with getRoot().
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.video.SampleCoverVideo;

public final class ActivitySideStoryVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper that is not drawn, yet bind still requires
   * it to be present like any other view.
   */
  @NonNull
  public final Guideline glExtra;

  /**
   * The lookup's generic return type is inferred as SampleCoverVideo, so a view with this id of
   * another class would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SampleCoverVideo gsyPlayer;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The ivDialog fields live in this same layout and are bound with it; nothing here shows or
   * hides them.
   */
  @NonNull
  public final AppCompatImageView ivDialogBg;

  @NonNull
  public final AppCompatImageView ivDialogBuy;

  @NonNull
  public final AppCompatImageView ivDialogCancel;

  @NonNull
  public final AppCompatImageView ivDialogTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and it calls this only with verified
   * non-null views.
   */
  private ActivitySideStoryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glExtra, @NonNull SampleCoverVideo gsyPlayer,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivDialogBg,
      @NonNull AppCompatImageView ivDialogBuy, @NonNull AppCompatImageView ivDialogCancel,
      @NonNull AppCompatImageView ivDialogTitle, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.glExtra = glExtra;
    this.gsyPlayer = gsyPlayer;
    this.ivBg = ivBg;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogBuy = ivDialogBuy;
    this.ivDialogCancel = ivDialogCancel;
    this.ivDialogTitle = ivDialogTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideStoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout even when it is attached by
    // hand below.
    View root = inflater.inflate(R.layout.activity_side_story_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideStoryVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so with gl_extra and tv_price both missing, the message names
      // gl_extra.
      id = R.id.gl_extra;
      Guideline glExtra = ViewBindings.findChildViewById(rootView, id);
      if (glExtra == null) {
        break missingId;
      }

      id = R.id.gsy_player;
      SampleCoverVideo gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      AppCompatImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_buy;
      AppCompatImageView ivDialogBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBuy == null) {
        break missingId;
      }

      id = R.id.iv_dialog_cancel;
      AppCompatImageView ivDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_title;
      AppCompatImageView ivDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySideStoryVideoBinding((ConstraintLayout) rootView, glExtra, gsyPlayer,
          ivBg, ivDialogBg, ivDialogBuy, ivDialogCancel, ivDialogTitle, tvPrice, tvTitle);
    }
    // Resolves the int id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
