/*
 * Reuses EquityScreen's layout, stored meter and vend, but hides the payment instructions and
 * shows a reference field and a submit button. The title the parent sets is replaced once
 * super.onCreate has run.
 */
package com.evronix.ceven;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Pay through KCB, NBK or Family: the customer types the bank's reference of the payment.
 */
public class ReversActivity extends EquityScreen {

    EditText ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first: it sets the layout this method looks up and stores the meter that
        // vend sends. As in the parent, a "ref" extra would still vend at once.
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Pay with your Bank");

        findViewById(R.id.pay_instructions).setVisibility(View.GONE);
        ref = (EditText) findViewById(R.id.pay_ref);
        ref.setVisibility(View.VISIBLE);
        View submit = findViewById(R.id.pay_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed reference is trimmed; an empty one shows a toast and sends no request.
                String code = ref.getText().toString().trim();
                if (code.length() > 0) {
                    vend(code);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the bank's reference", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
