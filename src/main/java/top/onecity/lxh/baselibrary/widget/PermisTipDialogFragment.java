/*
 * A dialog fragment that builds its view in code: one TextView of dark 14sp text on a white
 * rounded card, stretched across the top of the window with nothing dimmed behind it. mContent
 * holds the text until onCreateView copies it into the view. After that, mContentView lets later
 * calls to setPermisTipContent update the visible text in place.
 */
package top.onecity.lxh.baselibrary.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A note at the top of the screen saying why a permission is asked, shown while the system's
 * permission dialog is up.
 */
public class PermisTipDialogFragment extends DialogFragment {

    /**
     * Stays null until onCreateView runs, which is why setPermisTipContent checks it before
     * setting text.
     */
    private TextView mContentView;
    private String mContent;

    public static PermisTipDialogFragment getInstance() {
        return new PermisTipDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Padding and corner radius are given in dp and scaled by density. At density 3, the 16 dp
        // padding is 48 px and the 8 dp radius is 24 px.
        float density = getResources().getDisplayMetrics().density;
        mContentView = new TextView(getContext());
        mContentView.setTextColor(Color.parseColor("#333333"));
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (16 * density);
        mContentView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        mContentView.setBackground(background);
        mContentView.setText(mContent);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is used without a dialog, and then the window
        // setup is skipped.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Makes the window background transparent so only the TextView's rounded white card
            // shows, not a default dialog background around its corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Clearing FLAG_DIM_BEHIND leaves the content behind the note undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * The note; it may be set before or after the dialog is shown.
     */
    public void setPermisTipContent(String content) {
        mContent = content;
        if (mContentView != null) {
            mContentView.setText(content);
        }
    }
}
