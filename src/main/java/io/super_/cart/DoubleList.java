/*
 * Implements a growable list of primitive doubles that boxes values only at the List interface and
 * keeps them in an array whose first size slots are live. Mutators call ensureMutable first and
 * then edit the array in place. Structural changes other than addDouble also bump modCount. Growth
 * allocates a new array sized by GroupedMoneyUtilsKt.proportion and copies the values across.
 * Equality and hashing work on the raw bit patterns of the doubles.
 */
package io.super_.cart;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleList extends MutableAbstractList implements RandomAccess, RandomAccessMarker {

    /**
     * Backing store whose length is the capacity; slots at or past size hold leftover values that
     * are not part of the list.
     */
    public double[] elements;

    public int size;

    static {
        // Builds an empty list over a zero-length array and clears its isMutable flag.
        new DoubleList(new double[0], 0).isMutable = false;
    }

    @Override
    public final void add(int i, Object f) {
        double value = (Double) f;
        ensureMutable();
        // An index equal to size is allowed and appends; for example, size 3 with index 3 shifts
        // zero elements.
        if (i >= 0) {
            int i3 = this.size;
            if (i <= i3) {
                double[] dArr = this.elements;
                // With spare room the tail shifts right in place; otherwise the head and tail are
                // copied into the new array around a gap at i, so [a,b,c] with an insert at 1
                // becomes [a,_,b,c].
                if (i3 < dArr.length) {
                    System.arraycopy(dArr, i, dArr, i + 1, i3 - i);
                } else {
                    double[] dArr2 = new double[GroupedMoneyUtilsKt.proportion(i3, 3, 2, 1)];
                    System.arraycopy(dArr, 0, dArr2, 0, i);
                    System.arraycopy(this.elements, i, dArr2, i + 1, this.size - i);
                    this.elements = dArr2;
                }
                this.elements[i] = value;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = CharsetHolder.charset;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleList)) {
            return super.addAll(collection);
        }
        DoubleList doubleList = (DoubleList) collection;
        int i = doubleList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Written as a subtraction so the check itself cannot overflow; a combined size above
        // Integer.MAX_VALUE throws OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i + i2;
            double[] dArr = this.elements;
            if (i3 > dArr.length) {
                // Grows to exactly the combined size, unlike single adds, which use the
                // proportion-based growth.
                this.elements = Arrays.copyOf(dArr, i3);
            }
            System.arraycopy(doubleList.elements, 0, this.elements, this.size, doubleList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void addDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.elements;
        if (i == dArr.length) {
            double[] dArr2 = new double[GroupedMoneyUtilsKt.proportion(i, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.elements = dArr2;
        }
        double[] dArr3 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    public final String outOfBoundsMessage(int i) {
        return Messages.concat("Index:", i, ", Size:", this.size);
    }

    public DoubleList() {
        this(new double[10], 0);
    }

    /**
     * Keeps a reference to the given array rather than copying it, and i must not exceed its
     * length.
     */
    public DoubleList(double[] dArr, int i) {
        this.elements = dArr;
        this.size = i;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The copy keeps size and pads the extra capacity with zeros; a capacity below size throws
        // IllegalArgumentException.
        if (i >= this.size) {
            return new DoubleList(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean add(Object obj) {
        addDouble((Double) obj);
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleList)) {
            return super.equals(obj);
        }
        DoubleList doubleList = (DoubleList) obj;
        if (this.size != doubleList.size) {
            return false;
        }
        double[] dArr = doubleList.elements;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, which
            // matches hashCode.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            double d = this.elements[i2];
            i = (i * 31) + CharsetHolder.hashLong(Double.doubleToLongBits(d));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Uses ==, so unlike equals a NaN is never found and 0.0 matches -0.0; an argument that is
        // not a Double gives -1.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.elements[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; for example, size 4 with index 1 moves the 2
        // elements after it left by one.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] dArr = this.elements;
        // Example: size 5 with range [1,3) copies 2 elements from index 3 to index 1, and size
        // drops to 3. Bounds beyond the array are left for System.arraycopy to reject.
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
