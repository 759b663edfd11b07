/*
 * Computes long values from KeyCodes.of for a set of integer codes between 0 and 288, keeping some
 * in public final fields and passing others in groups of five to Exceptions.registerKeys. All of
 * this happens once, during class initialization. Each field FLAG_n holds KeyCodes.of(n) for its
 * own n, so the suffix names the code that produced it. The static block runs its calls in written
 * order the first time the class is touched, so any effect those calls have happens then, once per
 * class loader. equalFlags compares two such values by plain equality.
 */
package unnamed;

/**
 * Abstract with only static members, so it is read through its fields and equalFlags; an instance
 * could only come from a subclass.
 */
public abstract class FlagConstants {
    /**
     * Set in the static block rather than at its declaration, so it is not a compile-time constant
     * and reading it triggers the class's initialization.
     */
    public static final int _UNSET_;
    /**
     * Every field from here on is final and assigned exactly once in the static block; Java
     * rejects the class if one is left unassigned or assigned twice, so a new field needs its
     * assignment there.
     */
    public static final long FLAG_4;
    public static final long FLAG_260;
    public static final long FLAG_261;
    public static final long FLAG_19;
    public static final long FLAG_20;
    public static final long FLAG_21;
    public static final long FLAG_22;
    public static final long FLAG_23;
    public static final long FLAG_29;
    public static final long FLAG_31;
    public static final long FLAG_36;
    public static final long FLAG_50;
    public static final long FLAG_52;
    public static final long FLAG_53;
    public static final long FLAG_54;
    public static final long FLAG_61;
    public static final long FLAG_62;
    public static final long FLAG_66;
    public static final long FLAG_67;
    public static final long FLAG_112;
    public static final long FLAG_111;
    public static final long FLAG_122;
    public static final long FLAG_123;
    public static final long FLAG_124;
    public static final long FLAG_277;
    public static final long FLAG_278;
    public static final long FLAG_279;
    public static final long FLAG_73;
    public static final long FLAG_92;
    public static final long FLAG_93;
    public static final long FLAG_160;

