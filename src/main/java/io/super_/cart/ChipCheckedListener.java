/*
 * Relays a chip's checked-state changes: an instance holds one Chip and, on each change, calls the
 * chip's stored callback first and then its stored listener.
 */
package io.super_.cart;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    // Forwards the change to the chip's internal callback, then to its listener.
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ef1<Chip> callback = this.chip.j;
        // Each stored field is null-checked on its own, so a missing callback still lets the
        // listener run.
        if (callback != null) {
            callback.a();
        }

        CompoundButton.OnCheckedChangeListener listener = this.chip.i_2;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }

    }
}
