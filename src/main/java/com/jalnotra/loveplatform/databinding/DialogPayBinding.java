/*
 * Binds the views of R.layout.dialog_pay to typed fields. The two inflate overloads build the tree
 * from that layout and pass its root to bind. bind resolves seven child ids in a fixed order and
 * calls the private constructor only when all of them were found. Callers reach the radio group,
 * its two buttons, the close image and the three text views through these fields, and reach the
 * ConstraintLayout root through getRoot. Every field is final, so one binding refers to one view
 * tree for its whole life.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatRadioButton rbAilipay;

  @NonNull
  public final AppCompatRadioButton rbWechatpay;

  /**
   * Looked up by its own id, separately from rbAilipay and rbWechatpay. bind does not check that
   * those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatRadioButton rbAilipay, @NonNull AppCompatRadioButton rbWechatpay,
      @NonNull RadioGroup rgPay, @NonNull AppCompatTextView tvPay,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbAilipay = rbAilipay;
    this.rbWechatpay = rbWechatpay;
    this.rgPay = rgPay;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from one, and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks, so the inflater returns the
    // dialog_pay root itself and not the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById returns null when no view below rootView carries the id, and that null
      // triggers the break.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_ailipay;
      AppCompatRadioButton rbAilipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAilipay == null) {
        break missingId;
      }

      id = R.id.rb_wechatpay;
      AppCompatRadioButton rbWechatpay = ViewBindings.findChildViewById(rootView, id);
      if (rbWechatpay == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the seven lookups. A root of another class throws
      // ClassCastException here, not the missing-view error.
      return new DialogPayBinding((ConstraintLayout) rootView, ivClose, rbAilipay, rbWechatpay,
          rgPay, tvPay, tvPrice, tvTitle);
    }
    // Example: a layout without tv_price passes the first five lookups, stops at the tv_price
    // step, and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
