/*
 * Binds the status_layout_disconnect_net_scroll layout, whose NestedScrollView root contains a
 * CyroVoRoundButton and a text view, to typed final fields. inflate creates the tree and passes
 * its root to bind. bind finds rtv_refresh and then tv_text, and constructs the binding only when
 * both exist; otherwise a NullPointerException names the first missing id. Because both ids are
 * resolved here, callers reach the button and the text directly instead of searching the tree.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton;
import com.jalnotra.loveplatform.R;

public final class StatusLayoutDisconnectNetScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CyroVoRoundButton rtvRefresh;

  @NonNull
  public final AppCompatTextView tvText;

  private StatusLayoutDisconnectNetScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull CyroVoRoundButton rtvRefresh, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.rtvRefresh = rtvRefresh;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutDisconnectNetScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutDisconnectNetScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the NestedScrollView itself, which is what
    // bind casts. parent only sizes its LayoutParams.
    View root = inflater.inflate(R.layout.status_layout_disconnect_net_scroll, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutDisconnectNetScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.rtv_refresh;
      CyroVoRoundButton rtvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rtvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException.
      return new StatusLayoutDisconnectNetScrollBinding((NestedScrollView) rootView, rtvRefresh,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
