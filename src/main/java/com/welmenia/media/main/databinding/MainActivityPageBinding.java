/*
 * Gives typed access to the views of main_activity_page. inflate makes the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the state layout, the pager and the bottom bar by id in that order. The first id not found stops
 * the lookup, and its resource name is reported in a NullPointerException.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.main.R;
import com.welmenia.media.navigation.PageNavigationView;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * Binding for main_activity_page, whose root is a FrameLayout holding the state layout around the
 * tab pages and the bottom bar.
 */
public final class MainActivityPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final PageNavigationView navigation;

  private MainActivityPageBinding(@NonNull FrameLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull ViewPager2 viewPager2, @NonNull PageNavigationView navigation) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.viewPager2 = viewPager2;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.main_activity_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id set to the id that was not found.
    missingId: {
      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.navigation;
      PageNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MainActivityPageBinding((FrameLayout) rootView, stateLayout, viewPager2,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
