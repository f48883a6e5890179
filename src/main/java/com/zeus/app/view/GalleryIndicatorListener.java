/*
 * Moves the gallery's selection to whatever index the page indicator reports.
 */
package com.zeus.app.view;

class GalleryIndicatorListener implements YiPageIndicator.OnIndexSelectedListener{
	
	final IndicatorScrollGallery gallery;
	
	GalleryIndicatorListener(IndicatorScrollGallery gallery){
		this.gallery = gallery;
	}

	@Override
	public void onIndexSelected(int index) {
		// The call is skipped when there is no gallery view or when the index is at or beyond its
		// item count.
		if(gallery.galleryView != null && index < gallery.galleryView.getCount()){
			gallery.galleryView.setSelection(index);
		}
	}

}
