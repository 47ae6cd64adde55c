package com.zx.dadao.aipaotui.ui.photoview.gestures;

import android.view.MotionEvent;

/**
 * Recognizes drag, fling and scale gestures from touch events and reports
 * them to an {@link OnGestureListener}.
 */
public interface GestureDetector {
	boolean onTouchEvent(MotionEvent ev);

	/**
	 * Reports whether a scale gesture is currently in progress.
	 */
	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
