package com.soldemex.trafficsound.b;

/**
 * The same settings as prefs.SharedPrefs, under the name some screens import.
 */
public class SharedPrefs extends com.soldemex.trafficsound.prefs.SharedPrefs {
}
