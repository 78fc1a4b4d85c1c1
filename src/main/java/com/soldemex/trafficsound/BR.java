package com.soldemex.trafficsound;

/**
 * Variable ids of the older app's data-binding layouts (the app's BR holds its libraries' names
 * too).
 */
public class BR {
  public static final int _all = 0;

  public static final int icon = 1;

  public static final int id = 2;

  public static final int listener = 3;

  public static final int text = 4;
}
