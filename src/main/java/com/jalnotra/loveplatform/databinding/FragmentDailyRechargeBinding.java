/*
 * Binds the fragment_daily_recharge layout, which consists of one RecyclerView acting as its own
 * root. bind performs no id lookups: it checks the root for null, casts it and keeps it under both
 * field names. inflate creates the layout and calls bind.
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

public final class FragmentDailyRechargeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView as rootView, since the layout has no other view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDailyRechargeBinding(@NonNull RecyclerView rootView,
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
  public static FragmentDailyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's RecyclerView, not parent; returning parent
    // would make the cast in bind fail.
    View root = inflater.inflate(R.layout.fragment_daily_recharge, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyRechargeBinding bind(@NonNull View rootView) {
    // Guards against a null argument that the annotation alone would allow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView, such as one from a different layout, throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentDailyRechargeBinding((RecyclerView) rootView, recyclerView);
  }
}
