/*
 * Turns the fragment_mine layout into typed references to twenty-two views under a FrameLayout
 * root. These include an AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, a TabLayout
 * with a ViewPager2, three image views and eleven text views. inflate builds the tree and passes
 * its root to bind, which resolves every id in the same order as the fields. bind then either
 * constructs the binding through the private constructor or throws a NullPointerException naming
 * the first absent id. Every public field is final and non-null once bind returns, so callers can
 * use them without checks.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout;
import com.jalnotra.loveplatform.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts the inflated root to it, so the layout's top-level element
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The app bar, collapsing toolbar and coordinator are looked up one by one by id. bind does not
   * check how they are nested, only that each exists with a matching type.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivDiamond;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final LinearLayout linearShop;

  /**
   * Typed as CyroVoRoundLinearLayout rather than LinearLayout, so callers can use that class's own
   * members without casting.
   */
  @NonNull
  public final CyroVoRoundLinearLayout rlTab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * bind sets no text on any of these text views. It only checks that each view exists with this
   * type.
   */
  @NonNull
  public final AppCompatTextView tvDiamondNum;

  @NonNull
  public final AppCompatTextView tvEditInfo;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvFansTitle;

  @NonNull
  public final AppCompatTextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvFollowTitle;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvLikeTitle;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final AppCompatTextView tvSuShe;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Declared as plain View, so the layout may use any view class at view_immersion.
   */
  @NonNull
  public final View viewImmersion;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView ivDiamond,
      @NonNull AppCompatImageView ivSetting, @NonNull ShapeableImageView ivUserIcon,
      @NonNull LinearLayout linearShop, @NonNull CyroVoRoundLinearLayout rlTab,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvDiamondNum,
      @NonNull AppCompatTextView tvEditInfo, @NonNull AppCompatTextView tvFansNum,
      @NonNull AppCompatTextView tvFansTitle, @NonNull AppCompatTextView tvFollowNum,
      @NonNull AppCompatTextView tvFollowTitle, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvLikeTitle, @NonNull AppCompatTextView tvProfile,
      @NonNull AppCompatTextView tvSuShe, @NonNull AppCompatTextView tvUsername,
      @NonNull View viewImmersion, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.ivDiamond = ivDiamond;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.linearShop = linearShop;
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.tvDiamondNum = tvDiamondNum;
    this.tvEditInfo = tvEditInfo;
    this.tvFansNum = tvFansNum;
    this.tvFansTitle = tvFansTitle;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowTitle = tvFollowTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeTitle = tvLikeTitle;
    this.tvProfile = tvProfile;
    this.tvSuShe = tvSuShe;
    this.tvUsername = tvUsername;
    this.viewImmersion = viewImmersion;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free to be added later.
    // Layout params written on its XML root are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false so that it returns the layout's own
    // root, which bind needs. When attachToParent is true the root is added by hand, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called on a root inflated elsewhere, as long as it is a FrameLayout holding
   * all the ids; nothing is inflated here.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. Example: with every view present except tv_fans_num, the twelfth
    // lookup breaks and id holds R.id.tv_fans_num. The ten later ids, tv_fans_title through
    // view_pager2, are never searched.
    missingId: {
      AppBarLayout appBar;
      id = R.id.app_bar;
      // findChildViewById walks rootView's direct children and searches each one's subtree with
      // findViewById. A view nested inside the coordinator or the app bar is still found, but
      // rootView itself is never matched.
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      CollapsingToolbarLayout collapsingToolbarLayout;
      // This id is written in camel case, unlike the snake_case ids around it, so a rename in the
      // layout must keep R.id.collapsingToolbarLayout matching.
      id = R.id.collapsingToolbarLayout;
      collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      CoordinatorLayout coordinator;
      id = R.id.coordinator;
      coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      AppCompatImageView ivDiamond;
      id = R.id.iv_diamond;
      ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      AppCompatImageView ivSetting;
      id = R.id.iv_setting;
      ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      ShapeableImageView ivUserIcon;
      id = R.id.iv_user_icon;
      ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      LinearLayout linearShop;
      id = R.id.linear_shop;
      linearShop = ViewBindings.findChildViewById(rootView, id);
      if (linearShop == null) {
        break missingId;
      }

      CyroVoRoundLinearLayout rlTab;
      // The layout must declare CyroVoRoundLinearLayout, or a subclass, for rl_tab. A plain
      // LinearLayout here makes the assignment throw ClassCastException.
      id = R.id.rl_tab;
      rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      AppCompatTextView tvDiamondNum;
      id = R.id.tv_diamond_num;
      tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      AppCompatTextView tvEditInfo;
      id = R.id.tv_edit_info;
      tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      AppCompatTextView tvFansNum;
      id = R.id.tv_fans_num;
      tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      AppCompatTextView tvFansTitle;
      id = R.id.tv_fans_title;
      tvFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTitle == null) {
        break missingId;
      }

      AppCompatTextView tvFollowNum;
      id = R.id.tv_follow_num;
      tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      AppCompatTextView tvFollowTitle;
      id = R.id.tv_follow_title;
      tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      AppCompatTextView tvLikeNum;
      id = R.id.tv_like_num;
      tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      AppCompatTextView tvLikeTitle;
      id = R.id.tv_like_title;
      tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      AppCompatTextView tvProfile;
      id = R.id.tv_profile;
      tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      AppCompatTextView tvSuShe;
      id = R.id.tv_su_she;
      tvSuShe = ViewBindings.findChildViewById(rootView, id);
      if (tvSuShe == null) {
        break missingId;
      }

      AppCompatTextView tvUsername;
      id = R.id.tv_username;
      tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      View viewImmersion;
      id = R.id.view_immersion;
      viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      ViewPager2 viewPager2;
      id = R.id.view_pager2;
      viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twenty-two lookups succeed. A wrong root type
      // therefore shows up as ClassCastException, never as the missing-id message.
      return new FragmentMineBinding((FrameLayout) rootView, appBar, collapsingToolbarLayout,
          coordinator, ivDiamond, ivSetting, ivUserIcon, linearShop, rlTab, tabLayout, tvDiamondNum,
          tvEditInfo, tvFansNum, tvFansTitle, tvFollowNum, tvFollowTitle, tvLikeNum, tvLikeTitle,
          tvProfile, tvSuShe, tvUsername, viewImmersion, viewPager2);
    }
    // Reached only through a break. getResourceName yields the package:type/entry form, such as
    // <package>:id/tv_fans_num, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
