/*
 * Holds integer identifier constants in three static nested classes: ResourceGroupA, Type09Ids and
 * Type0cIds. Within each class every value shares one upper 16-bit prefix, 0x7f07, 0x7f09 or
 * 0x7f0c, so all of one class's values sort below all of the next class's. There are no methods
 * and no mutable state; callers read the fields directly as ResourceIds.ResourceGroupA.resLowera
 * and the like. Each field is a compile-time constant, so javac copies its value into every class
 * that uses it, and a changed value reaches only code that is recompiled. ResourceGroupA holds 660
 * values in one ascending run from 0x7f070000 to 0x7f070293, Type09Ids holds four, and Type0cIds
 * holds two.
 */
package app.resources;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

/**
 * Each field's value equals 0x7f070000 plus its zero-based position in declaration order, so
 * resLowerc, the third field, holds 0x7f070002. The values are written as literals, not computed,
 * so moving or inserting a field changes no value but breaks that position rule. Because the
 * values are pairwise distinct constants, any of them can appear together as case labels in one
 * switch. A value v lies in this run exactly when 0x7f070000 <= v <= 0x7f070293.
 */
public static final class ResourceGroupA {
	/**
	 * resLowera sits at offset 0, so its value is the bare 0x7f070000 base of the run.
	 */
	public static final int resLowera = 0x7f070000;
	public static final int resLowerb = 0x7f070001;
	public static final int resLowerc = 0x7f070002;
	public static final int resLowerd = 0x7f070003;
	public static final int resLowere = 0x7f070004;
	public static final int resLowerf = 0x7f070005;
	public static final int resLowerg = 0x7f070006;
	public static final int resLowerh = 0x7f070007;

	/**
	 * Blank lines split each series into groups of eight, eight, eight and two, which Java
	 * ignores. The values keep rising by one across every break: resLowerh at 0x7f070007 is
	 * followed by resLoweri at 0x7f070008.
	 */
	public static final int resLoweri = 0x7f070008;
	public static final int resLowerj = 0x7f070009;
	public static final int resLowerk = 0x7f07000a;
	public static final int resLowerl = 0x7f07000b;
	public static final int resLowerm = 0x7f07000c;
	public static final int resLowern = 0x7f07000d;
	public static final int resLowero = 0x7f07000e;
	public static final int resLowerp = 0x7f07000f;

	public static final int resLowerq = 0x7f070010;
	public static final int resLowerr = 0x7f070011;
	public static final int resLowers = 0x7f070012;
	public static final int resLowert = 0x7f070013;
	public static final int resLoweru = 0x7f070014;
	public static final int resLowerv = 0x7f070015;
	public static final int resLowerw = 0x7f070016;
	public static final int resLowerx = 0x7f070017;

	public static final int resLowery = 0x7f070018;
	public static final int resLowerz = 0x7f070019;

	/**
	 * resUpperA continues at offset 26 (0x1a) because the 26 names resLowera through resLowerz
	 * took offsets 0 to 25 (0x00 to 0x19).
	 */
	public static final int resUpperA = 0x7f07001a;
	public static final int resUpperB = 0x7f07001b;
	public static final int resUpperC = 0x7f07001c;
	public static final int resUpperD = 0x7f07001d;
	public static final int resUpperE = 0x7f07001e;
	public static final int resUpperF = 0x7f07001f;
	public static final int resUpperG = 0x7f070020;
	public static final int resUpperH = 0x7f070021;

	public static final int resUpperI =  0x7f070022;
	public static final int resUpperJ =  0x7f070023;
	public static final int resUpperK =  0x7f070024;
	public static final int resUpperL =  0x7f070025;
	public static final int resUpperM =  0x7f070026;
	public static final int resUpperN =  0x7f070027;
	public static final int resUpperO =  0x7f070028;
	public static final int resUpperP =  0x7f070029;

	/**
	 * Worked check: resUpperQ is the 17th name of its series, so its offset is 26 + 16 = 42, which
	 * is 0x2a.
	 */
	public static final int resUpperQ  = 0x7f07002a;
	public static final int resUpperR  = 0x7f07002b;
	public static final int resUpperS  = 0x7f07002c;
	public static final int resUpperT  = 0x7f07002d;
	public static final int resUpperU  = 0x7f07002e;
	public static final int resUpperV  = 0x7f07002f;
	public static final int resUpperW  = 0x7f070030;
	public static final int resUpperX  = 0x7f070031;
	public static final int resUpperY  = 0x7f070032;
	public static final int resUpperZ  = 0x7f070033;

	/**
	 * The series ending in 0 starts at offset 52 (0x34), since two full series of 26 come before
	 * it: 2 × 26 = 52.
	 */
	public static final int resLowera0  = 0x7f070034;
	public static final int resLowerb0  = 0x7f070035;
	public static final int resLowerc0  = 0x7f070036;
	public static final int resLowerd0  = 0x7f070037;
	public static final int resLowere0  = 0x7f070038;
	public static final int resLowerf0  = 0x7f070039;
	public static final int resLowerg0  = 0x7f07003a;
	public static final int resLowerh0  = 0x7f07003b;

	public static final int resLoweri0  = 0x7f07003c;
	public static final int resLowerj0  = 0x7f07003d;
	public static final int resLowerk0  = 0x7f07003e;
	public static final int resLowerl0  = 0x7f07003f;
	public static final int resLowerm0  = 0x7f070040;
	public static final int resLowern0  = 0x7f070041;
	public static final int resLowero0  = 0x7f070042;
	public static final int resLowerp0  = 0x7f070043;

