package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DataCreator implements Parcelable.Creator {
    // Each variable holds the safe-parcel field with the id in its name.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        String field25 = "";
        String field26 = "";
        boolean field9 = true;
        boolean field16 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field18 = false;
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        String field27 = null;
        long field11 = -2147483648L;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    field2 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0003':
                    field3 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0004':
                    field4 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0005':
                    field5 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0006':
                    field6 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\u0007':
                    field7 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\b':
                    field8 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\t':
                    field9 = SafeParcelReader.i(parcel, header);
                    continue;
                case '\n':
                    field10 = SafeParcelReader.i(parcel, header);
                    continue;
                case '\u000b':
                    field11 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\f':
                    field12 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\r':
                    field13 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\u000e':
                    field14 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\u000f':
                    field15 = SafeParcelReader.k(parcel, header);
                    continue;
                case '\u0010':
                    field16 = SafeParcelReader.i(parcel, header);
                    continue;
                case '\u0012':
                    field18 = SafeParcelReader.i(parcel, header);
                    continue;
                case '\u0013':
                    field19 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0015': {
                    int size = SafeParcelReader.m(parcel, header);
                    if (size == 0) {
                        field21 = null;
                        continue;
                    }
                    SafeParcelReader.p(parcel, size, 4);
                    field21 = Boolean.valueOf(parcel.readInt() != 0);
                    continue;
                }
                case '\u0016':
                    field22 = SafeParcelReader.l(parcel, header);
                    continue;
                case '\u0017':
                    field23 = SafeParcelReader.e(parcel, header);
                    continue;
                case '\u0018':
                    field24 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u0019':
                    field25 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u001a':
                    field26 = SafeParcelReader.d(parcel, header);
                    continue;
                case '\u001b':
                    field27 = SafeParcelReader.d(parcel, header);
                    continue;
                default:
                    SafeParcelReader.n(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new ParcelPayload(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
