/*
 * Holds typed references to the views of the activity_feedback layout, so callers read them as
 * fields instead of looking them up by ID. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each required child and throws if any is absent; only then does it run
 * the private constructor. A binding therefore never holds a null view, and getRoot returns the
 * same LinearLayout that was inflated or bound.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.loveplatform.R;

/**
 * 意见反馈页面
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot. It is the view passed to bind itself, not
   * a child of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivGzh;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final AppCompatTextView tvGzhCopy;

  @NonNull
  public final AppCompatTextView tvKefuCopy;

  @NonNull
  public final AppCompatTextView tvMs;

  @NonNull
  public final AppCompatTextView tvReceive;

  /**
   * Private, so bind is the only way to get an instance. It stores each view as given and does no
   * lookups or checks of its own.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContact, @NonNull AppCompatEditText etContent,
      @NonNull ImageView ivGzh, @NonNull ImageView ivQq, @NonNull LinearLayout linearFeedback,
      @NonNull AppCompatTextView tvGzhCopy, @NonNull AppCompatTextView tvKefuCopy,
      @NonNull AppCompatTextView tvMs, @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivGzh = ivGzh;
    this.ivQq = ivQq;
    this.linearFeedback = linearFeedback;
    this.tvGzhCopy = tvGzhCopy;
    this.tvKefuCopy = tvKefuCopy;
    this.tvMs = tvMs;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from it while leaving the attach step to the flag below. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw. id is set before every lookup, so after a break it still holds the ID just
    // tried and the message names the right view.
    missingId: {
      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_gzh;
      ImageView ivGzh = ViewBindings.findChildViewById(rootView, id);
      if (ivGzh == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.linear_feedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.tv_gzh_copy;
      AppCompatTextView tvGzhCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvGzhCopy == null) {
        break missingId;
      }

      id = R.id.tv_kefu_copy;
      AppCompatTextView tvKefuCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvKefuCopy == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      AppCompatTextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContact, etContent, ivGzh,
          ivQq, linearFeedback, tvGzhCopy, tvKefuCopy, tvMs, tvReceive);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // a missing et_contact gives a message ending in id/et_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
