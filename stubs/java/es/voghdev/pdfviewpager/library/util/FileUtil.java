// Stand-in for PdfViewPager's FileUtil (not served on Maven Central): file-name helper for URLs.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
