/*
 * Groups attribute ID arrays by styled element kind: gradient colors and their items, color state
 * list items, font families and their fonts. Entries are either framework android.R.attr IDs or
 * bare integer IDs, and the class only holds static arrays.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] gradientColorItemAttrs = {android.R.attr.color, android.R.attr.offset};
    public static final int[] colorStateListItemAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968628, 2130969220};
    public static final int[] fontFamilyAttrs = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};
    /**
     * Framework font attributes come first, followed by the bare integer IDs.
     */
    public static final int[] fontFamilyFontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969110, 2130969119, 2130969120, 2130969121, 2130969844};
    public static final int[] gradientColorAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
}
