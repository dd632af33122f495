/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.file;

/** Paths whose parts are separated by "/". */
public class FilePathUtil {
    public static String getLastComponentOfPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getParentDir(String path) {
        int cut = path.lastIndexOf('/');
        return cut <= 0 ? "/" : path.substring(0, cut);
    }
}
