// Stand-in for the ML Kit barcode source's value type, the part of a decoded barcode that ScanSource leaves out.
package app.compat

interface ResultSource {
	/** The kind of value the barcode holds (ML Kit's value type: 7 text, 8 URL). */
	val depth: Int
}
