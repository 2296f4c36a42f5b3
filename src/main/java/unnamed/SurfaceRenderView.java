/*
 * A SurfaceView that registers a FlutterSurfaceCallback on its holder at construction and can hand
 * its current surface to the Flutter renderer.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * A SurfaceView that hands its surface to the Flutter renderer while one is attached and it is not
 * paused.
 */
public class SurfaceRenderView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new FlutterSurfaceCallback(this));
    }

    public void connectSurfaceToRenderer() {
        // renderer must be set before this call, or it throws NullPointerException; the holder's
        // current surface is passed as it is.
        renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
