package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Context;

import java.util.List;

///////////////////////////////////////////////////////////////////////////////
///////////////////////////////Keyboard layout/////////////////////////////////
///////////////////////////////////////////////////////////////////////////////

public class Keyboard extends android.inputmethodservice.Keyboard {

    /** Constructor for the keyboard*/
    public Keyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    /**
     * Returns at most one key index: the first key in getKeys order whose bounds contain the
     * point. A touch in a gap between keys returns an empty array instead of nearby candidates.
     */
    public int[] getNearestKeys(int x, int y) {

        List<Key> keyList = getKeys();

        for(int index = 0; index < keyList.size(); index++){
            Key key = keyList.get(index);
            if(key.isInside(x, y)){
                //return only the index of the key that contains the point
                return new int[]{index};
            }
        }

        //no key contains the point
        return new int[0];
    }
}
