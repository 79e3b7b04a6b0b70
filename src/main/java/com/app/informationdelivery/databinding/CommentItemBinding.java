package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.comment_item, a data-binding layout with no variables. */
public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull public final TextView btnDelete;
  @NonNull public final TextView btnReply;
  @NonNull public final TextView oneContent;
  @NonNull public final ImageView oneHead;
  @NonNull public final TextView oneName;
  @NonNull public final TextView oneTime;
  @NonNull public final ImageView oneZan;
  @NonNull public final TextView oneZanNum;
  @NonNull public final TextView tvMore;
  @NonNull public final LinearLayout twoComment;
  @NonNull public final RecyclerView twoCommentList;
  @NonNull public final TextView twoName;

  protected CommentItemBinding(Object component, View root, int localFieldCount, TextView btnDelete,
      TextView btnReply, TextView oneContent, ImageView oneHead, TextView oneName, TextView oneTime,
      ImageView oneZan, TextView oneZanNum, TextView tvMore, LinearLayout twoComment,
      RecyclerView twoCommentList, TextView twoName) {
    super(component, root, localFieldCount);
    this.btnDelete = btnDelete;
    this.btnReply = btnReply;
    this.oneContent = oneContent;
    this.oneHead = oneHead;
    this.oneName = oneName;
    this.oneTime = oneTime;
    this.oneZan = oneZan;
    this.oneZanNum = oneZanNum;
    this.tvMore = tvMore;
    this.twoComment = twoComment;
    this.twoCommentList = twoCommentList;
    this.twoName = twoName;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_item, root, attachToRoot);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
