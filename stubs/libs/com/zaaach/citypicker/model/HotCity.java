// Stand-in for the CityPicker library's HotCity model (not served by any registry): a city offered in the hot-city section.
package com.zaaach.citypicker.model;

public class HotCity extends City {
  public HotCity(String name, String province, String code) {
    super(name, province, "热门城市", code);
  }
}
