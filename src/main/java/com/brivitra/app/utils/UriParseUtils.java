/*
 * Resolves a picker Uri to a readable path in up to three steps: a file Uri gives its own path, a
 * content Uri whose _data column names a readable file gives that path, and otherwise the content
 * is streamed into the cache directory under its display name. queryColumn runs each single-column
 * lookup and turns any failure into null, so the next fallback is reached instead of an exception.
 */
package com.brivitra.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把文件选择器返回的 Uri 转成可直接读取的文件路径
 */
public class UriParseUtils {

    /**
     * file:// 直接取路径；content:// 先查 _data 列，查不到（Android 10 起常见）时
     * 按原文件名复制到缓存目录，返回副本路径
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String data = queryColumn(resolver, uri, "_data");
        // canRead is checked because the column may name a file the app cannot open; such a path
        // falls through to copying.
        if (data != null && new File(data).canRead()) {
            return data;
        }
        String name = queryColumn(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last segment of the display name, so the copy lands directly in
        // the cache directory; an earlier copy with the same name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getAbsolutePath();
    }

    private static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
