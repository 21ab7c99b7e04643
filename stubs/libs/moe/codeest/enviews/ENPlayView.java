// Stand-in for ENViews (moe.codeest.enviews): a play/pause button drawn as a ring with a triangle or two bars.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public ENPlayView(Context context) { this(context, null); }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The icon switches at once in this stub; the ENViews view animates between the triangle and
     * the bars.
     */
    public void play() { playing = true; invalidate(); }

    public void pause() { playing = false; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, s = r / 2.5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 12);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (playing) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            Path p = new Path();
            p.moveTo(cx - s * 0.6f, cy - s);
            p.lineTo(cx + s, cy);
            p.lineTo(cx - s * 0.6f, cy + s);
            p.close();
            canvas.drawPath(p, paint);
        }
    }
}
