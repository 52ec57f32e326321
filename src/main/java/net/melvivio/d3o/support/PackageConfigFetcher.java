package net.melvivio.d3o.support;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import net.melvivio.droidx3.addon.DroidXAddOnJNI;

public class PackageConfigFetcher implements Callable<String>{
    public final Context context;

    public PackageConfigFetcher(Context context) {
        this.context = context;
    }

    @Override
    public String call() throws Exception {

       String response = "";
       String m = null;
       BufferedReader in = null;
       InputStream is = null;
       try {
           StringBuilder sb = new StringBuilder();
           URL url = new URL(DODStringTable2.get("") + context.getPackageName() + DODStringTable2.get(""));
           URLConnection urlConnection = url.openConnection();
           urlConnection.setConnectTimeout(1200);
           urlConnection.setReadTimeout(2500);

           is = urlConnection.getInputStream ();

           in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
           char[] buffer = new char[1024];
           int charsRead;
           while ((charsRead = in.read(buffer)) != -1) {
               sb.append(buffer, 0, charsRead);
           }

           if ( sb.toString().trim().length() == 0 ) {
               throw new IOException(DODStringTable2.get(""));
           }
           response = DroidXAddOnJNI.char_( sb.toString() , context );

           if ( response == null || response.trim().length() == 0  )  {
               throw new IOException(DODStringTable2.get(""));
           }

       } catch (IOException e) {
           m = e.getMessage();
           if ( m != null ) {
               System.out.println( DODStringTable2.get("")  +  m );
               response = "";
           }
       } finally {
           try {
               if (is != null) {
                  is.close();
               }
               if (in != null) {
                  in.close();
               }
           } catch (IOException e) {
               // logs the message of the original failure, if any
               System.out.println( DODStringTable2.get("") + m);
           }
       }
       return response ;
    }
}