	public static final int resLowerq0 = 0x7f070044;
	public static final int resLowerr0 = 0x7f070045;
	public static final int resLowers0 = 0x7f070046;
	public static final int resLowert0 = 0x7f070047;
	public static final int resLoweru0 = 0x7f070048;
	public static final int resLowerv0 = 0x7f070049;
	public static final int resLowerw0 = 0x7f07004a;
	public static final int resLowerx0 = 0x7f07004b;

	/**
	 * resLowerz0 is last in its series, at 52 + 25 = 77, written 0x4d.
	 */
	public static final int resLowery0 = 0x7f07004c;
	public static final int resLowerz0 = 0x7f07004d;

	/**
	 * Three series precede this one, so resUpperA0 sits at 3 × 26 = 78, which is 0x4e.
	 */
	public static final int resUpperA0 =  0x7f07004e;
	public static final int resUpperB0 =  0x7f07004f;
	public static final int resUpperC0 =  0x7f070050;
	public static final int resUpperD0 =  0x7f070051;
	public static final int resUpperE0 =  0x7f070052;
	public static final int resUpperF0 =  0x7f070053;
	public static final int resUpperG0 =  0x7f070054;
	public static final int resUpperH0 =  0x7f070055;

	public static final int resUpperI0  = 0x7f070056;
	public static final int resUpperJ0  = 0x7f070057;
	public static final int resUpperK0  = 0x7f070058;
	public static final int resUpperL0  = 0x7f070059;
	public static final int resUpperM0  = 0x7f07005a;
	public static final int resUpperN0  = 0x7f07005b;
	public static final int resUpperO0  = 0x7f07005c;
	public static final int resUpperP0  = 0x7f07005d;

	/**
	 * Worked check: resUpperQ0 is at 78 + 16 = 94, which is 0x5e.
	 */
	public static final int resUpperQ0  = 0x7f07005e;
	public static final int resUpperR0  = 0x7f07005f;
	public static final int resUpperS0  = 0x7f070060;
	public static final int resUpperT0  = 0x7f070061;
	public static final int resUpperU0  = 0x7f070062;
	public static final int resUpperV0  = 0x7f070063;
	public static final int resUpperW0  = 0x7f070064;
	public static final int resUpperX0  = 0x7f070065;

	public static final int resUpperY0  = 0x7f070066;
	public static final int resUpperZ0  = 0x7f070067;

	/**
	 * Series number four, counting from zero, starts at 4 × 26 = 104, written 0x68.
	 */
	public static final int resLowera1 = 0x7f070068;
	public static final int resLowerb1 = 0x7f070069;
	public static final int resLowerc1 = 0x7f07006a;
	public static final int resLowerd1 = 0x7f07006b;
	public static final int resLowere1 = 0x7f07006c;
	public static final int resLowerf1 = 0x7f07006d;
	public static final int resLowerg1 = 0x7f07006e;
	public static final int resLowerh1 = 0x7f07006f;

	public static final int resLoweri1 = 0x7f070070;
	public static final int resLowerj1 = 0x7f070071;
	public static final int resLowerk1 = 0x7f070072;
	public static final int resLowerl1 = 0x7f070073;
	public static final int resLowerm1 = 0x7f070074;
	public static final int resLowern1 = 0x7f070075;
	public static final int resLowero1 = 0x7f070076;
	public static final int resLowerp1 = 0x7f070077;

	/**
	 * Worked check: resLowerq1 is at 104 + 16 = 120, which is 0x78.
	 */
	public static final int resLowerq1  = 0x7f070078;
	public static final int resLowerr1  = 0x7f070079;
	public static final int resLowers1  = 0x7f07007a;
	public static final int resLowert1  = 0x7f07007b;
	public static final int resLoweru1  = 0x7f07007c;
	public static final int resLowerv1  = 0x7f07007d;
	public static final int resLowerw1  = 0x7f07007e;
	public static final int resLowerx1  = 0x7f07007f;

	public static final int resLowery1  = 0x7f070080;
	public static final int resLowerz1  = 0x7f070081;

	/**
	 * resUpperA1 opens series five at 5 × 26 = 130, written 0x82.
	 */
	public static final int resUpperA1  = 0x7f070082;
	public static final int resUpperB1  = 0x7f070083;
	public static final int resUpperC1  = 0x7f070084;
	public static final int resUpperD1  = 0x7f070085;
	public static final int resUpperE1  = 0x7f070086;
	public static final int resUpperF1  = 0x7f070087;
	public static final int resUpperG1  = 0x7f070088;
	public static final int resUpperH1  = 0x7f070089;

	public static final int resUpperI1  = 0x7f07008a;
	public static final int resUpperJ1  = 0x7f07008b;
	public static final int resUpperK1  = 0x7f07008c;
	public static final int resUpperL1  = 0x7f07008d;
	public static final int resUpperM1  = 0x7f07008e;
	public static final int resUpperN1  = 0x7f07008f;
	public static final int resUpperO1  = 0x7f070090;
	public static final int resUpperP1  = 0x7f070091;

	public static final int resUpperQ1  = 0x7f070092;
	public static final int resUpperR1  = 0x7f070093;
	public static final int resUpperS1  = 0x7f070094;
	public static final int resUpperT1  = 0x7f070095;
	public static final int resUpperU1  = 0x7f070096;
	public static final int resUpperV1  = 0x7f070097;
	public static final int resUpperW1  = 0x7f070098;
	public static final int resUpperX1  = 0x7f070099;

	/**
	 * resUpperZ1 closes series five at 130 + 25 = 155, which is 0x9b, so the next series begins at
	 * 0x9c.
	 */
	public static final int resUpperY1  = 0x7f07009a;
	public static final int resUpperZ1  = 0x7f07009b;

