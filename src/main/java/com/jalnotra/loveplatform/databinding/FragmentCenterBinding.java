/*
 * Gives typed access to the views of the fragment_center layout, whose root is a FrameLayout.
 * inflate builds the layout and hands its root to bind. bind resolves twelve required children by
 * id in a fixed order and throws on the first one it cannot find. The children include a
 * CollapsingToolbarLayout, a TabLayout and a ViewPager2, plus text, image and container views. The
 * binding only holds these references and leaves any linking between them to its callers.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

public final class FragmentCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout; bind casts the given root to this type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView coin;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatImageView iconEdit;

    @NonNull
    public final AppCompatImageView iconSetup;

    /**
     * Declared as a LinearLayout despite its name, so the layout element with id icon_star must be
     * a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout iconStar;

    @NonNull
    public final ShapeableImageView ivUserIcon;

    @NonNull
    public final LinearLayout llUsername;

    /**
     * The tab bar and the pager are stored as separate fields; nothing here connects them, so any
     * mediator between the two must be set up by the code that uses the binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvProfile;

    @NonNull
    public final AppCompatTextView tvUsername;

    /**
     * Typed as a plain View, so the layout may declare any view class under view_immersion and the
     * lookup still matches.
     */
    @NonNull
    public final View viewImmersion;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private so that only bind creates instances, once every reference has been checked for null;
     * the fields are final and never change afterward.
     */
    private FragmentCenterBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView coin,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull AppCompatImageView iconEdit, @NonNull AppCompatImageView iconSetup,
            @NonNull LinearLayout iconStar, @NonNull ShapeableImageView ivUserIcon,
            @NonNull LinearLayout llUsername, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView tvProfile, @NonNull AppCompatTextView tvUsername,
            @NonNull View viewImmersion, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.coin = coin;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.iconEdit = iconEdit;
        this.iconSetup = iconSetup;
        this.iconStar = iconStar;
        this.ivUserIcon = ivUserIcon;
        this.llUsername = llUsername;
        this.tabLayout = tabLayout;
        this.tvProfile = tvProfile;
        this.tvUsername = tvUsername;
        this.viewImmersion = viewImmersion;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no parent layout params until the caller
     * attaches it.
     */
    @NonNull
    public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when the caller wants attaching, because with true the inflater
        // would return parent instead of this layout's root, and bind would then look up ids under
        // the wrong view.
        View root = inflater.inflate(R.layout.fragment_center, parent, false);
        // attachToParent true with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout whose subtree contains every required id; a missing id throws
     * NullPointerException, and a root of another type throws ClassCastException.
     */
    @NonNull
    public static FragmentCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so after a break it names the first absent view. With
        // coin present and icon_setup and tab_layout both missing, the message reports icon_setup.
        missingId: {
            id = R.id.coin;
            AppCompatTextView coin = ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.icon_edit;
            AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
            if (iconEdit == null) {
                break missingId;
            }

            id = R.id.icon_setup;
            AppCompatImageView iconSetup = ViewBindings.findChildViewById(rootView, id);
            if (iconSetup == null) {
                break missingId;
            }

            id = R.id.icon_star;
            LinearLayout iconStar = ViewBindings.findChildViewById(rootView, id);
            if (iconStar == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.ll_username;
            LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.tv_username;
            AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.view_immersion;
            View viewImmersion = ViewBindings.findChildViewById(rootView, id);
            if (viewImmersion == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Runs only when none of the twelve lookups returned null.
            return new FragmentCenterBinding((FrameLayout) rootView, coin, collapsingToolbarLayout,
                    iconEdit, iconSetup, iconStar, ivUserIcon, llUsername, tabLayout, tvProfile,
                    tvUsername, viewImmersion, viewPager2);
        }
        // Converts the numeric id into its resource name, so the exception names the missing view
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
