/*
 * Holds the three views of the webview_activity_browser layout under a FrameLayout root: a
 * placeholder image, a WebProgress bar and a DWebView. inflate creates the tree and passes it to
 * bind. bind checks each view by id and then either builds the binding through the private
 * constructor or throws, naming the first missing id.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.WebProgress;

public final class WebviewActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final DWebView webView;

  private WebviewActivityBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView placeholderImage, @NonNull WebProgress progressBar,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attaching is asked for, addView does it,
    // so the returned view is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.webview_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order (placeholder_image, progressBar, webView) decides which id is reported when
    // more than one is absent, because the block is left at the first null.
    missingId: {
      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new WebviewActivityBrowserBinding((FrameLayout) rootView, placeholderImage,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
