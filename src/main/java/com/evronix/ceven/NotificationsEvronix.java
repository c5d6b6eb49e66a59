/*
 * Fetches the signed-in customer's notifications and lists their texts. The username comes from
 * the login answer stored under "customerData". It is sent as request=notifications, and the
 * answer is parsed into NotificationsModel. On success each entry's msg is appended to the adapter
 * in the backend's order; otherwise the backend's message shows as a toast.
 */
package com.evronix.ceven;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class NotificationsEvronix extends ToolbarActivity {

    ArrayAdapter<String> adapter;

    /** The backend's answer to request=notifications. */
    static class NotificationsModel {
        String status, msg;
        List<Notification> notifications;
    }

    /**
     * One entry of the list; only its text is read.
     */
    static class Notification {
        String msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_list, "Notifications");

        // The adapter starts empty; rows appear only once the answer arrives.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);

        // Declared final because the answer handler reuses it to parse the response.
        final Gson gson = new GsonBuilder().create();
        LoginPojo lm = gson.fromJson(getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString("customerData", ""), LoginPojo.class);

        RequestParams params = new RequestParams();
        params.put("request", "notifications");
        params.put("username", lm.getUser_details().getUsername());
        request(params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                progress.dismiss();
                NotificationsModel nm = gson.fromJson(response, NotificationsModel.class);

                // Only status "0" fills the list, so any other status leaves it empty. An answer
                // with no entries also shows no rows.
                if (nm.status.equals("0")) {
                    for (Notification n : nm.notifications) {
                        adapter.add(n.msg);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), nm.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
