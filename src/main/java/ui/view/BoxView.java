/*
 * Draws a list of rectangle outlines in black stroke on the view's canvas, each described by a map
 * of integer coordinates and a line thickness. All three constructors call setup, so the paint and
 * the list exist before any draw.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoxView extends View {
    private Paint paint;
    private List<Map<String, Integer>> boxes;

    public BoxView(Context context) {
        super(context);
        setup();
    }

    public BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        boxes = new ArrayList<Map<String,Integer>>(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each box must hold all five keys: xstart, xend, ystart, yend and linethickness. A box
        // missing any of them is skipped, never drawn in part.
        for (Map <String, Integer> box : boxes) {
            Integer xstart = box.get("xstart");
            Integer xend = box.get("xend");
            Integer ystart = box.get("ystart");
            Integer yend = box.get("yend");
            Integer thickness = box.get("linethickness");
            if (xstart != null && xend != null && ystart != null && yend != null && thickness != null) {
                Log.e(">>", "onDraw()");
                // The one shared paint gets its stroke width reset for each box, so every box uses
                // its own thickness.
                paint.setStrokeWidth(thickness);
                canvas.drawRect(xstart, ystart, xend, yend, paint);
            }
        }
    }
}
