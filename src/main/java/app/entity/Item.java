/*
 * Models one game item as a set of public stat fields, with predicates that classify it by its
 * template's type and level or by its own category number. copy duplicates the stats and rebuilds
 * the options list with fresh SkillRank entries, and clone returns that copy. drawDots animates
 * trails of small squares that run around a cell-sized square, using perimeterX and perimeterY to
 * turn the global Game.tick into positions on its edges. score is filled only when computeScore
 * asks Game.scoreCalculator. getDamageText and getSymbol build display strings from BaseResources.
 */
package app.entity;

import app.canvas.ScaledCanvas;
import engine.graphics.core.Image;
import game.GameState;
import game2.Game;
import lib.NamedList;

public class Item {
    public static final byte TYPE_13 = 13;
    public static final byte TYPE_14 = 14;
    public static final byte TYPE_15 = 15;
    public static final byte TYPE_16 = 16;
    public static final byte TYPE_17 = 17;
    public static final byte TYPE_18 = 18;
    public static final byte TYPE_19 = 19;
    public static final byte TYPE_20 = 20;
    public static final byte TYPE_21 = 21;
    public static final byte TYPE_22 = 22;
    public static final byte TYPE_23 = 23;
    public static final byte TYPE_24 = 24;
    public static final byte TYPE_25 = 25;
    public static final byte TYPE_26 = 26;
    public static final byte TYPE_27 = 27;
    public static final byte TYPE_28 = 28;
    public static final byte TYPE_29 = 29;
    public static final byte TYPE_30 = 30;
    public static final byte TYPE_31 = 31;
    public static final byte TYPE_32 = 32;
    public static final byte TYPE_33 = 33;
    public static final int CAT_RANGE_START = 0x00;
    public static final int CAT_RANGE_END = 0x06;
    public static final int CAT_0 = 0x00;
    public static final int CAT_1 = 0x01;
    public static final int CAT_2 = 0x02;
    public static final int CAT_3 = 0x03;
    public static final int CAT_4 = 0x04;
    public static final int CAT_5 = 0x05;
    public static final int CAT_6 = 0x06;
    public static final int CAT_12 = 0x0C;
    public static final int CAT_7 = 0x07;
    public static final int CAT_8 = 0x08;
    public static final int CAT_9 = 0x09;
    public static final int CAT_10 = 0x0A;
    public static final int CAT_11 = 0x0B;
    public static final byte SIZE_2 = 2;
    public static final byte SIZE_3 = 3;
    public static final byte SIZE_4 = 4;
    public static final byte SIZE_5 = 5;
    public static final byte SIZE_6 = 6;
    public static final byte SIZE_7 = 7;
    public static final byte SIZE_8 = 8;
    public static final byte SIZE_9 = 9;
    public static final byte SIZE_10 = 10;
    public static final byte SIZE_11 = 11;
    public static final byte SIZE_12 = 12;
    public SkillRank[] slots;
    public ItemTemplate itemType;
    public NamedList options;
    public int quality;
    public int count;
    public boolean stackable;
    public int power;
    public int defense;
    public int weight;
    public long timestamp;
    public boolean flipped;
    public int speed;
    public int tier;
    public int minDamage;
    public int rank;
    public int maxDamage;
    public int durability;
    public int cost;
    public int category;
    public boolean usable;
    /**
     * Starts at -1 rather than 0, and copy does not carry it over, so a copy keeps -1.
     */
    public byte slot = -1;
    public SpriteFrame sprite;
    public int frame;
    public Image image;
    public String title;
    public String subtitle;
    public int score;
    public byte kind;
    public boolean dirty;
    int[] colorPalette = {0, 0, 0, 0, 0x092B09, 0x092B09, 0x0A300A, 0x0A300A, 0x331200, 0x331100, 0x401500, 0x4D1A00, 0x320033, 0x3C0033, 0x460033, 0x4D0008, 0x66000A, 0x334400};
    /**
     * Five rows of six colors; drawDots picks the row from k and the column from the dot's place
     * in a trail, so each trail uses one row.
     */
    int[][] colorTable = {
            {0x48FF, 0x41E5, 0x3ACC, 0x33B3, 0x2B99, 0x2480},
            {0xB300, 0x9900, 0x8000, 0x6600, 0x4D00, 0x3300},
            {0xFF7F00, 0xE57300, 0xCC6600, 0xB35900, 0x994C00, 0x804000},
            {0xCE00FF, 0xB800E5, 0xA300CC, 0x8F00B3, 0x7A0099, 0x660080},
            {0xFF0019, 0xE50017, 0xCC0014, 0xB30012, 0x99000F, 0x80000D}
    };
    /**
     * Side lengths of the six dots in a trail: the leading dot is 2 pixels and the five trailing
     * dots are 1 pixel.
     */
    int[] sizes = {2, 1, 1, 1, 1, 1,};

