/*
 * Wraps the item_recommend_video_list layout, whose ConstraintLayout root holds a single
 * SampleCoverPlayletVideo view with id gsy_player. inflate creates the tree and calls bind. bind
 * looks up that one child and either returns the binding or throws a NullPointerException carrying
 * the resource name of gsy_player.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.video.SampleCoverPlayletVideo;

public final class ItemRecommendVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SampleCoverPlayletVideo gsyPlayer;

  private ItemRecommendVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SampleCoverPlayletVideo gsyPlayer) {
    this.rootView = rootView;
    this.gsyPlayer = gsyPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_recommend_video_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoListBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the exception is thrown, id can only name gsy_player.
    int id;
    missingId: {
      id = R.id.gsy_player;
      SampleCoverPlayletVideo gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      return new ItemRecommendVideoListBinding((ConstraintLayout) rootView, gsyPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
