// Stand-in for the Luban image compression library (top.zibin.luban.OnCompressListener), written from
// the app's calls only.
package top.zibin.luban;

import java.io.File;

/**
 * Hears a compression run on the main thread: onStart once, then onSuccess or onError for each file
 * in the order the files were loaded.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
