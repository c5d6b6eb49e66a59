/*
 * Lets the user pick a bank to pay for a chosen meter. The launching intent must carry meterNo and
 * customerName extras: the name is shown in red, and both values are copied into whichever screen
 * a bank image opens. The equity image leads to EquityScreen, while the kcb, nbk and family images
 * all lead to ReversActivity with the same two extras. The toolbar's up arrow simply finishes this
 * activity.
 */
package com.evronix.ceven;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PaymentActivity extends AppCompatActivity {

    TextView custn;

    ImageView equity;
    ImageView kcb;
    ImageView nbk;
    ImageView family;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_main);

        // Read once here; all four click listeners and the name label use this same bundle, so the
        // launching intent must have extras.
        Bundle extras = getIntent().getExtras();

        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);

        // Up navigation is turned on here and handled in onOptionsItemSelected by finishing, which
        // returns to whatever screen launched this one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Payment Mode");

        equity = (ImageView) findViewById(R.id.equity_image);
        kcb = (ImageView) findViewById(R.id.kcb_image);
        nbk = (ImageView) findViewById(R.id.nbk_image);
        family = (ImageView) findViewById(R.id.family_image);

        equity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), EquityScreen.class);
                i.putExtra("meterNo", extras.getString("meterNo"));
                i.putExtra("customerName", extras.getString("customerName"));
                startActivity(i);

            }
        });

        kcb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ReversActivity receives the same two extras from the kcb, nbk and family images,
                // with nothing that says which image was tapped.
                Intent i = new Intent(getApplicationContext(), ReversActivity.class);
                i.putExtra("meterNo", extras.getString("meterNo"));
                i.putExtra("customerName", extras.getString("customerName"));
                startActivity(i);

            }
        });

        nbk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ReversActivity.class);
                i.putExtra("meterNo", extras.getString("meterNo"));
                i.putExtra("customerName", extras.getString("customerName"));
                startActivity(i);

            }
        });

        family.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ReversActivity.class);
                i.putExtra("meterNo", extras.getString("meterNo"));
                i.putExtra("customerName", extras.getString("customerName"));
                startActivity(i);

            }
        });


        custn = (TextView) findViewById(R.id.customerName);
        custn.setText(extras.getString("customerName"));
        custn.setTextColor(Color.RED);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
