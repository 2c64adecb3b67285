/*
 * Gives typed access to the views of the service_activity_search layout, including a nested
 * binding for the title bar. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the views by ID in order and fails with a NullPointerException naming the first
 * missing ID. Otherwise it returns a binding whose fields are final. The title bar is exposed as a
 * ServiceSearchTitleBarBinding built from the included view, not as a raw View.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.sctvcloud.dsltablayout.DslTabLayout;

/**
 * The type ServiceActivitySearchBinding
 */
public final class ServiceActivitySearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the LinearLayoutCompat root, which bind also stores in the
     * public rootView field.
     */
    @androidx.annotation.NonNull
    private final LinearLayoutCompat rootView_;

    @androidx.annotation.NonNull
    /**
     * The atttr recycler_view
     */
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    /**
     * The atttr rootView
     */
    public final LinearLayoutCompat rootView;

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
     * The atttr titleBar
     */
    public final ServiceSearchTitleBarBinding titleBar;

    @androidx.annotation.NonNull
    /**
     * The atttr titleRoot
     */
    public final LinearLayoutCompat titleRoot;

    /**
     * rootView_ is the binding root and rootView is the public rootView field; bind passes the
     * same view for both.
     */
    private ServiceActivitySearchBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView_,
            @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull LinearLayoutCompat
            rootView, @androidx.annotation.NonNull StateLayout stateLayout, @androidx.annotation.NonNull DslTabLayout
            tabLayout, @androidx.annotation.NonNull ServiceSearchTitleBarBinding titleBar,
            @androidx.annotation.NonNull LinearLayoutCompat titleRoot) {
        this.rootView_ = rootView_;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.titleRoot = titleRoot;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayoutCompat getRoot() {
        return rootView_;
    }

    @androidx.annotation.NonNull
    public static ServiceActivitySearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ServiceActivitySearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.service_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ServiceActivitySearchBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it identifies the view that could
        // not be found. The exception below the block is built from it.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast happens before stateLayout is searched, so a root that is not a
            // LinearLayoutCompat throws ClassCastException instead of the missing-view
            // NullPointerException.
            LinearLayoutCompat linearRoot = (LinearLayoutCompat) rootView;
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
            id = R.id.titleBar;
            // Looked up as a plain View and wrapped in its own binding only after the null check
            // shows it exists.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar binding is built before titleRoot is checked, so its bind runs even
            // when titleRoot then turns out to be missing.
            ServiceSearchTitleBarBinding titleBarBinding = ServiceSearchTitleBarBinding.bind(titleBar);
            id = R.id.titleRoot;
            LinearLayoutCompat titleRoot = rootView.findViewById(id);
            if (titleRoot == null) {
                break missingId;
            }
            return new ServiceActivitySearchBinding((LinearLayoutCompat) rootView, recyclerView, linearRoot,
                    stateLayout, tabLayout, titleBarBinding, titleRoot);
        }
        // Example: with recycler_view absent, id still holds R.id.recycler_view, and the message
        // ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
