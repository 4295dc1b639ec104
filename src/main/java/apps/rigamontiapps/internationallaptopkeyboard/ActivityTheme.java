/*
 * Lets the user pick one theme from fifteen switches, arranged as three switches in each of five
 * collapsible sections, and stores the choice in SharedPreferences; it also loads a banner ad,
 * sets up a toolbar and a bottom menu, and may show a dialog. All of this happens in onCreate, in
 * a fixed order. First it restores each switch's checked state from that switch's own preference
 * file, and only after that does it attach the listeners, so restoring writes nothing back. When a
 * switch is checked, its listener saves its own boolean, writes a numeric code to the shared
 * "theme" preference and unchecks the other fourteen switches, whose listeners then save false. A
 * final check turns the dark switch on when every saved boolean was false.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Everything is wired in onCreate; the class has no other lifecycle overrides, so the listeners
 * made there live as long as the activity's views do.
 */
public class ActivityTheme extends AppCompatActivity {

    /**
     * The banner view is held in a field rather than a local, so it can be reached outside
     * onCreate; onCreate assigns it from the layout and gives it one ad request.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, so the activity is initialised before the layout
        // is inflated and any view is looked up.
        super.onCreate(savedInstanceState);
        // Inflates the layout that every findViewById below depends on; a lookup made before this
        // call would find no views.
        setContentView(R.layout.activity_theme);
        // Load the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing here waits for initialization to
            // finish; the banner request below is sent as soon as initialize returns.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        /*
        Main Ads
         */
        mAdView = findViewById(R.id.adView);
        // Builds one ad request with a test device id registered on it; the request is used only
        // once, for the banner view found just above.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("9A15D4B5629B0160")
                .build();
        // Starts loading the banner asynchronously; onCreate carries on with the rest of the setup
        // without waiting for an ad to arrive.
        mAdView.loadAd(adRequest);

