/*
 * Routes the calls of several interfaces to one held delegate, casting it on each call to the type
 * that member needs, so callers may only use the members that match the delegate stored for the
 * given kind. The secondary constructors and companion factories choose the kind and build the
 * delegate, in some cases by API level. A map delegate backs a multimap whose keys hold either one
 * value or a MutableScatterSet of values, and addToMultiMap, removeAt and removeFromAll keep that
 * shape. Image-source calls pass acquired frames through wrapImageProxy, while kind decides
 * whether onFailure and onComplete act at all.
 */
package app.compat

import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import callback.CompletionCallback
import camera.DataObserver
import camera.ImageReaderSource
import camera.ResultListener
import camera.Vector3
import cameracompat.CharacteristicsCompat
import cameracompat.SessionApi28Wrapper
import capture.HandlerWrapper
import capture.SessionHolder
import capture.SessionState
import collector.GuardedCollector
import constraint.ConstraintChild
import constraint.ConstraintKv
import consumer.DataConsumer
import dynamicrange.RangeEmpty
import dynamicrange.RangeProfiles
import events.EventSource
import flow.Collector
import flow.FlowSupport
import future.FutureImpl
import future.FuturePolicy
import future.FutureValue
import futures.CompletedFuture
import image.ImageFrame
import image.WrappedImageProxy
import imageinfo.ImageInfoImpl
import legacy.LegacyPlatformDelegate
import listeners.FutureListener
import loading.LoadTracker
import logging.CameraLog
import metadata.JsonHolder
import platform.PlatformDelegate
import quirks.QuirkRegistry
import reader.ImageSourceImpl
import app.location.ui.ResultUtils
import results.ScanResult
import scan.ScanSource
import sessioncompat.SessionBaseWrapper
import sync.GuardedWork
import tasks.ExecutableHolder
import tasks.ListenerWrapper
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext

/**
 * Adapter that wraps a single delegate object and exposes it through several interfaces.
 *
 * [kind] tells which delegate is held and selects the behaviour of the members that depend on it.
 */
