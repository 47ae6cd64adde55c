package com.zx.dadao.aipaotui.ui.product;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings: the selected item is drawn in the middle with its neighbours above
 * and below. Dragging up or down moves the selection one item per row height and reports each new
 * item to the listener.
 */
public class PickerView extends View {

	public interface onSelectListener {
		void onSelect(String text);
	}

	private List<String> mData = new ArrayList<String>();
	private int mSelected;
	private onSelectListener mListener;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mLastY;
	/**
	 * How far the items are dragged from their resting place, in pixels.
	 */
	private float mMoveLen;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<String> data) {
		mData = data;
		mSelected = 0;
		invalidate();
	}

	public void setSelected(int index) {
		mSelected = index;
		invalidate();
	}

	public void setOnSelectListener(onSelectListener listener) {
		mListener = listener;
	}

	/**
	 * Three rows are visible: the selected one and one on each side.
	 */
	private float rowHeight() {
		return getHeight() / 3f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float row = rowHeight();
		float centerY = getHeight() / 2f + mMoveLen;
		for (int i = -1; i <= 1; i++) {
			int index = mSelected + i;
			if (index < 0 || index >= mData.size()) {
				continue;
			}
			mPaint.setTextSize(row * (i == 0 ? 0.6f : 0.45f));
			mPaint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			float baseline = centerY + i * row - (fm.ascent + fm.descent) / 2;
			canvas.drawText(mData.get(index), getWidth() / 2f, baseline, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mMoveLen += event.getY() - mLastY;
			mLastY = event.getY();
			float half = rowHeight() / 2;
			if (mMoveLen > half && mSelected > 0) {
				mSelected--;
				mMoveLen -= rowHeight();
				performSelect();
			} else if (mMoveLen < -half && mSelected < mData.size() - 1) {
				mSelected++;
				mMoveLen += rowHeight();
				performSelect();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mMoveLen = 0;
			invalidate();
			break;
		}
		return true;
	}

	private void performSelect() {
		if (mListener != null) {
			mListener.onSelect(mData.get(mSelected));
		}
	}
}
