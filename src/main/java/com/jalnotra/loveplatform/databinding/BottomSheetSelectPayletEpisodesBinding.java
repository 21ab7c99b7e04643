/*
 * View binding for bottom_sheet_select_paylet_episodes, the largest binding here, with five
 * required views under a LinearLayout root. Each inflate call feeds bind. bind checks
 * ico_return_down, tab_layout, tv_episodes_size, tv_video_name and view_pager2 in that order and
 * stops at the first absent one. Only when all five resolve does it construct the binding, so
 * holders may use every public field without null checks.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

/**
 * Binds bottom_sheet_select_paylet_episodes: ico_return_down, tab_layout, tv_episodes_size,
 * tv_video_name, view_pager2 are required.
 */
public final class BottomSheetSelectPayletEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icoReturnDown;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEpisodesSize;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final ViewPager2 viewPager2;

  private BottomSheetSelectPayletEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icoReturnDown, @NonNull TabLayout tabLayout,
      @NonNull TextView tvEpisodesSize, @NonNull TextView tvVideoName,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.icoReturnDown = icoReturnDown;
    this.tabLayout = tabLayout;
    this.tvEpisodesSize = tvEpisodesSize;
    this.tvVideoName = tvVideoName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectPayletEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectPayletEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent serves only for layout params.
    // When attachToParent is true the root is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.bottom_sheet_select_paylet_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectPayletEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup, id is set to the view being sought, so the break carries it out of the
    // block. Example: ico_return_down and tab_layout found but tv_episodes_size missing means
    // tv_video_name and view_pager2 are never looked up. The exception then reads "Missing
    // required view with ID: " followed by the resource name of tv_episodes_size.
    missingId: {
      AppCompatImageView icoReturnDown;
      id = R.id.ico_return_down;
      icoReturnDown = ViewBindings.findChildViewById(rootView, id);
      if (icoReturnDown == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      TextView tvEpisodesSize;
      id = R.id.tv_episodes_size;
      tvEpisodesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesSize == null) {
        break missingId;
      }

      TextView tvVideoName;
      id = R.id.tv_video_name;
      tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      ViewPager2 viewPager2;
      id = R.id.view_pager2;
      viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException rather than in the lookups.
      return new BottomSheetSelectPayletEpisodesBinding((LinearLayout) rootView, icoReturnDown,
          tabLayout, tvEpisodesSize, tvVideoName, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
