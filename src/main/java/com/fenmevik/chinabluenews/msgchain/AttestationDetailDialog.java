/*
 * Displays a real-name record in a dialog. onCreateView inflates the layout. onViewCreated wires
 * the close button, reads the AttestationData stored under "data" in the arguments, and copies the
 * name, ID number and mobile into edit fields that it then disables. The mobile also fills the
 * header line.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.soldemex.trafficsound.R;

import java.io.Serializable;

/**
 * Shows the user's real-name record (the "data" argument) read-only
 * (/news/detail_attestation_update_dialogfragment).
 */
public class AttestationDetailDialog extends AppCompatDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_attestation_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired before the argument check, so the dialog can still be closed when no record was
        // passed.
        view.findViewById(R.id.dialog_closeId).setOnClickListener(v -> dismiss());
        AttestationData data = getArguments() == null ? null : (AttestationData) getArguments().getSerializable("data");
        // Without arguments or a "data" entry, every field keeps its layout default.
        if (data == null) return;
        ((TextView) view.findViewById(R.id.cur_user_phone)).setText("当前注册手机号：" + data.getMobile());
        show(view.findViewById(R.id.edit_name), data.getRealName());
        show(view.findViewById(R.id.edit_userid), data.getIdCardNo());
        show(view.findViewById(R.id.edit_user_phone), data.getMobile());
    }

    /**
     * Setting the text and then disabling the field leaves the value visible but not editable.
     */
    private void show(EditText editText, String value) {
        editText.setText(value);
        editText.setEnabled(false);
    }

    /**
     * Plain Serializable holder, so a caller can put it into the arguments Bundle under "data";
     * values that were never set stay null.
     */
    public static class AttestationData implements Serializable {
        private String realName;
        private String idCardNo;
        private String mobile;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
