// Stand-in for okhttputils: saves a response body as destDir/destFileName, reporting progress.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack {
    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    /** Before the request, on the calling thread. */
    public void onBefore(Request request, int id) {
    }

    /** progress 0..1 of total bytes, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    /** Writes the body to the file on the calling (network) thread; progress goes to main. */
    public File saveFile(Response response, Handler main) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + destDir);
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        byte[] buf = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    float progress = percent / 100f;
                    main.post(() -> inProgress(progress, total, 0));
                }
            }
        }
        return file;
    }
}
