/*
 * One Function1 serving five behaviours picked by kind, each using the single captured object: a
 * server-id predicate, a barcode scan handler, a no-argument action runner, and formatters for
 * collection elements and map entries. invoke casts its argument and captured to the types the
 * chosen branch expects, so both must match kind or a ClassCastException follows.
 */
package app.settings;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import scanner.ScanResultHandler;
import barcode.Barcode;

// Shared body of several one-argument lambdas; kind selects which one runs.
public final class SwitchFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public SwitchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ServerConfig it = (ServerConfig) p1;
                return Objects.equals(it.id, (String) captured);
            }
            case 1: {
                for (Barcode barcode : (List<Barcode>) p1) {
                    // Formats above 4096 or equal to 0 are folded to -1 before the test, and only
                    // format 256 passes. The loop handles the first barcode with format 256 and
                    // then stops, even when that barcode's label is null.
                    int format = barcode.source.getFormat();
                    if (format > 4096 || format == 0) {
                        format = -1;
                    }
                    if (format != 256) {
                        continue;
                    }
                    String value = barcode.source.getLabel();
                    if (value != null) {
                        ((ScanResultHandler) captured).handle(value);
                    }
                    break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function0) captured).invoke();
                return Unit.INSTANCE;
            }
            case 3:
                // A collection that contains itself prints that element as "(this Collection)"
                // instead of recursing into its own string form.
                return p1 == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(p1);
            // Any kind other than 0 to 3 lands here; an entry with key "a" and value 1 yields
            // "a=1".
            default: {
                Map.Entry entry = (Map.Entry) p1;
                AbstractMap map = (AbstractMap) captured;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
        }
    }
}
