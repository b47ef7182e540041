/*
 * Holds fixed int identifiers, grouped by resource kind into nested classes, plus int arrays in
 * StyleableIds that bundle attribute identifiers with constants giving each entry's position.
 * Every int member is a compile-time constant, so code that reads one gets the value inlined when
 * that code is compiled and must be rebuilt after a value here changes. The classes have no
 * methods and share no state; their only link is that several styleable arrays repeat values also
 * declared in AttrIds. In declaration order, each class's values lie in a numeric range above the
 * previous class's range, with no overlap.
 */
package app.res;

/**
 * Serves only as a namespace: it declares nothing of its own besides the nested holder classes, so
 * callers write paths such as AppResourceIds.ViewIds.view01.
 */
public final class AppResourceIds {
	
	/**
	 * attr04 to attr09 equal the first six entries of styleable04, attr14 to attr19 fill positions
	 * 1 to 6 of styleable03, and attr13 and attr20 make up styleable02. The arrays hold literal
	 * copies rather than references, so changing a value here does not change the matching array
	 * entry.
	 */
	public static final class AttrIds {
		public static final int attr01 = 2130968632;
		public static final int attr02 = 2130968886;
		public static final int attr03 = 2130969079;
		public static final int attr04 = 2130969082;
		public static final int attr05 = 2130969083;
		public static final int attr06 = 2130969084;
		public static final int attr07 = 2130969085;
		public static final int attr08 = 2130969086;
		public static final int attr09 = 2130969087;
		public static final int attr10 = 2130969089;
		public static final int attr11 = 2130969090;
		public static final int attr12 = 2130969091;
		public static final int attr13 = 2130969190;
		public static final int attr14 = 2130969201;
		public static final int attr15 = 2130969202;
		public static final int attr16 = 2130969203;
		public static final int attr17 = 2130969252;
		public static final int attr18 = 2130969262;
		public static final int attr19 = 2130969263;
		public static final int attr20 = 2130969682;
		public static final int attr21 = 2130969886;
	}

	/**
	 * flag01 and flag02 are adjacent values, while flag03 and flag04 sit further up in the same
	 * range.
	 */
	public static final class BoolIds {
		public static final int flag01 = 2131100316;
		public static final int flag02 = 2131100317;
		public static final int flag03 = 2131100337;
		public static final int flag04 = 2131100341;
	}

	/**
	 * Two consecutive runs: dimen01 to dimen07 count up by one from 2131165938, and dimen08 to
	 * dimen22 count up by one from 2131166473, so dimen22 = 2131166473 + 14 = 2131166487.
	 */
	public static final class DimenIds {
		public static final int dimen01 = 2131165938;
		public static final int dimen02 = 2131165939;
		public static final int dimen03 = 2131165940;
		public static final int dimen04 = 2131165941;
		public static final int dimen05 = 2131165942;
		public static final int dimen06 = 2131165943;
		public static final int dimen07 = 2131165944;
		public static final int dimen08 = 2131166473;
		public static final int dimen09 = 2131166474;
		public static final int dimen10 = 2131166475;
		public static final int dimen11 = 2131166476;
		public static final int dimen12 = 2131166477;
		public static final int dimen13 = 2131166478;
		public static final int dimen14 = 2131166479;
		public static final int dimen15 = 2131166480;
		public static final int dimen16 = 2131166481;
		public static final int dimen17 = 2131166482;
		public static final int dimen18 = 2131166483;
		public static final int dimen19 = 2131166484;
		public static final int dimen20 = 2131166485;
		public static final int dimen21 = 2131166486;
		public static final int dimen22 = 2131166487;
	}

	/**
	 * All twelve values are consecutive, from drawable01 = 2131231127 to drawable12 = 2131231127 +
	 * 11 = 2131231138.
	 */
	public static final class DrawableIds {
		public static final int drawable01 = 2131231127;
		public static final int drawable02 = 2131231128;
		public static final int drawable03 = 2131231129;
		public static final int drawable04 = 2131231130;
		public static final int drawable05 = 2131231131;
		public static final int drawable06 = 2131231132;
		public static final int drawable07 = 2131231133;
		public static final int drawable08 = 2131231134;
		public static final int drawable09 = 2131231135;
		public static final int drawable10 = 2131231136;
		public static final int drawable11 = 2131231137;
		public static final int drawable12 = 2131231138;
	}

