package app.compass.ui;

import functions.ZeroArgFunction;

import kotlin.Unit;

/** Lambda that delegates to another no-arg function, ignoring its result. */
public final class DelegatingAction implements ZeroArgFunction {
        /**
         * Both branches behave the same: the delegate runs, its result is discarded, and
         * Unit.INSTANCE is always returned.
         */
        public final int kind;
    public final ZeroArgFunction delegate;
    public DelegatingAction(ZeroArgFunction delegate, int kind) {this.kind = kind;this.delegate = delegate; }

    @Override
    public final Object invoke() {switch(kind)
        {
             default: {this.delegate.invoke();
    return Unit.INSTANCE;
}
            case 0:{this.delegate.invoke();
    return Unit.INSTANCE;
}
        }
}}
