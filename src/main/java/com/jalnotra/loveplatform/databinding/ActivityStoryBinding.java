/*
 * Inflates or wraps the story screen layout and exposes 27 child views as typed final fields, with
 * the root kept private behind getRoot. Both inflate overloads pass the view tree to bind. bind
 * looks up every required child by id in a fixed order and calls the private constructor only when
 * all of them are found. The fields are set once in the constructor and never reassigned, so each
 * binding stays tied to the one view tree it was built from. A missing view aborts the whole bind
 * with a NullPointerException naming the first id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView;
import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.htextview.TyperTextView;
import com.jalnotra.loveplatform.widgets.video.SampleCoverProcessVideo;

/**
 * Every public field is non-null once construction completes, because bind reaches the constructor
 * only after every lookup has succeeded.
 */
public final class ActivityStoryBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the view it receives to ConstraintLayout, so
   * the layout's root element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDiamond;

  @NonNull
  public final ConstraintLayout clText;

  /**
   * The lookup assigns the found view to this type, so the element with id gsy_player must be a
   * SampleCoverProcessVideo or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SampleCoverProcessVideo gsyPlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClickHint;

  @NonNull
  public final AppCompatImageView ivCouponBg;

  @NonNull
  public final AppCompatImageView ivDiamond;

  @NonNull
  public final AppCompatImageView ivDiamondAdd;

  @NonNull
  public final AppCompatImageView ivEgg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStoryRole;

  @NonNull
  public final RecyclerView rvActor;

  @NonNull
  public final AppCompatTextView tvChapterName;

  @NonNull
  public final CyroVoRoundTextView tvChapterTitle;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvMemory;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPickChapter;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final TyperTextView tvStory;

  @NonNull
  public final View vBottomBar;

  @NonNull
  public final View viewImmersion;

  /**
   * Reached only through bind, which passes views it has already checked for null, in the same
   * order as these parameters.
   */
  private ActivityStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoupon,
      @NonNull ConstraintLayout clDiamond, @NonNull ConstraintLayout clText,
      @NonNull SampleCoverProcessVideo gsyPlayer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClickHint,
      @NonNull AppCompatImageView ivCouponBg, @NonNull AppCompatImageView ivDiamond,
      @NonNull AppCompatImageView ivDiamondAdd, @NonNull AppCompatImageView ivEgg,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStoryRole,
      @NonNull RecyclerView rvActor, @NonNull AppCompatTextView tvChapterName,
      @NonNull CyroVoRoundTextView tvChapterTitle, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvMemory,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPickChapter,
      @NonNull AppCompatTextView tvShare, @NonNull TyperTextView tvStory, @NonNull View vBottomBar,
      @NonNull View viewImmersion) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clDiamond = clDiamond;
    this.clText = clText;
    this.gsyPlayer = gsyPlayer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClickHint = ivClickHint;
    this.ivCouponBg = ivCouponBg;
    this.ivDiamond = ivDiamond;
    this.ivDiamondAdd = ivDiamondAdd;
    this.ivEgg = ivEgg;
    this.ivShare = ivShare;
    this.ivStoryRole = ivStoryRole;
    this.rvActor = rvActor;
    this.tvChapterName = tvChapterName;
    this.tvChapterTitle = tvChapterTitle;
    this.tvComment = tvComment;
    this.tvCoupon = tvCoupon;
    this.tvDiamond = tvDiamond;
    this.tvFollow = tvFollow;
    this.tvMemory = tvMemory;
    this.tvName = tvName;
    this.tvPickChapter = tvPickChapter;
    this.tvShare = tvShare;
    this.tvStory = tvStory;
    this.vBottomBar = vBottomBar;
    this.viewImmersion = viewImmersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout by the cast made
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Attachment happens separately below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and names the id that
    // failed.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call. The remaining
    // lookups are not attempted, so only the first missing id is reported.
    missingId: {
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_diamond;
      ConstraintLayout clDiamond = ViewBindings.findChildViewById(rootView, id);
      if (clDiamond == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.gsy_player;
      SampleCoverProcessVideo gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_click_hint;
      AppCompatImageView ivClickHint = ViewBindings.findChildViewById(rootView, id);
      if (ivClickHint == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg;
      AppCompatImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      AppCompatImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_diamond_add;
      AppCompatImageView ivDiamondAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondAdd == null) {
        break missingId;
      }

      id = R.id.iv_egg;
      AppCompatImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_story_role;
      AppCompatImageView ivStoryRole = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryRole == null) {
        break missingId;
      }

      id = R.id.rv_actor;
      RecyclerView rvActor = ViewBindings.findChildViewById(rootView, id);
      if (rvActor == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      AppCompatTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      CyroVoRoundTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      AppCompatTextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pick_chapter;
      AppCompatTextView tvPickChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPickChapter == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_story;
      TyperTextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.v_bottom_bar;
      View vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      // Runs only when all 27 lookups returned non-null. Many arguments share a type, so a swapped
      // pair would still compile; the order must match the constructor parameters.
      return new ActivityStoryBinding((ConstraintLayout) rootView, clCoupon, clDiamond, clText,
          gsyPlayer, ivBack, ivBg, ivClickHint, ivCouponBg, ivDiamond, ivDiamondAdd, ivEgg, ivShare,
          ivStoryRole, rvActor, tvChapterName, tvChapterTitle, tvComment, tvCoupon, tvDiamond,
          tvFollow, tvMemory, tvName, tvPickChapter, tvShare, tvStory, vBottomBar, viewImmersion);
    }
    // For example, if cl_coupon and cl_diamond are found but cl_text is not, id still holds
    // R.id.cl_text here. getResourceName then turns it into a name of the form package:id/cl_text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though no null was dereferenced, so
    // code handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
