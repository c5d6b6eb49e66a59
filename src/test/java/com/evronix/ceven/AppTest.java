/*
 * Base for the app's Robolectric tests. It starts the backend once for the class, opens activities
 * through Robolectric and follows the intents they start. It types, clicks views found by their
 * shown text and waits for backend answers by idling the main looper. signIn chains these steps to
 * reach the screen Login opens.
 */
package com.evronix.ceven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import backend.Backend;

/** Runs the app under Robolectric against the backend stand-in, and does what a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Port 80 is the default port of the http URL that request uses.
        backend = Backend.start(80);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so onCreate requests are
        // already sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    static Activity next(Activity from) throws ReflectiveOperationException {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next
        // started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits while the progress dialog of a backend request shows, running what the answer posts. */
    static void awaitAnswer() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Polls at most 400 times at 25 ms, about ten seconds. It stops early when there is no
        // dialog or it has been dismissed.
        for (int i = 0; dialog != null && i < 400 && dialog.isShowing(); i++) {
            Thread.sleep(25);
            // Idling runs the answer handler posted to the main looper, which dismisses the dialog
            // and ends the loop.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the nearest clickable view around the text that shows. */
    static void click(View root, String text) {
        View view = find(root, text);
        // Texts in rows and cards sit in views that are not clickable, so the walk goes up to the
        // ancestor that takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Lets a second of the app's time pass, running what is due in it. */
    static void settle() {
        // Moves the looper clock on by one second, so delayed posts such as a crouton's show run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View find(View view, String text) {
        // contentEquals needs the whole text to match exactly, case included. The depth-first walk
        // returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in through Login and returns the screen it opens. */
    static Activity signIn(String username, String password) throws Exception {
        Login login = open(Login.class, null);
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        // The click sends request=login, and the answer handler starts the next screen.
        login.findViewById(R.id.login_btn).performClick();
        awaitAnswer();
        return next(login);
    }
}
