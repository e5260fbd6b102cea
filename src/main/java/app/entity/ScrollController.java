package app.entity;

import game.Log;
import game2.Game;

/**
 * Touch-driven list scrolling with tap selection, fling and easing back into bounds.
 */
public class ScrollController {
	/**
	 * Vertical scrolling aims at scrollTarget and shows snapPos; horizontal aims at scrollPos and
	 * shows lastScroll. animate() eases each shown value toward its aim.
	 */
	public int scrollPos;
	public int scrollTarget;
	public int lastScroll;
	public int snapPos;
	public int velocity;
	public int snapVelocity;
	public int momentum;
	public int snapMomentum;

	private int idleFrames;
	private int lastTouchPos;

	public int viewX, viewY, viewWidth, viewHeight;

	public int maxScrollX, maxScrollY;

	public boolean dragging;
	public boolean wasFlinging;

	public int hoverIndex;

	public boolean vertical = true;
	public int columns;

	public int itemSize;
	public int totalSize;

	private static ScrollController instance;

	public static ScrollController getInstance() {
		if (instance == null) {
			instance = new ScrollController();
		}
		return instance;
	}

	private int flingVelocity;
	private int[] touchHistory = new int[3];

	private ScrollState handleVertical(boolean columnSnap) {
		// Stays true only after a tap or a release after a hold, and becomes ScrollState.clicked.
		boolean wasFling = true;
		boolean wasRelease = false;
		int vx = this.viewX;
		int vy = this.viewY;
		int vw = this.viewWidth;
		int vh = this.viewHeight;

		if (Game.touchDown) {
			if (!dragging && Game.isTouchInside(vx, vy, vw, vh)) {
				for (int i = 0; i < touchHistory.length; i++) {
					touchHistory[i] = Game.touchY;
				}
				lastTouchPos = Game.touchY;
				dragging = true;

				if (!columnSnap) {
					hoverIndex = -1;
				}

				// A press that stops a running fling is neither a tap nor a hold.
				wasFlinging = (flingVelocity != 0);
				flingVelocity = 0;

				// drag in progress
			} else if (dragging) {
				idleFrames++;
				// Hold means over 5 frames since the press with the finger exactly at its press
				// position. Setting -1000 makes it fire once and fails the later tap test.
				if (idleFrames > 5 && lastTouchPos == Game.touchY && !wasFlinging) {
					lastTouchPos = -1000;
					// finger held still: select the item under it
					if (columns > 1) {
						// Row comes from the vertical target, column from scrollPos; the index is
						// not checked against totalSize. With itemSize 40, scrollTarget 100 and a
						// touch 30 px below viewY, the row is 3.
						int row = (scrollTarget + Game.touchY - vy) / itemSize;
						int col = (scrollPos + Game.touchX - vx) / itemSize;
						hoverIndex = (row * columns) + col;
					} else {
						hoverIndex = (scrollTarget + Game.touchY - vy) / itemSize;
					}
				}

				int delta = Game.touchY - touchHistory[0];

				if (!columnSnap) {
					if (delta != 0 && hoverIndex != -1) {
						hoverIndex = -1;
					}
				} else {
					// no fling so always set hoverIndex
					hoverIndex = (scrollTarget + Game.touchY - vy) / itemSize;
				}

				// shift the touch history
				for (int idx = touchHistory.length - 1; idx > 0; idx--) {
					touchHistory[idx] = touchHistory[idx - 1];
				}
				touchHistory[0] = Game.touchY;

				scrollTarget -= delta;

				// prevent scrollTarget over max
				if (scrollTarget < 0) {
					scrollTarget = 0;
				}
				if (scrollTarget > maxScrollY) {
					scrollTarget = maxScrollY;
				}

				// move only half as far while out of bounds
				int scrollToDelta;
				// The target is clamped, but snapPos follows the finger past the bounds at half
				// speed; release eases it back.
				if (snapPos < 0 || snapPos > maxScrollY) {
					scrollToDelta = delta / 2;
				} else {
					scrollToDelta = delta;
				}

				snapPos -= scrollToDelta;
			}
		}

		// touch release in this area
		if (Game.touchReleased && dragging) {
			int touchY = Game.touchY;
			int prevTouchY = touchHistory[0];
			// Consuming the release keeps other handlers from acting on it.
			Game.touchReleased = false;

			// tap: the finger barely moved between press and release
			if (Log.abs(touchY - prevTouchY) < 20 && Log.abs(Game.touchY -
					lastTouchPos) < 20 && !wasFlinging) {
				// button click
				flingVelocity = 0;
				// The target jumps to the shown position, so the list stops where it was tapped.
				scrollTarget = snapPos;
				lastTouchPos = -1000;
				if (columns > 1) {
					int row = (scrollTarget + Game.touchY - vy) / itemSize;
					int col = (scrollPos + Game.touchX - vx) / itemSize;
					hoverIndex = (row * columns) + col;
				} else {
					hoverIndex = (scrollTarget + Game.touchY - vy) / itemSize;
				}
				idleFrames = 0;

				// release after holding on an item
			} else if (hoverIndex != -1 && idleFrames > 5) {
				idleFrames = 0;

				// fling release
			} else if ((hoverIndex == -1 && !wasFlinging) ||
					(columnSnap && hoverIndex != -1 && !wasFlinging)) {
				// cancel fling and scroll back in bounds
				if (snapPos < 0) {
					scrollTarget = 0;
					wasFling = false;
				} else if (snapPos > maxScrollY) {

					scrollTarget = maxScrollY;
					wasFling = false;

					// do fling from delta Y and touchHistory
				} else {
					// The sum equals touchY minus touchHistory[2], the movement over the last
					// frames.
					int deltaY = (Game.touchY - touchHistory[0]) +
							(touchHistory[0] - touchHistory[1]) +
							(touchHistory[1] - touchHistory[2]);

					// Anything within ±10 becomes 0, so only moves over 10 px fling, always at
					// ±1000. Finger up gives positive velocity, scrolling down.
					deltaY = (deltaY > 10 ? 10 : (deltaY < -10 ? -10 : 0));

					flingVelocity = (-deltaY * 100);
					wasFling = false;
				}

			} else {
				wasFling = false;
			}

			// set stuff back to not dragging
			dragging = false;
			idleFrames = 0;
			Game.touchReleased = false;
			wasRelease = wasFling;
		}
		ScrollState state = new ScrollState();
		state.index = hoverIndex;
		state.clicked = wasRelease;
		state.dragging = dragging;
		return state;
	}

