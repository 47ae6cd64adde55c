package com.zx.dadao.aipaotui.ui.photoview.gestures;

/**
 * Interface definition for a callback to be invoked when a gesture has been
 * detected by the ImageView
 */
public interface OnGestureListener {
	/**
	 * The user is currently dragging the ImageView
	 */
	void onDrag(float dx, float dy);

	/**
	 * The user has performed a down -> move (drag) -> up gesture to fling the
	 * image
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	/**
	 * The user is performing a scaling gesture
	 */
	void onScale(float scaleFactor, float focusX, float focusY);
}
