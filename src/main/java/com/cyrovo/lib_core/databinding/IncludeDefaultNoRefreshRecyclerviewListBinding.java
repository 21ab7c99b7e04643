/*
 * Wraps the include_default_no_refresh_recyclerview_list layout, a bare RecyclerView root, in a
 * typed holder. Both inflate overloads end in bind, which casts the root and uses it for both
 * getRoot() and recyclerView.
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
public final class IncludeDefaultNoRefreshRecyclerviewListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same view as the root, not a child found by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private IncludeDefaultNoRefreshRecyclerviewListBinding(@NonNull RecyclerView rootView,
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
  public static IncludeDefaultNoRefreshRecyclerviewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDefaultNoRefreshRecyclerviewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params come from parent; attaching on request needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_default_no_refresh_recyclerview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDefaultNoRefreshRecyclerviewListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Taken from the root rather than looked up by id, so a root of another type fails here with
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new IncludeDefaultNoRefreshRecyclerviewListBinding((RecyclerView) rootView,
        recyclerView);
  }
}
