/*
 * Binds the fragment_recommend_list layout, whose root is itself a SmartRefreshLayout, to nineteen
 * typed fields. They are two banners, two dot views, an image, a DefaultVideo, four lists, seven
 * text views and a plain View, plus the root again as refreshLayout. inflate builds the tree and
 * passes its root to bind. bind checks each child id in field order and throws naming the first
 * one missing, so every field of a returned binding is non-null.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrovo.lib_core.widget.banner.CyroVoBanner;
import com.cyrovo.lib_core.widget.dot.CyroVoDotView;
import com.jalnotra.loveplatform.R;
import com.jalnotra.loveplatform.widgets.RecyclerViewAtViewPager2;
import com.jalnotra.loveplatform.widgets.video.DefaultVideo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CyroVoBanner banner;

  @NonNull
  public final CyroVoBanner bannerOperational;

  @NonNull
  public final CyroVoDotView dotView;

  @NonNull
  public final CyroVoDotView dotViewOperational;

  @NonNull
  public final AppCompatImageView ivFallIn;

  /**
   * Filled from the root itself rather than by an id lookup, so it and getRoot always refer to one
   * object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvActor, rvRank and rvRecentUpdate are RecyclerViewAtViewPager2 while rvList is a plain
   * RecyclerView, so members particular to that subclass are reachable only through the first
   * three.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvActor;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRecentUpdate;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvCorner;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSynopsis;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWatch;

  @NonNull
  public final View vVideo;

  @NonNull
  public final DefaultVideo videoFallIn;

  private FragmentRecommendListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CyroVoBanner banner, @NonNull CyroVoBanner bannerOperational,
      @NonNull CyroVoDotView dotView, @NonNull CyroVoDotView dotViewOperational,
      @NonNull AppCompatImageView ivFallIn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2 rvActor, @NonNull RecyclerView rvList,
      @NonNull RecyclerViewAtViewPager2 rvRank, @NonNull RecyclerViewAtViewPager2 rvRecentUpdate,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvChapter,
      @NonNull AppCompatTextView tvCorner, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvSynopsis, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWatch, @NonNull View vVideo,
      @NonNull DefaultVideo videoFallIn) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerOperational = bannerOperational;
    this.dotView = dotView;
    this.dotViewOperational = dotViewOperational;
    this.ivFallIn = ivFallIn;
    this.refreshLayout = refreshLayout;
    this.rvActor = rvActor;
    this.rvList = rvList;
    this.rvRank = rvRank;
    this.rvRecentUpdate = rvRecentUpdate;
    this.tvChange = tvChange;
    this.tvChapter = tvChapter;
    this.tvCorner = tvCorner;
    this.tvDesc = tvDesc;
    this.tvSynopsis = tvSynopsis;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.vVideo = vVideo;
    this.videoFallIn = videoFallIn;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent then attaches
    // the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because the block is left at the first null, a layout missing both tv_desc and tv_title
    // reports only tv_desc.
    missingId: {
      id = R.id.banner;
      CyroVoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_operational;
      CyroVoBanner bannerOperational = ViewBindings.findChildViewById(rootView, id);
      if (bannerOperational == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CyroVoDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.dot_view_operational;
      CyroVoDotView dotViewOperational = ViewBindings.findChildViewById(rootView, id);
      if (dotViewOperational == null) {
        break missingId;
      }

      id = R.id.iv_fall_in;
      AppCompatImageView ivFallIn = ViewBindings.findChildViewById(rootView, id);
      if (ivFallIn == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step never breaks out of the block. A root
      // that is not a SmartRefreshLayout throws ClassCastException here, before rv_actor is
      // checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_actor;
      RecyclerViewAtViewPager2 rvActor = ViewBindings.findChildViewById(rootView, id);
      if (rvActor == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rv_recent_update;
      RecyclerViewAtViewPager2 rvRecentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUpdate == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_corner;
      AppCompatTextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_synopsis;
      AppCompatTextView tvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      AppCompatTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // Any view class under v_video satisfies this lookup, since only View is required.
      id = R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      id = R.id.video_fall_in;
      // The generic lookup takes its type from the variable, so a view of another class under
      // video_fall_in fails with ClassCastException on this assignment.
      DefaultVideo videoFallIn = ViewBindings.findChildViewById(rootView, id);
      if (videoFallIn == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the object already held in refreshLayout.
      return new FragmentRecommendListBinding((SmartRefreshLayout) rootView, banner,
          bannerOperational, dotView, dotViewOperational, ivFallIn, refreshLayout, rvActor, rvList,
          rvRank, rvRecentUpdate, tvChange, tvChapter, tvCorner, tvDesc, tvSynopsis, tvTitle,
          tvWatch, vVideo, videoFallIn);
    }
    // Reached only through a break, with id holding the last id assigned; if only the final lookup
    // failed, the name ends in id/video_fall_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
