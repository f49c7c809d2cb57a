/*
 * Provides fixed lookup tables: each STYLEABLE_n array lists the integer identifiers of one
 * attribute set, and each STYLEABLE_n_INDEX_k constant is a position in the array with the same n,
 * so STYLEABLE_n[STYLEABLE_n_INDEX_k] yields one identifier. Every member is public static final,
 * there are no methods or instance fields, and the abstract class cannot be created with new.
 * Arrays and constants are linked only by position. Inserting, removing or reordering an element
 * shifts every later position, so that set's constants must be renumbered from the change onward.
 * Every index constant shown is below its array's length.
 */
package app.resource.ids;

/**
 * Attribute sets for styled views. STYLEABLE_n_INDEX_k is the position k of an attribute
 * within the set STYLEABLE_n.
 */
public abstract class ResourceIds {

	/**
	 * The literal 0x0006 is hexadecimal for 6, so this is position 6 of STYLEABLE_20, which holds
	 * 2130968663; that array starts at position 0 with 2130968637. Constants of different sets are
	 * interleaved here rather than grouped, so the order of these lines carries no meaning. To see
	 * which positions of one set are named, search for its STYLEABLE_20_INDEX_ prefix.
	 */
	public static final int STYLEABLE_20_INDEX_6 = 0x0006;
	/**
	 * Addresses 2130969374, the middle of the three values in STYLEABLE_33. That same value is the
	 * sole element of STYLEABLE_107, where it sits at position 0, so a value's position depends on
	 * the array: pair each constant only with the array whose number appears in its own name.
	 */
	public static final int STYLEABLE_33_INDEX_1 = 0x0001;
	/**
	 * STYLEABLE_76 has eleven elements, so its valid positions are 0 to 10, and position 9 holds
	 * 2130969975, the next-to-last. Using a value of 11 or more against that array would raise
	 * ArrayIndexOutOfBoundsException at run time, not an error at compile time.
	 */
	public static final int STYLEABLE_76_INDEX_9 = 0x0009;
	/**
	 * Position 5 of STYLEABLE_115 holds 2130968961, not 2130968960: positions 0 to 4 hold
	 * 2130968955 through 2130968959, and then the array skips a value. A position therefore cannot
	 * be worked out by subtracting the first element from a value; it has to be read from the
	 * array.
	 */
	public static final int STYLEABLE_115_INDEX_5 = 0x0005;
	/**
	 * 0x0012 is 18 (1 × 16 + 2). STYLEABLE_129 climbs by one from 2130969788 at position 0, so
	 * position 18 holds 2130969806. That offset rule stops after position 21, because 2130969810
	 * is not in the set and position 22 holds 2130969811.
	 */
	public static final int STYLEABLE_129_INDEX_18 = 0x0012;
	/**
	 * 0x001a is 26; position 26 of STYLEABLE_132 holds 2130969044. Because these are static final
	 * ints with constant initializers, Java copies their values into the code that reads them at
	 * compile time, so a changed value here reaches other classes only once they are recompiled.
	 */
	public static final int STYLEABLE_132_INDEX_26 = 0x001a;
	/**
	 * Position 7 of STYLEABLE_20 holds 2130968665, while position 6 holds 2130968663. The array
	 * has no 2130968664, so neighbouring positions need not hold consecutive values.
	 */
	public static final int STYLEABLE_20_INDEX_7 = 0x0007;
	public static final int STYLEABLE_33_INDEX_2 = 0x0002;
	public static final int STYLEABLE_76_INDEX_10 = 0x000a;
	public static final int STYLEABLE_115_INDEX_6 = 0x0006;
	public static final int STYLEABLE_129_INDEX_19 = 0x0013;
	public static final int STYLEABLE_132_INDEX_27 = 0x001b;
	public static final int STYLEABLE_20_INDEX_8 = 0x0008;
	public static final int STYLEABLE_115_INDEX_7 = 0x0007;
	public static final int STYLEABLE_129_INDEX_20 = 0x0014;
	public static final int STYLEABLE_132_INDEX_28 = 0x001c;
	public static final int STYLEABLE_20_INDEX_9 = 0x0009;
	/**
	 * STYLEABLE_77 opens with the four values 16843191 to 16843194, which fill positions 1 to 4 of
	 * STYLEABLE_74. The shared value 16843191 is therefore position 0 here but position 1 there,
	 * so STYLEABLE_77_INDEX_0 and STYLEABLE_74_INDEX_1 select the same identifier, each from its
	 * own array.
	 */
	public static final int STYLEABLE_77_INDEX_0 = 0x0000;
	public static final int STYLEABLE_115_INDEX_8 = 0x0008;
	public static final int STYLEABLE_129_INDEX_21 = 0x0015;
	public static final int STYLEABLE_132_INDEX_29 = 0x001d;
	public static final int STYLEABLE_20_INDEX_10 = 0x000a;
	/**
	 * Position 0 of STYLEABLE_29 holds 16842804, which also opens STYLEABLE_17, STYLEABLE_18,
	 * STYLEABLE_86, STYLEABLE_113, STYLEABLE_114, STYLEABLE_133 and STYLEABLE_135. STYLEABLE_29
	 * has 42 elements, so its constants stop at STYLEABLE_29_INDEX_41 = 0x0029. Beyond 9 the hex
	 * digits no longer read as the decimal suffix: 0x0029 is 41.
	 */
	public static final int STYLEABLE_29_INDEX_0 = 0x0000;
	public static final int STYLEABLE_77_INDEX_1 = 0x0001;
	public static final int STYLEABLE_115_INDEX_9 = 0x0009;
	public static final int STYLEABLE_129_INDEX_22 = 0x0016;
	public static final int STYLEABLE_132_INDEX_30 = 0x001e;
	public static final int STYLEABLE_20_INDEX_11 = 0x000b;
	public static final int STYLEABLE_29_INDEX_1 = 0x0001;
	public static final int STYLEABLE_77_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_23 = 0x0017;
	public static final int STYLEABLE_132_INDEX_31 = 0x001f;
	public static final int STYLEABLE_20_INDEX_12 = 0x000c;
	public static final int STYLEABLE_29_INDEX_2 = 0x0002;
	public static final int STYLEABLE_77_INDEX_3 = 0x0003;
	public static final int STYLEABLE_129_INDEX_24 = 0x0018;
	public static final int STYLEABLE_132_INDEX_32 = 0x0020;
	public static final int STYLEABLE_20_INDEX_13 = 0x000d;
	public static final int STYLEABLE_29_INDEX_3 = 0x0003;
	public static final int STYLEABLE_77_INDEX_4 = 0x0004;
	/**
	 * STYLEABLE_98_INDEX_0 to STYLEABLE_98_INDEX_4 name all five positions of STYLEABLE_98. Its
	 * last element, 2130969643, is position 0 of STYLEABLE_83, so the same identifier needs
	 * STYLEABLE_98_INDEX_4 in one array and STYLEABLE_83_INDEX_0 in the other.
	 */
	public static final int STYLEABLE_98_INDEX_0 = 0x0000;
	/**
	 * Position 2 of STYLEABLE_117 holds 16843840. The first five elements of STYLEABLE_117 match
	 * the first five of STYLEABLE_24, so positions 0 to 4 select equal values in both. At position
	 * 5 they split, with 2130968954 here and 2130968685 in STYLEABLE_24.
	 */
	public static final int STYLEABLE_117_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_25 = 0x0019;
	public static final int STYLEABLE_132_INDEX_33 = 0x0021;
	public static final int STYLEABLE_20_INDEX_14 = 0x000e;
	public static final int STYLEABLE_29_INDEX_4 = 0x0004;
	public static final int STYLEABLE_77_INDEX_5 = 0x0005;
	public static final int STYLEABLE_98_INDEX_1 = 0x0001;
	public static final int STYLEABLE_117_INDEX_3 = 0x0003;
	public static final int STYLEABLE_129_INDEX_26 = 0x001a;
	public static final int STYLEABLE_132_INDEX_34 = 0x0022;
	public static final int STYLEABLE_20_INDEX_15 = 0x000f;
	public static final int STYLEABLE_29_INDEX_5 = 0x0005;
	public static final int STYLEABLE_77_INDEX_6 = 0x0006;
	public static final int STYLEABLE_98_INDEX_2 = 0x0002;
	public static final int STYLEABLE_117_INDEX_4 = 0x0004;
	public static final int STYLEABLE_132_INDEX_35 = 0x0023;
	public static final int STYLEABLE_20_INDEX_16 = 0x0010;
	public static final int STYLEABLE_29_INDEX_6 = 0x0006;
	public static final int STYLEABLE_77_INDEX_7 = 0x0007;
	public static final int STYLEABLE_98_INDEX_3 = 0x0003;
	public static final int STYLEABLE_117_INDEX_5 = 0x0005;
	/**
	 * Position 0 of STYLEABLE_130 holds 16842901, which is position 1 of STYLEABLE_29. The next
	 * value, 16842904, is position 3 here but position 2 in STYLEABLE_29, so the two arrays'
	 * constants do not line up.
	 */
	public static final int STYLEABLE_130_INDEX_0 = 0x0000;
	public static final int STYLEABLE_132_INDEX_36 = 0x0024;
	public static final int STYLEABLE_20_INDEX_17 = 0x0011;
	public static final int STYLEABLE_29_INDEX_7 = 0x0007;
	/**
	 * STYLEABLE_73 has seven elements, and its constants name every one, 0 to 6. Position 0 holds
	 * 16843296, and positions 3 to 6 hold the consecutive values 2130969669 to 2130969672.
	 */
	public static final int STYLEABLE_73_INDEX_0 = 0x0000;
	public static final int STYLEABLE_77_INDEX_8 = 0x0008;
	public static final int STYLEABLE_98_INDEX_4 = 0x0004;
	public static final int STYLEABLE_117_INDEX_6 = 0x0006;
	public static final int STYLEABLE_130_INDEX_1 = 0x0001;
	public static final int STYLEABLE_132_INDEX_37 = 0x0025;
	public static final int STYLEABLE_20_INDEX_18 = 0x0012;
	public static final int STYLEABLE_29_INDEX_8 = 0x0008;
	public static final int STYLEABLE_73_INDEX_1 = 0x0001;
	public static final int STYLEABLE_77_INDEX_9 = 0x0009;
	public static final int STYLEABLE_130_INDEX_2 = 0x0002;
	public static final int STYLEABLE_132_INDEX_38 = 0x0026;
	public static final int STYLEABLE_20_INDEX_19 = 0x0013;
	public static final int STYLEABLE_29_INDEX_9 = 0x0009;
	public static final int STYLEABLE_73_INDEX_2 = 0x0002;
	/**
	 * STYLEABLE_99_INDEX_0 through _15 name all 16 positions of STYLEABLE_99, whose position 0 is
	 * 2130968612. Its position 2 holds 2130969038, which STYLEABLE_49 keeps at position 4,
	 * STYLEABLE_74 at 9 and STYLEABLE_1 at 12.
	 */
	public static final int STYLEABLE_99_INDEX_0 = 0x0000;
	public static final int STYLEABLE_130_INDEX_3 = 0x0003;
	public static final int STYLEABLE_132_INDEX_39 = 0x0027;
	public static final int STYLEABLE_20_INDEX_20 = 0x0014;
	public static final int STYLEABLE_29_INDEX_10 = 0x000a;
	public static final int STYLEABLE_73_INDEX_3 = 0x0003;
	public static final int STYLEABLE_99_INDEX_1 = 0x0001;
	public static final int STYLEABLE_130_INDEX_4 = 0x0004;
	public static final int STYLEABLE_132_INDEX_40 = 0x0028;
	public static final int STYLEABLE_20_INDEX_21 = 0x0015;
	public static final int STYLEABLE_29_INDEX_11 = 0x000b;
	public static final int STYLEABLE_73_INDEX_4 = 0x0004;
	/**
	 * Position 0 of STYLEABLE_79 holds 16843015, which also opens STYLEABLE_37. The two arrays
	 * share further values at different positions: 2130968782 is position 1 here and 2 there, and
	 * 2130968791 is position 5 here and 3 there.
	 */
	public static final int STYLEABLE_79_INDEX_0 = 0x0000;
	public static final int STYLEABLE_99_INDEX_2 = 0x0002;
	/**
	 * STYLEABLE_120 has ten elements, all named by STYLEABLE_120_INDEX_0 to _9. Its position 0,
	 * 16843039, also opens STYLEABLE_24 and STYLEABLE_117 and is position 4 of STYLEABLE_29.
	 */
	public static final int STYLEABLE_120_INDEX_0 = 0x0000;
	public static final int STYLEABLE_130_INDEX_5 = 0x0005;
	public static final int STYLEABLE_132_INDEX_41 = 0x0029;
	public static final int STYLEABLE_20_INDEX_22 = 0x0016;
	public static final int STYLEABLE_29_INDEX_12 = 0x000c;
	public static final int STYLEABLE_73_INDEX_5 = 0x0005;
	public static final int STYLEABLE_79_INDEX_1 = 0x0001;
	public static final int STYLEABLE_99_INDEX_3 = 0x0003;
	public static final int STYLEABLE_120_INDEX_1 = 0x0001;
	public static final int STYLEABLE_130_INDEX_6 = 0x0006;
	public static final int STYLEABLE_132_INDEX_42 = 0x002a;
	public static final int STYLEABLE_20_INDEX_23 = 0x0017;
	public static final int STYLEABLE_29_INDEX_13 = 0x000d;
	/**
	 * STYLEABLE_48_INDEX_0 and STYLEABLE_50_INDEX_0 are both 0 and both select 2130968682.
	 * STYLEABLE_50 holds just that value, and STYLEABLE_48 holds it followed by 2130968683.
	 */
	public static final int STYLEABLE_48_INDEX_0 = 0x0000;
	public static final int STYLEABLE_73_INDEX_6 = 0x0006;
	public static final int STYLEABLE_79_INDEX_2 = 0x0002;
	public static final int STYLEABLE_99_INDEX_4 = 0x0004;
	public static final int STYLEABLE_120_INDEX_2 = 0x0002;
	public static final int STYLEABLE_130_INDEX_7 = 0x0007;
	public static final int STYLEABLE_132_INDEX_43 = 0x002b;
	public static final int STYLEABLE_20_INDEX_24 = 0x0018;
	public static final int STYLEABLE_29_INDEX_14 = 0x000e;
	public static final int STYLEABLE_48_INDEX_1 = 0x0001;
	public static final int STYLEABLE_79_INDEX_3 = 0x0003;
	public static final int STYLEABLE_99_INDEX_5 = 0x0005;
	public static final int STYLEABLE_120_INDEX_3 = 0x0003;
	public static final int STYLEABLE_130_INDEX_8 = 0x0008;
	public static final int STYLEABLE_132_INDEX_44 = 0x002c;
	public static final int STYLEABLE_20_INDEX_25 = 0x0019;
	public static final int STYLEABLE_29_INDEX_15 = 0x000f;
	/**
	 * Position 0 of STYLEABLE_74 holds 16842964, which also opens STYLEABLE_11 and STYLEABLE_140
	 * and is position 1 of STYLEABLE_101. STYLEABLE_74 has 22 elements, so its positions run from
	 * 0 to 21.
	 */
	public static final int STYLEABLE_74_INDEX_0 = 0x0000;
	public static final int STYLEABLE_79_INDEX_4 = 0x0004;
	public static final int STYLEABLE_99_INDEX_6 = 0x0006;
	public static final int STYLEABLE_120_INDEX_4 = 0x0004;
	public static final int STYLEABLE_130_INDEX_9 = 0x0009;
	public static final int STYLEABLE_132_INDEX_45 = 0x002d;
	public static final int STYLEABLE_20_INDEX_26 = 0x001a;
	public static final int STYLEABLE_29_INDEX_16 = 0x0010;
	/**
	 * Position 0 of STYLEABLE_49 holds 16842766, the same value that opens STYLEABLE_75,
	 * STYLEABLE_89, STYLEABLE_118 and STYLEABLE_132. STYLEABLE_49_INDEX_0, STYLEABLE_75_INDEX_0
	 * and STYLEABLE_132_INDEX_0 therefore all equal 0 and select that value, each from its own
	 * array.
	 */
	public static final int STYLEABLE_49_INDEX_0 = 0x0000;
	public static final int STYLEABLE_74_INDEX_1 = 0x0001;
	public static final int STYLEABLE_79_INDEX_6 = 0x0006;
	public static final int STYLEABLE_99_INDEX_7 = 0x0007;
	public static final int STYLEABLE_120_INDEX_5 = 0x0005;
	public static final int STYLEABLE_130_INDEX_10 = 0x000a;
	public static final int STYLEABLE_132_INDEX_46 = 0x002e;
	public static final int STYLEABLE_29_INDEX_17 = 0x0011;
	public static final int STYLEABLE_49_INDEX_1 = 0x0001;
	public static final int STYLEABLE_74_INDEX_2 = 0x0002;
	public static final int STYLEABLE_79_INDEX_7 = 0x0007;
	public static final int STYLEABLE_99_INDEX_8 = 0x0008;
	public static final int STYLEABLE_120_INDEX_6 = 0x0006;
	/**
	 * 0x000c is 12. Position 12 of STYLEABLE_130 holds 2130969136, the value STYLEABLE_18 keeps at
	 * position 16, and 2130969145 follows it in both arrays.
	 */
	public static final int STYLEABLE_130_INDEX_12 = 0x000c;
	public static final int STYLEABLE_132_INDEX_47 = 0x002f;
	public static final int STYLEABLE_29_INDEX_18 = 0x0012;
	public static final int STYLEABLE_49_INDEX_2 = 0x0002;
	public static final int STYLEABLE_74_INDEX_3 = 0x0003;
	public static final int STYLEABLE_79_INDEX_8 = 0x0008;
	public static final int STYLEABLE_99_INDEX_9 = 0x0009;
	public static final int STYLEABLE_120_INDEX_7 = 0x0007;
	/**
	 * 0x000e is 14, the position of 2130969821 in STYLEABLE_130. That value and 2130969870 after
	 * it also close STYLEABLE_18, at positions 20 and 21, so the two arrays end alike but at
	 * different offsets.
	 */
	public static final int STYLEABLE_130_INDEX_14 = 0x000e;
	public static final int STYLEABLE_132_INDEX_48 = 0x0030;
	public static final int STYLEABLE_29_INDEX_19 = 0x0013;
	public static final int STYLEABLE_49_INDEX_3 = 0x0003;
	public static final int STYLEABLE_74_INDEX_4 = 0x0004;
	public static final int STYLEABLE_79_INDEX_9 = 0x0009;
	public static final int STYLEABLE_99_INDEX_10 = 0x000a;
	public static final int STYLEABLE_120_INDEX_8 = 0x0008;
	public static final int STYLEABLE_132_INDEX_49 = 0x0031;
	/**
	 * Position 0 of STYLEABLE_23 holds 16843072. That value is position 1 of both STYLEABLE_27 and
	 * STYLEABLE_134, which each open with a different value before it. STYLEABLE_23 has five
	 * elements, and its last two are 2130969643 and 2130969651.
	 */
	public static final int STYLEABLE_23_INDEX_0 = 0x0000;
	public static final int STYLEABLE_29_INDEX_20 = 0x0014;
	public static final int STYLEABLE_49_INDEX_4 = 0x0004;
	public static final int STYLEABLE_74_INDEX_5 = 0x0005;
	public static final int STYLEABLE_79_INDEX_10 = 0x000a;
	public static final int STYLEABLE_99_INDEX_11 = 0x000b;
	public static final int STYLEABLE_120_INDEX_9 = 0x0009;
	/**
	 * STYLEABLE_131 holds a single element, 2130969865, so 0 is its only valid position and any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int STYLEABLE_131_INDEX_0 = 0x0000;
	public static final int STYLEABLE_132_INDEX_50 = 0x0032;
	public static final int STYLEABLE_23_INDEX_1 = 0x0001;
	public static final int STYLEABLE_29_INDEX_21 = 0x0015;
	public static final int STYLEABLE_49_INDEX_5 = 0x0005;
	public static final int STYLEABLE_74_INDEX_6 = 0x0006;
	public static final int STYLEABLE_99_INDEX_12 = 0x000c;
	public static final int STYLEABLE_132_INDEX_51 = 0x0033;
	public static final int STYLEABLE_23_INDEX_2 = 0x0002;
	public static final int STYLEABLE_29_INDEX_22 = 0x0016;
	public static final int STYLEABLE_49_INDEX_6 = 0x0006;
	public static final int STYLEABLE_74_INDEX_7 = 0x0007;
	public static final int STYLEABLE_99_INDEX_13 = 0x000d;
	/**
	 * STYLEABLE_132 has 74 elements, more than any other set that has index constants here, and
	 * its constants reach from 0 to 73. Position 0 holds 16842766.
	 */
	public static final int STYLEABLE_132_INDEX_0 = 0x0000;
	public static final int STYLEABLE_132_INDEX_52 = 0x0034;
	public static final int STYLEABLE_29_INDEX_23 = 0x0017;
	public static final int STYLEABLE_49_INDEX_7 = 0x0007;
	public static final int STYLEABLE_74_INDEX_8 = 0x0008;
	public static final int STYLEABLE_99_INDEX_14 = 0x000e;
	public static final int STYLEABLE_132_INDEX_1 = 0x0001;
	public static final int STYLEABLE_132_INDEX_53 = 0x0035;
	/**
	 * Position 0 of STYLEABLE_24 holds 16843039. Positions 14 to 19 repeat positions 0 to 5 of
	 * STYLEABLE_60 in the same order, so STYLEABLE_24_INDEX_17 here and position 3 of STYLEABLE_60
	 * both select 2130969482.
	 */
	public static final int STYLEABLE_24_INDEX_0 = 0x0000;
	public static final int STYLEABLE_29_INDEX_24 = 0x0018;
	public static final int STYLEABLE_49_INDEX_8 = 0x0008;
	public static final int STYLEABLE_74_INDEX_9 = 0x0009;
	/**
	 * STYLEABLE_82 holds 2130968791 and 2130969951. STYLEABLE_79 also holds both values, at
	 * positions 5 and 10 there but at 0 and 1 here.
	 */
	public static final int STYLEABLE_82_INDEX_0 = 0x0000;
	public static final int STYLEABLE_99_INDEX_15 = 0x000f;
	public static final int STYLEABLE_132_INDEX_2 = 0x0002;
	public static final int STYLEABLE_132_INDEX_54 = 0x0036;
	public static final int STYLEABLE_24_INDEX_1 = 0x0001;
	public static final int STYLEABLE_29_INDEX_25 = 0x0019;
	public static final int STYLEABLE_49_INDEX_9 = 0x0009;
	public static final int STYLEABLE_74_INDEX_10 = 0x000a;
	/**
	 * 2130969951, at position 1 here, is also the only element of STYLEABLE_127 and the last
	 * element of STYLEABLE_79, at position 10.
	 */
	public static final int STYLEABLE_82_INDEX_1 = 0x0001;
	public static final int STYLEABLE_132_INDEX_3 = 0x0003;
	public static final int STYLEABLE_132_INDEX_55 = 0x0037;
	public static final int STYLEABLE_24_INDEX_2 = 0x0002;
	public static final int STYLEABLE_29_INDEX_26 = 0x001a;
	public static final int STYLEABLE_49_INDEX_10 = 0x000a;
	public static final int STYLEABLE_74_INDEX_11 = 0x000b;
	public static final int STYLEABLE_132_INDEX_4 = 0x0004;
	public static final int STYLEABLE_132_INDEX_56 = 0x0038;
	public static final int STYLEABLE_24_INDEX_3 = 0x0003;
	public static final int STYLEABLE_29_INDEX_27 = 0x001b;
	public static final int STYLEABLE_49_INDEX_11 = 0x000b;
	public static final int STYLEABLE_74_INDEX_12 = 0x000c;
	/**
	 * STYLEABLE_83 is just the pair 2130969643, 2130969651. The same adjacent pair sits inside
	 * larger sets at other offsets: positions 62 and 63 of STYLEABLE_132, 17 and 18 of
	 * STYLEABLE_74, and 37 and 38 of STYLEABLE_29. Position 0 here therefore corresponds to a
	 * different constant in each of those sets.
	 */
	public static final int STYLEABLE_83_INDEX_0 = 0x0000;
	public static final int STYLEABLE_132_INDEX_5 = 0x0005;
	public static final int STYLEABLE_132_INDEX_57 = 0x0039;
	public static final int STYLEABLE_24_INDEX_4 = 0x0004;
	public static final int STYLEABLE_29_INDEX_28 = 0x001c;
	public static final int STYLEABLE_49_INDEX_12 = 0x000c;
	public static final int STYLEABLE_74_INDEX_13 = 0x000d;
	public static final int STYLEABLE_83_INDEX_1 = 0x0001;
	public static final int STYLEABLE_132_INDEX_6 = 0x0006;
	public static final int STYLEABLE_132_INDEX_58 = 0x003a;
	public static final int STYLEABLE_24_INDEX_5 = 0x0005;
	public static final int STYLEABLE_29_INDEX_29 = 0x001d;
	/**
	 * 0x000f is 15. Position 15 of STYLEABLE_49 holds 2130969660, and STYLEABLE_49_INDEX_16
	 * selects 2130969949, the last of its 17 elements.
	 */
	public static final int STYLEABLE_49_INDEX_15 = 0x000f;
	public static final int STYLEABLE_74_INDEX_14 = 0x000e;
	public static final int STYLEABLE_132_INDEX_7 = 0x0007;
	public static final int STYLEABLE_132_INDEX_59 = 0x003b;
	public static final int STYLEABLE_24_INDEX_6 = 0x0006;
	public static final int STYLEABLE_29_INDEX_30 = 0x001e;
	public static final int STYLEABLE_49_INDEX_16 = 0x0010;
	public static final int STYLEABLE_74_INDEX_15 = 0x000f;
	/**
	 * Position 0 of STYLEABLE_129 holds 2130969788. STYLEABLE_129 has 27 elements, and its
	 * constants name every one, 0 to 26.
	 */
	public static final int STYLEABLE_129_INDEX_0 = 0x0000;
	public static final int STYLEABLE_132_INDEX_8 = 0x0008;
	public static final int STYLEABLE_132_INDEX_60 = 0x003c;
	public static final int STYLEABLE_24_INDEX_7 = 0x0007;
	public static final int STYLEABLE_29_INDEX_31 = 0x001f;
	public static final int STYLEABLE_74_INDEX_16 = 0x0010;
	/**
	 * STYLEABLE_85 and STYLEABLE_86 differ only at position 0, with 16843958 here and 16842804
	 * there. Positions 1 and 2 hold 16844159 and 2130969319 in both, so from position 1 on their
	 * index constants are equal and select equal values.
	 */
	public static final int STYLEABLE_85_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_1 = 0x0001;
	public static final int STYLEABLE_132_INDEX_9 = 0x0009;
	public static final int STYLEABLE_132_INDEX_61 = 0x003d;
	public static final int STYLEABLE_24_INDEX_8 = 0x0008;
	public static final int STYLEABLE_29_INDEX_32 = 0x0020;
	public static final int STYLEABLE_50_INDEX_0 = 0x0000;
	/**
	 * 0x0013 is 19. Position 19 of STYLEABLE_74 holds 2130969766, followed by 2130969767 and
	 * 2130969913 at positions 20 and 21.
	 */
	public static final int STYLEABLE_74_INDEX_19 = 0x0013;
	public static final int STYLEABLE_85_INDEX_1 = 0x0001;
	public static final int STYLEABLE_129_INDEX_2 = 0x0002;
	public static final int STYLEABLE_132_INDEX_10 = 0x000a;
	/**
	 * 0x0040 is 64 (4 × 16). Position 64 of STYLEABLE_132 holds 2130969747, just after the pair
	 * 2130969643, 2130969651 at positions 62 and 63.
	 */
	public static final int STYLEABLE_132_INDEX_64 = 0x0040;
	public static final int STYLEABLE_24_INDEX_9 = 0x0009;
	public static final int STYLEABLE_29_INDEX_33 = 0x0021;
	public static final int STYLEABLE_74_INDEX_20 = 0x0014;
	public static final int STYLEABLE_85_INDEX_2 = 0x0002;
	/**
	 * STYLEABLE_107 has the single element 2130969374, so only position 0 is valid. In
	 * STYLEABLE_33 the same value is selected by STYLEABLE_33_INDEX_1.
	 */
	public static final int STYLEABLE_107_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_3 = 0x0003;
	public static final int STYLEABLE_132_INDEX_11 = 0x000b;
	public static final int STYLEABLE_132_INDEX_65 = 0x0041;
	public static final int STYLEABLE_24_INDEX_10 = 0x000a;
	public static final int STYLEABLE_29_INDEX_34 = 0x0022;
	public static final int STYLEABLE_74_INDEX_21 = 0x0015;
	public static final int STYLEABLE_129_INDEX_4 = 0x0004;
	public static final int STYLEABLE_132_INDEX_12 = 0x000c;
	public static final int STYLEABLE_132_INDEX_66 = 0x0042;
	public static final int STYLEABLE_24_INDEX_11 = 0x000b;
	public static final int STYLEABLE_29_INDEX_35 = 0x0023;
	public static final int STYLEABLE_86_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_5 = 0x0005;
	public static final int STYLEABLE_132_INDEX_13 = 0x000d;
	public static final int STYLEABLE_132_INDEX_67 = 0x0043;
	public static final int STYLEABLE_24_INDEX_12 = 0x000c;
	public static final int STYLEABLE_29_INDEX_36 = 0x0024;
	/**
	 * STYLEABLE_75 holds 16842766, 2130968807, 2130969618 and 2130969675. The last two also appear
	 * in STYLEABLE_30, at positions 4 and 6 with 2130969674 between them, so STYLEABLE_75_INDEX_2
	 * and _3 cannot be reused against STYLEABLE_30.
	 */
	public static final int STYLEABLE_75_INDEX_0 = 0x0000;
	public static final int STYLEABLE_86_INDEX_1 = 0x0001;
	public static final int STYLEABLE_129_INDEX_6 = 0x0006;
	public static final int STYLEABLE_132_INDEX_14 = 0x000e;
	public static final int STYLEABLE_132_INDEX_68 = 0x0044;
	public static final int STYLEABLE_24_INDEX_13 = 0x000d;
	public static final int STYLEABLE_29_INDEX_37 = 0x0025;
	/**
	 * STYLEABLE_54 has three elements, 16843017, 16843264 and 2130969149, and constants 0 to 2
	 * name each one.
	 */
	public static final int STYLEABLE_54_INDEX_0 = 0x0000;
	public static final int STYLEABLE_75_INDEX_1 = 0x0001;
	public static final int STYLEABLE_86_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_7 = 0x0007;
	public static final int STYLEABLE_132_INDEX_15 = 0x000f;
	public static final int STYLEABLE_132_INDEX_69 = 0x0045;
	public static final int STYLEABLE_24_INDEX_14 = 0x000e;
	/**
	 * 0x0027 is 39. Position 39 of STYLEABLE_29 holds 2130969660, right after the pair 2130969643,
	 * 2130969651 at positions 37 and 38.
	 */
	public static final int STYLEABLE_29_INDEX_39 = 0x0027;
	public static final int STYLEABLE_54_INDEX_1 = 0x0001;
	public static final int STYLEABLE_75_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_8 = 0x0008;
	public static final int STYLEABLE_132_INDEX_16 = 0x0010;
	public static final int STYLEABLE_132_INDEX_70 = 0x0046;
	public static final int STYLEABLE_24_INDEX_15 = 0x000f;
	public static final int STYLEABLE_29_INDEX_40 = 0x0028;
	public static final int STYLEABLE_54_INDEX_2 = 0x0002;
	public static final int STYLEABLE_75_INDEX_3 = 0x0003;
	/**
	 * STYLEABLE_112 has one element, 2130968689, so its only position is 0. STYLEABLE_24 holds
	 * 2130968688 and 2130968690 but not this value.
	 */
	public static final int STYLEABLE_112_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_9 = 0x0009;
	public static final int STYLEABLE_132_INDEX_17 = 0x0011;
	public static final int STYLEABLE_132_INDEX_71 = 0x0047;
	public static final int STYLEABLE_24_INDEX_16 = 0x0010;
	public static final int STYLEABLE_29_INDEX_41 = 0x0029;
	/**
	 * STYLEABLE_88 has five elements, and STYLEABLE_88_INDEX_0 to _4 name each one; position 0
	 * holds 2130969339.
	 */
	public static final int STYLEABLE_88_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_10 = 0x000a;
	public static final int STYLEABLE_132_INDEX_18 = 0x0012;
	public static final int STYLEABLE_132_INDEX_72 = 0x0048;
	public static final int STYLEABLE_24_INDEX_17 = 0x0011;
	/**
	 * 2130968657, at position 1 of STYLEABLE_76, recurs across many sets at varying positions: 1
	 * in STYLEABLE_49 and STYLEABLE_99, 3 in STYLEABLE_24 and STYLEABLE_117, 4 in STYLEABLE_120
	 * and 6 in STYLEABLE_74.
	 */
	public static final int STYLEABLE_76_INDEX_1 = 0x0001;
	public static final int STYLEABLE_88_INDEX_1 = 0x0001;
	public static final int STYLEABLE_129_INDEX_11 = 0x000b;
	public static final int STYLEABLE_132_INDEX_19 = 0x0013;
	/**
	 * 0x0049 is 73 (4 × 16 + 9), the last position of the 74-element STYLEABLE_132, which holds
	 * 2130969781 there. A larger value would fall outside the array.
	 */
	public static final int STYLEABLE_132_INDEX_73 = 0x0049;
	/**
	 * STYLEABLE_20 has 27 elements, and its constants name every position from 0 to 26; position 0
	 * holds 2130968637.
	 */
	public static final int STYLEABLE_20_INDEX_0 = 0x0000;
	public static final int STYLEABLE_24_INDEX_18 = 0x0012;
	public static final int STYLEABLE_76_INDEX_2 = 0x0002;
	public static final int STYLEABLE_88_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_12 = 0x000c;
	public static final int STYLEABLE_132_INDEX_20 = 0x0014;
	public static final int STYLEABLE_20_INDEX_1 = 0x0001;
	public static final int STYLEABLE_24_INDEX_19 = 0x0013;
	public static final int STYLEABLE_76_INDEX_3 = 0x0003;
	public static final int STYLEABLE_88_INDEX_3 = 0x0003;
	/**
	 * STYLEABLE_115 has ten elements, and STYLEABLE_115_INDEX_0 to _9 name them all; position 0
	 * holds 2130968955.
	 */
	public static final int STYLEABLE_115_INDEX_0 = 0x0000;
	public static final int STYLEABLE_129_INDEX_13 = 0x000d;
	public static final int STYLEABLE_132_INDEX_21 = 0x0015;
	/**
	 * STYLEABLE_133 holds 16842804, 2130969052 and 2130969053, and its constants 0 to 2 name each
	 * one.
	 */
	public static final int STYLEABLE_133_INDEX_0 = 0x0000;
	public static final int STYLEABLE_20_INDEX_2 = 0x0002;
	public static final int STYLEABLE_24_INDEX_20 = 0x0014;
	/**
	 * STYLEABLE_32 holds 2130968842 and 2130968845. STYLEABLE_33 opens with 2130968843, which lies
	 * between them in value but belongs to the other set, so numeric closeness says nothing about
	 * which array a value is in.
	 */
	public static final int STYLEABLE_32_INDEX_0 = 0x0000;
	public static final int STYLEABLE_76_INDEX_4 = 0x0004;
	public static final int STYLEABLE_88_INDEX_4 = 0x0004;
	public static final int STYLEABLE_115_INDEX_1 = 0x0001;
	public static final int STYLEABLE_129_INDEX_14 = 0x000e;
	public static final int STYLEABLE_132_INDEX_22 = 0x0016;
	public static final int STYLEABLE_133_INDEX_1 = 0x0001;
	public static final int STYLEABLE_20_INDEX_3 = 0x0003;
	public static final int STYLEABLE_24_INDEX_21 = 0x0015;
	public static final int STYLEABLE_32_INDEX_1 = 0x0001;
	public static final int STYLEABLE_76_INDEX_5 = 0x0005;
	public static final int STYLEABLE_115_INDEX_2 = 0x0002;
	public static final int STYLEABLE_129_INDEX_15 = 0x000f;
	public static final int STYLEABLE_132_INDEX_23 = 0x0017;
	public static final int STYLEABLE_133_INDEX_2 = 0x0002;
	public static final int STYLEABLE_20_INDEX_4 = 0x0004;
	public static final int STYLEABLE_24_INDEX_23 = 0x0017;
	public static final int STYLEABLE_76_INDEX_7 = 0x0007;
	public static final int STYLEABLE_115_INDEX_3 = 0x0003;
	public static final int STYLEABLE_129_INDEX_16 = 0x0010;
	public static final int STYLEABLE_132_INDEX_24 = 0x0018;
	public static final int STYLEABLE_20_INDEX_5 = 0x0005;
	/**
	 * Position 0 of STYLEABLE_33 holds 2130968843. The three constants STYLEABLE_33_INDEX_0 to _2
	 * name all of STYLEABLE_33.
	 */
	public static final int STYLEABLE_33_INDEX_0 = 0x0000;
	public static final int STYLEABLE_76_INDEX_8 = 0x0008;
	public static final int STYLEABLE_115_INDEX_4 = 0x0004;
	public static final int STYLEABLE_129_INDEX_17 = 0x0011;
	public static final int STYLEABLE_132_INDEX_25 = 0x0019;

