/*
 * Reads text from assets and keeps an append-only log file in the app's internal files folder.
 * saveLog, readLog and deleteLog all resolve the same file through getLogFile and are synchronized
 * on the class, so a write, a read and a delete never overlap. readAll is the shared loop that
 * drains a stream into bytes for both readers.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具：assets 读取、存储路径、通讯日志（应用内部目录下的 log.txt）
 */
public class FileUtils {

    private static final String LOG_FILE = "log.txt";

    /**
     * 读取 assets 下的文本文件，读取失败返回 null
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getResources().getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 外部存储根目录
     */
    public static String getExternalStorePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 应用内部文件目录
     */
    public static String getInternalStorePath() {
        return Utils.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * 外部存储根目录下的文件（目录不存在时先创建）
     */
    public static File makeExternalFilePath(String fileName) {
        File dir = new File(getExternalStorePath());
        // mkdirs returns false when the folder already exists, so the check comes first and the
        // result is ignored.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * 追加一条日志：时间 + 内容，写入成功返回 true
     */
    public static synchronized boolean saveLog(JSONObject log) {
        // Locale.ROOT keeps the timestamp digits in ASCII whatever the device locale is.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String line = time + " " + log.toJSONString() + "\n";
        // The second argument opens the file in append mode, so earlier lines stay and a missing
        // file is created.
        try (FileOutputStream out = new FileOutputStream(getLogFile(), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取全部日志，没有日志时返回空字符串
     */
    public static synchronized String readLog() {
        File file = getLogFile();
        // A missing file means nothing was logged yet or the log was deleted, so the file is not
        // opened.
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 清空日志
     */
    public static synchronized void deleteLog() {
        File file = getLogFile();
        if (file.exists()) {
            // The file is removed rather than truncated, and the next saveLog creates it again.
            file.delete();
        }
    }

    private static File getLogFile() {
        return new File(getInternalStorePath(), LOG_FILE);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // Only len bytes of each chunk are copied, because the last read may fill only part of the
        // buffer.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
