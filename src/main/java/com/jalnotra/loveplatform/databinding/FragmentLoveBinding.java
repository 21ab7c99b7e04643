/*
 * Turns the fragment_love layout into typed references to seven named views. The inflate overloads
 * build the view tree and pass its root to bind, which looks up each id under that root in a fixed
 * order. bind keeps the results, with the root, in final fields that the private constructor sets
 * once. No field is ever null, because bind throws before constructing if any lookup fails.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

public final class FragmentLoveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topInfo;

  @NonNull
  public final View viewImmersion;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentLoveBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivGif,
      @NonNull ShapeableImageView ivUserIcon, @NonNull AppCompatImageView ivWallet,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topInfo, @NonNull View viewImmersion,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.ivUserIcon = ivUserIcon;
    this.ivWallet = ivWallet;
    this.tabLayout = tabLayout;
    this.topInfo = topInfo;
    this.viewImmersion = viewImmersion;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the layout
    // params written on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      AppCompatImageView ivGif;
      id = R.id.iv_gif;
      // findChildViewById searches the subtrees of rootView's children, so each view may sit at
      // any depth. If two views share an id, the first one found in child order is returned.
      ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      ShapeableImageView ivUserIcon;
      id = R.id.iv_user_icon;
      ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      AppCompatImageView ivWallet;
      id = R.id.iv_wallet;
      ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      ConstraintLayout topInfo;
      id = R.id.top_info;
      topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // Declared as plain View, so any view class at view_immersion satisfies this lookup and only
      // its presence is checked.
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

      // Lookup order decides the error. If iv_gif and tab_layout were both absent, the break
      // happens at iv_gif and the message names only that id.
      return new FragmentLoveBinding((FrameLayout) rootView, ivGif, ivUserIcon, ivWallet, tabLayout,
          topInfo, viewImmersion, viewPager2);
    }
    // getResourceName gives the full package:type/entry form, for example <package>:id/iv_wallet,
    // and the message is built from that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