	private ScrollState handleHorizontal() {
		boolean wasFling = true;
		boolean wasRelease = false;
		int vx = this.viewX;
		int vy = this.viewY;
		int vw = this.viewWidth;
		int vh = this.viewHeight;

		if (Game.touchDown) {
			if (!dragging && Game.isTouchInside(vx, vy, vw, vh)) {
				for (int i = 0; i < touchHistory.length; i++) {
					touchHistory[i] = Game.touchX;
				}
				lastTouchPos = Game.touchX;
				dragging = true;

				hoverIndex = -1;


				wasFlinging = (flingVelocity != 0);
				flingVelocity = 0;

				// drag in progress
			} else if (dragging) {
				idleFrames++;
				if (idleFrames > 5 && lastTouchPos == Game.touchX && !wasFlinging) {
					lastTouchPos = -1000;
					// finger held still: select the item under it
					hoverIndex = (scrollPos + Game.touchX - vx) / itemSize;
				}
				int delta = Game.touchX - touchHistory[0];

				if (delta != 0 && hoverIndex != -1) {
					hoverIndex = -1;
				}

				// shift the touch history
				for (int idx = touchHistory.length - 1; idx > 0; idx--) {
					touchHistory[idx] = touchHistory[idx - 1];
				}
				touchHistory[0] = Game.touchX;
				scrollPos -= delta;

				// prevent scrollPos over max
				if (scrollPos < 0) {
					scrollPos = 0;
				}
				if (scrollPos > maxScrollX) {
					scrollPos = maxScrollX;
				}

				// move only half as far while out of bounds
				int dragDistance;
				// Same rubber band as the vertical case, applied to lastScroll.
				if (lastScroll < 0 || lastScroll > maxScrollX) {
					dragDistance = delta / 2;
				} else {
					dragDistance = delta;
				}

				lastScroll -= dragDistance;
			}
		}

		// touch release in this area
		if (Game.touchReleased && dragging) {
			int touchX = Game.touchX;
			int prevTouchX = touchHistory[0];
			Game.touchReleased = false;

			// tap: the finger barely moved between press and release
			if (Log.abs(touchX - prevTouchX) < 20 && Log.abs(Game.touchX -
					lastTouchPos) < 20 && !wasFlinging) {
				// button click
				flingVelocity = 0;
				scrollPos = lastScroll;
				lastTouchPos = -1000;

				hoverIndex = (scrollPos + Game.touchX - vx) / itemSize;

				idleFrames = 0;

				// release after holding on an item
			} else if (hoverIndex != -1 && idleFrames > 5) {
				idleFrames = 0;

				// fling release
			} else if ((hoverIndex == -1 && !wasFlinging)) {
				// cancel fling and scroll back in bounds
				if (lastScroll < 0) {
					scrollPos = 0;
					wasFling = false;
				} else if (lastScroll > maxScrollX) {

					scrollPos = maxScrollX;
					wasFling = false;

					// do fling from delta X and touchHistory
				} else {
					int deltaY = (Game.touchX - touchHistory[0]) +
							(touchHistory[0] - touchHistory[1]) +
							(touchHistory[1] - touchHistory[2]);

					deltaY = (deltaY > 10 ? 10 : (deltaY < -10 ? -10 : 0));

					flingVelocity = (-deltaY * 100);
					wasFling = false;
				}

			} else {
				wasFling = false;
			}

			// set stuff back to not dragging
			dragging = false;
			idleFrames = 0;
			Game.touchReleased = false;
			wasRelease = wasFling;
		}
		ScrollState state = new ScrollState();
		state.index = hoverIndex;
		state.clicked = wasRelease;
		state.dragging = dragging;
		return state;
	}

