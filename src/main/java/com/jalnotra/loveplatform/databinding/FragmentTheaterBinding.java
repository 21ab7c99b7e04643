/*
 * Binds the fragment_theater layout: a FrameLayout root and ten views found beneath it by id.
 * These are an AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, a CyroVoBanner with a
 * CyroVoDotView, a LinearLayout, a text view, a TabLayout, a ViewPager2 and a plain View. inflate
 * builds the tree and passes its root to bind. bind resolves each id in field order and throws
 * naming the first missing one, so a returned binding never holds a null field.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyrovo.lib_core.widget.banner.CyroVoBanner;
import com.cyrovo.lib_core.widget.dot.CyroVoDotView;
import com.jalnotra.loveplatform.R;

public final class FragmentTheaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CyroVoBanner banner;

  @NonNull
  public final AppCompatTextView coin;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CyroVoDotView dotView;

  @NonNull
  public final LinearLayout llStarCoin;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held as plain View, so any view class under view_immersion passes the lookup and only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View viewImmersion;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTheaterBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CyroVoBanner banner, @NonNull AppCompatTextView coin,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull CyroVoDotView dotView, @NonNull LinearLayout llStarCoin, @NonNull TabLayout tabLayout,
      @NonNull View viewImmersion, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.coin = coin;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.dotView = dotView;
    this.llStarCoin = llStarCoin;
    this.tabLayout = tabLayout;
    this.viewImmersion = viewImmersion;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true,
    // addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go by id alone, at any depth below the root, so moving a view within the layout does
    // not affect bind as long as its id stays under the root. With both coordinator and tab_layout
    // absent, only coordinator is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      CyroVoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coin;
      AppCompatTextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The generic lookup takes its type from this variable, so a view of another class under
      // collapsingToolbarLayout throws ClassCastException on assignment rather than breaking out.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CyroVoDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.ll_star_coin;
      LinearLayout llStarCoin = ViewBindings.findChildViewById(rootView, id);
      if (llStarCoin == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is of another type.
      return new FragmentTheaterBinding((FrameLayout) rootView, appBar, banner, coin,
          collapsingToolbarLayout, coordinator, dotView, llStarCoin, tabLayout, viewImmersion,
          viewPager2);
    }
    // id still holds the failed lookup, so a missing view_pager2 gives a message ending in
    // id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
