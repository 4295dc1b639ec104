package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//dialog to setup the app step 1
public class DialogSetup1 extends Dialog implements android.view.View.OnClickListener {

    private Activity CustomDialogActivity;

    //counting what step to show
    private int counter;

    DialogSetup1(Activity a) {
        super(a);
        CustomDialogActivity = a;
        setContentView(R.layout.dialog_setup_1);

        // 0 means the first page, which comes from the layout itself. Each click on next moves one
        // page forward.
        counter = 0;

        //next step
        Button next = findViewById(R.id.Button_dialog_setup_next);
        next.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Button_dialog_setup_next:

                //counting the steps when clicked, counter resets when finished
                counter = counter + 1;

                //step ui
                ImageView screenshot = findViewById(R.id.ImageView_dialog_setup_1);
                TextView maintext = findViewById(R.id.TextView_dialog_setup_1);

                //step 2
                if (counter == 1) {
                    // The first click replaces the screenshot and text with the second page.
                    screenshot.setImageResource(R.drawable.setup_dialog_2);
                    maintext.setText(R.string.TextView_dialog_setup2_body);
                }
                //step 3
                if (counter == 2) {
                    screenshot.setImageResource(R.drawable.setup_dialog_3);
                    maintext.setText(R.string.TextView_dialog_setup3_body);
                }
                //and step 4 is opening the input method settings and then finishing the setup
                if (counter == 3){
                    // The third click leaves the image pages and opens the system input method
                    // settings.
                    final Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    CustomDialogActivity.startActivity(intent);
                    // Going back to 0 means a later sequence of clicks counts from the start
                    // again.
                    counter = 0; //resetting the counter
                    dismiss(); //close Dialog
                }
                break;
        }
    }
}
