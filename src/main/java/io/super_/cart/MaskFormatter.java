/*
 * Input mask built as a doubly linked SlotList of slots, each either hardcoded or holding a
 * validated value. processInput pours typed characters into the slots from the start and returns
 * the resulting cursor position. buildString renders the filled slots back into text. With
 * autoFill off, typing keeps one empty slot at the tail by appending new ones through insertSlot.
 * The flags and slots travel through a Parcel in a fixed field order.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class MaskFormatter implements Iterable, Parcelable {

    public boolean autoFill = true;
    public Character placeholder;
    public SlotList slots;
    public boolean lenient;
    public boolean prefixed;
    public boolean strict;
    /**
     * True when nothing remains to be filled after the cursor. buildString uses it to decide
     * whether trailing hardcoded slots are printed.
     */
    public boolean completed;


    public MaskFormatter(Slot[] slots) {
        completed = true;
        autoFill = true;
        SlotList list = new SlotList();
        // The assignment sets size before linking. An empty array leaves an empty list with no
        // first or last slot.
        if ((list.size = slots.length) != 0) {
            SlotList.linkSlots(slots, list);
        }
        this.slots = list;
    }

    // Appends an empty slot to the tail of the mask
    public final void insertSlot() {
        // Does nothing while autoFill is on; the loop body runs exactly once per call.
        if (!autoFill) {
            int remaining = 1;
            while (--remaining >= 0) {
                SlotList mask = slots;
                int positionIndex = mask.size;
                Slot last = mask.lastSlot;

                if (positionIndex < 0) {
                    throw new IndexOutOfBoundsException("New slot position should be inside the slots list. Or on the tail (position = size)");
                }

                Slot unmaskedSlot = new Slot(last);
                // positionIndex equals size, so the lookup goes one past the end. When it yields
                // null, the new slot is linked after the current last slot.
                Slot nxtSlot = mask.getSlot(positionIndex);
                Slot prevSlot;
                if (nxtSlot == null) {
                    prevSlot = mask.lastSlot;
                    nxtSlot = null;
                } else {
                    prevSlot = nxtSlot.prevSlot;
                }

                unmaskedSlot.nextSlot = nxtSlot;
                unmaskedSlot.prevSlot = prevSlot;

                if (nxtSlot != null) {
                    nxtSlot.prevSlot = unmaskedSlot;
                }

                if (prevSlot != null) {
                    prevSlot.nextSlot = unmaskedSlot;
                }

                // The tail check uses size before it is incremented, so a tail insertion updates
                // lastSlot.
                if (positionIndex == 0) {
                    mask.firstSlot = unmaskedSlot;
                } else if (positionIndex == mask.size) {
                    mask.lastSlot = unmaskedSlot;
                }

                ++mask.size;
                // The new slot is cleared and tagged -149635. processInput's prefixed check treats
                // that tag like a filled slot.
                unmaskedSlot.setValue(0, null, false);
                unmaskedSlot.addTag(-149635);
            }
        }
    }

    /**
     * Returns 0 and leaves state untouched for an empty mask, an invalid index 0, or null or empty
     * input. Otherwise it returns the cursor index after insertion, shifted past any hardcoded
     * slots that follow.
     */
    public final int processInput(CharSequence input) {
        boolean empty = slots.isEmpty();
        int result = 0;
        if (!empty && slots.checkIsIndex(0) && input != null && input.length() != 0) {
            completed = true;
            Slot slot = slots.getSlot(0);
            // In prefixed mode the input is ignored with result 0 when no slot is free. A slot is
            // free when it is untagged, not hardcoded and empty.
            if (prefixed) {
                if (slot == null) {
                    throw new IllegalArgumentException("first slot is null");
                }
                // Nothing to do when every slot is already hardcoded or filled
                Slot current = slot;
                int allFixed;
                while (true) {
                    Integer tag = -149635;
                    if ((tag == null ? true : !current.tags.contains(tag)) && !current.isHardcoded() && current.value == null) {
                        allFixed = 0;
                        break;
                    }
                    current = current.nextSlot;
                    if (current == null) {
                        allFixed = 1;
                        break;
                    }
                }
                if (allFixed != 0) {
                    return result;
                }
            }

            // Chars are pushed in reverse so that pop yields them in their original order.
            ArrayDeque<Character> pending = new ArrayDeque<>(input.length());
            int index = input.length();
            while (--index >= 0) {
                pending.push(input.charAt(index));
            }

            int cursor = 0;
            while (!pending.isEmpty()) {
                char ch = pending.pop();
                int skipped = 0;
                int skippedInput = 0;
                Slot current = slot;
                // Walks from the current insertion slot until one accepts the char. A hardcoded
                // slot accepts only its own value. Another slot accepts when it has no validators
                // or they pass. A slot with a char provider tests the provider's char instead of
                // the typed one.
                while (current != null) {
                    SlotCharProvider provider = current.charProvider;
                    char candidate;
                    if (provider == null) {
                        candidate = ch;
                    } else {
                        candidate = provider.nextChar();
                    }
                    boolean accepted;
                    if (current.isHardcoded()) {
                        accepted = current.value.equals(candidate);
                    } else {
                        SlotValidators validators = current.validators;
                        accepted = validators == null || validators.validate(candidate);
                    }
                    if (accepted) {
                        break;
                    }
                    // Records whether an editable slot was passed over. Passing only hardcoded
                    // slots is allowed, but passing an editable one drops the char unless lenient.
                    if (skippedInput == 0 && !current.isHardcoded()) {
                        skippedInput = 1;
                    }
                    current = current.nextSlot;
                    skipped++;
                }

                // Example: with a mask of hardcoded '(' followed by digit slots, typing '5' skips
                // the '(' (skipped 1, skippedInput 0) and writes '5' into slot 1. If no slot
                // accepts, the cursor goes past the end, getSlot returns null and the char is
                // dropped.
                if (lenient || skippedInput == 0) {
                    cursor += skipped;
                    Slot target = slots.getSlot(cursor);
                    if (target != null) {
                        // setValue reports how far the cursor moves, and insertion resumes from
                        // the slot at that position.
                        cursor += target.setValue(0, ch, skipped > 0);
                        slot = slots.getSlot(cursor);
                        if (!autoFill) {
                            Slot tail = slots.lastSlot;
                            int emptyTail = 0;
                            for (; tail != null && tail.value == null; tail = tail.prevSlot) {
                                emptyTail++;
                            }
                            // Counts empty slots at the tail; only when there are none is one
                            // appended, so the mask grows by one slot at a time.
                            if (emptyTail < 1) {
                                insertSlot();
                            }
                        }
                    }
                }
            }

            int hardcodedAhead;
            if (slot != null) {
                hardcodedAhead = slot.countHardcodedAhead(0);
            } else {
                hardcodedAhead = 0;
            }
            // Moves the returned cursor past hardcoded slots right after the insertion point, so
            // the caret lands on the next editable slot.
            if (hardcodedAhead > 0) {
                cursor += hardcodedAhead;
            }

            Slot atCursor = slots.getSlot(cursor);
            if (atCursor == null || !atCursor.hasValueAhead()) {
                result = 1;
            }
            // Completed when the cursor is past the end or no value lies after it.
            completed = result != 0;
            result = cursor;
        }
        return result;
    }

    /**
     * Returns "" for an empty mask. Otherwise it appends slot values in order. Slots tagged 14779
     * are skipped unless allowInvalidSlots is true. A null value is shown as the placeholder, or
     * '_' when the placeholder is null, only when lenient or a value lies ahead; otherwise output
     * stops there.
     */
    public final String buildString(boolean allowInvalidSlots) {
        if (!slots.isEmpty()) {
            Slot slot = slots.firstSlot;
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (slot != null) {
                Character value = slot.value;
                skip: {
                    if (!allowInvalidSlots) {
                        Integer tag = 14779;
                        if (tag == null ? false : slot.tags.contains(tag)) {
                            break skip;
                        }
                    }
                    boolean ahead = slot.hasValueAhead();
                    // When nothing lies ahead, output still continues if lenient or completed and
                    // the run of hardcoded slots starting here stays inside the list. That lets
                    // trailing fixed characters print after the last entered value.
                    if (!ahead && !lenient && (!completed || !slots.checkIsIndex(slot.countHardcodedAhead(0) - 1 + index))) {
                        break;
                    }
                    if (value == null && (lenient || ahead)) {
                        Character placeholder = this.placeholder;
                        value = placeholder != null ? placeholder.charValue() : '_';
                    } else if (value == null) {
                        break;
                    }
                    builder.append(value);
                }
                slot = slot.nextSlot;
                index++;
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public final String toString() {
        return this.buildString(true);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because the two sides read
     * and write positionally.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.autoFill ? (byte)1 : 0);
        dest.writeSerializable(this.placeholder);
        dest.writeByte(this.lenient ? (byte)1 : 0);
        dest.writeByte(this.prefixed ? (byte)1 : 0);
        dest.writeByte(this.strict ? (byte)1 : 0);
        dest.writeByte(this.completed ? (byte)1 : 0);
        dest.writeParcelable(this.slots, flags);
    }

    @Override
    public final Iterator<Slot> iterator() {
        return this.slots.iterator();
    }

    public static final Parcelable.Creator<MaskFormatter> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel source) {
            return new MaskFormatter(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MaskFormatter[size];
        }
    };

    /**
     * The defaults set first are overwritten by the parcel values. The slot list is read back with
     * SlotList's class loader.
     */
    public MaskFormatter(Parcel parcel) {
        this.autoFill = true;
        this.completed = true;
        this.autoFill = parcel.readByte() != 0;
        this.placeholder = (Character) parcel.readSerializable();
        this.lenient = parcel.readByte() != 0;
        this.prefixed = parcel.readByte() != 0;
        this.strict = parcel.readByte() != 0;
        this.completed = parcel.readByte() != 0;
        this.slots = (SlotList) parcel.readParcelable(SlotList.class.getClassLoader());
    }
}
