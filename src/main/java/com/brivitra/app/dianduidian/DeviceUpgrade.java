/*
 * Pushes upgrade files to the current device by POSTing each one as multipart data to the device's
 * update path, writing the body in small timed chunks. Files queued through addRequest are sent
 * one at a time. Each OkHttp callback polls the next request, so the uploads form a chain instead
 * of running in parallel. failNum counts failed uploads across the chain; when the queue runs
 * empty, the callback gets onSuccess if none failed and onFail with the count otherwise. Expected
 * order: clean/addRequest, setUpgradeCallBack, then startUpgrade or localUpgrade. cancleAll
 * reaches only the most recent call.
 */
package com.brivitra.app.dianduidian;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.utils.L;
import com.brivitra.app.utils.NumberFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class DeviceUpgrade {
    /**
     * onSuccess and onFail come once, at the end of a startUpgrade chain; transferred comes per
     * chunk with a percentage string. All three run on OkHttp's worker thread, not the UI thread.
     */
    public interface UpgradeCallBack{
        void  onSuccess();
        void  onFail(int reason);
        void  transferred(String percent);
    }


    /**
     * Created on the first clean or addRequest; startUpgrade and nextUpgrade read it without a
     * null check, so one of those must run first.
     */
    private Queue<DownloadUpgrade.DlRequest> dlRequestQueue;
    private UpgradeCallBack mUpgradeCallBack;
    /**
     * Reset by startUpgrade and increased by both the network-failure and the non-2xx path, so one
     * bad file does not stop the rest.
     */
    private int failNum;

    public DeviceUpgrade() {
    }

    public void setUpgradeCallBack(UpgradeCallBack mUpgradeCallBack) {
        this.mUpgradeCallBack = mUpgradeCallBack;
    }
    public void clean(){
        if(dlRequestQueue==null)
            dlRequestQueue=new ArrayDeque<>();
        dlRequestQueue.clear();
    }
    public boolean addRequest(DownloadUpgrade.DlRequest request){
        if(dlRequestQueue==null)
            dlRequestQueue=new ArrayDeque<>();
        return dlRequestQueue.offer(request);
    }
    public int getFailNum() {
        return failNum;
    }
    public void startUpgrade(){
        failNum=0;
        if(dlRequestQueue.size()>0){
            DownloadUpgrade.DlRequest request=dlRequestQueue.poll();
            // total counts this file plus those still queued, e.g. with 3 queued it is 3 for the
            // first upload.
            upgrade(request.path+ "/"+request.name,dlRequestQueue.size()+1);
        }
    }
    /**
     * Stores the returned Call in okhttpCall so that cancleAll can stop the upload now running.
     */
    public void  upgrade(String filePath, final int total){
        okhttpCall=  update(filePath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e("发送失败" + e.toString());
                failNum++;
                nextUpgrade();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                L.e("发送成功" );
                // A non-2xx reply counts as a failure, but the chain still moves on.
                if (!response.isSuccessful())
                    failNum++;
                response.close();
                nextUpgrade();
            }
        }, new ProgressListener() {
            @Override
            public void transferred(long allLength, long transferreBytes) {
                if (mUpgradeCallBack != null) {
                    // Percentage of file bytes written so far, e.g. 1012 of 4048 bytes gives 25.0,
                    // formatted by NumberFormat.retained2S.
                    double allPro =    (double)transferreBytes  / allLength * 100;
                    L.e(transferreBytes+"___"+allLength+"___"+allPro);
                    mUpgradeCallBack.transferred(NumberFormat.retained2S(allPro)+"%");
                }

            }
        });

    }
    /**
     * Runs from inside each HTTP callback, so the next upload starts only after the previous
     * response or failure arrives.
     */
    private void nextUpgrade(){
        if(dlRequestQueue.size()>0){
            DownloadUpgrade.DlRequest request=dlRequestQueue.poll();
            upgrade(request.path+ "/"+request.name,dlRequestQueue.size()+1);
        }else if(mUpgradeCallBack!=null){
            if(failNum==0)
                mUpgradeCallBack.onSuccess();
            else
                mUpgradeCallBack.onFail(failNum);
        }
    }
    /**
     * Sends one file with no queue or failNum; failures are only logged and never reach onFail.
     */
    public void localUpgrade(String filePath){
        okhttpCall=  update(filePath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e("发送失败" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                L.e("发送成功" );
                response.close();
            }
        }, new ProgressListener() {
            @Override
            public void transferred(long allLength, long transferreBytes) {
                if (mUpgradeCallBack != null) {
                    double allPro =    (double)transferreBytes  / allLength * 100;
                    L.e(transferreBytes+"___"+allLength+"___"+allPro);
                    mUpgradeCallBack.transferred(NumberFormat.retained2S(allPro)+"%");
                    // Success is reported from the progress path once every byte is written, after
                    // a 500 ms pause on the writing thread, without waiting for the device's HTTP
                    // response.
                    if (allPro>=100){
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mUpgradeCallBack.onSuccess();
                    }
                }

            }
        });

    }
    /**
     * Bytes read per chunk and milliseconds slept before each write, e.g. a 202,400-byte file
     * needs 100 or more chunks, so at least about 10 s of sleeping.
     */
    private static final int SEGMENT_SIZE = 2024;
    private static final int TIME_INTERVAL = 100;
    /**
     * 上传升级文件到设备
     * <p>
     */


    public Call update(String filePath, Callback callback, ProgressListener progressListener) {
           final  File file=new File(filePath);
            // Base URL comes from the repository's current device; if it has none, a fixed local
            // address is used.
            String sip= BrivitraResposity.getInstance().getCurrentDeviceInfo().getIpAddr();
        if(sip==null)
            sip="http://127.0.0.1";
        final  String ip=sip;
            // A new client per upload with 300 s timeouts leaves room for the deliberately slow,
            // paced body write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .build();

            MultipartBody.Builder builder = new MultipartBody.Builder();

            // A custom body streams the file straight from disk instead of loading it into memory,
            // which is what lets it report progress per chunk.
            RequestBody requestBody = new RequestBody() {

                @Override
                public MediaType contentType() {

                    return MediaType.parse("multipart/form-data");
                }

                @Override
                public long contentLength() throws IOException {

                    // The declared length is the file size, so the content-length matches what
                    // writeTo sends when the whole file is read.
                    return file.length();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    Source source = null;
                    // Any exception while reading or writing is logged and not rethrown, so OkHttp
                    // sees the body end at that point.
                    try {
                        source = Okio.source(file);
                        long total = file.length();
                        long read, sum = 0;
                        L.e("文件总大小"+total);
                        Buffer buffer = new Buffer();
                        // 分段慢速写入，每段之间暂停
                        while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                            sum += read;
                            L.e("已发送"+sum);
                            try {
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Writes exactly the bytes just read, then reports the running sum
                            // against the total, e.g. transferred(4048, 2024) after the first full
                            // chunk.
                            sink.write(buffer, read);
                            progressListener.transferred(total, sum);
                        }
                    }catch (Exception e){
                        L.e("写入过程中___"+e.toString());
                    } finally {
                        // The file source is closed on every path, including after an exception.
                        Util.closeQuietly(source);
                    }
                }
            };

            //追加文件
              builder.addFormDataPart("file", file.getName(), requestBody);

             //创建Request
            final Request request = new Request.Builder().get().url(ip +CGI.UPDATE_CGI).post(builder.build()).build();
            //生成Call
           Call call=  client.newCall(request);
            // Enqueued asynchronously; the callback runs on an OkHttp thread and the returned Call
            // lets the caller cancel.
            call.enqueue(callback);
           return call;
    }
    /**
     * Overwritten by each upgrade or localUpgrade call, so it always refers to the latest upload
     * only.
     */
    Call okhttpCall;
    public interface ProgressListener {
        // 上传进度回调，allLength代表文件总长度，transferredLength代表已上传长度
        void transferred(long allLength, long transferredLength);
    }

    public void cancleAll() {
        if(okhttpCall!=null)
            okhttpCall.cancel();
    }
}
