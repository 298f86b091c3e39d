/*
 * Holds two static EditText helpers. setFocused moves focus into or out of the field, opening the
 * keyboard on the way in. setTextChangeCommand forwards each text change to a ReplyCommand.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.command.ReplyCommand;

/**
 * Binding adapters for the search EditText: take the focus (with the keyboard) when asked, and
 * hand every text change to a command.
 */
public class ClearableBindingAdapter {

    public static void setFocused(EditText editText, boolean focused) {
        if (focused) {
            // Touch-mode focusability is set first, since a view that is not focusable in touch
            // mode can refuse requestFocus while the device is in touch mode.
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // If there is no input method service, focus is still taken; only the keyboard request
            // is skipped.
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
        }
    }

    public static void setTextChangeCommand(EditText editText, final ReplyCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The command receives the whole current text as a String after each change; a
                // null command makes the watcher do nothing.
                if (textChanged != null) {
                    textChanged.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
