/*
 * This file binds the activity_web_view layout. Both inflate overloads inflate the layout without
 * attaching it, add the root to the parent only when asked, and then pass the root to bind. bind
 * looks up the web_content child and keeps it together with the root. When web_content is missing,
 * bind throws a NullPointerException that names the missing id. When the root is not a
 * LinearLayout, bind throws a ClassCastException.
 */
package com.jalnotra.lib_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnotra.lib_service.R;

/**
 * Binding for activity_web_view: a LinearLayout root holding the WebView webContent.
 */
@SuppressWarnings("ALL")
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webContent;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created on its own, for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // the parent. The parent still supplies the layout params. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.web_content;
    // Returns null when no view with this id is found under rootView.
    WebView webContent = ViewBindings.findChildViewById(rootView, id);
    if (webContent == null) {
      // getResourceName turns the id into its package:type/entry name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws if the layout's root is not a LinearLayout.
    return new ActivityWebViewBinding((LinearLayout) rootView, webContent);
  }
}
