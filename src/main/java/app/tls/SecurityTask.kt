/*
 * Runs one of five actions chosen by kind, each casting source to the type that action needs. A
 * source of the wrong type throws ClassCastException. Kinds 2 to 4 return Unit, and any other kind
 * returns source unchanged.
 */
package app.tls

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.io.File
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import tasks.Cancellable
import tasks.Task
import ui.ActivityContext

// Runs one of several zero-argument actions, chosen by kind.
class SecurityTask(val kind: Int, val source: Any) : app.functions.ZeroArgFunction {
    /**
     * Delegates to invoke, so both entry points share one dispatch.
     */
    override fun run(): Any = invoke()
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val file = File((source as AppContextHolder).context.filesDir, "certs")
                // mkdirs returns false when the directory already exists and that result is
                // ignored, so repeated calls still return the same File.
                file.mkdirs()
                file
            }
            1 -> {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null keyStore makes the factory use the platform default store, as in
                // DefaultTrustManagerProvider.
                factory.init((source as TrustParams).keyStore)
                // first throws NoSuchElementException if the factory holds no X509TrustManager.
                factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            }
            2 -> {
                val activityContext = source as ActivityContext
                try {
                    activityContext.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example")))
                } catch (e: ActivityNotFoundException) {
                    // Rethrows as IllegalArgumentException, keeping the cause, when no activity
                    // can handle the view intent.
                    throw IllegalArgumentException("Can't open https://homepage.example.", e)
                }
                Unit
            }
            3 -> {
                (source as Task).run()
                Unit
            }
            4 -> {
                (source as Cancellable).cancel()
                Unit
            }
            else -> source
        }
}
