// Stand-in for Play services' API call builder.
package app.cot.data;

import feature.Feature;
import remotecall.ClientListener;

public final class RequestBuilder {
    public int method;
    public Feature[] features;
    public boolean autoResolve;
    public ClientListener remoteCall;

    public TargetOwner build() {
        return new TargetOwner(method, features, autoResolve, remoteCall);
    }
}
