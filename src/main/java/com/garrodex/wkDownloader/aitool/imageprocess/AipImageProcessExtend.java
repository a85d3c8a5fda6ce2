/*
 * Adds a color-enhancement call to the image-process client. The file-path overload reads the
 * bytes and delegates to the byte overload. The byte overload Base64-encodes the image, merges any
 * options and posts the request to a fixed color_enhance endpoint through the inherited
 * pre-operation, post-operation and requestServer steps.
 */
package com.garrodex.wkDownloader.aitool.imageprocess;

import com.baidu.aip.error.AipError;
import com.baidu.aip.http.AipRequest;
import com.baidu.aip.imageprocess.AipImageProcess;
import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class AipImageProcessExtend extends AipImageProcess {

    public AipImageProcessExtend(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    public JSONObject colorEnhance(byte[] image, HashMap<String, String> options) {
        AipRequest request = new AipRequest();
        preOperation(request);

        String base64Content = Base64Util.encode(image);
        request.addBody("image", base64Content);

        // A null options map is allowed and simply adds nothing beyond the encoded image.
        if (options != null) {
            request.addBody(options);
        }

        request.setUri("https://aip.baidubce.com/rest/2.0/image-process/v1/color_enhance");

        postOperation(request);
        return requestServer(request);
    }

    /**
     * A read failure never throws. The stack trace is printed and the SDK's image-read error is
     * returned as JSON, so callers still get a JSONObject to inspect.
     */
    public JSONObject colorEnhance(String path, HashMap<String, String> options) {
        try {
            byte[] data = Util.readFileByBytes(path);
            return colorEnhance(data, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }
}
