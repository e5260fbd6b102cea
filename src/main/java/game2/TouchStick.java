/*
 * Reads the shared touch state each frame and turns a drag inside the stick zone into held
 * direction keys in Game.directionHeld, which GameState then uses to move the player. The first
 * touch in the zone sets the anchor where the base is drawn. The knob follows the finger within a
 * radius of 28, and the drag angle picks one of eight directions. When the pointer lifts or a
 * dialog locks it, the stick returns to a rest spot and releases every key.
 */
package game2;

import app.canvas.ScaledCanvas;
import game.Actor;
import game.GameState;
import game.Log;

/**
 * On-screen touch stick: turns drags inside its zone into direction key presses.
 */
public class TouchStick {

    /**
     * target is where the knob is drawn; anchor is the centre of the base.
     */
    int targetX;
    int targetY;
    int anchorX;
    int anchorY;
    int distance;
    int distSquared;
    int touchX;
    int touchY;
    int deltaX;
    int deltaY;
    boolean touching = false;
    int lastTargetY;
    int lastTargetX;
    int lastDistX;
    int radius = 28;
    int angle;
    /**
     * The zone in screen pixels where a touch starts or moves the stick, set once in the
     * constructor.
     */
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public boolean isSmall;
    public boolean isMedium;
    public boolean isLarge;

    public TouchStick() {
        // Below 300 pixels wide is small, 300 to 380 is medium, and above 380 is large; exactly
        // one flag ends up set, and only isLarge changes the zone and rest spot.
        if (Game.screenWidth < 300) {
            isSmall = true;
            isMedium = false;
            isLarge = false;
        }

        if (Game.screenWidth >= 300 && Game.screenWidth <= 380) {
            isSmall = false;
            isMedium = true;
            isLarge = false;
        }

        if (Game.screenWidth > 380) {
            isSmall = false;
            isMedium = false;
            isLarge = true;
        }

        // On a 240x320 screen the zone is x 0 to 240, y 160 to 240. On a large 480x800 screen it
        // is x 0 to 340, y 400 to 800, leaving the right side free.
        if (!isLarge) {
            minX = 0;
            maxX = Game.viewWidth;
            minY = Game.viewHeight >> 1;
            maxY = Game.screenHeight - 80;
        } else {
            minX = 0;
            maxX = (Game.viewWidth / 4) * 3 - 20;
            minY = Game.viewHeight >> 1;
            maxY = Game.screenHeight;
        }
    }

    /**
     * False when the stick is off. Unless the player's actorState is 3, it is also false when
     * either of the last two steps of the touch path moved more than the threshold on both axes:
     * with threshold 2, a (3,3) step fails while (5,0) passes.
     */
    private boolean hasClearPath(int threshold) {
        if (GameState.stickMode == 0) {
            return false;
        } else if (Actor.getPlayer().actorState != 3) {
            for (int i = 2; i > 0; --i) {
                if (Log.abs(Game.pathPoints[i].x - Game.pathPoints[i - 1].x) > threshold && Log.abs(Game.pathPoints[i].y - Game.pathPoints[i - 1].y) > threshold) {
                    return false;
                }
            }
        }

        return true;
    }

    private void releaseKeys() {
        Game.releaseKeys();
    }

