// Stand-in for camera2-compat's SmallDisplaySizeQuirk, a device quirk.
package androidx.camera.camera2.internal.compat.quirk;

import quirks.Quirk;

public final class SmallDisplaySizeQuirk implements Quirk {
}
