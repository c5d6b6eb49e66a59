/*
 * Lists the saved meters so the customer can choose one to pay for. A tap opens PaymentActivity
 * with that row's meter number and name as the extras "meterNo" and "customerName", the same
 * extras EquityScreen stores.
 */
package com.evronix.ceven;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class Prepaid extends MeterList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMeters("Choose a Meter");

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a cursor adapter, the item at a position is the cursor moved to that row,
                // so columns are read from it by name.
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                Intent i = new Intent(getApplicationContext(), PaymentActivity.class);
                i.putExtra("meterNo", c.getString(c.getColumnIndex(DataProvider.COL_METERS_METERNO)));
                i.putExtra("customerName", c.getString(c.getColumnIndex(DataProvider.COL_METERS_NAME)));
                startActivity(i);
            }
        });
    }
}
