/*
 * Turns cloud API requests and responses into readable strings for display or logging.
 */
package com.brivitra.app.https;

import com.brivitra.app.alibaba.constant.SdkConstant;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;

import java.io.IOException;

public class ALUtils {

    public static String getResultString(ApiResponse response) throws IOException {
        StringBuilder builder = new StringBuilder();
        // For any status other than 200, the X-Ca-Error-Message header is put ahead of the body,
        // followed by a blank line.
        if (response.getCode() != 200) {
            builder.append("Error description:")
                    .append(response.getHeaders().get("X-Ca-Error-Message"))
                    .append("\n").append("\n");
        }
        // The body is decoded with the SDK's configured charset.
        builder.append(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
        return builder.toString();
    }

    public static String getRequestString(ApiRequest request) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Only the path parameters are rendered; headers, query and body are left out.
        builder.append(request.getPathParams().toString());
        return builder.toString();
    }
}
