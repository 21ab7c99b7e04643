/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to typed fields: the fragment
 * container, the XTabLayout, and a set of image, layout and text views. inflate builds the tree
 * and passes its root to bind. bind fetches 25 children by ID and aborts with a
 * NullPointerException naming the first one absent; otherwise it hands all views to the private
 * constructor. The root is exposed twice, through getRoot and through the drawerLayout field, and
 * both refer to the same object.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.XTabLayout;

/**
 * 首页
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the inflated DrawerLayout. getRoot returns it, and drawerLayout points at the same
   * instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final ConstraintLayout linearContact;

  @NonNull
  public final LinearLayout linearConversionCode;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearTask;

  @NonNull
  public final LinearLayout linearWallet;

  /**
   * Declared as RelativeLayout, so the element with ID linear_weekly_monthly_card must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout linearWeeklyMonthlyCard;

  @NonNull
  public final RelativeLayout relativeDailyRecharge;

  @NonNull
  public final RelativeLayout relativeValuePackage;

  /**
   * Typed as the project's XTabLayout. An element of another class with ID tab_layout makes the
   * lookup in bind fail with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LinearLayout topInfo;

  @NonNull
  public final TextView tvConversionCode;

  @NonNull
  public final TextView tvPointDailyRecharge;

  @NonNull
  public final TextView tvPointMonthlyCard;

  @NonNull
  public final TextView tvPointValuePackage;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSignInDay;

  @NonNull
  public final TextView tvSuShe;

  @NonNull
  public final TextView tvSuperBag;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWeeklyMonthlyCard;

  /**
   * Typed as plain View, so any kind of element with ID view_immersion satisfies the lookup.
   */
  @NonNull
  public final View viewImmersion;

  /**
   * Takes 27 views in the order bind collects them. The call at the end of bind must match this
   * parameter order, since many parameters share a type and a swap would still compile.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentContainerView container, @NonNull DrawerLayout drawerLayout,
      @NonNull ShapeableImageView ivUserIcon, @NonNull ConstraintLayout linearContact,
      @NonNull LinearLayout linearConversionCode, @NonNull LinearLayout linearFeedback,
      @NonNull LinearLayout linearTask, @NonNull LinearLayout linearWallet,
      @NonNull RelativeLayout linearWeeklyMonthlyCard,
      @NonNull RelativeLayout relativeDailyRecharge,
      @NonNull RelativeLayout relativeValuePackage, @NonNull XTabLayout tabLayout,
      @NonNull LinearLayout topInfo, @NonNull TextView tvConversionCode,
      @NonNull TextView tvPointDailyRecharge, @NonNull TextView tvPointMonthlyCard,
      @NonNull TextView tvPointValuePackage, @NonNull TextView tvProfile,
      @NonNull TextView tvSignInDay, @NonNull TextView tvSuShe, @NonNull TextView tvSuperBag,
      @NonNull TextView tvTask, @NonNull TextView tvUsername, @NonNull TextView tvWallet,
      @NonNull TextView tvWeeklyMonthlyCard, @NonNull View viewImmersion) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.ivUserIcon = ivUserIcon;
    this.linearContact = linearContact;
    this.linearConversionCode = linearConversionCode;
    this.linearFeedback = linearFeedback;
    this.linearTask = linearTask;
    this.linearWallet = linearWallet;
    this.linearWeeklyMonthlyCard = linearWeeklyMonthlyCard;
    this.relativeDailyRecharge = relativeDailyRecharge;
    this.relativeValuePackage = relativeValuePackage;
    this.tabLayout = tabLayout;
    this.topInfo = topInfo;
    this.tvConversionCode = tvConversionCode;
    this.tvPointDailyRecharge = tvPointDailyRecharge;
    this.tvPointMonthlyCard = tvPointMonthlyCard;
    this.tvPointValuePackage = tvPointValuePackage;
    this.tvProfile = tvProfile;
    this.tvSignInDay = tvSignInDay;
    this.tvSuShe = tvSuShe;
    this.tvSuperBag = tvSuperBag;
    this.tvTask = tvTask;
    this.tvUsername = tvUsername;
    this.tvWallet = tvWallet;
    this.tvWeeklyMonthlyCard = tvWeeklyMonthlyCard;
    this.viewImmersion = viewImmersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams generated by
    // the parent without adding it. The flag then controls the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null check below breaks out of this block to the throw. id is updated before each
    // lookup, so after a break it holds the ID of the view that was not found.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The DrawerLayout is the root, not a child, so it is taken by casting rootView instead of
      // by an ID lookup. If the root is some other class, this cast throws ClassCastException
      // before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_user_icon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.linear_contact;
      ConstraintLayout linearContact = ViewBindings.findChildViewById(rootView, id);
      if (linearContact == null) {
        break missingId;
      }

      id = R.id.linear_conversion_code;
      LinearLayout linearConversionCode = ViewBindings.findChildViewById(rootView, id);
      if (linearConversionCode == null) {
        break missingId;
      }

      id = R.id.linear_feedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linear_task;
      LinearLayout linearTask = ViewBindings.findChildViewById(rootView, id);
      if (linearTask == null) {
        break missingId;
      }

      id = R.id.linear_wallet;
      LinearLayout linearWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearWallet == null) {
        break missingId;
      }

      id = R.id.linear_weekly_monthly_card;
      RelativeLayout linearWeeklyMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (linearWeeklyMonthlyCard == null) {
        break missingId;
      }

      id = R.id.relative_daily_recharge;
      RelativeLayout relativeDailyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (relativeDailyRecharge == null) {
        break missingId;
      }

      id = R.id.relative_value_package;
      RelativeLayout relativeValuePackage = ViewBindings.findChildViewById(rootView, id);
      if (relativeValuePackage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Assigning to XTabLayout casts the found view. The lookup goes by ID only, so a view of a
      // different class here throws instead of taking the missing-ID path.
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_info;
      LinearLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.tv_conversion_code;
      TextView tvConversionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionCode == null) {
        break missingId;
      }

      id = R.id.tv_point_daily_recharge;
      TextView tvPointDailyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDailyRecharge == null) {
        break missingId;
      }

      id = R.id.tv_point_monthly_card;
      TextView tvPointMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMonthlyCard == null) {
        break missingId;
      }

      id = R.id.tv_point_value_package;
      TextView tvPointValuePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValuePackage == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day;
      TextView tvSignInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDay == null) {
        break missingId;
      }

      id = R.id.tv_su_she;
      TextView tvSuShe = ViewBindings.findChildViewById(rootView, id);
      if (tvSuShe == null) {
        break missingId;
      }

      id = R.id.tv_super_bag;
      TextView tvSuperBag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperBag == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_weekly_monthly_card;
      TextView tvWeeklyMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMonthlyCard == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      // Last lookup; getting past it means all 25 children were found.
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as drawerLayout, so both fields end up
      // referring to it.
      return new ActivityHomeBinding((DrawerLayout) rootView, container, drawerLayout, ivUserIcon,
          linearContact, linearConversionCode, linearFeedback, linearTask, linearWallet,
          linearWeeklyMonthlyCard, relativeDailyRecharge, relativeValuePackage, tabLayout, topInfo,
          tvConversionCode, tvPointDailyRecharge, tvPointMonthlyCard, tvPointValuePackage,
          tvProfile, tvSignInDay, tvSuShe, tvSuperBag, tvTask, tvUsername, tvWallet,
          tvWeeklyMonthlyCard, viewImmersion);
    }
    // Example: if tv_wallet is absent, id equals R.id.tv_wallet and the message ends in
    // id/tv_wallet. Views later in the order, such as tv_weekly_monthly_card, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
