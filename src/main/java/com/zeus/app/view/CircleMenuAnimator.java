package com.zeus.app.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the children of a container out on an arc when expanded and pulls them back when collapsed;
 * the mode picks the arc's sweep and which way it opens.
 */
public class CircleMenuAnimator {

	// Named by where the button sits; the items open away from it.
	public static byte MODE_RIGHT_BOTTOM = 0x01;
	public static byte MODE_CENTER_BOTTOM = 0x02;
	public static byte MODE_LEFT_BOTTOM = 0x03;
	public static byte MODE_LEFT_CENTER = 0x04;
	public static byte MODE_LEFT_TOP = 0x05;
	public static byte MODE_CENTER_TOP = 0x06;
	public static byte MODE_RIGHT_TOP = 0x07;
	public static byte MODE_RIGHT_CENTER = 0x08;
	private double sweepAngle = 180D;
	// direction multipliers for the x and y offsets of the expanded items
	private byte xSign = 1;
	private byte ySign = 1;
	public final int radius;
	private ViewGroup container;
	/**
	 * Fixed at construction, as is one animator per child; children added later have no animator
	 * and are left where they are.
	 */
	private final int childCount;
	private boolean expanded = false;
	private List<com.nineoldandroids.view.ViewPropertyAnimator> animators;
	private int mode;

	public CircleMenuAnimator(ViewGroup container, int mode, int radius) {
		animators = new ArrayList<com.nineoldandroids.view.ViewPropertyAnimator>();
		this.mode = mode;
		this.container = container;
		this.childCount = this.container.getChildCount();
		this.radius = radius;
		for (int i = 0; i < childCount; i++) {
			animators.add(com.nineoldandroids.view.ViewPropertyAnimator.animate(this.container.getChildAt(i)));
		}
		// Corner modes sweep a quarter circle, side and centre modes a half circle; any other mode
		// keeps 180 degrees with both signs positive.
		if(mode == MODE_RIGHT_BOTTOM){
			sweepAngle = 90D;
			xSign = -1;
			ySign = -1;
		}else if(mode == MODE_CENTER_BOTTOM){
			sweepAngle = 180D;
			xSign = -1;
			ySign = -1;
		}else if(mode == MODE_LEFT_BOTTOM){
			sweepAngle = 90D;
			xSign = 1;
			ySign = -1;
		}else if(mode == MODE_LEFT_CENTER){
			sweepAngle = 180D;
			xSign = 1;
			ySign = -1;
		}else if(mode == MODE_LEFT_TOP){
			sweepAngle = 90D;
			xSign = 1;
			ySign = 1;
		}else if(mode == MODE_CENTER_TOP){
			sweepAngle = 180D;
			xSign = -1;
			ySign = 1;
		}else if(mode == MODE_RIGHT_TOP){
			sweepAngle = 90D;
			xSign = -1;
			ySign = 1;
		}else if(mode == MODE_RIGHT_CENTER){
			sweepAngle = 180D;
			xSign = -1;
			ySign = -1;
		}
	}

	// spreads the children over an arc of sweepAngle degrees around their original position
	public void expand(int duration) {
		expanded = true;
		for (int i = 0; i < childCount; i++) {
			LinearLayout child = (LinearLayout) container.getChildAt(i);
			// The first and last items sit on the arc's ends: with 4 children and 180 degrees the
			// step is 60, giving angles 0, 60, 120 and 180. A single child sits at angle 0.
			double splitAngle = childCount > 1 ? sweepAngle / (childCount - 1) : 0;
			double transX = 0;
			double transY = 0;
			// These two modes swap sine and cosine, so the arc starts on the vertical axis instead
			// of the horizontal one.
			if(mode == MODE_LEFT_CENTER || mode == MODE_RIGHT_CENTER){
				transX = radius * Math.sin(i * splitAngle * Math.PI / 180);
				transY = radius * Math.cos(i * splitAngle * Math.PI / 180);
			}else{
				transY = radius * Math.sin(i * splitAngle * Math.PI / 180);
				transX = radius * Math.cos(i * splitAngle * Math.PI / 180);
			}
			com.nineoldandroids.view.ViewPropertyAnimator viewPropertyAnimator = animators.get(i);
			// Clearing the listener stops a pending collapse listener from hiding an item that is
			// now being expanded.
			viewPropertyAnimator.setListener(null);
			viewPropertyAnimator.setDuration(duration);
			// Items are made visible before they move out, since collapse leaves them invisible.
			child.setVisibility(View.VISIBLE);
			viewPropertyAnimator.x((float) (xSign * transX + child.getLeft())).y(
					(float) (child.getTop() + ySign * transY));
		}
	}

	public void collapse(int duration) {
		expanded = false;
		for (int i = 0; i < childCount; i++) {
			LinearLayout child = (LinearLayout) container.getChildAt(i);
			com.nineoldandroids.view.ViewPropertyAnimator animator = animators.get(i);
			// The old listener is cleared first, then a new one attached, so only one hide
			// callback is active per child.
			animator.setListener(null);
			animator.setDuration(duration);
			animator.x(child.getLeft()).y(child.getTop());
			animator.setListener(new CollapseListener(child));
		}
	}

	public int getMode() {
		return mode;
	}

	// hides the item unless the menu has been expanded again
	private class CollapseListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
		public CollapseListener(View view) {
			this.view = view;
		}

		private View view;

		@Override
		public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

		}

		@Override
		public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
			if (!expanded) {
				view.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

		}

		@Override
		public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

		}
	}

	/**
	 * Rotates about the view's own centre and keeps the end angle after finishing, so the hint
	 * icon stays turned.
	 */
	public static Animation createRotateAnimation(float from, float to, int duration) {
		RotateAnimation anim = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		return anim;
	}
}
