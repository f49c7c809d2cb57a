/*
 * Reads a JSON number into an Integer by dropping any fractional part, and writes an Integer back
 * as a plain number, using 0 wherever the input can't be read.
 */
package com.symenex.gprinter.core.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 将可能为小数的数值映射为Java Integer
 */
public class CastToIntAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((Integer) src, typeOfSrc, context);
    }

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Objects, arrays and JSON null all give 0 instead of failing.
        if (!json.isJsonPrimitive()) return 0;
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            // Cuts at the first dot when there is no exponent, truncating toward zero: "12.7" gives 12 and "-3.9" gives -3.
            // A leading dot, as in ".5", is not cut and fails to parse.
            int dotIndex = text.indexOf(".");
            if (dotIndex > 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                text = text.substring(0, dotIndex);
            }
            try {
                // Values outside int range, such as 3000000000, and exponent forms such as 1e3
                // fail here, print a stack trace and fall through to 0.
                return Integer.valueOf(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Quoted numbers and booleans also land here, so a quoted "12" gives 0.
        return 0;
    }

    public JsonElement toJsonElement(Integer value, Type typeOfSrc, JsonSerializationContext context) {
        // Null is written as 0.
        return new JsonPrimitive(value == null ? 0 : value);
    }

}
