/*
 * Eases a sprite from its current point toward the actor's focus target in fixed-point steps, and
 * draws the directional frame chosen from the angle between the two points. updatePosition aims at
 * focusPrimary, or else focusSecondary. It calls resetPosition when there is no focus, when the
 * delay runs out, or when the sprite enters the arrival box. resetPosition zeroes the motion state
 * and notifies the actor. draw reads the same fields.
 */
package app.entity;

import app.canvas.ScaledCanvas;
import game.Actor;
import game.Log;
import render.Renderer;

public class SpriteAnimator {
    public Actor actor;
    public int currentX;
    public int currentY;
    public int targetX;
    public int targetY;
    public int velocityX;
    public int velocityY;
    /**
     * Holds the low four bits of the last fixed-point sum on this axis, carried into the next step
     * so small remainders add up. The mask keeps it in 0 to 15 after every eased step.
     */
    public int fractionX;
    public int fractionY;
    /**
     * Counts down once per updatePosition call while it is positive, and the movement resets
     * whenever it reads 0 at the check. Because it starts at 0, the first call that has a target
     * resets after one step unless a caller has set it higher.
     */
    public int delayCounter = 0;
    public SpriteSheet resources = null;
    public static final byte[] frameSpriteIds;
    public static final int[] frameThresholds;
    public static final int[] frameSizes;

    public SpriteAnimator(Actor actor, SpriteSheet resources) {
        this.actor = actor;
        this.resources = resources;
    }

    static {
        // Indexed by the result of findFrameIndex, which is 0 to 15. Each value 0, 1 or 2 picks
        // one of resources.frames, so that array needs at least three entries.
        frameSpriteIds = new byte[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0};
        frameThresholds = new int[]{0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370};
        frameSizes = new int[]{0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};
    }

    // Maps an angle in degrees to the frame range it falls into; angles past the last used range give 0.
    public static int findFrameIndex(int angle) {
        int result = 0;
        for (int i = 0; i < frameThresholds.length - 1; ++i) {
            // Neighbouring ranges share an endpoint and the first match wins, so angle 15 gives
            // index 0 and 16 gives index 1. Negative angles match no range and also give 0.
            if (angle < frameThresholds[i] || angle > frameThresholds[i + 1]) continue;
            if (i < 16) {
                result = i;
            }
            break;
        }
        return result;
    }

    private void resetPosition() {
        this.actor.targetPointer = null;
        this.fractionY = 0;
        this.fractionX = 0;
        this.velocityY = 0;
        this.velocityX = 0;
        this.targetY = 0;
        this.targetX = 0;
        this.currentY = 0;
        this.currentX = 0;
        this.actor.onPointerFinished();
        if (this.actor.hasQueuedAction) {
            this.actor.runQueuedAction();
        }
    }

    public void updatePosition() {
        int borderX1 = 0;
        int borderX2 = 0;
        int minY = 0;
        int borderY2 = 0;
        if (this.actor.focusPrimary == null && this.actor.focusSecondary == null) {
            this.resetPosition();
        } else {
            if (this.actor.focusPrimary != null) {
                this.targetX = this.actor.focusPrimary.x;
                this.targetY = this.actor.focusPrimary.y - this.actor.focusPrimary.height / 4;
            } else if (this.actor.focusSecondary != null) {
                this.targetX = this.actor.focusSecondary.x;
                this.targetY = this.actor.focusSecondary.y - this.actor.focusSecondary.height / 4;
            }
            int deltaX = this.targetX - this.currentX;
            int deltaY = this.targetY - this.currentY;
            int shift = 4;
            // The sum is signed, so large moves toward smaller coordinates also take shift 2.
            if (deltaX + deltaY < 30) {
                shift = 2;
            } else if (deltaX + deltaY < 60) {
                shift = 3;
            }
            // Ease toward the target in fixed point, keeping the low four bits as the carried fraction.
            if (this.currentX != this.targetX) {
                // A gap of 1 to 4 on either side snaps straight to the target. A gap of 0 never
                // reaches this test.
                if (deltaX > 0 && deltaX < 5) {
                    this.currentX = this.targetX;
                } else if (deltaX < 0 && deltaX > -5) {
                    this.currentX = this.targetX;
                } else {
                    // Worked example with shift 3 and a carried fraction of 0: a gap of 40 gives
                    // velocity 160, so currentX rises by 20 and the fraction becomes 0, halving
                    // the gap. Shift 2 closes the whole gap in one step, and shift 4 closes a
                    // quarter of it.
                    this.velocityX = this.targetX - this.currentX << 2;
                    this.fractionX += this.velocityX;
                    this.currentX += this.fractionX >> shift;
                    this.fractionX &= 0xF;
                }
            }
            if (this.currentY != this.targetY) {
                if (deltaY > 0 && deltaY < 5) {
                    this.currentY = this.targetY;
                } else if (deltaY < 0 && deltaY > -5) {
                    this.currentY = this.targetY;
                } else {
                    this.velocityY = this.targetY - this.currentY << 2;
                    this.fractionY += this.velocityY;
                    this.currentY += this.fractionY >> shift;
                    this.fractionY &= 0xF;
                }
            }
            if (this.actor.focusPrimary != null) {
                // The arrival box reaches a quarter of the target's width and height on each side
                // of targetX and targetY. Since targetY already sits a quarter height above the
                // target's y, a target at y 100 with height 40 gives a box from y 80 to 100.
                borderX1 = this.targetX - this.actor.focusPrimary.width / 4;
                borderX2 = this.targetX + this.actor.focusPrimary.width / 4;
                minY = this.targetY - this.actor.focusPrimary.height / 4;
                borderY2 = this.targetY + this.actor.focusPrimary.height / 4;
            } else if (this.actor.focusSecondary != null) {
                borderX1 = this.targetX - this.actor.focusSecondary.width / 4;
                borderX2 = this.targetX + this.actor.focusSecondary.width / 4;
                minY = this.targetY - this.actor.focusSecondary.height / 4;
                borderY2 = this.targetY + this.actor.focusSecondary.height / 4;
            }
            if (this.delayCounter > 0) {
                --this.delayCounter;
            }
            if (this.delayCounter == 0 || this.currentX >= borderX1 && this.currentX <= borderX2 && this.currentY >= minY && this.currentY <= borderY2) {
                this.resetPosition();
            }
        }
    }

    public void draw(ScaledCanvas canvas) {
        int deltaX = this.targetX - this.currentX;
        // The Y difference is negated before Log.getAngle, flipping the vertical sense of the
        // screen difference for the angle lookup.
        int deltaY = -(this.targetY - this.currentY);
        int angle = Log.getAngle(deltaX, deltaY);
        int index = SpriteAnimator.findFrameIndex(angle);
        Renderer.drawImage(canvas, this.resources.frames[frameSpriteIds[index]], this.currentX, this.currentY, frameSizes[index], 3);
    }
}
