/*
 * Binds the views of the activity_group_detail layout, rooted in a FrameLayout, to typed final
 * fields. inflate creates the view tree and delegates to bind. bind resolves the nine children by
 * ID, in the order the fields are declared, and throws on the first one absent. The private
 * constructor therefore runs only with every view present. Among the fields are a TabLayout and a
 * ViewPager2, each looked up as a separate child of the same root.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

/**
 * 圈子详情
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  /**
   * Declared as TextView, so the element with this ID may be a TextView or any subclass such as
   * AppCompatTextView. tvIntroduce, by contrast, must be an AppCompatTextView.
   */
  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityGroupDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgSend, @NonNull ShapeableImageView shapeAvatar,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvIntroduce,
      @NonNull TextView tvJoin, @NonNull TextView tvMembers, @NonNull TextView tvName,
      @NonNull TextView tvTopic, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imgSend = imgSend;
    this.shapeAvatar = shapeAvatar;
    this.tabLayout = tabLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvJoin = tvJoin;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTopic = tvTopic;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this label lands on the throw after the block, with id naming the view whose
    // lookup returned null.
    missingId: {
      id = R.id.img_send;
      AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.shape_avatar;
      // A ShapeableImageView is required here; a plain ImageView with this ID would fail the
      // implied cast.
      ShapeableImageView shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      AppCompatTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityGroupDetailBinding((FrameLayout) rootView, imgSend, shapeAvatar, tabLayout,
          tvIntroduce, tvJoin, tvMembers, tvName, tvTopic, viewPager2);
    }
    // If getResourceName cannot resolve the ID, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
