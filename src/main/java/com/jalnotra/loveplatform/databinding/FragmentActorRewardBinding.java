/*
 * Gives typed access to the views of the fragment_actor_reward layout, so callers never look up
 * ids themselves. Both inflate overloads build that layout and pass its root to bind. bind finds
 * each of fourteen required child views by id, in a fixed order, and stops at the first one that
 * is absent. The resulting object wraps a NestedScrollView root holding a ConstraintLayout header,
 * a RecyclerView and three sets of image, avatar, name and reward views numbered 1 to 3.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnotra.loveplatform.R;

/**
 * 排行榜
 */
public final class FragmentActorRewardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView; bind casts the inflated root to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Fields ending in 1, 2 and 3 each come from their own id, such as R.id.img_top_1 or
   * R.id.tv_reward_3, so which view is "1" is fixed by the layout ids rather than by any index.
   */
  @NonNull
  public final AppCompatImageView imgTop1;

  @NonNull
  public final AppCompatImageView imgTop2;

  @NonNull
  public final AppCompatImageView imgTop3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView shapeAvatar1;

  @NonNull
  public final ShapeableImageView shapeAvatar2;

  @NonNull
  public final ShapeableImageView shapeAvatar3;

  @NonNull
  public final AppCompatTextView tvNameTop1;

  @NonNull
  public final AppCompatTextView tvNameTop2;

  @NonNull
  public final AppCompatTextView tvNameTop3;

  @NonNull
  public final AppCompatTextView tvReward1;

  @NonNull
  public final AppCompatTextView tvReward2;

  @NonNull
  public final AppCompatTextView tvReward3;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * all fields are final, so a binding keeps pointing at the same views for its whole life.
   */
  private FragmentActorRewardBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView imgTop1,
      @NonNull AppCompatImageView imgTop2, @NonNull AppCompatImageView imgTop3,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView shapeAvatar1,
      @NonNull ShapeableImageView shapeAvatar2, @NonNull ShapeableImageView shapeAvatar3,
      @NonNull AppCompatTextView tvNameTop1, @NonNull AppCompatTextView tvNameTop2,
      @NonNull AppCompatTextView tvNameTop3, @NonNull AppCompatTextView tvReward1,
      @NonNull AppCompatTextView tvReward2, @NonNull AppCompatTextView tvReward3) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.recyclerView = recyclerView;
    this.shapeAvatar1 = shapeAvatar1;
    this.shapeAvatar2 = shapeAvatar2;
    this.shapeAvatar3 = shapeAvatar3;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
    this.tvReward3 = tvReward3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is attached nowhere; the caller
   * decides where it goes.
   */
  @NonNull
  public static FragmentActorRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater take layout params from
    // parent while keeping this layout's own root as the return value; with attach true the
    // inflater would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_actor_reward, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, such as a root inflated elsewhere;
   * rootView itself must be a NestedScrollView, or the cast when building the result throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentActorRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so a break from this labeled block leaves id set
    // to the first missing view. Lookups run in the written order: if both img_top_2 and
    // tv_reward_3 are missing, the error names img_top_2.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.img_top_1;
      AppCompatImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.img_top_2;
      AppCompatImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.img_top_3;
      AppCompatImageView imgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shape_avatar_1;
      ShapeableImageView shapeAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar1 == null) {
        break missingId;
      }

      id = R.id.shape_avatar_2;
      ShapeableImageView shapeAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar2 == null) {
        break missingId;
      }

      id = R.id.shape_avatar_3;
      ShapeableImageView shapeAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_name_top_1;
      AppCompatTextView tvNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top_2;
      AppCompatTextView tvNameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top_3;
      AppCompatTextView tvNameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      id = R.id.tv_reward_1;
      AppCompatTextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tv_reward_2;
      AppCompatTextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      id = R.id.tv_reward_3;
      AppCompatTextView tvReward3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentActorRewardBinding((NestedScrollView) rootView, clHeader, imgTop1, imgTop2,
          imgTop3, recyclerView, shapeAvatar1, shapeAvatar2, shapeAvatar3, tvNameTop1, tvNameTop2,
          tvNameTop3, tvReward1, tvReward2, tvReward3);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; the local variable shares the label's name without conflict, because labels have a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
