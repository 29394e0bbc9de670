/*
 * Serializes a captured list of ServerConfig objects to a JSON array string and stores it under
 * PreferenceKeys.SERVERS. invoke makes a copy holding the editor and runs it immediately; the copy
 * shares the same list object, not a snapshot.
 */
package app.settings;

import app.location.ui.ResultUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import datastore.PreferencesEditor;

public final class SaveServersAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final ArrayList servers;

    public SaveServersAction(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.servers = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveServersAction action = (SaveServersAction) q((Continuation) obj2, (PreferencesEditor) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        SaveServersAction action = new SaveServersAction(this.servers, continuation);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultUtils.throwOnFailure(obj);
            PreferencesEditor preferences = (PreferencesEditor) this.scope;
            ArrayList serversList = this.servers;
            JSONArray ja = new JSONArray();
            // Array order follows list order; an empty list stores the text [].
            Iterator it = serversList.iterator();
            while (it.hasNext()) {
                ServerConfig server = (ServerConfig) it.next();
                // getClass() makes a null entry throw NullPointerException before any field is
                // read.
                server.getClass();
                JSONObject jo = new JSONObject();
                // Nine keys per server; org.json omits a key when an object value passed to put is
                // null.
                jo.put("id", server.id);
                jo.put("name", server.name);
                jo.put("address", server.address);
                jo.put("port", server.port);
                jo.put("protocol", server.protocol);
                jo.put("enabled", server.enabled);
                jo.put("csrPort", server.csrPort);
                jo.put("secureApiPort", server.secureApiPort);
                jo.put("trustAllCerts", server.trustAllCerts);
                ja.put(jo);
            }
            String string = ja.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // All servers are written as a single string value.
            preferences.set(PreferenceKeys.SERVERS, string);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The throwable, whether a failure from throwOnFailure or a JSONException from put,
            // leaves unchanged; the helper's RuntimeException return type only lets this be
            // written as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked JSONException without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