	/**
	 * Series six starts at 6 × 26 = 156, written 0x9c.
	 */
	public static final int resLowera2 = 0x7f07009c;
	public static final int resLowerb2 = 0x7f07009d;
	public static final int resLowerc2 = 0x7f07009e;
	public static final int resLowerd2 = 0x7f07009f;
	public static final int resLowere2 = 0x7f0700a0;
	public static final int resLowerf2 = 0x7f0700a1;
	public static final int resLowerg2= 0x7f0700a2;
	public static final int resLowerh2 = 0x7f0700a3;

	public static final int resLoweri2 = 0x7f0700a4;
	public static final int resLowerj2 = 0x7f0700a5;
	public static final int resLowerk2 = 0x7f0700a6;
	public static final int resLowerl2 = 0x7f0700a7;
	public static final int resLowerm2 = 0x7f0700a8;
	public static final int resLowern2 = 0x7f0700a9;
	public static final int resLowero2 = 0x7f0700aa;
	public static final int resLowerp2 = 0x7f0700ab;

	public static final int resLowerq2 = 0x7f0700ac;
	public static final int resLowerr2 = 0x7f0700ad;
	public static final int resLowers2 = 0x7f0700ae;
	public static final int resLowert2 = 0x7f0700af;
	public static final int resLoweru2 = 0x7f0700b0;
	public static final int resLowerv2 = 0x7f0700b1;
	public static final int resLowerw2 = 0x7f0700b2;
	public static final int resLowerx2 = 0x7f0700b3;

	public static final int resLowery2 = 0x7f0700b4;
	public static final int resLowerz2 = 0x7f0700b5;

	/**
	 * Series seven starts at 7 × 26 = 182, written 0xb6.
	 */
	public static final int resUpperA2  = 0x7f0700b6;
	public static final int resUpperB2  = 0x7f0700b7;
	public static final int resUpperC2  = 0x7f0700b8;
	public static final int resUpperD2  = 0x7f0700b9;
	public static final int resUpperE2  = 0x7f0700ba;
	public static final int resUpperF2  = 0x7f0700bb;
	public static final int resUpperG2  = 0x7f0700bc;
	public static final int resUpperH2  = 0x7f0700bd;

	public static final int resUpperI2  = 0x7f0700be;
	public static final int resUpperJ2  = 0x7f0700bf;
	public static final int resUpperK2  = 0x7f0700c0;
	public static final int resUpperL2  = 0x7f0700c1;
	public static final int resUpperM2  = 0x7f0700c2;
	public static final int resUpperN2  = 0x7f0700c3;
	public static final int resUpperO2  = 0x7f0700c4;
	public static final int resUpperP2  = 0x7f0700c5;

	public static final int resUpperQ2  = 0x7f0700c6;
	public static final int resUpperR2  = 0x7f0700c7;
	public static final int resUpperS2  = 0x7f0700c8;
	public static final int resUpperT2  = 0x7f0700c9;
	public static final int resUpperU2  = 0x7f0700ca;
	public static final int resUpperV2  = 0x7f0700cb;
	public static final int resUpperW2  = 0x7f0700cc;
	public static final int resUpperX2  = 0x7f0700cd;

	public static final int resUpperY2  = 0x7f0700ce;
	public static final int resUpperZ2  = 0x7f0700cf;

	/**
	 * Series eight starts at 8 × 26 = 208, written 0xd0.
	 */
	public static final int resLowera3 = 0x7f0700d0;
	public static final int resLowerb3 = 0x7f0700d1;
	public static final int resLowerc3 = 0x7f0700d2;
	public static final int resLowerd3 = 0x7f0700d3;
	public static final int resLowere3 = 0x7f0700d4;
	public static final int resLowerf3 = 0x7f0700d5;
	public static final int resLowerg3 = 0x7f0700d6;
	public static final int resLowerh3 = 0x7f0700d7;

	public static final int resLoweri3 = 0x7f0700d8;
	public static final int resLowerj3 = 0x7f0700d9;
	public static final int resLowerk3 = 0x7f0700da;
	public static final int resLowerl3 = 0x7f0700db;
	public static final int resLowerm3 = 0x7f0700dc;
	public static final int resLowern3 = 0x7f0700dd;
	public static final int resLowero3 = 0x7f0700de;
	public static final int resLowerp3 = 0x7f0700df;

	public static final int resLowerq3 = 0x7f0700e0;
	public static final int resLowerr3= 0x7f0700e1;
	public static final int resLowers3 = 0x7f0700e2;
	public static final int resLowert3 = 0x7f0700e3;
	public static final int resLoweru3 = 0x7f0700e4;
	public static final int resLowerv3 = 0x7f0700e5;
	public static final int resLowerw3 = 0x7f0700e6;
	public static final int resLowerx3 = 0x7f0700e7;

	public static final int resLowery3 = 0x7f0700e8;
	public static final int resLowerz3 = 0x7f0700e9;

	/**
	 * Series nine starts at 9 × 26 = 234, written 0xea.
	 */
	public static final int resUpperA3  = 0x7f0700ea;
	public static final int resUpperB3  = 0x7f0700eb;
	public static final int resUpperC3  = 0x7f0700ec;
	public static final int resUpperD3  = 0x7f0700ed;
	public static final int resUpperE3  = 0x7f0700ee;
	public static final int resUpperF3  = 0x7f0700ef;
	public static final int resUpperG3  = 0x7f0700f0;
	public static final int resUpperH3  = 0x7f0700f1;

