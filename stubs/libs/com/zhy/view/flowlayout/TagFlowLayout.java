// Stand-in for the FlowLayout library's TagFlowLayout (not served by any registry): a FlowLayout whose children come from a TagAdapter, reporting tag clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Each tag view is a direct child, at its adapter position; callers keep their own selection. */
public class TagFlowLayout extends FlowLayout {
  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }

  private TagAdapter<?> adapter;
  private OnTagClickListener listener;

  public TagFlowLayout(Context context) {
    this(context, null);
  }

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TagAdapter<?> getAdapter() {
    return adapter;
  }

  public void setAdapter(TagAdapter<?> adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View view = tagView(adapter, i);
      final int position = i;
      view.setOnClickListener(v -> {
        if (listener != null) listener.onTagClick(v, position, this);
      });
      addView(view);
    }
  }

  private <T> View tagView(TagAdapter<T> adapter, int position) {
    return adapter.getView(this, position, adapter.getItem(position));
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.listener = listener;
  }
}
