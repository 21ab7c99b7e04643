/*
 * Binds the settings activity layout to ten typed, non-null view references: six ConstraintLayout
 * containers and four AppCompatTextView fields. inflate builds the tree from
 * R.layout.activity_setting and hands its root to bind. bind resolves every id in a fixed order
 * and creates the binding only when all ten are found. If any is missing, it throws a
 * NullPointerException naming the first missing id. The binding only holds references and attaches
 * no listeners or text itself; configuring the views is left to whoever holds the instance.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as LinearLayout, the class the layout root is cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ConstraintLayout fields hold containers rather than leaf views, so their children are
   * reachable only through them or their own lookups, not through this binding.
   */
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPrivateAgreement;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final AppCompatTextView rtvExit;

  /**
   * The four text fields are plain AppCompatTextView references, and nothing here sets their text.
   */
  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClear, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clNotification, @NonNull ConstraintLayout clPrivateAgreement,
      @NonNull ConstraintLayout clUpgrade, @NonNull ConstraintLayout clUserAgreement,
      @NonNull AppCompatTextView rtvExit, @NonNull AppCompatTextView tvCache,
      @NonNull AppCompatTextView tvNotification, @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.clLogout = clLogout;
    this.clNotification = clNotification;
    this.clPrivateAgreement = clPrivateAgreement;
    this.clUpgrade = clUpgrade;
    this.clUserAgreement = clUserAgreement;
    this.rtvExit = rtvExit;
    this.tvCache = tvCache;
    this.tvNotification = tvNotification;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, so the returned view is always the layout's own
    // root, even when it is attached below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these ten lookups decides which id is reported: with cl_clear and tv_upgrade
      // both missing, the message names cl_clear and the remaining lookups never run.
      id = R.id.cl_clear;
      ConstraintLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_private_agreement;
      ConstraintLayout clPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_user_agreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.rtv_exit;
      AppCompatTextView rtvExit = ViewBindings.findChildViewById(rootView, id);
      if (rtvExit == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      AppCompatTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, clClear, clLogout, clNotification,
          clPrivateAgreement, clUpgrade, clUserAgreement, rtvExit, tvCache, tvNotification,
          tvUpgrade);
    }
    // getResourceName maps the int id back to a name of the form package:id/entry, so the message
    // identifies the view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
