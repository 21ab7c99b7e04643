/*
 * View binding for activity_dynamic_detail with a LinearLayout root and thirteen children: an app
 * bar, an edit text, image views, a recycler view, round button and text view widgets, several
 * plain views and a nested binding for an included list layout. inflate builds the tree, and bind
 * resolves each child by id in declaration order, stopping at the first one absent. The nested
 * binding is created inside bind from the included view, so its children are resolved in the same
 * pass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton;
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView;
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding;
import com.jalnotra.loveplatform.R;

public final class ActivityDynamicDetailBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatImageView imgMore;

  /**
   * Holds a binding object rather than a view, so the included layout's children are reached
   * through this field's own members.
   */
  @NonNull
  public final IncludeSusheDefaultRecyclerviewListBinding includeDefaultList;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final CyroVoRoundTextView rtvSend;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final View viewImmersion;

  @NonNull
  public final View viewTrans;

  /**
   * Stores the views that bind resolved. No lookup happens here, so every argument must already be
   * non-null.
   */
  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarDetail, @NonNull View bottomLine,
      @NonNull CyroVoRoundButton btnRefresh, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMore,
      @NonNull IncludeSusheDefaultRecyclerviewListBinding includeDefaultList,
      @NonNull LinearLayout linearError, @NonNull CyroVoRoundTextView rtvSend,
      @NonNull RecyclerView rvDetail, @NonNull AppCompatTextView tvCommentCount,
      @NonNull View viewImmersion, @NonNull View viewTrans) {
    this.rootView = rootView;
    this.appbarDetail = appbarDetail;
    this.bottomLine = bottomLine;
    this.btnRefresh = btnRefresh;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.includeDefaultList = includeDefaultList;
    this.linearError = linearError;
    this.rtvSend = rtvSend;
    this.rvDetail = rvDetail;
    this.tvCommentCount = tvCommentCount;
    this.viewImmersion = viewImmersion;
    this.viewTrans = viewTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. The root is added to it
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    int id;
    // Twelve plain lookups and one include are checked in order from appbar_detail to view_trans.
    // If btn_refresh and rv_detail are both absent, only btn_refresh is named in the exception.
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

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, so a missing include is reported like any
      // other id before its inner binding is created.
      id = R.id.include_default_list;
      View includeDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (includeDefaultList == null) {
        break missingId;
      }
      // Built before linear_error and the later ids are looked up, so the nested binding is
      // created even if a later id turns out to be missing.
      IncludeSusheDefaultRecyclerviewListBinding binding_includeDefaultList = IncludeSusheDefaultRecyclerviewListBinding.bind(includeDefaultList);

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

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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

      // The root must be a LinearLayout for this cast. The constructor receives the nested binding
      // object, not the raw include view.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView, appbarDetail, bottomLine,
          btnRefresh, etContent, imgBack, imgMore, binding_includeDefaultList, linearError, rtvSend,
          rvDetail, tvCommentCount, viewImmersion, viewTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
