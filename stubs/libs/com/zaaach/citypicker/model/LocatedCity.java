// Stand-in for the CityPicker library's LocatedCity model (not served by any registry): the city the device was located in.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
  public LocatedCity(String name, String province, String code) {
    super(name, province, "定位城市", code);
  }
}