public class CompatAdapter(
	@JvmField public val kind: Int,
	@JvmField public var delegate: Any?,
) : ResultSource, CompletionCallback, GuardedWork, ScanSource, DataObserver, ImageReaderSource,
	FlowSupport {
	public companion object {
		/**
		 * Kind 9 holds no delegate, and kind 11 starts an empty map for the multimap methods.
		 * Kinds 12 to 14 look their quirk up in QuirkRegistry. Any other kind gets
		 * PlatformDelegate on API 28 and above, and LegacyPlatformDelegate below that.
		 */
		private fun createDelegate(kind: Int): Any? {
			return when (kind) {
				9 -> null

				11 -> MutableScatterMap<Any?, Any?>()

				12 -> QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
				13 -> QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
				14 -> QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
				else -> if (Build.VERSION.SDK_INT >= 28) {
					PlatformDelegate(10)
				} else {
					LegacyPlatformDelegate(11)
				}
			}
		}

		@JvmStatic
		public fun wrapImageProxy(image: ImageFrame?): WrappedImageProxy? {
			// A null frame yields null. Otherwise the size comes from the frame's width and
			// height, and the metadata carries only the frame info's tag next to Vector3.EMPTY.
			return image?.let { source ->
				val size = Size(source.width, source.height)
				val emptyVector =
					Vector3.EMPTY
				val imageInfo = source.info()
				WrappedImageProxy(
					source,
					size,
					ImageInfoImpl(
						JsonHolder(
							null,
							emptyVector,
							imageInfo.tag(),
						),
					),
				)
			}
		}

		@JvmStatic
		public fun fromCharacteristics(characteristics: CharacteristicsCompat): CompatAdapter {
			// Profiles are read only on API 33 and above, so the check inside always passes. A
			// non-null profiles object is wrapped as kind 10.
			if (
				Build.VERSION.SDK_INT >= 33
				) {
				(characteristics.get(
					CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
				) as DynamicRangeProfiles?)?.let { profiles ->
					ResultUtils.check(
						"DynamicRangeProfiles can only be converted to DynamicRangesCompat on " +
							"API 33 or higher.",
						Build.VERSION.SDK_INT >= 33,
					)
					return CompatAdapter(
						10,
						RangeProfiles(profiles),
					)
				}
			}

			// Below API 33, or when the characteristic is absent, the shared RangeEmpty.instance
			// is returned.
			return RangeEmpty.instance
		}
	}

	public constructor(kind: Int) :
		this(kind, createDelegate(kind))

	/**
	 * Kind 6 is used here. On API 28 and above the wrapper gets no handler; on older versions the
	 * handler is wrapped in HandlerWrapper with 3.
	 */
	public constructor(session: CameraCaptureSession, handler: Handler) : this(
		6,
		if (Build.VERSION.SDK_INT >= 28) {
			SessionApi28Wrapper(session, null)
		} else {
			SessionBaseWrapper(session, HandlerWrapper(3, handler))
		},
	)

	/**
	 * Only child is kept as the delegate, under kind 23.
	 */
	public constructor(child: ConstraintChild, kv: ConstraintKv) : this(
		23,
		child,
	)

	/**
	 * The block is kept under kind 24 and later run by collect.
	 */
	public constructor(block: suspend Collector.() -> Unit) : this(
		24,
		block,
	)

	/**
	 * format, label, depth and corners need a ScanResult delegate; width, height, maxImages,
	 * capacity and surface need an ImageSourceImpl.
	 */
	override val format: Int
		get() = (delegate as ScanResult).format

	override val width: Int
		get() = (delegate as ImageSourceImpl).width

	override val height: Int
		get() = (delegate as ImageSourceImpl).height

	override val maxImages: Int
		get() = (delegate as ImageSourceImpl).maxImages

	override val capacity: Int
		get() = (delegate as ImageSourceImpl).capacity

	override val surface: Surface
		get() = (delegate as ImageSourceImpl).surface

	override val label: String?
		get() = (delegate as ScanResult).label

	override fun acquireImage(): ImageFrame? {
		// Goes through wrapImageProxy, so an empty reader still yields null.
		return wrapImageProxy((delegate as ImageSourceImpl).acquireImage())
	}

	override val depth: Int
		get() = (delegate as ScanResult).depth

	@Suppress("UNCHECKED_CAST")
	public fun removeAt(key: Any?, value: Any?): Boolean {
		// Returns true only when something was removed. Example: with key mapped to {a, b},
		// removeAt(key, a) returns true and leaves the set {b}, not a single b. A later
		// removeAt(key, b) empties that set, so the key is dropped.
		val map = delegate as MutableScatterMap<Any?, Any?>
		val existing = map.get(key)
		return when {
			existing === null -> false

			existing is MutableScatterSet<*> -> {
				val scopeSet = existing as MutableScatterSet<Any?>
				val removed = scopeSet.remove(value)
				if (removed && scopeSet.isEmpty()) {
					map.remove(key)
				}
				removed
			}

			// A single stored value is matched with equals here, while removeFromAll matches
			// single values by identity.
			existing == value -> {
				map.remove(key)
				true
			}

			else -> false
		}
	}

	/**
	 * When the tracker's state is 1, an already completed future holding true is returned.
	 * Otherwise a pending future is handed, together with this adapter, to a FutureListener posted
	 * on the tracker, and the pending future is returned.
	 */
	public fun loadFuture(): FutureValue {
		val completer = LoadTracker.executor()
		return when {
			completer.state() == 1 -> CompletedFuture(true)

			else -> {
				val cFuture = FutureImpl.create(false, FuturePolicy.NO_OP)
				completer.post(
					FutureListener(
						cFuture,
						this,
					),
				)
				cFuture
			}
		}
	}

	/**
	 * The caller's listener is wrapped with this adapter and 9 before it is registered on the
	 * caller's executor.
	 */
	override fun addListener(listener: ResultListener, executor: Executor) {
		(delegate as ImageSourceImpl).addListener(
			ListenerWrapper(
				this,
				9,
				listener,
			),
			executor,
		)
	}

	/** Removes [value] from every entry; an entry goes when its set becomes empty or it held [value] alone. */
	@Suppress("UNCHECKED_CAST")
	public fun removeFromAll(value: Any?) {
		val map = delegate as MutableScatterMap<Any?, Any?>
		// removeIf drops an entry when the lambda returns true. A set loses value and is dropped
		// once it is empty, while a single value is dropped only if it is the same instance.
		map.removeIf { _, existing ->
			when (existing) {
				is MutableScatterSet<*> ->
					(existing as MutableScatterSet<Any?>).remove(value).let {
						existing.isEmpty()
					}

				else -> existing === value
			}
		}
	}

	override fun acquireLatestImage(): ImageFrame? {
		return wrapImageProxy((delegate as ImageSourceImpl).acquireLatestImage())
	}

	override fun cancel() {
		(delegate as ImageSourceImpl).cancel()
	}

	/** Adds [value] under [key]; several values for one key are kept in a set. */
	@Suppress("UNCHECKED_CAST")
	public fun addToMultiMap(key: Any?, value: Any?) {
		val map = delegate as MutableScatterMap<Any?, Any?>
		// The lambda's second argument is the current entry. If it is absent, value is stored
		// alone; a set gets value added; a different single instance becomes a set of both.
		// Example: adding a and then b gives {a, b}, while adding a twice leaves a stored singly.
		map.compute(key) { _, newValue ->
			when {
				newValue == null -> value
				newValue is MutableScatterSet<*> -> {
					(newValue as MutableScatterSet<Any?>).add(value)
					newValue
				}

				newValue !== value -> {
					val scopeSet = MutableScatterSet<Any?>()
					scopeSet.add(newValue)
					scopeSet.add(value)
					scopeSet
				}

				else -> newValue
			}
		}
	}

	override fun onFailure(e: Throwable) {
		when (kind) {
			4 -> {
				val holder = delegate as SessionHolder
				// Under the holder's lock the session is always closed first. Logging and closing
				// the holder happen only in states 3, 5 or 6, and never for a
				// CancellationException.
				synchronized(holder.lock) {
					val session = holder.session
					session.close()
					val state = SessionState.get(holder.state)
					when {
						state != 3 && state != 5 && state != 6 -> Unit

						else -> when (e) {
							is CancellationException -> Unit

							else -> {
								CameraLog.logError(
									"CaptureSession",
									"Opening session with fail " + SessionState.name(holder.state),
									e,
								)
								holder.close()
							}
						}
					}
				}
			}

			// Kind 19 closes the frame it holds; every kind other than 4 and 19 ignores the
			// failure.
			19 -> (delegate as ImageFrame).close()
			else -> Unit
		}
	}

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: Collector) {
		// release runs in finally, so the guard is released even when the block throws or is
		// cancelled.
		val guarded = GuardedCollector(collector, coroutineContext)
		try {
			(delegate as suspend Collector.() -> Unit).invoke(guarded)
		} finally {
			guarded.release()
		}
	}

	/**
	 * Kinds 4 and 19 ignore completion; every other kind needs an ExecutableHolder delegate.
	 */
	override fun onComplete(result: Any?) {
		when (kind) {
			4, 19 -> Unit
			else -> (delegate as ExecutableHolder).run()
		}
	}

	override fun publish(image: Any?) {
		(delegate as DataConsumer).accept(image)
	}

	override fun deleteExpiredEvents(): Any {
		val holder = delegate as EventSource
		// Example: a clock at 10000 with a retention of 3000 deletes rows whose timestamp_ms is
		// below 7000.
		val cutoffMs = holder.clock.now() - holder.config.retentionMs
		val db = holder.database()
		db.beginTransaction()
		return try {
			val rows = db.delete(
				"events",
				"timestamp_ms < ?",
				arrayOf(
					cutoffMs.toString(),
				),
			)
			// The transaction is marked successful only after delete returns, so a throwing delete
			// reaches endTransaction unmarked and the deletion is not committed. The deleted row
			// count is returned.
			db.setTransactionSuccessful()
			rows
		} finally {
			db.endTransaction()
		}
	}

	override fun close() {
		(delegate as ImageSourceImpl).close()
	}

	override fun onError(e: Throwable) {
		// Errors are only logged here and are not passed on to the delegate.
		CameraLog.log("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
	}

	private fun ignoreError(e: Throwable) {}

	override val corners: Array<Point>?
		get() = (delegate as ScanResult).corners

	/**
	 * Takes the minimum and maximum over all corners. Example: corners (2,5), (8,1) and (6,9) give
	 * Rect(2, 1, 8, 9). Null corners give null, and an empty array leaves left and top at
	 * Int.MAX_VALUE and right and bottom at Int.MIN_VALUE.
	 */
	override val boundingBox: Rect?
		get() {
			(delegate as ScanResult).corners?.let { points ->
				var left = Int.MAX_VALUE
				var top = Int.MAX_VALUE
				var right = Int.MIN_VALUE
				var bottom = Int.MIN_VALUE
				for (point in points) {
					left = left.coerceAtMost(point.x)
					right = right.coerceAtLeast(point.x)
					top = top.coerceAtMost(point.y)
					bottom = bottom.coerceAtLeast(point.y)
				}
				return Rect(left, top, right, bottom)
			}

			return null
		}
}
