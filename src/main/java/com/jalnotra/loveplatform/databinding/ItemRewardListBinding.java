/*
 * Wraps the item_reward_list layout, whose root is itself a ShapeableImageView, so no child
 * lookups are needed. inflate creates the view and hands it to bind, which casts it and stores the
 * same object as both the root and shapeAvatar.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;

public final class ItemRewardListBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  private ItemRewardListBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView shapeAvatar) {
    this.rootView = rootView;
    this.shapeAvatar = shapeAvatar;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams. Attaching happens by hand so that bind
    // receives the image view itself.
    View root = inflater.inflate(R.layout.item_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardListBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one cannot report a missing id. Its only failures are a null
    // rootView here and a ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the avatar view.
    ShapeableImageView shapeAvatar = (ShapeableImageView) rootView;

    return new ItemRewardListBinding((ShapeableImageView) rootView, shapeAvatar);
  }
}
