package io.super_.cart;

import java.io.IOException;

public final class StringWriter2 implements TypedValueWriter {
    public static final StringWriter2 instance = new StringWriter2();

    @Override
    public final void write(Object o, Object o1) throws IOException {
        String str = (String) o;
        ValueWriter valueWriter = (ValueWriter) o1;
        EncoderSettings.Defaults defaults = EncoderSettings.defaults;
        valueWriter.writeString(str);
    }
}
