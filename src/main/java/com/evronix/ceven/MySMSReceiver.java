/*
 * Watches incoming SMS for a bank payment notice and, when one matches, opens EquityScreen with
 * the reference code taken from the text. onReceive joins all PDU parts into one body, checks it
 * against a fixed marker phrase and a fixed sender name, and hands the body to getReferenceCode.
 */
package com.evronix.ceven;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySMSReceiver extends BroadcastReceiver {
    private static final String TAG = MySMSReceiver.class.getSimpleName();

    /**
     * Plain substring test against a fixed phrase that includes an account number, so a notice for
     * any other account is ignored.
     */
    private static boolean isEvroNixMessage(String message) {
        return message.contains("CEVEN EVRONIX for account number 0180263995747");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        String sms_str = "";
        if (bundle != null) {
            // A long SMS arrives as several PDUs; their bodies are joined in order, and the sender
            // kept is the one from the last part.
            Object[] pdus = (Object[]) bundle.get("pdus");
            String senderAddress = null;
            String message = "";
            final SmsMessage[] smsm = new SmsMessage[pdus.length];
            for (int i = 0; i < smsm.length; i++) {
                smsm[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                senderAddress = smsm[i].getOriginatingAddress();
                sms_str += "\r\nMessage: ";
                message += smsm[i].getMessageBody();
                sms_str += "\r\n";
            }
            // Only the address is lower-cased before the search, so the fixed name must itself be
            // written in lower case to match.
            if (isEvroNixMessage(message) && senderAddress.toLowerCase().contains("equity bank")) {

                String referenceCode = getReferenceCode(message);
                Log.e(TAG, "Code received: " + referenceCode);
                Intent i = new Intent(context, EquityScreen.class);
                // NEW_TASK is needed because a receiver's context is not an activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("ref", referenceCode);
                context.startActivity(i);
            } else Log.e(TAG, "The Message is not for evronix");
        }
    }

    private String getReferenceCode(String message) {
        Pattern pattern;
        Matcher matcher;

        // A message with no period in it skips the search and yields null.
        if (message.indexOf(".") != -1) {

            // The unescaped dot after Ref matches any one character, and group 3 is the shortest
            // run up to the next space: "Ref. AB12 paid" gives AB12, while a code at the very end
            // of the text, with no space after it, gives no match.
            final String patternString = "((Ref.) (.+?)) ";
            pattern = Pattern.compile(patternString);
            matcher = pattern.matcher(message);

            if (matcher.find()) {
                return matcher.group(3);
            }
        }

        return null;
    }
}
