/*
 * Gson adapter that takes a Boolean only from a real JSON boolean token, skips any other value and
 * returns false for it, and writes nothing for null.
 */
package com.symenex.gprinter.core.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FailSafeBooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == null) {
            reader.skipValue();
            return false;
        }
        if (token == JsonToken.BOOLEAN) {// consume and return the BOOLEAN value
            return reader.nextBoolean();
        } else {// skip any other value and return false
            // Skipping consumes the whole value, including a nested object or array, so the reader
            // stays aligned on the next token.
            reader.skipValue();
            return false;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        writeBoolean(out, value);
    }

    public void writeBoolean(JsonWriter out, Boolean value) throws IOException {
        // For null no value is emitted at all.
        if (value != null) {
            out.value(value);
        }
    }
}
