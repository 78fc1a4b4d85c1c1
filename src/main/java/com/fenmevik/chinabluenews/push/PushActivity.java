package com.fenmevik.chinabluenews.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.google.gson.Gson;

/**
 * Opened from a push notification in the system tray (PushEventManager.getDefaultIntent: extras
 * PUSH_DATA = the PushModel as JSON, PUBID, title, MSG_ID). It hands the pushed item to the main
 * page, which opens it (extras push = "1", type, subType, data = pub id, tvChannelId, title,
 * vid, mode, description), and closes at once.
 */
public class PushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PushModel pushModel = null;
        try {
            String json = getIntent().getStringExtra("PUSH_DATA");
            if (!TextUtils.isEmpty(json)) {
                pushModel = new Gson().fromJson(json, PushModel.class);
            }
        } catch (Exception ignored) {
            pushModel = null;
        }
        if (pushModel != null && pushModel.getLinked_to() != null) {
            PushModel.Linked_toBean linked = pushModel.getLinked_to();
            main.putExtra("push", "1");
            main.putExtra("type", linked.getNewsType());
            main.putExtra("subType", linked.getSubType());
            main.putExtra("data", linked.getPub_id());
            main.putExtra("tvChannelId", linked.getTvChannelId());
            main.putExtra("title", linked.getTitle());
            main.putExtra("vid", linked.getVid());
            main.putExtra("mode", linked.getMode());
            main.putExtra("description", linked.getDescription());
            try {
                com.fenmevik.chinabluenews.push.gs.Gsutil.getInstance().reportClickPush(pushModel.getMsgId(), linked.getPub_id(), null, null, pushModel.getTitle());
            } catch (Exception ignored) {
            }
        }
        startActivity(main);
        finish();
    }
}
