/*
 * Parses events stored as "ordinal;json" strings using a single Gson that is created lazily on
 * first use. The number before the separator chooses the event's type token, and the text after it
 * is deserialized as that type.
 */
package io.super_.cart;

import com.google.gson.Gson;

public final class JsonParser {
    public static final JsonParser instance;
    public static final LazyValue gsonLazy;

    static {
        JsonParser parser = new JsonParser();
        instance = parser;
        gsonLazy = (LazyValue) Lazies.lazyOf(GsonInitializer.instance);
    }

    public static final Event parseEvent(String value) {
        ImageLoader.checkParamNotNull(value, "value");
        // For example, "2;{...}" gives ordinal 2 and JSON "{...}". A non-numeric prefix makes
        // parseInt throw NumberFormatException.
        String ordinalStr = StringSplitter.substringBefore(value, ";", "-1");
        int ordinal = Integer.parseInt(ordinalStr);
        String json = StringSplitter.substringAfter(value, ";", "");
        Object obj = instance.getGson().fromJson(json, Event.Companion.typeToken(ordinal).getType());
        // A null result from fromJson, for example from empty JSON, is checked here before the
        // cast.
        ImageLoader.checkNotNullWithSuffix(obj, "gson.fromJson(json, Even\u2026.typeToken(ordinal).type)");

        return (Event) obj;
    }

    public JsonParser() {
    }

    public final Gson getGson() {
        return (Gson)gsonLazy.getValue();
    }

    public static final class GsonInitializer extends ArityLambda implements Func0 {
        public static final GsonInitializer instance = new GsonInitializer();

        public GsonInitializer() {
            super(0);
        }

        public final Gson invoke() {
            return new Gson();
        }
    }
}
