/*
 * Home screen shown after sign-in: it lays out four service cards in a material list and builds a
 * navigation drawer whose account header is filled from the customer record saved in shared
 * preferences. onCreate must run in a fixed order: the toolbar first, because the drawer builder
 * attaches to it, then the cards, then the parsed customer data, which feeds both the header
 * profile and the Points badge. Drawer item clicks map numeric identifiers to the screens they
 * open, and the header's setting entries handle sharing and logout. The drawer and header write
 * their state into the saved-instance bundle, and their builders read it back when the activity is
 * recreated.
 */
package com.evronix.ceven;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.OnButtonClickListener;
import com.dexafree.materialList.card.provider.BasicImageButtonsCardProvider;
import com.dexafree.materialList.card.provider.BigImageButtonsCardProvider;
import com.dexafree.materialList.card.provider.WelcomeCardProvider;
import com.dexafree.materialList.view.MaterialListView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.mikepenz.materialdrawer.util.RecyclerViewCacheUtil;

public class MainActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that holds the customerData JSON read in onCreate; the Logout
     * entry wipes this whole file.
     */
    public static final String   MyPREFERENCES = "MyPrefs" ;
    /**
     * Opened in onCreate and kept as a field so the Logout handler can clear it long after
     * onCreate has returned.
     */
    SharedPreferences sharedpreferences;
    private MaterialListView mListView;
    private Toolbar mToolbar;
    /**
     * Kept as a field because onSaveInstanceState needs it after onCreate, and onProfileChanged
     * reads its profile list.
     */
    private AccountHeader headerResult = null;
    /**
     * Null until the drawer is built in onCreate, which is why onBackPressed checks it before use;
     * onSaveInstanceState also writes its state.
     */
    private Drawer result = null;
    /**
     * The activity itself, captured so the big-image card's button listeners have a Context to
     * pass to Toast.
     */
    private Context mContext;
    /**
     * Logs toggle changes on drawer items, adding the item's name only when the item implements
     * Nameable.
     */
    private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
            if (drawerItem instanceof Nameable) {
                Log.i("material-drawer", "DrawerItem: " + ((Nameable) drawerItem).getName() + " - toggleChecked: " + isChecked);
            } else {
                Log.i("material-drawer", "toggleChecked: " + isChecked);
            }
        }
    };

    /**
     * Identifier that onProfileChanged compares against to pick out a profile-setting entry.
     */
    private static final int PROFILE_SETTING = 1;
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        // The toolbar must exist and be the support action bar before the drawer is built, because
        // DrawerBuilder.withToolbar below is handed this same instance.
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Private mode, so only this app can read the file that holds the customer record.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        mContext = this;

        // fillArray adds straight to mListView, so this lookup has to come before it.
        mListView = (MaterialListView) findViewById(R.id.material_listview);
        fillArray();
        // A default Gson maps JSON keys directly onto LoginPojo's field names, so the stored JSON
        // must use those same names.
        Gson gson = new GsonBuilder().create();
      // customerData is expected to hold the JSON of a LoginPojo written before this screen opens;
      // its user details give the header name and email, and its points give the drawer badge at
      // the end of onCreate.
      LoginPojo lm = gson.fromJson(sharedpreferences.getString("customerData", ""), LoginPojo.class);
        //if you want to update the items at a later time it is recommended to keep it in a variable
        ProfileDrawerItem profile = new ProfileDrawerItem().withName(lm.getUser_details().getFirstname()+" "+lm.getUser_details().getLastname()).withEmail(lm.getUser_details().getEmailaddress
                ()).withIcon("https://avatars.example/u/0000000?v=3&s=460").withIdentifier(100);

        // Create the AccountHeader
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.header)
                .addProfiles(
                        profile,
                        new ProfileSettingDrawerItem().withName("Manage Account").withIcon(GoogleMaterial.Icon.gmd_settings).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener(){


                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                Toast myToast = Toast.makeText(getApplicationContext(),"AAAAA",Toast.LENGTH_LONG);
                                myToast.show();

                                return false;
                            }

                        }),
                        new ProfileSettingDrawerItem().withName("Share").withIcon(GoogleMaterial.Icon.gmd_share).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                                // An implicit send intent with plain text, so any app that accepts
                                // shared text can take it; no chooser is wrapped around it.
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT,
                                        "Please download evronix android App from playstore \n https://play.google.com/store/apps/details?id=com.evronix.ceven&hl=en");
                                i.setType("text/plain");
                                startActivity(i);

                                return false;
                            }
                        }),
                        new ProfileSettingDrawerItem().withName("Logout").withIcon(GoogleMaterial.Icon.gmd_cloud_off).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                                // commit writes synchronously, so the stored customer record is
                                // gone before Login starts; finish then removes this screen so
                                // Back cannot return to a signed-in home screen.
                                sharedpreferences.edit().clear().commit();
                                Intent i = new Intent(MainActivity.this, Login.class);
                                startActivity(i);
                                MainActivity.this.finish();

                                return false;
                            }
                        })
                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        if (profile instanceof IDrawerItem && ((IDrawerItem) profile).getIdentifier() == PROFILE_SETTING) {
                            int count = 100 + headerResult.getProfiles().size() + 1;
                        }

                        //false if you have not consumed the event and it should close the drawer
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();


        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withAccountHeader(headerResult) //set the AccountHeader we created earlier for the header
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("My History").withIcon(GoogleMaterial.Icon.gmd_history).withIdentifier(1).withSelectable(false),
                        new PrimaryDrawerItem().withName("My Meters").withIcon(FontAwesome.Icon.faw_tachometer).withIdentifier(2).withSelectable(false),
                        new PrimaryDrawerItem().withName("Notifications").withIcon(FontAwesome.Icon.faw_wechat).withIdentifier(3).withSelectable(false),
                        new PrimaryDrawerItem().withName("Points").withIcon(FontAwesome.Icon.faw_bitcoin).withIdentifier(4).withSelectable(false).withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName("Support#").withIcon(GoogleMaterial.Icon.gmd_help).withIdentifier(5).withSelectable(false)

                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {

                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        // Identifiers 1 to 5 match the drawer items added above, and each opens
                        // its own screen; for an item with any other identifier intent stays null.
                        if (drawerItem != null) {
                            Intent intent = null;
                            if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(MainActivity.this, MyHistory.class);
                            } else if (drawerItem.getIdentifier() == 2) {
                                intent = new Intent(MainActivity.this, MyMeters.class);
                            } else if (drawerItem.getIdentifier() == 3) {
                                intent = new Intent(MainActivity.this, NotificationsEvronix.class);
                            } else if (drawerItem.getIdentifier() == 4) {
                                intent = new Intent(MainActivity.this, Points.class);
                            } else if (drawerItem.getIdentifier() == 5) {
                                intent = new Intent(MainActivity.this, SeekHelp.class);
                            }

                            // The null check covers unmapped identifiers, so clicking such an item
                            // starts nothing.
                            if (intent != null) {
                                MainActivity.this.startActivity(intent);
                            }
                        }


                        return false;
                    }
                })

                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();
        // only set the active selection or active profile if we do not recreate the activity
        RecyclerViewCacheUtil.getInstance().withCacheSize(2).init(result);
        // A null bundle means a fresh start; on recreation withSavedInstance in both builders has
        // already put back the selection and the active profile from the bundle.
        if (savedInstanceState == null) {

            // set the selection to the item with the identifier 21
            result.setSelection(21, false);

            //set the active profile
            headerResult.setActiveProfile(profile);
        }


        // Identifier 4 is the Points drawer item; appending an empty string turns the points value
        // into the badge text, so a value of 250 shows as 250.
        result.updateBadge(4, new StringHolder(lm.getPoints() + ""));

    }





    /**
     * Adds one card for each position from 0 to 3, so the list shows the prepaid, postpaid,
     * airtime and loan cards in that order, as getRandomCard's switch picks them.
     */
    private void fillArray() {
        for (int i = 0; i < 4; i++) {
            mListView.add(getRandomCard(i));
        }



    }

    private Card getMainScreenCards() {

        WelcomeCardProvider provider = new Card.Builder(this)
                .setTag("WELCOME_CARD")
                .setDismissible()
                .withProvider(WelcomeCardProvider.class)
                .setTitle("Prepaid Token")
                .setTitleColor(Color.BLACK)
                .setDescription("Click to buy KPLC prepaid Tokens")
                .setDescriptionColor(Color.BLACK)
                .setSubtitle("Buy Tokens")
                .setDrawable(R.drawable.prepaid)
                .setSubtitleColor(Color.BLACK)
                .setBackgroundColor(Color.WHITE)
                .setButtonText("Proceed")
                .setButtonTextColor(Color.BLACK)
                .setOnButtonPressedListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClicked(final View view, final Card card) {
                        Intent i = new Intent(getApplicationContext(), Prepaid.class);
                        startActivity(i);
                    }
                });
        provider.setBackgroundResourceColor(android.R.color.background_light);
        return provider.endConfig().build();

    }

    /**
     * Builds all five candidate cards on every call and returns the one that position selects;
     * title and description are used only by the big-image card, so position 4 would give it the
     * title Card number 5.
     */
    private Card getRandomCard(int position) {
        String title = "Card number " + (position + 1);
        String description = ".";


        // Each service card uses the welcome layout with an orange title and subtitle and a blue
        // button; only this prepaid card's button opens a screen, Prepaid.
        Card card = new Card.Builder(this)
                .setTag("WELCOME_CARD")
                .withProvider(WelcomeCardProvider.class)
                .setTitle("PREPAID")
                .setTitleColor(Color.parseColor("#f79119"))
                .setDescription("Click to buy KPLC prepaid Tokens")
                .setDescriptionColor(Color.BLACK)
                .setSubtitle("Buy Tokens")
                .setSubtitleColor(Color.parseColor("#f79119"))

                .setBackgroundColor(Color.WHITE)
                .setDrawable(R.drawable.prepaid)
                .setButtonText("Proceed  >>")
                .setButtonTextColor(Color.parseColor("#3F51B5"))
                .setOnButtonPressedListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClicked(final View view, final Card card) {
                        Intent i = new Intent(getApplicationContext(), Prepaid.class);
                        startActivity(i);
                    }
                }).endConfig()
                .build();

        Card card2 = new Card.Builder(this)
                .setTag("WELCOME_CARD")
                .withProvider(WelcomeCardProvider.class)
                .setTitle("POST-PAID")
                .setTitleColor(Color.parseColor("#f79119"))
                .setDescription("Click to pay your post paid bill")
                .setDescriptionColor(Color.BLACK)
                .setSubtitle("Pay Post paid Bill")
                .setSubtitleColor(Color.parseColor("#f79119"))

                .setBackgroundColor(Color.WHITE)
                .setDrawable(R.drawable.postpaid)
                .setButtonText("Proceed  >>")
                .setButtonTextColor(Color.parseColor("#3F51B5"))
                .setOnButtonPressedListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClicked(final View view, final Card card) {
                        // The postpaid, airtime and loan buttons show a green crouton message
                        // instead of opening a screen.
                        CroutonUtils.display(MainActivity.this, "Post Paid services Coming soon", CroutonUtils.CoutonColor.GREEN);
                    }
                }).endConfig()
                .build();


        Card card3 = new Card.Builder(this)
                .setTag("WELCOME_CARD")
                .withProvider(WelcomeCardProvider.class)
                .setTitle("AIRTIME")
                .setTitleColor(Color.parseColor("#f79119"))
                .setDescription("Buy Airtime for Airtel, Safaricom, Orange, Equitel")
                .setDescriptionColor(Color.BLACK)
                .setSubtitle("Buy Airtime")
                .setSubtitleColor(Color.parseColor("#f79119"))
                .setBackgroundColor(Color.WHITE)
                .setDrawable(R.drawable.equitelnew)
                .setButtonText("Proceed  >>")
                .setButtonTextColor(Color.parseColor("#3F51B5"))
                .setOnButtonPressedListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClicked(final View view, final Card card) {
                        CroutonUtils.display(MainActivity.this, "Airtime services Coming soon", CroutonUtils.CoutonColor.GREEN);
                    }
                }).endConfig()
                .build();


        Card card4 = new Card.Builder(this)
                .setTag("WELCOME_CARD")
                .withProvider(WelcomeCardProvider.class)
                .setTitle("KOPA PAWA")
                .setTitleColor(Color.parseColor("#f79119"))
                .setDescription("Get a loan to purchase electricity tokens")
                .setDescriptionColor(Color.BLACK)
                .setSubtitle("Get a Kopa Pawa loan")
                .setSubtitleColor(Color.parseColor("#f79119"))
                .setBackgroundColor(Color.WHITE)
                .setDrawable(R.drawable.loan)
                .setButtonText("Proceed  >>")
                .setButtonTextColor(Color.parseColor("#3F51B5"))
                .setOnButtonPressedListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClicked(final View view, final Card card) {
                        CroutonUtils.display(MainActivity.this, "Kopa Pawa Services Coming soon", CroutonUtils.CoutonColor.GREEN);
                    }
                }).endConfig()
                .build();


        // Big-image card with two buttons; it is configured here but finished and built only in
        // the switch's default branch.
        BigImageButtonsCardProvider provider = new Card.Builder(this)
                .setTag("BIG_IMAGE_BUTTONS_CARD")
                .withProvider(BigImageButtonsCardProvider.class)
                .setTitle(title)
                .setDescription(description)
                .setDrawable(R.drawable.prepaid)
                .setLeftButtonText("add card")
                .setRightButtonText("right button");
        // Each press of the left button appends one basic card from generateNewCard to the end of
        // the same list.
        provider.setOnLeftButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClicked(View view, Card card) {
                Log.d("ADDING", "CARD");
                mListView.add(generateNewCard());
                Toast.makeText(mContext, "Added new card", Toast.LENGTH_SHORT).show();
            }
        });

        // The right button only shows a short toast.
        provider.setOnRightButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClicked(View view, Card card) {
                Toast.makeText(mContext, "You have pressed the right button", Toast.LENGTH_SHORT).show();
            }
        });

        // Even positions get a divider on the big-image card; the four service cards are not
        // changed by this.
        if (position % 2 == 0) {

            provider.setDividerVisible(true);

        }


        // Positions 0 to 3 map to the prepaid, postpaid, airtime and loan cards; any other
        // position falls to default, which builds the big-image card.
        switch (position) {
            case 0:
                return card;
            case 1:
                return card2;
            case 2:
                return card3;
            case 3:
                return card4;
            default:
                return provider.endConfig().build();
        }
    }

    /**
     * Card that the big-image card's left button adds at runtime; it has no button listeners of
     * its own.
     */
    private Card generateNewCard() {
        return new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTONS_CARD")
                .withProvider(BasicImageButtonsCardProvider.class)
                .setTitle("I'm new")
                .setDescription("I've been generated on runtime!")
                .setDrawable(R.drawable.postpaid)
                .endConfig()
                .build();
    }

    /**
     * Returns true without adding items, so the options menu has no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer and header each write their state into the bundle before super runs, so the framework
     * keeps it and the builders' withSavedInstance calls can read it back in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        outState = headerResult.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //handle the back press: close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

}
