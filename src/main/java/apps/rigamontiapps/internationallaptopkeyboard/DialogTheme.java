package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

//dialog notifying the user that the theme has changed
public class DialogTheme extends Dialog implements android.view.View.OnClickListener {

    private Activity CustomDialogActivity;

    DialogTheme(Activity a) {
        super(a);
        CustomDialogActivity = a;
        setContentView(R.layout.dialog_theme);

        //answer ok
        Button ok = findViewById(R.id.Button_dialog_theme_ok);
        ok.setOnClickListener(this);

        //answer don't show again
        Button disable = findViewById(R.id.Button_dialog_theme_disable);
        disable.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        switch (v.getId()) {
            // Nothing is stored for ok.
            case R.id.Button_dialog_theme_ok:
                //ok, do nothing
                break;
            case R.id.Button_dialog_theme_disable:
                //opening settings to let the user disable the dialog
                final Intent intent = new Intent(CustomDialogActivity, ActivitySettings.class);
                CustomDialogActivity.startActivity(intent);
                Toast.makeText(CustomDialogActivity, R.string.Toast_dialog_instructions_disable, Toast.LENGTH_SHORT).show();
                break;
        }
        // Every answer closes the dialog.
        dismiss();
    }
}
