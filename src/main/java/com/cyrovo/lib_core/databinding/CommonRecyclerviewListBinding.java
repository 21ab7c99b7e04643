/*
 * Wraps the common_recyclerview_list layout, whose root is a RecyclerView, in a typed holder. Both
 * inflate overloads feed bind, which casts the root, so a root of any other type fails there with
 * ClassCastException.
 */
package com.cyrovo.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrovo.lib_core.R;

@SuppressWarnings("ALL")
public final class CommonRecyclerviewListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * bind takes this field from the root itself, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CommonRecyclerviewListBinding(@NonNull RecyclerView rootView,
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
  public static CommonRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.common_recyclerview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewListBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because the casts below would let null into the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CommonRecyclerviewListBinding((RecyclerView) rootView, recyclerView);
  }
}
