/*
 * Sends user feedback together with the app's logs. feedback builds a multipart form with the
 * user, message, bug type and level, and zips any given log files into a temp file attached as
 * logs.zip. It posts the form synchronously with OkHttp and reports success, and it deletes the
 * temp zip afterwards whatever the outcome.
 */
package com.lorlanex.app.yunqi.my.feedback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日志反馈：zips the log files and posts them with the message to the log feedback service (the one the live
 * classroom's feedback uses). Blocking, for a worker thread.
 */
public class FeedbackController {

    /**
     * A shared single instance; the class keeps no state between calls.
     */
    public static final FeedbackController instance = new FeedbackController();

    private static final String FEEDBACK_URL = "https://logs.example/feedback.php";

    /**
     * @return whether the service took the feedback (HTTP 200)
     */
    public boolean feedback(String message, List<File> logFiles, String userName, String uid,
                            FeedbackLogLevelEnum level, int bugType) {
        File zip = null;
        try {
            // time is sent in whole seconds, so 12345 ms becomes 12.
            MultipartBody.Builder body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("platform", "2")
                    .addFormDataPart("uid", uid)
                    .addFormDataPart("username", userName)
                    .addFormDataPart("time", String.valueOf(System.currentTimeMillis() / 1000))
                    .addFormDataPart("msg", message)
                    .addFormDataPart("bug_type", String.valueOf(bugType))
                    .addFormDataPart("loglevel", level.name());
            // With null or empty logFiles no zip is made and the form has no file part.
            if (logFiles != null && !logFiles.isEmpty()) {
                zip = File.createTempFile("logs", ".zip");
                zip(logFiles, zip);
                body.addFormDataPart("file", "logs.zip", RequestBody.create(MediaType.parse("application/zip"), zip));
            }
            Request request = new Request.Builder().url(FEEDBACK_URL).post(body.build()).build();
            // execute blocks until the response arrives, and try-with-resources closes it;
            // isSuccessful is true for any 2xx code.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (IOException e) {
            // Any IOException, whether from zipping or from the network, yields false instead of
            // propagating.
            return false;
        } finally {
            // zip stays null unless createTempFile succeeded, so only a file that was actually
            // created is deleted.
            if (zip != null) {
                zip.delete();
            }
        }
    }

    private static void zip(List<File> files, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Entries use only the file's name, so the archive is flat. ZipOutputStream
                // rejects a second entry with the same name by throwing a ZipException, which is
                // an IOException, and feedback then returns false.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int length;
                    // Copies in 8 KB chunks; read returns -1 at the end of the file.
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
