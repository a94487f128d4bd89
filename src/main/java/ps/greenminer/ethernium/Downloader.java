/*
 * Downloads a URL into a named file in the app's private files directory, replacing any older
 * copy, and reports success as a boolean. The response is streamed in 5 KB chunks. Any exception,
 * from a bad URL, a timeout or a write error, is printed and turned into false.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {

    public Downloader(){

    }

    public boolean downloadFile(String from, Context context, String filename) {
        // скачиваем файл
        try {
            // The content host is the system property "greenminer.content", the production host by default.
            URL url = new URL(from.replace("https://content-host.example", System.getProperty("greenminer.content", "https://content-host.example")));
            URLConnection connection = url.openConnection();
            // A read that waits more than 5 seconds for data, or a connect taking more than 10
            // seconds, throws, and the method returns false.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(10000);

            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 1024 * 5);

            File file = context.getFilesDir();
            File newFile = new File(file, filename);

            // Deletion happens only after the connection has opened, so a failure to connect keeps
            // the old file, while a failure during copying leaves a partly written one.
            if (newFile.exists()) {
                newFile.delete();
            }

            newFile.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(newFile);

            byte[] buffer = new byte[1024 * 5];
            int bufferLength = 0;

            while ((bufferLength = bufferedInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

}
