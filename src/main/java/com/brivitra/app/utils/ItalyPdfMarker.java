/*
 * Fills the form fields of a PDF template bundled as the asset "kaco_italy.pdf" and writes the
 * flattened first page to a timestamped file in external storage. It reports the outcome through a
 * listener. Data and listener are set first, either with the setters or through Builder, whose
 * make() creates a marker and runs exportPdf synchronously on the calling thread. The form is
 * stamped into an in-memory buffer, which is then re-read and copied into the file stream. If the
 * export does not complete, the partly written file is deleted. The listener is called without a
 * null check on every caught failure and on success, so it has to be set.
 */
package com.brivitra.app.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.brivitra.app.application.MyApplication;
import com.brivitra.app.bean.PDFDataBean;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ItalyPdfMarker {

    private OnPdfExportFinishListener listener;
    /**
     * Key/value pairs for the template's fields; null leaves every field as it is in the template.
     */
    private List<PDFDataBean> data;

    public void setData(List<PDFDataBean> data) {
        this.data = data;
    }

    public void setListener(OnPdfExportFinishListener listener) {
        this.listener = listener;
    }

    public void exportPdf() {
        File myFile;
        // The file name is "Italy" plus a timestamp from TimeUtils.dateToString3, so repeated
        // exports get distinct names only if that timestamp differs.
        myFile = FileUtils.makeExternalFilePath("Italy" + TimeUtils.dateToString3(System.currentTimeMillis()) + ".pdf");

        BaseFont bf = null;
        try {
            // A CJK font that is not embedded in the output. If creation fails, onFailed is
            // reported and the export stops.
            bf = BaseFont.createFont("STSong-Light",
                    "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        } catch (DocumentException e) {
            listener.onFailed();
            e.printStackTrace();
            return;
        } catch (IOException e) {
            listener.onFailed();
            e.printStackTrace();
            return;
        }
        Font FontChinese = new Font(bf, 11, Font.NORMAL);

        ByteArrayOutputStream baos;
        FileOutputStream fos = null;
        InputStream inputStream = null;
        // Set only after the PDF is fully written; the finally block deletes the file while it is
        // still false.
        boolean exported = false;
        PdfReader reader;
        PdfStamper ps;
        try {
            fos = new FileOutputStream(myFile);
            AssetManager assetManager = MyApplication.getContext().getResources().getAssets();
            inputStream = assetManager.open("kaco_italy.pdf");
            reader = new PdfReader(inputStream);
            baos = new ByteArrayOutputStream();
            // The stamper writes into the memory buffer, not into the output file.
            ps = new PdfStamper(reader, baos);

            AcroFields af = ps.getAcroFields();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    // Each field gets the CJK font before its value is set, so the text is drawn
                    // with it; if a key repeats, the later value wins.
                    af.setFieldProperty(data.get(i).key, "textfont", bf, null);
                    af.setField(data.get(i).key, data.get(i).value);
                }
            }
            ps.setFormFlattening(true);
            // Closing the stamper completes the buffer, which must happen before
            // baos.toByteArray() is read below.
            ps.close();

            com.lowagie.text.Document document = new com.lowagie.text.Document();
            PdfCopy copy = new PdfCopy(document, fos);
            document.open();

            PdfReader reader1 = new PdfReader(baos.toByteArray());
            // Only page 1 of the filled document is copied into the file; any further template
            // pages are dropped.
            copy.addPage(copy.getImportedPage(reader1, 1));
            // Closing the document finishes writing the copied page to fos.
            document.close();
            Log.e("zyq", "export pdf finish");
            exported = true;
            listener.onSuccess(myFile.getAbsolutePath());
        } catch (IOException e) {
            listener.onFailed();
            e.printStackTrace();
        } catch (DocumentException e) {
            listener.onFailed();
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fos);
            if (!exported) {
                // Also runs when an unchecked exception escapes, in which case the file is removed
                // but the listener hears nothing.
                myFile.delete();
            }
        }
    }

    /**
     * Ignores null streams and logs close errors instead of throwing, so cleanup in finally cannot
     * mask the export result.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface OnPdfExportFinishListener {
        void onSuccess(String path);

        void onFailed();
    }

    public static class Builder {
        private OnPdfExportFinishListener listener;
        private List<PDFDataBean> data;

        public Builder setData(List<PDFDataBean> data) {
            this.data = data;
            return this;
        }

        public Builder setListener(OnPdfExportFinishListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs the whole export immediately and returns only after the listener has been called.
         */
        public void make() {
            ItalyPdfMarker marker = new ItalyPdfMarker();
            marker.setData(this.data);
            marker.setListener(this.listener);
            marker.exportPdf();
        }
    }
}
