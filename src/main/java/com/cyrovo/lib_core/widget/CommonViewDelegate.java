/*
 * Gives one screen a single place for a loading dialog, a progress dialog with a text line and
 * bar, and the status views that stand in for its content. Both dialogs are created on first show
 * and then reused. Each dialog show call first checks that the context is a live Activity. Status
 * views take two steps: initStatusLayout makes a StatusLayoutManager.Builder for the content view,
 * and build turns a builder into the manager that the status methods forward to. Until build runs,
 * those calls do nothing and the getters return null.
 */
package com.cyrovo.lib_core.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.cyrovo.lib_core.R;
import com.cyrovo.lib_core.dialog.loading.LoadingDialog;
import com.cyrovo.lib_core.widget.statuslayout.DefaultStatusLayout;
import com.cyrovo.lib_core.widget.statuslayout.OnStatusCustomClickListener;
import com.cyrovo.lib_core.widget.statuslayout.OnStatusRetryClickListener;
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager;

/**
 * Loading / progress dialogs and the status layout of one page.
 */
public class CommonViewDelegate {
    private final Context context;
    private LoadingDialog loadingDialog;
    private AppCompatDialog progressDialog;
    private StatusLayoutManager.Builder statusLayoutManagerBuilder;
    private StatusLayoutManager statusLayoutManager;

    public CommonViewDelegate(Context context) {
        this.context = context;
    }

    /**
     * True only for an Activity that is neither finishing nor destroyed. An application context or
     * a closing screen makes every dialog show call return without showing, since a dialog needs a
     * live Activity window.
     */
    private boolean canShowDialog() {
        return context instanceof Activity
                && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public void showProgressDialog(CharSequence text) {
        showProgressDialog(true, text);
    }

    public void showProgressDialog(boolean isCancel, CharSequence text) {
        if (!canShowDialog()) {
            return;
        }
        // The layout is set once, when the dialog is created; later calls reuse it and only change
        // the text, the cancel flag and the progress.
        if (progressDialog == null) {
            progressDialog = new AppCompatDialog(context, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.dialog_common_progress);
        }
        TextView tvContent = progressDialog.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(text);
        }
        // Back and outside touches are decided separately: back follows isCancel, and a touch
        // outside never dismisses.
        progressDialog.setCancelable(isCancel);
        progressDialog.setCanceledOnTouchOutside(false);
        // Resets the bar so a reused dialog does not open at the last call's progress.
        updateProgress(0f);
        progressDialog.show();
    }

    /**
     * @param progress 0..100
     */
    public void updateProgress(float progress) {
        if (progressDialog == null) {
            return;
        }
        View bar = progressDialog.findViewById(R.id.progressbar);
        // A CyroVoCircleBar gets the float as given, while a plain ProgressBar gets it cut to an
        // int, so 42.7 shows as 42. Any other view, or no view, is left alone.
        if (bar instanceof CyroVoCircleBar) {
            ((CyroVoCircleBar) bar).updateProgress(progress);
        } else if (bar instanceof ProgressBar) {
            ((ProgressBar) bar).setProgress((int) progress);
        }
    }

    public void hideProgressDialog() {
        // Does nothing before the first show or when the dialog is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean isCancel) {
        if (!canShowDialog()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showLoading(false, isCancel);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initStatusLayout(View contentView) {
        // Only records the content view; no manager exists yet, so the status calls stay no-ops
        // until build runs.
        statusLayoutManagerBuilder = new StatusLayoutManager.Builder(contentView);
    }

    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return statusLayoutManagerBuilder;
    }

    /**
     * The manager reads this listener from its builder at click time, so setting it after build
     * still reaches the retry buttons of that builder's default layouts.
     */
    public void setDefaultStatusListener(OnStatusRetryClickListener listener) {
        if (statusLayoutManagerBuilder != null) {
            statusLayoutManagerBuilder.setOnStatusRetryClickListener(listener);
        }
    }

    /**
     * A null builder (no status layout yet) does nothing; a rebuild first restores the content.
     */
    public void build(StatusLayoutManager.Builder builder) {
        if (builder == null) {
            return;
        }
        // Puts the content back in its slot first. The new manager finds the parent only through
        // the content itself, and content left detached would make its show calls do nothing.
        if (statusLayoutManager != null) {
            statusLayoutManager.hideStatusLayout();
        }
        statusLayoutManagerBuilder = builder;
        statusLayoutManager = builder.build();
    }

    public void showEmptyLayout() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyLayout();
        }
    }

    public void showLoadingLayout() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoadingLayout();
        }
    }

    public void showLoadErrorLayout() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoadErrorLayout();
        }
    }

    public void showNetDisconnectLayout() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetDisconnectLayout();
        }
    }

    public void hideStatusLayout() {
        if (statusLayoutManager != null) {
            statusLayoutManager.hideStatusLayout();
        }
    }

    public void showCustomLayout(int layoutId, OnStatusCustomClickListener listener, int... clickViewIds) {
        if (statusLayoutManager != null) {
            statusLayoutManager.showCustomLayout(layoutId, listener, clickViewIds);
        }
    }

    public DefaultStatusLayout getEmptyLayout() {
        return statusLayoutManager == null ? null : statusLayoutManager.getEmptyLayout();
    }

    public DefaultStatusLayout getLoadErrorLayout() {
        return statusLayoutManager == null ? null : statusLayoutManager.getLoadErrorLayout();
    }
}
