/*
 * Holds a table of integer attribute resource ids as public static fields of one class, with no
 * methods or logic. Each field's name is its prefix plus its own value, and other code reads the
 * fields directly.
 */
package app.support;

/**
 * Attribute resource ids.
 */
public class AttrIds {

    /**
     * Each field starts out equal to the number in its name. Together the fields cover every
     * integer from 2130771968 to 2130772024 once, 57 values with no gaps or duplicates, but they
     * are declared out of numeric order.
     */
    public static int attrId2130772007=2130772007;
    public static int attrId2130772010=2130772010;
    public static int attrId2130772019=2130772019;
    public static int attrId2130772009=2130772009;
    public static int attrId2130771969=2130771969;
    public static int attrId2130772000=2130772000;
    public static int attrId2130772017=2130772017;
    public static int attrId2130771989=2130771989;
    public static int attrId2130772020=2130772020;
    public static int attrId2130771998=2130771998;
    public static int attrId2130771980=2130771980;
    public static int attrId2130771974=2130771974;
    public static int attrId2130772011=2130772011;
    public static int attrId2130771993=2130771993;
    public static int attrId2130771978=2130771978;
    public static int attrId2130772015=2130772015;
    public static int attrId2130771973=2130771973;
    public static int attrId2130772022=2130772022;
    public static int attrId2130772008=2130772008;
    public static int attrId2130771992=2130771992;
    public static int attrId2130771983=2130771983;
    public static int attrId2130771975=2130771975;
    /**
     * 2130772024 is the highest value in the table, 56 above the lowest.
     */
    public static int attrId2130772024=2130772024;
    public static int attrId2130771994=2130771994;
    public static int attrId2130771985=2130771985;
    public static int attrId2130771977=2130771977;
    public static int attrId2130772014=2130772014;
    public static int attrId2130771996=2130771996;
    public static int attrId2130771987=2130771987;
    public static int attrId2130772013=2130772013;
    public static int attrId2130772002=2130772002;
    public static int attrId2130772006=2130772006;
    public static int attrId2130772018=2130772018;
    public static int attrId2130771971=2130771971;
    public static int attrId2130772004=2130772004;
    public static int attrId2130772003=2130772003;
    public static int attrId2130771981=2130771981;
    public static int attrId2130772023=2130772023;
    public static int attrId2130772012=2130772012;
    public static int attrId2130771984=2130771984;
    /**
     * 2130771968 is the lowest value in the table, the base the other 56 values count up from.
     */
    public static int attrId2130771968=2130771968;
    public static int attrId2130771999=2130771999;
    public static int attrId2130771990=2130771990;
    public static int attrId2130771970=2130771970;
    public static int attrId2130772001=2130772001;
    public static int attrId2130771979=2130771979;
    public static int attrId2130772016=2130772016;
    public static int attrId2130771997=2130771997;
    public static int attrId2130771988=2130771988;
    public static int attrId2130771976=2130771976;
    public static int attrId2130771995=2130771995;
    public static int attrId2130771986=2130771986;
    public static int attrId2130771972=2130771972;
    public static int attrId2130772021=2130772021;
    public static int attrId2130772005=2130772005;
    public static int attrId2130771991=2130771991;
    /**
     * A new id added here should follow the same pattern, with the name matching the value, so the
     * range stays without gaps or duplicates.
     */
    public static int attrId2130771982=2130771982;
}
