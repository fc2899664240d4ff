// Stand-in for NoHttp's OkHttpNetworkExecutor: does the HTTP exchange with OkHttp, sending the
// parameters as a UTF-8 urlencoded form, or as multipart/form-data when the request asks for it.
package com.yanzhenjie.nohttp;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NetworkExecutor;
import com.yolanda.nohttp.rest.Request;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public byte[] execute(Request<?> request, String cookie, int connectTimeout, int readTimeout, Headers reply)
            throws IOException {
        HttpUrl url = HttpUrl.parse(request.getUrl());
        if (url == null)
            throw new MalformedURLException(request.getUrl());
        RequestBody body;
        if (request.isMultipartFormEnable()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : request.getParamKeyValues().entrySet()) {
                if (param.getValue() instanceof BasicBinary) {
                    BasicBinary binary = (BasicBinary) param.getValue();
                    form.addFormDataPart(param.getKey(), binary.getFileName(),
                            RequestBody.create(MediaType.parse(binary.getMimeType()), binary.getBytes()));
                } else {
                    form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = form.build();
        } else {
            FormBody.Builder form = new FormBody.Builder(StandardCharsets.UTF_8);
            for (Map.Entry<String, Object> param : request.getParamKeyValues().entrySet())
                form.add(param.getKey(), String.valueOf(param.getValue()));
            body = form.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url)
                .method(request.getRequestMethod().toString(), body);
        if (cookie != null)
            builder.header("Cookie", cookie);
        OkHttpClient call = client.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
        try (Response response = call.newCall(builder.build()).execute()) {
            reply.setResponseCode(response.code());
            reply.putAll(response.headers().toMultimap());
            return response.body().bytes();
        }
    }
}
