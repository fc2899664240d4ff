// Stand-in for the Hyphenate helpdesk easeui chat screen: a plain screen that names the service number it would
// talk to. There is no chat server, so there is nothing to send or receive.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {

    public static final String EXTRA_SERVICE_IM_NUMBER = "service_im_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_SERVICE_IM_NUMBER));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        setContentView(title);
    }
}