    // X offset of a point moving clockwise around a square of side (cellSize - 2)
    private int perimeterX(int x) {
        int side = (GameState.cellSize - 2);
        // Walks the perimeter in four legs of length side: top left to right, right side down,
        // bottom right to left, left side up. With side 10 and x 25, pos lands on the third leg
        // and X is 10 - 5 = 5.
        int pos = x % (4 * side);
        // A negative remainder from a negative x skips the first leg and falls to the last else,
        // giving X 0.
        if (pos < 0 || pos >= side) {
            if (side <= pos && pos < 2 * side) {
                pos = side;
            } else if (2 * side <= pos && pos < 3 * side) {
                pos = side - pos % side;
            } else {
                pos = 0;
            }
        } else {
            pos %= side;
        }
        return pos;
    }

    // Y offset of a point moving clockwise around a square of side (cellSize - 2)
    private int perimeterY(int x) {
        int side = (GameState.cellSize - 2);
        // Uses the same legs as perimeterX, so the two together give one point. With side 10 and x
        // 25, Y is 10 on the bottom edge, paired with X 5.
        int pos = x % (4 * side);
        if (pos < 0 || pos >= side) {
            if (side <= pos && pos < 2 * side) {
                pos %= side;
            } else if (2 * side <= pos && pos < 3 * side) {
                pos = side;
            } else {
                pos = side - pos % side;
            }
        } else {
            pos = 0;
        }
        return pos;
    }

    public void computeScore() {
        score = Game.scoreCalculator.calculate(this);
    }

    // Draws trails of dots running around a square; higher k adds more trails
    public void drawDots(int i, int j, int k, ScaledCanvas canvas) {
        // Subtracting size / 2 from i and j centers the square on (i, j), and subtracting sizes[z]
        // / 2 centers each dot on the path. That is 1 for the 2-pixel dot and 0 for the 1-pixel
        // dots.
        int size = GameState.cellSize - 2;
        int idx = 0;
        // Thresholds give row 0 for k below 4, row 1 for 4 to 7, row 2 for 8 to 11, row 3 for 12
        // to 14, and row 4 above that.
        if (k < 4) {
            idx = 0;
        } else if (k < 8) {
            idx = 1;
        } else if (k < 12) {
            idx = 2;
        } else if (k <= 14) {
            idx = 3;
        } else {
            idx = 4;
        }

        // The base trail is always drawn. Each dot lags 4 ticks behind the one before it, so the
        // trail follows the head around the square.
        for (int z = 0; z < sizes.length; z++) {
            canvas.setColor(colorTable[idx][z]);
            canvas.fillRect(i - size / 2 + perimeterX(Game.tick - z * 4) - sizes[z] / 2, j - size / 2 + perimeterY(Game.tick - z * 4) - sizes[z] / 2, sizes[z], sizes[z]);
        }
        // Only for k 4 or 8, a second trail half a lap behind is drawn in the previous row's
        // colors. idx is 1 or 2 here, so idx - 1 stays in range.
        if (k == 4 || k == 8) {
            for (int z = 0; z < sizes.length; z++) {
                canvas.setColor(colorTable[idx - 1][z]);
                canvas.fillRect(i - size / 2 + perimeterX(Game.tick - size * 2 - z * 4) - sizes[z] / 2, j - size / 2 + perimeterY(Game.tick - size * 2 - z * 4) - sizes[z] / 2, sizes[z], sizes[z]);
            }
        }

        // Adds a same-colored trail half a lap (2 * side) behind. With k 7 this, the next two
        // blocks and the base trail give four trails spaced a quarter lap apart.
        if (k != 1 && k != 4 && k != 8) {
            for (int z = 0; z < sizes.length; z++) {
                canvas.setColor(colorTable[idx][z]);
                canvas.fillRect(i - size / 2 + perimeterX(Game.tick - size * 2 - z * 4) - sizes[z] / 2, j - size / 2 + perimeterY(Game.tick - size * 2 - z * 4) - sizes[z] / 2, sizes[z], sizes[z]);
            }
        }
        // Adds a trail one side behind unless k is in the listed set. With k 2, only the base
        // trail and the half-lap trail appear.
        if (k != 1 && k != 4 && k != 8 && k != 12 && k != 2 && k != 5 && k != 9) {
            for (int z = 0; z < sizes.length; z++) {
                canvas.setColor(colorTable[idx][z]);
                canvas.fillRect((i - size / 2) + perimeterX(Game.tick - size - z * 4) - (sizes[z] / 2), (j - size / 2) + perimeterY(Game.tick - size - z * 4) - (sizes[z] / 2), sizes[z], sizes[z]);
            }
        }
        // Adds a trail three sides behind. The exclusion list is the longest, so only the
        // remaining k values reach four trails.
        if (k != 1 && k != 4 && k != 8 && k != 12 && k != 2 && k != 5 && k != 9 && k != 13 && k != 3 && k != 6 && k != 10 && k != 15) {
            for (int z = 0; z < sizes.length; z++) {
                canvas.setColor(colorTable[idx][z]);
                canvas.fillRect(i - size / 2 + perimeterX(Game.tick - size * 3 - z * 4) - sizes[z] / 2, j - size / 2 + perimeterY(Game.tick - size * 3 - z * 4) - sizes[z] / 2, sizes[z], sizes[z]);
            }
        }


    }

