// Stand-in for Compose's KeyboardOptions: the keyboard type (given when bit 2 of defaults is unset), mapped to an Android input type.
package text;

import android.text.InputType;

public final class KeyboardConfig {
    public final int keyboardType;

    public KeyboardConfig(int keyboardType, int defaults) {
        this.keyboardType = (defaults & 4) != 0 ? 0 : keyboardType;
    }

    /** Compose's keyboard types 3 Number, 4 Phone, 6 Email, 7 Password, 8 NumberPassword, 9 Decimal; 0 keeps the default. */
    public int inputType() {
        switch (keyboardType) {
            case 3:
                return InputType.TYPE_CLASS_NUMBER;
            case 4:
                return InputType.TYPE_CLASS_PHONE;
            case 6:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case 7:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case 8:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            case 9:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            // Text, Ascii and Uri (1, 2 and 5) fall here to 0, where Compose gives the text class,
            // with the URI variation for Uri.
            default:
                return 0;
        }
    }
}
