/*
 * Sends every profile row to one click handler, which picks the editor for the tapped row and
 * starts it for a result with the row's index in ROWS. onActivityResult maps that code back to the
 * row and updates its text. The sex choice is kept so its editor opens on the current value.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

/**
 * The profile: one row per field, each opening its editor for a result. Name, sex and age show
 * what the editors hand back; the hobby and card editors report only that they were filled in.
 */
public class UserInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A row's index is its request code, so reordering entries changes which result reaches which
     * row. rl_back sits at 0 but starts no editor.
     */
    private static final int[] ROWS = {R.id.rl_back, R.id.rl_userInfo_username, R.id.rl_userInfo_userSex,
            R.id.rl_userInfo_userAge, R.id.rl_userInfo_userHobby, R.id.rl_userInfo_id_card,
            R.id.rl_userInfo_driver_card, R.id.rl_userInfo_car_card};

    /**
     * 0 until the sex editor returns, then 1 or 2.
     */
    private int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int id : ROWS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
            return;
        } else if (id == R.id.rl_userInfo_username) {
            intent.setClass(this, UserNameActivity.class);
        } else if (id == R.id.rl_userInfo_userSex) {
            intent.setClass(this, UserSexActivity.class).putExtra("data", sex);
        } else if (id == R.id.rl_userInfo_userAge) {
            // Age reuses the name editor with "data" 3, and its result comes back under
            // "userNickname" as well.
            intent.setClass(this, UserNameActivity.class).putExtra("data", 3);
        } else if (id == R.id.rl_userInfo_userHobby) {
            intent.setClass(this, UserHobbyActivity.class);
        } else if (id == R.id.rl_userInfo_id_card) {
            intent.setClass(this, UserIdCardActivity.class);
        } else if (id == R.id.rl_userInfo_driver_card) {
            intent.setClass(this, UserDriverCardActivity.class);
        } else {
            // Of the ids in ROWS, only the car-card row reaches this branch.
            intent.setClass(this, UserCarCardActivity.class);
        }
        // A request code must fit 16 bits, so the editor is told apart by the row's index.
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == id) startActivityForResult(intent, i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        int row = ROWS[requestCode];
        if (row == R.id.rl_userInfo_username) {
            ((TextView) findViewById(R.id.tv_userInfo_username)).setText(data.getStringExtra("userNickname"));
        } else if (row == R.id.rl_userInfo_userSex) {
            // Any value other than "1", a missing extra included, counts as 2 and shows "女".
            sex = "1".equals(data.getStringExtra("userSex")) ? 1 : 2;
            ((TextView) findViewById(R.id.tv_userInfo_userSex)).setText(sex == 1 ? "男" : "女");
        } else if (row == R.id.rl_userInfo_userAge) {
            ((TextView) findViewById(R.id.tv_userInfo_userAge)).setText(data.getStringExtra("userNickname"));
        }
    }
}
