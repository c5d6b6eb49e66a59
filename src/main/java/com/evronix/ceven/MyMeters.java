/*
 * Shows the saved meters under the title "My Meters" and adds an Add action, always shown on the
 * toolbar, that opens AddMeter.
 */
package com.evronix.ceven;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

public class MyMeters extends MeterList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMeters("My Meters");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item uses the id R.id.action_add so that onOptionsItemSelected can match it;
        // returning true lets the menu show.
        MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, R.id.action_add, Menu.NONE, "Add"), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivity(new Intent(getApplicationContext(), AddMeter.class));
            return true;
        }
        // Any other item, including home, falls through to the inherited handling.
        return super.onOptionsItemSelected(item);
    }
}
