package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Stand-in for Flutter's renderer (the engine is not rebuilt): keeps the surface it renders to,
 * whether it is rendering, and the surface size in flutterJNI.
 */
public final class FlutterRenderer {
    public final FlutterJNI flutterJNI = new FlutterJNI();
    public Surface surface;
    public boolean rendering;

    public void startRenderingToSurface(Surface surface) {
        this.surface = surface;
        rendering = true;
    }

    public void stopRenderingToSurface() {
        surface = null;
        rendering = false;
    }
}
