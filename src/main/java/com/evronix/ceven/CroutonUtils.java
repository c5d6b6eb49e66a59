/*
 * Shows a short Crouton message in an activity with a background picked by a CoutonColor,
 * replacing any message already queued.
 */
package com.evronix.ceven;

import android.app.Activity;
import android.view.Gravity;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public final class CroutonUtils {

    public static void display(Activity pActivity, CharSequence msg, CoutonColor couton){
        int color;
        // Each colour picks a colour resource; BLACK has no case of its own and falls to the
        // default black_error colour.
        switch (couton){
            case RED:
                 color = pActivity.getResources().getColor(R.color.red);
                break;
            case GREEN:
                color = pActivity.getResources().getColor(R.color.green_success);
                break;
            case ORANGE:
                color = pActivity.getResources().getColor(R.color.orange);
                break;
            default:
                color = pActivity.getResources().getColor(R.color.black_error);
                break;

        }
        // Clearing all croutons first keeps messages from piling up, so only the newest is shown.
        Crouton.cancelAllCroutons();
        final Style style = new Style.Builder()
                .setBackgroundColorValue(color)
                .setPaddingDimensionResId(R.dimen.crouton_padding)
                .setGravity(Gravity.CENTER)
                .setTextAppearance(R.style.Crouton_TextApparence)
                .build();
        // The message is placed inside the view with id crouton in that activity's layout, centred
        // and padded by crouton_padding.
        Crouton.showText(pActivity, msg, style, R.id.crouton);
    }

    public enum CoutonColor{
        BLACK,
        ORANGE,
        GREEN,
        RED;

    }

    /**
     * Private constructor: the class holds only static helpers.
     */
    private CroutonUtils() {
    }

}
