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
import com.elvora.widget.FoldTextView;

/** Binding of R.layout.item_dynamic: no variables, so nothing is ever pending or bound. */
public class ItemDynamicBindingImpl extends ItemDynamicBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
    sViewsWithIds.put(R.id.tvFollow, 4);
    sViewsWithIds.put(R.id.rl, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvContent, 7);
    sViewsWithIds.put(R.id.rcvImg, 8);
    sViewsWithIds.put(R.id.tvCategory, 9);
    sViewsWithIds.put(R.id.tvAddress, 10);
    sViewsWithIds.put(R.id.tvDqsj, 11);
    sViewsWithIds.put(R.id.tvDelete, 12);
    sViewsWithIds.put(R.id.btnDeleteRecord, 13);
    sViewsWithIds.put(R.id.imgShare, 14);
    sViewsWithIds.put(R.id.tvCommentsNum, 15);
    sViewsWithIds.put(R.id.imgZan, 16);
    sViewsWithIds.put(R.id.tvZanCounts, 17);
    sViewsWithIds.put(R.id.imgCollect, 18);
    sViewsWithIds.put(R.id.tvCollectCounts, 19);
  }

  public ItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[13], (ImageView) bindings[18],
        (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[16],
        (RecyclerView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[10],
        (TextView) bindings[9], (TextView) bindings[19], (TextView) bindings[15],
        (FoldTextView) bindings[7], (TextView) bindings[12], (TextView) bindings[11],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[6], (TextView) bindings[17]);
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
