/*
 * Builds a File inside a directory and creates the directory on a new thread, suspending the
 * calling Kotlin coroutine until that finishes.
 */
package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FileStorage {
    /**
     * Suspending, read from FileContinuation, whose only saved local is the File: names the file
     * under directory, makes the directory off the calling thread, and returns the File.
     */
    public static Object process(File directory, String name, Continuation<? super File> continuation) {
        FileContinuation frame;
        // A FileContinuation whose label has the sign bit set is being resumed: the bit is cleared
        // and the saved frame is reused. Any other continuation belongs to the caller and is
        // wrapped in a new frame.
        if (continuation instanceof FileContinuation && (((FileContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FileContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileContinuation(continuation);
        }
        // A failed result from the resumed step is thrown here, before any saved state is read.
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.file = new File(directory, name);
            // Label 1 is set before the thread starts, so the resumed call skips this step and
            // returns the saved File.
            frame.label = 1;
            new Thread(() -> frame.resumeWith(directory.mkdirs())).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return frame.file;
    }
}