	public static final int resUpperI3  = 0x7f0700f2;
	public static final int resUpperJ3  = 0x7f0700f3;
	public static final int resUpperK3  = 0x7f0700f4;
	public static final int resUpperL3  = 0x7f0700f5;
	public static final int resUpperM3  = 0x7f0700f6;
	public static final int resUpperN3  = 0x7f0700f7;
	public static final int resUpperO3  = 0x7f0700f8;
	public static final int resUpperP3  = 0x7f0700f9;

	public static final int resUpperQ3  = 0x7f0700fa;
	public static final int resUpperR3  = 0x7f0700fb;
	public static final int resUpperS3  = 0x7f0700fc;
	public static final int resUpperT3  = 0x7f0700fd;
	public static final int resUpperU3  = 0x7f0700fe;
	/**
	 * resUpperV3 is at 234 + 21 = 255, the largest offset that fits in two hex digits (0xff). The
	 * next line's 0x7f070100 is still just one higher, and the offsets from there on take three
	 * hex digits.
	 */
	public static final int resUpperV3  = 0x7f0700ff;
	public static final int resUpperW3  = 0x7f070100;
	public static final int resUpperX3  = 0x7f070101;

	public static final int resUpperY3  = 0x7f070102;
	public static final int resUpperZ3  = 0x7f070103;

	/**
	 * Series ten starts at 10 × 26 = 260, written 0x104.
	 */
	public static final int resLowera4 = 0x7f070104;
	public static final int resLowerb4 = 0x7f070105;
	public static final int resLowerc4 = 0x7f070106;
	public static final int resLowerd4 = 0x7f070107;
	public static final int resLowere4 = 0x7f070108;
	public static final int resLowerf4 = 0x7f070109;
	public static final int resLowerg4 = 0x7f07010a;
	public static final int resLowerh4 = 0x7f07010b;

	public static final int resLoweri4 = 0x7f07010c;
	public static final int resLowerj4 = 0x7f07010d;
	public static final int resLowerk4 = 0x7f07010e;
	public static final int resLowerl4 = 0x7f07010f;
	public static final int resLowerm4 = 0x7f070110;
	public static final int resLowern4 = 0x7f070111;
	public static final int resLowero4 = 0x7f070112;
	public static final int resLowerp4 = 0x7f070113;

	public static final int resLowerq4 = 0x7f070114;
	public static final int resLowerr4 = 0x7f070115;
	public static final int resLowers4 = 0x7f070116;
	public static final int resLowert4 = 0x7f070117;
	public static final int resLoweru4= 0x7f070118;
	public static final int resLowerv4 = 0x7f070119;
	public static final int resLowerw4 = 0x7f07011a;
	public static final int resLowerx4 = 0x7f07011b;

	public static final int resLowery4 = 0x7f07011c;
	public static final int resLowerz4 = 0x7f07011d;

	/**
	 * Series eleven starts at 11 × 26 = 286, written 0x11e.
	 */
	public static final int resUpperA4  = 0x7f07011e;
	public static final int resUpperB4  = 0x7f07011f;
	public static final int resUpperC4  = 0x7f070120;
	public static final int resUpperD4  = 0x7f070121;
	public static final int resUpperE4  = 0x7f070122;
	public static final int resUpperF4  = 0x7f070123;
	public static final int resUpperG4  = 0x7f070124;
	public static final int resUpperH4  = 0x7f070125;

	public static final int resUpperI4 = 0x7f070126;
	public static final int resUpperJ4 = 0x7f070127;
	public static final int resUpperK4 = 0x7f070128;
	public static final int resUpperL4 = 0x7f070129;
	public static final int resUpperM4 = 0x7f07012a;
	public static final int resUpperN4 = 0x7f07012b;
	public static final int resUpperO4 = 0x7f07012c;
	public static final int resUpperP4 = 0x7f07012d;

	public static final int resUpperQ4 = 0x7f07012e;
	public static final int resUpperR4 = 0x7f07012f;
	public static final int resUpperS4 = 0x7f070130;
	public static final int resUpperT4 = 0x7f070131;
	public static final int resUpperU4 = 0x7f070132;
	public static final int resUpperV4 = 0x7f070133;
	public static final int resUpperW4  = 0x7f070134;
	public static final int resUpperX4  = 0x7f070135;

	public static final int resUpperY4  = 0x7f070136;
	public static final int resUpperZ4  = 0x7f070137;

	/**
	 * Series twelve starts at 12 × 26 = 312, written 0x138.
	 */
	public static final int resLowera5 = 0x7f070138;
	public static final int resLowerb5 = 0x7f070139;
	public static final int resLowerc5 = 0x7f07013a;
	public static final int resLowerd5 = 0x7f07013b;
	public static final int resLowere5 = 0x7f07013c;
	public static final int resLowerf5 = 0x7f07013d;
	public static final int resLowerg5 = 0x7f07013e;
	public static final int resLowerh5 = 0x7f07013f;

	public static final int resLoweri5 = 0x7f070140;
	public static final int resLowerj5 = 0x7f070141;
	public static final int resLowerk5 = 0x7f070142;
	public static final int resLowerl5 = 0x7f070143;
	public static final int resLowerm5 = 0x7f070144;
	public static final int resLowern5 = 0x7f070145;
	public static final int resLowero5 = 0x7f070146;
	public static final int resLowerp5 = 0x7f070147;

	public static final int resLowerq5  = 0x7f070148;
	public static final int resLowerr5  = 0x7f070149;
	public static final int resLowers5  = 0x7f07014a;
	public static final int resLowert5  = 0x7f07014b;
	public static final int resLoweru5  = 0x7f07014c;
	public static final int resLowerv5  = 0x7f07014d;
	public static final int resLowerw5  = 0x7f07014e;
	public static final int resLowerx5  = 0x7f07014f;

