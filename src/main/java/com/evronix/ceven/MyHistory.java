/*
 * Lists the sales recorded on this device, read from the sales table through the content provider.
 * Each row takes two lines, and the query sorts by id descending, so the newest row comes first.
 */
package com.evronix.ceven;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class MyHistory extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // COL_ID is selected because a cursor adapter needs the row id. The detail column is built
        // in SQL; an amount of 500 gives "KES 500", three spaces, then the sale time.
        setScreen(R.layout.activity_list, "My History");

        //each sale: meter number over amount and time, newest first
        String[] projection = {DataProvider.COL_ID, DataProvider.COL_SALES_METERNO,
                "'KES ' || " + DataProvider.COL_SALES_AMOUNT + " || '   ' || " + DataProvider.COL_SALES_TIME + " AS detail"};
        ((ListView) findViewById(R.id.list)).setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
                getContentResolver().query(DataProvider.CONTENT_URI_SALES, projection, null, null, DataProvider.COL_ID + " DESC"),
                new String[]{DataProvider.COL_SALES_METERNO, "detail"},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }
}
