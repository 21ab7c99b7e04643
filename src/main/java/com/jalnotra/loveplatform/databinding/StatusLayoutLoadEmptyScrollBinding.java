/*
 * Binds the status_layout_load_empty_scroll layout: a NestedScrollView root, a LinearLayout with
 * id linear_empty and a text view with id tv_text. inflate builds the tree and hands the root to
 * bind, which looks up linear_empty first and tv_text second. A missing view stops the lookups and
 * raises a NullPointerException with that id's resource name, so every returned binding has all
 * three references.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

public final class StatusLayoutLoadEmptyScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This LinearLayout sits under the scroll root. bind requires it to be present but checks
   * nothing about its own children.
   */
  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final AppCompatTextView tvText;

  private StatusLayoutLoadEmptyScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linearEmpty, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.linearEmpty = linearEmpty;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutLoadEmptyScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutLoadEmptyScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the NestedScrollView root rather than parent; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.status_layout_load_empty_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutLoadEmptyScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.linear_empty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a NestedScrollView.
      return new StatusLayoutLoadEmptyScrollBinding((NestedScrollView) rootView, linearEmpty,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
