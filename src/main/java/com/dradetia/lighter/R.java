package com.dradetia.lighter;

public final class R {
	public static final class drawable {
		public static final int lighter=0x7f0200d0;
		public static final int lighter_01=0x7f0200d1;
		public static final int lighter_02=0x7f0200d2;
		public static final int lighter_03=0x7f0200d3;
		public static final int lighter_04=0x7f0200d4;
		public static final int lighter_05=0x7f0200d5;
		public static final int lighter_06=0x7f0200d6;
		public static final int lighter_07=0x7f0200d7;
		public static final int lighter_08=0x7f0200d8;
		public static final int lighter_09=0x7f0200d9;
		public static final int lighter_10=0x7f0200da;
		public static final int lighter_11=0x7f0200db;
		public static final int lighter_12=0x7f0200dc;
		public static final int lighter_13=0x7f0200dd;
		public static final int lighter_14=0x7f0200de;
	}

	public static final class id {
		public static final int lighter_image=0x7f0a0193;
		public static final int lighter_layout_root=0x7f0a0192;
	}

	public static final class layout {
		public static final int lighter=0x7f03006c;
	}

	public static final class string {
		public static final int out_of_memory_message=0x7f0e00c6;
	}
}
