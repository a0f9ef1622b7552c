/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.models.operation.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Named by the app's CustomFields in its Gson adapter annotation. It writes a customer-fields
 * object as the JSON object of its fields, null values included, and reads such a JSON object back
 * into a new instance.
 *
 * <p>It is a TypeAdapterFactory, not a bare TypeAdapter, because reading has to create the
 * annotated class, which this SDK cannot name (CustomFields lives in the app); a factory is told
 * that class, and Gson's adapter annotation accepts a factory as well as an adapter. The class
 * must have getFields() returning a Map and a constructor taking a Map, as
 * CustomFields(val fields: Map?) does. For any other class the factory returns null.
 */
public final class CustomerFieldsAdapter implements TypeAdapterFactory {

    private static final TypeToken<Map<String, Object>> FIELDS_TYPE =
            new TypeToken<Map<String, Object>>() {
            };

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        final Method getFields;
        final Constructor<? super T> constructor;
        try {
            getFields = rawType.getMethod("getFields");
            constructor = rawType.getConstructor(Map.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
        if (!Map.class.isAssignableFrom(getFields.getReturnType())) {
            return null;
        }
        final TypeAdapter<Map<String, Object>> fieldsAdapter = gson.getAdapter(FIELDS_TYPE);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) call(getFields, value);
                if (fields == null) {
                    out.nullValue();
                    return;
                }
                boolean serializeNulls = out.getSerializeNulls();
                out.setSerializeNulls(true);
                try {
                    fieldsAdapter.write(out, fields);
                } finally {
                    out.setSerializeNulls(serializeNulls);
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                Map<String, Object> fields = fieldsAdapter.read(in);
                try {
                    @SuppressWarnings("unchecked")
                    T created = (T) constructor.newInstance(fields);
                    return created;
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new JsonParseException("Cannot create " + rawType.getName(), e);
                } catch (InvocationTargetException e) {
                    throw new JsonParseException(
                            "Cannot create " + rawType.getName(), e.getCause());
                }
            }
        }.nullSafe();
    }

    private static Object call(Method getter, Object target) {
        try {
            return getter.invoke(target);
        } catch (IllegalAccessException e) {
            throw new JsonParseException("Cannot read " + getter, e);
        } catch (InvocationTargetException e) {
            throw new JsonParseException("Cannot read " + getter, e.getCause());
        }
    }
}
