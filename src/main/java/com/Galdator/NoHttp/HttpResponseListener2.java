/*
 * Adapts NoHttp's OnResponseListener to the app's HttpListener. It shows an EightDialog while a
 * request runs, treats any HTTP status other than 200 or 304 as a failure, shows a toast chosen
 * from the exception, and then forwards the result to the wrapped callback. NoHttp calls onStart,
 * then onSucceed or onFailed, then onFinish. The isConnection flag links onSucceed and onFailed:
 * once onSucceed has built a status-code failure, onFailed shows that exception's own message
 * instead of the message chosen by exception type.
 */
package com.Galdator.NoHttp;

import android.content.Context;

import com.cloud.oil.R;
import com.google.gson.Gson;
import com.zendetor.LoadingDialog.EightDailog.EightDialog;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.IParserRequest;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.RestResponse;

import java.net.ProtocolException;

/**
 * 封装的回调类，携带了Activity对象和Http执行时的title，目的方便对Dialog的操作。
 * 只负责Http状态的通知和Dialog会话框的显示和关闭，成功以及失败的具体操作将通过下面的HttpListener返回。
 */
public class HttpResponseListener2<T> implements OnResponseListener<T> {

    /**
     * 加载提示
     */
    private String Tips;

    /**
     * 打印日志
     */
    public static boolean IsLog = true;
    /**
     * 显示进度
     */
    private boolean isShowDiaLog = true;
    /**
     * 判断网络是否成功 常规请求错误
     */
    private boolean isConnection = false;
    private Context mcontext;
    private EightDialog progressDialog;
    private Request<?> mRequest;
    /**
     * Receives the final success or failure. When it is null, onSucceed does nothing, while
     * onFailed still shows its toast.
     */
    private HttpListener<T> callback;

    public HttpResponseListener2(Context context, Request<?> request, HttpListener<T> httpCallback, String tips) {
        this.mcontext = context;
        this.mRequest = request;
        this.callback = httpCallback;
        this.Tips = tips;
        // An empty tips gives no dialog, and tips must be non-null or equals throws. When tips is
        // exactly 加载中 the third EightDialog argument is false; any other text passes true.
        isShowDiaLog = !tips.equals("");
        if (mcontext != null && isShowDiaLog)
            progressDialog = new EightDialog(context, Tips, tips.equals("加载中") ? false : true);
    }

    /**
     * 开始请求, 这里显示一个dialog.
     */
    @Override
    public void onStart(int what) {
        // The isShowing checks stop show and dismiss from repeating when the dialog is already in
        // that state. With no dialog, both callbacks do nothing.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * 成功回调的方法，用户需要告知执行成功还是失败。
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (callback != null) {
            // Logging is skipped when what is -1. Otherwise the method, cache key, parameters and
            // the parsed body as JSON go to RequestLog.
            if (IsLog && what != -1) {

                IParserRequest<T> request = response.request();
                new RequestLog().PrintLog(what, request.getRequestMethod().toString(),
                        request.getCacheKey(), request.getParamKeyValues(), new Gson().toJson(response.get()));

            }
            int code = response.responseCode();
            // Only 200 and 304 count as success. Any other code, e.g. 503, becomes a new
            // RestResponse with no result and a ParseError whose message is GetResult(503),
            // 服务器维护中Error-Code 503. That response goes through this class's onFailed, so both the
            // toast and callback.onFailed run.
            if (code != 200 && code != 304) {
                // Set before onFailed so that it shows the ParseError message rather than the
                // generic parse-error text.
                isConnection = true;
                response = new RestResponse<>(response.request(), response.isFromCache(), response.getHeaders(),
                        null, response.getNetworkMillis(), new ParseError(GetResult(code)));
                onFailed(what, response);
            } else {
                callback.onSucceed(what, response);
            }

        }
    }

    /**
     * 失败回调的方法，用户需要告知执行成功还是失败。
     */
    @Override
    public void onFailed(int what, Response<T> response) {
        Exception exception = response.getException();

        // Each exception type maps to one string resource and toast style. The first matching
        // instanceof wins, and anything unmatched gets the unknown-error text.
        if (!isConnection) {
            if (exception instanceof NetworkError) {// 网络不好
                ToastUtil.ShowInfoToast(mcontext, mcontext.getString(R.string.error_please_check_network));
            } else if (exception instanceof TimeoutError) {// 请求超时
                ToastUtil.ShowWarningToast(mcontext, mcontext.getString(R.string.error_timeout));

            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                ToastUtil.ShowErrorToast(mcontext, mcontext.getString(R.string.error_not_found_server));

            } else if (exception instanceof URLError) {// URL是错的
                ToastUtil.ShowErrorToast(mcontext, mcontext.getString(R.string.error_url_error));

            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                ToastUtil.ShowInfoToast(mcontext, mcontext.getString(R.string.error_not_found_cache));
            } else if (exception instanceof ProtocolException) {
                ToastUtil.ShowErrorToast(mcontext, mcontext.getString(R.string.error_system_unsupport_method));

            } else if (exception instanceof ParseError) {
                ToastUtil.ShowErrorToast(mcontext, mcontext.getString(R.string.error_parse_data_error));
            } else {
                ToastUtil.ShowErrorToast(mcontext, mcontext.getString(R.string.error_unknow));

            }
        } else {
            ToastUtil.ShowErrorToast(mcontext, exception.getMessage());
        }
        // Logged for every failure, whichever toast was chosen.
        Logger.e("错误：" + exception.getMessage());
        if (callback != null) {
            callback.onFailed(what, response);
        }
    }

    /**
     * 根据HTTP状态码返回错误提示
     */
    public String GetResult(int sCode) {
        String result;
        // Maps a status code to a message ending in the code. 301, 302 and 500 share the same
        // text, and any code not listed, e.g. 201, gives 未知错误Error-Code 201.
        switch (sCode) {
            case 301:
                result = "服务器错误Error-Code " + sCode;
                break;
            case 302:
                result = "服务器错误Error-Code " + sCode;
                break;
            case 400:
                result = "请求参数错误Error-Code " + sCode;
                break;
            case 403:
                result = "服务器禁止访问Error-Code " + sCode;
                break;
            case 404:
                result = "找不到服务器Error-Code " + sCode;
                break;
            case 500:
                result = "服务器错误Error-Code " + sCode;
                break;
            case 502:
                result = "服务器网关错误Error-Code " + sCode;
                break;
            case 503:
                result = "服务器维护中Error-Code " + sCode;
                break;
            case 504:
                result = "服务器网关超时Error-Code " + sCode;
                break;
            default:
                result = "未知错误Error-Code " + sCode;
        }
        return result;
    }
}
