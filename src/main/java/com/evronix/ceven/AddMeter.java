/*
 * Looks up a prepaid meter number on the backend and, once the reply confirms it, lets the user
 * save it locally. A tap on the continue view checks both fields, shows a progress dialog and
 * sends an asynchronous GET with request=meter and the meter number. Gson maps the JSON reply onto
 * PrepaidModel. A status of "0" shows a SnackBar with the returned customer name, whose SAVE
 * action inserts a row into the meters table through DataProvider and closes the screen; any other
 * status shows the reply's message as a toast.
 */
package com.evronix.ceven;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rey.material.widget.SnackBar;

public class AddMeter extends AppCompatActivity {

    private Toolbar mToolbar;
    EditText meter, meterusername;
    SnackBar mSnackBar;
    TextView cont;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meter);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
       setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Prepaid Meter");

        mSnackBar = (SnackBar) findViewById(R.id.main_sn);
        meter = (EditText) findViewById(R.id.prepaid_meter_no);
        meterusername = (EditText) findViewById(R.id.prepaid_username);
        cont = (TextView) findViewById(R.id.buy_btn);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed and final because the response handler and the SnackBar
                // action read them later, and input of only spaces counts as empty.
                final String meter_no = meter.getText().toString().trim();
                final String meter_username = meterusername.getText().toString().trim();
                if(meter_no.length()>0 && meter_username.length()>0) {
                    // Dismisses a SnackBar still showing from an earlier lookup, whose SAVE action
                    // holds that lookup's values.
                    if(mSnackBar.getState() == SnackBar.STATE_SHOWN){
                        mSnackBar.dismiss();
                    }
                    // Cancelable so the user can back out of the dialog; the request is not
                    // cancelled with it, and onSuccess dismisses the dialog again when the reply
                    // arrives.
                    progress = ProgressDialog.show(AddMeter.this, "Wait", "loading...", true);
                    progress.setCancelable(true);

                    // Only the meter number goes to the server; the username typed here is stored
                    // locally on SAVE but never sent.
                    RequestParams params = new RequestParams();
                    params.put("request" , "meter");
                    params.put("meterno", meter_no);


                    final String url = "http://backend.example/androidbackend/?api";
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.get(url, params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            progress.dismiss();
                            Gson gson = new GsonBuilder().create();
                            //mapping  the json to java object.
                            Log.e("add_res", response);
                            // lm is final so the SnackBar action below can read the customer name
                            // from this reply.
                            final PrepaidModel lm = gson.fromJson(response, PrepaidModel.class);

                            // Only status "0" leads to the save offer; any other value falls
                            // through to the toast with the reply's own message.
                            if (lm.getstatus().equals("0")) {
                                mSnackBar.applyStyle(R.style.SnackBarSingleLine)
                                        .text(lm.getcustomerName())  //The text you will use as message
                                        .actionText("SAVE")
                                        .actionClickListener(new SnackBar.OnActionClickListener() {
                                            @Override
                                            public void onActionClick(SnackBar sb, int actionId) {

                                                    ContentValues contentValues = new ContentValues();
                                                    contentValues.put(DataProvider.COL_METERS_USERNAME, meter_username);
                                                    // The stored name comes from the server reply, not
                                                    // from the form.
                                                    contentValues.put(DataProvider.COL_METERS_NAME, lm.getcustomerName());
                                                    contentValues.put(DataProvider.COL_METERS_METERNO, meter_no);
                                                    //Inserting the new meter to db
                                                    getApplicationContext().getContentResolver().insert(DataProvider.CONTENT_URI_METERS, contentValues);

                                                    // The insert goes through the provider's meters
                                                    // table case; the returned row URI is not used, and
                                                    // finishing returns to the previous screen.
                                                    finish();
                                            }
                                        })  // Optional, the click event of action text
                                        .duration(0)
                                        .show();
                            } else{
                                Toast.makeText(getApplicationContext(), lm.getmsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please fill all the fields to proceed", Toast.LENGTH_SHORT).show();

                }
                }



        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated gives the bar no menu items, while the home arrow
        // still reaches onOptionsItemSelected.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow simply finishes, returning to whatever activity is below rather than to
            // a declared parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
