/*
 * Binds the item_group_list layout, a LinearLayout row holding one image and seven text views, to
 * typed final fields. inflate creates the tree and forwards its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves all eight ids in a fixed order and constructs
 * the binding only when every lookup returns a view.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatTextView tvComment0;

  @NonNull
  public final AppCompatTextView tvComment1;

  @NonNull
  public final AppCompatTextView tvContent0;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvMembers;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * The constructor is private, so an instance can only come from bind, which passes it only
   * children that were actually found.
   */
  private ItemGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatTextView tvComment0,
      @NonNull AppCompatTextView tvComment1, @NonNull AppCompatTextView tvContent0,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvMembers,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.tvComment0 = tvComment0;
    this.tvComment1 = tvComment1;
    this.tvContent0 = tvContent0;
    this.tvContent1 = tvContent1;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root stays detached, and its layout_
    // attributes yield no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // only shapes the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The first absent id ends the search. A layout lacking both tv_members and tv_topic therefore
    // reports only tv_members, the earlier of the two in this order.
    missingId: {
      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // tv_comment0 and tv_comment1 are separate required views; removing either from the layout
      // makes bind throw rather than leave that field null.
      id = R.id.tv_comment0;
      AppCompatTextView tvComment0 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment0 == null) {
        break missingId;
      }

      id = R.id.tv_comment1;
      AppCompatTextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_content0;
      AppCompatTextView tvContent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_members;
      AppCompatTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException even
      // after all eight children were found.
      return new ItemGroupListBinding((LinearLayout) rootView, shapeImage, tvComment0, tvComment1,
          tvContent0, tvContent1, tvMembers, tvName, tvTopic);
    }
    // The name has the form package:type/entry, e.g. com.jalnotra.loveplatform:id/tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
