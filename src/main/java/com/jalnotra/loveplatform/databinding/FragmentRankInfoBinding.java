/*
 * Binds the views of the fragment_rank_info layout to typed final fields: a LinearLayout root, a
 * CyroVoBanner, a FragmentContainerView, a CyroVoDotView and two text views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find. So a binding is only constructed when
 * every field is non-null, and callers can read the fields without null checks.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.banner.CyroVoBanner;
import com.cyrovo.lib_core.widget.dot.CyroVoDotView;
import com.jalnotra.loveplatform.R;

public final class FragmentRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CyroVoBanner banner;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final CyroVoDotView dotView;

  @NonNull
  public final AppCompatTextView tvBoxOffice;

  @NonNull
  public final AppCompatTextView tvRole;

  private FragmentRankInfoBinding(@NonNull LinearLayout rootView, @NonNull CyroVoBanner banner,
      @NonNull FragmentContainerView container, @NonNull CyroVoDotView dotView,
      @NonNull AppCompatTextView tvBoxOffice, @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.dotView = dotView;
    this.tvBoxOffice = tvBoxOffice;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the inflater derive layout params
    // from it, and leaves attaching to the flag below. A true attachToParent therefore needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      CyroVoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CyroVoDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.tv_box_office;
      AppCompatTextView tvBoxOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxOffice == null) {
        break missingId;
      }

      id = R.id.tv_role;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRankInfoBinding((LinearLayout) rootView, banner, container, dotView,
          tvBoxOffice, tvRole);
    }
    // id still holds the lookup that failed, so a missing tv_role yields a message ending in
    // id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
