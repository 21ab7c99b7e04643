/*
 * View binding for activity_video_gallery, whose root is a FrameLayout holding one
 * SampleCoverVideo player. Both inflate overloads end in bind, which looks for the player under
 * the root and either builds the binding or throws. A binding that is returned therefore always
 * has a non-null gsyPlayer, and the caller reaches the whole tree through getRoot.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.video.SampleCoverVideo;

/**
 * Binds activity_video_gallery: gsy_player are required.
 */
public final class ActivityVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SampleCoverVideo gsyPlayer;

  private ActivityVideoGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo gsyPlayer) {
    this.rootView = rootView;
    this.gsyPlayer = gsyPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. Attaching is
    // done by hand below, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so the exception after the block names the player's resource
    // when it is absent.
    missingId: {
      SampleCoverVideo gsyPlayer;
      id = R.id.gsy_player;
      gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      return new ActivityVideoGalleryBinding((FrameLayout) rootView, gsyPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
