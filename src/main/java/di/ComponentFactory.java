package di;

import android.content.Context;

import app.cot.CotBuilder;
import app.settings.ClientIdProvider;
import app.settings.Logger;
import app.settings.TransmissionController;

/**
 * The Application's component: each singleton is made on first use, from the others it needs, and
 * is the same object from then on.
 */
public final class ComponentFactory {
    public final Context context;
    private Logger logger;
    private TransmissionController transmissionController;
    private CotBuilder cotBuilder;

    public ComponentFactory(Context context) {
        this.context = context;
    }

    public synchronized Logger logger() {
        if (logger == null) logger = new Logger();
        return logger;
    }

    public synchronized TransmissionController transmissionController() {
        if (transmissionController == null) transmissionController = new TransmissionController(context);
        return transmissionController;
    }

    public synchronized CotBuilder cotBuilder() {
        if (cotBuilder == null) cotBuilder = new CotBuilder(new ClientIdProvider(transmissionController(), 0));
        return cotBuilder;
    }
}
