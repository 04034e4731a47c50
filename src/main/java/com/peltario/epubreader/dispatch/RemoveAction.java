/*
 * Removes each object it receives from a shared LinkedList; the cast to Annotation throws
 * ClassCastException for other types before anything is removed.
 */
package com.peltario.epubreader.dispatch;

import java.util.LinkedList;

final class RemoveAction implements jedi.functional.a_2 {
  private final LinkedList items;

  private RemoveAction(final LinkedList items) { this.items = items; }

  public static jedi.functional.a_2 of(final LinkedList items) {
    return new RemoveAction(items);
  }

  @Override
   public final void a(final Object item){
    items.remove((Annotation) item);
  }
}
