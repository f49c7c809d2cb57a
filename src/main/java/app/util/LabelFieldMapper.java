package app.util;

import android.content.Context;

import com.symenex.gprinter.R;

import kotlin.collections.ArraysKt;

/**
 * Maps between display labels (localized, consecutive) and internal template field names.
 *
 * String.xml label_field_names and FIELD_NAMES array must stay in the same order.
 * Labels array has a leading placeholder at index 0, so display list index = label index - 1.
 */
public final class LabelFieldMapper {

    public static final LabelFieldMapper INSTANCE = new LabelFieldMapper();

    /**
     * Must stay in the same order as label_field_names shifted by one: FIELD_NAMES[i] pairs with
     * labels[i + 1].
     */
    private static final String[] FIELD_NAMES = {
            "barcode", "goodsName", "goodsType", "trademark", "spec",
            "price", "count", "unit", "level", "ycd",
            "productDate", "expireDate", "manuName", "manuAddress", "qs",
            "nw", "gw", "note", "description",
            "width", "height", "depth"
    };

    /**
     * Loaded once from the first context that asks and never refreshed, so a later locale change
     * is not picked up.
     */
    private static String[] cachedLabels;

    private LabelFieldMapper() {}

    /**
     * @return the internal field names array, index-aligned with label_field_names
     */
    public String[] getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Gets the localized display name for a field key.
     *
     * @param context any context to access resources
     * @param fieldKey internal field key (e.g. "goodsName"), or null
     * @return localized display name, or null if fieldKey is null/empty or not found
     */
    public String getLocalizedName(Context context, String fieldKey) {
        // The cache is filled even when the key turns out to be null or empty.
        if (cachedLabels == null) {
            cachedLabels = context.getResources().getStringArray(R.array.label_field_names);
        }
        if (fieldKey == null || fieldKey.isEmpty()) return null;
        int index = ArraysKt.indexOf(FIELD_NAMES, fieldKey);
        // Example: "goodsName" sits at index 1, so it reads labels[2].
        return index >= 0 ? cachedLabels[index + 1] : null;
    }

    /**
     * Gets the internal field key for a localized display name.
     *
     * @param context any context to access resources
     * @param localizedName localized display name, or null
     * @return field key, or null if localizedName is null/empty or not found
     */
    public String getFieldKey(Context context, String localizedName) {
        if (cachedLabels == null) {
            cachedLabels = context.getResources().getStringArray(R.array.label_field_names);
        }
        if (localizedName == null || localizedName.isEmpty()) return null;
        int arrIndex = ArraysKt.indexOf(cachedLabels, localizedName);
        // A match at 0 is the placeholder entry and gives null, as does a negative result.
        if (arrIndex == 0) return null;
        return arrIndex > 0 ? FIELD_NAMES[arrIndex - 1] : null;
    }
}
