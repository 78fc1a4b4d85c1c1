/*
 * Shows the message centre screen and routes each row tap to its own screen through ARouter paths.
 * onCreate must run first so the layout exists before ButterKnife binds views. onClick then
 * switches on the tapped view's id. The clear row sends one read report per RecordType value and
 * then shows a toast.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.RecordType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.hjq.toast.ToastUtils;
import com.soldemex.trafficsound.R;

/**
 * 消息中心: one row per kind of message, each opening its own list; "clear" marks all as read.
 */
public class MessageActivity extends BaseActivity {

    /**
     * inject runs after setContentView and before bind, because bind needs the inflated layout to
     * find its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    /**
     * Ids not listed in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_message_system_itemId:
                ARouter.getInstance().build("/mine/message_system_activity").navigation(this);
                break;
            case R.id.activity_message_praise_itemId:
                ARouter.getInstance().build("/mine/message_do_good_activity").navigation(this);
                break;
            case R.id.activity_message_fans_itemId:
                ARouter.getInstance().build("/mine/message_fans_activity").navigation(this);
                break;
            case R.id.activity_message_comment_itemId:
                ARouter.getInstance().build("/mine/message_comment_activity").navigation(this);
                break;
            case R.id.activity_message_private_letter_itemId:
                // Only this route passes an extra: type 0, which PrivateLetterActivity's injector
                // copies into its type field.
                ARouter.getInstance().build("/mine/private_letter_activity").withInt("type", 0).navigation(this);
                break;
            case R.id.activity_message_backId:
                finish();
                break;
            case R.id.activity_message_clearId:
                // One readBehavior call per RecordType constant, each with null as its second
                // argument; the toast below follows without checking any result.
                for (RecordType recordType : RecordType.values()) {
                    CztvHttpRequest.readBehavior(recordType.getType(), null);
                }
                ToastUtils.show("已全部标为已读");
                break;
        }
    }
}
