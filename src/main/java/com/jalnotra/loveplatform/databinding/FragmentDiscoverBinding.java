/*
 * Gives typed access to the views of the fragment_discover layout: a LinearLayout root holding a
 * TabLayout, a plain View and a ViewPager2. inflate builds the layout and passes its root to bind.
 * bind finds the three children by id in a fixed order and throws, naming the first missing id, if
 * any lookup fails. No wiring between the tabs and the pager happens here.
 */
package com.jalnotra.loveplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnotra.loveplatform.R;

public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A plain View type, so whatever view class the layout declares under view_immersion satisfies
     * the lookup.
     */
    @NonNull
    public final View viewImmersion;

    /**
     * Held separately from tabLayout; any link between the two has to be made by the binding's
     * user.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull View viewImmersion, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewImmersion = viewImmersion;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is this layout's root rather than parent,
        // which bind expects.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        // Requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing tab_layout, view_immersion and view_pager2; a
     * missing id throws NullPointerException, and a wrong root type throws ClassCastException.
     */
    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Storing each id before its lookup means that a break leaves id at the first failure: if
        // only view_pager2 is absent, the message names view_pager2.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            // Reached only after all three lookups returned a view.
            return new FragmentDiscoverBinding((LinearLayout) rootView, tabLayout, viewImmersion,
                    viewPager2);
        }
        // Translates the integer id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
