/*
 * Binds the activity_image_gallery layout, rooted in a ConstraintLayout, to typed fields: a back
 * image, two text views, a plain View and the project's CyroVoHackyViewPager. inflate produces the
 * tree and passes it to bind. bind looks up the five children by ID and throws a
 * NullPointerException naming the first one absent; only when all are present does the private
 * constructor store them.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.CyroVoHackyViewPager;

/**
 * 图片查看器
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Plain View type, so any element with ID view_immersion matches.
   */
  @NonNull
  public final View viewImmersion;

  @NonNull
  public final CyroVoHackyViewPager viewpager;

  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvText, @NonNull View viewImmersion,
      @NonNull CyroVoHackyViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvIndex = tvIndex;
    this.tvText = tvText;
    this.viewImmersion = viewImmersion;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this label skips the return and reaches the throw, with id set to the view just
    // tried.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Assigning to CyroVoHackyViewPager casts the found view, so an element of another type with
      // this ID throws ClassCastException.
      CyroVoHackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, imgBack, tvIndex, tvText,
          viewImmersion, viewpager);
    }
    // Example: with no tv_index child, id holds R.id.tv_index and the message ends in id/tv_index.
    // tv_text and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
