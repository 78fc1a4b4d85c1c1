package com.fenmevik.chinabluenews.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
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

/**
 * A news survey on an article opened as its list row opens it: the survey button opens the survey, a tapped
 * option is voted and the survey shows each option's share (the one voter's 100% on the chosen option).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SurveyDialogFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user stored for the sign-in, so a later test does not start signed in.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void votedOptionShowsTheShares() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        SignIn.as("13800000251");
        // A bare activity hosts the launch, so its shadow can report the intent it started.
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("10022"); // stubs/server/data/more/surveys.json: 您会考虑购买新能源汽车吗？ 会 / 不会
        DispatchActivity.launchToNewsDetail(list, item);
        Intent opened = null;
        // The start may take several idle steps; this polls at most 100 times and stops at the
        // first intent.
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        // Built from the captured intent, so the detail screen gets the extras that
        // launchToNewsDetail put there.
        CommonNewsDetailActivity detail = Robolectric.buildActivity(CommonNewsDetailActivity.class, opened).setup().get();
        StartApp.idle(3);
        StartApp.tap(detail.findViewById(R.id.ic_survey));
        SurveyDialogFragment survey = null;
        // Polls at most 30 steps, scanning the fragment manager each time until a
        // SurveyDialogFragment appears.
        for (int i = 0; i < 30 && survey == null; i++) {
            StartApp.idle(1);
            for (androidx.fragment.app.Fragment shown : detail.getSupportFragmentManager().getFragments()) {
                if (shown instanceof SurveyDialogFragment) survey = (SurveyDialogFragment) shown; // the last one shown
            }
        }
        assertNotNull("the survey did not open", survey);
        View root = survey.getView();
        assertEquals("您会考虑购买新能源汽车吗？", ((TextView) root.findViewById(R.id.survey_title)).getText().toString());
        ViewGroup options = root.findViewById(R.id.linear_item_root);
        // The stub survey has two options, so there must be two rows.
        assertEquals(2, options.getChildCount());
        StartApp.tap(options.getChildAt(0).findViewById(R.id.sel_checkbox_id));
        TextView share = options.getChildAt(0).findViewById(R.id.sel_item_rate);
        // Each step looks the row up again from the root, so a row list rebuilt after the vote is
        // read instead of the view found before the tap.
        for (int i = 0; i < 50 && !"100%".equals(share.getText().toString()); i++) {
            StartApp.idle(1);
            share = ((ViewGroup) root.findViewById(R.id.linear_item_root)).getChildAt(0).findViewById(R.id.sel_item_rate);
        }
        assertEquals("100%", share.getText().toString());
        // The single vote went to the first option, so the second shows 0%.
        assertEquals("0%", ((TextView) ((ViewGroup) root.findViewById(R.id.linear_item_root)).getChildAt(1).findViewById(R.id.sel_item_rate)).getText().toString());
    }
}