	/**
	 * Declaration order here is not numeric order, so scan by value rather than by name when
	 * checking for a free or repeated identifier.
	 */
	public static final class ViewIds {
		public static final int view01 = 2131296299;
		public static final int view02 = 2131296300;
		public static final int view03 = 2131296301;
		public static final int view04 = 2131296302;
		public static final int view05 = 2131296303;
		public static final int view06 = 2131296304;
		public static final int view07 = 2131296305;
		public static final int view08 = 2131296321;
		public static final int view09 = 2131296324;
		public static final int view10 = 2131296327;
		public static final int view11 = 2131296341;
		public static final int view12 = 2131296345;
		public static final int view13 = 2131296372;
		public static final int view14 = 2131296385;
		public static final int view15 = 2131296388;
		public static final int view16 = 2131296424;
		public static final int view17 = 2131296478;
		public static final int view18 = 2131296525;
		public static final int view19 = 2131296558;
		public static final int view20 = 2131296595;
		public static final int view21 = 2131296597;
		public static final int view22 = 2131296617;
		public static final int view23 = 2131296622;
		public static final int view24 = 2131296631;
		public static final int view25 = 2131296635;
		public static final int view26 = 2131296636;
		/**
		 * From here, names alternate between two runs. Odd-numbered names view27, view29 ...
		 * view71, followed by view72 to view74, count up by one from 2131296273 to 2131296298, and
		 * that run continues straight into view01 = 2131296299. Even-numbered names from view28 to
		 * view70 take larger, irregularly spaced values.
		 */
		public static final int view27 = 2131296273;
		public static final int view28 = 2131296754;
		public static final int view29 = 2131296274;
		public static final int view30 = 2131296755;
		public static final int view31 = 2131296275;
		public static final int view32 = 2131296757;
		public static final int view33 = 2131296276;
		public static final int view34 = 2131296758;
		public static final int view35 = 2131296277;
		public static final int view36 = 2131296759;
		public static final int view37 = 2131296278;
		public static final int view38 = 2131296824;
		public static final int view39 = 2131296279;
		public static final int view40 = 2131296826;
		public static final int view41 = 2131296280;
		public static final int view42 = 2131296827;
		public static final int view43 = 2131296281;
		public static final int view44 = 2131296906;
		public static final int view45 = 2131296282;
		public static final int view46 = 2131296932;
		public static final int view47 = 2131296283;
		public static final int view48 = 2131296933;
		public static final int view49 = 2131296284;
		public static final int view50 = 2131296934;
		public static final int view51 = 2131296285;
		public static final int view52 = 2131296935;
		public static final int view53 = 2131296286;
		public static final int view54 = 2131296939;
		public static final int view55 = 2131296287;
		public static final int view56 = 2131296941;
		public static final int view57 = 2131296288;
		public static final int view58 = 2131296942;
		public static final int view59 = 2131296289;
		public static final int view60 = 2131296943;
		public static final int view61 = 2131296290;
		public static final int view62 = 2131296945;
		public static final int view63 = 2131296291;
		public static final int view64 = 2131296946;
		public static final int view65 = 2131296292;
		public static final int view66 = 2131296964;
		public static final int view67 = 2131296293;
		public static final int view68 = 2131296965;
		public static final int view69 = 2131296294;
		public static final int view70 = 2131296974;
		public static final int view71 = 2131296295;
		public static final int view72 = 2131296296;
		public static final int view73 = 2131296297;
		public static final int view74 = 2131296298;
	}

	public static final class LayoutIds {
		public static final int layout01 = 2131361800;
		public static final int layout02 = 2131361870;
	}

	public static final class ColorIds {
		public static final int color01 = 2131492915;
		public static final int color02 = 2131493001;
		public static final int color03 = 2131493002;
		public static final int color04 = 2131493009;
		public static final int color05 = 2131493010;
		public static final int color06 = 2131493014;
		public static final int color07 = 2131493015;
	}

	public static final class StringIds {
		public static final int string01 = 2131820552;
	}

	public static final class StyleIds {
		public static final int style01 = 2131886220;
		public static final int style02 = 2131886512;
	}

