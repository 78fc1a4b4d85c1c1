package com.soldemex.trafficsound.tools;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's WebView never takes the frame its parent lays out (its setFrame does nothing), so every page printed 0x0
 * whatever its layout gives it: here it takes its frame as on a phone, so the start tool and onScreen see it where its
 * layout puts it. It draws nothing (no web engine runs).
 */
@Implements(WebView.class)
public class ShadowSizedWebView extends ShadowWebView {

    @RealObject
    private WebView page;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, page).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
