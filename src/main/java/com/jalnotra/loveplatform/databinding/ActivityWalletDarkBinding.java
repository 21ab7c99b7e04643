/*
 * View binding for activity_wallet_dark, a LinearLayout-rooted wallet screen with a back button
 * and a star coin balance text. Both inflate overloads route through bind. bind resolves
 * img_back_btn, tab_layout, tv_star_coin_balance and view_pager2 one after another, and builds the
 * binding only if every lookup succeeds. Because of this, the public fields never hold null.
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
 * Binds activity_wallet_dark: img_back_btn, tab_layout, tv_star_coin_balance, view_pager2 are
 * required.
 */
public final class ActivityWalletDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStarCoinBalance;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWalletDarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBackBtn, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStarCoinBalance, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imgBackBtn = imgBackBtn;
    this.tabLayout = tabLayout;
    this.tvStarCoinBalance = tvStarCoinBalance;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, which may be null, only supplies layout params. When
    // attachToParent is true the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wallet_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump past the constructor call, with id
    // still set to the view being sought. Example: if img_back_btn is missing, the first test
    // breaks at once, the other three lookups are skipped, and the exception names img_back_btn.
    missingId: {
      AppCompatImageView imgBackBtn;
      id = R.id.img_back_btn;
      imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      TextView tvStarCoinBalance;
      id = R.id.tv_star_coin_balance;
      tvStarCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoinBalance == null) {
        break missingId;
      }

      ViewPager2 viewPager2;
      id = R.id.view_pager2;
      viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so this binding only fits a layout whose root is
      // that type.
      return new ActivityWalletDarkBinding((LinearLayout) rootView, imgBackBtn, tabLayout,
          tvStarCoinBalance, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
