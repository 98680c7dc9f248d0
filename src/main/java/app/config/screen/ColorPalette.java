/*
 * Holds a fixed table of color values as static long constants and hands each one out through a
 * static getter. Each field is computed once, when the class is first initialized, by passing a
 * long literal through i0_2.d. Every getter call then returns that stored result without calling
 * i0_2.d again. Nothing changes after initialization and no call order is needed; callers pick a
 * value only by its getter name.
 */
package app.config.screen;

import x0.i0_2;

public final class ColorPalette {
    /**
     * Every literal here is larger than Integer.MAX_VALUE (2147483647); this one, for example, is
     * 4290510924. The L suffix is therefore required for the code to compile as a long, and
     * without it each would be an out-of-range int literal. The same literal 4290510924L also
     * feeds color28 and color56, so editing this line alone leaves those two unchanged.
     */
    private static final long color01 = i0_2.d(4290510924L);
    /**
     * color02, color06, color10 and color15 are all built from 4294967295L, but they are separate
     * fields. A change to any one of them must be repeated in the others if callers of their
     * getters are meant to stay in step.
     */
    private static final long color02 = i0_2.d(4294967295L);
    /**
     * color03 and color34 share 4294957534L.
     */
    private static final long color03 = i0_2.d(4294957534L);
    private static final long color04 = i0_2.d(4282384405L);
    private static final long color05 = i0_2.d(4282669481L);
    private static final long color06 = i0_2.d(4294967295L);
    private static final long color07 = i0_2.d(4292665855L);
    private static final long color08 = i0_2.d(4278195538L);
    private static final long color09 = i0_2.d(4281294248L);
    private static final long color10 = i0_2.d(4294967295L);
    private static final long color11 = i0_2.d(4292338431L);
    private static final long color12 = i0_2.d(4278196800L);
    private static final long color13 = i0_2.d(4290386458L);
    private static final long color14 = i0_2.d(4294957782L);
    private static final long color15 = i0_2.d(4294967295L);
    private static final long color16 = i0_2.d(4282449922L);
    /**
     * color17 and color19 share 4294966271L, and color14 and color46 share 4294957782L.
     */
    private static final long color17 = i0_2.d(4294966271L);
    /**
     * color18 shares its literal 4282122280L with color20, color47, color49 and color54, the
     * largest group of equal inputs in this table.
     */
    private static final long color18 = i0_2.d(4282122280L);
    private static final long color19 = i0_2.d(4294966271L);
    private static final long color20 = i0_2.d(4282122280L);
    /**
     * color27, color30, color57 and color60 all start from 4278190080L, the smallest literal in
     * the table.
     */
    private static final long color21 = i0_2.d(4294172127L);
    /**
     * color22, color51 and color59 share 4283581253L; color26, color31 and color58 share
     * 4294947518L.
     */
    private static final long color22 = i0_2.d(4283581253L);
    private static final long color23 = i0_2.d(4286870389L);
    private static final long color24 = i0_2.d(4294962418L);
    private static final long color25 = i0_2.d(4284158271L);
    private static final long color26 = i0_2.d(4294947518L);
    private static final long color27 = i0_2.d(4278190080L);
    private static final long color28 = i0_2.d(4290510924L);
    /**
     * color29 and color52 share 4292264643L, as color07 and color38 share 4292665855L, and color11
     * and color42 share 4292338431L.
     */
    private static final long color29 = i0_2.d(4292264643L);
    private static final long color30 = i0_2.d(4278190080L);
    private static final long color31 = i0_2.d(4294947518L);
    private static final long color32 = i0_2.d(4284874790L);
    private static final long color33 = i0_2.d(4287627321L);
    private static final long color34 = i0_2.d(4294957534L);
    private static final long color35 = i0_2.d(4290233599L);
    private static final long color36 = i0_2.d(4279052408L);
    private static final long color37 = i0_2.d(4280959376L);
    private static final long color38 = i0_2.d(4292665855L);
    private static final long color39 = i0_2.d(4289513471L);
    private static final long color40 = i0_2.d(4278202216L);
    private static final long color41 = i0_2.d(4278928782L);
    private static final long color42 = i0_2.d(4292338431L);
    private static final long color43 = i0_2.d(4294948011L);
    private static final long color44 = i0_2.d(4287823882L);
    private static final long color45 = i0_2.d(4285071365L);
    private static final long color46 = i0_2.d(4294957782L);
    private static final long color47 = i0_2.d(4282122280L);
    /**
     * color48, color50 and color55 are all built from 4294957288L.
     */
    private static final long color48 = i0_2.d(4294957288L);
    private static final long color49 = i0_2.d(4282122280L);
    private static final long color50 = i0_2.d(4294957288L);
    private static final long color51 = i0_2.d(4283581253L);
    private static final long color52 = i0_2.d(4292264643L);
    private static final long color53 = i0_2.d(4288646286L);
    private static final long color54 = i0_2.d(4282122280L);
    private static final long color55 = i0_2.d(4294957288L);
    private static final long color56 = i0_2.d(4290510924L);
    private static final long color57 = i0_2.d(4278190080L);
    private static final long color58 = i0_2.d(4294947518L);
    private static final long color59 = i0_2.d(4283581253L);
    private static final long color60 = i0_2.d(4278190080L);
    private static final long color61 = i0_2.d(4294648685L);

