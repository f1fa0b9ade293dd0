// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linksdk.tools): an error reported to a
// listener.
package com.aliyun.alink.linksdk.tools;

public class AError {
    private final String mMsg;

    public AError(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
