/*
 * Downloads one URL into the app cache folder on a background thread and reports percent progress
 * and a final success flag to a listener on the UI thread. execute takes the URL as its first
 * argument. doInBackground streams the body in 1 KB chunks, onProgressUpdate forwards each
 * percent, and onPostExecute passes the result with the path built from getDiskCacheDir plus
 * fileName.
 */
package com.alveren.standardwealth.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadAttachmentUtil extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private DownLoadAttachmentListener attachmentListener;
    private String fileName;
    
    /**
     * fileName is appended to the cache path with no separator, and File.getPath has no trailing
     * slash, so the name must start with one, as in "/report.pdf".
     */
    public DownLoadAttachmentUtil(Context context,String fileName,DownLoadAttachmentListener downLoadAttachmentListener) {
        this.context = context;
        this.attachmentListener = downLoadAttachmentListener;
        this.fileName = fileName;
    }
    
    public String getDiskCacheDir(Context context) {
        String cachePath;
        // External cache is used when storage is mounted or not removable, otherwise internal
        // cache; getExternalCacheDir can return null when storage is unavailable, and getPath then
        // throws.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
    
    public void setAttachmentListener(DownLoadAttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }
    
    @Override
    protected Boolean doInBackground(String... params) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(params[0]);
            con = (HttpURLConnection) url.openConnection();
            // Read timeout is 100000 ms; no connect timeout is set, so connecting uses the
            // platform default.
            con.setReadTimeout(100000);
            con.setRequestMethod("POST");
            // Asks for an unencoded body, so getContentLength matches the bytes actually read for
            // progress.
            con.setRequestProperty("Accept-Encoding", "identity");
            con.setDoOutput(true);
            con.connect();
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                int lenghtOfFile = con.getContentLength();
                input = con.getInputStream();
                byte data[] = new byte[1024];
                int total = 0;
                output = new FileOutputStream(getDiskCacheDir(context) + fileName);
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                    // Float division avoids truncation to 0; for example, 512000 of 1024000 bytes
                    // gives (int)(0.5 * 100) = 50.
                    publishProgress((int) ((total / (float) lenghtOfFile) * 100));
                }
            } else {
                // Any status other than 200, including other 2xx codes, reports failure without
                // creating a file.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Streams close before the connection disconnects; a close failure returns false even
            // after a complete download.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return true;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (attachmentListener != null) {
            // Runs on the UI thread; the path is passed on failure too, when the file may be
            // absent or partial.
            attachmentListener.downloadlistener(result, getDiskCacheDir(context) + fileName);
        }
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (attachmentListener != null) {
            attachmentListener.downloadProgresslistener(values[0]);
        }
    }
    
    /**
     * Both callbacks run on the UI thread: one with the final flag and path, the other with each
     * percent.
     */
    public interface DownLoadAttachmentListener {
        
        public void downloadlistener(boolean flag, String filePath);
        
        public void downloadProgresslistener(Integer progress);
        
    }
}
