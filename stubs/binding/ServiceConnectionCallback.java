// Stand-in for Play services' service connection type, handed to Context.bindService.
package binding;

import android.content.ServiceConnection;

public interface ServiceConnectionCallback extends ServiceConnection {
}
