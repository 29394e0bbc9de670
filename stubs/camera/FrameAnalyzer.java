// Stand-in for CameraX's ImageAnalysis.Analyzer: looks at one frame and closes it when done.
package camera;

import image.ImageFrame;

public interface FrameAnalyzer {
    void analyze(ImageFrame image);
}
