/*
 * View binding for the activity_debug layout: a LinearLayout and the TextViews tvAppName,
 * tvChannelCode, tvVersionCode and tvVersionName under a ConstraintLayout root. inflate creates
 * the tree and passes it to bind, which resolves every child by id before the private constructor
 * stores them.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearChannelCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChannelCode;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Receives only views that bind has already resolved, so each field is non-null for the life of
   * the binding.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearChannelCode, @NonNull TextView tvAppName,
      @NonNull TextView tvChannelCode, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.linearChannelCode = linearChannelCode;
    this.tvAppName = tvAppName;
    this.tvChannelCode = tvChannelCode;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent supplies only layout parameters, then adds the root
   * when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    int id;
    // Lookups run in the order linear_channel_code, tvAppName, tvChannelCode, tvVersionCode,
    // tvVersionName. The first null one ends the block and is the only id reported, even if later
    // ones are also absent.
    missingId: {
      id = R.id.linear_channel_code;
      LinearLayout linearChannelCode = ViewBindings.findChildViewById(rootView, id);
      if (linearChannelCode == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvChannelCode;
      TextView tvChannelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCode == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This cast requires the top view of activity_debug to be a ConstraintLayout.
      return new ActivityDebugBinding((ConstraintLayout) rootView, linearChannelCode, tvAppName,
          tvChannelCode, tvVersionCode, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
