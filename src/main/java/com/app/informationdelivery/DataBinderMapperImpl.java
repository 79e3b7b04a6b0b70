/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for 24
 * item layouts, and maps tag strings and binding-variable ids back the other way. getDataBinder
 * first translates the resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the view's tag to equal that layout's expected tag string before constructing the
 * binding. getLayoutId reads InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * Those three static tables are the only shared state; each is filled once in a static initializer
 * and only read afterwards, and collectDependencies returns three further mappers from other
 * packages.
 */
package com.app.informationdelivery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.databinding.CommentItemBindingImpl;
import com.app.informationdelivery.databinding.ItemCategoryBindingImpl;
import com.app.informationdelivery.databinding.ItemCollectBindingImpl;
import com.app.informationdelivery.databinding.ItemCommentBindingImpl;
import com.app.informationdelivery.databinding.ItemDynamicBindingImpl;
import com.app.informationdelivery.databinding.ItemDynamicHomeBindingImpl;
import com.app.informationdelivery.databinding.ItemDynamicOldBindingImpl;
import com.app.informationdelivery.databinding.ItemDynamicTextBindingImpl;
import com.app.informationdelivery.databinding.ItemFollowBindingImpl;
import com.app.informationdelivery.databinding.ItemFunctionBindingImpl;
import com.app.informationdelivery.databinding.ItemHelpTitleBindingImpl;
import com.app.informationdelivery.databinding.ItemHomeCategoryBindingImpl;
import com.app.informationdelivery.databinding.ItemImgBindingImpl;
import com.app.informationdelivery.databinding.ItemImgListBindingImpl;
import com.app.informationdelivery.databinding.ItemLocationBindingImpl;
import com.app.informationdelivery.databinding.ItemMessageAuditBindingImpl;
import com.app.informationdelivery.databinding.ItemMessageDynamicBindingImpl;
import com.app.informationdelivery.databinding.ItemMessageSystemBindingImpl;
import com.app.informationdelivery.databinding.ItemPayBindingImpl;
import com.app.informationdelivery.databinding.ItemReportRecordBindingImpl;
import com.app.informationdelivery.databinding.ItemSearchBindingImpl;
import com.app.informationdelivery.databinding.ItemSpecailBindingImpl;
import com.app.informationdelivery.databinding.ItemSpecailDynamicBindingImpl;
import com.app.informationdelivery.databinding.SelectImageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 24 with no gaps, and none may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout that is
   * not handled here.
   */
  private static final int LAYOUT_COMMENTITEM = 1;

  private static final int LAYOUT_ITEMCATEGORY = 2;

  private static final int LAYOUT_ITEMCOLLECT = 3;

  private static final int LAYOUT_ITEMCOMMENT = 4;

  private static final int LAYOUT_ITEMDYNAMIC = 5;

  private static final int LAYOUT_ITEMDYNAMICHOME = 6;

  private static final int LAYOUT_ITEMDYNAMICOLD = 7;

  private static final int LAYOUT_ITEMDYNAMICTEXT = 8;

  private static final int LAYOUT_ITEMFOLLOW = 9;

  private static final int LAYOUT_ITEMFUNCTION = 10;

  private static final int LAYOUT_ITEMHELPTITLE = 11;

  private static final int LAYOUT_ITEMHOMECATEGORY = 12;

  private static final int LAYOUT_ITEMIMG = 13;

  private static final int LAYOUT_ITEMIMGLIST = 14;

  private static final int LAYOUT_ITEMLOCATION = 15;

  private static final int LAYOUT_ITEMMESSAGEAUDIT = 16;

  private static final int LAYOUT_ITEMMESSAGEDYNAMIC = 17;

  private static final int LAYOUT_ITEMMESSAGESYSTEM = 18;

  private static final int LAYOUT_ITEMPAY = 19;

  private static final int LAYOUT_ITEMREPORTRECORD = 20;

  private static final int LAYOUT_ITEMSEARCH = 21;

  private static final int LAYOUT_ITEMSPECAIL = 22;

  private static final int LAYOUT_ITEMSPECAILDYNAMIC = 23;

  /**
   * Highest local number, 24, which equals the capacity given to both lookup tables below.
   */
  private static final int LAYOUT_SELECTIMAGEITEM = 24;

  /**
   * Keyed by the app's R.layout resource id and valued by the local number above; SparseIntArray
   * keeps the int keys unboxed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once when the class loads. Supporting another layout means adding a put here, a case
    // in the single-view switch and a tag entry in InnerLayoutIdLookup, all three using the same
    // layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_home, LAYOUT_ITEMDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_old, LAYOUT_ITEMDYNAMICOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_text, LAYOUT_ITEMDYNAMICTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_title, LAYOUT_ITEMHELPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_list, LAYOUT_ITEMIMGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_audit, LAYOUT_ITEMMESSAGEAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_dynamic, LAYOUT_ITEMMESSAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_system, LAYOUT_ITEMMESSAGESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay, LAYOUT_ITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_record, LAYOUT_ITEMREPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specail, LAYOUT_ITEMSPECAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specail_dynamic, LAYOUT_ITEMSPECAILDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_image_item, LAYOUT_SELECTIMAGEITEM);
  }

  /**
   * Builds the binding for one root view. Example: layoutId R.layout.item_pay looks up 19, the
   * view's tag must be the string layout/item_pay_0, and an ItemPayBindingImpl is returned; a
   * resource id absent from the table looks up 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not put in the static block yields 0, which fails the positive check and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of unhandled
      // layouts never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag is treated as an error rather than an unknown
        // case, so it throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one pattern: an exact equals against the layout's tag string,
      // then either construction of the binding or an IllegalArgumentException that quotes the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMENTITEM: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // another suffix, fails the match and reaches the throw.
          if("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMIC: {
          if("layout/item_dynamic_0".equals(tag)) {
            return new ItemDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICHOME: {
          if("layout/item_dynamic_home_0".equals(tag)) {
            return new ItemDynamicHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICOLD: {
          if("layout/item_dynamic_old_0".equals(tag)) {
            return new ItemDynamicOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICTEXT: {
          if("layout/item_dynamic_text_0".equals(tag)) {
            return new ItemDynamicTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTION: {
          if("layout/item_function_0".equals(tag)) {
            return new ItemFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPTITLE: {
          if("layout/item_help_title_0".equals(tag)) {
            return new ItemHelpTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if("layout/item_home_category_0".equals(tag)) {
            return new ItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMG: {
          if("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGLIST: {
          if("layout/item_img_list_0".equals(tag)) {
            return new ItemImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEAUDIT: {
          if("layout/item_message_audit_0".equals(tag)) {
            return new ItemMessageAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEDYNAMIC: {
          if("layout/item_message_dynamic_0".equals(tag)) {
            return new ItemMessageDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESYSTEM: {
          if("layout/item_message_system_0".equals(tag)) {
            return new ItemMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAY: {
          if("layout/item_pay_0".equals(tag)) {
            return new ItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTRECORD: {
          if("layout/item_report_record_0".equals(tag)) {
            return new ItemReportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECAIL: {
          if("layout/item_specail_0".equals(tag)) {
            return new ItemSpecailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_specail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECAILDYNAMIC: {
          if("layout/item_specail_dynamic_0".equals(tag)) {
            return new ItemSpecailDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_specail_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIMAGEITEM: {
          if("layout/select_image_item_0".equals(tag)) {
            return new SelectImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_image_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every local number from 1 to 24 has a case
    // above that either returns or throws.
    return null;
  }

  /**
   * Multi-root overload; the tag of the first view alone is checked, and the result is decided by
   * the same local number as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so a known layout with a tagged first view still ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks above, mapping a tag string to its R.layout id with 0 meaning not
   * found. Example: layout/item_search_0 gives R.layout.item_search, while layout/item_search_1
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer from the HashMap; the ternary turns that into 0 instead
    // of unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, returning _all; any other id comes back null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of new mapper instances is built on each call; the capacity of 3 matches the
    // three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.elvora.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its table is built the first time convertBrIdToString touches it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the getDataBinder tag checks, keyed by tag string and valued by R.layout id,
     * sized for its 24 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must equal, character for character, the tag literal in the matching
      // getDataBinder case, or getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/comment_item_0", R.layout.comment_item);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
      sKeys.put("layout/item_dynamic_home_0", R.layout.item_dynamic_home);
      sKeys.put("layout/item_dynamic_old_0", R.layout.item_dynamic_old);
      sKeys.put("layout/item_dynamic_text_0", R.layout.item_dynamic_text);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_function_0", R.layout.item_function);
      sKeys.put("layout/item_help_title_0", R.layout.item_help_title);
      sKeys.put("layout/item_home_category_0", R.layout.item_home_category);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_img_list_0", R.layout.item_img_list);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_message_audit_0", R.layout.item_message_audit);
      sKeys.put("layout/item_message_dynamic_0", R.layout.item_message_dynamic);
      sKeys.put("layout/item_message_system_0", R.layout.item_message_system);
      sKeys.put("layout/item_pay_0", R.layout.item_pay);
      sKeys.put("layout/item_report_record_0", R.layout.item_report_record);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_specail_0", R.layout.item_specail);
      sKeys.put("layout/item_specail_dynamic_0", R.layout.item_specail_dynamic);
      // Last entry; this table and INTERNAL_LAYOUT_ID_LOOKUP must keep listing the same 24
      // layouts.
      sKeys.put("layout/select_image_item_0", R.layout.select_image_item);
    }
  }
}
