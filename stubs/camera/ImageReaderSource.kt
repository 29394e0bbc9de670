// Stand-in for CameraX's image reader proxy: a reader of camera frames.
package camera

import android.view.Surface
import image.ImageFrame
import java.util.concurrent.Executor

interface ImageReaderSource {
	val width: Int
	val height: Int
	val maxImages: Int

	/** The image format of the frames (ImageFormat). */
	val capacity: Int
	val surface: Surface

	/** The oldest frame waiting, or null. */
	fun acquireImage(): ImageFrame?

	/** The newest frame waiting, or null; older ones are dropped. */
	fun acquireLatestImage(): ImageFrame?

	fun addListener(listener: ResultListener, executor: Executor)

	/** Removes the listener. */
	fun cancel()

	fun close()
}
