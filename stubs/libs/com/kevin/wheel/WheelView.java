// Stand-in for WheelView (com.kevin.wheel): a plain vertical wheel; a drag moves it, release snaps and reports the item.
package com.kevin.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps offset in pixels scrolled, so item i sits centered when offset is i item heights, each 2.2
 * times the 16sp text size. setSelectedItemPosition ignores smooth and calls no listener. A drag
 * clamps offset to the list, and release or abortFinishScroll rounds it to the nearest item,
 * calling the listener only if the index changed; an offset of 1.6 heights snaps to item 2.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener { void onItemSelected(WheelView wheelView, Object data, int position); }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float offset, downY, downOffset;
    private boolean dragging;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public OnItemSelectedListener getOnItemSelectedListener() { return listener; }

    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }

    public void setDataItems(List<?> data) {
        items.clear();
        if (data != null) items.addAll(data);
        setSelectedItemPosition(selected, false);
    }

    public void setSelectedItemPosition(int position, boolean smooth) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    public void abortFinishScroll() { if (dragging) settle(); }

    private float itemHeight() { return paint.getTextSize() * 2.2f; }

    private void settle() {
        dragging = false;
        int old = selected;
        setSelectedItemPosition(Math.round(offset / itemHeight()), false);
        if (selected != old && listener != null && !items.isEmpty()) listener.onItemSelected(this, items.get(selected), selected);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (items.isEmpty()) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: dragging = true; downY = e.getY(); downOffset = offset; break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(downOffset + downY - e.getY(), (items.size() - 1) * itemHeight()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL: settle(); break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, paint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, paint);
        for (int i = 0; i < items.size(); i++) {
            float y = cy + i * ih - offset;
            if (y < -ih || y > getHeight() + ih) continue;
            paint.setColor(Math.abs(y - cy) < ih / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(items.get(i)), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
