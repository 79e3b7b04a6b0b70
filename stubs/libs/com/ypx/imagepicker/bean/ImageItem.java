// Stand-in for the YImagePicker library's ImageItem (not served by any registry): a picked media item, holding its path.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
  public String path;
}
