// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Makes the skinnable view for a layout tag, or null for tags it does not know. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
