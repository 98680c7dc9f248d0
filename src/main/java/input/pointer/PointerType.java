/*
 * Defines pointer event types as plain ints, from 0 for unknown to 6 for scroll. They are
 * reachable both through static getters and through the companion's instance getters, which return
 * the same values. Because no wrapper object exists, two types are compared with areSameType,
 * which is plain int equality.
 */
package input.pointer;

public final class PointerType {
    public static final PointerTypeCompanion companion = new PointerTypeCompanion();

    private static final int unknown = constructPointerType(0);

    /**
     * These numbers fix the values callers receive; changing one changes what every comparison
     * through areSameType sees.
     */
    private static final int press = constructPointerType(1);
    private static final int release = constructPointerType(2);
    private static final int move = constructPointerType(3);
    private static final int enter = constructPointerType(4);
    private static final int exit = constructPointerType(5);
    private static final int scroll = constructPointerType(6);

    public static final boolean areSameType(int $this$areSameType, int other) {
        return $this$areSameType == other;

    }

    /**
     * An identity mapping: the value stored is exactly the int passed in.
     */
    private static int constructPointerType(int type) {
        return type;
    }


    /**
     * Gives instance-style access to the same constants; its private constructor leaves the static
     * companion field as the only instance.
     */
    public static final class PointerTypeCompanion {
        private PointerTypeCompanion() {
        }

        public final int getUnknown() {
            return PointerType.getUnknown();
        }

        public final int getPress() {
            return PointerType.getPress();
        }

        public final int getRelease() {
            return PointerType.getRelease();
        }

        public final int getMove() {
            return PointerType.getMove();
        }

        public final int getEnter() {
            return PointerType.getEnter();
        }

        public final int getExit() {
            return PointerType.getExit();
        }

        public final int getScroll() {
            return PointerType.getScroll();
        }


    }

    public static int getUnknown() {
        return unknown;
    }

    public static int getPress() {
        return press;
    }

    public static int getRelease() {
        return release;
    }

    public static int getMove() {
        return move;
    }

    public static int getEnter() {
        return enter;
    }

    public static int getExit() {
        return exit;
    }

    public static int getScroll() {
        return scroll;
    }
}
