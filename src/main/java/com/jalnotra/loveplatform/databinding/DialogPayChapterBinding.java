/*
 * Exposes the views of R.layout.dialog_pay_chapter, a checkbox and six text views under a
 * ConstraintLayout root, as final typed fields. Both inflate overloads end in bind, which is also
 * the entry point for a view tree that has already been inflated. bind finds each child below the
 * root in declaration order and builds the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find. getRoot hands back the root that bind was given.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class DialogPayChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the checkbox view is held here; its checked state is read from the view itself and is not
   * stored in the binding.
   */
  @NonNull
  public final AppCompatCheckBox cbPay;

  @NonNull
  public final AppCompatTextView tvAutoPay;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPayChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPay, @NonNull AppCompatTextView tvAutoPay,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvExchange, @NonNull AppCompatTextView tvRecharge,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbPay = cbPay;
    this.tvAutoPay = tvAutoPay;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvExchange = tvExchange;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root, whatever parent is
    // given. The parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pay_chapter, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the same root for bind. A null parent with a true
      // flag throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_pay;
      // A null result means the view being bound has no cb_pay below it. Checking stops at the
      // first missing id, so later ids are never looked up.
      AppCompatCheckBox cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.tv_auto_pay;
      AppCompatTextView tvAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPay == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The seven local variables reach the constructor in the same order as the fields. The root
      // cast throws ClassCastException if the view is not a ConstraintLayout.
      return new DialogPayChapterBinding((ConstraintLayout) rootView, cbPay, tvAutoPay, tvCoin,
          tvConfirm, tvExchange, tvRecharge, tvTitle);
    }
    // id still holds the value set just before the failing lookup. For example, a missing
    // tv_confirm yields a message naming tv_confirm even if tv_exchange is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
