/*
 * Keeps a list of ints in an int array whose length is the capacity, while size counts the slots
 * in use, and offers unboxed getInt and addInt beside the boxed List methods. Every mutator calls
 * ensureMutable before touching the array. Insertion at an index, removal, bulk add and range
 * removal bump modCount, while addInt and set do not. Single-element growth uses
 * ArithmeticUtils.proportion, and addAll grows to the exact size it needs.
 */
package io.super_.cart;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Implementation of {@link MutableIntList} backed by an {@code int[]}. The underlying array is
 * re-used by always tracking the {@link #size} of the IntArrayList independently of
 * the size of {@link #data}.
 */
public final class IntArrayList extends MutableAbstractList implements RandomAccess, MutableIntList,
                                                                       RandomAccessMarker {

    /**
     * An empty, immutable {@link IntArrayList}.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    /**
     * Only slots 0 to size-1 hold elements; later slots are spare capacity and may keep stale
     * values after removals.
     */
    public int[] data;
    public int size;

    static {
        // Marks the shared EMPTY list as not mutable as soon as it exists.
        EMPTY.isMutable = false;
    }

    /**
     * Constructs an empty list with a default capacity of 10.
     */
    public IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * Adopts the given array as is, without copying; entries from initialSize onward count as
     * spare capacity.
     */
    public IntArrayList(int[] storage, int initialSize) {
        data = storage;
        size = initialSize;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public MutableIntList mutableCopyWithCapacity(int capacity) {
        // A capacity below size could not hold every element, so it is rejected; Arrays.copyOf
        // then pads the spare slots with zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(data, capacity), size);
    }

    public void addInt(int element) {
        ensureMutable();
        if (size == data.length) {
            int newSize = ArithmeticUtils.proportion(size, 3, 2, 1);
            int[] newArray = new int[newSize];
            System.arraycopy(data, 0, newArray, 0, size);
            data = newArray;
        }
        data[size++] = element;
    }

    @Override
    public void add(int index, Object element) {
        // The cast unboxes an Integer, so a null or non-Integer element fails here before the list
        // changes.
        final int intValue = (int) element;
        ensureMutable();
        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        // Example: with size 3, capacity 10 and index 1, data[1..2] moves to data[2..3], which
        // frees slot 1.
        if (size < data.length) {
            // Shift everything over to make room
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            // Grow the array and copy everything
            int newSize = ArithmeticUtils.proportion(size, 3, 2, 1);
            int[] newArray = new int[newSize];
            // Copy up to index into the new array, add the new element and then keep copying
            System.arraycopy(data, 0, newArray, 0, index);
            System.arraycopy(data, index, newArray, index + 1, this.size - index);
            data = newArray;
        }

        data[index] = intValue;
        size++;
        modCount++;
    }

    @Override
    public boolean add(Object element) {
        addInt((Integer) element);
        return true;
    }

    @Override
    public boolean addAll(Collection elements) {
        ensureMutable();
        Charset charset = CharsetHolder.CHARSET;
        Objects.requireNonNull(elements);
        if (!(elements instanceof IntArrayList)) {
            return super.addAll(elements);
        }
        IntArrayList other = (IntArrayList) elements;
        int totalSize = other.size;
        if (totalSize == 0) {
            return false;
        }
        int newSize = size + totalSize;
        // Written as a subtraction so the check itself cannot overflow: with size 0x7FFFFFF0 and
        // 0x20 incoming, the sum would wrap negative, but 0x7FFFFFFF - size is 15, which is less
        // than 0x20, so it throws.
        if (0x7FFFFFFF - size < totalSize) {
            throw new OutOfMemoryError();
        }
        if (newSize > data.length) {
            // Grows to exactly the needed length, with no extra headroom.
            data = Arrays.copyOf(data, newSize);
        }
        System.arraycopy(other.data, 0, data, size, other.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    public int getInt(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int previous = data[index];
        // Removing the last element needs no shift; its old value stays in the array beyond size.
        if (index < (size - 1)) {
            // Shift everything over to cover up the value being removed
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        modCount++;
        return previous;
    }

    @Override
    public Object set(int index, Object element) {
        final int intValue = (int) element;
        ensureMutable();
        checkIndex(index);
        int previous = data[index];
        data[index] = intValue;
        return previous;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int indexOf(Object element) {
        // Null and non-Integer arguments cannot match, so contains returns false for them.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = (int) element;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (data[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntArrayList)) {
            // Other list types are compared through the superclass.
            return super.equals(other);
        }
        IntArrayList otherSet = (IntArrayList) other;
        if (size != otherSet.size) {
            return false;
        }
        final int[] otherData = otherSet.data;
        for (int i = 0; i < size; i++) {
            if (data[i] != otherData[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the List.hashCode formula, since an Integer's hash is its value; for example,
        // [1, 2] gives 31*(31*1+1)+2 = 994.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + data[i];
        }
        return hashCode;
    }

    @Override
    public void removeRange(int from, int toExclusive) {
        ensureMutable();
        if (toExclusive < from) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int removeCount = toExclusive - from;
        // Example: with size 5, removing [1, 3) copies data[3..4] onto data[1..2] and leaves size
        // 3.
        System.arraycopy(data, toExclusive, data, from, size - toExclusive);
        size -= removeCount;
        modCount++;
    }

    /**
     * Valid indices run from 0 to size-1, so spare capacity slots are rejected even though the
     * array holds them.
     */
    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
