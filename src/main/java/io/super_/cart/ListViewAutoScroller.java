/*
 * Attaches the auto-scroll helper to one ListView and keeps that list view in a public field.
 */
package io.super_.cart;

import androidx.core.widget.ListViewAutoScrollHelper;

import android.widget.ListView;

public final class ListViewAutoScroller extends ListViewAutoScrollHelper {
   public final ListView listView;

   public ListViewAutoScroller(ListView listView) {
      super(listView);
      this.listView = listView;
   }

}
