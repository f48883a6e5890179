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

	public static byte MODE_ONE = 0x01;
	public static byte MODE_TWO = 0x02;
	public static byte MODE_THREE = 0x03;
	public static byte MODE_FOUR = 0x04;
	public static byte MODE_FIVE = 0x05;
	public static byte MODE_SIX = 0x06;
	public static byte MODE_SEVEN = 0x07;
	public static byte MODE_EIGHT = 0x08;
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
		// Odd modes sweep a quarter circle, even modes a half circle; a mode outside one to eight
		// keeps 180 degrees with both signs positive.
		if(mode == MODE_ONE){
			sweepAngle = 90D;
			xSign = -1;
			ySign = -1;
		}else if(mode == MODE_TWO){
			sweepAngle = 180D;
			xSign = -1;
			ySign = -1;
		}else if(mode == MODE_THREE){
			sweepAngle = 90D;
			xSign = 1;
			ySign = -1;
		}else if(mode == MODE_FOUR){
			sweepAngle = 180D;
			xSign = 1;
			ySign = -1;
		}else if(mode == MODE_FIVE){
			sweepAngle = 90D;
			xSign = 1;
			ySign = 1;
		}else if(mode == MODE_SIX){
			sweepAngle = 180D;
			xSign = -1;
			ySign = 1;
		}else if(mode == MODE_SEVEN){
			sweepAngle = 90D;
			xSign = -1;
			ySign = 1;
		}else if(mode == MODE_EIGHT){
			sweepAngle = 180D;
			xSign = -1;
			ySign = -1;
		}
	}

	// spreads the children over an arc of sweepAngle degrees around their original position
	public void expand(int duration) {
		expanded = true;
		int n = childCount;
		for (int i = 0; i < n; i++) {
			LinearLayout child = (LinearLayout) container.getChildAt(i);
			// The first and last items sit on the arc's ends: with 4 children and 180 degrees the
			// step is 60, giving angles 0, 60, 120 and 180. A single child sits at angle 0.
			double splitAngle = childCount > 1 ? sweepAngle / (childCount - 1) : 0;
			double transX = 0;
			double transY = 0;
			// These two modes swap sine and cosine, so the arc starts on the vertical axis instead
			// of the horizontal one.
			if(mode == MODE_FOUR || mode == MODE_EIGHT){
				transX = radius * Math.sin(i * splitAngle * Math.PI / 180);
				transY = radius * Math.cos(i * splitAngle * Math.PI / 180);
			}else{
				transY = radius * Math.sin(i * splitAngle * Math.PI / 180);
				transX = radius * Math.cos(i * splitAngle * Math.PI / 180);
			}
			com.nineoldandroids.view.ViewPropertyAnimator viewPropertyAnimator = animators.get(i);
			// Clearing the listener stops a pending collapse listener from hiding an item that is
			// now being expanded.
			viewPropertyAnimator.setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
			viewPropertyAnimator.setDuration(duration);
			// Items are made visible before they move out, since collapse leaves them invisible.
			child.setVisibility(View.VISIBLE);
			viewPropertyAnimator.x((float) (xSign * transX + child.getLeft())).y(
					(float) (child.getTop() + ySign * transY));
		}
	}

	public void collapse(int duration) {
		expanded = false;
		int n = childCount;
		for (int i = 0; i < n; i++) {
			LinearLayout child = (LinearLayout) container.getChildAt(i);
			com.nineoldandroids.view.ViewPropertyAnimator ANI = animators.get(i);
			// The old listener is cleared first, then a new one attached, so only one hide
			// callback is active per child.
			ANI.setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
			ANI.setDuration(duration);
			ANI.x((float) child.getLeft()).y(child.getTop());
			ANI.setListener(new CollapseListener(child));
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
