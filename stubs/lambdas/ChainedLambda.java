// Stand-in for CameraX's merged one-argument lambdas: kind 14 is an analyzer's analyze as a function of the frame, kind 6 hands its argument on to another function.
package lambdas;

import camera.FrameAnalyzer;

import image.ImageFrame;

import kotlin.jvm.functions.Function1;

public final class ChainedLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public ChainedLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object x) {
        switch (kind) {
            case 14:
                ((FrameAnalyzer) captured).analyze((ImageFrame) x);
                return kotlin.Unit.INSTANCE;
            case 6:
                return ((Function1<Object, Object>) captured).invoke(x);
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
