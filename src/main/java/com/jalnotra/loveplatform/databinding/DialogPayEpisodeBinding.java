/*
 * Holds typed references into R.layout.dialog_pay_episode: a checkbox, a LinearLayout and five
 * text views. inflate creates the tree and passes its root to bind, or a caller passes an existing
 * root to bind directly. bind checks the seven child ids in a fixed order and either builds the
 * binding or throws a NullPointerException that names the first absent id. getRoot returns the
 * root with its own class, CyroVoRoundLinearLayout, so callers need no cast to use that type's
 * methods.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout;
import com.jalnotra.loveplatform.R;

/**
 * Typed handles for R.layout.dialog_pay_episode. Its root is a CyroVoRoundLinearLayout, not a
 * ConstraintLayout like the other pay dialogs.
 */
public final class DialogPayEpisodeBinding implements ViewBinding {
  /**
   * Assigned once from the view given to bind; getRoot always returns this same instance.
   */
  @NonNull
  private final CyroVoRoundLinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPay;

  /**
   * Bound as a plain LinearLayout, so any class declared for it in the layout is used here only
   * through LinearLayout methods.
   */
  @NonNull
  public final LinearLayout llStarWarp;

  @NonNull
  public final AppCompatTextView tvChapterId;

  @NonNull
  public final AppCompatTextView tvPayBtn;

  @NonNull
  public final AppCompatTextView tvRechargeBtn;

  @NonNull
  public final AppCompatTextView tvStarCoinTotal;

  @NonNull
  public final AppCompatTextView tvStarNum;

  private DialogPayEpisodeBinding(@NonNull CyroVoRoundLinearLayout rootView,
      @NonNull AppCompatCheckBox cbPay, @NonNull LinearLayout llStarWarp,
      @NonNull AppCompatTextView tvChapterId, @NonNull AppCompatTextView tvPayBtn,
      @NonNull AppCompatTextView tvRechargeBtn, @NonNull AppCompatTextView tvStarCoinTotal,
      @NonNull AppCompatTextView tvStarNum) {
    this.rootView = rootView;
    this.cbPay = cbPay;
    this.llStarWarp = llStarWarp;
    this.tvChapterId = tvChapterId;
    this.tvPayBtn = tvPayBtn;
    this.tvRechargeBtn = tvRechargeBtn;
    this.tvStarCoinTotal = tvStarCoinTotal;
    this.tvStarNum = tvStarNum;
  }

  @Override
  @NonNull
  public CyroVoRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attaching; the caller is responsible for adding getRoot to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself, which bind needs for its
    // lookups. A non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_pay_episode, parent, false);
    if (attachToParent) {
      // Runs only on request, and throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayEpisodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_pay;
      // Searches below rootView only. A null result breaks out before any later id is looked up.
      AppCompatCheckBox cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.ll_star_warp;
      LinearLayout llStarWarp = ViewBindings.findChildViewById(rootView, id);
      if (llStarWarp == null) {
        break missingId;
      }

      id = R.id.tv_chapter_id;
      AppCompatTextView tvChapterId = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterId == null) {
        break missingId;
      }

      id = R.id.tv_pay_btn;
      AppCompatTextView tvPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBtn == null) {
        break missingId;
      }

      id = R.id.tv_recharge_btn;
      AppCompatTextView tvRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_star_coin_total;
      AppCompatTextView tvStarCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoinTotal == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      AppCompatTextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      // The cast runs after all seven lookups succeed. Binding a tree whose root is another class
      // therefore fails here with ClassCastException rather than with a missing-view message.
      return new DialogPayEpisodeBinding((CyroVoRoundLinearLayout) rootView, cbPay, llStarWarp,
          tvChapterId, tvPayBtn, tvRechargeBtn, tvStarCoinTotal, tvStarNum);
    }
    // Example: with ll_star_warp absent, cb_pay is found first, id is then set to
    // R.id.ll_star_warp, the lookup fails, and this line names ll_star_warp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
