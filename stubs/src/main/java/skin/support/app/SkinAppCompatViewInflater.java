// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatToolbar;
import skin.support.widget.SkinCompatView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Tags other than these eight give null in this stub and stay plain, unskinned views,
        // while the library's inflater also makes skinnable buttons, check boxes, spinners,
        // progress bars and other widgets.
        switch (name) {
            case "View":
                return new SkinCompatView(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            case "RelativeLayout":
                return new SkinCompatRelativeLayout(context, attrs);
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "EditText":
                return new SkinCompatEditText(context, attrs);
            case "androidx.appcompat.widget.Toolbar":
                return new SkinCompatToolbar(context, attrs);
            default:
                return null;
        }
    }
}
