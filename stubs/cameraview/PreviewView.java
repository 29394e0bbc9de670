// Stand-in for CameraX's PreviewView: shows the camera's frames in grey, as an image described "Camera preview", on black until the first frame.
package cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PreviewView extends FrameLayout {
    private final ImageView frameView;

    public PreviewView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        frameView = new ImageView(context);
        frameView.setContentDescription("Camera preview");
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceProvider getSurfaceProvider() {
        return frame -> {
            int width = frame.getWidth();
            int height = frame.getHeight();
            byte[] luminance = frame.luminance();
            int[] colors = new int[width * height];
            for (int i = 0; i < colors.length; i++) {
                int grey = luminance[i] & 0xff;
                colors[i] = 0xff000000 | grey << 16 | grey << 8 | grey;
            }
            frameView.setImageBitmap(Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888));
        };
    }
}
