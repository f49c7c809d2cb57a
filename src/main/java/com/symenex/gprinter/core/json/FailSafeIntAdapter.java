package com.symenex.gprinter.core.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads numbers, and number text such as "3", as an Integer. Any other value is consumed and read
 * as null, so a bad value does not stop the rest from parsing.
 */
public class FailSafeIntAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            String text = reader.nextString();
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        reader.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        // A null value writes nothing at all, not a JSON null.
        if (value != null) {
            out.value(value);
        }
    }
}
