/*
 * Turns the byte size of a single file, or the recursive total of a folder, into a short text with
 * a B, KB, MB or GB unit.
 */
package com.brivitra.app.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件大小工具
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹的大小，自动换算为 B、KB、MB、GB，不存在时为 0B
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long size = file.isDirectory() ? getFilesSize(file) : file.length();
        return formatFileSize(size);
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null when a folder cannot be listed, and that folder then counts as zero
        // bytes.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFilesSize(f) : f.length();
        }
        return size;
    }

    private static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return scale(size, 1024) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return scale(size, 1024L * 1024) + "MB";
        }
        return scale(size, 1024L * 1024 * 1024) + "GB";
    }

    private static String scale(long size, long unit) {
        // Divides to two decimals, rounding half up, so 1536 / 1024 gives 1.50 and the result
        // reads 1.50KB.
        return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(unit), 2, RoundingMode.HALF_UP).toPlainString();
    }
}
