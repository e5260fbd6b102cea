package weldadex;

import android.content.Intent;
import android.net.Uri;

import com.blue.dragonball.MainActivity;

import app.entity.Command;
import app.entity.Listener;

import lib.NamedList;

import plugin.GameCanvas;

public class ActionListener implements Listener {
    private static ActionListener instance;

    public static ActionListener gI() {
        if (instance == null) {
            instance = new ActionListener();
        }
        return instance;
    }

    @Override
    public void handleEvent(int flag, Object caller) {
        switch (flag) {
        case 0:
        case 1:
            connect(DevMode.decodeString(""));
            break;
        case 2:
            connect(DevMode.decodeString(""));
            break;
        case 3:
            connect(DevMode.decodeString(""));
            break;
        }
    }

    public void connect(String url) {
        Intent it = new Intent("", Uri.parse(url));
        MainActivity.instance.startActivity(it);
    }

    public static void muaban() {
        NamedList vMenu = new NamedList("");
        vMenu.addElement(new Command("", gI(), 0, null));
        vMenu.addElement(new Command("", gI(), 1, null));
        vMenu.addElement(new Command("", gI(), 2, null));
        vMenu.addElement(new Command("", gI(), 3, null));

        GameCanvas.startAt(vMenu, 2);
    }
}
