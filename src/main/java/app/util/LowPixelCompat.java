package app.util;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.symenex.gprinter.core.LabelConverter;
import com.symenex.gprinter.entity.LabelBoard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public abstract class LowPixelCompat {

    /**
     * One process-wide flag shared by every caller of the Companion methods.
     */
    private  static boolean  lowPixelEnabled = false;
    public static final Companion Companion = new Companion(null);

    public static final boolean isLowPixelEnabled() {
        return lowPixelEnabled;
    }

    public static final void setLowPixelEnabled(boolean lowPixelEnabled) {
        LowPixelCompat.lowPixelEnabled = lowPixelEnabled;
    }

    public static final class  Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enableLowPixelForModel() {
            String modelCode = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(modelCode, "MODEL");
            String upperModel = modelCode.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperModel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Case-insensitive substring match on Build.MODEL. It overwrites the flag, so a
            // non-matching model also turns it off.
            setLowPixelEnabled(StringsKt.contains(upperModel, "D750", false));
        }

        /**
         * Each Companion method works the same way: when the flag is set it computes its own
         * value; otherwise it only invokes the supplied fallback.
         */
        public final int getPixelSize(float originPx, DisplayMetrics metrics, Function0 onDisableLowPixelUpdate) {
            Intrinsics.checkNotNullParameter(metrics, "metrics");;
            Intrinsics.checkNotNullParameter(onDisableLowPixelUpdate, "onDisableLowPixelUpdate");
            if (isLowPixelEnabled()) {
              // COMPLEX_UNIT_PX returns the value unchanged, so this is max(px, 7.5) × 3
              // truncated. For example, 5 gives 22 and 10 gives 30.
              return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,Math.max(originPx, 7.5F) * 3.0F, metrics);
            } else {
                return  ((Number) onDisableLowPixelUpdate.invoke()).intValue();
            }
        }

        public final float getLabelHeight(LabelBoard label, Function0 onDisableLowPixelUpdate) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(onDisableLowPixelUpdate, "onDisableLowPixelUpdate");
            if (isLowPixelEnabled()) {
                // Keeps the label's aspect ratio at its on-screen width. For example, a label 40
                // wide and 60 high, shown 600 wide, gets 900. A width of 0 gives a non-finite
                // value.
                return (float) label.getHeight() / label.getWidth() * label.getWidthOnScreen();
            } else {
               return  ((Number) onDisableLowPixelUpdate.invoke()).floatValue();
            }
        }

        public final float getLabelWidthPx(LabelBoard label, Function0 onDisableLowPixelUpdate) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(onDisableLowPixelUpdate, "onDisableLowPixelUpdate");
            if (isLowPixelEnabled()) {
                // Never less than 1000 px, however narrow the label is.
                return Math.max(LabelConverter.INSTANCE.dpToPx(label.getWidth()), 1000.0F);
            } else {
                return  ((Number) onDisableLowPixelUpdate.invoke()).floatValue();
            }
        }

        public final void notifyLabelScale(LabelBoard label, Function1 onEnableLowPixelUpdate){
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(onEnableLowPixelUpdate, "onEnableLowPixelUpdate");
            if (isLowPixelEnabled()) {
                // The callback is never invoked when the flag is off; it receives the on-screen
                // width divided by the label width.
                onEnableLowPixelUpdate.invoke(label.getWidthOnScreen() / label.getWidth());
            }
        }

        public final void applyTextSize(TextView textView, float originSize, Function0 onDisableLowPixelUpdate) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(onDisableLowPixelUpdate, "onDisableLowPixelUpdate");
            if (isLowPixelEnabled()) {
                // Uses the same max(size, 7.5) × 3 rule as getPixelSize, applied as a pixel text
                // size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(originSize, 7.5F) * 3.0F);
            } else {
                onDisableLowPixelUpdate.invoke();
            }
        }


        private Companion(){}
    }

}
