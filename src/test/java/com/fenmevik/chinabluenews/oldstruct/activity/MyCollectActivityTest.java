package com.fenmevik.chinabluenews.oldstruct.activity;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** My favourites (J76): the local "all" tab first, then one tab per favourite type the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void tabsAreAllThenTheServersTypes() throws Exception {
        StandInServer server = StandInServer.startForRun();
        try {
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            StartApp.idle(3);
            List<String> titles = new ArrayList<>();
            texts(activity.findViewById(R.id.activity_my_collect_magic_indicator), titles);
            assertEquals(List.of("综合", "新闻", "视频"), titles);
        } finally {
            server.stop();
        }
    }

    /** J76: an article the user collected is listed under 综合 with its title and as many rows as collected. */
    @Test
    public void collectedArticlesAreListed() throws Exception {
        StandInServer server = StandInServer.startForRun();
        try {
            SignIn.as("13800002502");
            for (String pubId : new String[]{"10001", "10002"}) {
                AtomicReference<String> collected = new AtomicReference<>();
                // the state before the tap (not collected), as DoCollectUtil passes it
                CztvHttpRequest.setFavouriteStatus(false, pubId, "2", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        collected.set(response.body());
                    }
                });
                await(collected);
            }
            MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            RecyclerView list = null;
            for (int i = 0; i < 100 && (list == null || list.getAdapter() == null); i++) {
                StartApp.idle(1);
                list = activity.findViewById(R.id.fragment_my_collect_recycler_view);
            }
            assertEquals(2, list.getAdapter().getItemCount());
            StartApp.idle(1);
            assertTrue("list shown", list.getHeight() > 0);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            assertEquals("省政府召开全省经济工作会议", ((TextView) row.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        } finally {
            server.stop();
            UserInfoUtil.setUser_info(null);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
