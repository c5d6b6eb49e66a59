/*
 * Shows the support screen. Its call button opens the dialer with the number from
 * R.string.support_phone, and the customer then places the call.
 */
package com.evronix.ceven;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class SeekHelp extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_seek_help, "Support");

        findViewById(R.id.call_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number, so it needs no call permission, unlike
                // ACTION_CALL.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone))));
            }
        });
    }
}
