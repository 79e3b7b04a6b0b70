// Stand-in for the FlowLayout library's TagAdapter (not served by any registry): supplies one view per item to a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.List;

public abstract class TagAdapter<T> {
  private final List<T> items;

  public TagAdapter(List<T> items) {
    this.items = items;
  }

  public int getCount() {
    return items == null ? 0 : items.size();
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public abstract View getView(FlowLayout parent, int position, T t);
}
