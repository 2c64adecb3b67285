/*
 * Inflates the seek dialog layout and binds its one Captcha view, giving callers typed access to
 * the root ConstraintLayout and the Captcha. Both inflate overloads end in bind. bind looks the
 * Captcha up by ID under the given root and throws if it is absent, so every returned binding
 * holds a non-null view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.captcha.Captcha;

public final class CenterLayoutSeekDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Captcha captcha;

  private CenterLayoutSeekDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Captcha captcha) {
    this.rootView = rootView;
    this.captcha = captcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false gives a detached root that the caller must add to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand if requested; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.center_layout_seek_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.captcha;
      Captcha captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // with ClassCastException.
      return new CenterLayoutSeekDialogBinding((ConstraintLayout) rootView, captcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
