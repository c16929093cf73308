/*
 * Activity opened when an oppo push notification is tapped. It closes itself at once, rebuilds a
 * ZenroDorMessage from the launch intent and hands it to the push receiver on ZenroDorClient's
 * handler. A launch without URI data just opens the app.
 */
package com.zenrodor.oppo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenrodor.core.ZenroDorClient;
import com.zenrodor.core.ZenroDorMessage;

public class OppoMessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // finish only requests the close, so the rest of onCreate still runs and the activity is
        // never left visible.
        finish();
        if (uri != null) {
            ZenroDorMessage message = new ZenroDorMessage();
            message.setPlatform("oppo");

            // Each field comes from the URI query first and, when that is null or empty, from the
            // intent extra of the same name; for example, a URI with no title but a title extra
            // uses the extra.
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

            ZenroDorClient.getInstance().getHandler().getLogger().log("oppo","url is " + uri.toString());

            // The application context is passed because this activity is already finishing.
            ZenroDorClient.getInstance().getHandler().getPushReceiver().onNotificationMessageClicked(getApplicationContext(), message);
        } else {
            ZenroDorClient.getInstance().openApp(this);
        }
    }
}
