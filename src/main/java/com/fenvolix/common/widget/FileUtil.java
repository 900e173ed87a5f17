package com.fenvolix.common.widget;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * The shared storage root, ending with a separator.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
