/*
 * Keeps a YiPageIndicator in step with either a ViewPager or an AdapterView such as a gallery.
 * Page changes from a pager go straight to the indicator. Adapter selections go first to an
 * optional SelectionListener. When the adapter is a wrapper, the position is mapped to its real
 * index before the indicator gets it. The adapter can also supply a title for an optional text
 * view.
 */
package com.zeus.app.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zeus.app.listener.SelectionListener;

public class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener, AdapterView.OnItemSelectedListener{
	
	private YiPageIndicator indicator;
	private TextView titleView;
	/**
	 * May stay null; selections are then not forwarded.
	 */
	SelectionListener selectionListener;

	public IndicatorPageChangeListener(YiPageIndicator indicator, TextView titleView){
		this.indicator = indicator;
		this.titleView = titleView;
	}
	
	/**
	 * With no title view, titles from a TitleProvider adapter are dropped.
	 */
	public IndicatorPageChangeListener(YiPageIndicator indicator){
		this(indicator, null);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		indicator.setCurrentItem(position);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(selectionListener != null){
			// The raw adapter position is passed on here, not the one mapped for a wrapper
			// adapter.
			selectionListener.onIndexSelected(position);
		}
		
		// The cast expects a BaseAdapter; an adapter of any other type throws ClassCastException
		// here.
		BaseAdapter adapter = (BaseAdapter)parent.getAdapter();
		if(adapter != null){
			if(adapter instanceof AutoScrollGallery.WrapperAdapter){
				AutoScrollGallery.WrapperAdapter wrapper = (AutoScrollGallery.WrapperAdapter) adapter;
				// Positions from a wrapper adapter are mapped back with getRealPosition before
				// they reach the indicator.
				indicator.setCurrentItem(wrapper.getRealPosition(position));
			}else{
				indicator.setCurrentItem(position);
			}
			
			if(adapter instanceof TitleProvider)
			{
				// The title is looked up with the unmapped position.
				showTitle(((TitleProvider)adapter).getTitle(position));
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	private void showTitle(CharSequence title){
		if(titleView != null){
			titleView.setText(title);
		}
	}
	
	public static interface TitleProvider{
		CharSequence getTitle(int position);
	}

	public void setSelectionListener(SelectionListener selectionListener){
		this.selectionListener = selectionListener;
	}
}
