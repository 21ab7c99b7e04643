/*
 * Wraps the item_menu_select layout, a single AppCompatTextView, in a typed holder. The inflate
 * overloads feed bind, which casts the root and also exposes it as tvText.
 */
package com.cyrovo.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cyrovo.lib_core.R;

@SuppressWarnings("ALL")
public final class ItemMenuSelectBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same view as the root, so setting text here changes the whole item.
   */
  @NonNull
  public final AppCompatTextView tvText;

  private ItemMenuSelectBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.item_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSelectBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because the casts below would pass null into the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatTextView tvText = (AppCompatTextView) rootView;

    return new ItemMenuSelectBinding((AppCompatTextView) rootView, tvText);
  }
}
