/*
 * Saves an OkHttp response body to a file in a given directory and reports through three hooks
 * that subclasses implement: onStart once before the first byte, onProgress after every chunk, and
 * onDownloaded at the end. onDownloaded receives the written file on success and null on any
 * failure, whether the call itself failed or the stream could not be read or written, so callers
 * only need to watch that one hook.
 */
package cn.talvilia.utils.update;

import android.util.Log;

import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

abstract public class FileDownloadCallback implements Callback {

    /**
     * Fixed at construction; the directory is created on demand and an existing file with this
     * name is overwritten.
     */
    private String directory, fileName;

    public FileDownloadCallback(String dicrectory, String fileName) {
        this.directory = dicrectory;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onDownloaded(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        download(response);
    }

    /**
     * Also returns the file, or null after an exception, for callers that invoke it directly.
     */
    public File download(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;

        try {
            is = response.body().byteStream();
            // contentLength is -1 when the server sends no length; the check below then treats the
            // download as failed even if bytes were written.
            long total = response.body().contentLength();

            if (is != null) {
                File dir = new File(directory);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file = new File(dir, fileName);
                Log.i("FileCallBack", "文件路径：" + file.getAbsoluteFile().getPath());
                fos = new FileOutputStream(file);

                float sum = 0;
                onStart();
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Both values are in KB: after reading 2048 of 10240 bytes this reports 2.0
                    // and 10; integer division truncates total, so a 1500-byte body reports 1.
                    onProgress(sum / 1024, total / 1024);
                }
            }
            fos.flush();

            if(null != file && total > 0 && file.length() > 0) {
                onDownloaded(file);
            }else {
                ToastUtil.show(R.string.update_download_error_hint);
                onDownloaded(null);
            }
            if (fos != null) {
                fos.close();
            }
        } catch (Exception e) {
            file = null;
            onDownloaded(null);
            Log.d("FileCallBack", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return file;
    }

    abstract void onStart();

    abstract void onProgress(float percentage, long total);

    abstract void onDownloaded(File file);

}
