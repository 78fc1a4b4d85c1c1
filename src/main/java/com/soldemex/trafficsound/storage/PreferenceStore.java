package com.soldemex.trafficsound.storage;

/**
 * The same settings as prefs.SharedPrefs, under the name some screens import.
 */
public class PreferenceStore extends com.soldemex.trafficsound.prefs.SharedPrefs {
}
