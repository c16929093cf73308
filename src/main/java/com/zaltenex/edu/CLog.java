/*
 * Static logging facade. init creates a livelog directory under the app's external files
 * directory, sets Path.rootDir, and starts HqwxLog on the edu log directory. Each logging method
 * forwards to HqwxLog only while isInit is true, so calls before init or after unInit are silently
 * dropped. The format overloads build the message with String.format and swallow format errors.
 * getLogFiles gathers file paths from several log directories.
 */
package com.zaltenex.edu;

import android.content.Context;

import com.zaltenex.edu.component.log.Path;
import com.zaltenex.whiteboard.HqwxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

public class CLog {

    /**
     * True only after init has confirmed the edu log directory exists. It gates every write to
     * HqwxLog.
     */
    private static boolean isInit;

    protected static void init(Context context) {
        File rootFile = new File(context.getExternalFilesDir(null), "livelog");
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        Path.rootDir = rootFile.getAbsolutePath();
        String logDir = Path.getEduDir();
        File f = new File(logDir);
        // mkdirs is attempted twice. If the path is still not a directory afterwards, isInit stays
        // false and logging remains disabled.
        if (!f.isDirectory()) {
            if (!f.mkdirs()) {
                f.mkdirs();
            }
        }
        if (f.isDirectory()) {
            isInit = true;
            HqwxLog.init(logDir);
        }
    }

    protected static void unInit() {
        // Acts only after a successful init. Resetting the flag turns the logging methods into
        // no-ops.
        if (isInit) {
            HqwxLog.unInit();
            isInit = false;
        }
    }

    /**
     * Returns the absolute paths of regular files directly inside each listed directory, in call
     * order. Subdirectories are not descended into, which is why logs/sclog is listed separately
     * from logs.
     */
    public static List<String> getLogFiles(String uid) {
        List<String> files = new ArrayList<>();
        addFiles(files, Path.getEduDir());
        addFiles(files, Path.getIMDir());
        addFiles(files, Path.getSignallingDir());
        addFiles(files, Path.getWhiteboardDir());
        addFiles(files, Path.getMetricsDir());
        addFiles(files, Path.getMediaDir() + File.separator + "logs");
        addFiles(files, Path.getMediaDir() + File.separator + "logs/sclog");
        addFiles(files, Path.getMediaDir() + File.separator + "agora");
        return files;
    }


    private static void addFiles(List<String> files, String dir) {
        File logDir = new File(dir);
        // A path that is missing or is not a directory adds nothing.
        if (logDir.exists() && logDir.isDirectory()) {
            File[] allFiles = logDir.listFiles();
            for (File f : allFiles) {
                if (f.isFile()) {
                    files.add(f.getAbsolutePath());
                }
            }
        }
    }

    public static void d(String tag, String msg) {
        if (isInit) {
            HqwxLog.d(tag, msg);
        }
    }

    public static void d(String tag, String format, Object... args) {
        try {
            // The message is formatted even when logging is disabled. A mismatch such as "%d" with
            // a String argument throws an IllegalFormatException subclass; it is caught, its stack
            // trace printed, and the message is dropped.
            CLog.d(tag, String.format(format, args));
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String msg) {
        if (isInit) {
            HqwxLog.i(tag, msg);
        }
    }

    public static void i(String tag, String format, Object... args) {
        try {
            // Same format-then-delegate pattern as the debug overload.
            CLog.i(tag, String.format(format, args));
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void w(String tag, String msg) {
        if (isInit) {
            HqwxLog.w(tag, msg);
        }
    }

    public static void w(String tag, String format, Object... args) {
        try {
            // Same format-then-delegate pattern, forwarding to w.
            CLog.w(tag, String.format(format, args));
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void e(String tag, String msg) {
        if (isInit) {
            HqwxLog.e(tag, msg);
        }
    }

    public static void e(String tag, String format, Object... args) {
        try {
            // Same format-then-delegate pattern, forwarding to e.
            CLog.e(tag, String.format(format, args));
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }
}