	public ScrollState update(boolean columnSnap) {
		return vertical ? handleVertical(columnSnap) : handleHorizontal();
	}

	/**
	 * Leaves dragging, hoverIndex, fling velocity and item layout as they are.
	 */
	public void reset() {
		scrollPos = 0;
		scrollTarget = 0;
		lastScroll = 0;
		snapPos = 0;
		velocity = 0;
		snapVelocity = 0;
		momentum = 0;
		snapMomentum = 0;
		maxScrollX = 0;
		maxScrollY = 0;
		viewWidth = 0;
		viewHeight = 0;
	}

	public void centerOn(int x) {
		if (vertical) {
			// center target
			scrollTarget = x - ((viewHeight - itemSize) / 2);

			// scroll target > 0
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}

			// scroll target within maxScroll
			if (scrollTarget > maxScrollY) {
				scrollTarget = maxScrollY;
			}
		} else {
			// center target
			scrollPos = x - ((viewWidth - itemSize) / 2);

			// scroll target > 0
			if (scrollPos < 0) {
				scrollPos = 0;
			}

			// scroll target within maxScroll
			if (scrollPos > maxScrollX) {
				scrollPos = maxScrollX;
			}
		}
	}

	public void configure(int total, int size, int x, int y, int width, int height, boolean vertical, int cols) {
		this.viewX = x;
		this.viewY = y;
		this.itemSize = size;
		this.totalSize = total;
		this.viewWidth = width;
		this.viewHeight = height;
		this.vertical = vertical;
		this.columns = cols;

		if (vertical) {
			// cols must be at least 1 and size nonzero before update or poll. With 10 items, 3
			// columns, size 40 and height 100 there are 4 rows, so maxScrollY is 60.
			int rows = total / cols;
			// round up for a partly filled last row
			if (total % cols != 0) {
				rows++;
			}
			this.maxScrollY = rows * size - height;
		} else {
			// Horizontal uses cols as the item count. Only the chosen axis' max is recomputed.
			this.maxScrollX = cols * size - width;
		}

		// prevent scroll negative
		if (maxScrollY < 0) {
			maxScrollY = 0;
		}
		if (maxScrollX < 0) {
			maxScrollX = 0;
		}
	}

	public ScrollState poll() {
		return vertical ? handleVertical(false) : handleHorizontal();
	}

	public void animate() {
		if (flingVelocity != 0 && !dragging) {
			if (vertical) {
				// A full fling moves 10, 9, 8 ... px and travels 81 px over 22 frames before
				// dropping below 100.
				int delta = flingVelocity / 100;
				scrollTarget += delta;
				// clamp
				if (scrollTarget < 0) {
					scrollTarget = 0;
				} else if (scrollTarget > maxScrollY) {
					scrollTarget = maxScrollY;
				} else {
					// Within bounds the shown position follows the fling directly. At a bound only
					// the target stops, and easing catches up.
					snapPos = scrollTarget;
				}
			} else {
				int delta = flingVelocity / 100;
				scrollPos += delta;
				// clamp
				if (scrollPos < 0) {
					scrollPos = 0;
				} else if (scrollPos > maxScrollX) {
					scrollPos = maxScrollX;
				} else {
					lastScroll = scrollPos;
				}
			}
			// decelerate friction
			flingVelocity = flingVelocity * 9 / 10;
			if (flingVelocity < 100 && flingVelocity > -100) {
				flingVelocity = 0;
			}
		}

		// ease the horizontal position toward its target
		if (lastScroll != scrollPos && !dragging) {
			// Each frame moves a quarter of the gap in 1/16 steps, with the low 4 bits carrying
			// the fraction. A gap of 3 gives momentum 12 and no move, then 24: move 1, keep 8.
			// Because >> floors, the carry stays 0..15 for negative gaps too.
			velocity = (scrollPos - lastScroll) << 2;
			momentum += velocity;
			lastScroll += (momentum >> 4);
			momentum &= 0xF;
		}

		// ease the vertical position toward its target
		if (snapPos != scrollTarget && !dragging) {
			snapVelocity = (scrollTarget - snapPos) << 2;
			snapMomentum += snapVelocity;
			snapPos += (snapMomentum >> 4);
			snapMomentum &= 0x0F;
		}
	}
}
