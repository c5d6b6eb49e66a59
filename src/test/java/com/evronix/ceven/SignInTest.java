package com.evronix.ceven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void signInOpensMainScreenWithTheCustomerInTheDrawer() throws Exception {
        Activity main = signIn("jkamau", "kamau2016");
        assertTrue(main instanceof MainActivity);
        assertTrue(find(main.getWindow().getDecorView(), "John Kamau") != null);
        assertTrue(find(main.getWindow().getDecorView(), "jkamau@example.com") != null);
        assertTrue(find(main.getWindow().getDecorView(), "150") != null);
    }
}
