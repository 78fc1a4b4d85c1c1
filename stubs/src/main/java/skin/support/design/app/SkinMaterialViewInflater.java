// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return "com.google.android.material.appbar.CollapsingToolbarLayout".equals(name) ? new SkinMaterialCollapsingToolbarLayout(context, attrs) : null;
    }
}
