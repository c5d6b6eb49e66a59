/*
 * Buys a token for a bank payment. The meter and customer name arrive as extras once and are
 * stored in the shared preferences. A later start that carries only a payment reference reads them
 * back and sends request=vend. The answer is parsed with Gson into VendModel. Status "0" shows the
 * token and adds a row to the sales table; any other status shows the backend's message.
 * ReversActivity reuses this screen and its vend for references the customer types.
 */
package com.evronix.ceven;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Pay through Equity: shows where to pay; the bank's SMS (MySMSReceiver) starts it again with the
 * payment's "ref", and the token is bought for the meter chosen before.
 */
public class EquityScreen extends ToolbarActivity {

    SharedPreferences sharedpreferences;
    TextView result;
    String meterNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_pay, "Pay with Equity");

        //the meter chosen in PaymentActivity is kept for the SMS that starts this screen in a new task
        sharedpreferences = getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        // Only a start that names a meter overwrites the stored pair, so a start carrying just a
        // reference keeps the meter chosen earlier.
        if (extras.getString("meterNo") != null) {
            sharedpreferences.edit().putString("meterNo", extras.getString("meterNo"))
                    .putString("customerName", extras.getString("customerName")).commit();
        }
        // Falls back to an empty meter number when none was ever stored, and vend sends that value
        // as it is.
        meterNo = sharedpreferences.getString("meterNo", "");
        ((TextView) findViewById(R.id.pay_meter)).setText("Meter: " + meterNo);
        ((TextView) findViewById(R.id.pay_customer)).setText("Customer: " + sharedpreferences.getString("customerName", ""));
        result = (TextView) findViewById(R.id.vend_result);

        // A reference in the extras buys at once, with no tap from the customer.
        if (extras.getString("ref") != null) {
            vend(extras.getString("ref"));
        }
    }

    /** Buys the token paid for with the bank's reference, shows it and records the sale. */
    void vend(String ref) {
        RequestParams params = new RequestParams();
        params.put("request", "vend");
        params.put("meterno", meterNo);
        params.put("ref", ref);
        // request shows the progress dialog, so the handler has to dismiss it, which onSuccess
        // does first.
        request(params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                progress.dismiss();
                Gson gson = new GsonBuilder().create();
                VendModel vm = gson.fromJson(response, VendModel.class);

                // Only status "0" records a sale, so a refused or repeated reference leaves the
                // sales table unchanged.
                if (vm.getStatus().equals("0")) {
                    result.setText(getString(R.string.vend_result, vm.getToken(), vm.getUnits(), vm.getTotalAmount()));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(DataProvider.COL_SALES_AMOUNT, vm.getTotalAmount());
                    // The sale stores the meter number the backend echoes in its answer, not the
                    // field meterNo.
                    contentValues.put(DataProvider.COL_SALES_METERNO, vm.getMeterNo());
                    getContentResolver().insert(DataProvider.CONTENT_URI_SALES, contentValues);
                } else {
                    result.setText(vm.getMsg());
                }
            }
        });
    }
}
