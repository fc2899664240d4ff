/*
 * Runs the update flow in steps. CheckForUpdates queues a version request through CallServer2, and
 * the success callback compares the returned version with the installed one and shows the dialog.
 * The dialog's update button starts Download and its install button calls Install. Download
 * streams the APK to a file on a worker thread and posts progress to the main thread through
 * mHandler. The dialog and the APK file are kept in fields so the later steps can reach them. A
 * failed version check is ignored, while a failed download closes the dialog and shows a toast.
 */
package com.Galdator.UtilTools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.Galdator.Entity.UpDataAppEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.CallServer2;
import com.Galdator.NoHttp.HttpListener;
import com.zendetor.Tools.GetAppVersion;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.zendetor.Widget.UpData.UpDataDialog;
import com.zendetor.Widget.UpData.UpDataEntity;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: asks the server for the newest version and, when it is newer than this build,
 * offers to download the APK and open the package installer on it.
 */
public class UpdateManger {

    private Context mContext;
    private UpDataDialog.Builder mDialog;
    private File mApkFile;
    /**
     * Main-thread handler, so the download thread can update the dialog and show toasts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManger(Context context) {
        mContext = context;
    }

    /**
     * @param url  the version-check address
     * @param tips loading text; "" checks without a loading dialog
     */
    @SuppressWarnings("unchecked")
    public void CheckForUpdates(String url, String tips) {
        Request<UpDataAppEntity> request = new ReturnRequest<UpDataAppEntity>().UpDataMap(UpDataAppEntity.class, url, mContext);
        // With the context as cancel sign, CallServer2.cancelBySign(context) drops this request.
        request.setCancelSign(mContext);
        CallServer2.getRequestInstance().add(mContext, 0, request, new HttpListener<UpDataAppEntity>() {
            @Override
            public void onSucceed(int what, Response<UpDataAppEntity> response) {
                UpDataEntity data = response.get().getData();
                // Only a strictly greater version opens the dialog: server 12 against installed 11
                // shows it, and 11 against 11 does nothing.
                if (data != null && data.getNewversion() > GetAppVersion.getAppVersion(mContext)) {
                    ShowDialog(data);
                }
            }

            @Override
            public void onFailed(int what, Response<UpDataAppEntity> response) {
            }
        }, tips);
    }

    private void ShowDialog(UpDataEntity data) {
        // An empty apkurl from the server falls back to HttpUrl.UpDataUrl.
        final String apkUrl = TextUtils.isEmpty(data.getApkurl()) ? HttpUrl.UpDataUrl : data.getApkurl();
        // Used only when the download response gives no content length.
        final int fileLength = data.getFilelength();
        mDialog = new UpDataDialog.Builder(mContext)
                .setMessage("发现新版本 " + data.getNewname() + "\n" + data.getNewfeature())
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Download(apkUrl, fileLength);
                    }
                }, false)
                .setNegativeButton("以后再说", null, true)
                .setInstallationButton("安装", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Install();
                    }
                }, true)
                .show();
    }

    /** Downloads the APK on a worker thread, reporting the percentage on the main thread. */
    private void Download(final String apkUrl, final int fileLength) {
        File dir = new File(mContext.getExternalFilesDir(null), "cache");
        dir.mkdirs();
        // The file name is always the same, and FileOutputStream truncates the file, so each
        // download replaces the previous APK.
        mApkFile = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                    // getContentLength is -1 when the server sends no length, and then the size
                    // from the version reply is used. If that is 0 too, progress stays at 0 until
                    // the final 100.
                    long total = conn.getContentLength() > 0 ? conn.getContentLength() : fileLength;
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(mApkFile);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1, count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        // 100 switches the dialog to "install", so it is only sent once the file is complete
                        int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                        // Percent is done * 100 / total, capped at 99: 4096 of 8192 bytes gives
                        // 50. Because percent only rises, posting only on change sends at most one
                        // hundred updates, however many 8 KB reads there are.
                        if (percent != last) {
                            last = percent;
                            PostProgress(percent);
                        }
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    // Sent after the streams close, so the file is fully written by the time
                    // installing becomes possible.
                    PostProgress(100);
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // ShowDialog sets mDialog before its button can start a download, so
                            // it is present here.
                            mDialog.dismiss();
                            ToastUtil.ShowErrorToast(mContext, "下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void PostProgress(final int percent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // RefreshProgress runs on the main thread because it updates views.
                mDialog.RefreshProgress(percent);
            }
        });
    }

    /** Opens the package installer on the downloaded APK. */
    private void Install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".updatefileprovider", mApkFile);
            // Lets the installer read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mApkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Required when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