	/**
	 * Array initializers like this one run inside the class's static initializer, when ResourceIds
	 * is first initialized, for example on the first read of any array field. Reading one of the
	 * int constants above does not trigger it, since those are compile-time constants. STYLEABLE_1
	 * has 29 elements in rising order, from 2130968648 to 2130969912.
	 */
	public static final int[] STYLEABLE_1 = new int[] {
		2130968648,
		2130968655,
		2130968656,
		2130968937,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968985,
		2130969005,
		2130969006,
		2130969038,
		2130969157,
		2130969165,
		2130969171,
		2130969172,
		2130969176,
		2130969187,
		2130969215,
		2130969338,
		2130969464,
		2130969513,
		2130969539,
		2130969540,
		2130969774,
		2130969778,
		2130969898,
		2130969912
	};
	/**
	 * A one-element set; 16842931 is also position 0 of STYLEABLE_43, STYLEABLE_68 and
	 * STYLEABLE_101. final fixes only which array the field refers to, and the elements can still
	 * be assigned. A write would be seen by every reader of the field and would move values out
	 * from under the position constants, so treat these arrays as read-only.
	 */
	public static final int[] STYLEABLE_2 = new int[] {
		16842931
	};
	/**
	 * A one-element set holding 16843071, which is also position 0 of STYLEABLE_27 and position 3
	 * of STYLEABLE_132.
	 */
	public static final int[] STYLEABLE_3 = new int[] {
		16843071
	};
	/**
	 * An empty set. Its length is 0, so a loop over it runs zero times and any index, even 0,
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_4 = new int[] {
	};
	/**
	 * STYLEABLE_5 shares five of its six values with STYLEABLE_1, mostly at other positions.
	 * 2130968648 and 2130968655 stay at 0 and 1, but 2130969157 moves from position 13 in
	 * STYLEABLE_1 to 3 here, and 2130969912 moves from 28 to 5.
	 */
	public static final int[] STYLEABLE_5 = new int[] {
		2130968648,
		2130968655,
		2130968853,
		2130969157,
		2130969778,
		2130969912
	};
	public static final int[] STYLEABLE_6 = new int[] {
		2130969065,
		2130969193
	};
	/**
	 * Position 0 holds 16842994, which is position 1 of both STYLEABLE_128 and STYLEABLE_142.
	 */
	public static final int[] STYLEABLE_7 = new int[] {
		16842994,
		2130968785,
		2130968788,
		2130969326,
		2130969327,
		2130969460,
		2130969663,
		2130969673
	};
	/**
	 * STYLEABLE_8 and STYLEABLE_123 list the same six values in the same order, yet each new int[]
	 * creates a separate array. STYLEABLE_8 == STYLEABLE_123 is false, java.util.Arrays.equals on
	 * them is true, and a write to one leaves the other unchanged.
	 */
	public static final int[] STYLEABLE_8 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] STYLEABLE_9 = new int[] {
		16842960,
		16843161
	};
	/**
	 * Opens with 16843161, which is the second element of STYLEABLE_9 and the only element of
	 * STYLEABLE_124.
	 */
	public static final int[] STYLEABLE_10 = new int[] {
		16843161,
		16843849,
		16843850,
		16843851
	};
	public static final int[] STYLEABLE_11 = new int[] {
		16842964,
		16843919,
		16844096,
		2130969038,
		2130969066,
		2130969315,
		2130969316,
		2130969317,
		2130969764
	};
	public static final int[] STYLEABLE_12 = new int[] {
		2130969755,
		2130969756,
		2130969760,
		2130969761
	};
	public static final int[] STYLEABLE_13 = new int[] {
		2130969310,
		2130969311,
		2130969312
	};
	/**
	 * Empty like STYLEABLE_4 but a separate array object, so the two compare unequal with == even
	 * though both have length 0.
	 */
	public static final int[] STYLEABLE_14 = new int[] {
	};
	public static final int[] STYLEABLE_15 = new int[] {
		16843033,
		2130969686,
		2130969895,
		2130969896
	};
	public static final int[] STYLEABLE_16 = new int[] {
		16843074,
		2130969889,
		2130969890,
		2130969891
	};
	public static final int[] STYLEABLE_17 = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * STYLEABLE_18 has 22 elements. Its positions 16, 17, 20 and 21 hold the same values that
	 * STYLEABLE_130 keeps at positions 12, 13, 14 and 15.
	 */
	public static final int[] STYLEABLE_18 = new int[] {
		16842804,
		2130968641,
		2130968642,
		2130968643,
		2130968644,
		2130968645,
		2130969018,
		2130969019,
		2130969020,
		2130969021,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969042,
		2130969100,
		2130969136,
		2130969145,
		2130969245,
		2130969319,
		2130969821,
		2130969870
	};
	/**
	 * STYLEABLE_19 is the largest set here at 127 elements, rising from 16842839 to 2130969973.
	 * Adding a value in the middle would move every later element up one position, which affects
	 * any code that indexes this array by number.
	 */
	public static final int[] STYLEABLE_19 = new int[] {
		16842839,
		16842926,
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968590,
		2130968591,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968613,
		2130968616,
		2130968617,
		2130968618,
		2130968619,
		2130968638,
		2130968724,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968789,
		2130968790,
		2130968806,
		2130968817,
		2130968866,
		2130968867,
		2130968868,
		2130968870,
		2130968871,
		2130968872,
		2130968873,
		2130968898,
		2130968900,
		2130968921,
		2130968952,
		2130969000,
		2130969001,
		2130969002,
		2130969008,
		2130969013,
		2130969031,
		2130969032,
		2130969035,
		2130969036,
		2130969037,
		2130969171,
		2130969185,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969491,
		2130969492,
		2130969493,
		2130969512,
		2130969514,
		2130969580,
		2130969582,
		2130969583,
		2130969584,
		2130969610,
		2130969614,
		2130969615,
		2130969616,
		2130969683,
		2130969684,
		2130969786,
		2130969844,
		2130969846,
		2130969847,
		2130969848,
		2130969850,
		2130969851,
		2130969852,
		2130969853,
		2130969859,
		2130969860,
		2130969915,
		2130969916,
		2130969918,
		2130969919,
		2130969955,
		2130969964,
		2130969965,
		2130969966,
		2130969967,
		2130969968,
		2130969969,
		2130969970,
		2130969971,
		2130969972,
		2130969973
	};
	/**
	 * Positions 2 to 17 hold 2130968659 through 2130968675 with 2130968664 left out. Positions 25
	 * and 26 hold the consecutive pair 2130969953, 2130969954, selected by STYLEABLE_20_INDEX_25
	 * and STYLEABLE_20_INDEX_26.
	 */
	public static final int[] STYLEABLE_20 = new int[] {
		2130968637,
		2130968649,
		2130968659,
		2130968660,
		2130968661,
		2130968662,
		2130968663,
		2130968665,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130968671,
		2130968672,
		2130968673,
		2130968674,
		2130968675,
		2130969173,
		2130969174,
		2130969244,
		2130969396,
		2130969402,
		2130969470,
		2130969472,
		2130969953,
		2130969954
	};
	public static final int[] STYLEABLE_21 = new int[] {
		16843065,
		2130969162,
		2130969188,
		2130969410,
		2130969656,
		2130969658,
		2130969927,
		2130969930,
		2130969935
	};
	public static final int[] STYLEABLE_22 = new int[] {
		2130968615,
		2130968657,
		2130969038,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969166,
		2130969407,
		2130969463,
		2130969482,
		2130969484,
		2130969485,
		2130969594
	};
	public static final int[] STYLEABLE_23 = new int[] {
		16843072,
		2130968928,
		2130969207,
		2130969643,
		2130969651
	};
	/**
	 * After the five values it shares with STYLEABLE_117, STYLEABLE_24 continues with 2130968685
	 * through 2130968693 at positions 5 to 12, without 2130968689. That value is instead the only
	 * element of STYLEABLE_112.
	 */
	public static final int[] STYLEABLE_24 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968657,
		2130968684,
		2130968685,
		2130968686,
		2130968687,
		2130968688,
		2130968690,
		2130968691,
		2130968692,
		2130968693,
		2130969152,
		2130969343,
		2130969344,
		2130969345,
		2130969482,
		2130969484,
		2130969485,
		2130969489,
		2130969643,
		2130969651,
		2130969655
	};
	public static final int[] STYLEABLE_25 = new int[] {
		2130968620
	};
	public static final int[] STYLEABLE_26 = new int[] {
		2130969579,
		2130969654
	};
	public static final int[] STYLEABLE_27 = new int[] {
		16843071,
		16843072,
		2130968793,
		2130968794,
		2130968795,
		2130968797,
		2130968798,
		2130968799,
		2130968943,
		2130968944,
		2130968946,
		2130968947,
		2130968949
	};
	public static final int[] STYLEABLE_28 = new int[] {
		16843016,
		2130968803,
		2130968804,
		2130968805
	};
	/**
	 * STYLEABLE_29 has 42 elements in rising order. Its position 4 holds 16843039, and positions 7
	 * to 31 hold values from 2130968809 to 2130968852.
	 */
	public static final int[] STYLEABLE_29 = new int[] {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968809,
		2130968810,
		2130968814,
		2130968815,
		2130968819,
		2130968820,
		2130968821,
		2130968823,
		2130968824,
		2130968825,
		2130968826,
		2130968827,
		2130968828,
		2130968829,
		2130968834,
		2130968835,
		2130968836,
		2130968838,
		2130968846,
		2130968847,
		2130968848,
		2130968849,
		2130968850,
		2130968851,
		2130968852,
		2130969054,
		2130969163,
		2130969177,
		2130969181,
		2130969597,
		2130969643,
		2130969651,
		2130969660,
		2130969861,
		2130969871
	};
	public static final int[] STYLEABLE_30 = new int[] {
		2130968808,
		2130968830,
		2130968831,
		2130968832,
		2130969618,
		2130969674,
		2130969675
	};
	public static final int[] STYLEABLE_31 = new int[] {
		2130969189,
		2130969191,
		2130969192
	};
	public static final int[] STYLEABLE_32 = new int[] {
		2130968842,
		2130968845
	};
	public static final int[] STYLEABLE_33 = new int[] {
		2130968843,
		2130969374,
		2130969619
	};
	public static final int[] STYLEABLE_34 = new int[] {
		2130968857,
		2130968858,
		2130968859,
		2130968950,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969074,
		2130969075,
		2130969083,
		2130969147,
		2130969401,
		2130969602,
		2130969604,
		2130969765,
		2130969898,
		2130969900,
		2130969901,
		2130969908,
		2130969911,
		2130969914
	};
	public static final int[] STYLEABLE_35 = new int[] {
		2130969254,
		2130969255
	};
	public static final int[] STYLEABLE_36 = new int[] {
		16843173,
		16843551,
		16844359,
		2130968624,
		2130969240
	};
	public static final int[] STYLEABLE_37 = new int[] {
		16843015,
		2130968706,
		2130968782,
		2130968791,
		2130968792
	};
	/**
	 * STYLEABLE_38 and STYLEABLE_41 mostly list the same values. STYLEABLE_41 adds 16843189 and
	 * 16843190 after 16843072 and 2130968999 after 2130968933, and it lacks the final 2130969956.
	 * Those insertions shift positions: 16843551 is position 13 here but 15 in STYLEABLE_41.
	 */
	public static final int[] STYLEABLE_38 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968629,
		2130968678,
		2130968679,
		2130968680,
		2130968802,
		2130968932,
		2130968933,
		2130969017,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969128,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969256,
		2130969257,
		2130969258,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969268,
		2130969269,
		2130969270,
		2130969271,
		2130969272,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969277,
		2130969278,
		2130969279,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969454,
		2130969455,
		2130969499,
		2130969506,
		2130969939,
		2130969941,
		2130969956
	};
	/**
	 * STYLEABLE_39 has 91 elements and opens with 16842948, like STYLEABLE_38 and STYLEABLE_41.
	 * Its second element is 16842965 rather than 16842960, so from position 1 on it does not line
	 * up with them.
	 */
	public static final int[] STYLEABLE_39 = new int[] {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843840,
		2130968678,
		2130968679,
		2130968680,
		2130968802,
		2130968929,
		2130968932,
		2130968933,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969128,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969248,
		2130969256,
		2130969257,
		2130969258,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969268,
		2130969269,
		2130969270,
		2130969271,
		2130969272,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969277,
		2130969278,
		2130969279,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969309
	};
	public static final int[] STYLEABLE_40 = new int[] {
		2130968935,
		2130969510
	};
	/**
	 * STYLEABLE_41 has 112 elements, two more than STYLEABLE_38: three added values minus one
	 * absent value.
	 */
	public static final int[] STYLEABLE_41 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968629,
		2130968678,
		2130968679,
		2130968680,
		2130968802,
		2130968932,
		2130968933,
		2130968999,
		2130969017,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969128,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969256,
		2130969257,
		2130969258,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969268,
		2130969269,
		2130969270,
		2130969271,
		2130969272,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969277,
		2130969278,
		2130969279,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969454,
		2130969455,
		2130969499,
		2130969506,
		2130969939,
		2130969941
	};
	public static final int[] STYLEABLE_42 = new int[] {
		2130969239,
		2130969763
	};
	public static final int[] STYLEABLE_43 = new int[] {
		16842931,
		2130969251,
		2130969252,
		2130969253,
		2130969298,
		2130969307,
		2130969308
	};
	public static final int[] STYLEABLE_44 = new int[] {
		2130968636,
		2130968979,
		2130968980,
		2130968981,
		2130968982,
		2130968983,
		2130968984,
		2130968986,
		2130968987
	};
	public static final int[] STYLEABLE_45 = new int[] {
		2130968634,
		2130968635,
		2130968676,
		2130968865,
		2130969022,
		2130969151,
		2130969682,
		2130969873
	};
	public static final int[] STYLEABLE_46 = new int[] {
		2130969038
	};
	public static final int[] STYLEABLE_47 = new int[] {
		2130968856,
		2130969038,
		2130969076,
		2130969077,
		2130969163,
		2130969660,
		2130969666
	};
	public static final int[] STYLEABLE_48 = new int[] {
		2130968682,
		2130968683
	};
	public static final int[] STYLEABLE_49 = new int[] {
		16842766,
		2130968657,
		2130968658,
		2130968721,
		2130969038,
		2130969054,
		2130969091,
		2130969092,
		2130969163,
		2130969175,
		2130969398,
		2130969519,
		2130969597,
		2130969643,
		2130969651,
		2130969660,
		2130969949
	};
	public static final int[] STYLEABLE_50 = new int[] {
		2130968682
	};
	public static final int[] STYLEABLE_51 = new int[] {
		2130969226,
		2130969320
	};
	public static final int[] STYLEABLE_52 = new int[] {
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969143
	};
	public static final int[] STYLEABLE_53 = new int[] {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969135,
		2130969144,
		2130969145,
		2130969146,
		2130969946
	};
	public static final int[] STYLEABLE_54 = new int[] {
		16843017,
		16843264,
		2130969149
	};
	/**
	 * STYLEABLE_55 is 16842755, 16842960, 16842961, and STYLEABLE_56 is the same without the
	 * middle value. As a result, 16842961 is position 2 here and position 1 there.
	 */
	public static final int[] STYLEABLE_55 = new int[] {
		16842755,
		16842960,
		16842961
	};
	public static final int[] STYLEABLE_56 = new int[] {
		16842755,
		16842961
	};
	public static final int[] STYLEABLE_57 = new int[] {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] STYLEABLE_58 = new int[] {
		16843173,
		16844052
	};
	public static final int[] STYLEABLE_59 = new int[] {
		2130968626,
		2130968742,
		2130968951,
		2130968973,
		2130969480,
		2130969598,
		2130969599,
		2130969601,
		2130969958
	};
	public static final int[] STYLEABLE_60 = new int[] {
		2130969343,
		2130969344,
		2130969345,
		2130969482,
		2130969484,
		2130969485,
		2130969487,
		2130969489
	};
	/**
	 * STYLEABLE_61 opens with 16843551, 16843552, 16843553, while STYLEABLE_62 and STYLEABLE_64 go
	 * from 16843551 straight to 16843554.
	 */
	public static final int[] STYLEABLE_61 = new int[] {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969150,
		2130969454,
		2130969456,
		2130969939,
		2130969941
	};
	/**
	 * STYLEABLE_62 and STYLEABLE_64 agree in positions 0 to 15 and differ after that. STYLEABLE_62
	 * ends with 2130969960 to 2130969963, while STYLEABLE_64 ends with 2130969959 to 2130969962,
	 * so 2130969960 is position 16 here and 17 there.
	 */
	public static final int[] STYLEABLE_62 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969150,
		2130969454,
		2130969456,
		2130969939,
		2130969941,
		2130969960,
		2130969961,
		2130969962,
		2130969963
	};
	public static final int[] STYLEABLE_63 = new int[] {
		2130968978,
		2130969017,
		2130969150,
		2130969237,
		2130969456,
		2130969499,
		2130969501,
		2130969502,
		2130969503,
		2130969504,
		2130969676,
		2130969939
	};
	public static final int[] STYLEABLE_64 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969150,
		2130969454,
		2130969456,
		2130969939,
		2130969941,
		2130969959,
		2130969960,
		2130969961,
		2130969962
	};
	public static final int[] STYLEABLE_65 = new int[] {
		2130969150,
		2130969456,
		2130969457,
		2130969458,
		2130969473,
		2130969475,
		2130969476,
		2130969943,
		2130969944,
		2130969945
	};
	public static final int[] STYLEABLE_66 = new int[] {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968678,
		2130968679,
		2130968680,
		2130968802,
		2130968932,
		2130968933,
		2130969256,
		2130969257,
		2130969258,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969268,
		2130969269,
		2130969270,
		2130969271,
		2130969272,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969277,
		2130969278,
		2130969279,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969397,
		2130969404,
		2130969409,
		2130969415
	};
	public static final int[] STYLEABLE_67 = new int[] {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969006,
		2130969011,
		2130969405,
		2130969659
	};
	public static final int[] STYLEABLE_68 = new int[] {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] STYLEABLE_69 = new int[] {
		2130969186,
		2130969190
	};
	public static final int[] STYLEABLE_70 = new int[] {
		16843436,
		16843437
	};
	public static final int[] STYLEABLE_71 = new int[] {
		2130968650,
		2130968651,
		2130968652,
		2130968653,
		2130968657
	};
	public static final int[] STYLEABLE_72 = new int[] {
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351
	};
	public static final int[] STYLEABLE_73 = new int[] {
		16843296,
		16843916,
		2130969030,
		2130969669,
		2130969670,
		2130969671,
		2130969672
	};
	public static final int[] STYLEABLE_74 = new int[] {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968657,
		2130968658,
		2130968960,
		2130969038,
		2130969176,
		2130969178,
		2130969179,
		2130969180,
		2130969182,
		2130969183,
		2130969597,
		2130969643,
		2130969651,
		2130969766,
		2130969767,
		2130969913
	};
	public static final int[] STYLEABLE_75 = new int[] {
		16842766,
		2130968807,
		2130969618,
		2130969675
	};
	/**
	 * STYLEABLE_76 holds 2130968988 to 2130968991 at positions 2 to 5 and ends with the three
	 * consecutive values 2130969974 to 2130969976 at positions 8 to 10.
	 */
	public static final int[] STYLEABLE_76 = new int[] {
		16843277,
		2130968657,
		2130968988,
		2130968989,
		2130968990,
		2130968991,
		2130969469,
		2130969581,
		2130969974,
		2130969975,
		2130969976
	};
	public static final int[] STYLEABLE_77 = new int[] {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969205,
		2130969219,
		2130969220,
		2130969227,
		2130969228,
		2130969233
	};
	public static final int[] STYLEABLE_78 = new int[] {
		16843237,
		2130968796,
		2130968809,
		2130968811,
		2130968812,
		2130968813,
		2130968814,
		2130969597,
		2130969643,
		2130969651,
		2130969757,
		2130969766,
		2130969767
	};
	public static final int[] STYLEABLE_79 = new int[] {
		16843015,
		2130968782,
		2130968784,
		2130968786,
		2130968787,
		2130968791,
		2130968801,
		2130968816,
		2130969055,
		2130969062,
		2130969951
	};
	public static final int[] STYLEABLE_80 = new int[] {
		2130969758,
		2130969759
	};
	public static final int[] STYLEABLE_81 = new int[] {
		2130969007,
		2130969009,
		2130969010,
		2130969012,
		2130969246
	};
	public static final int[] STYLEABLE_82 = new int[] {
		2130968791,
		2130969951
	};
	public static final int[] STYLEABLE_83 = new int[] {
		2130969643,
		2130969651
	};
	public static final int[] STYLEABLE_84 = new int[] {
		2130969876,
		2130969877,
		2130969878,
		2130969879,
		2130969931,
		2130969932,
		2130969933
	};
	public static final int[] STYLEABLE_85 = new int[] {
		16843958,
		16844159,
		2130969319
	};
	public static final int[] STYLEABLE_86 = new int[] {
		16842804,
		16844159,
		2130969319
	};
	public static final int[] STYLEABLE_87 = new int[] {
		2130968657,
		2130968844,
		2130969238
	};
	public static final int[] STYLEABLE_88 = new int[] {
		2130969339,
		2130969341,
		2130969463,
		2130969775,
		2130969899
	};
	public static final int[] STYLEABLE_89 = new int[] {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	public static final int[] STYLEABLE_90 = new int[] {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968589,
		2130968609,
		2130968611,
		2130968625,
		2130968936,
		2130969182,
		2130969183,
		2130969471,
		2130969657,
		2130969921
	};
	public static final int[] STYLEABLE_91 = new int[] {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969518,
		2130969768
	};
	public static final int[] STYLEABLE_92 = new int[] {
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969420,
		2130969421
	};
	public static final int[] STYLEABLE_93 = new int[] {
		2130968629,
		2130969017,
		2130969453,
		2130969455,
		2130969499,
		2130969939
	};
	public static final int[] STYLEABLE_94 = new int[] {
		2130969474,
		2130969477
	};
	public static final int[] STYLEABLE_95 = new int[] {
		2130968632,
		2130968975,
		2130969248,
		2130969422,
		2130969454,
		2130969661
	};
	public static final int[] STYLEABLE_96 = new int[] {
		2130968992,
		2130969249
	};
	public static final int[] STYLEABLE_97 = new int[] {
		2130969818,
		2130969819,
		2130969820
	};
	public static final int[] STYLEABLE_98 = new int[] {
		16843093,
		16843097,
		16843173,
		2130969342,
		2130969643
	};
	/**
	 * STYLEABLE_99 has 16 elements. Its last element, 2130969406, also appears in STYLEABLE_101
	 * and STYLEABLE_134.
	 */
	public static final int[] STYLEABLE_99 = new int[] {
		2130968612,
		2130968657,
		2130969038,
		2130969201,
		2130969202,
		2130969209,
		2130969210,
		2130969216,
		2130969217,
		2130969218,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969243,
		2130969406
	};
	public static final int[] STYLEABLE_100 = new int[] {
		2130969156,
		2130969214,
		2130969408,
		2130969482,
		2130969487,
		2130969489,
		2130969643,
		2130969651
	};
	public static final int[] STYLEABLE_101 = new int[] {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968726,
		2130969009,
		2130969010,
		2130969028,
		2130969038,
		2130969156,
		2130969202,
		2130969206,
		2130969208,
		2130969209,
		2130969210,
		2130969213,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969229,
		2130969231,
		2130969233,
		2130969235,
		2130969406,
		2130969643,
		2130969651,
		2130969769,
		2130969770,
		2130969771,
		2130969772,
		2130969922
	};
	public static final int[] STYLEABLE_102 = new int[] {
		2130968841,
		2130969817
	};
	public static final int[] STYLEABLE_103 = new int[] {
		2130969014,
		2130969015,
		2130969016,
		2130969318,
		2130969393,
		2130969403,
		2130969459,
		2130969467,
		2130969478,
		2130969923,
		2130969924,
		2130969925
	};
	public static final int[] STYLEABLE_104 = new int[] {
		16843126,
		16843465,
		2130969479
	};
	public static final int[] STYLEABLE_105 = new int[] {
		2130969754
	};
	public static final int[] STYLEABLE_106 = new int[] {
		16842972,
		16843551,
		2130969287,
		2130969454,
		2130969956
	};
	public static final int[] STYLEABLE_107 = new int[] {
		2130969374
	};
	public static final int[] STYLEABLE_108 = new int[] {
		2130969413,
		2130969952
	};
	public static final int[] STYLEABLE_109 = new int[] {
		2130969481,
		2130969488
	};
	public static final int[] STYLEABLE_110 = new int[] {
		16842948,
		16842987,
		16842993,
		2130968699,
		2130968705,
		2130968715,
		2130968716,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969250,
		2130969595,
		2130969681,
		2130969745
	};
	public static final int[] STYLEABLE_111 = new int[] {
		2130969194
	};
	public static final int[] STYLEABLE_112 = new int[] {
		2130968689
	};
	public static final int[] STYLEABLE_113 = new int[] {
		16842804,
		16843087,
		16843088,
		2130968657,
		2130968993,
		2130968995,
		2130969038,
		2130969148,
		2130969164,
		2130969463,
		2130969766,
		2130969767,
		2130969897
	};
	public static final int[] STYLEABLE_114 = new int[] {
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968627,
		2130968628,
		2130968640,
		2130968647,
		2130968657,
		2130968846,
		2130968927,
		2130968994,
		2130969153,
		2130969156,
		2130969164,
		2130969184,
		2130969247,
		2130969577,
		2130969578,
		2130969607,
		2130969608,
		2130969609,
		2130969773,
		2130969782,
		2130969950,
		2130969957
	};
	public static final int[] STYLEABLE_115 = new int[] {
		2130968955,
		2130968956,
		2130968957,
		2130968958,
		2130968959,
		2130968961,
		2130968962,
		2130968963,
		2130968964,
		2130968965
	};
	public static final int[] STYLEABLE_116 = new int[] {
		2130968943,
		2130968944,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130969643,
		2130969651,
		2130969766,
		2130969767
	};
	/**
	 * STYLEABLE_117 has eight elements. Its last two, 2130969643 and 2130969651, are the same pair
	 * that makes up STYLEABLE_83.
	 */
	public static final int[] STYLEABLE_117 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968657,
		2130968684,
		2130968954,
		2130969643,
		2130969651
	};
	public static final int[] STYLEABLE_118 = new int[] {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969154,
		2130969155,
		2130969241,
		2130969242,
		2130969414,
		2130969874,
		2130969875,
		2130969880,
		2130969881,
		2130969882,
		2130969886,
		2130969887,
		2130969888,
		2130969892,
		2130969893,
		2130969894,
		2130969927,
		2130969928,
		2130969929,
		2130969934
	};
	public static final int[] STYLEABLE_119 = new int[] {
		2130969678,
		2130969679,
		2130969680
	};
	/**
	 * Position 6 of STYLEABLE_120 holds 2130969038, the value STYLEABLE_99 keeps at position 2.
	 */
	public static final int[] STYLEABLE_120 = new int[] {
		16843039,
		2130968610,
		2130968630,
		2130968654,
		2130968657,
		2130968658,
		2130969038,
		2130969394,
		2130969643,
		2130969651
	};
	public static final int[] STYLEABLE_121 = new int[] {
		16842930,
		16843126,
		16843131,
		16843362,
		2130968700,
		2130968701,
		2130968702,
		2130968703,
		2130968704,
		2130969513
	};
	public static final int[] STYLEABLE_122 = new int[] {
		16842960,
		2130968934
	};
	public static final int[] STYLEABLE_123 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] STYLEABLE_124 = new int[] {
		16843161
	};
	public static final int[] STYLEABLE_125 = new int[] {
		2130968996
	};
	public static final int[] STYLEABLE_126 = new int[] {
		16843044,
		16843045,
		16843074,
		2130969662,
		2130969685,
		2130969784,
		2130969785,
		2130969787,
		2130969883,
		2130969884,
		2130969885,
		2130969926,
		2130969936,
		2130969937
	};
	public static final int[] STYLEABLE_127 = new int[] {
		2130969951
	};
	public static final int[] STYLEABLE_128 = new int[] {
		16842754,
		16842994,
		16843087
	};
	/**
	 * STYLEABLE_129 holds 27 elements. Apart from 2130969810 and 2130969813, it runs without gaps
	 * from 2130969788 to 2130969816.
	 */
	public static final int[] STYLEABLE_129 = new int[] {
		2130969788,
		2130969789,
		2130969790,
		2130969791,
		2130969792,
		2130969793,
		2130969794,
		2130969795,
		2130969796,
		2130969797,
		2130969798,
		2130969799,
		2130969800,
		2130969801,
		2130969802,
		2130969803,
		2130969804,
		2130969805,
		2130969806,
		2130969807,
		2130969808,
		2130969809,
		2130969811,
		2130969812,
		2130969814,
		2130969815,
		2130969816
	};
	/**
	 * STYLEABLE_130 begins with 16842901, 16842902, 16842903, 16842904, 16842906 and 16842907 at
	 * positions 0 to 5. 16842905 is not in the set, which is why 16842906 is position 4 rather
	 * than 5.
	 */
	public static final int[] STYLEABLE_130 = new int[] {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969136,
		2130969145,
		2130969821,
		2130969870
	};
	public static final int[] STYLEABLE_131 = new int[] {
		2130969865
	};
	/**
	 * Positions 7 to 17 hold the eleven consecutive values 2130968731 to 2130968741, and position
	 * 18 jumps to 2130968967. STYLEABLE_132_INDEX_7 through _17 therefore map to those values one
	 * for one.
	 */
	public static final int[] STYLEABLE_132 = new int[] {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968731,
		2130968732,
		2130968733,
		2130968734,
		2130968735,
		2130968736,
		2130968737,
		2130968738,
		2130968739,
		2130968740,
		2130968741,
		2130968967,
		2130968968,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130968976,
		2130968977,
		2130969044,
		2130969045,
		2130969046,
		2130969047,
		2130969048,
		2130969049,
		2130969050,
		2130969051,
		2130969056,
		2130969057,
		2130969058,
		2130969059,
		2130969060,
		2130969061,
		2130969063,
		2130969064,
		2130969067,
		2130969158,
		2130969159,
		2130969160,
		2130969161,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969494,
		2130969495,
		2130969496,
		2130969497,
		2130969498,
		2130969507,
		2130969508,
		2130969509,
		2130969515,
		2130969516,
		2130969517,
		2130969643,
		2130969651,
		2130969747,
		2130969748,
		2130969749,
		2130969750,
		2130969751,
		2130969752,
		2130969753,
		2130969779,
		2130969780,
		2130969781
	};
	public static final int[] STYLEABLE_133 = new int[] {
		16842804,
		2130969052,
		2130969053
	};
	/**
	 * STYLEABLE_134 has 30 elements. Its positions 5 to 10 hold 2130968937 to 2130968942, the same
	 * six values STYLEABLE_1 holds at positions 3 to 8.
	 */
	public static final int[] STYLEABLE_134 = new int[] {
		16842927,
		16843072,
		2130968783,
		2130968854,
		2130968855,
		2130968937,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130969338,
		2130969340,
		2130969395,
		2130969406,
		2130969461,
		2130969462,
		2130969513,
		2130969774,
		2130969776,
		2130969777,
		2130969898,
		2130969902,
		2130969903,
		2130969904,
		2130969905,
		2130969906,
		2130969907,
		2130969909,
		2130969910
	};
	public static final int[] STYLEABLE_135 = new int[] {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968657
	};
	/**
	 * STYLEABLE_136 equals positions 1 to 11 of STYLEABLE_61, so its position k holds what
	 * STYLEABLE_61 has at k + 1.
	 */
	public static final int[] STYLEABLE_136 = new int[] {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840
	};
	public static final int[] STYLEABLE_137 = new int[] {
		16842960,
		2130968646,
		2130968930,
		2130968931,
		2130969033,
		2130969249,
		2130969451,
		2130969499,
		2130969746,
		2130969938,
		2130969940
	};
	public static final int[] STYLEABLE_138 = new int[] {
		2130968934,
		2130969590,
		2130969591,
		2130969592,
		2130969593
	};
	public static final int[] STYLEABLE_139 = new int[] {
		16842752,
		16842970,
		2130968698,
		2130968707,
		2130968708,
		2130968711,
		2130968718,
		2130969483,
		2130969486,
		2130969872
	};
	public static final int[] STYLEABLE_140 = new int[] {
		16842964,
		2130968657,
		2130968658
	};
	public static final int[] STYLEABLE_141 = new int[] {
		16842948
	};
	/**
	 * The last set, STYLEABLE_142, holds 16842960, 16842994 and 16842995. 16842960 also opens
	 * STYLEABLE_9, STYLEABLE_122 and STYLEABLE_137, and 16842994 is position 0 of STYLEABLE_7.
	 */
	public static final int[] STYLEABLE_142 = new int[] {
		16842960,
		16842994,
		16842995
	};
}
