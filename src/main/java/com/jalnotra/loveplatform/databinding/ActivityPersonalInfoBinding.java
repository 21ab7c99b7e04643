/*
 * Binds the personal info layout. inflate builds R.layout.activity_personal_info and hands the
 * tree to bind, which resolves fourteen child views by id and passes them to the private
 * constructor. Six ConstraintLayout containers (area, avatar, birth, gender, nickname, profile)
 * are exposed as separate fields from the text views and the avatar images, so a row's container
 * and the text inside it are reached independently. A missing id stops bind with an exception
 * naming that id.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The top view is a LinearLayout even though the rows are ConstraintLayouts. bind's cast
   * requires the passed root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatarRight;

  /**
   * Each cl field is typed ConstraintLayout, so each of those ids must be on a ConstraintLayout or
   * a subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clBirth;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * R.id.shape_avatar is also bound by ActivityPersonalDynamicBinding. Lookups here search only
   * inside the root given to bind, so the two layouts resolve their own avatar views.
   */
  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvBirth;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final AppCompatTextView tvProfileTitle;

  /**
   * Called only by bind after all lookups succeeded, so it stores the fourteen views and the root
   * as given.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarRight, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clBirth,
      @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clProfile, @NonNull ShapeableImageView shapeAvatar,
      @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvBirth,
      @NonNull AppCompatTextView tvGender, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvProfile, @NonNull AppCompatTextView tvProfileTitle) {
    this.rootView = rootView;
    this.avatarRight = avatarRight;
    this.clArea = clArea;
    this.clAvatar = clAvatar;
    this.clBirth = clBirth;
    this.clGender = clGender;
    this.clNickname = clNickname;
    this.clProfile = clProfile;
    this.shapeAvatar = shapeAvatar;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is always this layout's top view,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * avatar_right is checked first and tv_profile_title last. A tree missing both reports
   * avatar_right, and fixing that only reveals the next absent id on the following call.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.avatar_right;
      AppCompatImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_birth;
      ConstraintLayout clBirth = ViewBindings.findChildViewById(rootView, id);
      if (clBirth == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.shape_avatar;
      ShapeableImageView shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      AppCompatTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      AppCompatTextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, avatarRight, clArea, clAvatar,
          clBirth, clGender, clNickname, clProfile, shapeAvatar, tvArea, tvBirth, tvGender,
          tvNickname, tvProfile, tvProfileTitle);
    }
    // Turns the id of the first failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
