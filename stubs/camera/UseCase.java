// Stand-in for CameraX's UseCase: something bound to a camera that receives its frames.
package camera;

import image.CameraFrame;

public abstract class UseCase {
    /** The camera device delivers a frame; each use case gets its own frame over the same pixels. */
    public abstract void onFrame(CameraFrame frame);

    /** The use case is unbound from its camera. */
    public void detach() {
    }
}
