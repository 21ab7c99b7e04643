/*
 * View binding for activity_edit_profile: a ConstraintLayout root with an edit text, a round
 * linear layout and two AppCompat text views, rtvSave and tvCount. inflate builds the tree and
 * bind resolves all four children by id before the private constructor keeps them. A binding
 * therefore exists only when every child was found.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout;
import com.jalnotra.loveplatform.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final CyroVoRoundLinearLayout rlContent;

  @NonNull
  public final AppCompatTextView rtvSave;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Called only from bind with views already looked up, so the public fields stay non-null and
   * final.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull CyroVoRoundLinearLayout rlContent,
      @NonNull AppCompatTextView rtvSave, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rlContent = rlContent;
    this.rtvSave = rtvSave;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. addView then attaches the root
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    int id;
    // The order is et_content, rl_content, rtv_save, tv_count, and id holds the last one tried.
    // The thrown message therefore names the first absent view, for example rtv_save when only
    // that one is missing.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      CyroVoRoundLinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rtv_save;
      AppCompatTextView rtvSave = ViewBindings.findChildViewById(rootView, id);
      if (rtvSave == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // This cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, etContent, rlContent,
          rtvSave, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
