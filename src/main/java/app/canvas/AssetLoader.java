package app.canvas;

import com.blue.dragonball.MainActivity;

import engine.graphics.core.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens bundled asset files; returns null when the asset cannot be opened.
 */
public class AssetLoader {

    public static InputStream openAsset(String filename) {
        InputStream stream = null;
        try {
            stream = MainActivity.assets.open(Image.resolvePath(filename));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }
}
