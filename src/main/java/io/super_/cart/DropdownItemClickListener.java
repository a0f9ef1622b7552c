/*
 * Handles a click in a dropdown owned by te1. It first resolves the chosen item, either from the
 * adapter at the clicked position or, when the position is negative, from the popup's current
 * selection, and hands it to te1.a. It then forwards the click to the owner's listener, if one is
 * set, using the popup's list view, and finally always dismisses the popup.
 */
package io.super_.cart;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
   public final te1 owner;

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      te1 owner = this.owner;
      Object item;
      // A negative position means no row was clicked directly, so the popup selection is used
      // instead. When popup.d() is false the item becomes null.
      if (position < 0) {
         c91 popup = owner.e;
         item = !popup.d() ? null : popup.c_3.getSelectedItem();
      } else {
         item = owner.getAdapter().getItem(position);
      }
      te1.a(this.owner, item);
      AdapterView.OnItemClickListener listener = this.owner.getOnItemClickListener();
      if (listener != null) {
         // A missing view or a negative position is replaced with the popup's selected view,
         // position and id. When popup.d() is false these fall back to null, -1 and
         // Long.MIN_VALUE.
         if (view == null || position < 0) {
            c91 popup = this.owner.e;
            if (!popup.d()) {
               view = null;
            } else {
               view = popup.c_3.getSelectedView();
            }
            c91 positionPopup = this.owner.e;
            position = !positionPopup.d() ? -1 : positionPopup.c_3.getSelectedItemPosition();
            c91 idPopup = this.owner.e;
            if (!idPopup.d()) {
               id = Long.MIN_VALUE;
            } else {
               id = idPopup.c_3.getSelectedItemId();
            }
         }
         listener.onItemClick(this.owner.e.c_3, view, position, id);
      }

      // The popup is dismissed even when no listener is registered.
      this.owner.e.dismiss();
   }

   public DropdownItemClickListener(te1 owner) {
      this.owner = owner;
   }
}
