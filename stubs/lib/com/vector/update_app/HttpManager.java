// Stand-in for update-app: the network side the app supplies (its AppUp).
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        /** result: an UpdateAppBean as JSON. */
        void onResponse(String result);
    }

    interface FileCallback {
        void onBefore();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
