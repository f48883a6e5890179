/*
 * Toggles a ComposerLayout's circle menu on each click. It animates the items out or back, rotates
 * the hint view to match, and then flips the layout's expanded flag.
 */
package com.zeus.app.view;

import android.view.View;

class ToggleExpandListener implements View.OnClickListener {

    final ComposerLayout layout;

    ToggleExpandListener(ComposerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.expanded) {
            layout.menuAnimator.collapse(layout.duration);
            // Rotating from -270 back to 0 undoes the expand rotation, and fill-after holds each
            // end angle.
            layout.hintView.startAnimation(CircleMenuAnimator.createRotateAnimation(-270, 0,
                    layout.duration));
        } else {
            layout.menuAnimator.expand(layout.duration);
            layout.hintView.startAnimation(CircleMenuAnimator.createRotateAnimation(0, -270,
                    layout.duration));
        }
        // The flag flips after the animations start, so the check above reads the state from
        // before this click.
        layout.expanded = !layout.expanded;
    }

}
