package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Test support: opens screens by their Intents, waits for background work, taps list items. */
public final class Screens {
    private Screens() {
    }

    /** Creates, starts and resumes the Activity an Intent names, as the system would for its caller. */
    public static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        A activity = (A) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The data binding of the screen's content view. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper until the condition holds (background threads post their results there). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** A tap on the list item at position, as a finger would give it. */
    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View item = list.getLayoutManager().findViewByPosition(position);
        tapAt(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    /** The boards in the local label_board table, read off the main thread as Room demands. */
    @SuppressWarnings("unchecked")
    public static List<LabelBoardEntity> savedBoards() {
        return (List<LabelBoardEntity>) AppRepository.INSTANCE.getDatabase().getAllLabelBoards().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** A tap at x, y of the view. */
    public static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TSPL BITMAPs in what a printer got (x, y, width in bytes, rows, mode, then one bit a dot, 0 printed black), in order. */
    public static List<BinaryBitmap> tsplBitmaps(String sent) {
        List<BinaryBitmap> shown = new ArrayList<>();
        for (Matcher bitmap = Pattern.compile("BITMAP \\d+,\\d+,(\\d+),(\\d+),\\d,").matcher(sent); bitmap.find(); ) {
            int bytes = Integer.parseInt(bitmap.group(1)), rows = Integer.parseInt(bitmap.group(2));
            int[] dots = new int[bytes * 8 * rows];
            for (int i = 0; i < dots.length; i++) dots[i] = (sent.charAt(bitmap.end() + i / 8) >> (7 - i % 8) & 1) == 0 ? 0xFF000000 : 0xFFFFFFFF;
            shown.add(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bytes * 8, rows, dots))));
        }
        return shown;
    }

    /**
     * Asserts that a printed 1D code's text band (the rows from the bottom of its bars, as zxing decoded them, to the
     * bottom of the line of dark dots under them) is at least as tall as the digits at the font size, in printed dots.
     * Returns the characters in that line: its runs of columns with a dark dot, over the label's width.
     */
    public static int assertTextBelowBars(BinaryBitmap label, Result code, float fontSize) throws NotFoundException {
        BitMatrix dots = label.getBlackMatrix();
        ResultPoint[] ends = code.getResultPoints();
        int left = (int) Math.min(ends[0].getX(), ends[1].getX()), right = (int) Math.max(ends[0].getX(), ends[1].getX());
        int row = (int) ends[0].getY();
        BitArray bars = dots.getRow(row, null);
        while (row + 1 < dots.getHeight() && sameDots(dots.getRow(row + 1, null), bars, left, right)) row++;
        int barsBottom = row;
        while (row + 1 < dots.getHeight() && dots.getRow(row + 1, null).isRange(left, right, false)) row++;
        int digitsTop = row;
        while (row + 1 < dots.getHeight() && !dots.getRow(row + 1, null).isRange(left, right, false)) row++;
        Paint font = new Paint();
        font.setTextSize(fontSize);
        Rect digits = new Rect();
        font.getTextBounds("0123456789", 0, 10, digits);
        assertTrue("text band " + (row == digitsTop ? 0 : row - barsBottom) + " under " + digits.height(), row > digitsTop && row - barsBottom >= digits.height());
        int characters = 0;
        for (int x = 0, dark = 0, before = 0; x < dots.getWidth(); x++, before = dark, dark = 0) {
            for (int y = digitsTop + 1; y <= row; y++) dark |= dots.get(x, y) ? 1 : 0;
            if (dark > before) characters++;
        }
        return characters;
    }

    /** A row of the bars, or of their bottom edge as a scaled print blurs it: dark somewhere, and only where the bars are. */
    private static boolean sameDots(BitArray row, BitArray bars, int left, int right) {
        if (row.isRange(left, right, false)) return false;
        for (int x = left; x < right; x++) if (row.get(x) && !bars.get(x)) return false;
        return true;
    }
}
