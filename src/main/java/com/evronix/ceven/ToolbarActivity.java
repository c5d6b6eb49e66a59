/*
 * Gives subclasses two helpers. setScreen sets the layout, makes its toolbar the action bar and
 * adds the title and an up button. request shows a cancelable progress dialog and sends the
 * parameters as a GET query with AsyncHttpClient. The dialog stays in the field progress for the
 * caller's handler to dismiss.
 */
package com.evronix.ceven;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * What the added screens share with the given ones: the toolbar as action bar with a home-up that
 * finishes, and requests to the backend the way AddMeter sends them.
 */
public class ToolbarActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    /**
     * Replaced on every request, so a handler dismisses the dialog of the latest call.
     */
    ProgressDialog progress;

    /**
     * The layout must contain a Toolbar with the id toolbar_actionbar.
     */
    void setScreen(int layout, String title) {
        setContentView(layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    /** Shows the progress dialog, which the handler dismisses, and sends the request. */
    void request(RequestParams params, AsyncHttpResponseHandler handler) {
        progress = ProgressDialog.show(this, "Wait", "loading...", true);
        // Back can close the dialog, but that does not cancel the request; its handler still runs
        // later.
        progress.setCancelable(true);

        final String url = "http://backend.example/androidbackend/?api";
        AsyncHttpClient client = new AsyncHttpClient();
        // The parameters go into the query string. The handler's callbacks are posted to the main
        // looper, which is why awaitAnswer idles that looper.
        client.get(url, params, handler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; MyMeters overrides this to add its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow finishes the screen, returning to whatever started it rather than to a
            // fixed parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
