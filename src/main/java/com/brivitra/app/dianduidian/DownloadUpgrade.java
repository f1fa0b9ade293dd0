/*
 * Fetches queued files one after another over HTTP and saves each under its path/name on local
 * storage. download polls one request, and the response callback writes the file and then calls
 * download again. This repeats until the queue is empty; then onSuccess receives the now empty
 * queue. Any failure calls onFail and ends the chain, leaving later requests in the queue.
 * Requests must be added before download, and callbacks arrive on OkHttp's worker thread.
 */
package com.brivitra.app.dianduidian;

import android.text.TextUtils;

import com.brivitra.app.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUpgrade {
    /** okhttp3.MediaType**/
    public static final MediaType mJSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One static client is shared by every instance.
     */
    private  static final OkHttpClient mOkHttpClient = new OkHttpClient();
    private Queue<DlRequest> mDlRequests;
    private DownloadListener mDownloadListener;

    public void setDownloadListener(DownloadListener mDownloadListener) {
        this.mDownloadListener = mDownloadListener;
    }
    public boolean addRequest(DlRequest request){
        if(mDlRequests==null)
            mDlRequests=new ArrayDeque<>();
        return  mDlRequests.offer(request);
    }
    /**
     * Needs at least one addRequest call first, since the queue is created there.
     */
    public void download(){
        if(mDlRequests.size()>0)
            donwloadFile(mDlRequests.poll());
        else {
            if (mDownloadListener != null) {
                mDownloadListener.onSuccess(mDlRequests);
            }
        }
    }
    public void donwloadFile( DlRequest dlRequest) {
        final Request request = new Request.Builder()
                .url("Http://" + dlRequest.url)
                .build();
        Call call1 = mOkHttpClient.newCall(request);
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mDownloadListener != null) {
                    mDownloadListener.onFail();
                }
                L.e("升级文件下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                //注 这个是非ui线程回调，不可直接操作UI
                if(response.code()!=200) {
                    // Any status other than exactly 200, including other 2xx codes, is a failure;
                    // the response is closed before reporting.
                    response.close();
                    if (mDownloadListener != null) {
                        mDownloadListener.onFail();
                    }
                    return;
                }
                byte[] buft = new byte[2048];
                InputStream ins = response.body().byteStream();
                FileOutputStream fout = null;
                try {
                    // An empty or null name fails before any file is touched; the finally block
                    // still closes the response.
                    if (TextUtils.isEmpty(dlRequest.name)) {
                        if (mDownloadListener != null) {
                            mDownloadListener.onFail();
                        }
                        return;
                    }
                    File file = new File(dlRequest.path + "/" + dlRequest.name);
                    // Parent folders are created if missing, and any old file is deleted in both
                    // branches, so the download always replaces it.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                    } else {
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                    }
                    fout = new FileOutputStream(file);
                    int len = 0;
                    // Copies the body in 2048-byte blocks until end of stream.
                    while ((len = ins.read(buft)) != -1) {
                        fout.write(buft, 0, len);
                    }
                    fout.flush();
                    fout.close();
                    ins.close();
                    // Starts the next download, or reports success, only after this file is fully
                    // flushed and closed.
                    download();
                    L.e("升级文件下载成功");
                } catch (IOException e) {
                    if (mDownloadListener != null) {
                        mDownloadListener.onFail();
                    }
                } finally {
                    // Runs after both success and failure; closing fout a second time after the
                    // earlier close has no further effect.
                    response.close();
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }
    public interface DownloadListener{
        /**
         * Receives the internal queue, which is always empty when onSuccess is called.
         */
        void  onSuccess(Queue<DlRequest>requests);
        void  onFail();
    }
    /**
     * Describes one file: url without a scheme, a target folder and a file name. DeviceUpgrade
     * reads path and name directly to build the local file path it uploads.
     */
    public static class DlRequest{
        String url;
        String path;
        String name;

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
