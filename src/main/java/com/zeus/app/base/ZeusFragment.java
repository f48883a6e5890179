/*
 * Base fragment that inflates the shared title-bar frame, places the subclass layout below the
 * title bar and then hands the root to the subclass. onCreateView runs attachBaseLayout, then the
 * onViewInflated hook, then initViews, and finally registers with EventBus. onDestroyView
 * unregisters, so each registration pairs with one created view.
 */
package com.zeus.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yabo_vi_128.R;
import com.zeus.app.view.TitleBarCommon;

import de.greenrobot.event.EventBus;

public abstract class ZeusFragment extends Fragment{
	protected RelativeLayout parentView;
	protected TitleBarCommon titleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public TitleBarCommon getTitleBar(){
		return titleBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.base_layout, null);
		attachBaseLayout(inflater, view);
		onViewInflated(view);
		initViews(view);
		// Registered after initViews, so event handlers find the subclass views already set.
		EventBus.getDefault().register(this);
		return view;
	}

	/**
	 * Empty hook that receives the whole base layout before initViews runs.
	 */
	protected void onViewInflated(View baseLayout){}

	protected abstract int getLayoutId();


    protected int getTitleBarId() {
        return R.id.head_common_layout;
    }


	protected abstract void initViews(View view);

	private void attachBaseLayout(LayoutInflater inflater, View view) {
		parentView = (RelativeLayout) view.findViewById(R.id.base_layout);
		titleBar = (TitleBarCommon)view.findViewById(R.id.head_common_layout);
		// A layout id of zero or less skips the child view and leaves only the title bar.
		if (getLayoutId() > 0) {
			View childView = inflater.inflate(getLayoutId(), null);
			if (childView != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				// 设置子View属性
				params.addRule(RelativeLayout.BELOW, R.id.head_common_layout);
				parentView.addView(childView, params);
			}
		}
	}

	protected ViewGroup getParentView() {
		return parentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}


}
