package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws the filled bars of a label template (BAR units), as BoxView draws the boxes.
 */
public class BarView extends View {
    private Paint paint;
    private List<Map<String, Integer>> bars;

    public BarView(Context context) {
        super(context);
        setup();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        bars = new ArrayList<Map<String, Integer>>(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map<String, Integer> bar : bars) {
            Integer x = bar.get("x");
            Integer y = bar.get("y");
            Integer width = bar.get("width");
            Integer height = bar.get("height");
            // An entry missing any of the four keys is skipped rather than drawn.
            if (x != null && y != null && width != null && height != null) {
                canvas.drawRect(x, y, x + width, y + height, paint);
            }
        }
    }
}
