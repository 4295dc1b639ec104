/*
 * Shows the instructions screen with a banner ad, two collapsible sections, a bottom bar whose
 * home item returns to ActivityMain, and a toolbar used as the action bar. Each section title gets
 * a click listener that expands or collapses its section and turns the arrow icon next to it.
 * Every view is looked up in onCreate after setContentView, except the section and icon views,
 * which are looked up on each tap.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ActivityInstructions extends AppCompatActivity
{

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below.
        setContentView(R.layout.activity_instructions);

        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });
        // The ad load starts at once and does not wait for the empty initialization callback
        // above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("9A15D4B5629B0160").build(); //For test ads
        //Without test ads just use the empty "AdRequest.Builder().build()".
        mAdView.loadAd(adRequest);

        //EXPANDABLELAYOUT
        final TextView TextView_instructions_hiddenkeys_title = findViewById(R.id.TextView_instructions_hiddenkeys_title);
        // Both titles are held in final locals so the anonymous listeners below can capture them.
        final TextView TextView_instructions_otherkeys_title = findViewById(R.id.TextView_instructions_otherkeys_title);

        TextView_instructions_hiddenkeys_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Looked up on every tap rather than kept. This id must be an
                // ExpandableRelativeLayout in the layout.
                ExpandableRelativeLayout ExpandableRelativeLayout_instructions_hiddenkeys = findViewById(R.id.ExpandableRelativeLayout_instructions_hiddenkeys);
                // toggle collapses the section if it is expanded and expands it if it is
                // collapsed.
                ExpandableRelativeLayout_instructions_hiddenkeys.toggle();

                LinearLayout LinearLayout_icon_expand_more_instructions_hiddenkeys_title = findViewById(R.id.LinearLayout_icon_expand_more_instructions_hiddenkeys_title);

                // rotationBy is relative, so each tap adds 180 degrees (0 to 180 to 360). The
                // arrow stays in step with the section only while this listener is the one thing
                // that toggles it.
                LinearLayout_icon_expand_more_instructions_hiddenkeys_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        TextView_instructions_otherkeys_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ExpandableRelativeLayout ExpandableRelativeLayout_instructions_otherkeys = findViewById(R.id.ExpandableRelativeLayout_instructions_otherkeys);
                // Same toggle-and-rotate steps as the hidden-keys listener, applied to the second
                // section.
                ExpandableRelativeLayout_instructions_otherkeys.toggle();

                LinearLayout LinearLayout_icon_expand_more_instructions_otherkeys_title = findViewById(R.id.LinearLayout_icon_expand_more_instructions_otherkeys_title);

                LinearLayout_icon_expand_more_instructions_otherkeys_title.animate().rotationBy(180).setDuration(250).start();
            }
        });

        //NAVIGATIONBAR
        final BottomNavigationView BottomNavigationView_instructions = findViewById(R.id.BottomNavigationView_instructions);
        BottomNavigationView_instructions.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                // Only the home item starts ActivityMain. Returning true for every item keeps the
                // tapped item shown as selected.
                if(item.getItemId() == R.id.home_action)
                {
                    Intent intent = new Intent(ActivityInstructions.this, ActivityMain.class);
                    startActivity(intent);
                }
                return true;
            }
        });

        //TOOLBAR
        Toolbar Toolbar = findViewById(R.id.Toolbar);
        // The toolbar becomes the action bar. This works only under a theme without a window
        // action bar.
        setSupportActionBar(Toolbar);
    }

}
