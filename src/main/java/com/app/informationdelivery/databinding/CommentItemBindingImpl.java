package com.app.informationdelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.informationdelivery.R;

/** Binding of R.layout.comment_item: no variables, so nothing is ever pending or bound. */
public class CommentItemBindingImpl extends CommentItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.oneHead, 1);
    sViewsWithIds.put(R.id.oneName, 2);
    sViewsWithIds.put(R.id.oneZan, 3);
    sViewsWithIds.put(R.id.oneZanNum, 4);
    sViewsWithIds.put(R.id.two_comment, 5);
    sViewsWithIds.put(R.id.twoName, 6);
    sViewsWithIds.put(R.id.oneContent, 7);
    sViewsWithIds.put(R.id.oneTime, 8);
    sViewsWithIds.put(R.id.btn_reply, 9);
    sViewsWithIds.put(R.id.btnDelete, 10);
    sViewsWithIds.put(R.id.tvMore, 11);
    sViewsWithIds.put(R.id.two_comment_list, 12);
  }

  public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[9],
        (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[8], (ImageView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[11], (LinearLayout) bindings[5], (RecyclerView) bindings[12],
        (TextView) bindings[6]);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
