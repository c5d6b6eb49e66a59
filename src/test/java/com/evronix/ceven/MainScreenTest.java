/*
 * Drives the screens reached from the main screen. Cards open Prepaid or show a green "coming
 * soon" crouton, and drawer items open their screens. The crouton shows each colour. History lists
 * stored sales newest first. Notifications counts differ per customer, and Support opens the
 * dialer. Croutons are checked through the background colour of the view directly inside
 * R.id.crouton.
 */
package com.evronix.ceven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTest {

    static String started(Activity from) {
        // Takes the next started intent off the queue and returns its class name.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The background colour of the crouton that shows the message. */
    static int crouton(Activity activity, String message) {
        View view = find(activity.findViewById(R.id.crouton), message);
        // Climbs from the message's text view to the view directly inside the crouton container,
        // which carries the colour.
        while (view.getParent() != activity.findViewById(R.id.crouton)) {
            view = (View) view.getParent();
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void cardsAndDrawerOpenTheirScreens() throws Exception {
        Activity main = signIn("jkamau", "kamau2016");
        View cards = main.findViewById(R.id.material_listview);
        // Searching only inside the PREPAID card's parent picks that card's "Proceed  >>", which
        // has two spaces, not another card's.
        click((View) find(cards, "PREPAID").getParent(), "Proceed  >>");
        assertEquals(Prepaid.class.getName(), started(main));
        // Pairs of card title and expected message, which is why the loop steps by two.
        String[] soon = {"POST-PAID", "Post Paid services Coming soon", "AIRTIME", "Airtime services Coming soon",
                "KOPA PAWA", "Kopa Pawa Services Coming soon"};
        for (int i = 0; i < soon.length; i += 2) {
            click((View) find(cards, soon[i]).getParent(), "Proceed  >>");
            assertEquals(main.getResources().getColor(R.color.green_success), crouton(main, soon[i + 1]));
        }

        // screens and items are parallel arrays; index i of one must match index i of the other.
        Class<?>[] screens = {MyHistory.class, MyMeters.class, NotificationsEvronix.class, Points.class, SeekHelp.class};
        String[] items = {"My History", "My Meters", "Notifications", "Points", "Support#"};
        for (int i = 0; i < items.length; i++) {
            // Searching from the decor view finds drawer items anywhere in the window.
            click(main.getWindow().getDecorView(), items[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        // Points reads the login answer that signIn stored, so it shows the signed-in customer's
        // points.
        assertEquals("150 points", text(open(Points.class, null), R.id.points_value));
    }

    @Test
    public void croutonShowsEachColour() throws Exception {
        Activity main = signIn("jkamau", "kamau2016");
        // Indexed by CoutonColor's ordinal, so this order must follow the enum's declaration
        // order.
        int[] colours = {R.color.black_error, R.color.orange, R.color.green_success, R.color.red};
        for (CroutonUtils.CoutonColor colour : CroutonUtils.CoutonColor.values()) {
            CroutonUtils.display(main, "Say " + colour, colour);
            // The crouton is shown with a delay, so settle runs it before the colour is read.
            settle();
            assertEquals(main.getResources().getColor(colours[colour.ordinal()]), crouton(main, "Say " + colour));
        }
    }

    @Test
    public void historyListsSalesNewestFirst() {
        for (String meter : new String[]{"14123456789", "14987654321"}) {
            ContentValues sale = new ContentValues();
            sale.put(DataProvider.COL_SALES_METERNO, meter);
            sale.put(DataProvider.COL_SALES_AMOUNT, "500");
            RuntimeEnvironment.getApplication().getContentResolver().insert(DataProvider.CONTENT_URI_SALES, sale);
        }
        ListView list = (ListView) open(MyHistory.class, null).findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The query sorts by id descending, so row 0 holds the sale inserted last.
        assertNotNull(find(list.getChildAt(0), "14987654321"));
        // The second line is the detail column: the amount, three spaces, then the sale time.
        assertTrue(((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString().startsWith("KES 500   20"));
    }

    @Test
    public void notificationsListTheCustomersMessages() throws Exception {
        // Each entry is username, password and the expected number of notifications.
        String[][] customers = {{"jkamau", "kamau2016", "2"}, {"awanjiru", "wanjiru2016", "0"}};
        for (String[] customer : customers) {
            // Clearing the stored login answer makes Login show its form instead of going straight
            // to MainActivity.
            SignInTest.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
            signIn(customer[0], customer[1]);
            ListView list = (ListView) open(NotificationsEvronix.class, null).findViewById(R.id.list);
            // Waits only after opening, because the request is sent from onCreate.
            awaitAnswer();
            assertEquals(Integer.parseInt(customer[2]), list.getAdapter().getCount());
        }
    }

    @Test
    public void supportCallOpensTheDialer() {
        SeekHelp help = open(SeekHelp.class, null);
        help.findViewById(R.id.call_btn).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+254700000000"), dial.getData());
    }
}
