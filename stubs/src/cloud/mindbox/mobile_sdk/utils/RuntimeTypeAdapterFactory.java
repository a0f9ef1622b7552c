/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Reads and writes a base type whose JSON objects name their subtype in a "$type" member
 * (ImageContent.SimpleImage declares that member itself). Each subtype is registered with its
 * label; an object with an unregistered label, or without a label, cannot be read. The label
 * stays in the object that the subtype is read from, so a subtype that declares "$type" gets it
 * too.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private static final String TYPE_MEMBER = "$type";

    private final Class<T> baseType;
    private final Map<String, Class<? extends T>> subtypesByLabel = new LinkedHashMap<>();
    private final Map<Class<?>, String> labelsBySubtype = new LinkedHashMap<>();

    public RuntimeTypeAdapterFactory(Class<T> baseType) {
        this.baseType = Objects.requireNonNull(baseType, "baseType");
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype, String label) {
        Objects.requireNonNull(subtype, "subtype");
        Objects.requireNonNull(label, "label");
        if (subtypesByLabel.containsKey(label) || labelsBySubtype.containsKey(subtype)) {
            throw new IllegalArgumentException("Subtype " + subtype.getName() + " or label \""
                    + label + "\" is already registered");
        }
        subtypesByLabel.put(label, subtype);
        labelsBySubtype.put(subtype, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> adaptersByLabel = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> adaptersBySubtype = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends T>> entry : subtypesByLabel.entrySet()) {
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            adaptersByLabel.put(entry.getKey(), adapter);
            adaptersBySubtype.put(entry.getValue(), adapter);
        }
        final Map<Class<?>, String> labels = new LinkedHashMap<>(labelsBySubtype);

        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> subtype = value.getClass();
                @SuppressWarnings("unchecked")
                TypeAdapter<R> adapter = (TypeAdapter<R>) adaptersBySubtype.get(subtype);
                if (adapter == null) {
                    throw new JsonParseException(subtype.getName()
                            + " is not a registered subtype of " + baseType.getName());
                }
                JsonElement tree = adapter.toJsonTree(value);
                if (!tree.isJsonObject()) {
                    throw new JsonParseException(
                            subtype.getName() + " is not written as a JSON object");
                }
                JsonObject labelled = new JsonObject();
                labelled.addProperty(TYPE_MEMBER, labels.get(subtype));
                for (Map.Entry<String, JsonElement> member : tree.getAsJsonObject().entrySet()) {
                    // A "$type" member written by the subtype's own adapter is dropped and
                    // replaced by the registered label. Gson's RuntimeTypeAdapterFactory, when not
                    // set to maintain the type, throws instead if the subtype already has a member
                    // with the type field's name.
                    if (!TYPE_MEMBER.equals(member.getKey())) {
                        labelled.add(member.getKey(), member.getValue());
                    }
                }
                elementAdapter.write(out, labelled);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement tree = elementAdapter.read(in);
                if (!tree.isJsonObject()) {
                    throw new JsonParseException(
                            baseType.getName() + " must be read from a JSON object");
                }
                JsonElement label = tree.getAsJsonObject().get(TYPE_MEMBER);
                if (label == null || !label.isJsonPrimitive()) {
                    throw new JsonParseException(baseType.getName() + " has no \"" + TYPE_MEMBER
                            + "\" label");
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> adapter = (TypeAdapter<R>) adaptersByLabel.get(label.getAsString());
                if (adapter == null) {
                    throw new JsonParseException("\"" + label.getAsString()
                            + "\" is not a registered label of " + baseType.getName());
                }
                // The "$type" label stays in the tree handed to the subtype's adapter. Gson's
                // RuntimeTypeAdapterFactory removes it first unless it is created with
                // maintainType.
                return adapter.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
