package io.super_.cart;

/**
 * This class represent item diff callback.
 */
public final class ItemDiffCallback extends androidx.recyclerview.widget.p.e {

    @Override
    public final boolean a(Object itemOne, Object itemTwo) {
        // Compares whole items with equals, treating two nulls as equal.
        return KotlinChecks.areEqual(itemOne, itemTwo);
    }

    @Override
    public final boolean b(Object itemOne, Object itemTwo) {
        ListItem first = (ListItem) itemOne;
        ListItem second = (ListItem) itemTwo;
        // Items of different classes are never matched, even when their item ids are equal.
        return KotlinChecks.areEqual(KotlinClasses.of(first.getClass()), KotlinClasses.of(second.getClass())) && KotlinChecks.areEqual(first.getItemId(), second.getItemId());
    }

}
