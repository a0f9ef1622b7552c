package io.super_.cart;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List that forwards every List method to a Collections.unmodifiableList view of the list given at
 * construction. Reads, iteration, searches, equality and hashing all go to the caller's list, so
 * later changes made through that original list show up here. Each mutator reaches the view and
 * throws UnsupportedOperationException: add, addAll, remove, removeAll, retainAll, set and clear.
 * RandomAccess is declared whatever kind of list is wrapped.
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    public final List<E> list;

    public ReadOnlyList(List<E> list) {
        // Wraps without copying; the argument must not be null.
        this.list = Collections.unmodifiableList(list);
    }

    public void add(int index, E element) {
        // Throws UnsupportedOperationException, as does every other mutator in this class.
        list.add(index, element);
    }

    public boolean add(E element) {
        return list.add(element);
    }

    public boolean addAll(int index, Collection<? extends E> c) {
        return list.addAll(index, c);
    }

    public boolean addAll(Collection<? extends E> c) {
        return list.addAll(c);
    }

    public void clear() {
        list.clear();
    }

    public boolean contains(Object o) {
        return list.contains(o);
    }

    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    public boolean equals(Object o) {
        // The view compares element by element with any List. For example, a ReadOnlyList of [1,
        // 2] equals an ArrayList of [1, 2].
        return list.equals(o);
    }

    public E get(int index) {
        return list.get(index);
    }

    public int hashCode() {
        // Returns the wrapped list's element-based hash, which keeps hashCode consistent with
        // equals above.
        return list.hashCode();
    }

    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public Iterator<E> iterator() {
        // Calling remove on this iterator throws, because the iterator comes from the unmodifiable
        // view.
        return list.iterator();
    }

    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    public ListIterator<E> listIterator() {
        // On list iterators from the view, add, set and remove throw; moving and reading work
        // normally.
        return list.listIterator();
    }

    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    public E remove(int index) {
        return list.remove(index);
    }

    public boolean remove(Object o) {
        return list.remove(o);
    }

    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    public E set(int index, E element) {
        return list.set(index, element);
    }

    public int size() {
        return list.size();
    }

    public List<E> subList(int fromIndex, int toIndex) {
        // The sub-list is also unmodifiable and is backed by the original list.
        return list.subList(fromIndex, toIndex);
    }

    public Object[] toArray() {
        return list.toArray();
    }

    public <T> T[] toArray(T[] array) {
        // Follows List.toArray(T[]): the given array is filled if it is large enough, otherwise a
        // new array of its runtime type is returned.
        return list.toArray(array);
    }
}
