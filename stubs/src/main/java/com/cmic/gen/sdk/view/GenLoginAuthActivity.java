// Stand-in for the China Mobile quick-login SDK (com.cmic.gen.sdk), which no registry here serves: a plain stand-in for a sign-in SDK, only the members this app calls, written from its callers. Its login page is a plain Activity that is never opened here.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
