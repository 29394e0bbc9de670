// Stand-in for Play services' telemetry data: a config version and the invocations it reports,
// parcelled to the telemetry service.
package telemetrymodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryRequest implements Parcelable {
    public static final Creator<TelemetryRequest> CREATOR = new Creator<TelemetryRequest>() {
        @Override
        public TelemetryRequest createFromParcel(Parcel in) {
            return new TelemetryRequest(in.readInt(), in.createStringArray());
        }

        @Override
        public TelemetryRequest[] newArray(int size) {
            return new TelemetryRequest[size];
        }
    };

    public final int configVersion;
    public final String[] invocations;

    public TelemetryRequest(int configVersion, String[] invocations) {
        this.configVersion = configVersion;
        this.invocations = invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(configVersion);
        out.writeStringArray(invocations);
    }
}
