/*
 * Wraps the include layout's views in a binding: inflate builds the layout detached, optionally
 * adds it to a parent, then hands the root to bind. bind finds the RecyclerView child by id and
 * casts the root to SmartRefreshLayout, which serves as both rootView and refreshLayout. A missing
 * recyclerView child ends in a NullPointerException that names the id.
 */
package com.jalnotra.lib_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.lib_service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for include_sushe_default_recyclerview_list: a SmartRefreshLayout root (with the app's
 * refresh header) holding a RecyclerView child with id recyclerView.
 */
@SuppressWarnings("ALL")
public final class IncludeSusheDefaultRecyclerviewListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IncludeSusheDefaultRecyclerviewListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSusheDefaultRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSusheDefaultRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so bind always gets the layout's
    // own root rather than the parent; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.include_sushe_default_recyclerview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSusheDefaultRecyclerviewListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the null check break past the return straight to the error path
    // below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new IncludeSusheDefaultRecyclerviewListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Names the missing id in the "package:type/entry" form, e.g.
    // "com.cyrovo.lib_core:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
