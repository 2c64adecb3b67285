/*
 * Holds typed references to the views of the service_activity_contact layout, so a screen can
 * reach them without repeated lookups. Callers either use one of the two inflate methods, which
 * always end in bind, or call bind directly on a root that is already inflated. bind looks up six
 * views by ID in a fixed order. It stops at the first view it cannot find and throws with that
 * ID's resource name. Otherwise it builds the binding with final fields, passing the root both as
 * the private root and as the public rootView field.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.text.CharIndexView;
import com.sctvcloud.dsltablayout.DslTabLayout;

/**
 * The type ServiceActivityContactBinding
 */
public final class ServiceActivityContactBinding implements ViewBinding {
    /**
     * Root handed out by getRoot; it is the same LinearLayout object as the public rootView field.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView_;

    @androidx.annotation.NonNull
    /**
     * The atttr indexView
     */
    public final CharIndexView indexView;

    @androidx.annotation.NonNull
    /**
     * The atttr iv_back
     */
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    /**
     * The atttr recycleView
     */
    public final RecyclerView recycleView;

    @androidx.annotation.NonNull
    /**
     * The atttr rootView
     */
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    /**
     * The atttr stateLayout
     */
    public final StateLayout stateLayout;

    @androidx.annotation.NonNull
    /**
     * The atttr tab_layout
     */
    public final DslTabLayout tabLayout;

    @androidx.annotation.NonNull
    /**
     * The atttr titleRoot
     */
    public final LinearLayoutCompat titleRoot;

    private ServiceActivityContactBinding(@androidx.annotation.NonNull LinearLayout rootView_,
            @androidx.annotation.NonNull CharIndexView indexView, @androidx.annotation.NonNull ImageView ivBack,
            @androidx.annotation.NonNull RecyclerView recycleView, @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull StateLayout stateLayout, @androidx.annotation.NonNull DslTabLayout tabLayout,
            @androidx.annotation.NonNull LinearLayoutCompat titleRoot) {
        this.rootView_ = rootView_;
        this.indexView = indexView;
        this.ivBack = ivBack;
        this.recycleView = recycleView;
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.titleRoot = titleRoot;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @androidx.annotation.NonNull
    public static ServiceActivityContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ServiceActivityContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent while leaving attachment to the step below. Calling with attachToParent true and
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.service_activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ServiceActivityContactBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
        // naming the missing view. For example, if only tab_layout is absent, the first three
        // checks and stateLayout pass, and the exception names tab_layout.
        missingId:
        {
            id = R.id.indexView;
            CharIndexView indexView = rootView.findViewById(id);
            if (indexView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }
            // The root doubles as the rootView field. This cast throws ClassCastException if the
            // root is not a LinearLayout, and it runs before stateLayout is looked up.
            LinearLayout linearRoot = (LinearLayout) rootView;
            id = R.id.stateLayout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            DslTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.titleRoot;
            LinearLayoutCompat titleRoot = rootView.findViewById(id);
            if (titleRoot == null) {
                break missingId;
            }
            return new ServiceActivityContactBinding((LinearLayout) rootView, indexView, ivBack, recycleView,
                    linearRoot, stateLayout, tabLayout, titleRoot);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
