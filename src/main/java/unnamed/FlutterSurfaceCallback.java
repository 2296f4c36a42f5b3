/*
 * Relays SurfaceHolder events from a SurfaceRenderView to its Flutter renderer. Creation and
 * destruction always update the view's surfaceAvailable flag. The renderer is only touched while
 * one is attached and the view is not paused: creation connects the surface, a size change passes
 * the new dimensions, and destruction stops rendering.
 */
package unnamed;

import android.view.SurfaceHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class FlutterSurfaceCallback implements SurfaceHolder.Callback {

    public final SurfaceRenderView view;

    public FlutterSurfaceCallback(SurfaceRenderView view) {
        super();
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        FlutterRenderer renderer = view.renderer;
        if (renderer != null && !view.paused) {
            if (renderer != null) {
                // The new width and height go straight to the engine through the renderer's JNI
                // handle; for example, a rotation from 1080x1920 to 1920x1080 passes 1920 and
                // 1080.
                renderer.flutterJNI.onSurfaceChanged(width, height);
                return;
            }

            Support.illegalState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        view.surfaceAvailable = true;
        if (view.renderer != null && !view.paused) {
            view.connectSurfaceToRenderer();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The flag is cleared first, so the view reports no surface even when it is paused or
        // detached and the renderer is left alone.
        view.surfaceAvailable = false;
        FlutterRenderer renderer = view.renderer;
        if (renderer != null && !view.paused) {
            if (renderer != null) {
                renderer.stopRenderingToSurface();
                return;
            }

            Support.illegalState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
        }
    }
}
