/*
 * Int ids for data-binding variables, with 0 reserved for _all.
 */
package cn.com.zenvifen.repository;

public class BR {
  public static final int _all = 0;

  public static final int icon = 1;

  public static final int id = 2;

  public static final int listener = 3;

  public static final int text = 4;
}
