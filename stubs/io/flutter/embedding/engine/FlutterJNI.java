package io.flutter.embedding.engine;

/**
 * Stand-in for Flutter's bridge to the engine (not rebuilt): keeps the surface size it is told.
 */
public final class FlutterJNI {
    public int width;
    public int height;

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