	public static final class TextAppearanceIds {
		public static final int textAppearance01 = 2131952082;
		public static final int textAppearance02 = 2131952083;
		public static final int textAppearance03 = 2131952085;
		public static final int textAppearance04 = 2131952088;
		public static final int textAppearance05 = 2131952090;
		public static final int textAppearance06 = 2131952439;
		public static final int textAppearance07 = 2131952440;
		public static final int textAppearance08 = 2131952726;
	}

	// Attribute arrays, each followed by the indices into it
	public static final class StyleableIds {
		/**
		 * Position 3 holds the same value as AttrIds.attr01. The three smaller values before it
		 * are not declared anywhere else in this file.
		 */
		public static final int[] styleable01 = { 16843173, 16843551, 16844359, 2130968632, 2130969191 };
		/**
		 * For example, styleable01[styleable01Index3] = styleable01[3] = 2130968632, the value of
		 * AttrIds.attr01.
		 */
		public static final int styleable01Index0 = 0;
		public static final int styleable01Index1 = 1;
		public static final int styleable01Index2 = 2;
		public static final int styleable01Index3 = 3;
		public static final int styleable01Index4 = 4;

		/**
		 * Exactly AttrIds.attr13 followed by AttrIds.attr20, so Index0 selects attr13 and Index1
		 * selects attr20.
		 */
		public static final int[] styleable02 = { 2130969190, 2130969682 };
		public static final int styleable02Index0 = 0;
		public static final int styleable02Index1 = 1;

		/**
		 * Index0 holds the only value from the smaller range. Index1 to Index6 match
		 * AttrIds.attr14 through attr19 in order; for example, styleable03[styleable03Index4] =
		 * 2130969252 = attr17.
		 */
		public static final int[] styleable03 = { 16842931, 2130969201, 2130969202, 2130969203, 2130969252, 2130969262, 2130969263 };
		public static final int styleable03Index0 = 0;
		public static final int styleable03Index1 = 1;
		public static final int styleable03Index2 = 2;
		public static final int styleable03Index3 = 3;
		public static final int styleable03Index4 = 4;
		public static final int styleable03Index5 = 5;
		public static final int styleable03Index6 = 6;

		/**
		 * Index0 to Index5 equal AttrIds.attr04 to attr09, which also run consecutively from
		 * 2130969082.
		 */
		public static final int[] styleable04 = { 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088 };
		public static final int styleable04Index0 = 0;
		public static final int styleable04Index1 = 1;
		public static final int styleable04Index2 = 2;
		public static final int styleable04Index3 = 3;
		public static final int styleable04Index4 = 4;
		public static final int styleable04Index5 = 5;
		public static final int styleable04Index6 = 6;

		/**
		 * Index0 to Index4 are the smaller values. Index5 to Index9 equal AttrIds.attr03, attr10,
		 * attr11, attr12 and attr21 in that order, which keeps the array ascending.
		 */
		public static final int[] styleable05 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969079, 2130969089, 2130969090, 2130969091, 2130969886 };
		public static final int styleable05Index0 = 0;
		public static final int styleable05Index1 = 1;
		public static final int styleable05Index2 = 2;
		public static final int styleable05Index3 = 3;
		public static final int styleable05Index4 = 4;
		public static final int styleable05Index5 = 5;
		public static final int styleable05Index6 = 6;
		public static final int styleable05Index7 = 7;
		public static final int styleable05Index8 = 8;
		public static final int styleable05Index9 = 9;

		/**
		 * All twelve entries come from the smaller value range, and none of them appears in
		 * AttrIds. The indices run from Index0 to Index11.
		 */
		public static final int[] styleable06 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		public static final int styleable06Index0 = 0;
		public static final int styleable06Index1 = 1;
		public static final int styleable06Index2 = 2;
		public static final int styleable06Index3 = 3;
		public static final int styleable06Index4 = 4;
		public static final int styleable06Index5 = 5;
		public static final int styleable06Index6 = 6;
		public static final int styleable06Index7 = 7;
		public static final int styleable06Index8 = 8;
		public static final int styleable06Index9 = 9;
		public static final int styleable06Index10 = 10;
		public static final int styleable06Index11 = 11;

		/**
		 * The first entry, 16843173, is the same value as styleable01[0], so both arrays read that
		 * attribute at index 0.
		 */
		public static final int[] styleable07 = { 16843173, 16844052 };
		public static final int styleable07Index0 = 0;
		public static final int styleable07Index1 = 1;
	}
}
