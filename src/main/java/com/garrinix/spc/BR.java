/*
 * Fixed int keys for data-binding variables, one distinct constant per name, which bindings use to
 * look each variable up.
 */
package com.garrinix.spc;

public class BR {
  public static final int _all = 0;

  public static final int downloadStatus = 27;

  public static final int errors = 30;

  public static final int downloadableType = 62;

  public static final int mediaType = 64;

  public static final int personBean = 70;

  public static final int personListModel = 71;

  public static final int succeeded = 111;

  public static final int viewModel = 127;
}
