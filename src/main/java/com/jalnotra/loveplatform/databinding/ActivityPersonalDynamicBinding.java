/*
 * Binds the personal dynamic screen layout. inflate builds R.layout.activity_personal_dynamic and
 * passes the tree to bind. bind resolves thirteen child views by id, in the same order as the
 * fields, and stores them through the private constructor. The fields are an avatar image, a
 * TabLayout, a ViewPager2 and ten text views; this class does not link the tabs to the pager. A
 * missing id makes bind throw instead of returning a binding.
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

public final class ActivityPersonalDynamicBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The fans, follow and rank fields come in label and number pairs, looked up one after another.
   * They are typed as plain TextView, so a TextView subclass in the layout also matches.
   */
  @NonNull
  public final TextView tvDynamicFans;

  @NonNull
  public final TextView tvDynamicFansNum;

  @NonNull
  public final TextView tvDynamicFollow;

  @NonNull
  public final TextView tvDynamicFollowNum;

  @NonNull
  public final TextView tvDynamicRank;

  @NonNull
  public final TextView tvDynamicRankNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reached only from bind once every lookup succeeded, so the arguments are stored without
   * checks.
   */
  private ActivityPersonalDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeAvatar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDynamicFans, @NonNull TextView tvDynamicFansNum,
      @NonNull TextView tvDynamicFollow, @NonNull TextView tvDynamicFollowNum,
      @NonNull TextView tvDynamicRank, @NonNull TextView tvDynamicRankNum,
      @NonNull TextView tvFocus, @NonNull TextView tvJob, @NonNull TextView tvName,
      @NonNull TextView tvSign, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.shapeAvatar = shapeAvatar;
    this.tabLayout = tabLayout;
    this.tvDynamicFans = tvDynamicFans;
    this.tvDynamicFansNum = tvDynamicFansNum;
    this.tvDynamicFollow = tvDynamicFollow;
    this.tvDynamicFollowNum = tvDynamicFollowNum;
    this.tvDynamicRank = tvDynamicRank;
    this.tvDynamicRankNum = tvDynamicRankNum;
    this.tvFocus = tvFocus;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the view returned is the layout's top view, which
    // bind needs to cast. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_personal_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in fixed order and reports only the first absent one. If tv_dynamic_fans_num
   * and view_pager2 were both missing, the message would name tv_dynamic_fans_num, the fourth
   * lookup, and view_pager2 would never be searched for.
   */
  @NonNull
  public static ActivityPersonalDynamicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.shape_avatar;
      ShapeableImageView shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_fans;
      TextView tvDynamicFans = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicFans == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_fans_num;
      TextView tvDynamicFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicFansNum == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_follow;
      TextView tvDynamicFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicFollow == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_follow_num;
      TextView tvDynamicFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_rank;
      TextView tvDynamicRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicRank == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_rank_num;
      TextView tvDynamicRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicRankNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found.
      return new ActivityPersonalDynamicBinding((LinearLayout) rootView, shapeAvatar, tabLayout,
          tvDynamicFans, tvDynamicFansNum, tvDynamicFollow, tvDynamicFollowNum, tvDynamicRank,
          tvDynamicRankNum, tvFocus, tvJob, tvName, tvSign, viewPager2);
    }
    // Resolves the id left by the failed lookup to its package:id/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
