/*
 * Checks that each of the two section titles on the instructions screen toggles its collapsible
 * section from hidden to shown and back, and that the home action opens the main screen.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.assertStarted;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityInstructionsTest {

    private final ActivityInstructions activity = Robolectric.buildActivity(ActivityInstructions.class).setup().get();

    @Test
    public void sectionTitleExpandsAndCollapsesItsSection() {
        // Each row pairs a title id with the id of the section it toggles; every section starts
        // GONE, one click shows it and a second click hides it again.
        int[][] titleAndSection = {
                {R.id.TextView_instructions_hiddenkeys_title, R.id.ExpandableRelativeLayout_instructions_hiddenkeys},
                {R.id.TextView_instructions_otherkeys_title, R.id.ExpandableRelativeLayout_instructions_otherkeys}};
        for (int[] pair : titleAndSection) {
            View section = activity.findViewById(pair[1]);
            assertEquals(View.GONE, section.getVisibility());
            activity.findViewById(pair[0]).performClick();
            assertEquals(View.VISIBLE, section.getVisibility());
            activity.findViewById(pair[0]).performClick();
            assertEquals(View.GONE, section.getVisibility());
        }
    }

    @Test
    public void homeReturnsToMain() {
        // assertStarted reads the component of the next started intent, so this fails if home
        // starts nothing.
        activity.findViewById(R.id.home_action).performClick();
        assertStarted(activity, ActivityMain.class);
    }
}
