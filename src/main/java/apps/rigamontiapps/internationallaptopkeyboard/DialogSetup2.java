package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

//dialog to setup the app step 2
public class DialogSetup2 extends Dialog implements android.view.View.OnClickListener {

    private Activity CustomDialogActivity;

    DialogSetup2(Activity a) {
        super(a);
        CustomDialogActivity = a;
        setContentView(R.layout.dialog_setup_2);

        //answer yes
        Button yes = findViewById(R.id.Button_dialog_setup_yes);
        yes.setOnClickListener(this);
        //answer no
        Button no = findViewById(R.id.Button_dialog_setup_no);
        no.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        // Only yes opens the system settings. Both answers reach the dismiss below.
        switch (v.getId()) {
            case R.id.Button_dialog_setup_yes:
                //opening settings for adding keyboard as default text input type in android
                final Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                // This system screen lists the input methods, and the keyboard is enabled there.
                CustomDialogActivity.startActivity(intent);
                break;
            case R.id.Button_dialog_setup_no:
                break;
        }
        dismiss();
    }
}
