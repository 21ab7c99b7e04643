/*
 * Binds the story comment screen layout, whose root is a LinearLayout, to 15 typed fields. One of
 * those fields is a nested binding for an included list layout. Inflation goes through bind, which
 * looks up each child by id in order and builds the instance only after every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first missing id. The nested binding is
 * built inside bind from the view found under include_default_list, partway through the sequence.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView;
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding;
import com.jalnotra.loveplatform.R;

public final class ActivityStoryCommentBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's root element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarDetail;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CyroVoRoundButton btnRefresh;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Holds a binding for the included layout rather than a raw View. bind builds it from the view
   * found under include_default_list.
   */
  @NonNull
  public final IncludeSusheDefaultRecyclerviewListBinding includeDefaultList;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final CyroVoRoundTextView rtvSend;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewImmersion;

  @NonNull
  public final View viewTrans;

  /**
   * Reached only from bind, after every lookup has returned non-null, with arguments in this
   * parameter order.
   */
  private ActivityStoryCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarDetail, @NonNull View bottomLine,
      @NonNull CyroVoRoundButton btnRefresh, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView imgBack,
      @NonNull IncludeSusheDefaultRecyclerviewListBinding includeDefaultList,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPic,
      @NonNull LinearLayout linearError, @NonNull CyroVoRoundTextView rtvSend,
      @NonNull AppCompatTextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull View viewImmersion, @NonNull View viewTrans) {
    this.rootView = rootView;
    this.appbarDetail = appbarDetail;
    this.bottomLine = bottomLine;
    this.btnRefresh = btnRefresh;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.includeDefaultList = includeDefaultList;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.linearError = linearError;
    this.rtvSend = rtvSend;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewImmersion = viewImmersion;
    this.viewTrans = viewTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout by the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityStoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Adding the view is left to the check
    // below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_story_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryCommentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing id. The later
    // lookups are skipped and the exception below names only that first id.
    missingId: {
      id = R.id.appbar_detail;
      AppBarLayout appbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarDetail == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      CyroVoRoundButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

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

      id = R.id.include_default_list;
      // Looked up as a plain View because this method only checks that it is present; the nested
      // binding handles the view's contents.
      View includeDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (includeDefaultList == null) {
        break missingId;
      }
      // Runs before iv_avatar and the later ids are checked, so anything this call throws surfaces
      // ahead of those lookups.
      IncludeSusheDefaultRecyclerviewListBinding binding_includeDefaultList = IncludeSusheDefaultRecyclerviewListBinding.bind(includeDefaultList);

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.linear_error;
      LinearLayout linearError = ViewBindings.findChildViewById(rootView, id);
      if (linearError == null) {
        break missingId;
      }

      id = R.id.rtv_send;
      CyroVoRoundTextView rtvSend = ViewBindings.findChildViewById(rootView, id);
      if (rtvSend == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_immersion;
      View viewImmersion = ViewBindings.findChildViewById(rootView, id);
      if (viewImmersion == null) {
        break missingId;
      }

      id = R.id.view_trans;
      View viewTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewTrans == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, in the includeDefaultList slot,
      // matching the constructor's parameter type.
      return new ActivityStoryCommentBinding((LinearLayout) rootView, appbarDetail, bottomLine,
          btnRefresh, etContent, imgBack, binding_includeDefaultList, ivAvatar, ivPic, linearError,
          rtvSend, tvCommentCount, tvContent, tvName, viewImmersion, viewTrans);
    }
    // For example, if every view up to et_content is found but img_back is missing, id holds
    // R.id.img_back and the message carries its resource name, of the form package:id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
