package com.fenmevik.chinabluenews.oldstruct.mine.address;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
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
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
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

/** Shipping addresses: add one, the list shows it. */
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
        // Clears the signed-in user so no user carries over into the next test.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        // The list and the form talk to the server as this user, and the same number is typed
        // below as the recipient's mobile.
        SignIn.as("13800000001");
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        StartApp.idle(2);
        // On the list this button opens the add form; the form's intent is polled for, up to 100
        // idle steps.
        StartApp.tap(addresses.findViewById(R.id.tv_save_image));
        Intent add = null;
        for (int i = 0; i < 100 && add == null; i++) {
            StartApp.idle(1);
            add = shadowOf(addresses).getNextStartedActivity();
        }
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();

        // region: the first province, city and county of the picker
        StartApp.tap(edit.findViewById(R.id.edit_address_selectorId));
        StartApp.idle(1);
        // The picker is the first fragment the form holds; its second child is the list that shows
        // one region level at a time.
        ViewGroup picker = edit.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.address_pickerviewId);
        RecyclerView levels = (RecyclerView) picker.getChildAt(1);
        // Three taps on the first row walk from province to city to county; each level waits for
        // its rows before the tap.
        for (int level = 0; level < 3; level++) {
            for (int i = 0; i < 100 && levels.getChildCount() == 0; i++) StartApp.idle(1);
            StartApp.tap(levels.getChildAt(0));
            StartApp.idle(1);
        }
        ((EditText) edit.findViewById(R.id.edit_address_detailId)).setText("文三路 1 号");
        ((EditText) edit.findViewById(R.id.edit_address_nameId)).setText("李雷");
        ((EditText) edit.findViewById(R.id.edit_address_phoneId)).setText("13800000001");
        StartApp.tap(edit.findViewById(R.id.tv_save_image));
        // Up to 100 idle steps for the save to come back and close the form.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) StartApp.idle(1);
        assertTrue("saved", edit.isFinishing());

        // Robolectric does not return results on its own, so this gives the list the form's result
        // as if the form had returned it; the loop then waits for a row.
        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, null);
        TextView name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            StartApp.idle(1);
            name = addresses.findViewById(R.id.item_address_nameId);
        }
        assertEquals("李雷", name.getText().toString());
    }

    /** A listed address opens in the edit form with its fields; the changed name is listed; delete removes it. */
    @Test
    public void listedAddressIsEditedThenDeleted() throws Exception {
        // Seeds the address through the user library rather than the form, and blocks on the
        // callback's body via await.
        UserInfoModel.UserInfoBean user = SignIn.as("13800002501");
        Map<String, Object> address = new HashMap<>();
        address.put("recvUserName", "王芳");
        address.put("recvMobile", "13800002501");
        address.put("recvAddr", "延安路 8 号");
        address.put("recvDefault", "0");
        AtomicReference<String> added = new AtomicReference<>();
        UserUtils.addAddress(address, user.getSessionId(), user.getUserId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                added.set(response.body());
            }
        });
        await(added);

        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        Intent edit = openEdit(addresses);
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.edit_address_nameId);
        assertEquals("王芳", name.getText().toString());
        assertEquals("延安路 8 号", ((EditText) form.findViewById(R.id.edit_address_detailId)).getText().toString());
        // The changed name, once saved and handed back, must replace the old one in the list.
        name.setText("王小芳");
        StartApp.tap(form.findViewById(R.id.tv_save_image));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) StartApp.idle(1);
        assertTrue("saved", form.isFinishing());
        shadowOf(addresses).receiveResult(edit, Activity.RESULT_OK, null);
        StartApp.idle(2);
        assertEquals("王小芳", ((TextView) addresses.findViewById(R.id.item_address_nameId)).getText().toString());

        // A second form for the same row, this time to delete it.
        edit = openEdit(addresses);
        form = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        StartApp.tap(form.findViewById(R.id.edit_address_deleteId));
        StartApp.idle(1);
        // The delete is confirmed in a dialog; setting_right is the button tapped to confirm.
        StartApp.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.setting_right));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) StartApp.idle(1);
        assertTrue("deleted", form.isFinishing());
        shadowOf(addresses).receiveResult(edit, Activity.RESULT_OK, null);
        StartApp.idle(2);
        // The check is that the name view is no longer shown.
        assertTrue("row gone", !addresses.findViewById(R.id.item_address_nameId).isShown());
    }

    /** A mobile number that is not 11 digits from 1 is refused by the form: nothing is saved. */
    @Test
    public void wrongMobileIsRefused() throws Exception {
        SignIn.as("13800002505");
        // Opens the form directly in add mode, without going through the list.
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("type", "add");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.edit_address_detailId)).setText("文三路 1 号");
        ((EditText) edit.findViewById(R.id.edit_address_nameId)).setText("李雷");
        ((EditText) edit.findViewById(R.id.edit_address_phoneId)).setText("1380000250");
        StartApp.tap(edit.findViewById(R.id.tv_save_image));
        StartApp.idle(2);
        // The form staying open is the sign that the save was refused.
        assertTrue("stays open", !edit.isFinishing());

        // A fresh list for this user must have no rows, so no address reached the server.
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        StartApp.idle(3);
        assertEquals(null, addresses.findViewById(R.id.item_address_nameId));
    }

    /**
     * Polls for the first row's edit button, taps it, and returns the intent the list starts for
     * the form, or null if none arrives within 50 idle steps.
     */
    private static Intent openEdit(MyAddressActivity addresses) throws InterruptedException {
        android.view.View editButton = null;
        for (int i = 0; i < 100 && editButton == null; i++) {
            StartApp.idle(1);
            editButton = addresses.findViewById(R.id.item_address_editId);
        }
        StartApp.tap(editButton);
        Intent edit = null;
        for (int i = 0; i < 50 && edit == null; i++) {
            StartApp.idle(1);
            edit = shadowOf(addresses).getNextStartedActivity();
        }
        return edit;
    }
}
