/*
 * Base adapter backed by a typed item list, with each item id equal to its position; subclasses
 * supply getView.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter
{
  private List<T> items;

  public GenericListAdapter()
  {
    this.items = new ArrayList<T>();
  }

  /**
   * Keeps the caller's list itself, not a copy. Null is ignored and does not trigger a refresh.
   */
  public void setItems(List<T> items) {
    if (items != null) {
      this.items = items;
      notifyDataSetChanged();
    }
  }

  /**
   * Clears and refills the list currently held, which after setItems(List) is the caller's own
   * list.
   */
  public void setItems(T[] arrayItems) {
    if (arrayItems != null) {
      this.items.clear();
      for (T item : arrayItems) {
        this.items.add(item);
      }
      notifyDataSetChanged();
    }
  }

  public final List<T> getItems() {
    return this.items;
  }

  public int getCount() {
    return this.items.size();
  }

  public T getItem(int position) {
    return this.items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }
}
