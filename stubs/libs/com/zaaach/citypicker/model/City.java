// Stand-in for the CityPicker library's City model (not served by any registry): a city's name, province, pinyin and code.
package com.zaaach.citypicker.model;

public class City {
  private final String name, province, pinyin, code;

  public City(String name, String province, String pinyin, String code) {
    this.name = name;
    this.province = province;
    this.pinyin = pinyin;
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public String getProvince() {
    return province;
  }

  public String getPinyin() {
    return pinyin;
  }

  public String getCode() {
    return code;
  }
}
