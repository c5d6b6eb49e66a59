/*
 * Follows payment from choosing a bank to buying a token. The Equity button opens EquityScreen and
 * the other banks open ReversActivity, all showing the meter passed in. A bank SMS built as a raw
 * PDU and broadcast as SMS_RECEIVED starts EquityScreen with the reference only for the right
 * sender and payee. Vending records one sale per accepted reference and shows the backend's
 * message otherwise. A typed reference buys through ReversActivity.
 */
package com.evronix.ceven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.android.internal.telephony.GsmAlphabet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class PaymentTest extends AppTest {

    /**
     * Carries the same extras Prepaid passes when a meter is tapped.
     */
    static Intent meter(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("meterNo", "14123456789").putExtra("customerName", "John Kamau");
    }

    @Test
    public void paymentModeOpensTheChosenBankWithTheMeter() throws Exception {
        PaymentActivity payment = open(PaymentActivity.class, meter(PaymentActivity.class));
        assertEquals("John Kamau", text(payment, R.id.customerName));
        int[] banks = {R.id.equity_image, R.id.kcb_image, R.id.nbk_image, R.id.family_image};
        for (int bank : banks) {
            payment.findViewById(bank).performClick();
            Activity screen = next(payment);
            // Only the Equity image opens EquityScreen; the other three open ReversActivity.
            assertEquals(bank == R.id.equity_image ? EquityScreen.class : ReversActivity.class, screen.getClass());
            assertEquals("Meter: 14123456789", text(screen, R.id.pay_meter));
        }
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, as the radio hands it on. */
    static byte[] pdu(String sender, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The packed array's first byte is the septet count, followed by the packed characters.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        pdu.write(0);
        pdu.write(4);
        // The address length is in semi-octets: 7 bits per character, rounded up to 4-bit units.
        // An 11-character sender gives (77 + 3) / 4 = 20.
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        // Skips the count byte so that only the packed characters form the address.
        pdu.write(address, 1, address.length - 1);
        pdu.writeBytes(new byte[]{0, 0, 0x62, 0x21, 0x61, 0x70, 0, 0, 0});
        // The body keeps its leading count byte, which serves as the user data length in septets.
        pdu.writeBytes(GsmAlphabet.stringToGsm7BitPacked(body));
        return pdu.toByteArray();
    }

    static Intent sms(String sender, String body) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Delivers the PDU under the "pdus" extra; idling runs the receiver.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu(sender, body)}));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void equitySmsStartsEquityScreenWithTheReference() throws Exception {
        String paid = "Confirmed KES 1000 paid to CEVEN EVRONIX for account number 0180263995747. Ref. EQA1001 on 16/12/26";
        Intent started = sms("Equity Bank", paid);
        assertEquals(EquityScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("EQA1001", started.getStringExtra("ref"));
        // The screen is started from a receiver, outside any activity, so NEW_TASK is required.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A different sender, or the right sender paying someone else, starts nothing.
        assertNull(sms("KCB", paid));
        assertNull(sms("Equity Bank", "Confirmed KES 1000 paid to ACME LTD. Ref. EQA1002 on 16/12/26"));
    }

    static int salesCount() {
        // try-with-resources closes the cursor after counting.
        try (Cursor sales = sales()) {
            return sales.getCount();
        }
    }

    static Cursor sales() {
        return RuntimeEnvironment.getApplication().getContentResolver().query(DataProvider.CONTENT_URI_SALES, null, null, null, null);
    }

    @Test
    public void equityScreenBuysTheTokenForTheMeterChosenBefore() throws Exception {
        // This first open only stores the meter in the preferences.
        open(EquityScreen.class, meter(EquityScreen.class));
        // Carries only the reference, as the SMS start does, so the meter must come from the
        // preferences.
        Intent bySms = new Intent(RuntimeEnvironment.getApplication(), EquityScreen.class).putExtra("ref", "EQA1001");
        EquityScreen equity = open(EquityScreen.class, bySms);
        awaitAnswer();
        // Expects a 20-digit token, 40.00 units and KES 1000.
        assertTrue(text(equity, R.id.vend_result).matches("Token: \\d{20}\nUnits: 40.00\nAmount: KES 1000"));
        try (Cursor sale = sales()) {
            assertTrue(sale.moveToFirst());
            assertEquals("1000", sale.getString(sale.getColumnIndex(DataProvider.COL_SALES_AMOUNT)));
            assertEquals("14123456789", sale.getString(sale.getColumnIndex(DataProvider.COL_SALES_METERNO)));
        }

        for (String ref : new String[]{"EQA1001", "NOSUCH"}) {
            // putExtra replaces "ref" on the same intent, so each pass sends only the new
            // reference.
            equity = open(EquityScreen.class, bySms.putExtra("ref", ref));
            awaitAnswer();
            assertEquals(ref.equals("NOSUCH") ? "No payment with reference NOSUCH" : "Payment EQA1001 has already bought a token",
                    text(equity, R.id.vend_result));
        }
        // Only the first vend succeeded, so only one sale was recorded.
        assertEquals(1, salesCount());
    }

    @Test
    public void otherBankVendsTheTypedReference() throws Exception {
        ReversActivity revers = open(ReversActivity.class, meter(ReversActivity.class));
        revers.findViewById(R.id.pay_submit).performClick();
        assertEquals("Please enter the bank's reference", ShadowToast.getTextOfLatestToast());
        // No dialog means the empty reference sent nothing.
        assertNull(ShadowDialog.getLatestDialog());

        type(revers, R.id.pay_ref, "KCB2001");
        revers.findViewById(R.id.pay_submit).performClick();
        awaitAnswer();
        // Expects 10.00 units for KES 250.
        assertTrue(text(revers, R.id.vend_result).endsWith("Units: 10.00\nAmount: KES 250"));
        assertEquals(1, salesCount());
    }
}
