package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.drake.brv.PageRefreshLayout;

/** Typed handles to the views of R.layout.act_dynamic_detail. */
public final class ActDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackImage;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCollectCounts;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvCommentsNumTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCounts;

  private ActDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackImage,
      @NonNull ImageView btnCall, @NonNull TextView btnDelete, @NonNull TextView btnFollow,
      @NonNull EditText etContent, @NonNull ImageView imageMenu, @NonNull ImageView imgCollect,
      @NonNull ImageView imgHead, @NonNull ImageView imgShare, @NonNull ImageView imgZan,
      @NonNull RecyclerView rcvImg, @NonNull RecyclerView recycler,
      @NonNull PageRefreshLayout refresh, @NonNull TextView tvAddress, @NonNull TextView tvCategory,
      @NonNull TextView tvCollectCounts, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvCommentsNumTop, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvZanCounts) {
    this.rootView = rootView;
    this.blackImage = blackImage;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.btnFollow = btnFollow;
    this.etContent = etContent;
    this.imageMenu = imageMenu;
    this.imgCollect = imgCollect;
    this.imgHead = imgHead;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.rcvImg = rcvImg;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvCollectCounts = tvCollectCounts;
    this.tvCommentsNum = tvCommentsNum;
    this.tvCommentsNumTop = tvCommentsNumTop;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZanCounts = tvZanCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black_image;
      ImageView blackImage = ViewBindings.findChildViewById(rootView, id);
      if (blackImage == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgZan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.rcvImg;
      RecyclerView rcvImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCollectCounts;
      TextView tvCollectCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCounts == null) {
        break missingId;
      }

      id = R.id.tvCommentsNum;
      TextView tvCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tvCommentsNumTop;
      TextView tvCommentsNumTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNumTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZanCounts;
      TextView tvZanCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCounts == null) {
        break missingId;
      }

      return new ActDynamicDetailBinding((LinearLayout) rootView, blackImage, btnCall, btnDelete,
          btnFollow, etContent, imageMenu, imgCollect, imgHead, imgShare, imgZan, rcvImg, recycler,
          refresh, tvAddress, tvCategory, tvCollectCounts, tvCommentsNum, tvCommentsNumTop,
          tvContent, tvName, tvTime, tvTitle, tvZanCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