        /*
        Expandable Layout
         */
        final TextView TextView_theme_dark_title = findViewById(R.id.TextView_theme_dark_title);
        // The five section titles are looked up once and serve as tap targets. The section layout
        // and arrow icon that each title controls are looked up inside its click handler rather
        // than here.
        final TextView TextView_theme_light_title = findViewById(R.id.TextView_theme_light_title);
        final TextView TextView_theme_burgundy_title = findViewById(R.id.TextView_theme_burgundy_title);
        final TextView TextView_theme_cobaltblue_title = findViewById(R.id.TextView_theme_cobaltblue_title);
        final TextView TextView_theme_iceblue_title = findViewById(R.id.TextView_theme_iceblue_title);
        /*
        Dark themes
         */
        TextView_theme_dark_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dark section's layout is found again on every tap instead of being captured
                // outside the handler, so the handler holds no view reference of its own.
                final ExpandableRelativeLayout theme_dark = findViewById(R.id.ExpandableRelativeLayout_theme_dark);
                theme_dark.toggle();  // toggle expand and collapse
                final LinearLayout expand_more_theme_dark_title = findViewById(R.id.LinearLayout_icon_expand_more_theme_dark_title);
                // rotationBy adds 180 degrees to the icon's current rotation, animated over 250
                // ms. After one tap the icon sits at 180 and after a second tap at 360, which
                // looks the same as 0, so the arrow flips on each tap. The icon and the layout are
                // changed independently; they stay in step only because both change on the same
                // tap.
                expand_more_theme_dark_title.animate().rotationBy(180).setDuration(250).start();
            }
        });
        /*
        Light themes
         */
        TextView_theme_light_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle-and-rotate pairing as the dark section, applied to the light
                // section's layout and arrow.
                final ExpandableRelativeLayout theme_light = findViewById(R.id.ExpandableRelativeLayout_theme_light);
                theme_light.toggle();  // toggle expand and collapse
                final LinearLayout expand_more_theme_light_title = findViewById(R.id.LinearLayout_icon_expand_more_theme_light_title);
                // The arrow's accumulated rotation is the only record of direction; the layout's
                // expanded state is never read.
                expand_more_theme_light_title.animate().rotationBy(180).setDuration(250).start();
            }
        });
        /*
        Burgundy themes
         */
        TextView_theme_burgundy_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Burgundy section: one tap toggles the layout and turns its arrow half a turn.
                final ExpandableRelativeLayout theme_burgundy = findViewById(R.id.ExpandableRelativeLayout_theme_burgundy);
                theme_burgundy.toggle();  // toggle expand and collapse
                final LinearLayout expand_more_theme_burgundy_title = findViewById(R.id.LinearLayout_icon_expand_more_theme_burgundy_title);
                expand_more_theme_burgundy_title.animate().rotationBy(180).setDuration(250).start();
            }
        });
        /*
        CobaltBlue themes
         */
        TextView_theme_cobaltblue_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cobalt blue section: the same pattern, using that section's own layout and arrow
                // ids.
                final ExpandableRelativeLayout theme_cobaltblue = findViewById(R.id.ExpandableRelativeLayout_theme_cobaltblue);
                theme_cobaltblue.toggle();  // toggle expand and collapse
                final LinearLayout expand_more_theme_cobaltblue_title = findViewById(R.id.LinearLayout_icon_expand_more_theme_cobaltblue_title);
                expand_more_theme_cobaltblue_title.animate().rotationBy(180).setDuration(250).start();
            }
        });
        /*
        IceBlue themes
         */
        TextView_theme_iceblue_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ice blue section: the last of the five title handlers, which are identical
                // except for the ids they look up.
                final ExpandableRelativeLayout theme_iceblue = findViewById(R.id.ExpandableRelativeLayout_theme_iceblue);
                theme_iceblue.toggle();  // toggle expand and collapse
                final LinearLayout expand_more_theme_iceblue_title = findViewById(R.id.LinearLayout_icon_expand_more_theme_iceblue_title);
                expand_more_theme_iceblue_title.animate().rotationBy(180).setDuration(250).start();
            }
        });


        /*
        Show the dialog while the stored setting is still 2
         */
        SharedPreferences prefs_dialog_1 = getSharedPreferences("settings_dialog_1", MODE_PRIVATE);
        // Reads an int flag from its own preference file. When nothing has been stored yet the
        // default of 2 applies, so the dialog is shown; any other stored value skips it. Nothing
        // in this activity writes that value.
        int dialog_1_status = prefs_dialog_1.getInt("settings_dialog_1", 2);
        // Only the exact value 2 triggers the dialog, whether it is stored or comes from the
        // default; 0, 1 or any other number suppresses it.
        if (dialog_1_status == 2) {
            DialogTheme dialogTheme;
            // The dialog is built with this activity as its context, so it is tied to this
            // screen's window.
            dialogTheme = new DialogTheme(this);
            dialogTheme.show();
            // Making it non-cancelable stops the back key and outside taps from dismissing it, so
            // it stays open until something calls dismiss on it.
            dialogTheme.setCancelable(false);
        }

        /*
        Toolbar
         */
        Toolbar toolbar = findViewById(R.id.Toolbar);
        // Installs the layout's Toolbar as this activity's action bar, so the title and options
        // menu are drawn in it.
        setSupportActionBar(toolbar);

        /*
        Navigation Bottom Menu
         */
        BottomNavigationView bottomNavigationMenu = findViewById(R.id.BottomNavigationView_theme);
        // Registers the item-selected listener of BottomNavigationView; the handler reacts to one
        // item id and treats every tap as handled.
        bottomNavigationMenu.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Only the home item leads anywhere; tapping any other item runs no code
                        // here apart from returning true.
                        if (item.getItemId() == R.id.home_action) {
                            // Opens ActivityMain with a plain intent that carries no extras and no
                            // flags; this activity is not finished here.
                            Intent intent = new Intent(ActivityTheme.this, ActivityMain.class);
                            startActivity(intent);
                        }
                        // Returning true for every item tells the bar to show the tapped item as
                        // selected, even for items that do nothing.
                        return true;
                    }
                });


        /*
        Settings Themes
         */
        final Switch switch_theme_dark = findViewById(R.id.Switch_theme_dark);
        // There are fifteen switches: base, simple and traslucent variants for each of dark,
        // light, ice blue, burgundy and cobalt blue. Each is declared final so that all the
        // anonymous listeners below can uncheck the others.
        final Switch switch_theme_dark_simple = findViewById(R.id.Switch_theme_dark_simple);
        final Switch switch_theme_dark_traslucent = findViewById(R.id.Switch_theme_dark_traslucent);
        final Switch switch_theme_light = findViewById(R.id.Switch_theme_light);
        final Switch switch_theme_light_simple = findViewById(R.id.Switch_theme_light_simple);
        final Switch switch_theme_light_traslucent = findViewById(R.id.Switch_theme_light_traslucent);
        final Switch switch_theme_iceblue = findViewById(R.id.Switch_theme_iceblue);
        // The variable switch_theme_iceblue_simple is bound to the view with id
        // Switch_theme_iceblue_iceblue. The restore code and the listener for that variable both
        // use the switch_theme_iceblue_simple preference.
        final Switch switch_theme_iceblue_simple = findViewById(R.id.Switch_theme_iceblue_iceblue);
        final Switch switch_theme_iceblue_traslucent = findViewById(R.id.Switch_theme_iceblue_traslucent);
        final Switch switch_theme_burgundy = findViewById(R.id.Switch_theme_burgundy);
        final Switch switch_theme_burgundy_simple = findViewById(R.id.Switch_theme_burgundy_simple);
        final Switch switch_theme_burgundy_traslucent = findViewById(R.id.Switch_theme_burgundy_traslucent);
        final Switch switch_theme_cobaltblue = findViewById(R.id.Switch_theme_cobaltblue);
        final Switch switch_theme_cobaltblue_simple = findViewById(R.id.Switch_theme_cobaltblue_simple);
        final Switch switch_theme_cobaltblue_traslucent = findViewById(R.id.Switch_theme_cobaltblue_traslucent);


        /*
        Dark themes
         */
        SharedPreferences switch_theme_dark_preference = getSharedPreferences("switch_theme_dark", MODE_PRIVATE);
        // Restores the display state before any listener exists, so this setChecked neither saves
        // anything nor unchecks other switches. Dark is the only switch whose default is true, so
        // with no saved value it appears checked.
        switch_theme_dark.setChecked(switch_theme_dark_preference.getBoolean("switch_theme_dark", true));
        // A snapshot of the saved value, read from the preference rather than from the switch. It
        // is final and the listeners never update it; it is used only by the fallback check at the
        // end of onCreate.
        final boolean switch_theme_dark_bool = switch_theme_dark_preference.getBoolean("switch_theme_dark", true);

        SharedPreferences switch_theme_dark_simple_preference = getSharedPreferences("switch_theme_dark_simple", MODE_PRIVATE);
        // Every switch except dark defaults to false, so on a first run dark is the only switch
        // shown checked, even though nothing has been saved yet.
        switch_theme_dark_simple.setChecked(switch_theme_dark_simple_preference.getBoolean("switch_theme_dark_simple", false));
        final boolean switch_theme_dark_simple_bool = switch_theme_dark_simple_preference.getBoolean("switch_theme_dark_simple", false);

        SharedPreferences switch_theme_dark_traslucent_preference = getSharedPreferences("switch_theme_dark_traslucent", MODE_PRIVATE);
        switch_theme_dark_traslucent.setChecked(switch_theme_dark_traslucent_preference.getBoolean("switch_theme_dark_traslucent", false));
        final boolean switch_theme_dark_traslucent_bool = switch_theme_dark_traslucent_preference.getBoolean("switch_theme_dark_traslucent", false);

        /*
        Light themes
         */
        SharedPreferences switch_theme_light_preference = getSharedPreferences("switch_theme_light", MODE_PRIVATE);
        // Each switch keeps its state in a preference file whose name equals its key, so fifteen
        // separate files each hold a single boolean.
        switch_theme_light.setChecked(switch_theme_light_preference.getBoolean("switch_theme_light", false));
        final boolean switch_theme_light_bool = switch_theme_light_preference.getBoolean("switch_theme_light", false);

        SharedPreferences switch_theme_light_simple_preference = getSharedPreferences("switch_theme_light_simple", MODE_PRIVATE);
        switch_theme_light_simple.setChecked(switch_theme_light_simple_preference.getBoolean("switch_theme_light_simple", false));
        final boolean switch_theme_light_simple_bool = switch_theme_light_simple_preference.getBoolean("switch_theme_light_simple", false);

        SharedPreferences switch_theme_light_traslucent_preference = getSharedPreferences("switch_theme_light_traslucent", MODE_PRIVATE);
        switch_theme_light_traslucent.setChecked(switch_theme_light_traslucent_preference.getBoolean("switch_theme_light_traslucent", false));
        final boolean switch_theme_light_traslucent_bool = switch_theme_light_traslucent_preference.getBoolean("switch_theme_light_traslucent", false);

        /*
        Burgundy themes
         */
        SharedPreferences switch_theme_burgundy_preference = getSharedPreferences("switch_theme_burgundy", MODE_PRIVATE);
        switch_theme_burgundy.setChecked(switch_theme_burgundy_preference.getBoolean("switch_theme_burgundy", false));
        final boolean switch_theme_burgundy_bool = switch_theme_burgundy_preference.getBoolean("switch_theme_burgundy", false);

        SharedPreferences switch_theme_burgundy_simple_preference = getSharedPreferences("switch_theme_burgundy_simple", MODE_PRIVATE);
        switch_theme_burgundy_simple.setChecked(switch_theme_burgundy_simple_preference.getBoolean("switch_theme_burgundy_simple", false));
        final boolean switch_theme_burgundy_simple_bool = switch_theme_burgundy_simple_preference.getBoolean("switch_theme_burgundy_simple", false);

        SharedPreferences switch_theme_burgundy_traslucent_preference = getSharedPreferences("switch_theme_burgundy_traslucent", MODE_PRIVATE);
        switch_theme_burgundy_traslucent.setChecked(switch_theme_burgundy_traslucent_preference.getBoolean("switch_theme_burgundy_traslucent", false));
        final boolean switch_theme_burgundy_traslucent_bool = switch_theme_burgundy_traslucent_preference.getBoolean("switch_theme_burgundy_traslucent", false);

        /*
        CobaltBlue themes
         */
        SharedPreferences switch_theme_cobaltblue_preference = getSharedPreferences("switch_theme_cobaltblue", MODE_PRIVATE);
        switch_theme_cobaltblue.setChecked(switch_theme_cobaltblue_preference.getBoolean("switch_theme_cobaltblue", false));
        final boolean switch_theme_cobaltblue_bool = switch_theme_cobaltblue_preference.getBoolean("switch_theme_cobaltblue", false);

        SharedPreferences switch_theme_cobaltblue_simple_preference = getSharedPreferences("switch_theme_cobaltblue_simple", MODE_PRIVATE);
        switch_theme_cobaltblue_simple.setChecked(switch_theme_cobaltblue_simple_preference.getBoolean("switch_theme_cobaltblue_simple", false));
        final boolean switch_theme_cobaltblue_simple_bool = switch_theme_cobaltblue_simple_preference.getBoolean("switch_theme_cobaltblue_simple", false);

        SharedPreferences switch_theme_cobaltblue_traslucent_preference = getSharedPreferences("switch_theme_cobaltblue_traslucent", MODE_PRIVATE);
        switch_theme_cobaltblue_traslucent.setChecked(switch_theme_cobaltblue_traslucent_preference.getBoolean("switch_theme_cobaltblue_traslucent", false));
        final boolean switch_theme_cobaltblue_traslucent_bool = switch_theme_cobaltblue_traslucent_preference.getBoolean("switch_theme_cobaltblue_traslucent", false);

        /*
        IceBlue themes
         */
        SharedPreferences switch_theme_iceblue_preference = getSharedPreferences("switch_theme_iceblue", MODE_PRIVATE);
        switch_theme_iceblue.setChecked(switch_theme_iceblue_preference.getBoolean("switch_theme_iceblue", false));
        final boolean switch_theme_iceblue_bool = switch_theme_iceblue_preference.getBoolean("switch_theme_iceblue", false);

        SharedPreferences switch_theme_iceblue_simple_preference = getSharedPreferences("switch_theme_iceblue_simple", MODE_PRIVATE);
        switch_theme_iceblue_simple.setChecked(switch_theme_iceblue_simple_preference.getBoolean("switch_theme_iceblue_simple", false));
        final boolean switch_theme_iceblue_simple_bool = switch_theme_iceblue_simple_preference.getBoolean("switch_theme_iceblue_simple", false);

        SharedPreferences switch_theme_iceblue_traslucent_preference = getSharedPreferences("switch_theme_iceblue_traslucent", MODE_PRIVATE);
        switch_theme_iceblue_traslucent.setChecked(switch_theme_iceblue_traslucent_preference.getBoolean("switch_theme_iceblue_traslucent", false));
        // The last snapshot. From here on, the fifteen _bool values reflect storage as it was
        // before any listener could run.
        final boolean switch_theme_iceblue_traslucent_bool = switch_theme_iceblue_traslucent_preference.getBoolean("switch_theme_iceblue_traslucent", false);

        // Checking dark saves its boolean, sets the theme code to 0 and unchecks the other
        // switches. Unchecking dark only saves false and leaves the theme code at whatever it last
        // held.
        switch_theme_dark.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // The file name and the key are the same string here, and the
                            // listener's else branch below uses that string again.
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark", b);
                            // apply updates the in-memory preferences at once and writes the file
                            // in the background, so later reads in this process see the new value
                            // even before the disk write finishes.
                            editor.apply();

                            // The shared "theme" file holds one int. The tens digit gives the
                            // family (0 dark, 10 light, 20 burgundy, 30 cobalt blue, 40 ice blue)
                            // and the units digit gives the variant (0 base, 1 simple, 2
                            // traslucent). Dark base is therefore 0.
                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            editor1.putInt("theme", 0);
                            editor1.apply();

                            // Unchecking the other fourteen leaves this switch as the only one on.
                            // setChecked only notifies when the state actually changes, so only
                            // the switch that was on, if any, runs its own listener and saves
                            // false; switches that were already off do nothing.
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            // Reached both when the user turns dark off and when another switch's
                            // listener unchecks it. In either case only this boolean is saved, and
                            // the theme int keeps its last code.
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Dark simple follows the same pattern as dark, with its own preference file and theme
        // code 1.
        switch_theme_dark_simple.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark_simple", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 1 means family 0 (dark) with variant 1 (simple).
                            editor1.putInt("theme", 1);
                            editor1.apply();

                            // The uncheck list here includes dark and leaves out dark simple
                            // itself; each listener's list names all fifteen switches except its
                            // own.
                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark_simple", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Dark traslucent: the third dark variant, which saves theme code 2 when checked.
        switch_theme_dark_traslucent.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark_traslucent", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 2 means dark family with the traslucent variant.
                            editor1.putInt("theme", 2);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_dark_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_dark_traslucent", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Light base switch: the same exclusive-selection pattern as the dark listeners, moving
        // the theme code into the 10s.
        switch_theme_light.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 10 means family 10 (light) with variant 0 (base); the light
                            // switches use 10, 11 and 12.
                            editor1.putInt("theme", 10);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Light simple: same exclusive-selection behaviour as the others, with theme code 11.
        switch_theme_light_simple.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light_simple", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 11 means light family with the simple variant.
                            editor1.putInt("theme", 11);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light_simple", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Light traslucent: the third light variant, which saves theme code 12 when checked.
        switch_theme_light_traslucent.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light_traslucent", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 12 means light family with the traslucent variant.
                            editor1.putInt("theme", 12);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_light_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_light_traslucent", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Burgundy base switch. For example, if dark is on and the user checks burgundy, this
        // handler saves burgundy true and theme 20, then unchecks dark, and the dark handler's
        // else branch saves dark false.
        switch_theme_burgundy.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 20 means family 20 (burgundy) with variant 0.
                            editor1.putInt("theme", 20);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            // When the user switches burgundy off directly, the theme int stays at
                            // 20, so the stored code can name a theme whose switch is now off.
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Example: burgundy is on and the user checks burgundy simple. This handler saves
        // switch_theme_burgundy_simple true and theme 21, then unchecks burgundy, which fires the
        // burgundy handler's else branch and saves switch_theme_burgundy false. The thirteen other
        // switches were already off, so their setChecked(false) calls change nothing.
        switch_theme_burgundy_simple.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy_simple", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 21 means burgundy family with the simple variant.
                            editor1.putInt("theme", 21);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy_simple", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Burgundy traslucent: the same pattern as the other burgundy switches, with theme code
        // 22.
        switch_theme_burgundy_traslucent.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy_traslucent", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 22 means burgundy family with the traslucent variant.
                            editor1.putInt("theme", 22);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_burgundy_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_burgundy_traslucent", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Cobalt blue base switch: an exclusive selection that saves theme code 30 when checked.
        switch_theme_cobaltblue.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 30 means family 30 (cobalt blue) with variant 0.
                            editor1.putInt("theme", 30);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Cobalt blue simple: the same behaviour as the other listeners, with theme code 31.
        switch_theme_cobaltblue_simple.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue_simple", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 31 means cobalt blue family with the simple variant.
                            editor1.putInt("theme", 31);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue_simple", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Cobalt blue traslucent: the third cobalt blue variant, which saves theme code 32 when
        // checked.
        switch_theme_cobaltblue_traslucent.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue_traslucent", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 32 means cobalt blue family with the traslucent variant.
                            editor1.putInt("theme", 32);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_cobaltblue_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_cobaltblue_traslucent", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Ice blue base switch: an exclusive selection that saves theme code 40 when checked.
        switch_theme_iceblue.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 40 means family 40 (ice blue) with variant 0; ice blue is the
                            // highest family, so stored codes range from 0 to 42.
                            editor1.putInt("theme", 40);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Ice blue simple: attached to the view found under id Switch_theme_iceblue_iceblue, and
        // it saves theme code 41.
        switch_theme_iceblue_simple.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue_simple", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 41 means ice blue family with the simple variant.
                            editor1.putInt("theme", 41);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_traslucent.setChecked(false);
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue_simple", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue_simple", b);
                            editor.apply();
                        }
                    }
                }
        );

        // Ice blue traslucent: the last listener, which saves theme code 42 when checked; like the
        // others, it unchecks the remaining fourteen switches.
        switch_theme_iceblue_traslucent.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue_traslucent", b);
                            editor.apply();

                            SharedPreferences.Editor editor1 = getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                            // Code 42 means ice blue family with the traslucent variant, the
                            // largest code written.
                            editor1.putInt("theme", 42);
                            editor1.apply();

                            switch_theme_dark.setChecked(false);
                            switch_theme_dark_simple.setChecked(false);
                            switch_theme_dark_traslucent.setChecked(false);
                            switch_theme_light.setChecked(false);
                            switch_theme_light_simple.setChecked(false);
                            switch_theme_light_traslucent.setChecked(false);
                            switch_theme_burgundy.setChecked(false);
                            switch_theme_burgundy_simple.setChecked(false);
                            switch_theme_burgundy_traslucent.setChecked(false);
                            switch_theme_cobaltblue.setChecked(false);
                            switch_theme_cobaltblue_simple.setChecked(false);
                            switch_theme_cobaltblue_traslucent.setChecked(false);
                            switch_theme_iceblue.setChecked(false);
                            switch_theme_iceblue_simple.setChecked(false);
                        } else {
                            // As in every else branch, only this switch's own boolean is written
                            // as false; the theme int is not touched.
                            SharedPreferences.Editor editor = getSharedPreferences("switch_theme_iceblue_traslucent", MODE_PRIVATE).edit();
                            editor.putBoolean("switch_theme_iceblue_traslucent", b);
                            editor.apply();
                        }
                    }
                }
        );

        /*
        Check the dark theme switch when no theme switch was saved as checked
         */
        if (!switch_theme_dark_bool) {
            if (!switch_theme_dark_simple_bool) {
                if (!switch_theme_dark_traslucent_bool) {
                    if (!switch_theme_light_bool) {
                        if (!switch_theme_light_simple_bool) {
                            if (!switch_theme_light_traslucent_bool) {
                                if (!switch_theme_burgundy_bool) {
                                    if (!switch_theme_burgundy_simple_bool) {
                                        if (!switch_theme_burgundy_traslucent_bool) {
                                            if (!switch_theme_cobaltblue_bool) {
                                                if (!switch_theme_cobaltblue_simple_bool) {
                                                    if (!switch_theme_cobaltblue_traslucent_bool) {
                                                        if (!switch_theme_iceblue_bool) {
                                                            if (!switch_theme_iceblue_simple_bool) {
                                                                if (!switch_theme_iceblue_traslucent_bool) {
                                                                    // The dark listener is already attached at this
                                                                    // point and the switch was restored as unchecked, so
                                                                    // this call runs it. Dark is saved as true, theme
                                                                    // becomes 0 and the other switches are unchecked, so
                                                                    // the fallback is saved and not just shown on
                                                                    // screen.
                                                                    switch_theme_dark.setChecked(true);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
