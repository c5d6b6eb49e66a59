/*
 * Tests the sign-in flow under Robolectric by driving the Login, BankDetails and MainActivity
 * screens through helpers inherited from AppTest. Each test signs in or opens Login, then checks
 * which activity is started next, what the window shows, the latest toast or dialog, and whether
 * the key "customerData" is present in the "MyPrefs" preferences. That preferences key is the
 * state shared between the tests' checks: a failed login must not write it, sharing must keep it,
 * and logout must remove it.
 */
package com.evronix.ceven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void signInOpensMainScreenWithTheCustomerInTheDrawer() throws Exception {
        Activity main = signIn("jkamau", "kamau2016");
        View screen = main.getWindow().getDecorView();
        assertTrue(main instanceof MainActivity);
        assertNotNull(find(screen, "John Kamau"));
        assertNotNull(find(screen, "jkamau@example.com"));
        assertNotNull(find(screen, "150"));
    }

    @Test
    public void customerWithoutBankAddsBankDetailsFirst() throws Exception {
        Activity bank = signIn("awanjiru", "wanjiru2016");
        assertTrue(bank instanceof BankDetails);
        click(bank.getWindow().getDecorView(), "Register");
        assertTrue(next(bank) instanceof MainActivity);
        // Register has to both start MainActivity and finish BankDetails, so the bank form does
        // not stay on the back stack.
        assertTrue(bank.isFinishing());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnLogin() throws Exception {
        Login login = open(Login.class, null);
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("Please fill all the fields to proceed", ShadowToast.getTextOfLatestToast());
        // With both fields empty, the click must stop at the field check: only a toast is shown,
        // and no dialog is opened.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.login_username, "jkamau");
        type(login, R.id.login_password, "guess");
        login.findViewById(R.id.login_btn).performClick();
        awaitAnswer();
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        // A rejected login must neither start another screen nor store customer data.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs(login).contains("customerData"));
    }

    @Test
    public void accountHeaderSharesAndLogsOut() throws Exception {
        Activity main = signIn("jkamau", "kamau2016");
        Login again = open(Login.class, null);
        // While a customer is signed in, Login finishes at once and hands over to MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        View screen = main.getWindow().getDecorView();
        // Each account item is reached by clicking the customer's name first, so the name is
        // clicked again before every item.
        click(screen, "John Kamau");
        click(screen, "Manage Account");
        assertEquals("AAAAA", ShadowToast.getTextOfLatestToast());
        click(screen, "John Kamau");
        click(screen, "Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Sharing must leave the stored sign-in data in place, unlike Logout below.
        assertTrue(prefs(main).contains("customerData"));

        click(screen, "John Kamau");
        click(screen, "Logout");
        assertFalse(prefs(main).contains("customerData"));
        assertTrue(next(main) instanceof Login);
        assertTrue(main.isFinishing());
    }

    /**
     * The file name and mode must match the ones the app uses, or the contains checks would look
     * at a different preferences file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
