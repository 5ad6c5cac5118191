/*
 * Collects fixed int arrays of ids and, for many of them, int constants that give positions inside
 * those arrays, so a caller can write IDS_n[IDS_n_k] instead of a bare index. The class has no
 * methods and no instance state: every field is static and final, and the arrays are the only data
 * held. Reading an array field initializes the class. Each IDS_n_k, being a compile-time constant,
 * is copied into a calling class when that class is compiled, so a changed position reaches
 * callers only after they are rebuilt. Nothing here checks that a constant stays below its array's
 * length; that link holds only while both are edited together.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new ResourceIds(). Every member is static, so
 * callers reach the data through the class name and never need an instance.
 */
public abstract class ResourceIds
{
    // ========================================================================
    // Public Static Final (Constants)
    // ========================================================================

    // Each IDS_n array lists attribute ids; IDS_n_k is the position k of an entry in IDS_n.

    public static final int[] IDS_1 = new int[] {2130968651, 2130968659, 2130968660, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968959, 2130968983, 2130968984, 2130969015, 2130969141, 2130969149, 2130969155, 2130969156, 2130969160, 2130969179, 2130969201, 2130969330, 2130969469, 2130969529, 2130969537, 2130969538, 2130969669, 2130969673, 2130969806, 2130969820};
    /**
     * A one-element array, so IDS_2[0] is its only valid read and IDS_2.length is 1. The final
     * modifier fixes the reference, not the contents: an assignment such as IDS_2[0] = x compiles
     * and is seen by every later reader. These tables stay as written only while callers leave
     * their elements unchanged.
     */
    public static final int[] IDS_2 = new int[] {16842931};
    /**
     * 16843071 is also IDS_27[0] and IDS_38[11], so the same id needs a different index depending
     * on the table it is read from.
     */
    public static final int[] IDS_3 = new int[] {16843071};
    /**
     * new int[0] yields a zero-length array, not null. IDS_4.length is 0, a loop over it runs no
     * times, and IDS_4[0] throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_4 = new int[0];
    /**
     * Five of these six values also appear in IDS_1, but at other positions. For example,
     * 2130969141 is IDS_5[3] yet IDS_1[13], so a position means something only together with the
     * array it was counted in.
     */
    public static final int[] IDS_5 = new int[] {2130968651, 2130968659, 2130968827, 2130969141, 2130969673, 2130969820};
    public static final int[] IDS_6 = new int[] {2130969045, 2130969185};
    public static final int[] IDS_7 = new int[] {16842994, 2130968725, 2130968728, 2130969318, 2130969319, 2130969464, 2130969608, 2130969616};
    /**
     * Holds the same six values in the same order as IDS_123, but the two are distinct objects.
     * IDS_8 == IDS_123 is false, and an element write to one does not show in the other.
     */
    public static final int[] IDS_8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is IDS_9[1], IDS_10[0] and IDS_124[0], another value whose index differs from table
     * to table.
     */
    public static final int[] IDS_9 = new int[] {16842960, 16843161};
    public static final int[] IDS_10 = new int[] {16843161, 16843849, 16843850, 16843851};
    /**
     * The first table with named positions. Tracing one: IDS_11[IDS_11_3] is IDS_11[3], which is
     * 2130969015, the first entry after the three smaller values at positions 0 to 2.
     */
    public static final int[] IDS_11 = new int[] {16842964, 16843919, 16844096, 2130969015, 2130969046, 2130969307, 2130969308, 2130969309, 2130969659};
    /**
     * The nine constants run from 0 to 8 without a gap and match the nine entries. IDS_11_8
     * therefore reaches the last value, 2130969659, and no constant in this group points past the
     * end.
     */
    public static final int IDS_11_0 = 0;
    public static final int IDS_11_1 = 1;
    public static final int IDS_11_2 = 2;
    public static final int IDS_11_3 = 3;
    public static final int IDS_11_4 = 4;
    public static final int IDS_11_5 = 5;
    public static final int IDS_11_6 = 6;
    public static final int IDS_11_7 = 7;
    public static final int IDS_11_8 = 8;
    public static final int[] IDS_12 = new int[] {2130969650, 2130969651, 2130969655, 2130969656};
    /**
     * Three entries with a constant for each position from 0 to 2, so IDS_13[IDS_13_2] is
     * 2130969305, the last element.
     */
    public static final int[] IDS_13 = new int[] {2130969303, 2130969304, 2130969305};
    public static final int IDS_13_0 = 0;
    public static final int IDS_13_1 = 1;
    public static final int IDS_13_2 = 2;
    /**
     * Empty like IDS_4, yet a separate array object. Both have length 0, but IDS_4 == IDS_14 is
     * false, so an identity comparison tells them apart.
     */
    public static final int[] IDS_14 = new int[0];
    public static final int[] IDS_15 = new int[] {16843033, 2130969638, 2130969803, 2130969804};
    public static final int[] IDS_16 = new int[] {16843074, 2130969797, 2130969798, 2130969799};
    public static final int[] IDS_17 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Shares 2130969116, 2130969125, 2130969716 and 2130969771 with IDS_130, where they sit at
     * positions 12 through 15. Here they are at 16, 17, 20 and 21 of 22 entries, and no constants
     * name them.
     */
    public static final int[] IDS_18 = new int[] {16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969019, 2130969080, 2130969116, 2130969125, 2130969227, 2130969311, 2130969716, 2130969771};
    /**
     * A long table with no position constants. Its first two entries, 16842839 and 16842926, come
     * before a long run of larger values, so a hand-counted index into the run must include those
     * two.
     */
    public static final int[] IDS_19 = new int[] {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643, 2130968698, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968730, 2130968731, 2130968773, 2130968784, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130968872, 2130968874, 2130968896, 2130968928, 2130968980, 2130968981, 2130968982, 2130968986, 2130968991, 2130969008, 2130969009, 2130969012, 2130969013, 2130969014, 2130969155, 2130969173, 2130969314, 2130969315, 2130969316, 2130969317, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969496, 2130969497, 2130969498, 2130969528, 2130969530, 2130969545, 2130969547, 2130969548, 2130969549, 2130969576, 2130969579, 2130969580, 2130969581, 2130969626, 2130969627, 2130969680, 2130969739, 2130969741, 2130969742, 2130969743, 2130969745, 2130969746, 2130969747, 2130969748, 2130969759, 2130969760, 2130969823, 2130969824, 2130969827, 2130969828, 2130969874, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897};
    /**
     * Has 22 entries, and the constants below name every position from 0 to 21 with no gap.
     * IDS_20[IDS_20_21] is the last value, 2130969873. IDS_20[IDS_20_15] is 2130969157, the first
     * entry after the consecutive run that ends at 2130968677.
     */
    public static final int[] IDS_20 = new int[] {2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130969157, 2130969158, 2130969395, 2130969476, 2130969478, 2130969872, 2130969873};
    public static final int IDS_20_0 = 0;
    public static final int IDS_20_1 = 1;
    public static final int IDS_20_2 = 2;
    public static final int IDS_20_3 = 3;
    public static final int IDS_20_4 = 4;
    public static final int IDS_20_5 = 5;
    public static final int IDS_20_6 = 6;
    public static final int IDS_20_7 = 7;
    public static final int IDS_20_8 = 8;
    public static final int IDS_20_9 = 9;
    public static final int IDS_20_10 = 10;
    public static final int IDS_20_11 = 11;
    public static final int IDS_20_12 = 12;
    public static final int IDS_20_13 = 13;
    public static final int IDS_20_14 = 14;
    public static final int IDS_20_15 = 15;
    public static final int IDS_20_16 = 16;
    public static final int IDS_20_17 = 17;
    public static final int IDS_20_18 = 18;
    public static final int IDS_20_19 = 19;
    public static final int IDS_20_20 = 20;
    public static final int IDS_20_21 = 21;
    /**
     * Nine entries, but the constants start at IDS_21_1, so position 0, which holds 16843065, has
     * no name. IDS_21[IDS_21_1] is 2130969146, the second element, and IDS_21_8 reaches the last
     * one, 2130969844.
     */
    public static final int[] IDS_21 = new int[] {16843065, 2130969146, 2130969180, 2130969408, 2130969601, 2130969603, 2130969836, 2130969839, 2130969844};
    public static final int IDS_21_1 = 1;
    public static final int IDS_21_2 = 2;
    public static final int IDS_21_3 = 3;
    public static final int IDS_21_4 = 4;
    public static final int IDS_21_5 = 5;
    public static final int IDS_21_6 = 6;
    public static final int IDS_21_7 = 7;
    public static final int IDS_21_8 = 8;
    public static final int[] IDS_22 = new int[] {2130968618, 2130968661, 2130969015, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969150, 2130969403, 2130969468, 2130969489, 2130969491, 2130969492, 2130969559};
    public static final int[] IDS_23 = new int[] {16843072, 2130968903, 2130969195};
    public static final int IDS_23_0 = 0;
    public static final int IDS_23_1 = 1;
    public static final int IDS_23_2 = 2;
    /**
     * Has 24 entries; the constants name positions 0 to 21 and 23. IDS_24[IDS_24_3] is 2130968661,
     * the first of the larger values after the three smaller ones at positions 0 to 2.
     */
    public static final int[] IDS_24 = new int[] {16843039, 16843040, 16843840, 2130968661, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130968693, 2130969134, 2130969337, 2130969338, 2130969339, 2130969489, 2130969491, 2130969492, 2130969495, 2130969585, 2130969593, 2130969597};
    public static final int IDS_24_0 = 0;
    public static final int IDS_24_1 = 1;
    public static final int IDS_24_2 = 2;
    public static final int IDS_24_3 = 3;
    public static final int IDS_24_4 = 4;
    public static final int IDS_24_5 = 5;
    public static final int IDS_24_6 = 6;
    public static final int IDS_24_7 = 7;
    public static final int IDS_24_8 = 8;
    public static final int IDS_24_9 = 9;
    public static final int IDS_24_10 = 10;
    public static final int IDS_24_11 = 11;
    public static final int IDS_24_12 = 12;
    public static final int IDS_24_13 = 13;
    public static final int IDS_24_14 = 14;
    public static final int IDS_24_15 = 15;
    public static final int IDS_24_16 = 16;
    public static final int IDS_24_17 = 17;
    public static final int IDS_24_18 = 18;
    public static final int IDS_24_19 = 19;
    public static final int IDS_24_20 = 20;
    public static final int IDS_24_21 = 21;
    /**
     * The sequence skips 22, whose entry, 2130969593, has no name in this table. IDS_24_23 reaches
     * the 24th and last value, 2130969597, so inserting anything before it also means raising this
     * constant.
     */
    public static final int IDS_24_23 = 23;
    public static final int[] IDS_25 = new int[] {2130968623};
    public static final int[] IDS_26 = new int[] {2130969544, 2130969596};
    /**
     * Of 13 entries, only position 3 is named. IDS_27[IDS_27_3] is 2130968747, the fourth value
     * after 16843071, 16843072 and 2130968746.
     */
    public static final int[] IDS_27 = new int[] {16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968752, 2130968753, 2130968756, 2130968919, 2130968920, 2130968922, 2130968923, 2130968925};
    public static final int IDS_27_3 = 3;
    public static final int[] IDS_28 = new int[] {16843016, 2130968770, 2130968771, 2130968772};
    /**
     * Has 42 entries, with constants for positions 0 through 37 and 39 through 41.
     * IDS_29[IDS_29_41] is the last value, 2130969776, and IDS_29[IDS_29_37] is 2130969585.
     */
    public static final int[] IDS_29 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968776, 2130968777, 2130968781, 2130968782, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969031, 2130969147, 2130969161, 2130969165, 2130969562, 2130969585, 2130969593, 2130969605, 2130969761, 2130969776};
    public static final int IDS_29_0 = 0;
    public static final int IDS_29_1 = 1;
    public static final int IDS_29_2 = 2;
    public static final int IDS_29_3 = 3;
    public static final int IDS_29_4 = 4;
    public static final int IDS_29_5 = 5;
    public static final int IDS_29_6 = 6;
    public static final int IDS_29_7 = 7;
    public static final int IDS_29_8 = 8;
    public static final int IDS_29_9 = 9;
    public static final int IDS_29_10 = 10;
    public static final int IDS_29_11 = 11;
    public static final int IDS_29_12 = 12;
    public static final int IDS_29_13 = 13;
    public static final int IDS_29_14 = 14;
    public static final int IDS_29_15 = 15;
    public static final int IDS_29_16 = 16;
    public static final int IDS_29_17 = 17;
    public static final int IDS_29_18 = 18;
    public static final int IDS_29_19 = 19;
    public static final int IDS_29_20 = 20;
    public static final int IDS_29_21 = 21;
    public static final int IDS_29_22 = 22;
    public static final int IDS_29_23 = 23;
    public static final int IDS_29_24 = 24;
    public static final int IDS_29_25 = 25;
    public static final int IDS_29_26 = 26;
    public static final int IDS_29_27 = 27;
    public static final int IDS_29_28 = 28;
    public static final int IDS_29_29 = 29;
    public static final int IDS_29_30 = 30;
    public static final int IDS_29_31 = 31;
    public static final int IDS_29_32 = 32;
    public static final int IDS_29_33 = 33;
    public static final int IDS_29_34 = 34;
    public static final int IDS_29_35 = 35;
    public static final int IDS_29_36 = 36;
    public static final int IDS_29_37 = 37;
    /**
     * The constants jump from 37 to 39. Position 38 holds 2130969593, which has no name in this
     * table, so IDS_29_39 reaches 2130969605.
     */
    public static final int IDS_29_39 = 39;
    public static final int IDS_29_40 = 40;
    public static final int IDS_29_41 = 41;
    /**
     * No constants. Its entries at positions 4 and 6, 2130969582 and 2130969618, are the same
     * values IDS_75 names as IDS_75_2 and IDS_75_3.
     */
    public static final int[] IDS_30 = new int[] {2130968775, 2130968796, 2130968797, 2130968798, 2130969582, 2130969617, 2130969618};
    public static final int[] IDS_31 = new int[] {2130969181, 2130969183, 2130969184};
    public static final int IDS_31_0 = 0;
    public static final int IDS_31_1 = 1;
    public static final int IDS_31_2 = 2;
    /**
     * Two entries with both positions named. IDS_32[IDS_32_1] is 2130968819, and any index above 1
     * throws.
     */
    public static final int[] IDS_32 = new int[] {2130968816, 2130968819};
    public static final int IDS_32_0 = 0;
    public static final int IDS_32_1 = 1;
    /**
     * IDS_33[IDS_33_1] and IDS_107[IDS_107_0] both give 2130969375, reached through position 1
     * here and position 0 there.
     */
    public static final int[] IDS_33 = new int[] {2130968817, 2130969375, 2130969583};
    public static final int IDS_33_0 = 0;
    public static final int IDS_33_1 = 1;
    public static final int IDS_33_2 = 2;
    /**
     * Has 24 entries, each named from IDS_34_0 to IDS_34_23. IDS_34[IDS_34_4] is 2130969048, the
     * first entry above 2130968926.
     */
    public static final int[] IDS_34 = new int[] {2130968831, 2130968832, 2130968833, 2130968926, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969063, 2130969127, 2130969398, 2130969570, 2130969572, 2130969660, 2130969806, 2130969808, 2130969809, 2130969816, 2130969819, 2130969822};
    public static final int IDS_34_0 = 0;
    public static final int IDS_34_1 = 1;
    public static final int IDS_34_2 = 2;
    public static final int IDS_34_3 = 3;
    public static final int IDS_34_4 = 4;
    public static final int IDS_34_5 = 5;
    public static final int IDS_34_6 = 6;
    public static final int IDS_34_7 = 7;
    public static final int IDS_34_8 = 8;
    public static final int IDS_34_9 = 9;
    public static final int IDS_34_10 = 10;
    public static final int IDS_34_11 = 11;
    public static final int IDS_34_12 = 12;
    public static final int IDS_34_13 = 13;
    public static final int IDS_34_14 = 14;
    public static final int IDS_34_15 = 15;
    public static final int IDS_34_16 = 16;
    public static final int IDS_34_17 = 17;
    public static final int IDS_34_18 = 18;
    public static final int IDS_34_19 = 19;
    public static final int IDS_34_20 = 20;
    public static final int IDS_34_21 = 21;
    public static final int IDS_34_22 = 22;
    public static final int IDS_34_23 = 23;
    /**
     * Two entries, each named. IDS_35[IDS_35_0] is 2130969241 and IDS_35[IDS_35_1] is 2130969242.
     */
    public static final int[] IDS_35 = new int[] {2130969241, 2130969242};
    public static final int IDS_35_0 = 0;
    public static final int IDS_35_1 = 1;
    public static final int[] IDS_36 = new int[] {16843173, 16843551, 16844359, 2130968624, 2130969223};
    public static final int[] IDS_37 = new int[] {16843015, 2130968722, 2130968733, 2130968734};
    /**
     * A long table without position constants, where shared values drift between tables. 16843551
     * is IDS_38[13] but IDS_41[15], because IDS_41 has 16843189 and 16843190 between 16843072 and
     * 16843551 while this array does not.
     */
    public static final int[] IDS_38 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632, 2130968679, 2130968680, 2130968681, 2130968769, 2130968908, 2130968909, 2130968995, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969458, 2130969459, 2130969504, 2130969515, 2130969521, 2130969539, 2130969540, 2130969541, 2130969847, 2130969849, 2130969851, 2130969879};
    public static final int[] IDS_39 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681, 2130968769, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968905, 2130968908, 2130968909, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969137, 2130969235, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969306};
    public static final int[] IDS_40 = new int[] {2130968911, 2130969520};
    /**
     * Starts with the same 13 values as IDS_38, then diverges. Later entries differ too:
     * 2130968904 and 2130968978 appear here and not in IDS_38, so the offset between the two
     * tables changes more than once along the arrays.
     */
    public static final int[] IDS_41 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632, 2130968679, 2130968680, 2130968681, 2130968769, 2130968904, 2130968908, 2130968909, 2130968978, 2130968995, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969458, 2130969459, 2130969504, 2130969515, 2130969521, 2130969541, 2130969849, 2130969851};
    public static final int[] IDS_42 = new int[] {2130969222, 2130969658};
    public static final int[] IDS_43 = new int[] {16842931, 2130969238, 2130969239, 2130969240, 2130969289, 2130969299, 2130969300};
    public static final int[] IDS_44 = new int[] {2130968641, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962, 2130969405};
    public static final int[] IDS_45 = new int[] {2130968639, 2130968640, 2130968678, 2130968839, 2130969000, 2130969133, 2130969625, 2130969782};
    /**
     * A single entry, 2130969015, with no constant. It is read as IDS_46[0], while the same value
     * is IDS_11[3], IDS_49[4] and IDS_74[9].
     */
    public static final int[] IDS_46 = new int[] {2130969015};
    public static final int[] IDS_47 = new int[] {2130968830, 2130969015, 2130969056, 2130969057, 2130969147, 2130969605, 2130969609};
    public static final int[] IDS_48 = new int[] {2130968682, 2130968683};
    public static final int IDS_48_0 = 0;
    public static final int IDS_48_1 = 1;
    /**
     * Has 17 entries; the constants cover positions 0 to 12, 15 and 16. IDS_49[IDS_49_4] is
     * 2130969015, the same value IDS_11 keeps at position 3.
     */
    public static final int[] IDS_49 = new int[] {16842766, 2130968661, 2130968662, 2130968697, 2130969015, 2130969031, 2130969071, 2130969072, 2130969147, 2130969159, 2130969397, 2130969535, 2130969562, 2130969585, 2130969593, 2130969605, 2130969867};
    public static final int IDS_49_0 = 0;
    public static final int IDS_49_1 = 1;
    public static final int IDS_49_2 = 2;
    public static final int IDS_49_3 = 3;
    public static final int IDS_49_4 = 4;
    public static final int IDS_49_5 = 5;
    public static final int IDS_49_6 = 6;
    public static final int IDS_49_7 = 7;
    public static final int IDS_49_8 = 8;
    public static final int IDS_49_9 = 9;
    public static final int IDS_49_10 = 10;
    public static final int IDS_49_11 = 11;
    public static final int IDS_49_12 = 12;
    /**
     * The numbering jumps from 12 to 15. Positions 13 and 14 hold 2130969585 and 2130969593, the
     * two values IDS_83 lists at its positions 0 and 1, and here they have no names.
     */
    public static final int IDS_49_15 = 15;
    public static final int IDS_49_16 = 16;
    /**
     * IDS_50_0 and IDS_48_0 are both 0, and both arrays hold 2130968682 first, so IDS_50[IDS_50_0]
     * equals IDS_48[IDS_48_0]. IDS_48 adds 2130968683 at position 1.
     */
    public static final int[] IDS_50 = new int[] {2130968682};
    public static final int IDS_50_0 = 0;
    public static final int[] IDS_51 = new int[] {2130969212, 2130969312};
    public static final int[] IDS_52 = new int[] {2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
    public static final int[] IDS_53 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969115, 2130969124, 2130969125, 2130969126, 2130969856};
    public static final int[] IDS_54 = new int[] {16843017, 16843264, 2130969129};
    public static final int IDS_54_0 = 0;
    public static final int IDS_54_1 = 1;
    public static final int IDS_54_2 = 2;
    /**
     * Dropping the middle value of IDS_55 gives IDS_56. That moves 16842961 from position 2 to
     * position 1, so the same id needs a different index in each.
     */
    public static final int[] IDS_55 = new int[] {16842755, 16842960, 16842961};
    public static final int[] IDS_56 = new int[] {16842755, 16842961};
    public static final int[] IDS_57 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] IDS_58 = new int[] {16843173, 16844052};
    public static final int[] IDS_59 = new int[] {2130968626, 2130968694, 2130968716, 2130968927, 2130968950, 2130969174, 2130969175, 2130969176, 2130969177, 2130969487, 2130969564, 2130969565, 2130969567, 2130969881};
    public static final int[] IDS_60 = new int[] {2130969337, 2130969338, 2130969339, 2130969489, 2130969491, 2130969492, 2130969495};
    public static final int[] IDS_61 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969132, 2130969458, 2130969460, 2130969847, 2130969849, 2130969851};
    /**
     * IDS_62 and IDS_64 each have 21 entries and agree in their first 16. They differ only in the
     * last five: IDS_62 runs from 2130969883 to 2130969887, IDS_64 from 2130969882 to 2130969886.
     * As a result, 2130969883 is IDS_62[16] but IDS_64[17].
     */
    public static final int[] IDS_62 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969132, 2130969458, 2130969460, 2130969849, 2130969851, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887};
    public static final int[] IDS_63 = new int[] {2130968952, 2130968995, 2130969132, 2130969220, 2130969460, 2130969504, 2130969510, 2130969511, 2130969512, 2130969513, 2130969619, 2130969849};
    public static final int[] IDS_64 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969132, 2130969458, 2130969460, 2130969849, 2130969851, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886};
    public static final int[] IDS_65 = new int[] {2130969132, 2130969460, 2130969461, 2130969462, 2130969479, 2130969481, 2130969482, 2130969853, 2130969854, 2130969855, 2130969876, 2130969877, 2130969878};
    public static final int[] IDS_66 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968679, 2130968680, 2130968681, 2130968769, 2130968908, 2130968909, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969396, 2130969400, 2130969407, 2130969411};
    public static final int[] IDS_67 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968984, 2130968989, 2130969401, 2130969604};
    public static final int[] IDS_68 = new int[] {16842931, 16842996, 16842997, 16843137};
    public static final int[] IDS_69 = new int[] {2130969178, 2130969182};
    public static final int IDS_69_0 = 0;
    public static final int IDS_69_1 = 1;
    public static final int[] IDS_70 = new int[] {16843436, 16843437};
    public static final int[] IDS_71 = new int[] {2130968654, 2130968655, 2130968656, 2130968657};
    public static final int[] IDS_72 = new int[] {2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352};
    public static final int[] IDS_73 = new int[] {16843296, 16843916, 2130969612, 2130969613, 2130969614, 2130969615};
    public static final int IDS_73_0 = 0;
    public static final int IDS_73_1 = 1;
    public static final int IDS_73_2 = 2;
    public static final int IDS_73_3 = 3;
    public static final int IDS_73_4 = 4;
    public static final int IDS_73_5 = 5;
    /**
     * Has 22 entries; the named positions are 0 to 16 and 19 to 21. IDS_74[IDS_74_9] is
     * 2130969015, and IDS_74[IDS_74_21] is the last entry, 2130969821.
     */
    public static final int[] IDS_74 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968936, 2130969015, 2130969160, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969562, 2130969585, 2130969593, 2130969661, 2130969662, 2130969821};
    public static final int IDS_74_0 = 0;
    public static final int IDS_74_1 = 1;
    public static final int IDS_74_2 = 2;
    public static final int IDS_74_3 = 3;
    public static final int IDS_74_4 = 4;
    public static final int IDS_74_5 = 5;
    public static final int IDS_74_6 = 6;
    public static final int IDS_74_7 = 7;
    public static final int IDS_74_8 = 8;
    public static final int IDS_74_9 = 9;
    public static final int IDS_74_10 = 10;
    public static final int IDS_74_11 = 11;
    public static final int IDS_74_12 = 12;
    public static final int IDS_74_13 = 13;
    public static final int IDS_74_14 = 14;
    public static final int IDS_74_15 = 15;
    public static final int IDS_74_16 = 16;
    /**
     * The constants jump from 16 to 19. Positions 17 and 18 again hold 2130969585 and 2130969593,
     * unnamed in this table.
     */
    public static final int IDS_74_19 = 19;
    public static final int IDS_74_20 = 20;
    public static final int IDS_74_21 = 21;
    /**
     * Four entries, each named. The last two, 2130969582 and 2130969618, also sit in IDS_30, at
     * positions 4 and 6.
     */
    public static final int[] IDS_75 = new int[] {16842766, 2130968774, 2130969582, 2130969618};
    public static final int IDS_75_0 = 0;
    public static final int IDS_75_1 = 1;
    public static final int IDS_75_2 = 2;
    public static final int IDS_75_3 = 3;
    /**
     * Ten entries; the constants name positions 1 to 4 and 6 to 9. Position 0 (16843277) and
     * position 5 (2130969474) are left unnamed. IDS_76[IDS_76_6] is 2130969546, and IDS_76_9
     * reaches the last value, 2130969901.
     */
    public static final int[] IDS_76 = new int[] {16843277, 2130968966, 2130968967, 2130968968, 2130968969, 2130969474, 2130969546, 2130969899, 2130969900, 2130969901};
    public static final int IDS_76_1 = 1;
    public static final int IDS_76_2 = 2;
    public static final int IDS_76_3 = 3;
    public static final int IDS_76_4 = 4;
    public static final int IDS_76_6 = 6;
    public static final int IDS_76_7 = 7;
    public static final int IDS_76_8 = 8;
    public static final int IDS_76_9 = 9;
    public static final int[] IDS_77 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969193, 2130969205, 2130969206, 2130969213, 2130969214, 2130969218};
    public static final int IDS_77_0 = 0;
    public static final int IDS_77_1 = 1;
    public static final int IDS_77_2 = 2;
    public static final int IDS_77_3 = 3;
    public static final int IDS_77_4 = 4;
    public static final int IDS_77_5 = 5;
    public static final int IDS_77_6 = 6;
    public static final int IDS_77_7 = 7;
    public static final int IDS_77_8 = 8;
    public static final int IDS_77_9 = 9;
    /**
     * Has 13 entries, with names for positions 0 to 7, 11 and 12. IDS_78[IDS_78_11] is 2130969661.
     */
    public static final int[] IDS_78 = new int[] {16843237, 2130968749, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130969562, 2130969585, 2130969593, 2130969652, 2130969661, 2130969662};
    public static final int IDS_78_0 = 0;
    public static final int IDS_78_1 = 1;
    public static final int IDS_78_2 = 2;
    public static final int IDS_78_3 = 3;
    public static final int IDS_78_4 = 4;
    public static final int IDS_78_5 = 5;
    public static final int IDS_78_6 = 6;
    public static final int IDS_78_7 = 7;
    /**
     * After 7 the constants resume at 11. Positions 8, 9 and 10 hold 2130969585, 2130969593 and
     * 2130969652 without names.
     */
    public static final int IDS_78_11 = 11;
    public static final int IDS_78_12 = 12;
    /**
     * Has 11 entries, and every position but 5 is named. Position 5 holds 2130968733, the value
     * IDS_82 names as IDS_82_0. Position 10, reached by IDS_79_10, holds 2130969869, which is also
     * IDS_82[1] and IDS_127[0].
     */
    public static final int[] IDS_79 = new int[] {16843015, 2130968722, 2130968724, 2130968726, 2130968727, 2130968733, 2130968768, 2130968783, 2130969034, 2130969041, 2130969869};
    public static final int IDS_79_0 = 0;
    public static final int IDS_79_1 = 1;
    public static final int IDS_79_2 = 2;
    public static final int IDS_79_3 = 3;
    public static final int IDS_79_4 = 4;
    public static final int IDS_79_6 = 6;
    public static final int IDS_79_7 = 7;
    public static final int IDS_79_8 = 8;
    public static final int IDS_79_9 = 9;
    public static final int IDS_79_10 = 10;
    public static final int[] IDS_80 = new int[] {2130969653, 2130969654};
    public static final int[] IDS_81 = new int[] {2130968985, 2130968987, 2130968988, 2130968990, 2130969228};
    public static final int[] IDS_82 = new int[] {2130968733, 2130969869};
    public static final int IDS_82_0 = 0;
    public static final int IDS_82_1 = 1;
    /**
     * Two entries, 2130969585 then 2130969593, with both positions named. IDS_49, IDS_74, IDS_78
     * and IDS_132 hold this same pair without naming either position.
     */
    public static final int[] IDS_83 = new int[] {2130969585, 2130969593};
    public static final int IDS_83_0 = 0;
    public static final int IDS_83_1 = 1;
    public static final int[] IDS_84 = new int[] {2130969785, 2130969786, 2130969787, 2130969840, 2130969841, 2130969842};
    /**
     * IDS_85 and IDS_86 differ only at position 0 (16843958 versus 16842804). IDS_85[IDS_85_2] and
     * IDS_86[IDS_86_2] both give 2130969311.
     */
    public static final int[] IDS_85 = new int[] {16843958, 16844159, 2130969311};
    public static final int IDS_85_0 = 0;
    public static final int IDS_85_1 = 1;
    public static final int IDS_85_2 = 2;
    public static final int[] IDS_86 = new int[] {16842804, 16844159, 2130969311};
    public static final int IDS_86_0 = 0;
    public static final int IDS_86_1 = 1;
    public static final int IDS_86_2 = 2;
    public static final int[] IDS_87 = new int[] {2130968818, 2130969221};
    public static final int IDS_87_0 = 0;
    public static final int IDS_87_1 = 1;
    public static final int[] IDS_88 = new int[] {2130969331, 2130969333, 2130969468, 2130969670, 2130969807};
    public static final int IDS_88_0 = 0;
    public static final int IDS_88_1 = 1;
    public static final int IDS_88_2 = 2;
    public static final int IDS_88_3 = 3;
    public static final int IDS_88_4 = 4;
    public static final int[] IDS_89 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] IDS_90 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968625, 2130968912, 2130969166, 2130969167, 2130969477, 2130969602, 2130969830};
    public static final int[] IDS_91 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969534, 2130969663};
    public static final int[] IDS_92 = new int[] {2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417};
    public static final int[] IDS_93 = new int[] {2130968629, 2130968632, 2130968995, 2130969457, 2130969459, 2130969504, 2130969539, 2130969540, 2130969541, 2130969849};
    public static final int[] IDS_94 = new int[] {2130969480, 2130969483};
    public static final int[] IDS_95 = new int[] {2130968636, 2130968951, 2130969235, 2130969418, 2130969458, 2130969606};
    public static final int[] IDS_96 = new int[] {2130968970, 2130969236};
    public static final int[] IDS_97 = new int[] {2130969713, 2130969714, 2130969715};
    /**
     * Five entries, all named. IDS_98_4 reaches the last entry, 2130969585, and IDS_98_0 reaches
     * 16843093.
     */
    public static final int[] IDS_98 = new int[] {16843093, 16843097, 16843173, 2130969336, 2130969585};
    public static final int IDS_98_0 = 0;
    public static final int IDS_98_1 = 1;
    public static final int IDS_98_2 = 2;
    public static final int IDS_98_3 = 3;
    public static final int IDS_98_4 = 4;
    /**
     * Has 14 entries, each named from IDS_99_0 to IDS_99_13. IDS_99[IDS_99_1] is 2130969015, yet
     * another position for that value.
     */
    public static final int[] IDS_99 = new int[] {2130968661, 2130969015, 2130969191, 2130969192, 2130969197, 2130969198, 2130969202, 2130969203, 2130969204, 2130969216, 2130969217, 2130969218, 2130969226, 2130969402};
    public static final int IDS_99_0 = 0;
    public static final int IDS_99_1 = 1;
    public static final int IDS_99_2 = 2;
    public static final int IDS_99_3 = 3;
    public static final int IDS_99_4 = 4;
    public static final int IDS_99_5 = 5;
    public static final int IDS_99_6 = 6;
    public static final int IDS_99_7 = 7;
    public static final int IDS_99_8 = 8;
    public static final int IDS_99_9 = 9;
    public static final int IDS_99_10 = 10;
    public static final int IDS_99_11 = 11;
    public static final int IDS_99_12 = 12;
    public static final int IDS_99_13 = 13;
    public static final int[] IDS_100 = new int[] {2130969140, 2130969200, 2130969404, 2130969489, 2130969495};
    public static final int[] IDS_101 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968700, 2130968987, 2130968988, 2130969006, 2130969015, 2130969140, 2130969192, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969215, 2130969218, 2130969219, 2130969402, 2130969585, 2130969593, 2130969664, 2130969665, 2130969666, 2130969667, 2130969831};
    public static final int[] IDS_102 = new int[] {2130968815, 2130969711};
    public static final int[] IDS_103 = new int[] {2130968642, 2130968992, 2130968993, 2130968994, 2130969310, 2130969392, 2130969399, 2130969463, 2130969472, 2130969485, 2130969563, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969832, 2130969833, 2130969834};
    public static final int[] IDS_104 = new int[] {16843126, 16843465, 2130969486};
    public static final int[] IDS_105 = new int[] {2130969649};
    public static final int[] IDS_106 = new int[] {16842972, 16843551, 2130969277, 2130969458, 2130969879};
    public static final int[] IDS_107 = new int[] {2130969375};
    public static final int IDS_107_0 = 0;
    public static final int[] IDS_108 = new int[] {2130969409, 2130969871};
    public static final int IDS_108_0 = 0;
    public static final int IDS_108_1 = 1;
    public static final int[] IDS_109 = new int[] {2130969488, 2130969494};
    public static final int[] IDS_110 = new int[] {16842948, 16842987, 16842993, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969237, 2130969561, 2130969624, 2130969639};
    public static final int[] IDS_111 = new int[] {2130969186};
    public static final int[] IDS_112 = new int[] {2130968689};
    public static final int IDS_112_0 = 0;
    public static final int[] IDS_113 = new int[] {16842804, 16843087, 16843088, 2130968971, 2130968974, 2130969015, 2130969128, 2130969148, 2130969468, 2130969661, 2130969662, 2130969805};
    public static final int[] IDS_114 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968644, 2130968820, 2130968901, 2130968973, 2130969135, 2130969140, 2130969148, 2130969168, 2130969234, 2130969542, 2130969543, 2130969573, 2130969574, 2130969575, 2130969668, 2130969677, 2130969868, 2130969880};
    /**
     * Ten entries named 0 through 9. The indices stay consecutive even where the ids skip, as from
     * 2130968935 at position 4 to 2130968937 at position 5.
     */
    public static final int[] IDS_115 = new int[] {2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941};
    public static final int IDS_115_0 = 0;
    public static final int IDS_115_1 = 1;
    public static final int IDS_115_2 = 2;
    public static final int IDS_115_3 = 3;
    public static final int IDS_115_4 = 4;
    public static final int IDS_115_5 = 5;
    public static final int IDS_115_6 = 6;
    public static final int IDS_115_7 = 7;
    public static final int IDS_115_8 = 8;
    public static final int IDS_115_9 = 9;
    public static final int[] IDS_116 = new int[] {2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969585, 2130969593, 2130969661, 2130969662};
    /**
     * Eight entries, but only positions 2 to 6 are named, and IDS_117[IDS_117_6] is 2130969585.
     * 16843039 and 16843040 at positions 0 and 1, and 2130969593 at 7, have no constant.
     */
    public static final int[] IDS_117 = new int[] {16843039, 16843040, 16843840, 2130968661, 2130968684, 2130968930, 2130969585, 2130969593};
    public static final int IDS_117_2 = 2;
    public static final int IDS_117_3 = 3;
    public static final int IDS_117_4 = 4;
    public static final int IDS_117_5 = 5;
    public static final int IDS_117_6 = 6;
    /**
     * Has 25 entries, and every position except 1, which holds 16842788, has a constant.
     * IDS_118[IDS_118_24] is the last entry, 2130969843.
     */
    public static final int[] IDS_118 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969138, 2130969139, 2130969224, 2130969225, 2130969410, 2130969783, 2130969784, 2130969788, 2130969789, 2130969790, 2130969794, 2130969795, 2130969796, 2130969800, 2130969801, 2130969802, 2130969836, 2130969837, 2130969838, 2130969843};
    public static final int IDS_118_0 = 0;
    public static final int IDS_118_2 = 2;
    public static final int IDS_118_3 = 3;
    public static final int IDS_118_4 = 4;
    public static final int IDS_118_5 = 5;
    public static final int IDS_118_6 = 6;
    public static final int IDS_118_7 = 7;
    public static final int IDS_118_8 = 8;
    public static final int IDS_118_9 = 9;
    public static final int IDS_118_10 = 10;
    public static final int IDS_118_11 = 11;
    public static final int IDS_118_12 = 12;
    public static final int IDS_118_13 = 13;
    public static final int IDS_118_14 = 14;
    public static final int IDS_118_15 = 15;
    public static final int IDS_118_16 = 16;
    public static final int IDS_118_17 = 17;
    public static final int IDS_118_18 = 18;
    public static final int IDS_118_19 = 19;
    public static final int IDS_118_20 = 20;
    public static final int IDS_118_21 = 21;
    public static final int IDS_118_22 = 22;
    public static final int IDS_118_23 = 23;
    public static final int IDS_118_24 = 24;
    public static final int[] IDS_119 = new int[] {2130969621, 2130969622, 2130969623};
    /**
     * Unlike IDS_49 or IDS_74, this table names the positions of 2130969585 and 2130969593:
     * IDS_120_8 and IDS_120_9 reach them, and IDS_120_6 reaches 2130969015.
     */
    public static final int[] IDS_120 = new int[] {16843039, 2130968613, 2130968633, 2130968658, 2130968661, 2130968662, 2130969015, 2130969393, 2130969585, 2130969593};
    public static final int IDS_120_0 = 0;
    public static final int IDS_120_1 = 1;
    public static final int IDS_120_2 = 2;
    public static final int IDS_120_3 = 3;
    public static final int IDS_120_4 = 4;
    public static final int IDS_120_5 = 5;
    public static final int IDS_120_6 = 6;
    public static final int IDS_120_7 = 7;
    public static final int IDS_120_8 = 8;
    public static final int IDS_120_9 = 9;
    public static final int[] IDS_121 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969529};
    public static final int[] IDS_122 = new int[] {16842960, 2130968910};
    public static final int[] IDS_123 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] IDS_124 = new int[] {16843161};
    public static final int[] IDS_125 = new int[] {2130968975};
    public static final int[] IDS_126 = new int[] {16843044, 16843045, 16843074, 2130969607, 2130969632, 2130969678, 2130969679, 2130969681, 2130969791, 2130969792, 2130969793, 2130969835, 2130969845, 2130969846};
    public static final int[] IDS_127 = new int[] {2130969869};
    public static final int[] IDS_128 = new int[] {16842754, 16842994, 16843087};
    public static final int[] IDS_129 = new int[] {2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706, 2130969708, 2130969709, 2130969710};
    /**
     * Has 16 entries; the named positions are 0 to 10, 12 and 14. IDS_130[IDS_130_12] is
     * 2130969116 and IDS_130[IDS_130_14] is 2130969716. Positions 11, 13 and 15 (16844165,
     * 2130969125 and 2130969771) are unnamed.
     */
    public static final int[] IDS_130 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969116, 2130969125, 2130969716, 2130969771};
    public static final int IDS_130_0 = 0;
    public static final int IDS_130_1 = 1;
    public static final int IDS_130_2 = 2;
    public static final int IDS_130_3 = 3;
    public static final int IDS_130_4 = 4;
    public static final int IDS_130_5 = 5;
    public static final int IDS_130_6 = 6;
    public static final int IDS_130_7 = 7;
    public static final int IDS_130_8 = 8;
    public static final int IDS_130_9 = 9;
    public static final int IDS_130_10 = 10;
    public static final int IDS_130_12 = 12;
    public static final int IDS_130_14 = 14;
    public static final int[] IDS_131 = new int[] {2130969766};
    public static final int IDS_131_0 = 0;
    /**
     * Has 72 entries, with constants for every position except 60 and 61. IDS_132[IDS_132_71] is
     * the last value, 2130969676, and IDS_132[IDS_132_7] is 2130968705, the first entry above
     * 16843098.
     */
    public static final int[] IDS_132 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969047, 2130969142, 2130969143, 2130969144, 2130969145, 2130969151, 2130969152, 2130969153, 2130969154, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969517, 2130969518, 2130969519, 2130969531, 2130969532, 2130969533, 2130969585, 2130969593, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969674, 2130969675, 2130969676};
    public static final int IDS_132_0 = 0;
    public static final int IDS_132_1 = 1;
    public static final int IDS_132_2 = 2;
    public static final int IDS_132_3 = 3;
    public static final int IDS_132_4 = 4;
    public static final int IDS_132_5 = 5;
    public static final int IDS_132_6 = 6;
    public static final int IDS_132_7 = 7;
    public static final int IDS_132_8 = 8;
    public static final int IDS_132_9 = 9;
    public static final int IDS_132_10 = 10;
    public static final int IDS_132_11 = 11;
    public static final int IDS_132_12 = 12;
    public static final int IDS_132_13 = 13;
    public static final int IDS_132_14 = 14;
    public static final int IDS_132_15 = 15;
    public static final int IDS_132_16 = 16;
    public static final int IDS_132_17 = 17;
    public static final int IDS_132_18 = 18;
    public static final int IDS_132_19 = 19;
    public static final int IDS_132_20 = 20;
    public static final int IDS_132_21 = 21;
    public static final int IDS_132_22 = 22;
    public static final int IDS_132_23 = 23;
    public static final int IDS_132_24 = 24;
    public static final int IDS_132_25 = 25;
    public static final int IDS_132_26 = 26;
    public static final int IDS_132_27 = 27;
    public static final int IDS_132_28 = 28;
    public static final int IDS_132_29 = 29;
    public static final int IDS_132_30 = 30;
    public static final int IDS_132_31 = 31;
    public static final int IDS_132_32 = 32;
    public static final int IDS_132_33 = 33;
    public static final int IDS_132_34 = 34;
    public static final int IDS_132_35 = 35;
    public static final int IDS_132_36 = 36;
    public static final int IDS_132_37 = 37;
    public static final int IDS_132_38 = 38;
    public static final int IDS_132_39 = 39;
    public static final int IDS_132_40 = 40;
    public static final int IDS_132_41 = 41;
    public static final int IDS_132_42 = 42;
    public static final int IDS_132_43 = 43;
    public static final int IDS_132_44 = 44;
    public static final int IDS_132_45 = 45;
    public static final int IDS_132_46 = 46;
    public static final int IDS_132_47 = 47;
    public static final int IDS_132_48 = 48;
    public static final int IDS_132_49 = 49;
    public static final int IDS_132_50 = 50;
    public static final int IDS_132_51 = 51;
    public static final int IDS_132_52 = 52;
    public static final int IDS_132_53 = 53;
    public static final int IDS_132_54 = 54;
    public static final int IDS_132_55 = 55;
    public static final int IDS_132_56 = 56;
    public static final int IDS_132_57 = 57;
    public static final int IDS_132_58 = 58;
    public static final int IDS_132_59 = 59;
    /**
     * The constants step from 59 to 62. Positions 60 and 61 hold 2130969585 and 2130969593, the
     * same unnamed pair seen in IDS_49, IDS_74 and IDS_78.
     */
    public static final int IDS_132_62 = 62;
    public static final int IDS_132_63 = 63;
    public static final int IDS_132_64 = 64;
    public static final int IDS_132_65 = 65;
    public static final int IDS_132_66 = 66;
    public static final int IDS_132_67 = 67;
    public static final int IDS_132_68 = 68;
    public static final int IDS_132_69 = 69;
    public static final int IDS_132_70 = 70;
    public static final int IDS_132_71 = 71;
    /**
     * Three entries, each named. IDS_133[IDS_133_0] is 16842804, which IDS_18, IDS_29 and IDS_86
     * also keep at position 0.
     */
    public static final int[] IDS_133 = new int[] {16842804, 2130969029, 2130969030};
    public static final int IDS_133_0 = 0;
    public static final int IDS_133_1 = 1;
    public static final int IDS_133_2 = 2;
    public static final int[] IDS_134 = new int[] {16842927, 16843072, 2130968723, 2130968828, 2130968829, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969330, 2130969332, 2130969394, 2130969402, 2130969466, 2130969467, 2130969529, 2130969669, 2130969671, 2130969672, 2130969806, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969817, 2130969818};
    /**
     * Eight entries, all named. IDS_135[IDS_135_7] is 2130968661, the only value above 16843087 in
     * this table.
     */
    public static final int[] IDS_135 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
    public static final int IDS_135_0 = 0;
    public static final int IDS_135_1 = 1;
    public static final int IDS_135_2 = 2;
    public static final int IDS_135_3 = 3;
    public static final int IDS_135_4 = 4;
    public static final int IDS_135_5 = 5;
    public static final int IDS_135_6 = 6;
    public static final int IDS_135_7 = 7;
    public static final int[] IDS_136 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969847};
    public static final int[] IDS_137 = new int[] {16842960, 2130968650, 2130968906, 2130968907, 2130969010, 2130969236, 2130969455, 2130969504, 2130969640, 2130969848, 2130969850};
    public static final int[] IDS_138 = new int[] {2130968910, 2130969555, 2130969556, 2130969557, 2130969558};
    public static final int[] IDS_139 = new int[] {16842752, 16842970, 2130969490, 2130969493, 2130969781};
    public static final int[] IDS_140 = new int[] {16842964, 2130968661, 2130968662};
    public static final int[] IDS_141 = new int[] {16842948};
    /**
     * The last table in the class. Like IDS_9, IDS_122 and IDS_137, it starts with 16842960, while
     * IDS_38, IDS_41 and IDS_55 keep that value at position 1.
     */
    public static final int[] IDS_142 = new int[] {16842960, 16842994, 16842995};

}
