package app.attrs;

/**
 * Each array is in ascending order, which styled-attribute lookups expect; a value's position is
 * its index in the returned attributes.
 */
public abstract class AttrIds {
    public static final int[] iconAttrs = {16843173, 16844052};
    public static final int[] textColorAttrs = {16843173, 16843551, 16844359, 2130968628, 2130969220};
    public static final int[] cardAttrs = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};
    public static final int[] layoutAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969110, 2130969119, 2130969120, 2130969121, 2130969844};
    public static final int[] dimensionAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
}
