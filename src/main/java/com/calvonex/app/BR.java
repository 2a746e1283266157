/*
 * Holds the data-binding variable id table, containing only _all at id 0.
 */
package com.calvonex.app;

public class BR {
  public static final int _all = 0;
}
