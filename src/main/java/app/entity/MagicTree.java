/*
 * A tree sprite that fills up with hat images, tracks hits out of maxHits and a cooldown in
 * seconds, and shows both in a speech bubble. update counts the cooldown down against wall-clock
 * time, sends a refresh request once it runs out, rebuilds the bubble text when textDirty is set,
 * and animates a retreat that removes hats one per update. render draws the tree, focus arrow,
 * nickname, the current hats at their per-hat offsets, and a looping effect. Clicking the bubble
 * sends an action request through handleEvent.
 */
package app.entity;

import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;
import effects.SpriteEffect;
import engine.graphics.core.Graphics;
import engine.graphics.core.Image;
import game.Actor;
import game.Assets;
import game.Layout;
import game2.Game;
import render.Fonts;
import render.Renderer;
import render.Sound;
import app.util.RequestSender;
import app.util.TextUtil;

public class MagicTree extends Sprite implements Listener {
    public static Image image;
    public static Image hatTexture = GameUtils.loadResourceQuietly("/mainImage/myTexture2dhatdau.png");
    public static boolean bubbleVisible = true;
    /**
     * Remaining seconds, clamped at zero.
     */
    public int cooldown;
    public long lastTick;
    public long now;
    public boolean textDirty;
    public Bubble bubble;
    public boolean retreating;
    public int hits;
    public int kind;
    public int targetHits;
    public int maxHits;
    public int stage;
    public int level;
    public int phase;
    public int counter;
    /**
     * Per-hat offsets indexed by hat number; hat k is drawn at index k.
     */
    public int[] xOffsets;
    public int[] yOffsets;
    public boolean finished;
    public String name;
    public String nickname;
    int tickCount;
    int pending;
    int filledWidth;
    boolean countingDown;

    public MagicTree(int spawnX, int spawnY, int spawnWidth, int spawnHeight, int frameIndex, int frameCount) {
        super(spawnX, spawnY, spawnWidth, spawnHeight, frameIndex, frameCount);
        this.filledWidth = 0;
        this.tickCount = 0;
        this.bubble = new Bubble("", 0, 0);
        // The action is created with code 1, the same message value handleEvent reacts to.
        this.bubble.action = new Command(null, this, 1, null);
        Bubble.register(this.bubble);

    }

    @Override
    public void handleEvent(int message, Object data) {
        // Only message 1 triggers a request; every other message is ignored.
        if (message == 1) {
            RequestSender.getInstance().requestAction((byte) 1);

        }
    }

    @Override
    public void render(ScaledCanvas g) {
        int k;
        // Kind 0 draws nothing, and bounds[kind][4] is used throughout as the sprite's height
        // above y.
        if (this.kind != 0) {
            Renderer.draw(g, this.kind, this.x, this.y, 0, Layout.defaultAnchor);
            if (Actor.getPlayer().npcFocus != null && Actor.getPlayer().npcFocus.equals(this)) {
                // When focused, the arrow takes the spot just above the sprite and the nickname
                // moves to 20 pixels up instead of 17.
                g.drawImageRegion(Assets.focusArrow, 0, 0, 9, 6, 0, this.x, (this.y - Renderer.bounds[this.kind][4]) - 1, Graphics.HCENTER | Graphics.BOTTOM);
                if (this.nickname != null) {
                    Fonts.nameFont.drawStringWithBorder(g, this.nickname, this.x, (this.y - Renderer.bounds[this.kind][4]) - 20, 2, Fonts.nameStyle);

                }

            } else {
                if (this.nickname != null) {
                    Fonts.nameFont.drawStringWithBorder(g, this.nickname, this.x, (this.y - Renderer.bounds[this.kind][4]) - 17, 2, Fonts.nameStyle);
                }
            }
            k = 0;

            // If the offsets are missing or shorter than hits, the exception ends this loop and
            // drawing continues with the effect.
            try {
                while (k < this.hits) {
                    g.drawImage(hatTexture, this.x + this.xOffsets[k] - Renderer.bounds[this.kind][3] / 2, this.y + this.yOffsets[k] - Renderer.bounds[this.kind][4], 0);
                    ++k;

                }

            } catch (Exception ignored) {
            }

            // Effect frames play only while status is 0, advancing every second frame and wrapping
            // back to the first.
            if (this.effectFrame >= 0 && this.effect != null && this.status == 0) {
                Renderer.draw(g, this.effect.frames[this.effectFrame].image, ((this.x + this.effect.frames[this.effectFrame].offsetX) + Renderer.bounds[this.kind][3] / 2) + 5, this.effect.frames[this.effectFrame].offsetY + (this.y - 15), 0, Graphics.LEFT | Graphics.BOTTOM);
                if (Game.frameCount % 2 == 0) {
                    ++this.effectFrame;
                    if (this.effectFrame >= this.effect.frames.length) {
                        this.effectFrame = 0;

                    }

                }

            }

        }

    }

