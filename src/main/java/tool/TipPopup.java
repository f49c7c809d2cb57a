package tool;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ui.common.FirstRunPrefs;

/**
 * A first-run tip pointing at an anchor view. It shows FirstRunPrefs.tipLayout (a TextView) with
 * FirstRunPrefs.tipText and the arrow icon FirstRunPrefs.arrowIcon, and nothing while
 * FirstRunPrefs.tipEnabled is false. FirstRunPrefs.arrowDirection is the side of the text the arrow
 * sits on and points to (0 left, 1 up, 2 right, 3 down): left and right put the tip inside the
 * anchor, at its start or end and centred on it; up puts it below the anchor, down above it.
 * FirstRunPrefs.arrowMargin is the space in dp between the arrow and the edge of the anchor it
 * points at; FirstRunPrefs.offsetX / offsetY then move the tip by that many dp.
 */
public class TipPopup extends PopupWindow implements View.OnClickListener {

    /** Told when the tip is tapped. */
    public interface TipListener {
        void onTipClick(TipPopup popup);
    }

    private final View anchor;
    private final int widthDp;
    private final int marginDp;
    private final TipListener tipListener;
    private boolean cancelable = true;

    TipPopup(TipPopupBuilder builder) {
        anchor = builder.anchor;
        widthDp = builder.width;
        marginDp = builder.margin;
        tipListener = builder.tipListener;
        setOutsideTouchable(builder.outsideTouchable);
        setFocusable(builder.focusable);
        setOnDismissListener(builder.onDismissListener);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
    }

    /** A tip that is not cancelable is not closed by the back key or an outside touch, only by close(). */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void dismiss() {
        if (cancelable) {
            super.dismiss();
        }
    }

    /** Closes the tip, cancelable or not. */
    public void close() {
        super.dismiss();
    }

    public void show(Activity activity) {
        if (!FirstRunPrefs.tipEnabled || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        TextView tip = (TextView) LayoutInflater.from(activity).inflate(FirstRunPrefs.tipLayout, null);
        tip.setText(FirstRunPrefs.tipText);
        Drawable[] sides = new Drawable[4];
        sides[FirstRunPrefs.arrowDirection] = ContextCompat.getDrawable(activity, FirstRunPrefs.arrowIcon);
        tip.setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], sides[3]);
        tip.setOnClickListener(this);
        setContentView(tip);

        int width = (int) (widthDp * density);
        int arrowMargin = (int) (FirstRunPrefs.arrowMargin * density);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tip.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = tip.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int x = at[0] + (anchor.getWidth() - width) / 2;
        int y = at[1] + (anchor.getHeight() - height) / 2;
        switch (FirstRunPrefs.arrowDirection) {
            case 0:
                x = at[0] + arrowMargin;
                break;
            case 1:
                y = at[1] + anchor.getHeight() + arrowMargin;
                break;
            case 2:
                x = at[0] + anchor.getWidth() - arrowMargin - width;
                break;
            default:
                y = at[1] - height - arrowMargin;
                break;
        }
        x += (int) (FirstRunPrefs.offsetX * density);
        y += (int) (FirstRunPrefs.offsetY * density);
        View root = activity.getWindow().getDecorView();
        int margin = (int) (marginDp * density);
        x = Math.max(margin, Math.min(x, root.getWidth() - margin - width));
        showAtLocation(root, Gravity.TOP | Gravity.START, x, y);
    }

    @Override
    public void onClick(View v) {
        if (tipListener != null) {
            tipListener.onTipClick(this);
        }
    }
}
