/*
 * Drives the main screen. It swaps in the app theme, loads a banner ad, and links bottom-bar items
 * to the instructions, settings and theme screens. It also wires four collapsible sections and
 * sets one help text from stored theme flags. At each creation it bumps a launch counter in
 * SharedPreferences and, while a stored status allows it, shows a rating dialog every fourth time.
 * Its public View-taking handlers check whether an input method from this package is enabled, open
 * other screens, start an email chooser, or open the information screen.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class ActivityMain extends AppCompatActivity
{

    /**
     * Banner view found in onCreate; only onCreate loads an ad into it.
     */
    AdView mAdView;

    /**
     * Toolbar kept as a field; onCreate sets it and installs it as the action bar.
     */
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before super.onCreate and setContentView so the regular app theme replaces the
        // launcher theme, shown while the app starts, for the inflated layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Inflate first, since every lookup below depends on this layout.
        setContentView(R.layout.activity_main);

        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });
        // The ad is requested at once, without waiting for the empty initialization callback.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("9A15D4B5629B0160").build(); //For test ads
        //Without test ads just use the empty "AdRequest.Builder().build()".
        mAdView.loadAd(adRequest);

        //NAVIGATIONBAR
        final BottomNavigationView BottomNavigationView_main = findViewById(R.id.BottomNavigationView_main);
        BottomNavigationView_main.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                // Each of the three ids starts its own activity. Any other id, such as a home
                // item, falls through and does nothing. true is always returned, so the tapped
                // item is marked selected.
                switch (item.getItemId())
                {
                    case R.id.instructions_action:
                        Intent intent = new Intent(ActivityMain.this, ActivityInstructions.class);
                        startActivity(intent);
                        break;
                    case R.id.settings_action:
                        Intent intent1 = new Intent(ActivityMain.this, ActivitySettings.class);
                        startActivity(intent1);
                        break;
                    case R.id.theme_action:
                        Intent intent2 = new Intent(ActivityMain.this, ActivityTheme.class);
                        startActivity(intent2);
                        break;
                }
                return true;
            }
        });

        //EXPANDABLELAYOUT
        final TextView TextView_main_setup_title = findViewById(R.id.TextView_main_setup_title);
        final TextView TextView_main_help_title = findViewById(R.id.TextView_main_help_title);
        final TextView TextView_main_trialzone_title = findViewById(R.id.TextView_main_trialzone_title);
        final TextView TextView_main_other_title = findViewById(R.id.TextView_main_other_title);
        // The help body view is captured here and filled in at the end of onCreate from the theme
        // flags.
        final TextView TextView_main_help_body_4 = findViewById(R.id.TextView_main_help_body_4);

        TextView_main_setup_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ExpandableRelativeLayout ExpandableRelativeLayout_main_setup = findViewById(R.id.ExpandableRelativeLayout_main_setup);
                // toggle flips the section between expanded and collapsed.
                ExpandableRelativeLayout_main_setup.toggle();

                LinearLayout LinearLayout_icon_expand_more_main_setup_title = findViewById(R.id.LinearLayout_icon_expand_more_main_setup_title);

                // Relative rotation: each tap adds 180 degrees over 250 ms, so the arrow points
                // one way when the section is closed and the other way when it is open.
                LinearLayout_icon_expand_more_main_setup_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        TextView_main_help_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ExpandableRelativeLayout ExpandableRelativeLayout_main_help = findViewById(R.id.ExpandableRelativeLayout_main_help);
                // Same toggle-and-rotate steps for the help section.
                ExpandableRelativeLayout_main_help.toggle();

                LinearLayout LinearLayout_icon_expand_more_main_help_title = findViewById(R.id.LinearLayout_icon_expand_more_main_help_title);

                LinearLayout_icon_expand_more_main_help_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        TextView_main_trialzone_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ExpandableRelativeLayout ExpandableRelativeLayout_main_trialzone = findViewById(R.id.ExpandableRelativeLayout_main_trialzone);
                // Same toggle-and-rotate steps for the trial-zone section.
                ExpandableRelativeLayout_main_trialzone.toggle();

                LinearLayout LinearLayout_icon_expand_more_main_trialzone_title = findViewById(R.id.LinearLayout_icon_expand_more_main_trialzone_title);

                LinearLayout_icon_expand_more_main_trialzone_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        TextView_main_other_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ExpandableRelativeLayout ExpandableRelativeLayout_main_other = findViewById(R.id.ExpandableRelativeLayout_main_other);
                // Same toggle-and-rotate steps for the other section.
                ExpandableRelativeLayout_main_other.toggle();

                LinearLayout LinearLayout_icon_expand_more_main_other_title = findViewById(R.id.LinearLayout_icon_expand_more_main_other_title);

                LinearLayout_icon_expand_more_main_other_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        //DIALOGBOX "RATING"
        SharedPreferences SharedPreferences_2;
        SharedPreferences_2 = getSharedPreferences("settings_dialog_2", Context.MODE_PRIVATE);
        // The default 2 is returned when nothing was ever stored. The rating dialog can appear
        // only while the stored value equals 2, so writing any other value under this key turns it
        // off.
        final int int_get_dialogratingstatus = SharedPreferences_2.getInt("settings_dialog_2", 2);
        //SHARED PREFERENCES
        final SharedPreferences SharedPreferences_dialog_rating;
        SharedPreferences_dialog_rating = getSharedPreferences("dialog_rating_counter", Context.MODE_PRIVATE);
        final SharedPreferences.Editor EditSharedPreferences_dialog_rating = SharedPreferences_dialog_rating.edit();
        // Reads the stored count (0 if none), adds one and writes it back. apply updates memory at
        // once and saves to disk in the background. onCreate also runs when the activity is
        // recreated, so recreations count too.
        int int_get_rating_counter = SharedPreferences_dialog_rating.getInt("dialog_rating_counter", 0);
        int_get_rating_counter++;
        EditSharedPreferences_dialog_rating.putInt("dialog_rating_counter", int_get_rating_counter);
        EditSharedPreferences_dialog_rating.apply();
        // Starting from 0, creations one to three leave the count at 1, 2 and 3. The fourth makes
        // it 4, which is over 3, so the dialog shows and the count resets. With status 2 the
        // dialog therefore appears on every fourth creation.
        if((int_get_dialogratingstatus == 2) && (int_get_rating_counter > 3))
        {
            DialogRating dialogRating = new DialogRating(this);
            dialogRating.show();
            dialogRating.setCancelable(false);
            // Overwrites the value put earlier through the same editor; the second apply saves the
            // reset.
            EditSharedPreferences_dialog_rating.putInt("dialog_rating_counter", 0);
            EditSharedPreferences_dialog_rating.apply();
        }

        //TOOLBAR
        toolbar = findViewById(R.id.Toolbar);
        // The toolbar becomes the action bar, which requires a theme without a window action bar.
        setSupportActionBar(toolbar);

        //ADAPT TEXT
        boolean BOOL_get_switch_theme_dark_switch = getSharedPreferences("switch_theme_dark", MODE_PRIVATE).getBoolean("switch_theme_dark", true);
        boolean BOOL_get_switch_theme_dark_simple = getSharedPreferences("switch_theme_dark_simple", MODE_PRIVATE).getBoolean("switch_theme_dark_simple", false);
        boolean BOOL_get_switch_theme_dark_traslucent = getSharedPreferences("switch_theme_dark_traslucent", MODE_PRIVATE).getBoolean("switch_theme_dark_traslucent", false);
        boolean BOOL_get_switch_theme_light_switch = getSharedPreferences("switch_theme_light", MODE_PRIVATE).getBoolean("switch_theme_light", false);
        boolean BOOL_get_switch_theme_light_simple = getSharedPreferences("switch_theme_light_simple", MODE_PRIVATE).getBoolean("switch_theme_light_simple", false);
        boolean BOOL_get_switch_theme_light_traslucent = getSharedPreferences("switch_theme_light_traslucent", MODE_PRIVATE).getBoolean("switch_theme_light_traslucent", false);
        boolean BOOL_get_switch_theme_burgundy_switch = getSharedPreferences("switch_theme_burgundy", MODE_PRIVATE).getBoolean("switch_theme_burgundy", false);
        boolean BOOL_get_switch_theme_burgundy_simple = getSharedPreferences("switch_theme_burgundy_simple", MODE_PRIVATE).getBoolean("switch_theme_burgundy_simple", false);
        boolean BOOL_get_switch_theme_burgundy_traslucent = getSharedPreferences("switch_theme_burgundy_traslucent", MODE_PRIVATE).getBoolean("switch_theme_burgundy_traslucent", false);
        boolean BOOL_get_switch_theme_cobalt_blue_switch = getSharedPreferences("switch_theme_cobaltblue", MODE_PRIVATE).getBoolean("switch_theme_cobaltblue", false);
        boolean BOOL_get_switch_theme_cobalt_blue_simple = getSharedPreferences("switch_theme_cobaltblue_simple", MODE_PRIVATE).getBoolean("switch_theme_cobaltblue_simple", false);
        boolean BOOL_get_switch_theme_cobalt_blue_traslucent = getSharedPreferences("switch_theme_cobaltblue_traslucent", MODE_PRIVATE).getBoolean("switch_theme_cobaltblue_traslucent", false);
        boolean BOOL_get_switch_theme_ice_blue_switch = getSharedPreferences("switch_theme_iceblue", MODE_PRIVATE).getBoolean("switch_theme_iceblue", false);
        boolean BOOL_get_switch_theme_ice_blue_simple = getSharedPreferences("switch_theme_iceblue_simple", MODE_PRIVATE).getBoolean("switch_theme_iceblue_simple", false);
        boolean BOOL_get_switch_theme_ice_blue_traslucent = getSharedPreferences("switch_theme_iceblue_traslucent", MODE_PRIVATE).getBoolean("switch_theme_iceblue_traslucent", false);
        // When all fifteen flags are false, a toast is shown and the help text falls back to the
        // dark standard one.
        if((BOOL_get_switch_theme_dark_switch == false) && (BOOL_get_switch_theme_dark_simple == false) && (BOOL_get_switch_theme_dark_traslucent == false)
                && (BOOL_get_switch_theme_light_switch == false) && (BOOL_get_switch_theme_light_simple == false) && (BOOL_get_switch_theme_light_traslucent == false)
                && (BOOL_get_switch_theme_burgundy_switch == false) && (BOOL_get_switch_theme_burgundy_simple == false) && (BOOL_get_switch_theme_burgundy_traslucent == false)
                && (BOOL_get_switch_theme_cobalt_blue_switch == false) && (BOOL_get_switch_theme_cobalt_blue_simple == false) && (BOOL_get_switch_theme_cobalt_blue_traslucent == false)
                && (BOOL_get_switch_theme_ice_blue_switch == false) && (BOOL_get_switch_theme_ice_blue_simple == false) && (BOOL_get_switch_theme_ice_blue_traslucent == false)){Toast.makeText(this, R.string.Toast_ActivityTheme_1, Toast.LENGTH_SHORT).show(); TextView_main_help_body_4.setText(R.string.ActivityMain_darkstandard);}
        // These checks all run and none stops the others, so when several flags are true the last
        // matching line wins. For example, dark standard and ice blue simple both true leave the
        // ice blue simple text.
        if(BOOL_get_switch_theme_dark_switch == true){TextView_main_help_body_4.setText(R.string.ActivityMain_darkstandard);}
        if(BOOL_get_switch_theme_dark_simple == true){TextView_main_help_body_4.setText(R.string.ActivityMain_darksimple);}
        if(BOOL_get_switch_theme_dark_traslucent == true){TextView_main_help_body_4.setText(R.string.ActivityMain_darktraslucent);}
        if(BOOL_get_switch_theme_light_switch == true){TextView_main_help_body_4.setText(R.string.ActivityMain_lightstandard);}
        if(BOOL_get_switch_theme_light_simple == true){TextView_main_help_body_4.setText(R.string.ActivityMain_lightsimple);}
        if(BOOL_get_switch_theme_light_traslucent == true){TextView_main_help_body_4.setText(R.string.ActivityMain_lighttraslucent);}
        if(BOOL_get_switch_theme_burgundy_switch == true){TextView_main_help_body_4.setText(R.string.ActivityMain_burgundystandard);}
        if(BOOL_get_switch_theme_burgundy_simple == true){TextView_main_help_body_4.setText(R.string.ActivityMain_burgundysimple);}
        if(BOOL_get_switch_theme_burgundy_traslucent == true){TextView_main_help_body_4.setText(R.string.ActivityMain_burgundytraslucent);}
        if(BOOL_get_switch_theme_cobalt_blue_switch == true){TextView_main_help_body_4.setText(R.string.ActivityMain_cobaltbluestandard);}
        if(BOOL_get_switch_theme_cobalt_blue_simple == true){TextView_main_help_body_4.setText(R.string.ActivityMain_cobaltbluesimple);}
        if(BOOL_get_switch_theme_cobalt_blue_traslucent == true){TextView_main_help_body_4.setText(R.string.ActivityMain_cobaltbluetraslucent);}
        if(BOOL_get_switch_theme_ice_blue_switch == true){TextView_main_help_body_4.setText(R.string.ActivityMain_icebluestandard);}
        if(BOOL_get_switch_theme_ice_blue_simple == true){TextView_main_help_body_4.setText(R.string.ActivityMain_icebluesimple);}
        if(BOOL_get_switch_theme_ice_blue_traslucent == true){TextView_main_help_body_4.setText(R.string.ActivityMain_icebluetraslucent);}
    }

    //SETUP (DIALOGBOX)
    public void isMyInputMethodEnabled()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Lists the input methods that are currently enabled in system settings, not every
        // installed one.
        List<InputMethodInfo> enabledInputMethods = inputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo enabledInputMethod : enabledInputMethods)
        {
            // Any enabled input method whose package matches this app counts. The method returns
            // after showing DialogSetup2, so at most one dialog is shown.
            if (enabledInputMethod.getPackageName().equals(getPackageName()))
            {
                DialogSetup2 dialogSetup2 = new DialogSetup2(this);
                dialogSetup2.show();
                dialogSetup2.setCancelable(false);
                return;
            }
        }
        // Reached only when no enabled input method belongs to this package, including when the
        // list is empty.
        DialogSetup1 dialogSetup1 = new DialogSetup1(ActivityMain.this);
        dialogSetup1.show();
        dialogSetup1.setCancelable(false);
    }
    public void OpenSettings(View view)
    {
        // A thin View-taking entry point that runs the enabled check.
        isMyInputMethodEnabled();
    }

    //GO TO HELP SCREEN
    public void RelativeLayout_main_help_1(View view)
    {
        Intent Help1 = new Intent(this, ActivityInstructions.class);
        // Opens the same instructions screen as the bottom bar's instructions item.
        startActivity(Help1);
    }
    public void RelativeLayout_main_help_2(View view)
    {
        Intent Help2 = new Intent(this, ActivitySettings.class);
        // Opens the same settings screen as the bottom bar's settings item.
        startActivity(Help2);
    }
    public void RelativeLayout_main_help_3(View view)
    {
        Intent Help3 = new Intent(this, ActivityTheme.class);
        // Opens the same theme screen as the bottom bar's theme item.
        startActivity(Help3);
    }

    //SEND HELP?
    public void RelativeLayout_main_other_1(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        String[] to = { "support@mail.example" };
        // EXTRA_EMAIL takes a String array of recipients; the subject and body come from string
        // resources.
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ActivityMain_mail_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ActivityMain_mail_text));
        // Wrapping the send in a chooser lets the user pick the sending app each time; the chooser
        // title is empty.
        startActivity(Intent.createChooser(intent, ""));
        // The toast appears as soon as the chooser is launched, whether or not a message is
        // actually sent.
        Toast.makeText(this, R.string.Toast_ActivityMain_ThankYou, Toast.LENGTH_SHORT).show();
    }

    //GO TO INFORMATION SCREEN
    public void RelativeLayout_main_other_2(View view)
    {
        Intent Other2 = new Intent(this, ActivityInformation.class);
        // Opens the information screen, where the update check and build info live.
        startActivity(Other2);
    }

}
