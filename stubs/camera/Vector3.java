// Stand-in for CameraX's sensor-to-buffer transform of an image info.
package camera;

public final class Vector3 {
    /** No transform. */
    public static final Vector3 EMPTY = new Vector3(new float[0]);

    public final float[] values;

    public Vector3(float[] values) {
        this.values = values;
    }
}