    /**
     * The getters are listed in no numeric order and are static, so callers use
     * ColorPalette.getColorNN() directly. Each one only returns its field, so a call costs one
     * static read and the value is fixed for the life of the class.
     */
    public static final long getColor51() {
        return color51;
    }

    public static final long getColor39() {
        return color39;
    }

    public static final long getColor41() {
        return color41;
    }

    public static final long getColor17() {
        return color17;
    }

    public static final long getColor13() {
        return color13;
    }

    public static final long getColor14() {
        return color14;
    }

    public static final long getColor24() {
        return color24;
    }

    public static final long getColor26() {
        return color26;
    }

    public static final long getColor25() {
        return color25;
    }

    public static final long getColor18() {
        return color18;
    }

    public static final long getColor15() {
        return color15;
    }

    public static final long getColor16() {
        return color16;
    }

    /**
     * getColor02, getColor06, getColor10 and getColor15 return four separate fields built from the
     * same literal.
     */
    public static final long getColor02() {
        return color02;
    }

    public static final long getColor04() {
        return color04;
    }

    public static final long getColor06() {
        return color06;
    }

    public static final long getColor08() {
        return color08;
    }

    /**
     * Returns the field built from 4282122280L, the same input as getColor18, getColor47,
     * getColor49 and getColor54.
     */
    public static final long getColor20() {
        return color20;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor10() {
        return color10;
    }

    public static final long getColor12() {
        return color12;
    }

    public static final long getColor23() {
        return color23;
    }

    public static final long getColor29() {
        return color29;
    }

    /**
     * getColor01, getColor28 and getColor56 return fields built from the same literal 4290510924L.
     */
    public static final long getColor01() {
        return color01;
    }

    public static final long getColor03() {
        return color03;
    }

    public static final long getColor30() {
        return color30;
    }

    public static final long getColor05() {
        return color05;
    }

    public static final long getColor47() {
        return color47;
    }

    public static final long getColor07() {
        return color07;
    }

    public static final long getColor43() {
        return color43;
    }

    public static final long getColor19() {
        return color19;
    }

    public static final long getColor44() {
        return color44;
    }

    public static final long getColor28() {
        return color28;
    }

    public static final long getColor54() {
        return color54;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor56() {
        return color56;
    }

    public static final long getColor09() {
        return color09;
    }

    public static final long getColor55() {
        return color55;
    }

    public static final long getColor11() {
        return color11;
    }

    public static final long getColor48() {
        return color48;
    }

    public static final long getColor45() {
        return color45;
    }

    public static final long getColor46() {
        return color46;
    }

    public static final long getColor32() {
        return color32;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor36() {
        return color36;
    }

    public static final long getColor38() {
        return color38;
    }

    public static final long getColor50() {
        return color50;
    }

    public static final long getColor52() {
        return color52;
    }

    public static final long getColor40() {
        return color40;
    }

    public static final long getColor42() {
        return color42;
    }

    public static final long getColor53() {
        return color53;
    }

    public static final long getColor59() {
        return color59;
    }

    public static final long getColor31() {
        return color31;
    }

    public static final long getColor33() {
        return color33;
    }

    public static final long getColor60() {
        return color60;
    }

    public static final long getColor35() {
        return color35;
    }

    public static final long getColor37() {
        return color37;
    }

    public static final long getColor49() {
        return color49;
    }

    public static final long getColor58() {
        return color58;
    }
}
