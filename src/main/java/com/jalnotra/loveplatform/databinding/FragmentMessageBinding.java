/*
 * Turns the fragment_message layout into typed references to twelve views: four ConstraintLayouts,
 * four AppCompatImageViews and four CyroVoMsgViews. inflate builds the view tree and passes the
 * root to bind, which resolves all twelve ids in a fixed order. bind stops at the first absent id
 * with a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor. The root must be a LinearLayout, and that cast comes last, after every child
 * lookup.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.CyroVoMsgView;
import com.jalnotra.loveplatform.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot returns the concrete root type and the caller needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final AppCompatImageView imgFansArrow;

  @NonNull
  public final AppCompatImageView imgLikeArrow;

  @NonNull
  public final AppCompatImageView imgNoticeArrow;

  @NonNull
  public final AppCompatImageView imgReplyArrow;

  @NonNull
  public final CyroVoMsgView msgViewFans;

  @NonNull
  public final CyroVoMsgView msgViewLike;

  @NonNull
  public final CyroVoMsgView msgViewNotice;

  @NonNull
  public final CyroVoMsgView msgViewReply;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clNotice,
      @NonNull ConstraintLayout clReply, @NonNull AppCompatImageView imgFansArrow,
      @NonNull AppCompatImageView imgLikeArrow, @NonNull AppCompatImageView imgNoticeArrow,
      @NonNull AppCompatImageView imgReplyArrow, @NonNull CyroVoMsgView msgViewFans,
      @NonNull CyroVoMsgView msgViewLike, @NonNull CyroVoMsgView msgViewNotice,
      @NonNull CyroVoMsgView msgViewReply) {
    this.rootView = rootView;
    this.clFans = clFans;
    this.clLike = clLike;
    this.clNotice = clNotice;
    this.clReply = clReply;
    this.imgFansArrow = imgFansArrow;
    this.imgLikeArrow = imgLikeArrow;
    this.imgNoticeArrow = imgNoticeArrow;
    this.imgReplyArrow = imgReplyArrow;
    this.msgViewFans = msgViewFans;
    this.msgViewLike = msgViewLike;
    this.msgViewNotice = msgViewNotice;
    this.msgViewReply = msgViewReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is created unattached, and the XML layout
    // params on its root are dropped because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent, passing false and then calling addView gives the same tree as
    // letting the inflater attach. It also keeps the returned view the layout root, which bind
    // needs, rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is declared outside the labelled block so it still holds the last id tried after a break.
    // Each break follows an assignment to id, which makes id definitely assigned under Java's
    // rules when the code below uses it.
    missingId: {
      ConstraintLayout clFans;
      id = R.id.cl_fans;
      // The lookup is generic, so the cast to each local's declared type happens on assignment. A
      // layout view of another type fails there, not at the null check.
      clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }

      ConstraintLayout clLike;
      id = R.id.cl_like;
      clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      ConstraintLayout clNotice;
      id = R.id.cl_notice;
      clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      ConstraintLayout clReply;
      id = R.id.cl_reply;
      clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      AppCompatImageView imgFansArrow;
      id = R.id.img_fans_arrow;
      imgFansArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFansArrow == null) {
        break missingId;
      }

      AppCompatImageView imgLikeArrow;
      id = R.id.img_like_arrow;
      imgLikeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeArrow == null) {
        break missingId;
      }

      AppCompatImageView imgNoticeArrow;
      id = R.id.img_notice_arrow;
      imgNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeArrow == null) {
        break missingId;
      }

      AppCompatImageView imgReplyArrow;
      id = R.id.img_reply_arrow;
      imgReplyArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgReplyArrow == null) {
        break missingId;
      }

      CyroVoMsgView msgViewFans;
      // The layout must declare CyroVoMsgView, or a subclass, for the four msg_view ids. Otherwise
      // the assignment throws ClassCastException.
      id = R.id.msg_view_fans;
      msgViewFans = ViewBindings.findChildViewById(rootView, id);
      if (msgViewFans == null) {
        break missingId;
      }

      CyroVoMsgView msgViewLike;
      id = R.id.msg_view_like;
      msgViewLike = ViewBindings.findChildViewById(rootView, id);
      if (msgViewLike == null) {
        break missingId;
      }

      CyroVoMsgView msgViewNotice;
      id = R.id.msg_view_notice;
      msgViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (msgViewNotice == null) {
        break missingId;
      }

      CyroVoMsgView msgViewReply;
      id = R.id.msg_view_reply;
      // msg_view_reply is the last lookup, and construction happens only when it and all eleven
      // before it are found. Example: with cl_like absent, the break comes at the second lookup
      // and ten ids are never searched.
      msgViewReply = ViewBindings.findChildViewById(rootView, id);
      if (msgViewReply == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, clFans, clLike, clNotice, clReply,
          imgFansArrow, imgLikeArrow, imgNoticeArrow, imgReplyArrow, msgViewFans, msgViewLike,
          msgViewNotice, msgViewReply);
    }
    // Reached only through a break, with id still set to the resource id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
