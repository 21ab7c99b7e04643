/*
 * Puts a loading, empty, load-error, network-disconnect or custom view in place of one content
 * view inside its parent, and puts the content back. A Builder collects the options, and build
 * creates the manager, which keeps the builder and reads its fields on each call. Views given to
 * the builder take priority; otherwise default views are created on first use and cached. Every
 * switch goes through show, which finds the content's parent on first use and then swaps whatever
 * view holds that slot.
 */
package com.cyrovo.lib_core.widget.statuslayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cyrovo.lib_core.R;
import com.cyrovo.lib_core.config.CyroVoCoreConfig;

/**
 * Swaps the content view with a loading / empty / error / custom view in the content's parent
 * (same index, same layout params) and back.
 */
public class StatusLayoutManager {
    private final Builder builder;
    private final Context context;
    /**
     * Parent and params are taken from the content on the first show, not at build, so the content
     * only needs to be attached by then; current is the view now in that slot.
     */
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private View current;
    private View loadingLayout;
    private DefaultStatusLayout emptyLayout;
    private DefaultStatusLayout loadErrorLayout;
    private DefaultStatusLayout netDisconnectLayout;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        this.context = builder.contentLayout.getContext();
    }

    public void showLoadingLayout() {
        if (builder.loadingLayout != null) {
            // A builder-supplied view wins and is used as is, with no background or animation.
            show(builder.loadingLayout);
            return;
        }
        if (loadingLayout == null) {
            // No root is passed, so the view gets the content's layout params when show inserts
            // it.
            loadingLayout = LayoutInflater.from(context).inflate(R.layout.layout_status_layout_manager_loading, null);
            applyBackground(loadingLayout);
            View lottie = loadingLayout.findViewById(R.id.lottie_loading);
            String asset = CyroVoCoreConfig.INSTANCE.getDefaultLoadingLottie();
            // The animation is set up only when the layout holds a LottieAnimationView and the
            // config names a non-empty asset. It loops without end and is configured only on first
            // inflation.
            if (lottie instanceof LottieAnimationView && !TextUtils.isEmpty(asset)) {
                LottieAnimationView view = (LottieAnimationView) lottie;
                // Replaces Lottie's default failure listener, which throws, so a missing or broken
                // asset does not crash.
                view.setFailureListener(e -> { });
                view.setAnimation(asset);
                view.setRepeatCount(LottieDrawable.INFINITE);
                view.playAnimation();
            }
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        // The builder's view is read on each call, so one set after build applies from the next
        // show.
        show(builder.emptyLayout != null ? builder.emptyLayout : getEmptyLayout());
    }

    public void showLoadErrorLayout() {
        show(builder.loadErrorLayout != null ? builder.loadErrorLayout : getLoadErrorLayout());
    }

    public void showNetDisconnectLayout() {
        if (builder.netDisconnectLayout != null) {
            show(builder.netDisconnectLayout);
            return;
        }
        if (netDisconnectLayout == null) {
            netDisconnectLayout = createDefault(builder.netDisconnectImg, builder.netDisconnectText,
                    R.string.status_layout_net_disconnect, StatusLayoutType.STATUS_NET_DISCONNECT_ERROR);
        }
        show(netDisconnectLayout);
    }

    /**
     * A new view is inflated on every call, and ids not found in it are skipped. A null listener
     * or id list attaches no click listeners.
     */
    public void showCustomLayout(int layoutId, OnStatusCustomClickListener listener, int... clickViewIds) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (listener != null && clickViewIds != null) {
            for (int id : clickViewIds) {
                View child = view.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(listener::onCustomClick);
                }
            }
        }
        show(view);
    }

    public void hideStatusLayout() {
        // Putting the content back is the same swap; before any status view has been shown it
        // changes nothing.
        show(builder.contentLayout);
    }

    /**
     * Returns the cached default view, creating it if needed, even when a builder view is the one
     * displayed; callers can change its text or image directly.
     */
    public DefaultStatusLayout getEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = createDefault(builder.emptyImg, builder.emptyText,
                    R.string.status_layout_load_empty, StatusLayoutType.STATUS_EMPTY);
        }
        return emptyLayout;
    }

    public DefaultStatusLayout getLoadErrorLayout() {
        if (loadErrorLayout == null) {
            loadErrorLayout = createDefault(builder.loadErrorImg, builder.loadErrorText,
                    R.string.status_layout_load_error, StatusLayoutType.STATUS_LOAD_ERROR);
        }
        return loadErrorLayout;
    }

    /**
     * A null text falls back to the given string resource, and an image id of 0 keeps the layout's
     * own image.
     */
    private DefaultStatusLayout createDefault(int img, String text, int defaultText, StatusLayoutType type) {
        DefaultStatusLayout layout = new DefaultStatusLayout(context);
        layout.setImage(img);
        layout.setText(text != null ? text : context.getString(defaultText));
        // Zero colors count as unset, so the layout's own colors stay.
        if (builder.statusTextColor != 0) {
            layout.setTextColor(builder.statusTextColor);
        }
        View refresh = layout.getRefreshView();
        if (refresh != null) {
            if (builder.themeColor != 0) {
                refresh.setBackgroundColor(builder.themeColor);
            }
            refresh.setOnClickListener(v -> {
                // The listener is read at click time, so one set on the builder after the view was
                // made is still called.
                if (builder.onStatusRetryClickListener != null) {
                    builder.onStatusRetryClickListener.onClickRetry(v, type);
                }
            });
        }
        applyBackground(layout);
        return layout;
    }

    private void applyBackground(View view) {
        // 0 means unset; builder-supplied views never get this background.
        if (builder.backgroundResource != 0) {
            view.setBackgroundResource(builder.backgroundResource);
        }
    }

    private void show(View view) {
        View content = builder.contentLayout;
        if (parent == null) {
            // If the content has no ViewGroup parent yet, nothing is captured or shown, and the
            // next call tries again.
            if (!(content.getParent() instanceof ViewGroup)) {
                return;
            }
            parent = (ViewGroup) content.getParent();
            params = content.getLayoutParams();
            current = content;
        }
        int index = parent.indexOfChild(current);
        // Showing the view already in place does nothing, and so does a slot whose view was
        // removed by other code.
        if (view == current || index < 0) {
            return;
        }
        // A view may still sit in another parent, such as a builder view declared in a layout;
        // addView throws for a child that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.removeViewAt(index);
        // The same index and params keep the swapped view in the content's exact place. Content at
        // index 1 of three children is replaced at index 1, and hide puts it back there.
        parent.addView(view, index, params);
        current = view;
    }

    public static class Builder {
        private final View contentLayout;
        private View loadingLayout;
        private View emptyLayout;
        private View loadErrorLayout;
        private View netDisconnectLayout;
        /**
         * Default icons are read from CyroVoCoreConfig when the builder is created; later config
         * changes do not reach it.
         */
        private int emptyImg = CyroVoCoreConfig.INSTANCE.getDefaultEmptyIcon();
        private int loadErrorImg = CyroVoCoreConfig.INSTANCE.getDefaultLoadErrorIcon();
        private int netDisconnectImg = CyroVoCoreConfig.INSTANCE.getDefaultNetDisconnectIcon();
        private String emptyText;
        private String loadErrorText;
        private String netDisconnectText;
        private int themeColor;
        private int statusTextColor;
        private int backgroundResource;
        private OnStatusRetryClickListener onStatusRetryClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(View view) {
            loadingLayout = view;
            return this;
        }

        public Builder setEmptyLayout(View view) {
            emptyLayout = view;
            return this;
        }

        public Builder setLoadErrorLayout(View view) {
            loadErrorLayout = view;
            return this;
        }

        public Builder setNetDisconnectLayout(View view) {
            netDisconnectLayout = view;
            return this;
        }

        public Builder setDefaultEmptyImg(int resId) {
            emptyImg = resId;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setDefaultLoadErrorImg(int resId) {
            loadErrorImg = resId;
            return this;
        }

        public Builder setDefaultLoadErrorText(String text) {
            loadErrorText = text;
            return this;
        }

        public Builder setDefaultNetDisconnectImg(int resId) {
            netDisconnectImg = resId;
            return this;
        }

        public Builder setDefaultNetDisconnectText(String text) {
            netDisconnectText = text;
            return this;
        }

        /** @param colorRes color resource of the retry button */
        public Builder setDefaultThemeColor(int colorRes) {
            // The resource is resolved at once with the content view's context.
            return setDefaultThemeColorInt(ContextCompat.getColor(contentLayout.getContext(), colorRes));
        }

        /** @param color color int of the retry button */
        public Builder setDefaultThemeColorInt(int color) {
            themeColor = color;
            return this;
        }

        /** @param colorRes color resource of the tip text */
        public Builder setDefaultStatusTextColor(int colorRes) {
            return setDefaultStatusTextColorInt(ContextCompat.getColor(contentLayout.getContext(), colorRes));
        }

        /** @param color color int of the tip text */
        public Builder setDefaultStatusTextColorInt(int color) {
            statusTextColor = color;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundResource(int resId) {
            backgroundResource = resId;
            return this;
        }

        public Builder setOnStatusRetryClickListener(OnStatusRetryClickListener listener) {
            onStatusRetryClickListener = listener;
            return this;
        }

        public OnStatusRetryClickListener getOnStatusRetryClickListener() {
            return onStatusRetryClickListener;
        }

        /**
         * Each call makes a new manager with its own view cache but sharing this builder, so later
         * builder changes reach all of them.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