	public static final int resLowery5  = 0x7f070150;
	public static final int resLowerz5  = 0x7f070151;

	/**
	 * Series thirteen starts at 13 × 26 = 338, written 0x152.
	 */
	public static final int resUpperA5  = 0x7f070152;
	public static final int resUpperB5  = 0x7f070153;
	public static final int resUpperC5  = 0x7f070154;
	public static final int resUpperD5  = 0x7f070155;
	public static final int resUpperE5  = 0x7f070156;
	public static final int resUpperF5  = 0x7f070157;
	public static final int resUpperG5  = 0x7f070158;
	public static final int resUpperH5  = 0x7f070159;

	public static final int resUpperI5 = 0x7f07015a;
	public static final int resUpperJ5 = 0x7f07015b;
	public static final int resUpperK5 = 0x7f07015c;
	public static final int resUpperL5 = 0x7f07015d;
	public static final int resUpperM5 = 0x7f07015e;
	public static final int resUpperN5 = 0x7f07015f;
	public static final int resUpperO5 = 0x7f070160;
	public static final int resUpperP5  = 0x7f070161;

	public static final int resUpperQ5  = 0x7f070162;
	public static final int resUpperR5  = 0x7f070163;
	public static final int resUpperS5  = 0x7f070164;
	public static final int resUpperT5  = 0x7f070165;
	public static final int resUpperU5  = 0x7f070166;
	public static final int resUpperV5  = 0x7f070167;
	public static final int resUpperW5  = 0x7f070168;
	public static final int resUpperX5  = 0x7f070169;

	public static final int resUpperY5  = 0x7f07016a;
	public static final int resUpperZ5  = 0x7f07016b;

	/**
	 * Series fourteen starts at 14 × 26 = 364, written 0x16c.
	 */
	public static final int resLowera6 = 0x7f07016c;
	public static final int resLowerb6 = 0x7f07016d;
	public static final int resLowerc6 = 0x7f07016e;
	public static final int resLowerd6 = 0x7f07016f;
	public static final int resLowere6 = 0x7f070170;
	public static final int resLowerf6 = 0x7f070171;
	public static final int resLowerg6 = 0x7f070172;
	public static final int resLowerh6 = 0x7f070173;

	public static final int resLoweri6 = 0x7f070174;
	public static final int resLowerj6 = 0x7f070175;
	public static final int resLowerk6 = 0x7f070176;
	public static final int resLowerl6 = 0x7f070177;
	public static final int resLowerm6 = 0x7f070178;
	public static final int resLowern6 = 0x7f070179;
	public static final int resLowero6 = 0x7f07017a;
	public static final int resLowerp6 = 0x7f07017b;

	public static final int resLowerq6 = 0x7f07017c;
	public static final int resLowerr6 = 0x7f07017d;
	public static final int resLowers6 = 0x7f07017e;
	public static final int resLowert6 = 0x7f07017f;
	public static final int resLoweru6 = 0x7f070180;
	public static final int resLowerv6 = 0x7f070181;
	public static final int resLowerw6 = 0x7f070182;
	public static final int  resLowerx6 = 0x7f070183;

	public static final int resLowery6  = 0x7f070184;
	public static final int resLowerz6  = 0x7f070185;

	/**
	 * Series fifteen starts at 15 × 26 = 390, written 0x186.
	 */
	public static final int resUpperA6  = 0x7f070186;
	public static final int resUpperB6  = 0x7f070187;
	public static final int resUpperC6  = 0x7f070188;
	public static final int resUpperD6  = 0x7f070189;
	public static final int resUpperE6  = 0x7f07018a;
	public static final int resUpperF6  = 0x7f07018b;
	public static final int resUpperG6  = 0x7f07018c;
	public static final int resUpperH6  = 0x7f07018d;

	public static final int resUpperI6  = 0x7f07018e;
	public static final int resUpperJ6  = 0x7f07018f;
	public static final int resUpperK6  = 0x7f070190;
	public static final int resUpperL6 = 0x7f070191;
	public static final int resUpperM6 = 0x7f070192;
	public static final int resUpperN6 = 0x7f070193;
	public static final int resUpperO6 = 0x7f070194;
	public static final int resUpperP6 = 0x7f070195;

	public static final int resUpperQ6 = 0x7f070196;
	public static final int resUpperR6 = 0x7f070197;
	public static final int resUpperS6 = 0x7f070198;
	public static final int resUpperT6 = 0x7f070199;
	public static final int resUpperU6 = 0x7f07019a;
	public static final int resUpperV6 = 0x7f07019b;
	public static final int resUpperW6 = 0x7f07019c;
	public static final int  resUpperX6 = 0x7f07019d;

	public static final int  resUpperY6 = 0x7f07019e;
	public static final int  resUpperZ6 = 0x7f07019f;

	/**
	 * Series sixteen starts at 16 × 26 = 416, written 0x1a0.
	 */
	public static final int  resLowera7 = 0x7f0701a0;
	public static final int  resLowerb7 = 0x7f0701a1;
	public static final int  resLowerc7 = 0x7f0701a2;
	public static final int  resLowerd7 = 0x7f0701a3;
	public static final int  resLowere7 = 0x7f0701a4;
	public static final int  resLowerf7 = 0x7f0701a5;
	public static final int  resLowerg7 = 0x7f0701a6;
	public static final int  resLowerh7 = 0x7f0701a7;

