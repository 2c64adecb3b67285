/*
 * Binds nine child views of the service_include_top_weather layout, layout containers and text and
 * image views, to typed final fields. The layout is either inflated by the inflate overloads or
 * handed in already inflated. In both cases bind resolves all nine children by ID. The first ID
 * that resolves to nothing ends the lookup and raises a NullPointerException carrying that ID's
 * resource name, so a binding object exists only when every field points at a real view. The root
 * itself is not looked up; it is kept separately and exposed through getRoot.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;

/**
 * service_include_top_weather.xml 的绑定类
 */
public final class ServiceIncludeTopWeatherBinding implements ViewBinding {
    /**
     * Root returned by getRoot. Unlike the other fields it is not searched by ID; it is the view
     * passed to bind, cast to LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    /**
     * 定位图标
     */
    public final AppCompatImageView locationIcon;

    @androidx.annotation.NonNull
    /**
     * 定位根布局
     */
    public final LinearLayoutCompat locationRoot;

    @androidx.annotation.NonNull
    /**
     * 定位与天气根布局
     */
    public final ConstraintLayout locationWeatherRoot;

    @androidx.annotation.NonNull
    /**
     * 温度
     */
    public final TextView tvDegree;

    @androidx.annotation.NonNull
    /**
     * 定位文字
     */
    public final AppCompatTextView tvLocation;

    @androidx.annotation.NonNull
    /**
     * 温度单位
     */
    public final TextView tvUnit;

    @androidx.annotation.NonNull
    /**
     * 天气
     */
    public final TextView tvWeather;

    @androidx.annotation.NonNull
    /**
     * 扩展信息
     */
    public final AppCompatTextView tvWeatherInfo;

    @androidx.annotation.NonNull
    /**
     * 天气根布局
     */
    public final ConstraintLayout weatherRoot;

    private ServiceIncludeTopWeatherBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull
            AppCompatImageView locationIcon, @androidx.annotation.NonNull LinearLayoutCompat locationRoot,
            @androidx.annotation.NonNull ConstraintLayout locationWeatherRoot, @androidx.annotation.NonNull TextView
            tvDegree, @androidx.annotation.NonNull AppCompatTextView tvLocation, @androidx.annotation.NonNull TextView
            tvUnit, @androidx.annotation.NonNull TextView tvWeather, @androidx.annotation.NonNull AppCompatTextView
            tvWeatherInfo, @androidx.annotation.NonNull ConstraintLayout weatherRoot) {
        this.rootView = rootView;
        this.locationIcon = locationIcon;
        this.locationRoot = locationRoot;
        this.locationWeatherRoot = locationWeatherRoot;
        this.tvDegree = tvDegree;
        this.tvLocation = tvLocation;
        this.tvUnit = tvUnit;
        this.tvWeather = tvWeather;
        this.tvWeatherInfo = tvWeatherInfo;
        this.weatherRoot = weatherRoot;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ServiceIncludeTopWeatherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ServiceIncludeTopWeatherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the inflater uses it only to build layout params. Attachment
        // follows below and needs a non-null parent.
        View root = inflater.inflate(R.layout.service_include_top_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ServiceIncludeTopWeatherBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id first, so breaking out of this block leaves id pointing
        // at the missing view. The checks run from location_icon to weather_root and stop at the
        // first failure. If both tv_unit and weather_root are missing, only tv_unit is reported.
        missingId:
        {
            id = R.id.location_icon;
            AppCompatImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }
            id = R.id.location_root;
            LinearLayoutCompat locationRoot = rootView.findViewById(id);
            if (locationRoot == null) {
                break missingId;
            }
            id = R.id.location_weather_root;
            ConstraintLayout locationWeatherRoot = rootView.findViewById(id);
            if (locationWeatherRoot == null) {
                break missingId;
            }
            id = R.id.tv_degree;
            TextView tvDegree = rootView.findViewById(id);
            if (tvDegree == null) {
                break missingId;
            }
            id = R.id.tv_location;
            AppCompatTextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }
            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }
            id = R.id.tv_weather;
            TextView tvWeather = rootView.findViewById(id);
            if (tvWeather == null) {
                break missingId;
            }
            id = R.id.tv_weather_info;
            AppCompatTextView tvWeatherInfo = rootView.findViewById(id);
            if (tvWeatherInfo == null) {
                break missingId;
            }
            id = R.id.weather_root;
            ConstraintLayout weatherRoot = rootView.findViewById(id);
            if (weatherRoot == null) {
                break missingId;
            }
            // The root is cast only here, after all nine lookups succeed. A root of another type
            // therefore throws ClassCastException, not the missing-view exception.
            return new ServiceIncludeTopWeatherBinding((LinearLayout) rootView, locationIcon, locationRoot,
                    locationWeatherRoot, tvDegree, tvLocation, tvUnit, tvWeather, tvWeatherInfo, weatherRoot);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
