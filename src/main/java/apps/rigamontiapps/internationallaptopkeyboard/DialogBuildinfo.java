/*
 * Shows the installed app's version name in a format string and closes on its single OK button.
 * The layout is set first because the view lookups depend on it. If the package can't be found,
 * the stack trace is printed and the version text keeps what the layout gives it.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

///////////////////////////////////////////////////////////////////////////////
//////////////////////////////Build info dialog////////////////////////////////
///////////////////////////////////////////////////////////////////////////////

public class DialogBuildinfo extends Dialog implements android.view.View.OnClickListener {

    DialogBuildinfo(Activity a) {
        super(a);
        setContentView(R.layout.dialog_buildinfo);

        //show the version of the installed app
        TextView version = findViewById(R.id.TextView_dialog_buildinfo_version);
        try {
            // Flags 0 asks for no extra package details, since only versionName is read; the test
            // build gives 1.0.
            String versionName = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
            version.setText(a.getString(R.string.TextView_dialog_buildinfo_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //answer ok
        Button ok = findViewById(R.id.Button_dialog_buildinfo_ok);
        ok.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        //ok is the only answer, it closes the dialog
        dismiss();
    }
}
