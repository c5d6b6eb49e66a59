/*
 * Covers saved meters and the content provider. Adding a meter goes through AddMeter and a backend
 * check, then SAVE, and it then appears in the list. Empty or unknown numbers are refused before
 * saving. Tapping a saved meter opens payment for it. The provider inserts, updates, queries and
 * deletes rows in each table and rejects unknown paths.
 */
package com.evronix.ceven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MetersTest extends AppTest {

    static ContentResolver store() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Opens AddMeter from the Add action, fills the meter number and username, presses the check
     * button and waits for the answer.
     */
    static AddMeter checkMeter(Activity myMeters, String meterNo) throws Exception {
        shadowOf(myMeters).clickMenuItem(R.id.action_add);
        AddMeter add = (AddMeter) next(myMeters);
        type(add, R.id.prepaid_meter_no, meterNo);
        type(add, R.id.prepaid_username, "jkamau");
        add.findViewById(R.id.buy_btn).performClick();
        awaitAnswer();
        return add;
    }

    @Test
    public void meterCheckedByTheBackendIsSavedAndListed() throws Exception {
        // The controller is kept so that the same MyMeters instance can be paused and resumed
        // after each save.
        ActivityController<MyMeters> controller = Robolectric.buildActivity(MyMeters.class).setup();
        ListView list = (ListView) controller.get().findViewById(R.id.list);
        String[] names = {"John Kamau", "Alice Wanjiru"};
        String[] meters = {"14123456789", "14987654321"};
        for (int i = 0; i < 2; i++) {
            AddMeter add = checkMeter(controller.get(), meters[i]);
            assertTrue(find(add.findViewById(R.id.main_sn), names[i]) != null);
            click(add.findViewById(R.id.main_sn), "SAVE");
            // A successful SAVE finishes AddMeter.
            assertTrue(add.isFinishing());
            // The count is read after a pause and resume cycle, which the test relies on to show
            // the newly saved meter.
            controller.pause().resume();
            assertEquals(i + 1, list.getAdapter().getCount());
        }
        // getView builds the second row directly, without a layout pass.
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(find(second, "14987654321") != null && find(second, "Alice Wanjiru") != null);
        // Both meters were saved under the username typed in checkMeter.
        Cursor saved = store().query(DataProvider.CONTENT_URI_METERS, null, DataProvider.COL_METERS_USERNAME + "=?", new String[]{"jkamau"}, null);
        assertEquals(2, saved.getCount());
        saved.close();
    }

    @Test
    public void unknownMeterOrEmptyFieldIsNotSaved() throws Exception {
        MyMeters myMeters = open(MyMeters.class, null);
        checkMeter(myMeters, "");
        assertEquals("Please fill all the fields to proceed", ShadowToast.getTextOfLatestToast());
        // No dialog means the empty field stopped the request before it was sent.
        assertNull(ShadowDialog.getLatestDialog());
        checkMeter(myMeters, "111");
        // A number the backend does not know is refused with the backend's message.
        assertEquals("Meter number 111 is not known", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingASavedMeterOpensPaymentForIt() throws Exception {
        ContentValues meter = new ContentValues();
        meter.put(DataProvider.COL_METERS_METERNO, "14987654321");
        meter.put(DataProvider.COL_METERS_NAME, "Alice Wanjiru");
        // The meter is inserted directly, with no backend check, and Prepaid lists it.
        store().insert(DataProvider.CONTENT_URI_METERS, meter);
        Prepaid prepaid = open(Prepaid.class, null);
        ListView list = (ListView) prepaid.findViewById(R.id.list);
        // Position 0 is the only row, so its meter extras reach PaymentActivity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity payment = next(prepaid);
        assertEquals("Alice Wanjiru", text(payment, R.id.customerName));
    }

    @Test
    public void dataProviderStoresSalesPointsAndMeters() {
        // Each row holds a table URI and a column to write in it.
        String[][] tables = {
                {DataProvider.CONTENT_URI_SALES.toString(), DataProvider.COL_SALES_AMOUNT},
                {DataProvider.CONTENT_URI_POINTS.toString(), DataProvider.COL_POINTS_EARNED},
                {DataProvider.CONTENT_URI_METERS.toString(), DataProvider.COL_METERS_NAME}};
        for (String[] table : tables) {
            Uri uri = Uri.parse(table[0]);
            ContentValues values = new ContentValues();
            values.put(table[1], "first");
            Uri row = store().insert(uri, values);
            // A second row is inserted so that the single-row operations below can be seen
            // touching only the first.
            store().insert(uri, values);
            values.put(table[1], "changed");
            // The row URI limits the update to that row.
            assertEquals(1, store().update(row, values, null, null));
            Cursor c = store().query(row, new String[]{table[1]}, null, null, null);
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("changed", c.getString(0));
            c.close();
            assertEquals(1, store().delete(row, null, null));
            // After the row delete, one row remains, and the table URI delete removes it.
            assertEquals(1, store().delete(uri, null, null));
        }
        try {
            // A path outside the provider's tables must throw IllegalArgumentException.
            store().query(Uri.parse("content://com.evronix.ceven.provider/cards"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