    static {
        _UNSET_ = 0;
        // Calls whose result is dropped still run, so removing one would drop whatever effect
        // KeyCodes.of has for that code even though no field changes.
        KeyCodes.of(0);
        KeyCodes.of(1);
        KeyCodes.of(2);
        KeyCodes.of(3);
        FLAG_4 = KeyCodes.of(4);
        KeyCodes.of(259);
        FLAG_260 = KeyCodes.of(260);
        FLAG_261 = KeyCodes.of(261);
        // Every registerKeys call in this block passes exactly five codes, and a group need not be
        // consecutive or ascending, as 262, 263, 280, 281, 282 shows.
        Exceptions.registerKeys(262, 263, 280, 281, 282);
        KeyCodes.of(283);
        KeyCodes.of(5);
        KeyCodes.of(6);
        FLAG_19 = KeyCodes.of(19);
        FLAG_20 = KeyCodes.of(20);
        FLAG_21 = KeyCodes.of(21);
        FLAG_22 = KeyCodes.of(22);
        FLAG_23 = KeyCodes.of(23);
        Exceptions.registerKeys(268, 269, 270, 271, 24);
        Exceptions.registerKeys(25, 26, 27, 28, 7);
        Exceptions.registerKeys(8, 9, 10, 11, 12);
        Exceptions.registerKeys(13, 14, 15, 16, 81);
        KeyCodes.of(69);
        KeyCodes.of(17);
        KeyCodes.of(70);
        KeyCodes.of(18);
        FLAG_29 = KeyCodes.of(29);
        KeyCodes.of(30);
        FLAG_31 = KeyCodes.of(31);
        KeyCodes.of(32);
        KeyCodes.of(33);
        KeyCodes.of(34);
        KeyCodes.of(35);
        FLAG_36 = KeyCodes.of(36);
        Exceptions.registerKeys(37, 38, 39, 40, 41);
        Exceptions.registerKeys(42, 43, 44, 45, 46);
        KeyCodes.of(47);
        KeyCodes.of(48);
        KeyCodes.of(49);
        FLAG_50 = KeyCodes.of(50);
        KeyCodes.of(51);
        FLAG_52 = KeyCodes.of(52);
        FLAG_53 = KeyCodes.of(53);
        FLAG_54 = KeyCodes.of(54);
        Exceptions.registerKeys(55, 56, 57, 58, 59);
        KeyCodes.of(60);
        FLAG_61 = KeyCodes.of(61);
        FLAG_62 = KeyCodes.of(62);
        KeyCodes.of(63);
        KeyCodes.of(64);
        KeyCodes.of(65);
        FLAG_66 = KeyCodes.of(66);
        FLAG_67 = KeyCodes.of(67);
        // FLAG_112 is computed before FLAG_111; the calls reach KeyCodes.of in statement order,
        // not numeric order.
        FLAG_112 = KeyCodes.of(112);
        FLAG_111 = KeyCodes.of(111);
        Exceptions.registerKeys(113, 114, 115, 116, 117);
        KeyCodes.of(118);
        KeyCodes.of(119);
        KeyCodes.of(120);
        KeyCodes.of(121);
        FLAG_122 = KeyCodes.of(122);
        FLAG_123 = KeyCodes.of(123);
        FLAG_124 = KeyCodes.of(124);
        FLAG_277 = KeyCodes.of(277);
        FLAG_278 = KeyCodes.of(278);
        FLAG_279 = KeyCodes.of(279);
        KeyCodes.of(68);
        KeyCodes.of(71);
        KeyCodes.of(72);
        KeyCodes.of(76);
        FLAG_73 = KeyCodes.of(73);
        Exceptions.registerKeys(74, 75, 77, 78, 79);
        KeyCodes.of(80);
        KeyCodes.of(82);
        KeyCodes.of(83);
        KeyCodes.of(84);
        FLAG_92 = KeyCodes.of(92);
        FLAG_93 = KeyCodes.of(93);
        Exceptions.registerKeys(94, 95, 96, 97, 98);
        Exceptions.registerKeys(99, 100, 101, 102, 103);
        Exceptions.registerKeys(104, 105, 106, 107, 108);
        Exceptions.registerKeys(109, 110, 188, 189, 190);
        Exceptions.registerKeys(191, 192, 193, 194, 195);
        Exceptions.registerKeys(196, 197, 198, 199, 200);
        Exceptions.registerKeys(201, 202, 203, 125, 131);
        Exceptions.registerKeys(132, 133, 134, 135, 136);
        Exceptions.registerKeys(137, 138, 139, 140, 141);
        Exceptions.registerKeys(142, 143, 144, 145, 146);
        Exceptions.registerKeys(147, 148, 149, 150, 151);
        Exceptions.registerKeys(152, 153, 154, 155, 156);
        KeyCodes.of(157);
        KeyCodes.of(158);
        KeyCodes.of(159);
        FLAG_160 = KeyCodes.of(160);
        Exceptions.registerKeys(161, 162, 163, 126, 127);
        Exceptions.registerKeys(85, 86, 130, 87, 88);
        Exceptions.registerKeys(89, 90, 128, 222, 129);
        Exceptions.registerKeys(226, 272, 273, 274, 275);
        Exceptions.registerKeys(91, 164, 165, 166, 167);
        Exceptions.registerKeys(168, 169, 170, 171, 172);
        Exceptions.registerKeys(173, 174, 175, 176, 177);
        Exceptions.registerKeys(178, 179, 180, 181, 182);
        Exceptions.registerKeys(183, 184, 185, 186, 187);
        Exceptions.registerKeys(204, 205, 206, 207, 208);
        Exceptions.registerKeys(209, 210, 211, 212, 213);
        Exceptions.registerKeys(214, 215, 216, 217, 218);
        Exceptions.registerKeys(219, 220, 221, 223, 224);
        Exceptions.registerKeys(276, 225, 229, 230, 231);
        Exceptions.registerKeys(232, 233, 234, 235, 236);
        Exceptions.registerKeys(237, 238, 239, 240, 241);
        Exceptions.registerKeys(242, 243, 244, 245, 246);
        Exceptions.registerKeys(247, 248, 249, 250, 251);
        Exceptions.registerKeys(252, 253, 254, 255, 256);
        Exceptions.registerKeys(257, 258, 264, 265, 266);
        Exceptions.registerKeys(267, 284, 285, 286, 287);
        // Code 288 is the highest the block touches and the last call made.
        KeyCodes.of(288);
    }

    /**
     * Compares by primitive ==, so equalFlags(FLAG_19, FLAG_19) is true, and two different codes
     * compare equal only if KeyCodes.of returned the same long for both.
     */
    public static final boolean equalFlags(long a, long b) {
        return a == b;
    }
}
