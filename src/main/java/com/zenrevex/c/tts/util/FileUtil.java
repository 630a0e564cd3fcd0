package com.zenrevex.c.tts.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    /**
     * Makes an empty file named name in dir (creating dir), replacing any file already there.
     */
    public static File createFile(String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(folder, name);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
        if (!file.createNewFile()) throw new IOException("cannot create " + file);
        return file;
    }
}
