/*
 * Handles each new input string for one of two fields of DigitInputViewModel, chosen by mode. Text
 * is stored while it is within a length limit, and the completion callback runs once enough digits
 * are present; every branch returns hp5.a.
 */
package unnamed;

import android.text.TextUtils;

public final class DigitInputListener implements s32 {
    public final DigitInputViewModel viewModel;
    // 0 edits the code input, any other value edits the phone input
    public final int mode;
    public final g35 callback;

    public DigitInputListener(DigitInputViewModel digitInputViewModel, g35 completionCallback, int mode) {
        this.mode = mode;
        this.viewModel = digitInputViewModel;
        this.callback = completionCallback;
    }

    @Override
    public final Object d(Object obj) {
        hp5 unit = hp5.a;
        g35 completionCallback = this.callback;
        DigitInputViewModel digitInputViewModel = this.viewModel;
        String text = (String) obj;
        switch (this.mode) {
            case 0:
                // Example: "12345" is not stored, but the check below still calls the callback.
                // The code is cleared before each value that is stored.
                if (text.length() <= 4) {
                    digitInputViewModel.setCode("");
                    digitInputViewModel.codeInput.setValue(text);
                }
                if (text.length() >= 4 && completionCallback != null) {
                    ((y61) completionCallback).a();
                }
                return unit;
            default:
                // Text with any non-digit character skips every update and just returns the unit
                // value.
                boolean isDigitsOnly = TextUtils.isDigitsOnly(text);
                if (isDigitsOnly) {
                    // Count the placeholder characters in the phone mask
                    String pattern = PhoneFormatter.MASK.pattern;
                    int placeholderCount = 0;
                    for (int index = 0; index < pattern.length(); index++) {
                        if (pattern.charAt(index) == PhoneFormatter.MASK.placeholder) {
                            placeholderCount++;
                        }
                    }
                    // The placeholder count and the text are passed to t65.f0; its return value is
                    // not used.
                    t65.f0(placeholderCount, text);
                    if (text.length() <= 10) {
                        digitInputViewModel.phoneInput.setValue(text);
                    }
                    // This check reads the view model's phone rather than text, so it can fire
                    // even when text was too long to store.
                    if (digitInputViewModel.getPhone().length() >= 10 && completionCallback != null) {
                        ((y61) completionCallback).a();
                    }
                }
                return unit;
        }
    }
}
