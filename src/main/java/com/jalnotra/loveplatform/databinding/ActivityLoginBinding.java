/*
 * Binds the login screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_login and hands it to bind. bind looks up sixteen child views by id and stops
 * at the first one that is absent; the private constructor only stores what bind found. Callers
 * either inflate through this class or call bind on a tree they already inflated, then use getRoot
 * as the screen's top view and the public fields to reach its widgets. Every field is final and
 * set once, so a binding always refers to the tree it was built from.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView;
import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.video.DefaultVideo;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot. bind fills it by casting
   * the passed view to ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose id is its name in snake case, for example cbAgree from
   * R.id.cb_agree. None can be null once a binding exists, because bind throws before constructing
   * if any lookup fails.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Typed as DefaultVideo, so the view with id gsy_player must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DefaultVideo gsyPlayer;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatTextView ivLoginQq;

  @NonNull
  public final AppCompatTextView ivLoginWechat;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final CyroVoRoundLinearLayout linearCode;

  @NonNull
  public final CyroVoRoundLinearLayout linearPhone;

  @NonNull
  public final CyroVoRoundTextView rtvLogin;

  @NonNull
  public final CyroVoRoundTextView rtvSms;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAnd;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPolicyBefore;

  /**
   * Called only from bind after all sixteen lookups succeeded, so it just stores its arguments
   * without checking them.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAgree, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull DefaultVideo gsyPlayer,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatTextView ivLoginQq,
      @NonNull AppCompatTextView ivLoginWechat, @NonNull LinearLayout linearBottom,
      @NonNull CyroVoRoundLinearLayout linearCode, @NonNull CyroVoRoundLinearLayout linearPhone,
      @NonNull CyroVoRoundTextView rtvLogin, @NonNull CyroVoRoundTextView rtvSms,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvAnd,
      @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvPolicyBefore) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.gsyPlayer = gsyPlayer;
    this.imgLogo = imgLogo;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.linearBottom = linearBottom;
    this.linearCode = linearCode;
    this.linearPhone = linearPhone;
    this.rtvLogin = rtvLogin;
    this.rtvSms = rtvSms;
    this.tvAgreement = tvAgreement;
    this.tvAnd = tvAnd;
    this.tvPolicy = tvPolicy;
    this.tvPolicyBefore = tvPolicyBefore;
  }

  /**
   * Returns the same view that bind received, which is the top of the tree holding every field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added below, so the result is always the
    // layout's own top view and not the parent. bind can then search and cast it, while a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and either builds the binding or throws. The
   * order decides which id is reported when several are absent: with et_code and tv_and both
   * missing, the message names et_code, because the block is left at the second check.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.gsy_player;
      DefaultVideo gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      AppCompatTextView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      AppCompatTextView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_code;
      CyroVoRoundLinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.linear_phone;
      CyroVoRoundLinearLayout linearPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.rtv_login;
      CyroVoRoundTextView rtvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogin == null) {
        break missingId;
      }

      id = R.id.rtv_sms;
      CyroVoRoundTextView rtvSms = ViewBindings.findChildViewById(rootView, id);
      if (rtvSms == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_and;
      AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy_before;
      AppCompatTextView tvPolicyBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyBefore == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgree, etCode, etPhone,
          gsyPlayer, imgLogo, ivLoginQq, ivLoginWechat, linearBottom, linearCode, linearPhone,
          rtvLogin, rtvSms, tvAgreement, tvAnd, tvPolicy, tvPolicyBefore);
    }
    // Converts the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no caller ever holds a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
