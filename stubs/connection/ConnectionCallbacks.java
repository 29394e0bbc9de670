// Stand-in for Play services' connection callbacks: told when a client has connected to its service,
// and (as a ResultCallback) why it could not. app.cot.data.ConnectionCallbacks is another name for it.
package connection;

import compat.ResultCallback;

public interface ConnectionCallbacks extends ResultCallback {
    void onConnected();
}
