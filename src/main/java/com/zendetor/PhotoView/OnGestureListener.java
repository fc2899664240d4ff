/*
 * Receives gesture results: drag deltas, fling start and velocity, and scale factor with its focus
 * point.
 */
package com.zendetor.PhotoView;

/**
 * 用户手势动作监听器
 * 
 */
public interface OnGestureListener {

	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}
