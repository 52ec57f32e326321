/*
 * Holds 2144 scalar int fields with small non-negative values and 178 int arrays, table1 to
 * table178, whose entries lie either near 16.8 million or near 2.13 billion. The class declares no
 * methods and computes nothing: each value comes straight from its literal initializer, or from
 * Java's default of 0 where a scalar field has none. Every field is public, static and not final,
 * so all code in the program reads, and may assign, one shared copy, and each array is a single
 * object handed out by reference. The JVM sets all of these once, in declaration order, when the
 * class is first initialized.
 */
package app.support;

// Resource attribute tables and index constants.
public class ResourceIds2 {

    /**
     * Being static but not final, constant1 is not a compile-time constant. Every use reads the
     * live field instead of an inlined copy of 56. It cannot appear as a case label in a switch or
     * as an annotation element value. Any assignment to it from another class changes what every
     * later read returns.
     */
    public static int constant1 = 56;
    public static int constant2 = 44;
    /**
     * Each initializer in this class is a plain literal that reads no other field. Java runs them
     * top to bottom during class initialization, but that order cannot change any value: 33 lands
     * in constant3 whether or not the lines above it have run.
     */
    public static int constant3 = 33;
    public static int constant4 = 18;
    /**
     * With no initializer, constant5 holds Java's default int, 0, until some code assigns it. A
     * reader cannot tell that default apart from an explicit 0, and if the value is used to index
     * a non-empty table it selects the first element.
     */
    public static int constant5;
    public static int constant6 = 3;
    /**
     * 123 is near the top of the range used here. As an array index it is valid only for a table
     * with at least 124 entries. Among the tables below, that holds only for table19 (127 entries)
     * and table41 (124 entries); table46, with 123, is one short.
     */
    public static int constant7 = 123;
    public static int constant8 = 6;
    public static int constant9 = 4;
    public static int constant10 = 8;
    /**
     * Nothing checks that constant11 or any other field stays in a useful range. A negative value,
     * or one at or past the length of the table a caller pairs it with, is accepted here and fails
     * only at the array access itself, with ArrayIndexOutOfBoundsException.
     */
    public static int constant11 = 89;
    public static int constant12 = 110;
    public static int constant13 = 99;
    public static int constant14;
    /**
     * 25 equals the length of table25. Used as an index into that table, it points one past the
     * last entry and throws, since the last valid index there is 24. Valid positions in any table
     * run from 0 through its length minus 1.
     */
    public static int constant15 = 25;
    public static int constant16 = 16;
    /**
     * constant17 and constant27 both hold 1, and small values such as 1, 3 and 6 recur many times
     * across these fields. A value read at run time therefore cannot be mapped back to a single
     * field name; callers that need to know which field they used must keep that themselves.
     */
    public static int constant17 = 1;
    public static int constant18 = 38;
    public static int constant19 = 22;
    public static int constant20 = 70;
    public static int constant21 = 12;
    public static int constant22 = 9;
    public static int constant23;
    /**
     * If a value such as constant24's 62 is ever used as a shift distance on an int, Java keeps
     * only its low five bits. So 1 << 62 behaves as 1 << 30 and yields 1073741824 rather than 0.
     */
    public static int constant24 = 62;
    public static int constant25 = 55;
    public static int constant26 = 14;
    public static int constant27 = 1;
    public static int constant28 = 43;
    /**
     * Assignments made after class initialization carry no synchronization. If one thread sets
     * constant29 to something other than 13 while another reads it, the Java memory model does not
     * promise the reader sees the new value unless a lock, a volatile access or another
     * happens-before link orders the two.
     */
    public static int constant29 = 13;
    public static int constant30 = 32;
    public static int constant31 = 17;
    public static int constant32 = 3;
    public static int constant33;
    /**
     * The initial values, by contrast, reach every thread. The JVM's class-initialization lock
     * makes any thread that first touches ResourceIds2 wait until all initializers, this one's 119
     * included, have finished.
     */
    public static int constant34 = 119;
    public static int constant35 = 6;
    public static int constant36 = 76;
    public static int constant37 = 7;
    /**
     * Code that walks these fields by reflection, through getFields or getDeclaredFields, cannot
     * rely on the result following declaration order, because the Class API promises no order.
     * Matching on the field name is what keeps such code tied to, say, constant38 and its 11.
     */
    public static int constant38 = 11;
    public static int constant39 = 4;
    public static int constant40 = 9;
    public static int constant41 = 27;
    public static int constant42 = 86;
    public static int constant43 = 4;
    public static int constant44 = 3;
    /**
     * Every scalar value in this class fits the Java byte range of -128 to 127, the largest being
     * 126, so narrowing one to byte keeps it. A value of 128 or more would wrap, with (byte) 128
     * becoming -128.
     */
    public static int constant45 = 107;
    public static int constant46 = 49;
    public static int constant47 = 2;
    public static int constant48 = 97;
    public static int constant49;
    public static int constant50 = 1;
    /**
     * The run 24, 16, 1, 37 at constant51 to constant54 recurs, for instance at constant217 to
     * constant220. The repeats are independent literals, so editing one run leaves the other
     * unchanged.
     */
    public static int constant51 = 24;
    public static int constant52 = 16;
    public static int constant53 = 1;
    public static int constant54 = 37;
    public static int constant55 = 22;
    public static int constant56 = 19;
    public static int constant57 = 8;
    public static int constant58 = 2;
    public static int constant59 = 69;
    public static int constant60 = 12;
    public static int constant61 = 3;
    /**
     * Java zeroes every static field before any initializer runs. constant62 has no initializer
     * and is assigned nowhere in this class, so it reads 0 at every moment, during initialization
     * as well as after.
     */
    public static int constant62;
    public static int constant63 = 60;
    public static int constant64 = 53;
    public static int constant65 = 41;
    public static int constant66 = 1;
    public static int constant67 = 31;
    public static int constant68 = 17;
    public static int constant69;
    public static int constant70 = 6;
    public static int constant71 = 4;
    public static int constant72 = 7;
    public static int constant73 = 27;
    public static int constant74 = 84;
    public static int constant75 = 105;
    public static int constant76 = 48;
    public static int constant77 = 94;
    public static int constant78 = 6;
    public static int constant79;
    public static int constant80 = 24;
    public static int constant81 = 1;
    public static int constant82 = 36;
    public static int constant83 = 21;
    public static int constant84 = 19;
    public static int constant85 = 67;
    public static int constant86 = 12;
    public static int constant87 = 9;
    public static int constant88;
    public static int constant89 = 62;
    public static int constant90 = 43;
    public static int constant91 = 32;
    public static int constant92 = 18;
    public static int constant93 = 3;
    public static int constant94;
    public static int constant95 = 6;
    public static int constant96 = 77;
    public static int constant97 = 7;
    public static int constant98 = 8;
    public static int constant99 = 10;
    public static int constant100 = 28;
    public static int constant101 = 87;
    public static int constant102 = 108;
    public static int constant103 = 97;
    public static int constant104;
    /**
     * Reading any of these fields, constant105 included, triggers initialization of the whole
     * class on first use, since none of them is a constant variable. That runs every initializer
     * and allocates all 178 tables, even when the caller wants a single number.
     */
    public static int constant105 = 1;
    public static int constant106 = 24;
    /**
     * A value of 1, as in constant107, is already past the end of any one-entry table such as
     * table2, table3 or table26, whose only valid index is 0. It indexes nothing at all in the
     * empty tables.
     */
    public static int constant107 = 1;
    public static int constant108 = 37;
    public static int constant109 = 22;
    public static int constant110 = 20;
    public static int constant111 = 69;
    public static int constant112 = 4;
    public static int constant113 = 9;
    public static int constant114 = 3;
    public static int constant115;
    public static int constant116 = 4;
    public static int constant117 = 60;
    public static int constant118 = 53;
    public static int constant119 = 41;
    public static int constant120 = 5;
    public static int constant121 = 13;
    public static int constant122 = 1;
    public static int constant123 = 30;
    public static int constant124 = 17;
    public static int constant125;
    public static int constant126 = 3;
    public static int constant127 = 117;
    public static int constant128 = 74;
    public static int constant129 = 7;
    public static int constant130 = 7;
    public static int constant131 = 8;
    public static int constant132 = 27;
    public static int constant133 = 84;
    public static int constant134 = 105;
    public static int constant135 = 2;
    public static int constant136 = 48;
    public static int constant137 = 2;
    public static int constant138 = 94;
    public static int constant139 = 6;
    public static int constant140;
    /**
     * Arithmetic on these scalars stays far from int overflow. All 2144 fields at the largest
     * value used here, 126, would add up to only 270,144, and a product of two is at most 126 ×
     * 126 = 15,876.
     */
    public static int constant141 = 23;
    public static int constant142 = 15;
    public static int constant143 = 35;
    public static int constant144 = 21;
    public static int constant145 = 19;
    public static int constant146 = 67;
    public static int constant147 = 4;
    public static int constant148 = 9;
    public static int constant149;
    public static int constant150 = 4;
    public static int constant151 = 65;
    public static int constant152 = 58;
    public static int constant153 = 2;
    public static int constant154 = 47;
    public static int constant155 = 13;
    public static int constant156 = 1;
    public static int constant157 = 34;
    public static int constant158 = 18;
    public static int constant159 = 3;
    /**
     * constant160 and constant161 are adjacent fields with no initializers, so both read 0. Being
     * neighbours links them no more than any other pair, and assigning one leaves the other at 0.
     */
    public static int constant160;
    public static int constant161;
    public static int constant162 = 6;
    public static int constant163 = 81;
    public static int constant164 = 11;
    public static int constant165 = 10;
    public static int constant166 = 8;
    /**
     * 29 equals table1's length, so used as an index into that table it would be one past its last
     * entry, which is at 28. As with any of these values, whether it is a valid index depends on
     * which table it is paired with.
     */
    public static int constant167 = 29;
    public static int constant168 = 92;
    public static int constant169 = 3;
    public static int constant170 = 114;
    public static int constant171 = 52;
    public static int constant172 = 3;
    public static int constant173 = 102;
    public static int constant174 = 6;
    public static int constant175;
    public static int constant176 = 1;
    public static int constant177 = 26;
    public static int constant178 = 16;
    public static int constant179 = 1;
    public static int constant180 = 40;
    public static int constant181 = 23;
    public static int constant182 = 21;
    public static int constant183 = 2;
    public static int constant184 = 73;
    public static int constant185 = 4;
    public static int constant186;
    public static int constant187 = 62;
    public static int constant188 = 14;
    public static int constant189 = 1;
    public static int constant190 = 43;
    public static int constant191 = 13;
    public static int constant192 = 1;
    public static int constant193 = 32;
    public static int constant194 = 17;
    public static int constant195 = 3;
    public static int constant196;
    /**
     * Boxing any of these values, for example 120 here, yields an Integer from the cache Java
     * keeps for -128 to 127, so two boxed copies of the same field compare equal even with ==.
     * That would stop holding for a value above 127, where Integer.equals is needed.
     */
    public static int constant197 = 120;
    public static int constant198 = 6;
    public static int constant199 = 77;
    public static int constant200 = 7;
    public static int constant201 = 11;
    public static int constant202 = 7;
    public static int constant203 = 4;
    public static int constant204 = 8;
    public static int constant205 = 9;
    public static int constant206 = 28;
    public static int constant207 = 87;
    public static int constant208 = 4;
    public static int constant209 = 3;
    public static int constant210 = 108;
    public static int constant211 = 49;
    public static int constant212 = 2;
    public static int constant213 = 97;
    public static int constant214 = 6;
    public static int constant215;
    public static int constant216 = 1;
    public static int constant217 = 24;
    public static int constant218 = 16;
    public static int constant219 = 1;
    public static int constant220 = 37;
    public static int constant221 = 20;
    public static int constant222 = 8;
    public static int constant223 = 2;
    public static int constant224 = 69;
    public static int constant225 = 4;
    public static int constant226 = 12;
    public static int constant227 = 9;
    public static int constant228 = 3;
    /**
     * constant229 reads 0. Dividing by it, or taking a remainder with it as the divisor, throws
     * ArithmeticException, as int division by zero does in Java.
     */
    public static int constant229;
    public static int constant230 = 60;
    public static int constant231 = 53;
    public static int constant232 = 14;
    public static int constant233 = 5;
    public static int constant234 = 41;
    public static int constant235 = 13;
    public static int constant236 = 30;
    public static int constant237 = 1;
    public static int constant238 = 17;
    public static int constant239 = 3;
    public static int constant240;
    public static int constant241 = 116;
    public static int constant242 = 74;
    public static int constant243 = 11;
    /**
     * Used as a loop bound, as in i < constant244, this field gives 7 passes. A field left at its
     * default 0 gives none, so an unset bound silently skips the loop body instead of failing.
     */
    public static int constant244 = 7;
    public static int constant245 = 4;
    public static int constant246 = 7;
    public static int constant247 = 26;
    public static int constant248 = 83;
    public static int constant249 = 4;
    public static int constant250 = 13;
    public static int constant251 = 104;
    public static int constant252 = 2;
    public static int constant253 = 94;
    public static int constant254 = 3;
    public static int constant255;
    public static int constant256 = 1;
    public static int constant257 = 23;
    public static int constant258 = 15;
    public static int constant259 = 35;
    public static int constant260 = 21;
    public static int constant261 = 19;
    public static int constant262 = 2;
    public static int constant263 = 67;
    public static int constant264 = 4;
    public static int constant265 = 12;
    public static int constant266 = 9;
    /**
     * If constant267's 0 is used as an array length, new int[constant267] makes an empty array
     * rather than failing. Only a negative length would throw NegativeArraySizeException.
     */
    public static int constant267;
    public static int constant268 = 4;
    public static int constant269 = 63;
    public static int constant270 = 55;
    public static int constant271 = 5;
    public static int constant272 = 1;
    public static int constant273 = 44;
    public static int constant274 = 13;
    public static int constant275 = 1;
    public static int constant276 = 32;
    public static int constant277 = 18;
    public static int constant278;
    public static int constant279 = 121;
    public static int constant280 = 6;
    public static int constant281 = 78;
    public static int constant282 = 7;
    public static int constant283 = 7;
    public static int constant284 = 8;
    public static int constant285 = 10;
    public static int constant286 = 8;
    public static int constant287 = 28;
    public static int constant288 = 88;
    public static int constant289 = 14;
    public static int constant290 = 3;
    public static int constant291 = 109;
    public static int constant292 = 50;
    public static int constant293 = 2;
    /**
     * A caller that copies constant294 (98) into a local variable or into its own final field
     * keeps 98 even if this field is later reassigned. Only reads of ResourceIds2.constant294
     * itself see a new value.
     */
    public static int constant294 = 98;
    public static int constant295 = 6;
    public static int constant296;
    public static int constant297 = 25;
    public static int constant298 = 16;
    public static int constant299 = 1;
    public static int constant300 = 37;
    public static int constant301 = 22;
    public static int constant302 = 20;
    public static int constant303 = 8;
    public static int constant304 = 70;
    public static int constant305 = 5;
    public static int constant306 = 9;
    public static int constant307 = 3;
    public static int constant308;
    public static int constant309 = 4;
    public static int constant310 = 65;
    public static int constant311 = 58;
    public static int constant312 = 15;
    public static int constant313 = 5;
    public static int constant314 = 2;
    public static int constant315 = 46;
    public static int constant316 = 5;
    public static int constant317 = 1;
    public static int constant318 = 34;
    public static int constant319 = 10;
    public static int constant320 = 18;
    public static int constant321 = 3;
    public static int constant322;
    public static int constant323;
    public static int constant324 = 6;
    public static int constant325 = 81;
    public static int constant326 = 10;
    public static int constant327 = 7;
    public static int constant328 = 11;
    public static int constant329 = 7;
    public static int constant330 = 4;
    public static int constant331 = 8;
    public static int constant332 = 10;
    public static int constant333 = 8;
    public static int constant334 = 29;
    public static int constant335 = 91;
    public static int constant336 = 4;
    public static int constant337 = 14;
    public static int constant338 = 3;
    public static int constant339 = 113;
    public static int constant340 = 2;
    public static int constant341 = 102;
    public static int constant342 = 6;
    public static int constant343 = 15;
    /**
     * Reads and writes of an int field are atomic in Java. A thread racing an assignment to a
     * field like constant344 sees either the old value, here the default 0, or the new one, never
     * a mix of their bits.
     */
    public static int constant344;
    public static int constant345 = 1;
    public static int constant346 = 26;
    public static int constant347 = 16;
    public static int constant348 = 1;
    public static int constant349 = 39;
    public static int constant350 = 23;
    public static int constant351 = 1;
    public static int constant352 = 20;
    public static int constant353 = 9;
    public static int constant354 = 2;
    public static int constant355 = 72;
    public static int constant356 = 5;
    public static int constant357 = 12;
    public static int constant358 = 9;
    public static int constant359 = 4;
    public static int constant360;
    public static int constant361 = 2;
    public static int constant362 = 59;
    public static int constant363 = 5;
    public static int constant364 = 2;
    public static int constant365 = 53;
    public static int constant366 = 14;
    public static int constant367 = 1;
    public static int constant368 = 41;
    public static int constant369 = 5;
    public static int constant370 = 13;
    public static int constant371 = 1;
    public static int constant372 = 30;
    public static int constant373 = 10;
    public static int constant374 = 17;
    public static int constant375 = 3;
    public static int constant376;
    public static int constant377 = 115;
    public static int constant378 = 6;
    public static int constant379 = 6;
    public static int constant380 = 2;
    public static int constant381 = 74;
    public static int constant382 = 10;
    public static int constant383 = 7;
    public static int constant384 = 11;
    public static int constant385 = 4;
    public static int constant386 = 9;
    public static int constant387 = 1;
    public static int constant388 = 26;
    public static int constant389 = 2;
    public static int constant390 = 83;
    public static int constant391 = 11;
    public static int constant392 = 4;
    public static int constant393 = 3;
    /**
     * As an index, 104 is valid only for tables longer than 104 entries: table19, table41,
     * table42, table45 and table46. It fails on every shorter table, such as table163 with 75
     * entries.
     */
    public static int constant394 = 104;
    public static int constant395 = 2;
    public static int constant396 = 2;
    public static int constant397 = 93;
    public static int constant398 = 6;
    public static int constant399 = 15;
    public static int constant400;
    public static int constant401 = 1;
    public static int constant402 = 23;
    public static int constant403 = 15;
    public static int constant404 = 5;
    public static int constant405 = 1;
    public static int constant406 = 35;
    public static int constant407 = 5;
    public static int constant408 = 21;
    public static int constant409 = 1;
    public static int constant410 = 19;
    public static int constant411 = 8;
    public static int constant412 = 2;
    public static int constant413 = 66;
    public static int constant414 = 12;
    public static int constant415 = 3;
    public static int constant416;
    public static int constant417 = 64;
    public static int constant418 = 57;
    public static int constant419 = 2;
    public static int constant420 = 45;
    public static int constant421 = 13;
    public static int constant422 = 1;
    public static int constant423 = 33;
    public static int constant424 = 18;
    public static int constant425;
    public static int constant426;
    public static int constant427 = 6;
    public static int constant428 = 2;
    public static int constant429 = 80;
    public static int constant430 = 11;
    public static int constant431 = 7;
    public static int constant432 = 4;
    public static int constant433 = 8;
    public static int constant434 = 10;
    public static int constant435 = 29;
    public static int constant436 = 90;
    public static int constant437 = 3;
    public static int constant438 = 112;
    public static int constant439 = 51;
    public static int constant440 = 3;
    public static int constant441 = 100;
    public static int constant442 = 6;
    public static int constant443;
    /**
     * An update such as constant444++ (now 25) is a separate read, add and write, so two threads
     * doing it at once can lose one increment. The atomicity of single int reads and writes does
     * not cover the combination.
     */
    public static int constant444 = 25;
    public static int constant445 = 16;
    public static int constant446 = 1;
    public static int constant447 = 39;
    public static int constant448 = 5;
    public static int constant449 = 22;
    public static int constant450 = 20;
    public static int constant451 = 2;
    public static int constant452 = 71;
    public static int constant453 = 5;
    public static int constant454 = 12;
    public static int constant455 = 9;
    public static int constant456 = 4;
    public static int constant457;
    public static int constant458 = 59;
    public static int constant459 = 40;
    public static int constant460 = 1;
    public static int constant461 = 30;
    public static int constant462 = 17;
    public static int constant463;
    public static int constant464 = 5;
    public static int constant465 = 73;
    public static int constant466 = 9;
    public static int constant467 = 26;
    public static int constant468 = 82;
    public static int constant469;
    public static int constant470 = 103;
    public static int constant471 = 47;
    public static int constant472 = 92;
    public static int constant473 = 6;
    public static int constant474;
    public static int constant475 = 23;
    public static int constant476 = 1;
    public static int constant477 = 35;
    public static int constant478 = 21;
    public static int constant479 = 19;
    public static int constant480 = 66;
    public static int constant481 = 3;
    public static int constant482;
    public static int constant483 = 61;
    public static int constant484 = 54;
    public static int constant485 = 14;
    public static int constant486 = 42;
    public static int constant487 = 1;
    public static int constant488 = 31;
    public static int constant489 = 17;
    public static int constant490;
    public static int constant491 = 118;
    public static int constant492 = 6;
    public static int constant493 = 75;
    /**
     * The class file format counts fields in 16 bits, allowing up to 65535 fields per class. The
     * 2144 scalars and 178 tables here use a small part of that.
     */
    public static int constant494 = 4;
    public static int constant495 = 27;
    public static int constant496 = 85;
    public static int constant497 = 4;
    public static int constant498 = 106;
    public static int constant499 = 48;
    public static int constant500 = 96;
    public static int constant501 = 6;
    public static int constant502;
    public static int constant503 = 24;
    public static int constant504 = 16;
    public static int constant505 = 1;
    public static int constant506 = 36;
    public static int constant507 = 21;
    public static int constant508 = 19;
    public static int constant509 = 68;
    public static int constant510 = 12;
    public static int constant511;
    public static int constant512 = 7;
    public static int constant513 = 61;
    public static int constant514 = 5;
    public static int constant515 = 42;
    public static int constant516 = 5;
    public static int constant517 = 13;
    public static int constant518 = 31;
    public static int constant519 = 17;
    public static int constant520;
    public static int constant521 = 118;
    public static int constant522 = 6;
    public static int constant523 = 75;
    public static int constant524 = 11;
    public static int constant525 = 7;
    public static int constant526 = 4;
    public static int constant527 = 8;
    public static int constant528 = 12;
    public static int constant529 = 27;
    public static int constant530 = 2;
    public static int constant531 = 85;
    public static int constant532 = 106;
    public static int constant533 = 2;
    public static int constant534 = 48;
    public static int constant535 = 2;
    public static int constant536 = 96;
    public static int constant537;
    public static int constant538 = 24;
    public static int constant539 = 16;
    public static int constant540 = 1;
    public static int constant541 = 36;
    public static int constant542 = 21;
    public static int constant543 = 19;
    /**
     * 2 is the length of two-entry tables such as table6 and table9, so it points one past their
     * end. It is still a valid index into table13, whose three entries end at index 2.
     */
    public static int constant544 = 2;
    public static int constant545 = 68;
    public static int constant546 = 4;
    public static int constant547 = 12;
    public static int constant548 = 9;
    public static int constant549;
    public static int constant550 = 63;
    public static int constant551 = 56;
    public static int constant552 = 44;
    public static int constant553 = 32;
    public static int constant554 = 18;
    public static int constant555;
    public static int constant556 = 122;
    public static int constant557 = 6;
    public static int constant558 = 78;
    public static int constant559 = 7;
    public static int constant560 = 11;
    public static int constant561 = 7;
    public static int constant562 = 4;
    public static int constant563 = 8;
    public static int constant564 = 10;
    public static int constant565 = 28;
    public static int constant566 = 88;
    public static int constant567 = 109;
    public static int constant568 = 50;
    public static int constant569 = 99;
    public static int constant570;
    public static int constant571 = 25;
    public static int constant572 = 16;
    public static int constant573 = 1;
    public static int constant574 = 38;
    public static int constant575 = 22;
    public static int constant576 = 20;
    public static int constant577 = 8;
    public static int constant578 = 2;
    public static int constant579 = 70;
    public static int constant580 = 5;
    public static int constant581 = 12;
    public static int constant582 = 9;
    public static int constant583 = 3;
    public static int constant584;
    public static int constant585 = 7;
    public static int constant586 = 4;
    public static int constant587 = 63;
    public static int constant588 = 5;
    public static int constant589 = 2;
    public static int constant590 = 55;
    public static int constant591 = 14;
    public static int constant592 = 5;
    public static int constant593 = 2;
    /**
     * A field's number says nothing about its value or about its neighbours' values: constant594
     * holds 44 while constant595 holds 5. Code must not derive one field's value from its position
     * in this list.
     */
    public static int constant594 = 44;
    public static int constant595 = 5;
    public static int constant596 = 13;
    public static int constant597 = 1;
    public static int constant598 = 32;
    public static int constant599 = 10;
    public static int constant600 = 1;
    public static int constant601 = 18;
    public static int constant602 = 3;
    public static int constant603;
    public static int constant604 = 3;
    public static int constant605 = 121;
    public static int constant606 = 7;
    public static int constant607 = 6;
    public static int constant608 = 2;
    public static int constant609 = 78;
    public static int constant610 = 10;
    public static int constant611 = 7;
    public static int constant612 = 11;
    public static int constant613 = 7;
    public static int constant614 = 4;
    public static int constant615 = 8;
    public static int constant616 = 10;
    public static int constant617 = 12;
    public static int constant618 = 8;
    public static int constant619 = 28;
    public static int constant620 = 2;
    public static int constant621 = 88;
    public static int constant622 = 11;
    public static int constant623 = 4;
    public static int constant624 = 14;
    public static int constant625 = 3;
    public static int constant626 = 109;
    public static int constant627 = 2;
    public static int constant628 = 50;
    public static int constant629 = 2;
    public static int constant630 = 98;
    public static int constant631 = 6;
    public static int constant632 = 15;
    public static int constant633 = 3;
    public static int constant634;
    public static int constant635 = 1;
    public static int constant636 = 25;
    public static int constant637 = 16;
    public static int constant638 = 5;
    public static int constant639 = 1;
    public static int constant640 = 37;
    public static int constant641 = 5;
    public static int constant642 = 1;
    public static int constant643 = 22;
    public static int constant644 = 20;
    public static int constant645 = 8;
    public static int constant646 = 2;
    public static int constant647 = 70;
    public static int constant648 = 5;
    public static int constant649 = 12;
    public static int constant650 = 9;
    public static int constant651 = 3;
    public static int constant652;
    public static int constant653 = 60;
    public static int constant654 = 54;
    public static int constant655 = 41;
    public static int constant656 = 1;
    public static int constant657 = 31;
    public static int constant658 = 17;
    public static int constant659;
    public static int constant660 = 6;
    public static int constant661 = 75;
    public static int constant662 = 8;
    public static int constant663 = 9;
    public static int constant664 = 27;
    public static int constant665 = 84;
    public static int constant666 = 105;
    public static int constant667 = 95;
    public static int constant668 = 6;
    public static int constant669;
    public static int constant670 = 24;
    public static int constant671 = 1;
    public static int constant672 = 36;
    public static int constant673 = 21;
    public static int constant674 = 19;
    public static int constant675 = 67;
    public static int constant676 = 9;
    public static int constant677 = 3;
    public static int constant678;
    public static int constant679 = 64;
    public static int constant680 = 57;
    public static int constant681 = 46;
    public static int constant682 = 13;
    public static int constant683 = 34;
    public static int constant684 = 18;
    public static int constant685;
    public static int constant686;
    public static int constant687 = 80;
    public static int constant688 = 4;
    public static int constant689 = 8;
    public static int constant690 = 10;
    public static int constant691 = 29;
    public static int constant692 = 90;
    public static int constant693 = 112;
    /**
     * Values are not sorted across fields either: constant693 is 112 and constant694 is 3. Finding
     * which fields hold a given number means checking each field rather than bisecting the list.
     */
    public static int constant694 = 3;
    public static int constant695 = 101;
    public static int constant696;
    public static int constant697 = 25;
    public static int constant698 = 16;
    public static int constant699 = 39;
    public static int constant700 = 23;
    public static int constant701 = 20;
    public static int constant702 = 72;
    public static int constant703 = 12;
    public static int constant704 = 9;
    public static int constant705 = 4;
    public static int constant706;
    public static int constant707 = 64;
    public static int constant708 = 57;
    public static int constant709 = 5;
    public static int constant710 = 46;
    public static int constant711 = 13;
    public static int constant712 = 1;
    public static int constant713 = 33;
    public static int constant714 = 10;
    public static int constant715 = 18;
    public static int constant716;
    public static int constant717 = 6;
    public static int constant718 = 80;
    public static int constant719 = 7;
    public static int constant720 = 10;
    public static int constant721 = 29;
    public static int constant722 = 90;
    public static int constant723 = 14;
    public static int constant724 = 112;
    public static int constant725 = 3;
    public static int constant726 = 101;
    public static int constant727 = 6;
    public static int constant728 = 15;
    public static int constant729;
    public static int constant730 = 25;
    public static int constant731 = 1;
    public static int constant732 = 39;
    public static int constant733 = 23;
    public static int constant734 = 20;
    public static int constant735 = 72;
    public static int constant736 = 5;
    public static int constant737 = 4;
    public static int constant738;
    public static int constant739 = 7;
    public static int constant740 = 4;
    public static int constant741 = 63;
    public static int constant742 = 5;
    public static int constant743 = 2;
    public static int constant744 = 56;
    public static int constant745 = 14;
    public static int constant746 = 5;
    public static int constant747 = 45;
    public static int constant748 = 13;
    public static int constant749 = 33;
    public static int constant750 = 18;
    public static int constant751;
    public static int constant752 = 3;
    /**
     * 123 is the last valid index of table41, whose 124 entries run from index 0 to 123. It lies
     * well inside table19's range of 0 to 126.
     */
    public static int constant753 = 123;
    public static int constant754 = 6;
    public static int constant755 = 79;
    public static int constant756 = 7;
    public static int constant757 = 4;
    public static int constant758 = 8;
    public static int constant759 = 10;
    public static int constant760 = 12;
    public static int constant761 = 8;
    public static int constant762 = 28;
    public static int constant763 = 2;
    public static int constant764 = 89;
    public static int constant765 = 11;
    public static int constant766 = 4;
    public static int constant767 = 14;
    public static int constant768 = 110;
    public static int constant769 = 50;
    public static int constant770 = 2;
    public static int constant771 = 99;
    public static int constant772;
    public static int constant773 = 25;
    public static int constant774 = 16;
    public static int constant775 = 1;
    public static int constant776 = 38;
    public static int constant777 = 22;
    public static int constant778 = 20;
    public static int constant779 = 8;
    public static int constant780 = 71;
    public static int constant781 = 12;
    public static int constant782 = 9;
    public static int constant783 = 3;
    public static int constant784;
    public static int constant785 = 65;
    public static int constant786 = 5;
    public static int constant787 = 57;
    public static int constant788 = 15;
    public static int constant789 = 2;
    public static int constant790 = 46;
    public static int constant791 = 13;
    public static int constant792 = 1;
    public static int constant793 = 34;
    public static int constant794 = 10;
    public static int constant795 = 1;
    public static int constant796 = 18;
    public static int constant797 = 3;
    public static int constant798;
    public static int constant799 = 3;
    public static int constant800;
    public static int constant801 = 6;
    public static int constant802 = 2;
    public static int constant803 = 80;
    public static int constant804 = 7;
    public static int constant805 = 11;
    public static int constant806 = 7;
    public static int constant807 = 4;
    public static int constant808 = 8;
    public static int constant809 = 10;
    public static int constant810 = 29;
    public static int constant811 = 2;
    public static int constant812 = 91;
    public static int constant813 = 4;
    public static int constant814 = 3;
    public static int constant815 = 112;
    public static int constant816 = 51;
    public static int constant817 = 3;
    public static int constant818 = 101;
    public static int constant819 = 6;
    public static int constant820 = 15;
    public static int constant821 = 3;
    public static int constant822;
    public static int constant823 = 1;
    public static int constant824 = 25;
    public static int constant825 = 16;
    public static int constant826 = 1;
    public static int constant827 = 39;
    public static int constant828 = 5;
    public static int constant829 = 23;
    public static int constant830 = 20;
    public static int constant831 = 8;
    public static int constant832 = 2;
    public static int constant833 = 72;
    public static int constant834 = 5;
    public static int constant835 = 12;
    public static int constant836 = 9;
    public static int constant837 = 4;
    public static int constant838;
    public static int constant839 = 63;
    public static int constant840 = 5;
    public static int constant841 = 56;
    public static int constant842 = 14;
    public static int constant843 = 5;
    public static int constant844 = 2;
    public static int constant845 = 44;
    public static int constant846 = 13;
    public static int constant847 = 1;
    public static int constant848 = 33;
    public static int constant849 = 10;
    public static int constant850 = 18;
    public static int constant851;
    public static int constant852 = 3;
    public static int constant853 = 122;
    public static int constant854 = 6;
    public static int constant855 = 78;
    public static int constant856 = 10;
    public static int constant857 = 28;
    public static int constant858 = 2;
    public static int constant859 = 88;
    public static int constant860 = 4;
    public static int constant861 = 14;
    public static int constant862 = 3;
    public static int constant863 = 110;
    public static int constant864 = 50;
    public static int constant865 = 2;
    public static int constant866 = 99;
    public static int constant867 = 6;
    public static int constant868 = 15;
    public static int constant869;
    public static int constant870 = 25;
    public static int constant871 = 16;
    public static int constant872 = 1;
    public static int constant873 = 38;
    /**
     * 22 equals table18's length, one past its last index of 21, and exceeds table22's last index
     * of 15. It does fit table25, whose indices run from 0 to 24.
     */
    public static int constant874 = 22;
    public static int constant875 = 20;
    public static int constant876 = 70;
    public static int constant877 = 3;
    public static int constant878;
    public static int constant879 = 7;
    public static int constant880 = 4;
    public static int constant881 = 2;
    public static int constant882 = 62;
    public static int constant883 = 5;
    public static int constant884 = 2;
    public static int constant885 = 55;
    public static int constant886 = 14;
    public static int constant887 = 5;
    public static int constant888 = 1;
    public static int constant889 = 43;
    public static int constant890 = 13;
    public static int constant891 = 1;
    public static int constant892 = 32;
    public static int constant893 = 1;
    public static int constant894 = 17;
    public static int constant895 = 3;
    public static int constant896;
    public static int constant897 = 3;
    public static int constant898 = 120;
    public static int constant899 = 6;
    public static int constant900 = 2;
    public static int constant901 = 76;
    public static int constant902 = 10;
    public static int constant903 = 10;
    public static int constant904 = 7;
    public static int constant905 = 11;
    public static int constant906 = 7;
    public static int constant907 = 8;
    public static int constant908 = 9;
    public static int constant909 = 12;
    public static int constant910 = 8;
    public static int constant911 = 1;
    public static int constant912 = 27;
    public static int constant913 = 2;
    public static int constant914 = 86;
    public static int constant915 = 11;
    public static int constant916 = 4;
    public static int constant917 = 14;
    public static int constant918 = 3;
    public static int constant919 = 107;
    public static int constant920 = 49;
    public static int constant921 = 2;
    public static int constant922 = 97;
    public static int constant923 = 6;
    public static int constant924 = 3;
    public static int constant925;
    public static int constant926 = 1;
    public static int constant927 = 24;
    public static int constant928 = 16;
    public static int constant929 = 1;
    public static int constant930 = 37;
    public static int constant931 = 5;
    public static int constant932 = 1;
    public static int constant933 = 22;
    public static int constant934 = 1;
    public static int constant935 = 19;
    public static int constant936 = 8;
    public static int constant937 = 2;
    public static int constant938 = 69;
    public static int constant939 = 4;
    public static int constant940 = 9;
    public static int constant941 = 3;
    public static int constant942;
    public static int constant943 = 4;
    public static int constant944 = 2;
    public static int constant945 = 63;
    public static int constant946 = 5;
    public static int constant947 = 56;
    public static int constant948 = 14;
    public static int constant949 = 5;
    public static int constant950 = 2;
    public static int constant951 = 45;
    public static int constant952 = 5;
    public static int constant953 = 13;
    public static int constant954 = 1;
    public static int constant955 = 33;
    public static int constant956 = 10;
    public static int constant957 = 1;
    public static int constant958 = 18;
    public static int constant959;
    /**
     * 124 is exactly table41's length, so it falls one past table41's last entry. table19, with
     * indices up to 126, still accepts it.
     */
    public static int constant960 = 124;
    public static int constant961 = 7;
    public static int constant962 = 6;
    public static int constant963 = 79;
    public static int constant964 = 11;
    public static int constant965 = 10;
    public static int constant966 = 11;
    public static int constant967 = 7;
    public static int constant968 = 4;
    public static int constant969 = 8;
    public static int constant970 = 10;
    public static int constant971 = 8;
    public static int constant972 = 1;
    public static int constant973 = 28;
    public static int constant974 = 2;
    public static int constant975 = 89;
    public static int constant976 = 4;
    public static int constant977 = 14;
    public static int constant978 = 3;
    public static int constant979 = 110;
    public static int constant980 = 2;
    public static int constant981 = 50;
    public static int constant982 = 2;
    public static int constant983 = 99;
    public static int constant984 = 6;
    public static int constant985 = 15;
    public static int constant986 = 3;
    public static int constant987;
    public static int constant988 = 25;
    public static int constant989 = 16;
    public static int constant990 = 5;
    public static int constant991 = 1;
    public static int constant992 = 38;
    public static int constant993 = 1;
    public static int constant994 = 22;
    public static int constant995 = 1;
    public static int constant996 = 20;
    public static int constant997 = 2;
    public static int constant998 = 71;
    public static int constant999 = 5;
    public static int constant1000 = 12;
    public static int constant1001 = 9;
    public static int constant1002 = 3;
    public static int constant1003;
    public static int constant1004 = 4;
    public static int constant1005 = 2;
    public static int constant1006 = 64;
    public static int constant1007 = 5;
    public static int constant1008 = 2;
    public static int constant1009 = 57;
    public static int constant1010 = 15;
    public static int constant1011 = 5;
    public static int constant1012 = 2;
    public static int constant1013 = 45;
    public static int constant1014 = 5;
    public static int constant1015 = 13;
    public static int constant1016 = 1;
    public static int constant1017 = 33;
    public static int constant1018 = 10;
    public static int constant1019 = 1;
    public static int constant1020 = 18;
    public static int constant1021 = 3;
    public static int constant1022;
    public static int constant1023 = 3;
    public static int constant1024;
    public static int constant1025 = 7;
    public static int constant1026 = 6;
    public static int constant1027 = 2;
    public static int constant1028 = 80;
    public static int constant1029 = 11;
    public static int constant1030 = 10;
    public static int constant1031 = 11;
    public static int constant1032 = 7;
    public static int constant1033 = 4;
    public static int constant1034 = 8;
    public static int constant1035 = 10;
    public static int constant1036 = 8;
    public static int constant1037 = 1;
    public static int constant1038 = 29;
    public static int constant1039 = 2;
    public static int constant1040 = 90;
    public static int constant1041 = 11;
    public static int constant1042 = 4;
    public static int constant1043 = 14;
    public static int constant1044 = 3;
    public static int constant1045 = 111;
    public static int constant1046 = 2;
    public static int constant1047 = 51;
    public static int constant1048 = 3;
    public static int constant1049 = 100;
    public static int constant1050 = 6;
    public static int constant1051 = 15;
    public static int constant1052 = 3;
    public static int constant1053;
    public static int constant1054 = 1;
    public static int constant1055 = 25;
    public static int constant1056 = 16;
    public static int constant1057 = 5;
    public static int constant1058 = 1;
    public static int constant1059 = 39;
    public static int constant1060 = 5;
    public static int constant1061 = 1;
    public static int constant1062 = 22;
    public static int constant1063 = 1;
    public static int constant1064 = 20;
    public static int constant1065 = 2;
    public static int constant1066 = 71;
    public static int constant1067 = 5;
    public static int constant1068 = 12;
    public static int constant1069 = 9;
    public static int constant1070 = 4;
    public static int constant1071;
    public static int constant1072 = 58;
    public static int constant1073 = 46;
    public static int constant1074 = 34;
    public static int constant1075 = 18;
    public static int constant1076;
    public static int constant1077 = 3;
    public static int constant1078;
    public static int constant1079 = 6;
    public static int constant1080 = 4;
    public static int constant1081 = 8;
    public static int constant1082 = 91;
    public static int constant1083 = 113;
    public static int constant1084 = 102;
    public static int constant1085;
    public static int constant1086 = 26;
    public static int constant1087 = 16;
    public static int constant1088 = 1;
    public static int constant1089 = 39;
    public static int constant1090 = 23;
    public static int constant1091 = 72;
    public static int constant1092 = 12;
    public static int constant1093 = 9;
    public static int constant1094;
    public static int constant1095 = 64;
    public static int constant1096 = 56;
    public static int constant1097 = 14;
    public static int constant1098 = 2;
    public static int constant1099 = 45;
    public static int constant1100 = 13;
    public static int constant1101 = 33;
    public static int constant1102 = 18;
    public static int constant1103 = 3;
    public static int constant1104;
    /**
     * 125 exceeds the last index of every table except table19, whose indices run to 126;
     * table41's stop at 123.
     */
    public static int constant1105 = 125;
    public static int constant1106 = 6;
    public static int constant1107 = 79;
    public static int constant1108 = 7;
    public static int constant1109 = 11;
    public static int constant1110 = 4;
    public static int constant1111 = 10;
    /**
     * 28 equals table21's length, so table21[28] would throw; table21's last entry is at index 27.
     */
    public static int constant1112 = 28;
    public static int constant1113 = 89;
    public static int constant1114 = 4;
    public static int constant1115 = 3;
    public static int constant1116 = 111;
    public static int constant1117 = 51;
    public static int constant1118 = 2;
    public static int constant1119 = 100;
    public static int constant1120;
    public static int constant1121 = 1;
    public static int constant1122 = 25;
    public static int constant1123 = 16;
    public static int constant1124 = 1;
    public static int constant1125 = 38;
    public static int constant1126 = 22;
    public static int constant1127 = 20;
    public static int constant1128 = 8;
    public static int constant1129 = 2;
    public static int constant1130 = 71;
    public static int constant1131 = 12;
    public static int constant1132 = 3;
    public static int constant1133;
    public static int constant1134 = 59;
    public static int constant1135 = 53;
    public static int constant1136 = 40;
    public static int constant1137 = 1;
    public static int constant1138 = 30;
    public static int constant1139 = 17;
    public static int constant1140;
    public static int constant1141 = 5;
    public static int constant1142 = 4;
    public static int constant1143 = 7;
    public static int constant1144 = 26;
    public static int constant1145 = 83;
    public static int constant1146 = 104;
    public static int constant1147 = 47;
    public static int constant1148 = 93;
    public static int constant1149 = 6;
    public static int constant1150;
    public static int constant1151 = 23;
    public static int constant1152 = 1;
    public static int constant1153 = 35;
    public static int constant1154 = 21;
    public static int constant1155 = 19;
    public static int constant1156 = 66;
    public static int constant1157 = 11;
    public static int constant1158 = 9;
    public static int constant1159;
    public static int constant1160 = 60;
    public static int constant1161 = 42;
    public static int constant1162 = 31;
    public static int constant1163 = 17;
    public static int constant1164 = 3;
    public static int constant1165;
    public static int constant1166 = 6;
    public static int constant1167 = 75;
    public static int constant1168 = 7;
    public static int constant1169 = 8;
    public static int constant1170 = 9;
    public static int constant1171 = 27;
    public static int constant1172 = 85;
    public static int constant1173 = 105;
    public static int constant1174 = 95;
    public static int constant1175;
    public static int constant1176 = 1;
    public static int constant1177 = 24;
    public static int constant1178 = 1;
    public static int constant1179 = 36;
    public static int constant1180 = 21;
    public static int constant1181 = 19;
    public static int constant1182 = 68;
    public static int constant1183 = 4;
    public static int constant1184 = 9;
    public static int constant1185 = 3;
    public static int constant1186;
    public static int constant1187 = 4;
    public static int constant1188 = 65;
    public static int constant1189 = 58;
    public static int constant1190 = 46;
    public static int constant1191 = 5;
    public static int constant1192 = 13;
    public static int constant1193 = 1;
    public static int constant1194 = 34;
    public static int constant1195 = 18;
    public static int constant1196;
    public static int constant1197 = 3;
    /**
     * Sitting between fields that hold 3 and 81, constant1198 still reads 0. Java's default
     * applies regardless of the neighbouring values.
     */
    public static int constant1198;
    public static int constant1199 = 81;
    public static int constant1200 = 7;
    public static int constant1201 = 8;
    public static int constant1202 = 8;
    public static int constant1203 = 29;
    public static int constant1204 = 91;
    public static int constant1205 = 113;
    public static int constant1206 = 2;
    public static int constant1207 = 51;
    public static int constant1208 = 3;
    public static int constant1209 = 101;
    public static int constant1210 = 6;
    public static int constant1211;
    public static int constant1212 = 26;
    public static int constant1213 = 16;
    public static int constant1214 = 39;
    public static int constant1215 = 23;
    public static int constant1216 = 20;
    public static int constant1217 = 72;
    public static int constant1218 = 5;
    public static int constant1219 = 9;
    public static int constant1220;
    public static int constant1221 = 4;
    public static int constant1222 = 61;
    public static int constant1223 = 54;
    public static int constant1224 = 1;
    public static int constant1225 = 43;
    public static int constant1226 = 13;
    public static int constant1227 = 1;
    public static int constant1228 = 31;
    public static int constant1229 = 17;
    public static int constant1230 = 3;
    public static int constant1231;
    public static int constant1232 = 119;
    public static int constant1233 = 6;
    public static int constant1234 = 76;
    public static int constant1235 = 11;
    public static int constant1236 = 9;
    public static int constant1237 = 8;
    public static int constant1238 = 27;
    public static int constant1239 = 86;
    public static int constant1240 = 3;
    public static int constant1241 = 107;
    public static int constant1242 = 49;
    public static int constant1243 = 2;
    public static int constant1244 = 96;
    public static int constant1245 = 6;
    public static int constant1246;
    public static int constant1247 = 1;
    public static int constant1248 = 24;
    public static int constant1249 = 16;
    public static int constant1250 = 1;
    public static int constant1251 = 37;
    public static int constant1252 = 22;
    public static int constant1253 = 19;
    public static int constant1254 = 2;
    public static int constant1255 = 69;
    public static int constant1256 = 3;
    public static int constant1257;
    public static int constant1258 = 65;
    public static int constant1259 = 15;
    public static int constant1260 = 2;
    public static int constant1261 = 47;
    public static int constant1262 = 13;
    public static int constant1263 = 1;
    public static int constant1264 = 34;
    public static int constant1265 = 18;
    public static int constant1266 = 3;
    public static int constant1267;
    public static int constant1268;
    public static int constant1269 = 6;
    public static int constant1270 = 81;
    public static int constant1271 = 7;
    public static int constant1272 = 11;
    public static int constant1273 = 7;
    public static int constant1274 = 4;
    public static int constant1275 = 8;
    public static int constant1276 = 10;
    public static int constant1277 = 29;
    public static int constant1278 = 92;
    public static int constant1279 = 4;
    public static int constant1280 = 3;
    public static int constant1281 = 114;
    public static int constant1282 = 52;
    public static int constant1283 = 3;
    public static int constant1284 = 102;
    public static int constant1285 = 6;
    public static int constant1286;
    public static int constant1287 = 1;
    public static int constant1288 = 26;
    public static int constant1289 = 16;
    public static int constant1290 = 1;
    public static int constant1291 = 40;
    public static int constant1292 = 20;
    public static int constant1293 = 9;
    public static int constant1294 = 2;
    public static int constant1295 = 73;
    public static int constant1296 = 5;
    public static int constant1297 = 12;
    public static int constant1298 = 9;
    public static int constant1299 = 4;
    public static int constant1300;
    public static int constant1301 = 61;
    public static int constant1302 = 54;
    public static int constant1303 = 14;
    public static int constant1304 = 5;
    public static int constant1305 = 42;
    public static int constant1306 = 13;
    public static int constant1307 = 31;
    public static int constant1308 = 1;
    public static int constant1309 = 17;
    public static int constant1310 = 3;
    public static int constant1311;
    public static int constant1312 = 118;
    public static int constant1313 = 75;
    public static int constant1314 = 11;
    public static int constant1315 = 7;
    public static int constant1316 = 4;
    public static int constant1317 = 8;
    public static int constant1318 = 27;
    public static int constant1319 = 85;
    public static int constant1320 = 4;
    public static int constant1321 = 14;
    public static int constant1322 = 106;
    public static int constant1323 = 2;
    public static int constant1324 = 95;
    public static int constant1325 = 3;
    public static int constant1326;
    public static int constant1327 = 1;
    public static int constant1328 = 24;
    public static int constant1329 = 15;
    public static int constant1330 = 36;
    public static int constant1331 = 21;
    public static int constant1332 = 19;
    public static int constant1333 = 2;
    public static int constant1334 = 68;
    public static int constant1335 = 4;
    public static int constant1336 = 12;
    public static int constant1337 = 9;
    public static int constant1338;
    public static int constant1339 = 4;
    public static int constant1340 = 60;
    public static int constant1341 = 53;
    public static int constant1342 = 5;
    public static int constant1343 = 1;
    public static int constant1344 = 41;
    public static int constant1345 = 13;
    public static int constant1346 = 1;
    public static int constant1347 = 30;
    public static int constant1348 = 17;
    public static int constant1349;
    public static int constant1350 = 116;
    public static int constant1351 = 6;
    public static int constant1352 = 74;
    public static int constant1353 = 7;
    public static int constant1354 = 7;
    public static int constant1355 = 7;
    public static int constant1356 = 9;
    public static int constant1357 = 8;
    public static int constant1358 = 27;
    public static int constant1359 = 84;
    public static int constant1360 = 13;
    public static int constant1361 = 3;
    public static int constant1362 = 104;
    public static int constant1363 = 48;
    public static int constant1364 = 2;
    public static int constant1365 = 94;
    public static int constant1366 = 6;
    public static int constant1367;
    public static int constant1368 = 23;
    public static int constant1369 = 15;
    public static int constant1370 = 1;
    public static int constant1371 = 35;
    public static int constant1372 = 21;
    public static int constant1373 = 19;
    public static int constant1374 = 8;
    public static int constant1375 = 67;
    public static int constant1376 = 4;
    public static int constant1377 = 9;
    public static int constant1378 = 3;
    public static int constant1379;
    public static int constant1380 = 4;
    public static int constant1381 = 61;
    public static int constant1382 = 54;
    public static int constant1383 = 14;
    public static int constant1384 = 5;
    public static int constant1385 = 1;
    public static int constant1386 = 42;
    public static int constant1387 = 5;
    public static int constant1388 = 1;
    public static int constant1389 = 31;
    public static int constant1390 = 10;
    public static int constant1391 = 17;
    public static int constant1392 = 3;
    public static int constant1393;
    /**
     * 117 is a valid index only for the three longest tables: table19 (127 entries), table41 (124)
     * and table46 (123). table42, at 115 entries, is already too short.
     */
    public static int constant1394 = 117;
    public static int constant1395 = 6;
    public static int constant1396 = 75;
    public static int constant1397 = 10;
    public static int constant1398 = 7;
    public static int constant1399 = 11;
    public static int constant1400 = 7;
    public static int constant1401 = 4;
    public static int constant1402 = 8;
    public static int constant1403 = 9;
    public static int constant1404 = 8;
    public static int constant1405 = 27;
    public static int constant1406 = 85;
    public static int constant1407 = 4;
    public static int constant1408 = 13;
    public static int constant1409 = 3;
    public static int constant1410 = 106;
    public static int constant1411 = 2;
    public static int constant1412 = 95;
    public static int constant1413 = 6;
    public static int constant1414 = 15;
    public static int constant1415;
    public static int constant1416 = 1;
    public static int constant1417 = 24;
    public static int constant1418 = 15;
    public static int constant1419 = 1;
    public static int constant1420 = 36;
    public static int constant1421 = 21;
    public static int constant1422 = 1;
    public static int constant1423 = 19;
    public static int constant1424 = 8;
    public static int constant1425 = 2;
    public static int constant1426 = 68;
    public static int constant1427 = 4;
    public static int constant1428 = 12;
    public static int constant1429 = 9;
    public static int constant1430 = 3;
    public static int constant1431;
    public static int constant1432 = 2;
    public static int constant1433 = 63;
    public static int constant1434 = 5;
    public static int constant1435 = 2;
    public static int constant1436 = 56;
    public static int constant1437 = 14;
    public static int constant1438 = 2;
    public static int constant1439 = 44;
    public static int constant1440 = 5;
    public static int constant1441 = 13;
    public static int constant1442 = 1;
    public static int constant1443 = 32;
    public static int constant1444 = 10;
    public static int constant1445 = 18;
    public static int constant1446 = 3;
    public static int constant1447;
    public static int constant1448 = 122;
    public static int constant1449 = 7;
    public static int constant1450 = 6;
    public static int constant1451 = 2;
    public static int constant1452 = 78;
    public static int constant1453 = 10;
    public static int constant1454 = 7;
    public static int constant1455 = 11;
    public static int constant1456 = 4;
    public static int constant1457 = 10;
    public static int constant1458 = 1;
    public static int constant1459 = 28;
    public static int constant1460 = 2;
    public static int constant1461 = 88;
    public static int constant1462 = 11;
    public static int constant1463 = 4;
    public static int constant1464 = 3;
    public static int constant1465 = 109;
    public static int constant1466 = 2;
    public static int constant1467 = 2;
    public static int constant1468 = 98;
    public static int constant1469 = 6;
    public static int constant1470 = 15;
    public static int constant1471;
    public static int constant1472 = 1;
    public static int constant1473 = 25;
    public static int constant1474 = 16;
    public static int constant1475 = 5;
    public static int constant1476 = 1;
    public static int constant1477 = 38;
    public static int constant1478 = 5;
    public static int constant1479 = 22;
    public static int constant1480 = 1;
    public static int constant1481 = 20;
    public static int constant1482 = 8;
    public static int constant1483 = 2;
    public static int constant1484 = 70;
    public static int constant1485 = 12;
    public static int constant1486 = 3;
    public static int constant1487;
    public static int constant1488 = 65;
    public static int constant1489 = 58;
    public static int constant1490 = 2;
    public static int constant1491 = 47;
    public static int constant1492 = 13;
    public static int constant1493 = 1;
    public static int constant1494 = 34;
    public static int constant1495 = 18;
    public static int constant1496;
    public static int constant1497;
    /**
     * Every scalar lies between 0 and 126, so the 2144 fields can hold at most 127 distinct
     * values. Collecting them into a Set collapses repeats such as the many 6s, of which
     * constant1498 is one.
     */
    public static int constant1498 = 6;
    public static int constant1499 = 2;
    public static int constant1500 = 82;
    public static int constant1501 = 11;
    public static int constant1502 = 7;
    public static int constant1503 = 4;
    public static int constant1504 = 8;
    public static int constant1505 = 10;
    public static int constant1506 = 29;
    public static int constant1507 = 92;
    public static int constant1508 = 3;
    public static int constant1509 = 114;
    public static int constant1510 = 52;
    public static int constant1511 = 3;
    public static int constant1512 = 102;
    public static int constant1513 = 6;
    public static int constant1514;
    public static int constant1515 = 26;
    public static int constant1516 = 17;
    public static int constant1517 = 1;
    public static int constant1518 = 40;
    public static int constant1519 = 5;
    public static int constant1520 = 23;
    public static int constant1521 = 21;
    public static int constant1522 = 2;
    public static int constant1523 = 73;
    public static int constant1524 = 5;
    public static int constant1525 = 12;
    public static int constant1526 = 9;
    public static int constant1527 = 4;
    public static int constant1528;
    public static int constant1529 = 61;
    public static int constant1530 = 42;
    public static int constant1531 = 1;
    public static int constant1532 = 31;
    public static int constant1533 = 17;
    public static int constant1534;
    public static int constant1535 = 6;
    public static int constant1536 = 76;
    public static int constant1537 = 9;
    public static int constant1538 = 27;
    public static int constant1539 = 86;
    public static int constant1540 = 106;
    public static int constant1541 = 49;
    public static int constant1542 = 96;
    public static int constant1543 = 6;
    public static int constant1544;
    public static int constant1545 = 24;
    public static int constant1546 = 1;
    public static int constant1547 = 36;
    public static int constant1548 = 21;
    public static int constant1549 = 19;
    public static int constant1550 = 68;
    public static int constant1551 = 3;
    public static int constant1552;
    public static int constant1553 = 59;
    public static int constant1554 = 52;
    public static int constant1555 = 14;
    public static int constant1556 = 40;
    public static int constant1557 = 1;
    public static int constant1558 = 30;
    public static int constant1559 = 17;
    public static int constant1560;
    public static int constant1561 = 115;
    public static int constant1562 = 5;
    public static int constant1563 = 74;
    public static int constant1564 = 4;
    public static int constant1565 = 26;
    public static int constant1566 = 83;
    public static int constant1567 = 4;
    public static int constant1568 = 103;
    public static int constant1569 = 47;
    public static int constant1570 = 93;
    public static int constant1571 = 6;
    public static int constant1572;
    public static int constant1573 = 23;
    public static int constant1574 = 15;
    public static int constant1575 = 1;
    public static int constant1576 = 35;
    public static int constant1577 = 21;
    public static int constant1578 = 19;
    public static int constant1579 = 66;
    public static int constant1580 = 11;
    public static int constant1581;
    public static int constant1582 = 7;
    public static int constant1583 = 58;
    public static int constant1584 = 5;
    public static int constant1585 = 40;
    public static int constant1586 = 5;
    public static int constant1587 = 12;
    public static int constant1588 = 30;
    public static int constant1589 = 17;
    public static int constant1590;
    public static int constant1591 = 114;
    public static int constant1592 = 5;
    public static int constant1593 = 73;
    public static int constant1594 = 11;
    /**
     * Comparing two of these fields with == compares their int values. So constant1595 ==
     * constant1597 is true, both being 7, even though they are different fields.
     */
    public static int constant1595 = 7;
    public static int constant1596 = 4;
    public static int constant1597 = 7;
    public static int constant1598 = 12;
    public static int constant1599 = 26;
    public static int constant1600 = 2;
    public static int constant1601 = 82;
    public static int constant1602;
    public static int constant1603 = 103;
    public static int constant1604 = 2;
    public static int constant1605 = 47;
    public static int constant1606 = 2;
    public static int constant1607 = 92;
    public static int constant1608;
    public static int constant1609 = 23;
    public static int constant1610 = 15;
    public static int constant1611 = 1;
    public static int constant1612 = 34;
    public static int constant1613 = 21;
    public static int constant1614 = 19;
    public static int constant1615 = 2;
    public static int constant1616 = 66;
    public static int constant1617 = 4;
    public static int constant1618 = 11;
    public static int constant1619 = 9;
    public static int constant1620;
    public static int constant1621 = 62;
    public static int constant1622 = 55;
    public static int constant1623 = 43;
    public static int constant1624 = 32;
    public static int constant1625 = 18;
    public static int constant1626;
    public static int constant1627 = 121;
    public static int constant1628 = 6;
    public static int constant1629 = 77;
    public static int constant1630 = 7;
    public static int constant1631 = 11;
    public static int constant1632 = 7;
    public static int constant1633 = 4;
    public static int constant1634 = 8;
    public static int constant1635 = 10;
    public static int constant1636 = 28;
    public static int constant1637 = 87;
    public static int constant1638 = 108;
    public static int constant1639 = 50;
    public static int constant1640 = 98;
    public static int constant1641;
    public static int constant1642 = 24;
    public static int constant1643 = 16;
    public static int constant1644 = 1;
    public static int constant1645 = 37;
    public static int constant1646 = 22;
    public static int constant1647 = 20;
    public static int constant1648 = 8;
    public static int constant1649 = 2;
    public static int constant1650 = 69;
    public static int constant1651 = 4;
    public static int constant1652 = 12;
    public static int constant1653 = 9;
    public static int constant1654 = 3;
    public static int constant1655;
    public static int constant1656 = 7;
    public static int constant1657 = 4;
    public static int constant1658 = 59;
    public static int constant1659 = 5;
    public static int constant1660 = 2;
    public static int constant1661 = 53;
    public static int constant1662 = 14;
    public static int constant1663 = 5;
    public static int constant1664 = 1;
    public static int constant1665 = 41;
    public static int constant1666 = 5;
    public static int constant1667 = 13;
    public static int constant1668 = 1;
    public static int constant1669 = 30;
    public static int constant1670 = 10;
    public static int constant1671 = 1;
    public static int constant1672 = 17;
    public static int constant1673 = 3;
    public static int constant1674;
    public static int constant1675 = 3;
    public static int constant1676 = 116;
    public static int constant1677 = 6;
    public static int constant1678 = 6;
    public static int constant1679 = 2;
    public static int constant1680 = 74;
    public static int constant1681 = 10;
    public static int constant1682 = 7;
    public static int constant1683 = 11;
    public static int constant1684 = 7;
    public static int constant1685 = 4;
    public static int constant1686 = 7;
    public static int constant1687 = 9;
    public static int constant1688 = 12;
    public static int constant1689 = 8;
    public static int constant1690 = 26;
    public static int constant1691 = 2;
    public static int constant1692 = 83;
    public static int constant1693 = 11;
    /**
     * Passing constant1694 to a method passes the number 4. The method cannot change the field
     * through its parameter; to change it, it has to assign ResourceIds2.constant1694 directly.
     */
    public static int constant1694 = 4;
    public static int constant1695 = 13;
    public static int constant1696 = 3;
    public static int constant1697 = 104;
    public static int constant1698 = 2;
    public static int constant1699 = 48;
    public static int constant1700 = 2;
    public static int constant1701 = 94;
    public static int constant1702 = 6;
    public static int constant1703 = 15;
    public static int constant1704 = 3;
    public static int constant1705;
    public static int constant1706 = 1;
    public static int constant1707 = 23;
    public static int constant1708 = 15;
    public static int constant1709 = 5;
    public static int constant1710 = 1;
    public static int constant1711 = 35;
    public static int constant1712 = 5;
    public static int constant1713 = 1;
    public static int constant1714 = 21;
    public static int constant1715 = 19;
    public static int constant1716 = 8;
    public static int constant1717 = 2;
    public static int constant1718 = 67;
    public static int constant1719 = 4;
    public static int constant1720 = 12;
    public static int constant1721 = 9;
    public static int constant1722 = 3;
    public static int constant1723;
    public static int constant1724 = 62;
    public static int constant1725 = 55;
    public static int constant1726 = 44;
    public static int constant1727 = 1;
    public static int constant1728 = 32;
    public static int constant1729 = 18;
    public static int constant1730;
    public static int constant1731 = 6;
    public static int constant1732 = 77;
    public static int constant1733 = 8;
    public static int constant1734 = 10;
    public static int constant1735 = 28;
    public static int constant1736 = 87;
    public static int constant1737 = 108;
    public static int constant1738 = 98;
    public static int constant1739 = 6;
    public static int constant1740;
    public static int constant1741 = 24;
    public static int constant1742 = 1;
    public static int constant1743 = 37;
    public static int constant1744 = 22;
    public static int constant1745 = 20;
    public static int constant1746 = 70;
    public static int constant1747 = 9;
    public static int constant1748 = 3;
    public static int constant1749;
    public static int constant1750 = 59;
    public static int constant1751 = 52;
    public static int constant1752 = 40;
    public static int constant1753 = 12;
    public static int constant1754 = 30;
    public static int constant1755 = 17;
    public static int constant1756;
    public static int constant1757 = 115;
    public static int constant1758 = 73;
    public static int constant1759 = 4;
    public static int constant1760 = 7;
    public static int constant1761 = 9;
    public static int constant1762 = 26;
    public static int constant1763 = 82;
    public static int constant1764;
    public static int constant1765 = 103;
    public static int constant1766 = 2;
    public static int constant1767 = 93;
    public static int constant1768;
    public static int constant1769 = 23;
    public static int constant1770 = 15;
    public static int constant1771 = 35;
    public static int constant1772 = 21;
    public static int constant1773 = 19;
    public static int constant1774 = 66;
    public static int constant1775 = 11;
    public static int constant1776 = 9;
    public static int constant1777 = 3;
    public static int constant1778;
    public static int constant1779 = 59;
    public static int constant1780 = 52;
    public static int constant1781 = 5;
    public static int constant1782 = 40;
    public static int constant1783 = 12;
    public static int constant1784 = 1;
    public static int constant1785 = 30;
    public static int constant1786 = 10;
    public static int constant1787 = 17;
    public static int constant1788;
    public static int constant1789 = 5;
    public static int constant1790 = 73;
    public static int constant1791 = 7;
    public static int constant1792 = 9;
    public static int constant1793 = 26;
    /**
     * Static fields exist once per loaded class. If two class loaders each load ResourceIds2, each
     * copy has its own constant1794 and its own tables, and an assignment in one is invisible in
     * the other.
     */
    public static int constant1794 = 82;
    public static int constant1795;
    public static int constant1796 = 13;
    public static int constant1797 = 103;
    public static int constant1798 = 2;
    public static int constant1799 = 93;
    public static int constant1800 = 6;
    public static int constant1801 = 15;
    public static int constant1802;
    public static int constant1803 = 23;
    public static int constant1804 = 1;
    public static int constant1805 = 35;
    public static int constant1806 = 21;
    public static int constant1807 = 19;
    public static int constant1808 = 66;
    public static int constant1809 = 4;
    public static int constant1810 = 3;
    public static int constant1811;
    public static int constant1812 = 7;
    public static int constant1813 = 4;
    public static int constant1814 = 64;
    public static int constant1815 = 5;
    public static int constant1816 = 2;
    public static int constant1817 = 57;
    public static int constant1818 = 14;
    public static int constant1819 = 5;
    public static int constant1820 = 45;
    public static int constant1821 = 13;
    public static int constant1822 = 33;
    public static int constant1823 = 18;
    public static int constant1824;
    public static int constant1825 = 3;
    /**
     * 126 is the largest value any scalar here holds. It equals the last valid index of table19,
     * the only table long enough to accept it as an index.
     */
    public static int constant1826 = 126;
    public static int constant1827 = 6;
    public static int constant1828 = 79;
    public static int constant1829 = 7;
    public static int constant1830 = 4;
    public static int constant1831 = 8;
    public static int constant1832 = 10;
    public static int constant1833 = 12;
    public static int constant1834 = 8;
    public static int constant1835 = 28;
    public static int constant1836 = 2;
    public static int constant1837 = 89;
    public static int constant1838 = 11;
    public static int constant1839 = 4;
    public static int constant1840 = 14;
    public static int constant1841 = 111;
    public static int constant1842 = 51;
    public static int constant1843 = 2;
    public static int constant1844 = 100;
    public static int constant1845;
    public static int constant1846 = 25;
    public static int constant1847 = 16;
    public static int constant1848 = 1;
    public static int constant1849 = 38;
    public static int constant1850 = 22;
    public static int constant1851 = 20;
    public static int constant1852 = 8;
    public static int constant1853 = 71;
    public static int constant1854 = 12;
    public static int constant1855 = 9;
    public static int constant1856 = 4;
    public static int constant1857;
    public static int constant1858 = 60;
    public static int constant1859 = 5;
    public static int constant1860 = 54;
    public static int constant1861 = 14;
    public static int constant1862 = 1;
    public static int constant1863 = 41;
    public static int constant1864 = 13;
    public static int constant1865 = 1;
    public static int constant1866 = 31;
    public static int constant1867 = 10;
    public static int constant1868 = 1;
    public static int constant1869 = 17;
    public static int constant1870 = 3;
    public static int constant1871;
    public static int constant1872 = 3;
    public static int constant1873 = 117;
    public static int constant1874 = 6;
    public static int constant1875 = 2;
    public static int constant1876 = 74;
    public static int constant1877 = 7;
    public static int constant1878 = 11;
    public static int constant1879 = 7;
    public static int constant1880 = 4;
    public static int constant1881 = 7;
    public static int constant1882 = 9;
    public static int constant1883 = 27;
    public static int constant1884 = 2;
    public static int constant1885 = 84;
    public static int constant1886 = 4;
    public static int constant1887 = 3;
    public static int constant1888 = 105;
    public static int constant1889 = 48;
    public static int constant1890 = 2;
    public static int constant1891 = 95;
    public static int constant1892 = 6;
    public static int constant1893 = 15;
    /**
     * A static import of ResourceIds2.* brings all of these names into scope. A field or local
     * variable with the same name in the importing class shadows it, so an unqualified
     * constant1894 there might not mean this field.
     */
    public static int constant1894 = 3;
    public static int constant1895;
    public static int constant1896 = 1;
    public static int constant1897 = 24;
    public static int constant1898 = 15;
    public static int constant1899 = 1;
    public static int constant1900 = 36;
    public static int constant1901 = 5;
    public static int constant1902 = 21;
    public static int constant1903 = 19;
    public static int constant1904 = 8;
    public static int constant1905 = 2;
    public static int constant1906 = 67;
    public static int constant1907 = 4;
    public static int constant1908 = 12;
    public static int constant1909 = 9;
    public static int constant1910 = 3;
    public static int constant1911;
    public static int constant1912 = 62;
    public static int constant1913 = 5;
    public static int constant1914 = 55;
    public static int constant1915 = 14;
    public static int constant1916 = 5;
    public static int constant1917 = 1;
    public static int constant1918 = 43;
    public static int constant1919 = 13;
    public static int constant1920 = 1;
    public static int constant1921 = 32;
    public static int constant1922 = 10;
    public static int constant1923 = 17;
    public static int constant1924;
    public static int constant1925 = 3;
    public static int constant1926 = 120;
    public static int constant1927 = 6;
    public static int constant1928 = 77;
    public static int constant1929 = 9;
    public static int constant1930 = 28;
    public static int constant1931 = 2;
    public static int constant1932 = 87;
    public static int constant1933 = 4;
    public static int constant1934 = 14;
    public static int constant1935 = 3;
    public static int constant1936 = 107;
    public static int constant1937 = 49;
    public static int constant1938 = 2;
    public static int constant1939 = 97;
    public static int constant1940 = 6;
    public static int constant1941 = 15;
    public static int constant1942;
    public static int constant1943 = 24;
    public static int constant1944 = 16;
    public static int constant1945 = 1;
    public static int constant1946 = 37;
    public static int constant1947 = 22;
    public static int constant1948 = 20;
    public static int constant1949 = 69;
    public static int constant1950 = 3;
    public static int constant1951;
    public static int constant1952 = 7;
    public static int constant1953 = 4;
    public static int constant1954 = 2;
    public static int constant1955 = 65;
    public static int constant1956 = 5;
    public static int constant1957 = 2;
    public static int constant1958 = 58;
    public static int constant1959 = 15;
    public static int constant1960 = 5;
    public static int constant1961 = 2;
    public static int constant1962 = 46;
    public static int constant1963 = 13;
    public static int constant1964 = 1;
    public static int constant1965 = 34;
    public static int constant1966 = 1;
    public static int constant1967 = 18;
    public static int constant1968 = 3;
    public static int constant1969;
    public static int constant1970 = 3;
    public static int constant1971;
    public static int constant1972 = 6;
    public static int constant1973 = 2;
    public static int constant1974 = 81;
    public static int constant1975 = 11;
    public static int constant1976 = 10;
    public static int constant1977 = 7;
    public static int constant1978 = 11;
    public static int constant1979 = 7;
    public static int constant1980 = 8;
    public static int constant1981 = 10;
    public static int constant1982 = 12;
    public static int constant1983 = 8;
    public static int constant1984 = 1;
    public static int constant1985 = 29;
    public static int constant1986 = 2;
    public static int constant1987 = 91;
    public static int constant1988 = 11;
    public static int constant1989 = 4;
    public static int constant1990 = 14;
    public static int constant1991 = 3;
    public static int constant1992 = 113;
    public static int constant1993 = 52;
    /**
     * Writing instance.constant1994 on some ResourceIds2 object still reaches this one static
     * field. The object is not consulted, and the expression works even if that reference is null.
     */
    public static int constant1994 = 3;
    public static int constant1995 = 101;
    public static int constant1996 = 6;
    public static int constant1997 = 3;
    public static int constant1998;
    public static int constant1999 = 1;
    public static int constant2000 = 26;
    public static int constant2001 = 16;
    public static int constant2002 = 1;
    public static int constant2003 = 39;
    public static int constant2004 = 5;
    public static int constant2005 = 1;
    public static int constant2006 = 23;
    public static int constant2007 = 1;
    public static int constant2008 = 20;
    public static int constant2009 = 9;
    public static int constant2010 = 2;
    public static int constant2011 = 72;
    public static int constant2012 = 5;
    public static int constant2013 = 9;
    public static int constant2014 = 4;
    public static int constant2015;
    public static int constant2016 = 4;
    public static int constant2017 = 2;
    public static int constant2018 = 64;
    public static int constant2019 = 5;
    public static int constant2020 = 57;
    public static int constant2021 = 15;
    public static int constant2022 = 5;
    public static int constant2023 = 2;
    public static int constant2024 = 45;
    public static int constant2025 = 5;
    public static int constant2026 = 13;
    public static int constant2027 = 1;
    public static int constant2028 = 33;
    public static int constant2029 = 10;
    public static int constant2030 = 1;
    public static int constant2031 = 18;
    public static int constant2032;
    public static int constant2033;
    public static int constant2034 = 7;
    public static int constant2035 = 6;
    public static int constant2036 = 79;
    public static int constant2037 = 11;
    public static int constant2038 = 10;
    public static int constant2039 = 11;
    public static int constant2040 = 7;
    public static int constant2041 = 4;
    public static int constant2042 = 8;
    public static int constant2043 = 10;
    public static int constant2044 = 8;
    public static int constant2045 = 1;
    public static int constant2046 = 29;
    public static int constant2047 = 2;
    public static int constant2048 = 90;
    public static int constant2049 = 4;
    public static int constant2050 = 14;
    public static int constant2051 = 3;
    public static int constant2052 = 111;
    public static int constant2053 = 2;
    public static int constant2054 = 51;
    public static int constant2055 = 2;
    public static int constant2056 = 100;
    public static int constant2057 = 6;
    public static int constant2058 = 15;
    public static int constant2059 = 3;
    public static int constant2060;
    public static int constant2061 = 25;
    public static int constant2062 = 16;
    public static int constant2063 = 5;
    public static int constant2064 = 1;
    public static int constant2065 = 38;
    public static int constant2066 = 1;
    public static int constant2067 = 22;
    public static int constant2068 = 1;
    public static int constant2069 = 20;
    public static int constant2070 = 2;
    public static int constant2071 = 71;
    public static int constant2072 = 5;
    public static int constant2073 = 12;
    public static int constant2074 = 9;
    public static int constant2075 = 4;
    public static int constant2076;
    public static int constant2077 = 4;
    public static int constant2078 = 2;
    public static int constant2079 = 61;
    public static int constant2080 = 5;
    public static int constant2081 = 2;
    public static int constant2082 = 54;
    public static int constant2083 = 14;
    public static int constant2084 = 5;
    public static int constant2085 = 1;
    public static int constant2086 = 42;
    public static int constant2087 = 5;
    public static int constant2088 = 13;
    public static int constant2089 = 1;
    public static int constant2090 = 31;
    public static int constant2091 = 10;
    public static int constant2092 = 1;
    public static int constant2093 = 17;
    /**
     * Because none of these fields is final, reflection can also change them at run time. For
     * example, Field.setInt(null, 4) on constant2094 has the same effect as a direct assignment.
     */
    public static int constant2094 = 3;
    public static int constant2095;
    public static int constant2096 = 3;
    public static int constant2097 = 119;
    public static int constant2098 = 6;
    public static int constant2099 = 6;
    public static int constant2100 = 2;
    public static int constant2101 = 76;
    public static int constant2102 = 10;
    public static int constant2103 = 10;
    public static int constant2104 = 11;
    public static int constant2105 = 7;
    public static int constant2106 = 4;
    public static int constant2107 = 8;
    public static int constant2108 = 9;
    public static int constant2109 = 8;
    public static int constant2110 = 1;
    public static int constant2111 = 27;
    public static int constant2112 = 2;
    public static int constant2113 = 86;
    public static int constant2114 = 11;
    public static int constant2115 = 4;
    public static int constant2116 = 14;
    public static int constant2117 = 3;
    public static int constant2118 = 107;
    public static int constant2119 = 2;
    public static int constant2120 = 49;
    public static int constant2121 = 2;
    public static int constant2122 = 96;
    public static int constant2123 = 6;
    public static int constant2124 = 15;
    public static int constant2125 = 3;
    public static int constant2126;
    public static int constant2127 = 1;
    public static int constant2128 = 24;
    public static int constant2129 = 16;
    public static int constant2130 = 5;
    public static int constant2131 = 1;
    public static int constant2132 = 36;
    public static int constant2133 = 5;
    public static int constant2134 = 1;
    public static int constant2135 = 22;
    public static int constant2136 = 1;
    public static int constant2137 = 19;
    public static int constant2138 = 2;
    public static int constant2139 = 68;
    public static int constant2140 = 4;
    public static int constant2141 = 12;
    public static int constant2142 = 9;
    public static int constant2143 = 3;
    /**
     * constant2144, the last scalar field, has no initializer and reads 0. No table initializer
     * below reads any scalar field, so the tables hold the same values whatever these fields are
     * set to.
     */
    public static int constant2144;
    /**
     * table1 holds 29 entries in ascending order, so its indices run from 0 to 28. Every array
     * initializer in this class, like every scalar literal, is executed by the class's single
     * static initialization method. The JVM caps that method's bytecode at 65535 bytes, and each
     * listed element costs several bytes of it, so adding many more entries to these tables can
     * make the class fail to compile.
     */
    public static int[] table1 = {2130903112, 2130903119, 2130903120, 2130903392, 2130903393, 2130903394, 2130903395,
            2130903396, 2130903397, 2130903442, 2130903465, 2130903466, 2130903501, 2130903666, 2130903674, 2130903681,
            2130903682, 2130903689, 2130903711, 2130903740, 2130903871, 2130904020, 2130904076, 2130904083, 2130904084,
            2130904248, 2130904253, 2130904406, 2130904422};
    /**
     * A one-entry table: only table2[0] is valid. Its value, 16842931, also sits at index 0 of
     * table48, table86 and table125. Those are separate arrays, so an assignment to table2[0]
     * changes nothing in them.
     */
    public static int[] table2 = {16842931};
    /**
     * The single value 16843071 is at index 0 here and at index 0 of table28, but at index 11 in
     * table41, after 16842948 through 16843040. A value's position belongs to the table that holds
     * it and cannot be carried from one table to another.
     */
    public static int[] table3 = {16843071};
    /**
     * An empty table of length 0. A for-each loop over it runs zero times, and any index,
     * including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static int[] table4 = new int[0];
    /**
     * Entries near 2.13 billion sit close to Integer.MAX_VALUE (2147483647), so adding two of them
     * overflows. table5[0] + table5[1] is 2130903112 + 2130903119 = 4261806231, which wraps to
     * -33161065. A midpoint taken as a + (b - a) / 2 stays in range, giving 2130903112 + 3 =
     * 2130903115 here.
     */
    public static int[] table5 = {2130903112, 2130903119, 2130903281, 2130903666, 2130904253, 2130904422};
    /**
     * Two entries, at indices 0 and 1. The table6 field itself is public and not final, so any
     * class can point it at another array. A reader that kept the earlier reference goes on seeing
     * the old array.
     */
    public static int[] table6 = {2130903529, 2130903720};
    /**
     * Eight entries in ascending order. The one value near 16.8 million, 16842994, comes first, at
     * index 0, and the seven near 2.13 billion follow it.
     */
    public static int[] table7 = {16842994, 2130903192, 2130903195, 2130903859, 2130903860, 2130904016, 2130904178,
            2130904186};
    /**
     * Same six values in the same order as table152, but the two initializers create two separate
     * array objects. table8 == table152 is false while Arrays.equals(table8, table152) is true,
     * and writing table8[0] leaves table152[0] at 16843036.
     */
    public static int[] table8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is table9[1] but table10[0] and table153[0]. A caller that finds a value's index in
     * one of these tables has to look it up again in the others.
     */
    public static int[] table9 = {16842960, 16843161};
    /**
     * Four ascending entries. The last three, 16843849 to 16843851, are consecutive, while the
     * first, 16843161, is far below them, so no start value plus offset yields every entry.
     */
    public static int[] table10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries: three near 16.8 million at indices 0 to 2, then six near 2.13 billion at
     * indices 3 to 8. The value 2130903501 at index 3 is the same number that forms table53 on its
     * own.
     */
    public static int[] table11 = {16842964, 16843919, 16844096, 2130903501, 2130903530, 2130903846, 2130903847, 2130903848,
            2130904235};
    /**
     * Entries are ascending but not contiguous: 2130904227 is followed by 2130904231. Subtracting
     * the first entry therefore does not give an index; for 2130904231 the difference is 5 while
     * its index is 2. A position has to come from searching the array.
     */
    public static int[] table12 = {2130904226, 2130904227, 2130904231, 2130904232};
    /**
     * Here the three entries are consecutive, so value minus 2130903842 happens to equal the
     * index; 2130903844 gives 2. table12 shows that this shortcut does not hold for tables in
     * general.
     */
    public static int[] table13 = {2130903842, 2130903843, 2130903844};
    /**
     * Another length-0 table. Each new int[0] creates its own object, so table14 == table4 is
     * false even though both are empty. Emptiness shows in length, not in reference identity.
     */
    public static int[] table14 = new int[0];
    /**
     * Four entries. table15.clone() would give a new array with the same four values whose changes
     * never reach table15, whereas passing table15 itself hands over the shared object.
     */
    public static int[] table15 = {16843033, 2130904206, 2130904403, 2130904404};
    /**
     * Array elements follow the same memory rules as fields. A write such as table16[1] = x, made
     * by one thread without a lock or another happens-before link, is not promised to be visible
     * to a thread reading table16[1] elsewhere.
     */
    public static int[] table16 = {16843074, 2130904396, 2130904397, 2130904398};
    /**
     * All seven entries are near 16.8 million, so nothing in this table is close to int overflow.
     * 16842804 at index 0 also starts table18 and several later tables.
     */
    public static int[] table17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, so the valid indices are 0 to 21. 16842804 at index 0 is the only value near
     * 16.8 million; the other 21 are near 2.13 billion.
     */
    public static int[] table18 = {16842804, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903481,
            2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489, 2130903505, 2130903585,
            2130903624, 2130903634, 2130903771, 2130903850, 2130904295, 2130904366};
    /**
     * The longest table here, at 127 entries, with indices 0 to 126. Its entries strictly ascend,
     * so Arrays.binarySearch(table19, v) can locate a value, returning its index or, when v is
     * missing, -(insertion point) - 1. A value inserted out of order would make such searches give
     * wrong results.
     */
    public static int[] table19 = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
            2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903103, 2130903165, 2130903184, 2130903185,
            2130903186, 2130903187, 2130903188, 2130903198, 2130903199, 2130903227, 2130903238, 2130903298, 2130903299,
            2130903300, 2130903304, 2130903305, 2130903306, 2130903307, 2130903333, 2130903335, 2130903357, 2130903409,
            2130903462, 2130903463, 2130903464, 2130903468, 2130903473, 2130903494, 2130903495, 2130903498, 2130903499,
            2130903500, 2130903681, 2130903703, 2130903855, 2130903856, 2130903857, 2130903858, 2130903861, 2130903862,
            2130903863, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869, 2130904050, 2130904051,
            2130904052, 2130904075, 2130904077, 2130904091, 2130904094, 2130904095, 2130904096, 2130904126, 2130904132,
            2130904133, 2130904134, 2130904198, 2130904199, 2130904260, 2130904330, 2130904332, 2130904333, 2130904334,
            2130904336, 2130904337, 2130904338, 2130904339, 2130904354, 2130904355, 2130904426, 2130904427, 2130904429,
            2130904430, 2130904488, 2130904514, 2130904515, 2130904516, 2130904517, 2130904518, 2130904519, 2130904520,
            2130904521, 2130904522, 2130904523};
    /**
     * A third empty table. Loops bounded by table20.length do no work, and reading table20[0]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] table20 = new int[0];
    /**
     * 28 entries, all near 2.13 billion. The run from 2130903123 to 2130903140 skips 2130903129,
     * so 2130903128 is at index 7 and the next entry, 2130903130, is at index 8.
     */
    public static int[] table21 = {2130903101, 2130903113, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127,
            2130903128, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137,
            2130903138, 2130903139, 2130903140, 2130903686, 2130903687, 2130903770, 2130903939, 2130903943, 2130904027,
            2130904029, 2130904484, 2130904485};
    /**
     * 16 entries, so indices run from 0 to 15. Only index 0, 16843065, is near 16.8 million.
     */
    public static int[] table22 = {16843065, 2130903671, 2130903710, 2130903714, 2130903719, 2130903953, 2130904170,
            2130904172, 2130904441, 2130904444, 2130904461, 2130904502, 2130904508, 2130904510, 2130904511, 2130904512};
    /**
     * 17 entries, none near 16.8 million. The seven values 2130903564 to 2130903570 are
     * consecutive and occupy indices 3 to 9.
     */
    public static int[] table23 = {2130903080, 2130903121, 2130903501, 2130903564, 2130903565, 2130903566, 2130903567,
            2130903568, 2130903569, 2130903570, 2130903675, 2130903949, 2130904019, 2130904041, 2130904043, 2130904044,
            2130904106};
    /**
     * Arrays.asList(table24) does not give a list of its five ints. With an int[] argument it
     * yields a List<int[]> holding the one array, so getting the values as a list takes a loop or
     * an IntStream.
     */
    public static int[] table24 = {16843072, 2130903363, 2130903733, 2130904146, 2130904157};
    /**
     * 25 entries, indices 0 to 24, of which the first three are near 16.8 million. 2130904146 and
     * 2130904157 near its end are the two values that make up table104.
     */
    public static int[] table25 = {16843039, 16843040, 16843840, 2130903121, 2130903147, 2130903148, 2130903149, 2130903150,
            2130903151, 2130903152, 2130903154, 2130903155, 2130903156, 2130903157, 2130903648, 2130903877, 2130903878,
            2130903879, 2130904041, 2130904043, 2130904044, 2130904048, 2130904146, 2130904157, 2130904169};
    /**
     * An array's length is fixed when the initializer creates it, so this array stays one entry
     * long. Holding more entries would take a new array assigned to table26.
     */
    public static int[] table26 = {2130903086};
    public static int[] table27 = {2130904090, 2130904168};
    /**
     * 13 entries. The first two, 16843071 and 16843072, are adjacent values, and the first alone
     * equals table3's only element.
     */
    public static int[] table28 = {16843071, 16843072, 2130903202, 2130903203, 2130903204, 2130903206, 2130903207,
            2130903208, 2130903399, 2130903400, 2130903402, 2130903403, 2130903405};
    /**
     * Eleven consecutive values, 2130903210 through 2130903220, so in this table an entry's index
     * equals the entry minus 2130903210. For example, 2130903215 is at index 5.
     */
    public static int[] table29 = {2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216,
            2130903217, 2130903218, 2130903219, 2130903220};
    public static int[] table30 = {16843016, 2130903224, 2130903225, 2130903226};
    /**
     * 42 entries: seven near 16.8 million at indices 0 to 6, then 35 near 2.13 billion, starting
     * with 2130903230 at index 7.
     */
    public static int[] table31 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903230,
            2130903231, 2130903235, 2130903236, 2130903239, 2130903240, 2130903241, 2130903243, 2130903244, 2130903245,
            2130903246, 2130903247, 2130903248, 2130903249, 2130903254, 2130903255, 2130903256, 2130903258, 2130903274,
            2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903518, 2130903672, 2130903690,
            2130903695, 2130904108, 2130904146, 2130904157, 2130904175, 2130904356, 2130904371};
    public static int[] table32 = {2130903229, 2130903250, 2130903251, 2130903252, 2130904137, 2130904187, 2130904188};
    public static int[] table33 = {16842948, 16842964, 2130903222, 2130903584, 2130904049, 2130904092, 2130904194,
            2130904238, 2130904239};
    public static int[] table34 = {2130903709, 2130903712, 2130903715, 2130903717, 2130903718};
    public static int[] table35 = {2130903270, 2130903273};
    /**
     * 2130903911 at index 1 is the same value that table131 holds alone. The two arrays are still
     * separate objects.
     */
    public static int[] table36 = {2130903271, 2130903911, 2130904140};
    /**
     * 33 entries, all near 2.13 billion. 2130904248 and 2130904406 here also appear in table1.
     */
    public static int[] table37 = {2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903407,
            2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
            2130903550, 2130903551, 2130903563, 2130903642, 2130903942, 2130904117, 2130904119, 2130904236, 2130904248,
            2130904250, 2130904406, 2130904408, 2130904409, 2130904416, 2130904418, 2130904421, 2130904425};
    /**
     * An enhanced for loop over table38 evaluates the field once. If table38 is reassigned while
     * the loop runs, the loop finishes over the array it started with.
     */
    public static int[] table38 = {2130903780, 2130903781};
    public static int[] table39 = {16843173, 16843551, 16844359, 2130903087, 2130903763};
    /**
     * table40 and table100 begin with the same two values, 16843015 and 2130903189, then differ:
     * table40[2] is 2130903200 while table100[2] is 2130903191. They are separate arrays with
     * separate lengths, 4 and 11.
     */
    public static int[] table40 = {16843015, 2130903189, 2130903200, 2130903201};
    /**
     * 124 entries, indices 0 to 123: the first 27 are near 16.8 million and the remaining 97 near
     * 2.13 billion, all ascending. 2130903828 is absent from the otherwise consecutive run from
     * 2130903782 to 2130903837. Entries from 2130903829 on therefore sit one index lower than a
     * straight count from 2130903782 would give.
     */
    public static int[] table41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903093,
            2130903142, 2130903143, 2130903144, 2130903223, 2130903368, 2130903369, 2130903480, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
            2130903615, 2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903661, 2130903782,
            2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791,
            2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800,
            2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903809,
            2130903810, 2130903811, 2130903812, 2130903813, 2130903814, 2130903815, 2130903816, 2130903817, 2130903818,
            2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827,
            2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836, 2130903837,
            2130903840, 2130903845, 2130904004, 2130904011, 2130904060, 2130904068, 2130904073, 2130904085, 2130904086,
            2130904087, 2130904464, 2130904466, 2130904468, 2130904493};
    /**
     * 115 entries. This table shares many values with table41 but not its layout: index 1 holds
     * 16842965 here and 16842960 in table41. An index worked out for one of these tables gives a
     * different value in the other.
     */
    public static int[] table42 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903142, 2130903143, 2130903144, 2130903223,
            2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903365, 2130903368, 2130903369, 2130903604,
            2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
            2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903661,
            2130903774, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789,
            2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798,
            2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807,
            2130903808, 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814, 2130903815, 2130903816,
            2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825,
            2130903826, 2130903827, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835,
            2130903836, 2130903837, 2130903840, 2130903841, 2130903845};
    public static int[] table43 = {2130904097, 2130904098, 2130904099, 2130904100};
    public static int[] table44 = {2130903388, 2130904072};
    /**
     * 108 entries. Through index 33 this table matches table41 entry for entry, ending with
     * 2130903368. At index 34 table41 has 2130903369 while table45 has 2130903480, so from there
     * the two tables hold different values at the same index.
     */
    public static int[] table45 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903093,
            2130903142, 2130903143, 2130903144, 2130903223, 2130903368, 2130903480, 2130903604, 2130903605, 2130903606,
            2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
            2130903616, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903661, 2130903782, 2130903783,
            2130903784, 2130903788, 2130903792, 2130903793, 2130903794, 2130903797, 2130903798, 2130903799, 2130903800,
            2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903811,
            2130903816, 2130903817, 2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826,
            2130903827, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836,
            2130903837, 2130903840, 2130903845, 2130904004, 2130904011, 2130904012, 2130904060, 2130904068, 2130904073,
            2130904085, 2130904086, 2130904087, 2130904464, 2130904466, 2130904468, 2130904493};
    /**
     * 123 entries. Unlike table41 and table45, this table holds 16843189 and 16843190 at indices
     * 13 and 14, so table46[13] is 16843189 where table41[13] is 16843551.
     */
    public static int[] table46 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903090, 2130903093, 2130903142, 2130903143, 2130903144, 2130903223, 2130903364, 2130903368, 2130903369,
            2130903461, 2130903480, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
            2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130903620,
            2130903621, 2130903622, 2130903661, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787,
            2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796,
            2130903797, 2130903798, 2130903799, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806,
            2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814, 2130903815,
            2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903824, 2130903825,
            2130903826, 2130903827, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835,
            2130903836, 2130903837, 2130903840, 2130903845, 2130904004, 2130904011, 2130904060, 2130904068, 2130904073,
            2130904087, 2130904224, 2130904466, 2130904468};
    public static int[] table47 = {2130903762, 2130904234};
    /**
     * Seven entries. Index 0 is 16842931, the value table2 holds alone.
     */
    public static int[] table48 = {16842931, 2130903777, 2130903778, 2130903779, 2130903828, 2130903838, 2130903839};
    public static int[] table49 = {2130903406, 2130903423, 2130903424, 2130903476, 2130904062, 2130904115, 2130904141,
            2130904473};
    public static int[] table50 = {2130903100, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441,
            2130903443, 2130903444, 2130903445, 2130903951};
    public static int[] table51 = {2130903121, 2130904041, 2130904048};
    public static int[] table52 = {2130903098, 2130903099, 2130903141, 2130903297, 2130903485, 2130903646, 2130904197,
            2130904377};
    /**
     * A one-entry table whose value, 2130903501, also appears at index 12 of table1 and index 3 of
     * table11. Each of those is its own copy in its own array.
     */
    public static int[] table53 = {2130903501};
    public static int[] table54 = {2130903285, 2130903501, 2130903553, 2130903554, 2130903672, 2130904175, 2130904179};
    public static int[] table55 = {2130903145, 2130903146};
    public static int[] table56 = {2130904053, 2130904054};
    public static int[] table57 = {16842766, 2130903121, 2130903122, 2130903164, 2130903501, 2130903518, 2130903571,
            2130903572, 2130903672, 2130903688, 2130903941, 2130904082, 2130904108, 2130904146, 2130904157, 2130904175,
            2130904477};
    /**
     * table58's only value, 2130903145, is also table55[0]. The two arrays are unrelated objects,
     * so changing one entry leaves the other table as it was.
     */
    public static int[] table58 = {2130903145};
    public static int[] table59 = {2130903121, 2130903875, 2130903877, 2130903878, 2130903879};
    public static int[] table60 = {2130903683, 2130903852};
    /**
     * Eight consecutive values, 2130903625 to 2130903632, so each index equals the entry minus
     * 2130903625.
     */
    public static int[] table61 = {2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
            2130903632};
    public static int[] table62 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903623, 2130903633, 2130903634,
            2130903635, 2130904474};
    public static int[] table63 = {16843017, 16843264, 2130903644};
    /**
     * Three entries. table65 holds the same values without the middle one, so 16842961 is
     * table64[2] but table65[1].
     */
    public static int[] table64 = {16842755, 16842960, 16842961};
    public static int[] table65 = {16842755, 16842961};
    public static int[] table66 = {2130903452, 2130903453, 2130903454, 2130904121, 2130904124, 2130904143};
    public static int[] table67 = {2130903085};
    public static int[] table68 = {2130904127, 2130904130};
    public static int[] table69 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] table70 = {16843173, 16844052};
    /**
     * Eleven consecutive values, 2130903650 to 2130903660, so index 10 holds the last one and
     * 2130903655 sits at index 5.
     */
    public static int[] table71 = {2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660};
    public static int[] table72 = {2130903722, 2130904195, 2130904423, 2130904480, 2130904481, 2130904482};
    public static int[] table73 = {2130903089, 2130903161, 2130903183, 2130903408, 2130903431, 2130903704, 2130903705,
            2130903706, 2130903707, 2130904039, 2130904110, 2130904111, 2130904112, 2130904501};
    public static int[] table74 = {2130903875, 2130903877, 2130903878, 2130903879, 2130904041, 2130904043, 2130904044,
            2130904046, 2130904048};
    public static int[] table75 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903435, 2130903645, 2130904004, 2130904012, 2130904464, 2130904466,
            2130904468};
    public static int[] table76 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903435, 2130903645, 2130904004, 2130904012, 2130904466, 2130904468, 2130904504, 2130904505,
            2130904506, 2130904507, 2130904509};
    /**
     * table77, table78 and table79 are three separate empty arrays, each of length 0. None of them
     * can be indexed, and by reference they differ from each other and from the other empty
     * tables.
     */
    public static int[] table77 = new int[0];
    public static int[] table78 = new int[0];
    public static int[] table79 = new int[0];
    public static int[] table80 = {2130903435, 2130903480, 2130903645, 2130903760, 2130904012, 2130904060, 2130904063,
            2130904064, 2130904065, 2130904066, 2130904189, 2130904466};
    /**
     * 21 entries, like table76, and the first 16 match table76 exactly. At index 16 table81 has
     * 2130904503 where table76 has 2130904504, so all of the last five positions hold different
     * values in the two tables.
     */
    public static int[] table81 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903435, 2130903645, 2130904004, 2130904012, 2130904466, 2130904468, 2130904503, 2130904504,
            2130904505, 2130904506, 2130904507};
    public static int[] table82 = {2130903645, 2130904012, 2130904013, 2130904014, 2130904030, 2130904032, 2130904033,
            2130904470, 2130904471, 2130904472, 2130904490, 2130904491, 2130904492};
    /**
     * 76 entries. The first nine are near 16.8 million and the rest near 2.13 billion, ending with
     * 2130903940, 2130903945, 2130903952 and 2130903956.
     */
    public static int[] table83 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903142, 2130903143, 2130903144, 2130903223, 2130903368, 2130903369, 2130903661, 2130903782, 2130903783,
            2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792,
            2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801,
            2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903809, 2130903810,
            2130903811, 2130903812, 2130903813, 2130903814, 2130903815, 2130903817, 2130903818, 2130903819, 2130903820,
            2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903829, 2130903830,
            2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836, 2130903837, 2130903840, 2130903845,
            2130903940, 2130903945, 2130903952, 2130903956};
    public static int[] table84 = {16842964, 2130903222, 2130903647, 2130903853, 2130904136, 2130904239, 2130904475};
    public static int[] table85 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903466, 2130903471, 2130903947,
            2130904173};
    public static int[] table86 = {16842931, 16842996, 16842997, 16843137};
    public static int[] table87 = {2130903708, 2130903716, 2130904457, 2130904459, 2130904460};
    /**
     * Two entries, both near 16.8 million and adjacent in value, at indices 0 and 1.
     */
    public static int[] table88 = {16843436, 16843437};
    public static int[] table89 = {2130903259, 2130903701, 2130903702};
    public static int[] table90 = {2130903371, 2130903372, 2130903387, 2130903714, 2130903718};
    public static int[] table91 = {2130903114, 2130903115, 2130903116, 2130903117, 2130903121};
    public static int[] table92 = {2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885};
    public static int[] table93 = {16843296, 16843916, 2130903493, 2130904182, 2130904183, 2130904184, 2130904185};
    public static int[] table94 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121,
            2130903122, 2130903417, 2130903501, 2130903689, 2130903691, 2130903693, 2130903694, 2130903696, 2130903697,
            2130904037, 2130904108, 2130904146, 2130904157, 2130904238, 2130904239, 2130904424};
    public static int[] table95 = {16842766, 16843027, 2130903197, 2130903721, 2130904146, 2130904157};
    public static int[] table96 = {16842766, 16843027, 2130903228, 2130903721, 2130904137, 2130904146, 2130904157,
            2130904188};
    /**
     * The largest value in any table, 2130904526, is table97's last entry. It lies 16579121 below
     * Integer.MAX_VALUE, so adding 16579122 or more to it wraps to a negative int.
     */
    public static int[] table97 = {16843277, 2130903121, 2130903447, 2130903448, 2130903449, 2130903450, 2130904025,
            2130904093, 2130904524, 2130904525, 2130904526};
    public static int[] table98 = {16843191, 16843192, 16843193, 16843194, 2130903730, 2130903744, 2130903745, 2130903752,
            2130903753, 2130903758};
    public static int[] table99 = {16843237, 2130903205, 2130903230, 2130903232, 2130903233, 2130903234, 2130903235,
            2130904108, 2130904146, 2130904157, 2130904228, 2130904238, 2130904239};
    /**
     * 11 entries. table103 holds two of them, 2130903200 and 2130904479, and table157 holds the
     * last one alone, so 2130904479 is table100[10], table103[1] and table157[0].
     */
    public static int[] table100 = {16843015, 2130903189, 2130903191, 2130903193, 2130903194, 2130903200, 2130903221,
            2130903237, 2130903519, 2130903526, 2130904479};
    public static int[] table101 = {2130904229, 2130904230};
    public static int[] table102 = {2130903467, 2130903469, 2130903470, 2130903472, 2130903772};
    public static int[] table103 = {2130903200, 2130904479};
    /**
     * Two entries, 2130904146 and 2130904157, that also occur in longer tables such as table25,
     * table31 and table94. Sharing values does not share arrays, so each table has to be edited
     * separately.
     */
    public static int[] table104 = {2130904146, 2130904157};
    public static int[] table105 = {2130903446, 2130904237};
    public static int[] table106 = {2130904381, 2130904382, 2130904383, 2130904384, 2130904446, 2130904447, 2130904448};
    public static int[] table107 = {16843958, 16844144, 16844159, 2130903634, 2130903850};
    public static int[] table108 = {16842804, 16844159, 2130903850};
    public static int[] table109 = {2130903121, 2130903272, 2130903761};
    public static int[] table110 = {2130903872, 2130903874, 2130904019, 2130904249, 2130904407};
    public static int[] table111 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries. Its first, 16842754, also starts table158; among all entries in these tables,
     * only table172's 16842752 is smaller.
     */
    public static int[] table112 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903088, 2130903389,
            2130903696, 2130903697, 2130904028, 2130904171, 2130904432};
    public static int[] table113 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904081,
            2130904240};
    public static int[] table114 = {2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962};
    public static int[] table115 = {2130903090, 2130903093, 2130903480, 2130904003, 2130904011, 2130904060, 2130904085,
            2130904086, 2130904087, 2130904466};
    public static int[] table116 = {2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999,
            2130904000};
    public static int[] table117 = {2130904031, 2130904034};
    public static int[] table118 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
            2130903162, 2130903163, 2130904113, 2130904348, 2130904349, 2130904350, 2130904351, 2130904352, 2130904367,
            2130904368, 2130904369, 2130904370, 2130904372, 2130904373, 2130904374, 2130904375};
    public static int[] table119 = {2130903096, 2130903432, 2130903774, 2130903964, 2130904004, 2130904176};
    public static int[] table120 = {2130903451, 2130903775};
    public static int[] table121 = {2130904292, 2130904293, 2130904294};
    public static int[] table122 = {16843093, 16843097, 16843173, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903538, 2130903552, 2130903876, 2130904146};
    public static int[] table123 = {2130903078, 2130903121, 2130903501, 2130903684, 2130903685, 2130903692, 2130903728,
            2130903729, 2130903731, 2130903734, 2130903736, 2130903737, 2130903741, 2130903742, 2130903743, 2130903755,
            2130903756, 2130903757, 2130903758, 2130903765, 2130903766, 2130903769, 2130903946, 2130903948};
    public static int[] table124 = {2130903284, 2130903398, 2130903530, 2130903537, 2130903539, 2130903540, 2130903664,
            2130903665, 2130903739, 2130903751, 2130903950, 2130904041, 2130904046, 2130904048, 2130904120, 2130904146,
            2130904157, 2130904245};
    /**
     * 38 entries, the first four near 16.8 million. 2130904146 and 2130904157 appear here too, at
     * indices 30 and 31.
     */
    public static int[] table125 = {16842931, 16842964, 16842973, 16843039, 2130903167, 2130903469, 2130903470, 2130903491,
            2130903501, 2130903515, 2130903664, 2130903729, 2130903732, 2130903735, 2130903736, 2130903737, 2130903738,
            2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903754,
            2130903756, 2130903758, 2130903759, 2130903948, 2130904146, 2130904157, 2130904223, 2130904241, 2130904242,
            2130904243, 2130904244, 2130904433};
    public static int[] table126 = {2130903268, 2130904291};
    public static int[] table127 = {2130903102, 2130903477, 2130903478, 2130903479, 2130903849, 2130903936, 2130903944,
            2130904015, 2130904023, 2130904036, 2130904109, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205,
            2130904435, 2130904436, 2130904439};
    public static int[] table128 = {16843126, 16843465, 2130904038};
    public static int[] table129 = {2130904225};
    public static int[] table130 = {16842972, 16843551, 2130903816, 2130904004, 2130904493};
    public static int[] table131 = {2130903911};
    public static int[] table132 = {2130903954, 2130904483};
    public static int[] table133 = {2130904040, 2130904047};
    public static int[] table134 = {16842948, 16842987, 16842993, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
            2130903776, 2130904107, 2130904196, 2130904214};
    public static int[] table135 = {16843037, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212,
            2130904213};
    public static int[] table136 = {2130903723};
    public static int[] table137 = {2130903153};
    public static int[] table138 = {16842804, 16843039, 16843087, 16843088, 2130903121, 2130903455, 2130903457, 2130903501,
            2130903643, 2130903673, 2130903846, 2130903847, 2130904019, 2130904238, 2130904239, 2130904353, 2130904405};
    /**
     * 29 entries: seven near 16.8 million at indices 0 to 6, then 22 near 2.13 billion.
     */
    public static int[] table139 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903091,
            2130903092, 2130903104, 2130903111, 2130903121, 2130903274, 2130903362, 2130903456, 2130903649, 2130903664,
            2130903673, 2130903698, 2130903773, 2130904088, 2130904089, 2130904122, 2130904123, 2130904125, 2130904246,
            2130904257, 2130904478, 2130904494};
    public static int[] table140 = {2130903713, 2130904026, 2130904114, 2130904128, 2130904129, 2130904131, 2130904247};
    public static int[] table141 = {2130903583};
    public static int[] table142 = {2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903418, 2130903419,
            2130903420, 2130903421, 2130903422};
    public static int[] table143 = {2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405,
            2130904146, 2130904157, 2130904238, 2130904239};
    public static int[] table144 = {16843039, 16843040, 16843840, 2130903121, 2130903147, 2130903411, 2130904146, 2130904157};
    public static int[] table145 = {2130903196, 2130903341, 2130904116};
    /**
     * 41 entries, the first six near 16.8 million. The run 2130904449 to 2130904456 is
     * consecutive, so those eight entries sit at adjacent indices.
     */
    public static int[] table146 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903222, 2130903662,
            2130903663, 2130903764, 2130903767, 2130903955, 2130904378, 2130904379, 2130904380, 2130904385, 2130904386,
            2130904387, 2130904391, 2130904392, 2130904393, 2130904394, 2130904395, 2130904399, 2130904400, 2130904401,
            2130904402, 2130904441, 2130904442, 2130904443, 2130904445, 2130904449, 2130904450, 2130904451, 2130904452,
            2130904453, 2130904454, 2130904455, 2130904456, 2130904458, 2130904460};
    public static int[] table147 = {2130903158, 2130903159, 2130903160, 2130903390, 2130903391, 2130903573, 2130903575,
            2130903963, 2130904138, 2130904139, 2130904144, 2130904145, 2130904437, 2130904438, 2130904486, 2130904487};
    public static int[] table148 = {2130904191, 2130904192, 2130904193};
    public static int[] table149 = {16843039, 2130903076, 2130903094, 2130903118, 2130903121, 2130903122, 2130903501,
            2130903937, 2130904146, 2130904157};
    public static int[] table150 = {16842930, 16843126, 16843131, 16843362, 2130904076};
    public static int[] table151 = {16842960, 2130903370};
    /**
     * Same contents as table8, but a different array. Whichever of the two a caller holds, writes
     * to it are invisible through the other.
     */
    public static int[] table152 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single entry, 16843161, the same value found at table9[1] and table10[0].
     */
    public static int[] table153 = {16843161};
    public static int[] table154 = {2130904513};
    public static int[] table155 = {2130903458};
    public static int[] table156 = {16843044, 16843045, 16843074, 2130904177, 2130904200, 2130904258, 2130904259, 2130904261,
            2130904388, 2130904389, 2130904390, 2130904440, 2130904462, 2130904463};
    public static int[] table157 = {2130904479};
    public static int[] table158 = {16842754, 16842994, 16843087};
    /**
     * 27 entries, indices 0 to 26, running from 2130904262 with 2130904284 and 2130904287 missing.
     * 2130904285 therefore sits at index 22, one less than its distance of 23 from the first
     * entry.
     */
    public static int[] table159 = {2130904262, 2130904263, 2130904264, 2130904265, 2130904266, 2130904267, 2130904268,
            2130904269, 2130904270, 2130904271, 2130904272, 2130904273, 2130904274, 2130904275, 2130904276, 2130904277,
            2130904278, 2130904279, 2130904280, 2130904281, 2130904282, 2130904283, 2130904285, 2130904286, 2130904288,
            2130904289, 2130904290};
    public static int[] table160 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903624, 2130903634, 2130904295, 2130904366};
    public static int[] table161 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
            2130903162, 2130903163, 2130904357, 2130904367, 2130904368};
    public static int[] table162 = {2130904361};
    /**
     * 75 entries, the first seven near 16.8 million. 2130904146 and 2130904157 sit at indices 63
     * and 64.
     */
    public static int[] table163 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903172,
            2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181,
            2130903182, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903433, 2130903434,
            2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903520,
            2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903527, 2130903528, 2130903536, 2130903667,
            2130903668, 2130903669, 2130903670, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130904055,
            2130904056, 2130904057, 2130904058, 2130904059, 2130904069, 2130904070, 2130904071, 2130904078, 2130904079,
            2130904080, 2130904146, 2130904157, 2130904216, 2130904217, 2130904218, 2130904219, 2130904220, 2130904221,
            2130904222, 2130904254, 2130904255, 2130904256};
    public static int[] table164 = {16842804, 2130903516, 2130903517};
    public static int[] table165 = {16842901, 16842904, 16842964, 2130903269, 2130903636, 2130903637, 2130903638, 2130903639,
            2130903640, 2130903641, 2130903851, 2130904135, 2130904136, 2130904417, 2130904434};
    public static int[] table166 = {16842927, 16843072, 2130903190, 2130903282, 2130903283, 2130903392, 2130903393,
            2130903394, 2130903395, 2130903396, 2130903397, 2130903871, 2130903873, 2130903938, 2130903948, 2130904017,
            2130904018, 2130904076, 2130904248, 2130904251, 2130904252, 2130904406, 2130904410, 2130904411, 2130904412,
            2130904413, 2130904414, 2130904415, 2130904419, 2130904420};
    public static int[] table167 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121,
            2130904174};
    public static int[] table168 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904464};
    public static int[] table169 = {16842960, 2130903110, 2130903366, 2130903367, 2130903496, 2130903775, 2130904001,
            2130904060, 2130904215, 2130904465, 2130904467};
    public static int[] table170 = {16842964, 2130903574, 2130903576, 2130903577, 2130904136};
    public static int[] table171 = {2130903370, 2130904102, 2130904103, 2130904104, 2130904105};
    /**
     * The smallest value in any table, 16842752, is table172[0]. The difference between any two
     * table entries, at most 2130904526 - 16842752 = 2114061774, stays below Integer.MAX_VALUE, so
     * subtracting one entry from another cannot overflow.
     */
    public static int[] table172 = {16842752, 16842970, 2130904042, 2130904045, 2130904376};
    public static int[] table173 = {16842964, 2130903121, 2130903122};
    /**
     * A single entry, 16842948, which is also index 0 of table41, table42, table45, table46 and
     * table83.
     */
    public static int[] table174 = {16842948};
    public static int[] table175 = {2130904495, 2130904496, 2130904497, 2130904498, 2130904499, 2130904500};
    /**
     * Three entries, all near 16.8 million. 16842994 and 16842995 are adjacent values, and
     * 16842994 is also table7[0].
     */
    public static int[] table176 = {16842960, 16842994, 16842995};
    /**
     * 15 entries. Its 2130903040 and 2130903041 at indices 1 and 2 are the two smallest values
     * near 2.13 billion in any table.
     */
    public static int[] table177 = {16842960, 2130903040, 2130903041, 2130903267, 2130903496, 2130903699, 2130903700,
            2130904001, 2130904012, 2130904035, 2130904060, 2130904142, 2130904465, 2130904476, 2130904489};
    /**
     * A one-entry table whose value, 2130903365, also appears in table42. This array, too, is
     * created when the class is initialized and shared by reference with every reader.
     */
    public static int[] table178 = {2130903365};
}
