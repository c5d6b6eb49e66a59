package com.evronix.ceven;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class NotificationsEvronix extends AppCompatActivity {

    private Toolbar mToolbar;
    ArrayAdapter<String> adapter;
    ProgressDialog progress;

    /** The backend's answer to request=notifications. */
    static class NotificationsModel {
        String status, msg;
        List<Notification> notifications;
    }

    static class Notification {
        String msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notifications");

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);

        final Gson gson = new GsonBuilder().create();
        LoginPojo lm = gson.fromJson(getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString("customerData", ""), LoginPojo.class);

        progress = ProgressDialog.show(this, "Wait", "loading...", true);
        progress.setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("request", "notifications");
        params.put("username", lm.getUser_details().getUsername());

        final String url = "http://backend.example/androidbackend/?api";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                progress.dismiss();
                NotificationsModel nm = gson.fromJson(response, NotificationsModel.class);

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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
