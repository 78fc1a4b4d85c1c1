// Stand-in for AlphaPlayer (ByteDance, com.ss.ugc.android.alpha_player), which no registry here serves: only the members this app calls, written from its callers.
package com.ss.ugc.android.alpha_player.model;

/** How the video is fitted into its view. */
public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill
}
