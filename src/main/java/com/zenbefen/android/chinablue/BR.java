/*
 * Gives each data-binding variable name a small integer id, so bindings and observable objects
 * pass numbers instead of names when a variable is set or a property changes. Ids run from 1 in
 * ASCII order of the names, which puts ItemDecoration before adapter.
 */
package com.zenbefen.android.chinablue;

/**
 * Variable ids of the data-binding layouts. The names and numbers match the mapper's InnerBrLookup,
 * with 0 kept for "_all".
 */
public class BR {
  /**
   * Zero stands for every property at once, so no named variable may share it.
   */
  public static final int _all = 0;

  public static final int ItemDecoration = 1;

  public static final int adapter = 2;

  public static final int cover = 3;

  public static final int data = 4;

  public static final int getMore = 5;

  public static final int img_url1 = 6;

  public static final int img_url2 = 7;

  public static final int img_url3 = 8;

  public static final int liveData = 9;

  public static final int more = 10;

  public static final int needHead = 11;

  public static final int onDemandData = 12;

  public static final int position = 13;

  public static final int pv_visible = 14;

  public static final int recomment_status_visible = 15;

  public static final int source_visible = 16;

  public static final int tag_visible = 17;

  public static final int time_visible = 18;

  public static final int tipsBean = 19;

  public static final int tips_data = 20;

  public static final int vm = 21;
}
