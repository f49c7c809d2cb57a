/*
 * Converts Boolean fields to and from JSON for Gson. Reading accepts a number, a boolean or a
 * string, and writing always emits 0 or 1.
 */
package com.symenex.gprinter.core.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

//解决后台返回0和1 代表false和true
public class BooleanTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((Boolean) src, typeOfSrc, context);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The cast is unchecked, so a JSON object or array throws ClassCastException here.
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isNumber()) {
            // Any nonzero integer, such as 2 or -1, reads as true. A fraction is cut to an int
            // first, so 0.5 reads as false.
            return json.getAsInt() == 0 ? false : true;
        } else if (primitive.isBoolean()) {
            return json.getAsBoolean();
        } else if (primitive.isString()) {
            String value = json.getAsString();
            // Only the text true, in any letter case, gives true; "1", "yes" and "" all give
            // false.
            if (value.equalsIgnoreCase("true")) {
                return true;
            } else if (value.equalsIgnoreCase("false")) {
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    public JsonElement toJsonElement(Boolean value, Type typeOfSrc, JsonSerializationContext context) {
        // A null Boolean is written as 0, so it reads back as false.
        return new JsonPrimitive(value == null || !value ? 0 : 1);
    }
}