	public static final int  resLoweri7 = 0x7f0701a8;
	public static final int  resLowerj7 = 0x7f0701a9;
	public static final int  resLowerk7 = 0x7f0701aa;
	public static final int  resLowerl7 = 0x7f0701ab;
	public static final int  resLowerm7 = 0x7f0701ac;
	public static final int  resLowern7 = 0x7f0701ad;
	public static final int  resLowero7 = 0x7f0701ae;
	public static final int  resLowerp7 = 0x7f0701af;

	public static final int  resLowerq7  = 0x7f0701b0;
	public static final int  resLowerr7  = 0x7f0701b1;
	public static final int  resLowers7  = 0x7f0701b2;
	public static final int  resLowert7 = 0x7f0701b3;
	public static final int  resLoweru7 = 0x7f0701b4;
	public static final int  resLowerv7 = 0x7f0701b5;
	public static final int  resLowerw7 = 0x7f0701b6;
	public static final int resLowerx7  = 0x7f0701b7;

	public static final int  resLowery7  = 0x7f0701b8;
	public static final int  resLowerz7  = 0x7f0701b9;

	/**
	 * Series seventeen starts at 17 × 26 = 442, written 0x1ba.
	 */
	public static final int  resUpperA7  = 0x7f0701ba;
	public static final int  resUpperB7  = 0x7f0701bb;
	public static final int  resUpperC7  = 0x7f0701bc;
	public static final int  resUpperD7  = 0x7f0701bd;
	public static final int  resUpperE7  = 0x7f0701be;
	public static final int  resUpperF7  = 0x7f0701bf;
	public static final int  resUpperG7  = 0x7f0701c0;
	public static final int  resUpperH7  = 0x7f0701c1;

	public static final int  resUpperI7  = 0x7f0701c2;
	public static final int  resUpperJ7  = 0x7f0701c3;
	public static final int  resUpperK7  = 0x7f0701c4;
	public static final int  resUpperL7 = 0x7f0701c5;
	public static final int  resUpperM7 = 0x7f0701c6;
	public static final int  resUpperN7 = 0x7f0701c7;
	public static final int  resUpperO7 = 0x7f0701c8;
	public static final int  resUpperP7 = 0x7f0701c9;

	public static final int  resUpperQ7 = 0x7f0701ca;
	public static final int  resUpperR7 = 0x7f0701cb;
	public static final int  resUpperS7 = 0x7f0701cc;
	public static final int  resUpperT7 = 0x7f0701cd;
	public static final int  resUpperU7 = 0x7f0701ce;
	public static final int  resUpperV7 = 0x7f0701cf;
	public static final int  resUpperW7 = 0x7f0701d0;
	public static final int  resUpperX7 = 0x7f0701d1;

	public static final int  resUpperY7  = 0x7f0701d2;
	public static final int  resUpperZ7  = 0x7f0701d3;

	/**
	 * Series eighteen starts at 18 × 26 = 468, written 0x1d4.
	 */
	public static final int  resLowera8  = 0x7f0701d4;
	public static final int  resLowerb8  = 0x7f0701d5;
	public static final int  resLowerc8  = 0x7f0701d6;
	public static final int  resLowerd8  = 0x7f0701d7;
	public static final int  resLowere8  = 0x7f0701d8;
	public static final int  resLowerf8  = 0x7f0701d9;
	public static final int  resLowerg8  = 0x7f0701da;
	public static final int  resLowerh8  = 0x7f0701db;

	public static final int  resLoweri8 = 0x7f0701dc;
	public static final int  resLowerj8 = 0x7f0701dd;
	public static final int  resLowerk8 = 0x7f0701de;
	public static final int  resLowerl8 = 0x7f0701df;
	public static final int  resLowerm8 = 0x7f0701e0;
	public static final int  resLowern8 = 0x7f0701e1;
	public static final int  resLowero8 = 0x7f0701e2;
	public static final int  resLowerp8 = 0x7f0701e3;

	public static final int  resLowerq8 = 0x7f0701e4;
	public static final int  resLowerr8 = 0x7f0701e5;
	public static final int  resLowers8 = 0x7f0701e6;
	public static final int  resLowert8 = 0x7f0701e7;
	public static final int  resLoweru8 = 0x7f0701e8;
	public static final int  resLowerv8 = 0x7f0701e9;
	public static final int  resLowerw8 = 0x7f0701ea;
	public static final int resLowerx8 = 0x7f0701eb;

	public static final int  resLowery8  = 0x7f0701ec;
	public static final int  resLowerz8  = 0x7f0701ed;

	/**
	 * Series nineteen starts at 19 × 26 = 494, written 0x1ee.
	 */
	public static final int resUpperA8  = 0x7f0701ee;
	public static final int resUpperB8  = 0x7f0701ef;
	public static final int resUpperC8  = 0x7f0701f0;
	public static final int resUpperD8  = 0x7f0701f1;
	public static final int resUpperE8  = 0x7f0701f2;
	public static final int resUpperF8  = 0x7f0701f3;
	public static final int resUpperG8  = 0x7f0701f4;
	public static final int resUpperH8  = 0x7f0701f5;

	public static final int resUpperI8  = 0x7f0701f6;
	public static final int resUpperJ8  = 0x7f0701f7;
	public static final int resUpperK8  = 0x7f0701f8;
	public static final int resUpperL8 = 0x7f0701f9;
	public static final int resUpperM8 = 0x7f0701fa;
	public static final int resUpperN8 = 0x7f0701fb;
	public static final int resUpperO8 = 0x7f0701fc;
	public static final int resUpperP8 = 0x7f0701fd;

