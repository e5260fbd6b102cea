/*
 * Draws one image, either whole or as a single frame cut from a strip of frames stacked
 * vertically, and keeps two counters that decide when the renderer's cached copy in slot spriteId
 * may be cleared. tick advances frameCount on every call. The draw methods pull frameCount back to
 * a freshly incremented lastCount, but only on calls where Game.ticks is a multiple of 1000.
 */
package app.entity;

import app.canvas.ScaledCanvas;
import game.Actor;
import game2.Game;
import engine.graphics.core.Image;
import render.Renderer;

public class AnimationPlayer {
    public Image animation;
    public int spriteId;
    public int lastCount;
    public int frameCount;

    public AnimationPlayer(Image animation, int spriteId) {
        this.animation = animation;
        this.spriteId = spriteId;
        this.lastCount = 0;
        this.frameCount = 0;
    }

    // Drops the cached image once it has not been drawn for a while and is not otherwise in use.
    public void tick() {
        ++this.frameCount;
        // Right after a draw resyncs the counters, the first tick leaves a difference of 1 and
        // keeps the entry. The second tick makes the difference 2 and clears it, unless the player
        // reports spriteId as in use.
        if (this.frameCount - this.lastCount > 1 && !Actor.getPlayer().isImageInUse(this.spriteId)) {
            Renderer.imageCache[this.spriteId] = null;
        }
    }

    public void draw(ScaledCanvas canvas, int x, int y, int width, int height) {
        this.draw(canvas, x, y, width, height, false);
    }

    public void draw(ScaledCanvas canvas, int x, int frame, int y, int width, int frameWidth, int frameHeight, int height) {
        this.draw(canvas, x, frame, y, width, frameWidth, frameHeight, height, false);
    }

    public void draw(ScaledCanvas canvas, int x, int y, int width, int height, boolean rotate) {
        canvas.drawImageRegion(this.animation, 0, 0, ScaledCanvas.scaledImageWidth(this.animation), ScaledCanvas.scaledImageHeight(this.animation), x, y, width, height, rotate);
        if (Game.ticks % 1000 == 0) {
            ++this.lastCount;
            this.frameCount = this.lastCount;
        }
    }

    public void draw(ScaledCanvas canvas, int x, int frame, int y, int width, int frameWidth, int frameHeight, int height, boolean rotate) {
        // An image whose scaled width is exactly 1 is not drawn and does not advance lastCount.
        if (ScaledCanvas.scaledImageWidth(this.animation) != 1) {
            // The source region starts at frame * frameHeight. For example, frame 3 with
            // frameHeight 24 starts at 72.
            canvas.drawImageRegion(this.animation, 0, frame * frameHeight, frameWidth, frameHeight, x, y, width, height, rotate);
            if (Game.ticks % 1000 == 0) {
                ++this.lastCount;
                this.frameCount = this.lastCount;
            }
        }
    }
}