    @Override
    public void update() {
        this.bubble.visible = bubbleVisible;
        this.now = System.currentTimeMillis();
        // At most one second is taken off per update, and lastTick resets to now, so a long gap
        // still counts as a single second.
        if (this.now - this.lastTick >= 1000L) {
            --this.cooldown;
            this.lastTick = this.now;
            if (this.cooldown < 0) {
                this.cooldown = 0;

            }

        }

        // While the tree is unfilled with no cooldown left, countingDown is set again every
        // update, so a refresh goes out every 20 updates until the state changes.
        if (this.finished) {
            if (this.cooldown == 0) {
                this.finished = false;
                this.countingDown = true;

            }

        } else if (this.hits < this.maxHits && this.cooldown == 0) {
            this.countingDown = true;

        }

        // once the cooldown ran out, request a refresh after 20 ticks
        if (this.countingDown) {
            ++this.tickCount;
            if (this.tickCount == 20) {
                this.tickCount = 0;
                this.countingDown = false;
                RequestSender.getInstance().requestRefresh((byte) 2);

            }

        }

        // Example: 5 offsets, 2 hits, maxHits 4 gives 5 * 2 / 4 = 2; maxHits must be nonzero
        // whenever offsets are set.
        this.filledWidth = this.xOffsets != null ? this.xOffsets.length * this.hits / this.maxHits : 0;
        if (this.textDirty) {
            this.textDirty = false;
            // Since && binds tighter than ||, this reads: still growing, or finished with a
            // cooldown, or retreating. These cases show progress (or the upgrading label) plus the
            // time left, and a full tree shows the harvest prompt.
            if (this.cooldown >= 0 && this.hits < this.maxHits || this.cooldown >= 0 && this.finished || this.retreating) {
                String[] lines = new String[2];
                lines[0] = !this.finished ? this.hits + "/" + this.maxHits : BaseResources.upgrading;
                lines[1] = TextUtil.formatDuration(this.cooldown);
                int bubbleX = this.x;
                int bubbleY = this.y;
                int height = Renderer.bounds[this.kind][4];
                // The bubble sits 20 pixels above the top of the sprite.
                bubbleY -= 20 + height;
                this.bubble.setText(lines, bubbleX, bubbleY);
            } else if (this.hits == this.maxHits && !this.finished) {
                String[] lines = new String[2];
                lines[0] = BaseResources.canHarvest;
                lines[1] = this.hits + "/" + this.maxHits;
                int bubbleX = this.x;
                int bubbleY = this.y;
                int height = Renderer.bounds[this.kind][4];
                bubbleY -= 20 + height;
                this.bubble.setText(lines, bubbleX, bubbleY);
            }
        }

        if (this.cooldown >= 0 && this.hits < this.maxHits || this.cooldown >= 0 && this.finished) {
            // Rewrites the last line on every update, so the countdown stays current without
            // waiting for textDirty.
            this.bubble.lines[this.bubble.lines.length - 1] = TextUtil.formatDuration(this.cooldown);

        }

        // removes one hat per tick until the target count is reached
        if (this.retreating) {
            this.bubble.visible = false;
            // Needs hits of at least 1; the effect spawns at the topmost hat before it is removed.
            int effectX = this.x + this.xOffsets[this.hits - 1] - Renderer.bounds[this.kind][3] / 2;
            int effectY = this.y + this.yOffsets[this.hits - 1] - Renderer.bounds[this.kind][4];
            SpriteEffect.addFrames(98, effectX, effectY, 1);
            --this.hits;
            if (Game.frameCount % 2 == 0) {
                Sound.getInstance().play();

            }

            // Once enough hats are gone, the bubble returns and its text is rebuilt on the next
            // update.
            if (this.hits == this.targetHits) {
                this.bubble.visible = true;
                this.textDirty = true;
                this.retreating = false;

            }

        }

        super.update();

    }

}
