package com.soldemex.trafficsound.view;

import android.content.Context;

/**
 * The same spinner as widget.dialog.LoadingDialog, under the name some screens import.
 */
public class LoadingDialog extends com.soldemex.trafficsound.widget.dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
