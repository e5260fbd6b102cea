package weldadex;

import app.entity.BaseResources;
import app.entity.MapItem;

import lib.NamedList;

import plugin.Char;
import plugin.GameCanvas;
import plugin.GameScr;
import game.Log;
import plugin.Service;

public class AutoPickItem extends Thread {
    private long timeTickPickItem;

    public MapItem minItemMap() {
        NamedList vItemMap = GameScr.vItemMap();
        MapItem vItemMapPick = (MapItem) vItemMap.elementAt(0);
        int disPick = Log.distance(Char.cX(), Char.cY(), vItemMapPick.x,
                vItemMapPick.y);
        for (int i = 0; i < GameScr.vItemMap().size(); i++) {
            MapItem itemMap = (MapItem) vItemMap.elementAt(i);
            int dis = Log.distance(Char.cX(), Char.cY(), itemMap.x, itemMap.y);
            if (itemMap.ownerId == Char.charID() || itemMap.ownerId == -1
                    || itemMap.template.type == 77) {
            } else {
                continue;
            }
            if (dis < 24 && dis < disPick) {
                vItemMapPick = itemMap;
                disPick = dis;
            }

        }
        return vItemMapPick;
    }

    public MapItem minItemMap2() {
        MapItem vItemMapPick = null;
        NamedList vItemMap = GameScr.vItemMap();
        for (int i = 0; i < vItemMap.size(); i++) {
            MapItem itemMap = (MapItem) vItemMap.elementAt(i);
            int dis = Log.distance(Char.cX(), Char.cY(), itemMap.x, itemMap.y);
            if (dis < 72
                    && (itemMap.ownerId == Char.charID() || itemMap.ownerId == -1)
                    && itemMap.template.type != -77) {
                vItemMapPick = itemMap;
                break;
            }
        }
        return vItemMapPick;
    }

    @Override
    public void run() {
        MapItem selectObject;
        while (true) {
            try {
                BaseResources.text = DevMode.decodeString("");
                GameCanvas.open3Hour(false);
                if (Main.atn) {
                    if (Main.time() - timeTickPickItem > 0) {
                        if (Char.itemFocus() != null) {
                            Service.gI().pickItem(Char.itemFocus().itemId);
                        } else {
                            if (GameScr.vItemMap() != null
                                    && !GameScr.vItemMap().isEmpty()) {
                                selectObject = minItemMap2();
                                if (selectObject != null) {
                                    Service.gI().pickItem(selectObject.itemId);
                                }
                            }
                        }
                        timeTickPickItem = Main.time();
                    }
                }
                Main.Sleep(50);
            } catch (Exception e) {
            }
        }
    }
}
