package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J24 blue-media-plus channel list: one column button per named channel; the first is chosen at once, a tap moves the choice. */
@RunWith(RobolectricTestRunner.class)
public class BlueMediaPlusListFragmentTest {

    private static BlueMediaPlusChannel.DataBean.BroadcastChannelListBean channel(String id, String name) {
        BlueMediaPlusChannel.DataBean.BroadcastChannelListBean bean = new BlueMediaPlusChannel.DataBean.BroadcastChannelListBean();
        bean.setChannelId(id);
        bean.setChannelName(name);
        return bean;
    }

    @Test
    public void columnOfNamedChannels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueMediaPlusChannelListActivity.class)
                .putExtra("url", "/portal/api/getMoreGovernmentNum?channelId=0");
        BlueMediaPlusChannelListActivity activity = Robolectric.buildActivity(BlueMediaPlusChannelListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> list = new ArrayList<>();
        list.add(channel("1", ""));
        list.add(channel("2", "政务"));
        list.add(channel("3", "交通"));
        BlueMediaPlusChannel.DataBean data = new BlueMediaPlusChannel.DataBean();
        data.setBroadcastChannelList(list);
        BlueMediaPlusChannel answer = new BlueMediaPlusChannel();
        answer.setData(data);

        activity.blueMediaPlusListFragment.setBlueMediaPlusChannel(answer);

        LinearLayout column = activity.findViewById(R.id.blue_discover_root);
        assertEquals(2, column.getChildCount());
        Button first = column.getChildAt(0).findViewById(R.id.discover_left_name);
        Button second = column.getChildAt(1).findViewById(R.id.discover_left_name);
        assertEquals("政务", first.getText().toString());
        assertTrue(first.isSelected());
        second.performClick();
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
    }
}
