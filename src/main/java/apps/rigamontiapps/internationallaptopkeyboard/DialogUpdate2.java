package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

///////////////////////////////////////////////////////////////////////////////
/////////////////////////No update available dialog////////////////////////////
///////////////////////////////////////////////////////////////////////////////

public class DialogUpdate2 extends Dialog implements android.view.View.OnClickListener {

    DialogUpdate2(Activity a) {
        super(a);
        setContentView(R.layout.dialog_update_2);

        //answer ok
        Button ok = findViewById(R.id.Button_dialog_update2_ok);
        ok.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        //ok is the only answer, it closes the dialog
        dismiss();
    }
}
