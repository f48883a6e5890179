/*
 * Base fragment for a sliding menu list. Subclasses supply the items through getMenuItems, and the
 * host activity must implement com.zeus.app.listener.MenuItemClickListener, which onAttach
 * enforces with a cast. onActivityCreated finds the list, wraps the items in a MenuAdapter and
 * installs this package's MenuItemClickListener. That listener reads the package-private adapter
 * and menuListener fields. onResume refreshes the adapter once it exists.
 */
package com.zeus.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yabo_vi_128.R;
import com.zeus.app.adapter.MenuAdapter;
import com.zeus.app.model.MenuItem;

import java.util.List;

/**
 * @Title: SlidingMenuFragment.java
 * @Package com.zeus.app.fragment
 */
public abstract class SlidingMenuFragment extends Fragment {

    private ListView listView;

    /**
     * Package-private so this package's MenuItemClickListener can read it. It is null until
     * onActivityCreated builds it.
     */
    MenuAdapter adapter;
    /**
     * Set from the host activity in onAttach, so it is available before the list is created.
     */
    com.zeus.app.listener.MenuItemClickListener menuListener;
    private List<MenuItem> menuItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with a null parent, so layout params on fragment_menu's root view
        // are not resolved against the container.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_menu, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh while the adapter has not been built yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) getView().findViewById(R.id.lv_menu);

        // Whatever list the subclass returns is handed straight to MenuAdapter.
        menuItems = getMenuItems();

        adapter = new MenuAdapter(getActivity(), menuItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement the interface fails at attach time. It gets a
            // ClassCastException whose message starts with the activity's toString.
            menuListener = (com.zeus.app.listener.MenuItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement MenuItemClickListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract List<MenuItem> getMenuItems();
}