    public boolean containsItem(int itemType) {
        // Null slots are skipped, but a null slots array throws NullPointerException on
        // slots.length.
        for (int j = 0; j < slots.length; j++) {
            if (slots[j] != null && slots[j].template.id == itemType) {
                return true;
            }

        }
        return false;
    }

    public String getDamageText() {
        String damageStr = "";
        // The four branches cover every sign combination, so the initial "" is always replaced.
        // Both values at or below zero return null. With minDamage 5 and maxDamage 0 the result is
        // "5" plus the gold symbol. With 5 and 7 it is both parts joined by "/".
        if ((minDamage <= 0) && (maxDamage <= 0)) {
            damageStr = null;
        } else {
            if ((minDamage > 0) && (maxDamage <= 0)) {
                damageStr = String.valueOf(minDamage) + BaseResources.gold;
            } else {
                if ((maxDamage > 0) && (minDamage <= 0)) {
                    damageStr = String.valueOf(maxDamage) + BaseResources.gem;
                } else {
                    if ((minDamage > 0) && (maxDamage > 0)) {
                        damageStr = minDamage + BaseResources.gold + "/" + maxDamage + BaseResources.gem;
                    }
                }
            }
        }
        return damageStr;
    }

    public Item copy() {
        Item copy = new Item();
        copy.itemType = itemType;
        // Each option becomes a new SkillRank with the same template and level, so changing a
        // level on the copy leaves the original alone. A null options list stays null.
        if (options != null) {
            copy.options = new NamedList("item.options");
            for (int i = 0; i < options.size(); i++) {
                SkillRank option = new SkillRank();
                option.template = ((SkillRank) options.elementAt(i)).template;
                option.level = ((SkillRank) options.elementAt(i)).level;
                copy.options.addElement(option);
            }
        }
        // Fields not assigned here start at their defaults in the copy: slots, sprite, image,
        // title, subtitle, weight, timestamp, stackable, kind and dirty, as well as slot at -1 and
        // score at 0. Call computeScore again if the copy needs a score.
        copy.quality = quality;
        copy.count = count;
        copy.power = power;
        copy.defense = defense;
        copy.flipped = flipped;
        copy.speed = speed;
        copy.tier = tier;
        copy.minDamage = minDamage;
        copy.rank = rank;
        copy.maxDamage = maxDamage;
        copy.durability = durability;
        copy.cost = cost;
        copy.category = category;
        copy.usable = usable;
        return copy;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() instead of calling super.clone(), so this never throws
        // CloneNotSupportedException.
        return copy();
    }

    public boolean isArmor() {
        // Checks the template's type, not this item's category, so it does not line up with
        // isScroll, which also tests 32 but against category.
        return (itemType.type >= 0 && itemType.type < 6) || itemType.type == 32;
    }

    public String getSymbol() {
        return flipped ? BaseResources.locked : BaseResources.unlocked;
    }

    public String getLabel() {
        // For level 10 and up with type below 10, this returns notUpgraded only when tier is 0,
        // otherwise null. Every other item gets cannotUpgrade.
        return itemType.level >= 10 && itemType.type < 10 ? tier == 0 ? BaseResources.notUpgraded : null : BaseResources.cannotUpgrade;
    }

    public boolean isPotion() {
        // Matches category 3, 4 or 5 only.
        return category == CAT_5 || category == Item.CAT_3 || category == CAT_4;
    }

    public boolean isSpecial() {
        // Together these match categories 2, 6, 8, 14 to 29, and 32.
        return isMagic() || isRing() || isAmulet() || isScroll();
    }

    public boolean isMagic() {
        return category == 20 || category == 21 || category == 22 || category == 23 || category == 24 || category == 25 || category == 26
                || category == 27 || category == 28 || category == 29 || category == 16 || category == 17 || category == 18
                || category == 19
                || category == CAT_2 || category == CAT_6 || category == CAT_8;
    }

    public boolean isHeavy() {
        return category == CAT_7 || category == CAT_9;
    }

    public boolean isRing() {
        return category == 14;
    }

    public boolean isAmulet() {
        return category == 15;
    }

    public boolean isScroll() {
        return category == 32;
    }

    public boolean fitsTier() {
        // True only when tier equals the level-based count, for example tier 8 on a level 25
        // template.
        return getSlotCount() == tier;
    }

    public int getSlotCount() {
        // Levels 1 to 19 give 4, 20 to 39 give 8, 40 to 49 give 12, and 50 to 59 give 14. Anything
        // else, including level 0 or a negative level, gives 16.
        return itemType.level >= 1 && itemType.level < 20 ? 4
                : itemType.level >= 20 && itemType.level < 40 ? 8
                : itemType.level >= 40 && itemType.level < 50 ? 12
                : itemType.level >= 50 && itemType.level < 60 ? 14 : 16;
    }
}
