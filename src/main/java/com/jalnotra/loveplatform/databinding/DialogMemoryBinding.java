/*
 * Wraps the views of R.layout.dialog_memory in typed final fields. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up seven children by id and calls the
 * private constructor only after all of them are found. A binding therefore never holds a null
 * child: a layout that lacks one makes bind throw instead. getRoot returns the same
 * ConstraintLayout that bind received, and that is the view callers place into the dialog or
 * parent.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class DialogMemoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout mainQdBottom;

  @NonNull
  public final RelativeLayout rlTabPic;

  @NonNull
  public final RelativeLayout rlTabVideo;

  private DialogMemoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBg, @NonNull ImageView ivPic, @NonNull ImageView ivVideo,
      @NonNull LinearLayout mainQdBottom, @NonNull RelativeLayout rlTabPic,
      @NonNull RelativeLayout rlTabVideo) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.mainQdBottom = mainQdBottom;
    this.rlTabPic = rlTabPic;
    this.rlTabVideo = rlTabVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is done separately below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.dialog_memory, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // The search covers the views below rootView, not rootView itself. A null result means the
      // layout being bound has no view with this id.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.main_qd_bottom;
      LinearLayout mainQdBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainQdBottom == null) {
        break missingId;
      }

      id = R.id.rl_tab_pic;
      RelativeLayout rlTabPic = ViewBindings.findChildViewById(rootView, id);
      if (rlTabPic == null) {
        break missingId;
      }

      id = R.id.rl_tab_video;
      RelativeLayout rlTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlTabVideo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A view whose root is not a
      // ConstraintLayout therefore passes all seven checks and then throws ClassCastException
      // here.
      return new DialogMemoryBinding((ConstraintLayout) rootView, container, ivBg, ivPic, ivVideo,
          mainQdBottom, rlTabPic, rlTabVideo);
    }
    // Reached only through a break, so id holds the first id that was not found. If iv_pic and
    // iv_video are both absent, the message names only iv_pic, because checking stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
