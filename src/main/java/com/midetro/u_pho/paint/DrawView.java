/*
 * Records every stroke in one Path. A touch-down starts a new subpath at the finger, and each move
 * or lift adds a straight segment to it. invalidate then has onDraw repaint the whole path as a
 * 6px blue, round-capped line over the background.
 */
package com.midetro.u_pho.paint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that draws the strokes a finger makes on it, over its background.
 */
public class DrawView extends View {
	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawView(Context context) {
		super(context);
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(6f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			path.lineTo(event.getX(), event.getY());
			break;
		default:
			return false;
		}
		invalidate();
		// Returning true for ACTION_DOWN is what lets the view receive the move and up events that
		// follow.
		return true;
	}
}
