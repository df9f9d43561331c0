/*
 * Holds one integer constant, _all, fixed at zero.
 */
package com.teldevio.guardone;

public class BR {
  public static final int _all = 0;
}