    public void update() {
        if (GameState.stickMode != 0) {
            if (Game.pointerDown && !Game.pointerLocked) {
                this.touchX = Game.touchX;
                this.touchY = Game.touchY;
                if (this.touchX >= this.minX && this.touchX <= this.maxX && this.touchY >= this.minY && this.touchY <= this.maxY) {
                    // The anchor is set only on the first frame of a touch in the zone, so the
                    // base stays where the drag began.
                    if (!this.touching) {
                        this.targetX = this.touchX;
                        this.anchorX = this.targetX;
                        this.targetY = this.touchY;
                        this.anchorY = this.targetY;
                    }

                    this.touching = true;
                    this.deltaX = Game.touchX - this.anchorX;
                    this.deltaY = Game.touchY - this.anchorY;
                    this.distSquared = Log.pow(this.deltaX, 2) + Log.pow(this.deltaY, 2);
                    this.distance = Log.sqrt(this.distSquared);
                    // A dead zone: moves of 4 pixels or less on both axes leave the knob and keys
                    // as they were.
                    if (Log.abs(this.deltaX) > 4 || Log.abs(this.deltaY) > 4) {
                        this.angle = Log.getAngle(this.deltaX, this.deltaY);
                        // Inside the 56-pixel square around the anchor the knob follows the
                        // finger. Beyond it the knob is projected to radius 28: a delta of (60,80)
                        // at distance 100 puts it at anchor plus (16,22).
                        if (Game.isTouchInside(this.anchorX - this.radius, this.anchorY - this.radius, this.radius * 2, this.radius * 2)) {
                            this.targetX = Game.touchX;
                            this.targetY = Game.touchY;
                        } else if (this.distance != 0) {
                            this.targetY = this.deltaY * this.radius / this.distance;
                            this.targetX = this.deltaX * this.radius / this.distance;
                            this.targetX += this.anchorX;
                            this.targetY += this.anchorY;
                            // A projected point outside the square keeps the last remembered spot;
                            // a point inside it is remembered for later frames.
                            if (!Log.pointInRect(this.anchorX - this.radius, this.anchorY - this.radius, this.radius * 2, this.radius * 2, this.targetX, this.targetY)) {
                                this.targetX = this.lastTargetX;
                                this.targetY = this.lastTargetY;
                            } else {
                                this.lastTargetX = this.targetX;
                                this.lastTargetY = this.targetY;
                            }
                        } else {
                            this.targetX = this.lastTargetX;
                            this.targetY = this.lastTargetY;
                        }

                        // Keys are cleared before being set, so each frame holds only the current
                        // direction, and a failed path check leaves them all released.
                        this.releaseKeys();
                        if (!this.hasClearPath(2)) {
                            this.releaseKeys();
                        } else {
                            // Angles are in screen space, where y grows downward: 90 is a drag
                            // down and sets key 8, which movePlayer turns into +y, while 45 sets 6
                            // and 8 together. The sectors are 40 or 50 degrees wide.
                            if (this.angle <= 360 && this.angle >= 340 || this.angle >= 0 && this.angle <= 20) {
                                Game.directionPressed[6] = true;
                                Game.directionHeld[6] = true;
                            } else if (this.angle > 20 && this.angle < 70) {
                                Game.directionPressed[6] = true;
                                Game.directionHeld[6] = true;
                                Game.directionPressed[8] = true;
                                Game.directionHeld[8] = true;
                            } else if (this.angle >= 70 && this.angle <= 110) {
                                Game.directionPressed[8] = true;
                                Game.directionHeld[8] = true;
                            } else if (this.angle > 110 && this.angle < 160) {
                                Game.directionPressed[4] = true;
                                Game.directionHeld[4] = true;
                                Game.directionPressed[8] = true;
                                Game.directionHeld[8] = true;
                            } else if (this.angle >= 160 && this.angle <= 200) {
                                Game.directionPressed[4] = true;
                                Game.directionHeld[4] = true;
                            } else if (this.angle > 200 && this.angle < 250) {
                                Game.directionPressed[2] = true;
                                Game.directionHeld[2] = true;
                                Game.directionPressed[4] = true;
                                Game.directionHeld[4] = true;
                            } else if (this.angle >= 250 && this.angle <= 290) {
                                Game.directionPressed[2] = true;
                                Game.directionHeld[2] = true;
                            } else if (this.angle > 290 && this.angle < 340) {
                                Game.directionPressed[2] = true;
                                Game.directionHeld[2] = true;
                                Game.directionPressed[6] = true;
                                Game.directionHeld[6] = true;
                            }

                        }
                    }
                }
            } else {
                // The rest spot is x 45, and 90 above the bottom, or 45 on large screens; keys are
                // released on every frame the pointer is up or locked.
                this.anchorX = 45;
                this.targetX = 45;
                if (!isLarge) {
                    this.anchorY = Game.screenHeight - 90;
                    this.targetY = this.anchorY;
                } else {
                    this.anchorY = Game.screenHeight - 45;
                    this.targetY = this.anchorY;
                }

                this.touching = false;
                this.releaseKeys();
            }

        }
    }

    public void draw(ScaledCanvas g) {
        if (GameState.stickMode != 0) {
            g.drawImage(GameState.stickBase, this.anchorX, this.anchorY, 3);
            g.drawImage(GameState.stickKnob, this.targetX, this.targetY, 3);
        }
    }

    /**
     * Stays true from a drag until the update after release, which lets GameState.pointerReleased
     * ignore the release.
     */
    public boolean isActive() {
        if (GameState.stickMode == 0) {
            return false;
        } else {
            return this.touching;
        }
    }

    /**
     * Also true for any touch in the rightmost 50 pixels of the screen, even outside the zone.
     */
    public boolean isInZone() {
        if (GameState.stickMode == 0) {
            return false;
        } else {
            if (Game.touchX >= this.minX && Game.touchX <= this.maxX && Game.touchY >= this.minY && Game.touchY <= this.maxY) {
                return true;
            } else {
                return Game.touchX >= Game.screenWidth - 50;
            }
        }
    }
}
