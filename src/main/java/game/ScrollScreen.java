/*
 * Full-screen travel animation with two modes. In mode 0 one texture region's horizontal position
 * follows elapsed-seconds progress, and in mode 1 another region advances two pixels per frame.
 * Both modes scroll two rows of rectangles over a coloured background. onShow resets progress and
 * offers a speed-up command only in mode 0 when the profile has boost charges. Confirming that
 * command through handleEvent sets boosted, which raises the speed cap and replaces the time-based
 * progress with faster per-frame growth. Once progress passes half the screen width plus 30,
 * update calls RequestSender.complete once per showing.
 */
package game;

import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;
import app.entity.BaseResources;
import app.entity.Command;
import app.entity.Listener;
import app.util.Options;
import app.util.RequestSender;
import game2.Game;
import engine.graphics.core.Image;
import ui.Screen;

public class ScrollScreen extends Screen implements Listener {
    public static ScrollScreen instance;
    public static Image shipTexture = GameUtils.loadResourceQuietly("/mainImage/myTexture2dfutherShip.png");
    public static Image sceneTexture = GameUtils.loadResourceQuietly("/mainImage/taungam.png");

    public byte mode;
    int offset;
    public short elapsedSeconds;
    public short totalSeconds;
    public long lastTickMillis;
    public long nowMillis;
    boolean boosted;
    boolean finished;

    int progress;
    public int speed = 5;

    int obstacleCount = 20;
    public int[] cloudX = new int[obstacleCount];
    public int[] cloudY = new int[obstacleCount];

    public int[] birdX;
    public int[] birdY;

    public ScrollScreen() {
        for (int i = 0; i < obstacleCount; i++) {
            cloudX[i] = Log.range(0, Game.screenWidth);
            // Integer division spaces the rows evenly; with a height of 320 the step is 16, so row
            // 19 sits at 304.
            cloudY[i] = Game.screenHeight / obstacleCount * i;
        }

        birdX = new int[obstacleCount];
        birdY = new int[obstacleCount];

        for (int i = 0; i < obstacleCount; i++) {
            birdX[i] = Log.range(0, Game.screenWidth);
            birdY[i] = Game.screenHeight / obstacleCount * i;
        }
    }

    public static ScrollScreen getInstance() {
        if (instance == null) {
            instance = new ScrollScreen();
        }

        return instance;
    }

    @Override
    public void handleEvent(int event, Object msg) {
        // Event 1 comes from the speed-up soft command, and events 2 and 3 come from the dialog's
        // Yes and No commands.
        if (event == 1) {
            Game.showConfirmDialog(BaseResources.confirmGoToFuture, new Command(BaseResources.yes, this, 2, null),
                    new Command(BaseResources.no, this, 3, null));
        }

        if (event == 2) {
            // Without charges, Yes leaves the dialog open and nothing changes.
            if (Profile.getInstance().boostCharges > 0) {
                boosted = true;
                Game.closeDialog();
                // Dropping the soft command stops the speed-up from being offered again during
                // this showing.
                softCommand = null;
            }
        }

        if (event == 3) {
            Game.closeDialog();
        }
    }

    @Override
    public void paint(ScaledCanvas g) {
        g.setColor(mode == 0 ? 0 : 3056895);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

        for (int i = 0; i < obstacleCount; i++) {
            g.setColor(mode == 0 ? 14802654 : 11140863);
            g.fillRect(cloudX[i], cloudY[i], 10, 2);
        }

        if (mode == 0) {
            g.drawImageRegion(shipTexture, 0, 0, 72, 95, 7, offset + progress, Game.screenHeight / 2, 3);
        }

        if (mode == 1) {
            g.drawImageRegion(sceneTexture, 0, 0, 144, 79, 2, offset + progress, Game.screenHeight / 2, 3);
        }

        for (int i = 0; i < obstacleCount; i++) {
            g.setColor(mode == 0 ? 14935011 : 7536127);
            g.fillRect(birdX[i], birdY[i], 18, 3);
        }

        super.paint(g);
    }

    @Override
    public void onShow() {
        boosted = false;
        finished = false;

        if (Profile.getInstance().boostCharges > 0 && mode == 0) {
            softCommand = new Command(BaseResources.speedUp, this, 1, null);
        } else {
            softCommand = null;
        }

        progress = 0;

        System.out.println("DI TAU NGAM");

        super.onShow();
    }

    @Override
    public void update() {
        if (mode == 0) {
            if (!boosted) {
                // Multiplying before dividing keeps precision: with a width of 240, 5 of 10
                // seconds gives 120*5/10 = 60.
                progress = (Game.screenWidth / 2) * elapsedSeconds / totalSeconds;
            }
        } else {
            progress += 2;
        }

        Options.interrupted = false;

        // eases the offset toward half the screen width
        offset = (((Game.screenWidth / 2 + offset) / 2 + offset) / 2 + offset) / 2;

        // Mode 1 pins offset to 0, so its image's x is progress alone.
        if (mode == 1)
            offset = 0;

        for (int i = 0; i < obstacleCount; i++) {
            // Clouds move at half the bird speed, and both wrap to the right edge once they are 20
            // pixels off the left.
            cloudX[i] -= speed / 2;

            if (cloudX[i] < -20) {
                cloudX[i] = Game.screenWidth;
            }
        }

        for (int i = 0; i < obstacleCount; i++) {
            birdX[i] -= speed;

            if (birdX[i] < -20) {
                birdX[i] = Game.screenWidth;
            }
        }

        // Speed rises every third frame and is then clamped. Starting from 5 unboosted, it reaches
        // the cap of 25 after 60 frames; boosted, it rises by 2 toward 80.
        if (Game.frameCount % 3 == 0) {
            speed += boosted ? 2 : 1;
        }

        if (speed > (boosted ? 80 : 25)) {
            speed = boosted ? 80 : 25;
        }

        nowMillis = System.currentTimeMillis();

        // Resetting lastTickMillis to now means each counted second starts from the frame that
        // noticed it.
        if (nowMillis - lastTickMillis >= 1000L) {
            elapsedSeconds++;
            lastTickMillis = nowMillis;
        }

        if (boosted) {
            // While boosted, the elapsed-time formula above is skipped, so progress grows only by
            // this step.
            progress += 3;
        }

        // finished makes completion fire once; onShow clears it for the next showing.
        if (progress >= Game.screenWidth / 2 + 30 && !finished) {
            finished = true;
            RequestSender.getInstance().complete();
        }

        super.update();
    }

    @Override
    public void onHide() {
        super.onHide();
    }
}
