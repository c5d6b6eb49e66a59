/*
 * Signs the customer in against the backend and keeps the raw login answer in the shared
 * preferences under "customerData". Other screens parse that answer back into LoginPojo. A stored
 * answer skips the form and goes straight to MainActivity. Otherwise the button sends
 * request=login. Status "0" stores the answer and opens BankDetails when the user details carry no
 * bank, or MainActivity when they do. Any other status shows the backend's message as a toast.
 */
package com.evronix.ceven;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class Login extends ToolbarActivity {

    EditText username, password;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // The key's presence alone counts as signed in; its content is not checked here.
        if (sharedpreferences.contains("customerData")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            // Returning here keeps setScreen and the listener from running on an activity that is
            // already finishing.
            return;
        }
        setScreen(R.layout.activity_login, "Sign In");

        username = (EditText) findViewById(R.id.login_username);
        password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is trimmed, but the password is sent exactly as typed, so spaces in
                // it count.
                String user = username.getText().toString().trim();
                String pass = password.getText().toString();
                // If either field is empty, nothing is sent and no progress dialog appears.
                if (user.length() > 0 && pass.length() > 0) {
                    RequestParams params = new RequestParams();
                    params.put("request", "login");
                    params.put("username", user);
                    params.put("password", pass);
                    request(params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            progress.dismiss();
                            Gson gson = new GsonBuilder().create();
                            LoginPojo lm = gson.fromJson(response, LoginPojo.class);

                            if (lm.getStatus().equals("0")) {
                                // The whole response string is stored rather than the parsed
                                // object, so each reader re-parses it and sees every field the
                                // backend sent.
                                sharedpreferences.edit().putString("customerData", response).commit();
                                // TextUtils.isEmpty treats both a missing bank and an empty string
                                // as no bank.
                                boolean noBank = TextUtils.isEmpty(lm.getUser_details().getBank());
                                startActivity(new Intent(getApplicationContext(), noBank ? BankDetails.class : MainActivity.class));
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), lm.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Please fill all the fields to proceed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
