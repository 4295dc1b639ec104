package apps.rigamontiapps.internationallaptopkeyboard;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Test
    public void startsWithItsFourSections() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        int[] titles = {R.id.TextView_main_setup_title, R.id.TextView_main_help_title,
                R.id.TextView_main_trialzone_title, R.id.TextView_main_other_title};
        int[] sections = {R.id.ExpandableRelativeLayout_main_setup, R.id.ExpandableRelativeLayout_main_help,
                R.id.ExpandableRelativeLayout_main_trialzone, R.id.ExpandableRelativeLayout_main_other};
        for (int i = 0; i < titles.length; i++) {
            TextView title = activity.findViewById(titles[i]);
            assertEquals(View.VISIBLE, title.getVisibility());
            assertTrue(title.getText().length() > 0);
            assertEquals(View.GONE, activity.findViewById(sections[i]).getVisibility());
        }
    }
}
