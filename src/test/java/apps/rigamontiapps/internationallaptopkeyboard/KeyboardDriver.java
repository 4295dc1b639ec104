package apps.rigamontiapps.internationallaptopkeyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the keyboard service as the system does: the service is created, an editor (the host
 * activity's content, focused in a focused window so that it takes key events) is bound to it
 * through the public InputMethod interface and input starts, which makes the service build its
 * view. Keys are pressed through the keyboard's own listener, in the order KeyboardView calls it.
 */
class KeyboardDriver {

    final ActivityKeyboards service;
    final EditText editor;

    KeyboardDriver(ActivityController<?> host) {
        service = Robolectric.buildService(ActivityKeyboards.class).create().get();
        editor = new EditText(host.get());
        host.get().setContentView(editor);
        editor.requestFocus();
        host.windowFocusChanged(true);
        InputMethod inputMethod = (InputMethod) service.onCreateInputMethodInterface();
        inputMethod.bindInput(new InputBinding(editor.onCreateInputConnection(new EditorInfo()), null, 0, 0));
        service.onStartInputView(new EditorInfo(), false);
    }

    KeyboardView view() {
        return service.getWindow().findViewById(R.id.keyboard);
    }

    Keyboard.Key key(int code) {
        for (Keyboard.Key key : view().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    /** Presses the key with that code on the layer on screen; fails if the layer has no such key. */
    KeyboardDriver press(int... codes) {
        for (int code : codes) {
            Keyboard.Key key = key(code);
            if (key == null) {
                throw new AssertionError("no key " + code + " on the keyboard on screen");
            }
            service.onPress(code);
            service.onKey(code, key.codes);
            service.onRelease(code);
            shadowOf(getMainLooper()).idle();
        }
        return this;
    }

    String text() {
        return editor.getText().toString();
    }
}
