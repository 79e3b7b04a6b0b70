/*
 * Declares binding-variable id _all as 0, which InnerBrLookup names.
 */
package com.app.informationdelivery;

public class BR {
  public static final int _all = 0;
}
