/*
 * View binding for activity_wallet with a LinearLayout root. Each inflate call hands its new view
 * to bind. bind looks up the tab bar, the two text views and the ViewPager2 in a fixed order, and
 * returns a binding only when all four exist. The public fields are then the views themselves,
 * read directly by whoever holds the binding.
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

import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

/**
 * Binds activity_wallet: tab_layout, tv_subscribe, tv_wallet_num, view_pager2 are required.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvWalletNum;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSubscribe, @NonNull TextView tvWalletNum,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvSubscribe = tvSubscribe;
    this.tvWalletNum = tvWalletNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater, so parent only sets layout params. A true
    // flag adds the view by hand and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before testing the result, so a break leaves the ID of the
    // first missing view. Example: with tab_layout found and tv_subscribe absent, the later
    // lookups never run and the message ends in the resource name of tv_subscribe, such as
    // <package>:id/tv_subscribe.
    missingId: {
      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      TextView tvSubscribe;
      id = R.id.tv_subscribe;
      tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      TextView tvWalletNum;
      id = R.id.tv_wallet_num;
      tvWalletNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNum == null) {
        break missingId;
      }

      ViewPager2 viewPager2;
      id = R.id.view_pager2;
      viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWalletBinding((LinearLayout) rootView, tabLayout, tvSubscribe, tvWalletNum,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
