/*
 * Base screen that shows the meters stored by the content provider as a two-line list, with the
 * meter number on top and the customer name below. Subclasses call showMeters while creating their
 * screen, and every onResume runs a fresh query so that edits made on other screens show up.
 */
package com.evronix.ceven;

import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The saved meters (meter number over customer name), as MyMeters and Prepaid list them.
 */
public class MeterList extends ToolbarActivity {

    ListView list;
    SimpleCursorAdapter adapter;

    /**
     * Must run before the first onResume, because onResume uses adapter; the adapter starts with
     * no cursor and with flags 0, so it does no automatic requery.
     */
    void showMeters(String title) {
        setScreen(R.layout.activity_list, title);
        list = (ListView) findViewById(R.id.list);
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{DataProvider.COL_METERS_METERNO, DataProvider.COL_METERS_NAME},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // changeCursor closes the cursor it replaces, so repeated resumes do not pile up open
        // cursors; a null query result leaves the list empty.
        adapter.changeCursor(getContentResolver().query(DataProvider.CONTENT_URI_METERS, null, null, null, null));
    }
}
