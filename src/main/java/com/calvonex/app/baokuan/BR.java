/*
 * Lists binding variable ids by name; only _all exists, with id 0.
 */
package com.calvonex.app.baokuan;

public class BR {
  public static final int _all = 0;
}
