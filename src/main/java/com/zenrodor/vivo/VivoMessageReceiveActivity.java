/*
 * Handles a tapped vivo notification in the same way. It finishes immediately, builds a
 * ZenroDorMessage from the intent's URI and extras, including the vivo message id, and passes it
 * to the push receiver on ZenroDorClient's handler. When there is no URI, it opens the app
 * instead.
 */
package com.zenrodor.vivo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenrodor.core.ZenroDorClient;
import com.zenrodor.core.ZenroDorMessage;

public class VivoMessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Because finish only queues the close, nothing is shown, yet the remaining work still
        // completes within this onCreate call.
        finish();
        if (uri != null) {
            ZenroDorMessage message = new ZenroDorMessage();
            message.setPlatform("vivo");
            // The message id is read only from the extra, never from the URI, and stays null if
            // the extra is absent.
            String messageId = getIntent().getStringExtra("vivo_push_messageId");
            message.setMsgId(messageId);

            // The query parameter wins; the extra is used only when the parameter is null or
            // empty.
            String title = uri.getQueryParameter("title");
            if(TextUtils.isEmpty(title)){
                title = this.getIntent().getStringExtra("title");
            }
            message.setTitle(title);
            String description = uri.getQueryParameter("desc");
            if(TextUtils.isEmpty(description)){
                description = getIntent().getStringExtra("desc");
            }
            message.setDescription(description);
            String content = uri.getQueryParameter("payload");
            if(TextUtils.isEmpty(content)){
                content = getIntent().getStringExtra("payload");
            }
            message.setPayload(content);

            // The full URI is logged under the vivo provider's tag.
            ZenroDorClient.getInstance().getHandler().getLogger().log(VivoPushProvider.TAG,"url is " + uri.toString());

            ZenroDorClient.getInstance().getHandler().getPushReceiver().onNotificationMessageClicked(getApplicationContext(), message);
        } else {
            ZenroDorClient.getInstance().openApp(this);
        }
    }
}
