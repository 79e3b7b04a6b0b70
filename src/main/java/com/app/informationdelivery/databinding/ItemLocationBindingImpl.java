package com.app.informationdelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.informationdelivery.R;

/** Binding of R.layout.item_location: no variables, so nothing is ever pending or bound. */
public class ItemLocationBindingImpl extends ItemLocationBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.rl, 2);
    sViewsWithIds.put(R.id.tvLocationName, 3);
    sViewsWithIds.put(R.id.tvLocationAddress, 4);
    sViewsWithIds.put(R.id.ivCheck, 5);
  }

  public ItemLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[5],
        (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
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
