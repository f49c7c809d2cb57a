/*
 * Tints colors that match a themed target color by blending in a base color, and optionally a
 * faint overlay, with a strength that grows logarithmically with view height. The Context
 * constructor reads the theme attributes once. adjustIfNeeded is the entry point: it checks the
 * enabled flag and the target match before calling applyContrast, which gets its blend strength
 * from computeAlpha.
 */
package contrast;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.resource.ids.AttrIds;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

/**
 * 对比度调整器：启用且颜色为目标色时，按高度将颜色与基色、叠加色混合。
 */
public class ContrastAdjuster {

    private final boolean enabled;
    private final int baseColor;
    private final int overlayColor;
    /**
     * Compared against colors forced to full opacity, so a match is possible only when this
     * color's own alpha is 255.
     */
    private final int fixedColor;
    private final float density;

    public ContrastAdjuster(Context context) {
        // Missing theme attributes default to disabled and to color 0. The display density
        // converts pixel heights to dp in computeAlpha.
        this(MaterialAttributes.resolveBoolean(context, AttrIds.contrastEnabled, false),
                MaterialColors.getColor(context, AttrIds.contrastBaseColor, 0),
                MaterialColors.getColor(context, AttrIds.contrastOverlayColor, 0),
                MaterialColors.getColor(context, AttrIds.contrastFixedColor, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ContrastAdjuster(boolean enabled, int baseColor, int overlayColor, int fixedColor, float density) {
        this.enabled     = enabled;
        this.baseColor    = baseColor;
        this.overlayColor = overlayColor;
        this.fixedColor   = fixedColor;
        this.density      = density;
    }

    private boolean isFixedColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == fixedColor;
    }

    /** 计算对比度蒙版的透明度 (0..1) */
    public float computeAlpha(float viewHeight) {
        // Prevents division by zero density and gives no tint for empty views.
        if (density <= 0f || viewHeight <= 0f) {
            return 0f;
        }
        // Example: a height of 8 px at density 2 is 4 dp; log1p(4) ≈ 1.609, times 4.5 plus 2 ≈
        // 9.24, so alpha ≈ 0.092. The result is capped at 1.
        return Math.min((((float) Math.log1p(viewHeight / density)) * 4.5f + 2f) / 100f, 1f);
    }

    /** 应用对比度：对颜色进行混合处理 */
    public int applyContrast(int color, float viewHeight) {
        float alpha = computeAlpha(viewHeight);
        int originalAlpha = Color.alpha(color);
        // The blend works on the opaque color, and the caller's alpha is restored at the end, so
        // the tint does not change the color's translucency.
        int sol = ColorUtils.setAlphaComponent(color, 255);
        int result = MaterialColors.layer(sol, baseColor, alpha);
        if (alpha > 0f && overlayColor != 0) {
            // The overlay is layered at DEFAULT_ALPHA out of 255. It is skipped when the computed
            // alpha is 0 or no overlay color is set.
            result = MaterialColors.layer(result, ColorUtils.setAlphaComponent(overlayColor, DEFAULT_ALPHA));
        }
        return ColorUtils.setAlphaComponent(result, originalAlpha);
    }

    /**
     * round(5.1) gives 5.
     */
    private static final int DEFAULT_ALPHA = (int) java.lang.Math.round(2.0 + 3.1);

    /** 入口：如果启用且颜色是目标色，则应用对比度 */
    public int adjustIfNeeded(int color, float viewHeight) {
        if (!enabled || !isFixedColor(color)) {
            return color;
        }
        return applyContrast(color, viewHeight);
    }

    /** 是否启用 */
    public boolean isEnabled() {
        return enabled;
    }
}
