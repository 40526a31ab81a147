/*
 * Recompresses an image on an AsyncTask. In the background it decodes the file at the given path,
 * re-encodes it as JPEG at quality 10, decodes those bytes back into a bitmap and saves it under a
 * time-based name in the source file's directory. On the UI thread, the saved path is handed to
 * the upload callback held by GLibLoginUIDCallbackObject with code 2. A separate static helper
 * decodes a file downsampled by a power of two so that both sides fit within 1000 pixels.
 */
package com.raldador.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.raldador.lib.logincall.GLibLoginUIDCallbackObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageCompressUtil extends AsyncTask {
    
    
    private String fileSourcePath;
    
    public ImageCompressUtil(String fileSourcePath){
        this.fileSourcePath = fileSourcePath;
    }
    
    @Override
    protected void onPreExecute() {
        

    }

    @Override
    protected String doInBackground(Object... params) {
        // An empty string means failure. Any exception, such as a file that can't be decoded or a
        // path with no "/" (lastIndexOf gives -1 and substring throws), leaves it empty, and
        // onPostExecute then skips the callback.
        String fileNewPath = "";
        try {
        	Log.e("ImageCompressUtil", "fileSourcePath = " + fileSourcePath);
            Bitmap bitmap = BitmapFactory.decodeFile(fileSourcePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos);// 将图片压缩到流中
            Log.e("哈哈", "原始大小："+bos.toByteArray().length);
            
            // Decoding the compressed bytes again gives a bitmap that carries the quality-10 JPEG
            // loss. FileUtil.saveBitmap then decides how it is written.
            Bitmap compressed = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.toByteArray().length);
            
            String fileName = StringUtil.getTime();
            // The directory is everything before the last "/", for example "/a/b/c.jpg" gives
            // "/a/b".
            String dirPath = fileSourcePath.substring(0, fileSourcePath.lastIndexOf("/"));
            fileNewPath = FileUtil.saveBitmap(compressed, fileName, dirPath);
        } catch (Exception e) {
            e.getStackTrace();
        }
       return fileNewPath;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The raw AsyncTask passes its result as an Object; this bridge casts it to String and
        // dispatches to the overload below.
        onPostExecute((String) result);
    }

    protected void onPostExecute(String fileNewPath) {
        if(!fileNewPath.equals("")){
            GLibLoginUIDCallbackObject.getInstance().getUpCallback().onResult(2, fileNewPath );
        }
    }

    
    /**
     * The first pass uses inJustDecodeBounds to read only the dimensions. The loop then finds the
     * smallest i for which both sides shifted by i are at most 1000. For 3000x2000, i=1 gives
     * 1500x1000, which fails; i=2 gives 750x500, so inSampleSize is 4. The stream is reopened
     * because the first one was closed.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {  
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));  
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeStream(in, null, options);  
        in.close();  
        int i = 0;  
        Bitmap bitmap = null;  
        while (true) {  
            if ((options.outWidth >> i <= 1000) && (options.outHeight >> i <= 1000)) {  
                in = new BufferedInputStream(  
                        new FileInputStream(new File(path)));  
                options.inSampleSize = (int) Math.pow(2.0D, i);  
                options.inJustDecodeBounds = false;  
                bitmap = BitmapFactory.decodeStream(in, null, options);  
                in.close();  
                break;  
            }  
            i += 1;  
        }  
        return bitmap;  
    }  
}
