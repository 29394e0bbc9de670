/*
 * One restart lambda class serves two composables, chosen by which constructor ran. The String
 * constructor sets kind 0 and re-runs LocationComposables.HowItWorksContent; the ServerConfig
 * constructor sets kind 1 and re-runs LocationScreens.InfoContent. Arguments are kept in untyped
 * fields and cast back in invoke, so each field's runtime type depends on kind.
 */
package app.compass.ui;

import app.location.ui.LocationComposables;
import app.location.ui.LocationScreens;
import app.settings.CertificateInfo;
import app.settings.ConnectionState;
import app.settings.ServerConfig;

import functions.ComposableFunction2;
import functions.ZeroArgFunction;

import runtime.ComposeSession;
import runtime.ComposeUtils;

import ui.ElementModifier;

import kotlin.Unit;

/**
 * Restart lambda that re-invokes either the how-it-works content (kind 0)
 * or the info content (kind 1) with the captured arguments.
 */
public final class PinScreenContent implements ComposableFunction2 {
        public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final ZeroArgFunction callback;
    public final Object fourthArg;
    public final int flags;
    /**
     * Here the modifier goes into fourthArg and the callback into callback. Kind 0 passes them
     * back in the order strings, modifier, callback.
     */
    public PinScreenContent(String first, String second, String third, ElementModifier fourth, ZeroArgFunction callback, int flags) {this.kind = 0;this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.callback = callback;
        this.fourthArg = fourth;
        this.flags = flags;
    }
    /**
     * For kind 1, fourthArg holds a second ZeroArgFunction, which is passed after callback.
     */
    public PinScreenContent(ServerConfig first, ConnectionState second, CertificateInfo third, ZeroArgFunction callback, ZeroArgFunction fourth, int flags) {this.kind = 1;this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.callback = callback;
        this.fourthArg = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {switch(kind)
        {
             // Any kind other than 0 lands here, and only the second constructor produces such a
             // kind. Both branches ignore the flags argument and set the low bit on the captured
             // flags.
             default: {ComposeSession comp = (ComposeSession) composer;
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        LocationScreens.InfoContent((ServerConfig) this.firstArg, (ConnectionState) this.secondArg, (CertificateInfo) this.thirdArg, this.callback, (ZeroArgFunction) this.fourthArg, comp, changed);
        return Unit.INSTANCE;
}
            case 0:{ComposeSession comp = (ComposeSession) composer;
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        LocationComposables.HowItWorksContent((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (ElementModifier) this.fourthArg, this.callback, comp, changed);
        return Unit.INSTANCE;
}
        }
}}
