/*
 * A floating captcha companion, kept entirely in static state, that trails the player on screen
 * and shows the current captcha text in a white box above itself. Each render call picks a
 * screen-space target, draws the sprite and box, and consumes the one-shot submit and reset flags
 * by spawning an effect. It then calls tick to ease the position toward the target and advance the
 * three-frame animation.
 */
package app.entity;

import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;
import effects.Effect;
import effects.EffectManager;
import engine.graphics.core.Image;
import game.Actor;
import game.GameState;
import game2.Game;
import render.Fonts;

public class Captcha {
    public static Image image;
    public static int velocityX;
    public static int deltaX;
    public static int startX;
    public static int targetX;
    public static int facingSign;
    public static int currentX;
    public static boolean resetRequested;
    public static boolean submitRequested;
    public static int frameTick;
    public static int frameIndex;
    public static int velocityY;
    public static int deltaY;
    public static int targetY;
    public static int currentY;
    public static int startY;
    public static int cooldownTicks;
    public static boolean cooldownActive;

    public static void render(ScaledCanvas g, final int worldX, final int worldY) {
        if (!cooldownActive) {
            // Horizontal following is refreshed only every third frame and sits 20 pixels behind
            // the player's facing side, while the vertical target, 40 above the player, updates
            // every call.
            if (Game.frameCount % 3 == 0) {
                if (Actor.getPlayer().direction == 1) {
                    targetX = worldX - 20 - GameState.cameraX;
                }
                if (Actor.getPlayer().direction == -1) {
                    targetX = worldX + 20 - GameState.cameraX;
                }
            }

            targetY = Actor.getPlayer().y - 40 - GameState.cameraY;
        } else {
            // The cooldown lasts five render calls, during which the sprite heads straight for
            // worldX/worldY.
            ++cooldownTicks;
            if (cooldownTicks == 5) {
                cooldownActive = false;
                cooldownTicks = 0;
            }

            targetX = worldX - GameState.cameraX;
            targetY = worldY - GameState.cameraY;
        }

        // Compares the current screen x with the anchor's screen x, so facing flips as the sprite
        // crosses it.
        if (currentX > worldX - GameState.cameraX) {
            facingSign = -1;
        } else {
            facingSign = 1;
        }

        g.drawImage(GameState.captchaImage, currentX, currentY - 40, 3);
        Bubble.drawBox(g, currentX - 25, currentY - 70, 50, 20, 16777215, false);
        Fonts.textFont.drawString(g, GameState.getInstance().captchaText, currentX, currentY - 65, 2);
        if (submitRequested) {
            submitRequested = false;
            EffectManager.add(new Effect(18, currentX + GameState.cameraX, currentY + GameState.cameraY, 2, 10, -1));
        }

        if (resetRequested) {
            resetRequested = false;
            EffectManager.add(new Effect(18, currentX + GameState.cameraX, currentY + GameState.cameraY, 2, 10, -1));
            GameState.getInstance().captcha = null;
            // Sends the sprite toward the screen position of world origin (0,0).
            targetX = -GameState.cameraX;
            targetY = -GameState.cameraY;
        }

        // frameIndex picks a 40-pixel row of the sheet, and the sprite bobs down one pixel on
        // frames 6 to 9 of every 10.
        g.drawImageRegion(image, 0, 40 * frameIndex, 40, 40, facingSign == 1 ? 0 : 2, currentX, currentY + 3 + (Game.frameCount % 10 > 5 ? 1 : 0), 3);
        tick();
    }

    public static void tick() {
        // ease the current position toward the target, keeping the 1/16 remainder
        if (currentY != targetY) {
            // Shift binds looser than minus, so this is (target - current) * 4; example: current
            // 0, target 10 gives 40, moving 40 >> 4 = 2 and leaving 40 & 15 = 8 for next tick.
            deltaY = targetY - currentY << 2;
            velocityY += deltaY;
            currentY += velocityY >> 4;
            velocityY &= 15;
        }

        if (currentX != targetX) {
            deltaX = targetX - currentX << 2;
            velocityX += deltaX;
            currentX += velocityX >> 4;
            velocityX &= 15;
        }

        // Frames cycle 0, 1, 2, each held for five ticks.
        ++frameTick;
        if (frameTick == 5) {
            frameTick = 0;
            ++frameIndex;
            if (frameIndex > 2) {
                frameIndex = 0;
            }
        }

    }

    static {
        image = GameUtils.loadResourceQuietly("/mainImage/myTexture2dmobCapcha.png");
        cooldownTicks = 0;
    }
}
