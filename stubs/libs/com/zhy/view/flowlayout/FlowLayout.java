// Stand-in for the FlowLayout library (not served by any registry): a ViewGroup that lays its children out left to right, wrapping into rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Rows always start at the left padding here. The library's FlowLayout also honours its
 * tag_gravity attribute (centre or right) and right-to-left layout, and this stub reads neither.
 */
public class FlowLayout extends ViewGroup {
  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Places the children row by row; with layout false it only measures. Returns the content height. */
  private int flow(int width, boolean layout) {
    int x = 0, y = 0, rowHeight = 0, left = getPaddingLeft(), top = getPaddingTop();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (x > 0 && x + w > width) {
        y += rowHeight;
        x = 0;
        rowHeight = 0;
      }
      if (layout) {
        int l = left + x + lp.leftMargin, t = top + y + lp.topMargin;
        child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
      }
      x += w;
      rowHeight = Math.max(rowHeight, h);
    }
    return y + rowHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (int i = 0; i < getChildCount(); i++)
      measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
    int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = flow(width, false) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    flow(r - l - getPaddingLeft() - getPaddingRight(), true);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }
}