	public static final int resUpperQ8 = 0x7f0701fe;
	public static final int resUpperR8 = 0x7f0701ff;
	/**
	 * resUpperR8 above is at 494 + 17 = 511 (0x1ff), so resUpperS8 at 512 rolls over to 0x200
	 * while still rising by exactly one.
	 */
	public static final int resUpperS8 = 0x7f070200;
	public static final int resUpperT8 = 0x7f070201;
	public static final int resUpperU8 = 0x7f070202;
	public static final int resUpperV8 = 0x7f070203;
	public static final int resUpperW8 = 0x7f070204;
	public static final int  resUpperX8 = 0x7f070205;

	public static final int  resUpperY8  = 0x7f070206;
	public static final int  resUpperZ8  = 0x7f070207;

	/**
	 * Series twenty starts at 20 × 26 = 520, written 0x208.
	 */
	public static final int  resLowera9  = 0x7f070208;
	public static final int  resLowerb9  = 0x7f070209;
	public static final int  resLowerc9  = 0x7f07020a;
	public static final int  resLowerd9  = 0x7f07020b;
	public static final int  resLowere9  = 0x7f07020c;
	public static final int  resLowerf9  = 0x7f07020d;
	public static final int  resLowerg9  = 0x7f07020e;
	public static final int  resLowerh9  = 0x7f07020f;

	public static final int  resLoweri9 = 0x7f070210;
	public static final int  resLowerj9 = 0x7f070211;
	public static final int  resLowerk9 = 0x7f070212;
	public static final int  resLowerl9 = 0x7f070213;
	public static final int  resLowerm9 = 0x7f070214;
	public static final int  resLowern9 = 0x7f070215;
	public static final int  resLowero9 = 0x7f070216;
	public static final int  resLowerp9 = 0x7f070217;

	public static final int  resLowerq9 = 0x7f070218;
	public static final int  resLowerr9 = 0x7f070219;
	public static final int  resLowers9 = 0x7f07021a;
	public static final int  resLowert9 = 0x7f07021b;
	public static final int  resLoweru9 = 0x7f07021c;
	public static final int  resLowerv9 = 0x7f07021d;
	public static final int  resLowerw9 = 0x7f07021e;
	public static final int resLowerx9 = 0x7f07021f;

	public static final int  resLowery9  = 0x7f070220;
	public static final int  resLowerz9  = 0x7f070221;

	/**
	 * Series twenty-one starts at 21 × 26 = 546, written 0x222. resUpperZ9, closing it, sits at
	 * 546 + 25 = 571 (0x23b).
	 */
	public static final int resUpperA9  = 0x7f070222;
	public static final int resUpperB9  = 0x7f070223;
	public static final int resUpperC9  = 0x7f070224;
	public static final int resUpperD9  = 0x7f070225;
	public static final int resUpperE9  = 0x7f070226;
	public static final int resUpperF9  = 0x7f070227;
	public static final int resUpperG9  = 0x7f070228;
	public static final int resUpperH9  = 0x7f070229;

	public static final int resUpperI9  = 0x7f07022a;
	public static final int resUpperJ9  = 0x7f07022b;
	public static final int resUpperK9  = 0x7f07022c;
	public static final int resUpperL9 = 0x7f07022d;
	public static final int resUpperM9 = 0x7f07022e;
	public static final int resUpperN9 = 0x7f07022f;
	public static final int resUpperO9 = 0x7f070230;
	public static final int resUpperP9 = 0x7f070231;

	public static final int resUpperQ9 = 0x7f070232;
	public static final int resUpperR9 = 0x7f070233;
	public static final int resUpperS9 = 0x7f070234;
	public static final int resUpperT9 = 0x7f070235;
	public static final int resUpperU9 = 0x7f070236;
	public static final int  resUpperV9 = 0x7f070237;
	public static final int  resUpperW9 = 0x7f070238;
	public static final int  resUpperX9 = 0x7f070239;

	public static final int  resUpperY9  = 0x7f07023a;
	public static final int  resUpperZ9  = 0x7f07023b;

	/**
	 * From here the names change shape: after resLower or resUpper come the letters A to Z
	 * followed by a, in place of a letter and a digit. The offsets still continue at 22 × 26 =
	 * 572, written 0x23c.
	 */
	public static final int  resLowerAa  = 0x7f07023c;
	public static final int  resLowerBa  = 0x7f07023d;
	public static final int  resLowerCa  = 0x7f07023e;
	public static final int  resLowerDa  = 0x7f07023f;
	public static final int  resLowerEa  = 0x7f070240;
	public static final int  resLowerFa  = 0x7f070241;
	public static final int  resLowerGa  = 0x7f070242;
	public static final int  resLowerHa  = 0x7f070243;

	public static final int  resLowerIa = 0x7f070244;
	public static final int  resLowerJa = 0x7f070245;
	public static final int  resLowerKa = 0x7f070246;
	public static final int  resLowerLa = 0x7f070247;
	public static final int  resLowerMa = 0x7f070248;
	public static final int  resLowerNa = 0x7f070249;
	public static final int  resLowerOa = 0x7f07024a;
	public static final int  resLowerPa = 0x7f07024b;

	public static final int  resLowerQa = 0x7f07024c;
	public static final int  resLowerRa = 0x7f07024d;
	public static final int  resLowerSa = 0x7f07024e;
	public static final int  resLowerTa = 0x7f07024f;
	public static final int  resLowerUa = 0x7f070250;
	public static final int  resLowerVa = 0x7f070251;
	public static final int  resLowerWa = 0x7f070252;
	public static final int resLowerXa = 0x7f070253;

	public static final int  resLowerYa  = 0x7f070254;
	public static final int  resLowerZa  = 0x7f070255;

