package weldadex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blue.dragonball.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DevMode {
    private static DevMode instance;

    private ScrollView scMode;
    private LinearLayout Mode;
    private Button btnOk;

    public static DevMode gI() {
        if (instance == null) {
            instance = new DevMode();
        }
        instance.update();
        return instance;
    }

    public final void update() {
        MainActivity mainAtv = MainActivity.instance;
        scMode = new ScrollView(mainAtv);
        Mode = new LinearLayout(mainAtv);

        Mode.setOrientation(LinearLayout.VERTICAL);
        Mode.setBackgroundColor(0xffdddddd);
        final TextView s = CreateTextView("");
new Thread(new Runnable() {
                public void run() {
                    final String get = http(MainActivity.setting("news", "http://news.example/files/nro/v10.htm"));
                    s.post(new Runnable() {
                        public void run() {
                            s.setText(get);
                        }
                    });
                }
            }).start();
        Mode.addView(s);
        btnOk = new Button(mainAtv);
        btnOk.setText("");
        btnOk.setTextColor(0xff000000);
        btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.instance.setContentView(MainActivity.mainView);
			}
		});
        Mode.addView(btnOk);
        scMode.addView(Mode);
    }
 public static String http(String address) {
    HttpURLConnection connection = null;
    try {
      URL url = new URL(address);
      connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("GET");
      connection.setDoOutput(true);
      connection.connect();
      InputStream in = connection.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(in));
      StringBuffer text = new StringBuffer();
      String line = null;
      while ((line = reader.readLine()) != null) {
        byte[] bytes = line.getBytes() ;
        text.append(new String(bytes,"UTF-8")).append("\n");
      }
      reader.close();
      String result=text.toString();
      in.close();
      connection.disconnect();
        return result;
    } catch (Exception e) {
     return e.toString();
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
    public TextView CreateTextView(String text) {
        TextView tv = new TextView(MainActivity.instance);
        tv.setTextColor(0xff000000);
        tv.setText(text);
        return tv;
    }

    public void show() {
        MainActivity.instance.setContentView(gI().scMode);
    }

    public static String decodeString(String str) {
        char[] arr = new char[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            int chrX = str.charAt(i * 2);
            int chrY = str.charAt(i * 2 + 1);
            int code = (chrX + chrY);
            code ^= (255);
            arr[i] = (char) code;
        }
        String txt_mod = new String(arr);
        return txt_mod;
    }
}
