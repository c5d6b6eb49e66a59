/*
 * Shows the customer's points by parsing the login answer stored under "customerData"; no request
 * is sent, so the value is whatever that stored answer holds.
 */
package com.evronix.ceven;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Points extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_points, "My Points");

        Gson gson = new GsonBuilder().create();
        // For example, a stored points value of "150" shows as "150 points".
        LoginPojo lm = gson.fromJson(getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString("customerData", ""), LoginPojo.class);
        ((TextView) findViewById(R.id.points_value)).setText(lm.getPoints() + " points");
    }
}
