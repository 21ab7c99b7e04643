/*
 * Binds the fragment_coupon_recharge layout, whose root view is itself the RecyclerView, so no
 * child lookup is needed. inflate builds the layout and calls bind, which checks the root for
 * null, casts it and stores it in both fields.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnotra.loveplatform.R;

public final class FragmentCouponRechargeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both names point at the single RecyclerView that makes up the whole
   * layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCouponRechargeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the RecyclerView itself rather than parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_coupon_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponRechargeBinding bind(@NonNull View rootView) {
    // Explicit check because the annotation does not stop a null argument at run time; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if given any view other than a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentCouponRechargeBinding((RecyclerView) rootView, recyclerView);
  }
}
