package com.baidu;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class JsonParser {
    /**
     * Any content left after the first element fails the parse unless element.l() is true.
     * MalformedJsonException is caught before IOException because it is a subclass, so syntax
     * errors are not reported as I/O errors.
     */
    public static daa parseReader(Reader reader) throws JsonIOException, JsonSyntaxException {
        try {
            xba jsonReader = new xba(reader);
            daa element = parseJsonReader(jsonReader);
            if (!element.l() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            } else {
                return element;
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static daa parseString(String json) throws JsonSyntaxException {
        return parseReader(new StringReader(json));
    }

    /**
     * The value read by p() is saved, c(true) is set for the parse, and finally restores it. The
     * caller's reader keeps its own setting even when parsing fails.
     */
    public static daa parseJsonReader(xba reader) throws JsonIOException, JsonSyntaxException {
        boolean lenient = reader.p();
        reader.c(true);
        try {
            return aba.a(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.c(lenient);
        }
    }

    @Deprecated
    public JsonParser() {
    }

    @Deprecated
    public daa parseText(String json) throws JsonSyntaxException {
        return parseString(json);
    }
}
