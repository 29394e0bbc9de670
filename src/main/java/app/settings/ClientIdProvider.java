package app.settings;

import android.provider.Settings;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A kind of 0 yields "TorraVio-" plus the full Android ID. Any other kind yields "TRACKER-" plus
 * the ID's first eight characters in upper case.
 */
public final class ClientIdProvider implements Function0 {
    public final int kind;
    public final TransmissionController owner;

    public ClientIdProvider(TransmissionController transmissionControllerVar, int kind) {
        this.kind = kind;
        this.owner = transmissionControllerVar;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Intrinsics.stringPlus("TorraVio-", Settings.Secure.getString(this.owner.context.getContentResolver(), "android_id"));
            default:
                // Upper-cased first eight characters of the Android ID
                String string = Settings.Secure.getString(this.owner.context.getContentResolver(), "android_id");
                Intrinsics.checkNotNull(string);
                int length = string.length();
                // Math.min keeps the substring in range when the ID is short. A 5-character ID
                // keeps all 5 characters.
                int prefixLength = Math.min(8, length);
                String prefix = string.substring(0, prefixLength);
                Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                // Locale.ROOT makes the result independent of the device language.
                String upperCase = prefix.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                return "TRACKER-".concat(upperCase);
        }
    }
}
