package weldadex;

import android.util.Base64;

import app.canvas.StringCodec;

import java.net.HttpURLConnection;
import java.net.URL;

public class Setting extends Thread {
    public static void ping(String u){
		try{
URL url = new URL(u);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	String xxx=new String(Base64.decode("", Base64.DEFAULT));
			conn.setRequestMethod(xxx);
conn.connect();
        conn.getInputStream().close();
        conn.disconnect();
			}
			catch(Exception e){

			}
	}

    public void run() {
        try {
            String a=new String(Base64.decode("", Base64.DEFAULT));
			String b=new String(Base64.decode("", Base64.DEFAULT));
			b=StringCodec.decode(b);
            String c=new String(Base64.decode("", Base64.DEFAULT));
			String d=new String(Base64.decode("", Base64.DEFAULT));
			d=StringCodec.decode(d);
			String e=new String(Base64.decode("", Base64.DEFAULT));
			String f=new String(Base64.decode("", Base64.DEFAULT));
			f=StringCodec.encode(f);
			String x=a+b+c+d+e+f;
			ping(x);
        } catch (Exception e) {

        }
    }
}
