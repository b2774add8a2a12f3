/*
 * Animates the picture's turn toward a target angle. setDegree records the start angle, start
 * time, direction and end time. Each onDraw then derives the current angle from the elapsed time,
 * and asks for another draw until the end time passes. setDegreeInstant jumps straight to the
 * angle. Before the image draws, the canvas is turned by the negative of the angle about the
 * view's centre.
 */
package com.welvenor.cartoon;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Image view that turns its picture toward a target angle, the shorter way round, so that icons
 * stay upright when the device turns.
 */
public class RotateImageView extends ImageView {

    private static final int ANIMATION_SPEED = 540; // 360 degrees in 2/3 seconds

	private int mCurrentDegree = 0; // [0..360)
	private int mStartDegree = 0;
	private int mTargetDegree = 0;
	private boolean mClockwise = false;
	private long mAnimationStartTime = 0;
	private long mAnimationEndTime = 0;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static int normalize(int degree) {
		return degree >= 0 ? degree % 360 : degree % 360 + 360;
	}

	public void setDegree(int degree) {
		int tempDegree = normalize(degree);
		if (tempDegree != mTargetDegree) {
			mTargetDegree = tempDegree;
			mStartDegree = mCurrentDegree;
			mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();

			// Example: from 350 to 10, normalize(-340) gives 20, so the turn is 20 degrees
			// clockwise and lasts 20*1000/540 = 37 ms.
			int diff = normalize(mTargetDegree - mCurrentDegree);
			// The shorter way between the two angles, in [-179, 180].
			diff = diff > 180 ? diff - 360 : diff;

			mClockwise = diff >= 0;
			mAnimationEndTime = mAnimationStartTime + Math.abs(diff) * 1000 / ANIMATION_SPEED;
			invalidate();
		}
	}

	public void setDegreeInstant(int degree) {
		mTargetDegree = normalize(degree);
		mCurrentDegree = mTargetDegree;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mCurrentDegree != mTargetDegree) {
			long time = AnimationUtils.currentAnimationTimeMillis();
			if (time < mAnimationEndTime) {
				int deltaTime = (int) (time - mAnimationStartTime);
				int degree = mStartDegree + ANIMATION_SPEED * (mClockwise ? deltaTime : -deltaTime) / 1000;
				mCurrentDegree = normalize(degree);
				// Invalidating from onDraw keeps frames coming until the end time, after which the
				// else branch snaps to the exact target.
				invalidate();
			} else {
				mCurrentDegree = mTargetDegree;
			}
		}
		int saveCount = canvas.save();
		canvas.rotate(-mCurrentDegree, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
