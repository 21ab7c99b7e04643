/*
 * This file binds activity_user_call_actor_history. inflate creates the root without attaching it,
 * adds it to the parent only when asked, and hands it to bind. bind looks up five required
 * children in a fixed order inside a labelled block: shape_avatar, tab_layout, tv_title,
 * tv_total_hot and view_pager2. Success returns from inside the block. The first missing child
 * breaks out of the block, and the code after it throws an exception naming that id.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

/**
 * Binds activity_user_call_actor_history: shape_avatar, tab_layout, tv_title, tv_total_hot,
 * view_pager2 are required.
 */
public final class ActivityUserCallActorHistoryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalHot;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Keeps the references that bind found; the constructor does no checking of its own.
   */
  private ActivityUserCallActorHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeAvatar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalHot, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.shapeAvatar = shapeAvatar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvTotalHot = tvTotalHot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCallActorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityUserCallActorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_user_call_actor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCallActorHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the block can name it.
    int id;
    // A break from this block skips the return and reaches the throw below.
    missingId: {
      ShapeableImageView shapeAvatar;
      // id is set before each lookup. If tab_layout and tv_title were both missing, the check
      // would stop at tab_layout, and the message would name tab_layout.
      id = R.id.shape_avatar;
      shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      TextView tvTitle;
      id = R.id.tv_title;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      TextView tvTotalHot;
      id = R.id.tv_total_hot;
      tvTotalHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHot == null) {
        break missingId;
      }

      ViewPager2 viewPager2;
      id = R.id.view_pager2;
      viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityUserCallActorHistoryBinding((LinearLayout) rootView, shapeAvatar,
          tabLayout, tvTitle, tvTotalHot, viewPager2);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
