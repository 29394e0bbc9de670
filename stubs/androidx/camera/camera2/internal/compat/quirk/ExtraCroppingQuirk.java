// Stand-in for camera2-compat's ExtraCroppingQuirk, a device quirk.
package androidx.camera.camera2.internal.compat.quirk;

import quirks.Quirk;

public final class ExtraCroppingQuirk implements Quirk {
}
