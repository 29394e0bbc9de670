// Stand-in for ML Kit's barcode source: what one decoded barcode offers (format, raw value, corners).
package scan

import android.graphics.Point
import android.graphics.Rect

interface ScanSource {
	/** The barcode format as ML Kit numbers it (QR code is 256). */
	val format: Int

	/** The raw value. */
	val label: String?

	val corners: Array<Point>?

	val boundingBox: Rect?
}
