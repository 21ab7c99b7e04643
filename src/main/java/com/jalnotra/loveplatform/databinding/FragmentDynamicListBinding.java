/*
 * Gives typed access to the views of the fragment_dynamic_list layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind. bind resolves six required
 * children by id in a fixed order: a CyroVoBanner, a CyroVoDotView, an image view, a FrameLayout,
 * a RecyclerView and a SmartRefreshLayout. The first id it cannot find aborts the bind with a
 * NullPointerException that names it.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.banner.CyroVoBanner;
import com.cyrovo.lib_core.widget.dot.CyroVoDotView;
import com.jalnotra.loveplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the CyroVoBanner type, so the element with id banner in the layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final CyroVoBanner banner;

  @NonNull
  public final CyroVoDotView dotView;

  @NonNull
  public final AppCompatImageView imgPublish;

  /**
   * Declared as a FrameLayout despite its name, so the view with id linear_banner must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout linearBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored independently of recyclerView; this class does not connect refresh events to the list.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that only bind can build a binding, after checking all six children for null; all
   * fields are final.
   */
  private FragmentDynamicListBinding(@NonNull FrameLayout rootView, @NonNull CyroVoBanner banner,
      @NonNull CyroVoDotView dotView, @NonNull AppCompatImageView imgPublish,
      @NonNull FrameLayout linearBanner, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.dotView = dotView;
    this.imgPublish = imgPublish;
    this.linearBanner = linearBanner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent, which bind needs
    // in order to search the right subtree.
    View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose subtree holds every required id; otherwise bind throws
   * NullPointerException for a missing id or ClassCastException for a wrong root type.
   */
  @NonNull
  public static FragmentDynamicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because each id is stored before its lookup, a break leaves id at the first absent view.
    // Checks run banner first and refreshLayout last, so if dot_view and refreshLayout are both
    // missing, dot_view is reported.
    missingId: {
      id = R.id.banner;
      CyroVoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CyroVoDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.img_publish;
      AppCompatImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.linear_banner;
      FrameLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when every one of the six lookups succeeded.
      return new FragmentDynamicListBinding((FrameLayout) rootView, banner, dotView, imgPublish,
          linearBanner, recyclerView, refreshLayout);
    }
    // Converts the numeric id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
