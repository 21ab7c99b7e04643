/*
 * Gives typed access to R.layout.fragment_actor_call_follow: a LinearLayout root, a
 * ConstraintLayout, an image, a RecyclerView and two text views. Both inflate overloads feed bind,
 * which looks up the five children below the root in a fixed order. It then passes them to the
 * private constructor, or throws a NullPointerException naming the first missing id. getRoot
 * exposes the root as a LinearLayout so callers can place it directly.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;

public final class FragmentActorCallFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a separate reference. bind does not check whether ivActorMain or the text views lie
   * inside this layout or elsewhere under the root.
   */
  @NonNull
  public final ConstraintLayout clActor;

  @NonNull
  public final ShapeableImageView ivActorMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvActorHot;

  @NonNull
  public final AppCompatTextView tvActorTitle;

  private FragmentActorCallFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clActor, @NonNull ShapeableImageView ivActorMain,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvActorHot,
      @NonNull AppCompatTextView tvActorTitle) {
    this.rootView = rootView;
    this.clActor = clActor;
    this.ivActorMain = ivActorMain;
    this.recyclerView = recyclerView;
    this.tvActorHot = tvActorHot;
    this.tvActorTitle = tvActorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorCallFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorCallFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's own LinearLayout. A parent, when
    // present, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_actor_call_follow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorCallFollowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_actor;
      ConstraintLayout clActor = ViewBindings.findChildViewById(rootView, id);
      if (clActor == null) {
        break missingId;
      }

      id = R.id.iv_actor_main;
      ShapeableImageView ivActorMain = ViewBindings.findChildViewById(rootView, id);
      if (ivActorMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Searches only below this rootView, so a recyclerView id used in other layouts cannot be
      // picked up here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_actor_hot;
      AppCompatTextView tvActorHot = ViewBindings.findChildViewById(rootView, id);
      if (tvActorHot == null) {
        break missingId;
      }

      id = R.id.tv_actor_title;
      AppCompatTextView tvActorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActorTitle == null) {
        break missingId;
      }

      // After all five lookups succeed, a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentActorCallFollowBinding((LinearLayout) rootView, clActor, ivActorMain,
          recyclerView, tvActorHot, tvActorTitle);
    }
    // Example: with cl_actor present but iv_actor_main missing, id was last set to
    // R.id.iv_actor_main, so the message names iv_actor_main and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
