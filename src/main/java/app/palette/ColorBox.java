/*
 * Represents one box of a median-cut palette. A box is an inclusive index range into the owning
 * quantizer's colors array, with the per-channel bounds and total pixel count of the packed 15-bit
 * colors (red<<10 | green<<5 | blue) in that range. The box reads the quantizer's colors and
 * colorCounts arrays, so its bounds hold only while that range is unchanged. After upperIndex
 * moves, shrink must run again.
 */
package app.palette;

public final class ColorBox {
    public int population;
    public final int lowerIndex;
    public int maxB;
    public int maxG;
    public int maxR;
    public int minB;
    public int minG;
    public int minR;
    public final ColorCutQuantizer owner;
    public int upperIndex;

    public ColorBox(ColorCutQuantizer colorCutQuantizer, int lowerIndex, int upperIndex) {
        this.owner = colorCutQuantizer;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        shrink();
    }

    // Recomputes the channel bounds and the population of the colors in this box
    public final void shrink() {
        ColorCutQuantizer colorCutQuantizer = this.owner;
        int[] colors = colorCutQuantizer.colors;
        int minRed = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int count = 0;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        // An empty range (lowerIndex above upperIndex) would leave the minimums at
        // Integer.MAX_VALUE and the maximums at Integer.MIN_VALUE.
        for (int index = this.lowerIndex; index <= this.upperIndex; index++) {
            int color = colors[index];
            count += colorCutQuantizer.colorCounts[color];
            int red = (color >> 10) & 31;
            int green = (color >> 5) & 31;
            int blue = color & 31;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        this.minR = minRed;
        this.maxR = maxRed;
        this.minG = minGreen;
        this.maxG = maxGreen;
        this.minB = minBlue;
        this.maxB = maxBlue;
        this.population = count;
    }

    /**
     * Counts lattice cells, so a single color gives 1; e.g. red 3..10, green 4..4 and blue 5..6
     * give 8 * 1 * 2 = 16.
     */
    public final int volume() {
        return (this.maxB - this.minB + 1) * (this.maxG - this.minG + 1) * (this.maxR - this.minR + 1);
    }

}
