/*
 * Looks up the views of the activity_backend_optimize layout once and keeps them as final fields.
 * Callers can then reach the title bar and the three rows (hibernate-keep-network,
 * ignoring-battery-optimiz and power-save-mode) without repeated findViewById calls. Each row has
 * a LinearLayout container, a button, a title text and a description text. Both inflate overloads
 * build the view tree and hand it to bind, which is the only caller of the private constructor.
 * bind checks every view and either returns the binding or fails with the resource name of the
 * first view that is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ActivityBackendOptimizeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Per row, the btn, root and tv/tvDesc fields share the same suffix, so the
   * hibernate-keep-network fields here match the ignoring-battery-optimiz and power-save-mode
   * groups below.
   */
  @NonNull
  public final AppCompatTextView btnHibernateKeepNetwork;

  @NonNull
  public final AppCompatTextView btnIgnoringBatteryOptimiz;

  @NonNull
  public final AppCompatTextView btnPowerSaveMode;

  @NonNull
  public final LinearLayout rootHibernateKeepNetwork;

  @NonNull
  public final LinearLayout rootIgnoringBatteryOptimiz;

  @NonNull
  public final LinearLayout rootPowerSaveMode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHibernateKeepNetwork;

  @NonNull
  public final AppCompatTextView tvHibernateKeepNetworkDesc;

  @NonNull
  public final AppCompatTextView tvIgnoringBatteryOptimiz;

  @NonNull
  public final AppCompatTextView tvIgnoringBatteryOptimizDesc;

  @NonNull
  public final AppCompatTextView tvPowerSaveMode;

  @NonNull
  public final AppCompatTextView tvPowerSaveModeDesc;

  private ActivityBackendOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnHibernateKeepNetwork,
      @NonNull AppCompatTextView btnIgnoringBatteryOptimiz,
      @NonNull AppCompatTextView btnPowerSaveMode,
      @NonNull LinearLayout rootHibernateKeepNetwork,
      @NonNull LinearLayout rootIgnoringBatteryOptimiz,
      @NonNull LinearLayout rootPowerSaveMode, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvHibernateKeepNetwork,
      @NonNull AppCompatTextView tvHibernateKeepNetworkDesc,
      @NonNull AppCompatTextView tvIgnoringBatteryOptimiz,
      @NonNull AppCompatTextView tvIgnoringBatteryOptimizDesc,
      @NonNull AppCompatTextView tvPowerSaveMode,
      @NonNull AppCompatTextView tvPowerSaveModeDesc) {
    this.rootView = rootView;
    this.btnHibernateKeepNetwork = btnHibernateKeepNetwork;
    this.btnIgnoringBatteryOptimiz = btnIgnoringBatteryOptimiz;
    this.btnPowerSaveMode = btnPowerSaveMode;
    this.rootHibernateKeepNetwork = rootHibernateKeepNetwork;
    this.rootIgnoringBatteryOptimiz = rootIgnoringBatteryOptimiz;
    this.rootPowerSaveMode = rootPowerSaveMode;
    this.titleBar = titleBar;
    this.tvHibernateKeepNetwork = tvHibernateKeepNetwork;
    this.tvHibernateKeepNetworkDesc = tvHibernateKeepNetworkDesc;
    this.tvIgnoringBatteryOptimiz = tvIgnoringBatteryOptimiz;
    this.tvIgnoringBatteryOptimizDesc = tvIgnoringBatteryOptimizDesc;
    this.tvPowerSaveMode = tvPowerSaveMode;
    this.tvPowerSaveModeDesc = tvPowerSaveModeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackendOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackendOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so it returns the layout root rather
    // than the parent; the parent still supplies layout params, and attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.activity_backend_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackendOptimizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the first in this order is reported; e.g. if btn_PowerSaveMode is missing, the two
    // lookups before it succeed and id still holds R.id.btn_PowerSaveMode at the break.
    missingId: {
      id = R.id.btn_hibernateKeepNetwork;
      AppCompatTextView btnHibernateKeepNetwork = rootView.findViewById(id);
      if (btnHibernateKeepNetwork == null) {
        break missingId;
      }

      id = R.id.btn_IgnoringBatteryOptimiz;
      AppCompatTextView btnIgnoringBatteryOptimiz = rootView.findViewById(id);
      if (btnIgnoringBatteryOptimiz == null) {
        break missingId;
      }

      id = R.id.btn_PowerSaveMode;
      AppCompatTextView btnPowerSaveMode = rootView.findViewById(id);
      if (btnPowerSaveMode == null) {
        break missingId;
      }

      id = R.id.root_hibernateKeepNetwork;
      LinearLayout rootHibernateKeepNetwork = rootView.findViewById(id);
      if (rootHibernateKeepNetwork == null) {
        break missingId;
      }

      id = R.id.root_IgnoringBatteryOptimiz;
      LinearLayout rootIgnoringBatteryOptimiz = rootView.findViewById(id);
      if (rootIgnoringBatteryOptimiz == null) {
        break missingId;
      }

      id = R.id.root_PowerSaveMode;
      LinearLayout rootPowerSaveMode = rootView.findViewById(id);
      if (rootPowerSaveMode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hibernateKeepNetwork;
      AppCompatTextView tvHibernateKeepNetwork = rootView.findViewById(id);
      if (tvHibernateKeepNetwork == null) {
        break missingId;
      }

      id = R.id.tv_hibernateKeepNetworkDesc;
      AppCompatTextView tvHibernateKeepNetworkDesc = rootView.findViewById(id);
      if (tvHibernateKeepNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tv_IgnoringBatteryOptimiz;
      AppCompatTextView tvIgnoringBatteryOptimiz = rootView.findViewById(id);
      if (tvIgnoringBatteryOptimiz == null) {
        break missingId;
      }

      id = R.id.tv_IgnoringBatteryOptimizDesc;
      AppCompatTextView tvIgnoringBatteryOptimizDesc = rootView.findViewById(id);
      if (tvIgnoringBatteryOptimizDesc == null) {
        break missingId;
      }

      id = R.id.tv_PowerSaveMode;
      AppCompatTextView tvPowerSaveMode = rootView.findViewById(id);
      if (tvPowerSaveMode == null) {
        break missingId;
      }

      id = R.id.tv_PowerSaveModeDesc;
      AppCompatTextView tvPowerSaveModeDesc = rootView.findViewById(id);
      if (tvPowerSaveModeDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityBackendOptimizeBinding((ConstraintLayout) rootView,
          btnHibernateKeepNetwork, btnIgnoringBatteryOptimiz, btnPowerSaveMode,
          rootHibernateKeepNetwork, rootIgnoringBatteryOptimiz, rootPowerSaveMode, titleBar,
          tvHibernateKeepNetwork, tvHibernateKeepNetworkDesc, tvIgnoringBatteryOptimiz,
          tvIgnoringBatteryOptimizDesc, tvPowerSaveMode, tvPowerSaveModeDesc);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
