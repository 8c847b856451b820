/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library.adapter): one page per PDF page, rendered with android.graphics.pdf.PdfRenderer; a file the renderer cannot open shows as one page with its file name. */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {

    /** Rendered pages are this many times the page size in points. */
    private static final int RENDER_SCALE = 2;

    private final Context context;
    private final File file;
    private PdfRenderer renderer;

    /** pdfPath is absolute, or relative to the app's cache directory. */
    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File f = new File(pdfPath);
        this.file = f.isAbsolute() ? f : new File(context.getCacheDir(), pdfPath);
        ParcelFileDescriptor descriptor = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (Exception | LinkageError e) {
            renderer = null;
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                    // nothing more to release
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A file that cannot be opened gives one page showing its name in this stub, while the
        // library's adapter reports zero pages.
        return renderer != null ? renderer.getPageCount() : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (renderer != null) {
            PdfRenderer.Page page = renderer.openPage(position);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * RENDER_SCALE, page.getHeight() * RENDER_SCALE,
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            // This is a plain ImageView, so pages cannot be pinch-zoomed, unlike the library's
            // adapter, which makes its page images zoomable.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            view = imageView;
        } else {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.DKGRAY);
            textView.setText(file.getName());
            view = textView;
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Releases the renderer, which also closes the file it holds open. */
    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
