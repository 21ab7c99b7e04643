/*
 * Binds the playlet screen layout. inflate builds R.layout.activity_playlet, and bind resolves its
 * one required child, the player with id gsy_player, then wraps it together with the
 * ConstraintLayout root.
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

public final class ActivityPlayletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed SampleCoverPlayletVideo, unlike the DefaultVideo bound to the same id gsy_player on the
   * login screen. The view in this layout must be that class or a subclass.
   */
  @NonNull
  public final SampleCoverPlayletVideo gsyPlayer;

  private ActivityPlayletBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlet, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayletBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.gsy_player;
      SampleCoverPlayletVideo gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      // The passed root must itself be a ConstraintLayout. With the player found, this single
      // lookup is all the binding needs.
      return new ActivityPlayletBinding((ConstraintLayout) rootView, gsyPlayer);
    }
    // Reached only when gsy_player is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
