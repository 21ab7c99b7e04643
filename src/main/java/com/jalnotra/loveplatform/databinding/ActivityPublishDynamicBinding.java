/*
 * Binds the publish-dynamic activity layout to typed, non-null references to its views. Both
 * inflate overloads inflate R.layout.activity_publish_dynamic and pass the root to bind. bind
 * looks up six required descendants by id and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Callers use getRoot() for the
 * whole tree and the public final fields for individual views, and none of these references change
 * after construction.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView;
import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.PictureAddView;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which is declared to return LinearLayout so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final PictureAddView pictureAddView;

  @NonNull
  public final CyroVoRoundTextView rtvPublish;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewImmersion;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ActivityPublishDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView imgBack,
      @NonNull PictureAddView pictureAddView, @NonNull CyroVoRoundTextView rtvPublish,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewImmersion) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.pictureAddView = pictureAddView;
    this.rtvPublish = rtvPublish;
    this.tvTitle = tvTitle;
    this.viewImmersion = viewImmersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params here. Attaching by hand below means root stays the inflated
    // layout itself; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order and the first miss stops the search, so if both img_back
      // and tv_title are absent, only img_back is reported.
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.picture_add_view;
      PictureAddView pictureAddView = ViewBindings.findChildViewById(rootView, id);
      if (pictureAddView == null) {
        break missingId;
      }

      id = R.id.rtv_publish;
      CyroVoRoundTextView rtvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it runs only after every lookup
      // has succeeded.
      return new ActivityPublishDynamicBinding((LinearLayout) rootView, etContent, imgBack,
          pictureAddView, rtvPublish, tvTitle, viewImmersion);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
