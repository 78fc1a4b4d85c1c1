package com.fenmevik.chinabluenews.ai;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** J88 AI assistant: a typed question is sent and the assistant's streamed answer is shown under it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AIAnswerActivityTest {

    private static final String ANSWER = "您好，我是新闻助手。今天的要闻包括经济工作会议和高铁新线开通。";

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void askedQuestionShowsStreamedAnswer() throws Exception {
        // the app's config as the splash screen loads it (it names the assistant's app)
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                config.set(response.body());
            }
        });
        ConfigBeanManager.getInstance().setAppConfig(await(config), JSON.parseObject(config.get(), ConfigBean.class));
        AIAnswerActivity screen = Robolectric.buildActivity(AIAnswerActivity.class).setup().get();
        StartApp.idle(1);

        ((EditText) screen.findViewById(R.id.edit_query)).setText("今天有什么新闻");
        screen.findViewById(R.id.do_query).performClick();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 20 && !texts(root).contains(ANSWER); i++) StartApp.idle(1);

        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("今天有什么新闻") && shown.contains(ANSWER));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
