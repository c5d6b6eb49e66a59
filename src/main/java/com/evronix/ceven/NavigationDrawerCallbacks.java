/*
 * Callback that receives the position of the selected navigation drawer item.
 */
package com.evronix.ceven;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
