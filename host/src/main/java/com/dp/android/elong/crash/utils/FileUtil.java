package com.dp.android.elong.crash.utils;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the file at path; a missing file is left alone.
     */
    public static boolean deleteFile(String path) {
        File f = new File(path);
        return f.exists() && f.delete();
    }
}
