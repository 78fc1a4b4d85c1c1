package com.fenmevik.chinabluenews.oldstruct.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Shipping addresses (J75): add one, the list shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class MyAddressActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        SignIn.as("13800000001");
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        StartApp.idle(2);
        addresses.findViewById(R.id.tv_save_image).performClick();
        Intent add = null;
        for (int i = 0; i < 100 && add == null; i++) {
            StartApp.idle(1);
            add = shadowOf(addresses).getNextStartedActivity();
        }
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();

        // region: the first province, city and county of the picker
        edit.findViewById(R.id.edit_address_selectorId).performClick();
        StartApp.idle(1);
        ViewGroup picker = edit.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.address_pickerviewId);
        RecyclerView levels = (RecyclerView) picker.getChildAt(1);
        for (int level = 0; level < 3; level++) {
            for (int i = 0; i < 100 && levels.getChildCount() == 0; i++) StartApp.idle(1);
            levels.getChildAt(0).performClick();
            StartApp.idle(1);
        }
        ((EditText) edit.findViewById(R.id.edit_address_detailId)).setText("文三路 1 号");
        ((EditText) edit.findViewById(R.id.edit_address_nameId)).setText("李雷");
        ((EditText) edit.findViewById(R.id.edit_address_phoneId)).setText("13800000001");
        edit.findViewById(R.id.tv_save_image).performClick();
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) StartApp.idle(1);
        assertTrue("saved", edit.isFinishing());

        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, null);
        TextView name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            StartApp.idle(1);
            name = addresses.findViewById(R.id.item_address_nameId);
        }
        assertEquals("李雷", name.getText().toString());
    }
}
