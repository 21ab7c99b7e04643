/*
 * Binds the task screen layout, rooted in a LinearLayout, to 11 typed child fields, among them a
 * RecyclerView and a PointProcessBar. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only if all of
 * them are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.PointProcessBar;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's root element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivTaskList;

  /**
   * The element with id process must be a PointProcessBar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PointProcessBar process;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvTaskListTitle;

  @NonNull
  public final AppCompatTextView tvTaskProgressTitle;

  @NonNull
  public final AppCompatTextView tvTodayProgress;

  @NonNull
  public final View viewImmersion;

  /**
   * Called only from bind, once all 11 lookups have returned non-null.
   */
  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView ivProgress, @NonNull AppCompatImageView ivTaskList,
      @NonNull PointProcessBar process, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCenter, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvTaskListTitle, @NonNull AppCompatTextView tvTaskProgressTitle,
      @NonNull AppCompatTextView tvTodayProgress, @NonNull View viewImmersion) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.ivProgress = ivProgress;
    this.ivTaskList = ivTaskList;
    this.process = process;
    this.recyclerView = recyclerView;
    this.tvCenter = tvCenter;
    this.tvCoin = tvCoin;
    this.tvTaskListTitle = tvTaskListTitle;
    this.tvTaskProgressTitle = tvTaskProgressTitle;
    this.tvTodayProgress = tvTodayProgress;
    this.viewImmersion = viewImmersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot is forced to false so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set, which skips the
    // constructor and leads to the exception below.
    missingId: {
      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_task_list;
      AppCompatImageView ivTaskList = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskList == null) {
        break missingId;
      }

      id = R.id.process;
      PointProcessBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      // This id is spelled recyclerView in camelCase, unlike the snake_case ids around it, so the
      // layout must use exactly that name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_center;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_task_list_title;
      AppCompatTextView tvTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskListTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_progress_title;
      AppCompatTextView tvTaskProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_progress;
      AppCompatTextView tvTodayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProgress == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      // Many arguments share the AppCompatTextView type, so a swapped pair would still compile;
      // the order must match the constructor parameters.
      return new ActivityTaskBinding((LinearLayout) rootView, imgLeft, ivProgress, ivTaskList,
          process, recyclerView, tvCenter, tvCoin, tvTaskListTitle, tvTaskProgressTitle,
          tvTodayProgress, viewImmersion);
    }
    // For example, if tv_coin is the first id not found, id holds R.id.tv_coin here.
    // getResourceName turns it into a name of the form package:id/tv_coin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that needs to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
