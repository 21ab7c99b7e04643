/*
 * Holds typed references to the item_super_bag layout: a ConstraintLayout root containing a
 * RecyclerView and four text views. Instances come from bind, reached directly or through either
 * inflate overload. bind looks up the five children in a fixed order and builds the binding only
 * when all exist; otherwise it throws a NullPointerException with the first absent id's resource
 * name.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class ItemSuperBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only stores this reference; it does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSuper;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvShow;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSuperBagBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSuper,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvShow, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSuper = rvSuper;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root and not parent.
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_super_bag, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperBagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Order matters for the message: rv_super is checked first, so a layout missing both rv_super
    // and tv_title reports rv_super.
    missingId: {
      id = R.id.rv_super;
      RecyclerView rvSuper = ViewBindings.findChildViewById(rootView, id);
      if (rvSuper == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_show;
      AppCompatTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked; a root of another type throws ClassCastException.
      return new ItemSuperBagBinding((ConstraintLayout) rootView, rvSuper, tvBuy, tvDesc, tvShow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
