// Stand-in for Kotlin's listOf under the code's name.
package app.location.ui;

import java.util.Collections;
import java.util.List;

public final class ConfigFactory {
    private ConfigFactory() {
    }

    public static List a(Object element) {
        return Collections.singletonList(element);
    }
}
