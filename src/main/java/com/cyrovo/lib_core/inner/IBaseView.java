/*
 * Declares what a base page adds to ICoreView: setup hooks for the view, eager data and lazy data,
 * back handling, toolbar setters, feature switches and status-layout configuration. Toolbar
 * setters return CyroVoToolBarView, so calls on one toolbar can be chained; each Int-suffixed
 * setter takes a color value where its sibling takes a resource id.
 */
package com.cyrovo.lib_core.inner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cyrovo.lib_core.widget.CyroVoToolBarView;
import com.cyrovo.lib_core.widget.statuslayout.OnStatusCustomClickListener;
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager;
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType;

/**
 * Contract of the base pages. Java, so that implementers may override with either nullability.
 */
public interface IBaseView extends ICoreView {
    View getRootView();

    void initView(View rootView, Bundle savedInstanceState);

    void initData();

    void initLazyData();

    void onBackPressed();

    void setBackgroundColor(int color);

    CyroVoToolBarView.ToolBarBg initCommonToolBarBg();

    int getToolBarLayoutResId();

    CyroVoToolBarView setToolBarTitle(String title);

    CyroVoToolBarView setToolBarTitle(int resId);

    CyroVoToolBarView setToolBarTitleColor(int resId);

    CyroVoToolBarView setToolBarTitleColorInt(int color);

    CyroVoToolBarView setRightImageScaleType(ImageView.ScaleType scaleType);

    CyroVoToolBarView setRightImage(Bitmap bm);

    CyroVoToolBarView setToolBarRightImage(int resId);

    CyroVoToolBarView setToolBarRightText(int resId);

    CyroVoToolBarView setToolBarRightText(String text);

    CyroVoToolBarView setToolBarRightTextColor(int resId);

    CyroVoToolBarView setToolBarRightTextColorInt(int color);

    CyroVoToolBarView setToolBarBottomLineVisible(boolean visible);

    /**
     * Applies the visible flag to every ViewType passed in the varargs list.
     */
    CyroVoToolBarView setToolBarViewVisible(boolean visible, CyroVoToolBarView.ViewType... events);

    boolean enableFixImmersionAndEditBug();

    boolean enabledDefaultBack();

    boolean enabledImmersion();

    boolean enabledVisibleToolBar();

    int getCoverStatusLayoutResId();

    /**
     * Gets the tapped view together with the status that was showing, so the retry can depend on
     * which status it was.
     */
    void statusLayoutRetry(View view, StatusLayoutType status);

    /**
     * Receives the status layout builder and returns the Builder to use, letting an implementer
     * add its own status views.
     */
    StatusLayoutManager.Builder buildCustomStatusLayoutView(StatusLayoutManager.Builder builder);

    /**
     * clickViewIds are view ids inside layoutId whose clicks are reported to listener.
     */
    void showCustomLayout(int layoutId, OnStatusCustomClickListener listener, int... clickViewIds);

    void setDefaultEmptyImg(int resId);

    void setDefaultEmptyText(String text);

    void setDefaultLoadErrorImg(int resId);

    void setDefaultLoadErrorText(String text);

    void setDefaultNetDisconnectImg(int resId);

    void setDefaultNetDisconnectText(String text);

    void setDefaultThemeColor(int color);

    void setDefaultStatusTextColor(int color);

    void setDefaultLayoutsBackgroundResource(int resId);
}