	/**
	 * Series twenty-three starts at 23 × 26 = 598, written 0x256.
	 */
	public static final int  resUpperAa  = 0x7f070256;
	public static final int  resUpperBa  = 0x7f070257;
	public static final int  resUpperCa  = 0x7f070258;
	public static final int  resUpperDa  = 0x7f070259;
	public static final int  resUpperEa  = 0x7f07025a;
	public static final int  resUpperFa  = 0x7f07025b;
	public static final int  resUpperGa  = 0x7f07025c;
	public static final int  resUpperHa  = 0x7f07025d;

	public static final int  resUpperIa  = 0x7f07025e;
	public static final int  resUpperJa  = 0x7f07025f;
	public static final int  resUpperKa = 0x7f070260;
	public static final int  resUpperLa = 0x7f070261;
	public static final int  resUpperMa = 0x7f070262;
	public static final int  resUpperNa = 0x7f070263;
	public static final int  resUpperOa = 0x7f070264;
	public static final int  resUpperPa = 0x7f070265;

	public static final int  resUpperQa = 0x7f070266;
	public static final int  resUpperRa = 0x7f070267;
	public static final int  resUpperSa = 0x7f070268;
	public static final int  resUpperTa = 0x7f070269;
	public static final int  resUpperUa = 0x7f07026a;
	public static final int  resUpperVa = 0x7f07026b;
	public static final int  resUpperWa = 0x7f07026c;
	public static final int resUpperXa = 0x7f07026d;

	public static final int  resUpperYa  = 0x7f07026e;
	public static final int  resUpperZa  = 0x7f07026f;

	/**
	 * Series twenty-four uses the second letter b and starts at 24 × 26 = 624, written 0x270.
	 */
	public static final int  resLowerAb = 0x7f070270;
	public static final int  resLowerBb = 0x7f070271;
	public static final int  resLowerCb = 0x7f070272;
	public static final int  resLowerDb = 0x7f070273;
	public static final int  resLowerEb = 0x7f070274;
	public static final int  resLowerFb = 0x7f070275;
	public static final int  resLowerGb  = 0x7f070276;
	public static final int  resLowerHb  = 0x7f070277;

	public static final int resLowerIb = 0x7f070278;
	public static final int resLowerJb = 0x7f070279;
	public static final int resLowerKb = 0x7f07027a;
	public static final int resLowerLb = 0x7f07027b;
	public static final int resLowerMb = 0x7f07027c;
	public static final int  resLowerNb = 0x7f07027d;
	public static final int  resLowerOb = 0x7f07027e;
	public static final int  resLowerPb = 0x7f07027f;

	public static final int  resLowerQb = 0x7f070280;
	public static final int  resLowerRb = 0x7f070281;
	public static final int  resLowerSb = 0x7f070282;
	public static final int  resLowerTb = 0x7f070283;
	public static final int  resLowerUb = 0x7f070284;
	public static final int  resLowerVb = 0x7f070285;
	public static final int  resLowerWb = 0x7f070286;
	public static final int  resLowerXb = 0x7f070287;

	public static final int  resLowerYb = 0x7f070288;
	public static final int  resLowerZb = 0x7f070289;

	/**
	 * The last series starts at 25 × 26 = 650, written 0x28a. Unlike the others it holds only ten
	 * names, resUpperAb through resUpperJb.
	 */
	public static final int  resUpperAb = 0x7f07028a;
	public static final int  resUpperBb = 0x7f07028b;
	public static final int  resUpperCb = 0x7f07028c;
	public static final int  resUpperDb = 0x7f07028d;
	public static final int  resUpperEb = 0x7f07028e;
	public static final int  resUpperFb = 0x7f07028f;
	public static final int  resUpperGb = 0x7f070290;
	public static final int  resUpperHb = 0x7f070291;

	/**
	 * resUpperJb closes the run at offset 650 + 9 = 659 (0x293), so the class holds 660 values.
	 * The next value in the same run would be 0x7f070294.
	 */
	public static final int  resUpperIb = 0x7f070292;
	public static final int  resUpperJb = 0x7f070293;
}

/**
 * Four values under prefix 0x7f09, so none can equal a ResourceGroupA value even though the names
 * resLowera to resLowerd repeat. The simple name alone therefore does not identify a value:
 * Type09Ids.resLowera is 0x7f090134 while ResourceGroupA.resLowera is 0x7f070000. Using such a
 * simple name while both classes are statically imported on demand is an ambiguous-reference
 * compile error.
 */
public static final class Type09Ids {
	/**
	 * The low 16 bits start at 0x0134 (308), not at zero. resLowerb, resLowerc and resLowerd
	 * follow at +1, +2 and +3, ending at 0x7f090137.
	 */
	public static final int resLowera = 0x7f090134;
	public static final int resLowerb = 0x7f090135;
	public static final int resLowerc = 0x7f090136;
	public static final int resLowerd = 0x7f090137;
}

/**
 * Two values under prefix 0x7f0c; every value here is larger than every value in the two classes
 * above, since 0x7f0c exceeds both 0x7f07 and 0x7f09. The names resLowera and resLowerb repeat
 * again, so callers must qualify them with the class name.
 */
public static final class Type0cIds {
	/**
	 * Low 16 bits 0x0047, that is 71, the smaller of the two values in this class.
	 */
	public static final int resLowera = 0x7f0c0047;
	/**
	 * Unlike the runs above, this value is not adjacent to the previous one: 0x00af − 0x0047 =
	 * 0x68, that is 175 − 71 = 104.
	 */
	public static final int resLowerb = 0x7f0c00af;
}
}
