/*
 * Forwards one transformed value to the next FlowCollector for each value received, with the
 * transformation picked by a fixed index. Indexes 0 to 25 read one preference and substitute a
 * literal default when the key is missing. Index 26 reduces a map of connection states to a single
 * state. Any other index unwraps a DataStore State. The two-argument emit and collect overloads
 * let callers that pass an app.coroutine.Continuation frame drive the suspend emit and get either
 * a result or a suspension marker back.
 */
package app.settings

import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import datastore.Data
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Each emit call sends exactly one value to next or throws, so the chain stays one-in, one-out.
 */
class SettingsCollector(
    val next: FlowCollector<Any?>,
    val index: Int,
) : FlowCollector<Any?> {

    /**
     * Used only by index 26. The scan runs in a fixed priority order, so {a: CONNECTED, b:
     * SENDING} yields SENDING, and {a: FAILED, b: CONNECTING} yields CONNECTING.
     */
    private suspend fun resolveConnectionState(map: Map<String, ConnectionState>) {
        // SENDING takes priority over CONNECTED.
        // Otherwise any CONNECTED wins, then CONNECTING, then RECONNECTING, then FAILED, then DISCONNECTED.
        // If the map is empty report DISCONNECTED explicitly.
        val state = when {
            map.isEmpty() -> ConnectionState.DISCONNECTED
            map.values.any { it == ConnectionState.SENDING }     -> ConnectionState.SENDING
            map.values.any { it == ConnectionState.CONNECTED }   -> ConnectionState.CONNECTED
            map.values.any { it == ConnectionState.CONNECTING }   -> ConnectionState.CONNECTING
            map.values.any { it == ConnectionState.RECONNECTING } -> ConnectionState.RECONNECTING
            map.values.any { it == ConnectionState.FAILED }      -> ConnectionState.FAILED
            else                                                  -> ConnectionState.DISCONNECTED
        }
        next.emit(state)
    }

    /**
     * Branches 0 to 25 cast value to Preferences, so a value of another type throws
     * ClassCastException before anything is emitted; every branch returns, so the State handling
     * below runs only for other indexes.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val it = value as Preferences
                val v = it[SettingsStore.autoConnect] ?: false
                next.emit(v)
                return
            }
            1 -> {
                val it = value as Preferences
                // Defaults match the key's value type; here an unset poll interval emits the Float
                // 10.0.
                val v = it[SettingsStore.pollInterval] ?: 10f
                next.emit(v)
                return
            }
            2 -> {
                val it = value as Preferences
                val v = it[SettingsStore.retryInterval] ?: 1f
                next.emit(v)
                return
            }
            3 -> {
                val it = value as Preferences
                val v = it[SettingsStore.sessionTimeout] ?: 60L
                next.emit(v)
                return
            }
            4 -> {
                val it = value as Preferences
                val v = it[SettingsStore.keepAlive] ?: true
                next.emit(v)
                return
            }
            5 -> {
                val it = value as Preferences
                val v = it[SettingsStore.multicastAddress] ?: "239.2.3.1"
                next.emit(v)
                return
            }
            6 -> {
                val it = value as Preferences
                val v = it[SettingsStore.port] ?: "6969"
                next.emit(v)
                return
            }
            7 -> {
                val it = value as Preferences
                val storedValue = it[SettingsStore.coordinateFormat] ?: CoordinateFormat.DMS.name
                val v = try {
                    // valueOf matches constant names exactly, so a stored name that matches no
                    // constant, such as one in a different case, throws and is replaced by DMS.
                    CoordinateFormat.valueOf(storedValue)
                } catch (_: Exception) {
                    CoordinateFormat.DMS
                }
                next.emit(v)
                return
            }
            8 -> {
                val it = value as Preferences
                val storedValue = it[SettingsStore.distanceUnit] ?: DistanceUnit.MPS.name
                val v = try {
                    // Same recovery as branch 7: an unrecognised stored name becomes MPS instead
                    // of failing the flow.
                    DistanceUnit.valueOf(storedValue)
                } catch (_: Exception) {
                    DistanceUnit.MPS
                }
                next.emit(v)
                return
            }
            9 -> {
                val it = value as Preferences
                val v = it[SettingsStore.colorScheme] ?: "Cyan"
                next.emit(v)
                return
            }
            10 -> {
                val it = value as Preferences
                val v = it[SettingsStore.showLabels] ?: true
                next.emit(v)
                return
            }
            11 -> {
                val it = value as Preferences
                val v = it[SettingsStore.vibrate] ?: false
                next.emit(v)
                return
            }
            12 -> {
                val it = value as Preferences
                val v = it[SettingsStore.trustAllKey] ?: false
                next.emit(v)
                return
            }
            13 -> {
                val it = value as Preferences
                val v = it[SettingsStore.label] ?: ""
                next.emit(v)
                return
            }
            14 -> {
                val it = value as Preferences
                val v = it[SettingsStore.extraToggle] ?: false
                next.emit(v)
                return
            }
            15 -> {
                val it = value as Preferences
                val v = it[SettingsStore.auxiliaryToggle] ?: false
                next.emit(v)
                return
            }
            16 -> {
                val it = value as Preferences
                val v = it[SettingsStore.secondaryToggle] ?: false
                next.emit(v)
                return
            }
            17 -> {
                val it = value as Preferences
                val v = it[SettingsStore.defaultOnToggle] ?: true
                next.emit(v)
                return
            }
            18 -> {
                val it = value as Preferences
                val v = it[SettingsStore.role] ?: "Team Member"
                next.emit(v)
                return
            }
            19 -> {
                val it = value as Preferences
                // Whenever this key exists, even with blank text, the JSON list wins and the
                // single-host keys below are ignored.
                val json = it[SettingsStore.serversJson]
                val v = if (json != null) {
                    // Blank text gives an empty list, and any parse error, including a single
                    // malformed element, discards the whole list rather than keeping the good
                    // entries.
                    if (json.isBlank()) emptyList() else try {
                        val arr = JSONArray(json)
                        (0 until arr.length()).map { i -> arr.getJSONObject(i).parseServer() }
                    } catch (_: Exception) {
                        emptyList()
                    }
                } else {
                    // No server list stored: build a single server from the individual host and port keys
                    val host = it[SettingsStore.hostKey] ?: ""
                    // Example: host "h" with portKey "abc" and no other keys gives
                    // ServerConfig("h", "h", 8089, 8446, 8443, false, 0), because toIntOrNull
                    // turns non-numeric text into null and the default applies.
                    if (host.isBlank()) emptyList() else {
                        listOf(
                            ServerConfig(
                                host, host,
                                it[SettingsStore.portKey]?.toIntOrNull() ?: 8089,
                                it[SettingsStore.csrPortKey]?.toIntOrNull() ?: 8446,
                                it[SettingsStore.secureKey]?.toIntOrNull() ?: 8443,
                                it[SettingsStore.trustAllKey] ?: false, 0,
                            )
                        )
                    }
                }
                next.emit(v)
                return
            }
            20 -> {
                val it = value as Preferences
                val v = it[SettingsStore.hostKey] ?: ""
                next.emit(v)
                return
            }
            21 -> {
                val it = value as Preferences
                // These branches emit the raw stored String, whereas branch 19 converts the same
                // keys to Int.
                val v = it[SettingsStore.csrPortKey] ?: "8446"
                next.emit(v)
                return
            }
            22 -> {
                val it = value as Preferences
                val v = it[SettingsStore.secureKey] ?: "8443"
                next.emit(v)
                return
            }
            23 -> {
                val it = value as Preferences
                val v = it[SettingsStore.longTimeout] ?: 10L
                next.emit(v)
                return
            }
            24 -> {
                val it = value as Preferences
                val v = it[SettingsStore.shortTimeout] ?: 5L
                next.emit(v)
                return
            }
            25 -> {
                val it = value as Preferences
                // SettingsStore.startOnBoot is the Boolean key named exactly "start_on_boot".
                val v = it[SettingsStore.startOnBoot] ?: false
                next.emit(v)
                return
            }
            26 -> {
                // The cast checks only that value is a Map, and the element types are not verified
                // here.
                resolveConnectionState(value as Map<String, ConnectionState>)
                return
            }
        }
        // DataStore state: emit the data, rethrow a stored failure, reject any other state
        val state = value as State<*>
        // A stored read failure is rethrown as its cause, so the collector's caller sees an
        // exception instead of a value.
        if (state is ReadException<*>) {
            throw state.readException
        }
        // Only Data reaches the final emit. Final and UnInitialized raise IllegalStateException, and any other
        // State subtype raises NoWhenBranchMatchedException.
        if (state !is Data<*>) {
            if (state is Final<*> || state is UnInitialized<*>) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            throw NoWhenBranchMatchedException()
        }
        // Only the payload goes downstream, and the State wrapper is dropped.
        next.emit(state.value)
    }

    // The Java continuation frames re-enter through these names: emit runs with the frame as its completion.
    fun collect(value: Any?, frame: app.coroutine.Continuation): Any? = emit(value, frame)

    /**
     * Starts the suspend emit as a new coroutine whose completion resumes frame with Unit on
     * success or with a result.Failure wrapping the exception.
     */
    fun emit(value: Any?, frame: app.coroutine.Continuation): Any? {
        val done = kotlin.coroutines.Continuation<Unit>(kotlin.coroutines.EmptyCoroutineContext) { r ->
            frame.resumeWith(r.exceptionOrNull()?.let { result.Failure(it) } ?: Unit)
        }
        // Runs emit on the current thread until it finishes or first suspends. A synchronous
        // finish returns its outcome at once without invoking done, and an exception thrown before
        // any suspension propagates to this caller.
        val outcome = suspend { emit(value) }.startCoroutineUninterceptedOrReturn(done)
        // The library's suspension marker is translated to
        // intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED for callers of this overload, and a
        // later completion then arrives through done.
        return if (outcome === COROUTINE_SUSPENDED) intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED else outcome
    }
}
