/*
 * View binding for the activity_conversion_code layout. inflate builds the view tree and hands it
 * to bind, which looks up the ed_code EditText and the tv_receive TextView and stores them with
 * the ConstraintLayout root. An instance only holds references to views that already exist.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class ActivityConversionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final TextView tvReceive;

  private ActivityConversionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edCode, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for its layout parameters, and the root is added by
   * hand afterwards. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityConversionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversion_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    int id;
    // Views are looked up in field order, so if both are absent the error names ed_code. The root
    // itself is cast to ConstraintLayout and must be one.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new ActivityConversionCodeBinding((ConstraintLayout) rootView, edCode, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
