/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library.util): file name helpers for downloads. */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** Last path segment of the URL, e.g. "http://host/app/help.pdf" gives "help.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
