/*
 * Writes protobuf-style fields to an output object of type b: each method takes a field number and
 * a value and forwards them to one of the output's methods. Where the encoding needs it, the value
 * is converted first, with zigzag for signed varints and raw bits for floats and doubles. The
 * constructor sets output.d to this writer, and writeMessage and writeGroup hand output.d to the
 * nested serializer.
 */
package io.super_.cart;

import okio.ByteString;

import java.nio.charset.Charset;

public final class ProtoWriter implements Marker8
{

    public final void writeUInt32(final int fieldNumber, final int value) {
        this.output.B(fieldNumber, value);
    }

    public final void writeSFixed64(final int fieldNumber, final long value) {
        this.output.v(fieldNumber, value);
    }

    public final void writeUInt64Field(final int fieldNumber, final long value) {
        this.output.D(fieldNumber, value);
    }

    public final void writeInt32(final int fieldNumber, final int value) {
        this.output.t(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Object value, Serializer serializer) {
        // A length-delimited field: the tag fieldNumber << 3 | 2 comes first, so field 5 gives 42,
        // then the body size from getSerializedSize, then the body itself; the size and the bytes
        // written must agree.
        final ProtoMessage message = (ProtoMessage) value;
        ((com.google.android.gms.internal.measurement.a) this.output).C(fieldNumber << 3 | 2);
        ((com.google.android.gms.internal.measurement.a) this.output).C(((AbstractProtoMessage) message).getSerializedSize(serializer));
        serializer.writeTo(message, this.output.d);
    }

    public final void writeSInt64(final int fieldNumber, final long value) {
        // Zigzag: (value >> 63) ^ (value + value) maps -1 to 1, 1 to 2 and -2 to 3, so small
        // negative numbers stay small.
        this.output.D(fieldNumber, value >> 63 ^ value + value);
    }

    public final void writeSFixed32(final int fieldNumber, final int value) {
        this.output.x(fieldNumber, value);
    }

    public final void writeDouble(final int fieldNumber, final double value) {
        // Raw bits keep NaN payloads as they are.
        this.output.v(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeUInt64(final int fieldNumber, final long value) {
        this.output.D(fieldNumber, value);
    }

    public final void writeBool(final int fieldNumber, final boolean value) {
        this.output.r(fieldNumber, value);
    }

    public final void writeGroup(int fieldNumber, Object value, Serializer serializer) {
        final ProtoMessage message = (ProtoMessage) value;
        // 3 and 4 are the protobuf start-group and end-group wire types, so the nested message
        // sits between two markers for the same field.
        this.output.A(fieldNumber, 3);
        serializer.writeTo(message, this.output.d);
        this.output.A(fieldNumber, 4);
    }

    public final void writeFixed32(final int fieldNumber, final int value) {
        this.output.x(fieldNumber, value);
    }

    public final void writeEnum(final int fieldNumber, final int value) {
        this.output.t(fieldNumber, value);
    }

    public final void writeBytes(final int fieldNumber, final ByteString value)
    {
        this.output.s(fieldNumber, value);
    }

    public final void writeFixed64(final int fieldNumber, final long value) {
        this.output.v(fieldNumber, value);
    }

    public final void writeFloat(final int fieldNumber, final float value) {
        this.output.x(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeSInt32(final int fieldNumber, final int value) {
        // Same zigzag on 32 bits: -1 becomes 1 and 2 becomes 4.
        this.output.B(fieldNumber, value >> 31 ^ value + value);
    }

    public ProtoWriter(com.google.android.gms.internal.measurement.b output)
    {
        final Charset charset = CharsetHolder.CHARSET;
        this.output = output;
        output.d = this;
    }

    public final com.google.android.gms.internal.measurement.b output;
}
