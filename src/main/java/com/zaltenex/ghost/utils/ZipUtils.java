/*
 * Zips a file or directory tree by walking it recursively, writing one entry per regular file
 * under a path rooted at the source's name.
 */
package com.zaltenex.ghost.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Writes the file or directory tree at srcPath into the zip file zipPath.
     */
    public static void compress(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            add(out, src, src.getName());
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        // Directories add no entry of their own, so empty directories vanish from the archive.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or denied access; such a directory is
            // skipped.
            if (children != null) {
                for (File child : children) {
                    // Names use '/' separators, e.g. source "docs" holding "a/b.txt" gives the
                    // entry "docs/a/b.txt".
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }
}
