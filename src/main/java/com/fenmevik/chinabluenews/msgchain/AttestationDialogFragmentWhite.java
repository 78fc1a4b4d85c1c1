/*
 * Runs the parent's whole verification flow unchanged; only the layout returned by getLayoutId
 * differs.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.soldemex.trafficsound.R;

/**
 * 实名认证 in the light style (/news/white_attestation_update_dialogfragment).
 */
public class AttestationDialogFragmentWhite extends AttestationDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attestation_white;
    }
}
