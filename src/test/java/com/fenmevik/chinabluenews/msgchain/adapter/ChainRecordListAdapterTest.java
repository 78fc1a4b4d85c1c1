/*
 * Binds medal records of three transfer statuses into one view holder, in turn, the way a recycled
 * row is rebound. For each status it checks the status text, its colour and the labels. The
 * from/to section is hidden for one status and must come back for the next, which shows that each
 * bind sets it again rather than keeping the last state.
 */
package com.fenmevik.chinabluenews.msgchain.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.msgchain.bean.ChainRecordBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** My medal records: each transfer status picks its status text, labels and sections; a recycled row is reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainRecordListAdapterTest {

    private static ChainRecordBean.DataDTO record(int status) {
        // The save time and nickname are the same for every record, so only the status differs
        // between binds.
        ChainRecordBean.DataDTO bean = new ChainRecordBean.DataDTO();
        bean.setTransferStatus(status);
        bean.setSaveTime("2024-01-02");
        bean.setNickName("Ann");
        return bean;
    }

    private static String text(RecyclerViewHolder holder, int id) {
        // The view is assumed to be a TextView, so a wrong id fails with a cast error.
        return ((TextView) holder.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsByTransferStatus() {
        Application context = RuntimeEnvironment.getApplication();
        List<ChainRecordBean.DataDTO> list = new ArrayList<>();
        list.add(record(2));
        list.add(record(0));
        list.add(record(3));
        ChainRecordListAdapter adapter = new ChainRecordListAdapter(context, list);
        // A single holder, created for row 0's view type, is reused for all three rows, which is
        // the case where one bind's leftovers could show in the next.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        TextView status = (TextView) holder.findViewById(R.id.tv_chain_status);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("转赠中", status.getText().toString());
        // Each status also picks its own text colour, and it is checked as a parsed int so that
        // only the colour value is compared.
        assertEquals(Color.parseColor("#FCD500"), status.getCurrentTextColor());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("收藏成功", status.getText().toString());
        assertEquals(Color.parseColor("#00ECFC"), status.getCurrentTextColor());
        assertEquals("收藏时间", text(holder, R.id.tv_get_time));
        assertEquals("2024-01-02", text(holder, R.id.tv_get_user_time));
        // For status 0 the record has no other party, so the from/to section is hidden.
        assertEquals(View.GONE, holder.findViewById(R.id.digital_medal_from_to).getVisibility());

        adapter.onBindViewHolder(holder, 2);
        assertEquals("接收成功", status.getText().toString());
        assertEquals("转赠者", text(holder, R.id.tv_digital_money));
        assertEquals("接收时间", text(holder, R.id.tv_get_time));
        assertEquals("Ann", text(holder, R.id.tv_from_user_name));
        // The section was hidden by the previous bind and is visible again for status 3, with the
        // nickname as the giver.
        assertEquals(View.VISIBLE, holder.findViewById(R.id.digital_medal_from_to).getVisibility());
    }
}
