/*
 * Reduces an ARGB pixel array to a list of palette swatches. Each pixel is cut to 5 bits per
 * channel and packed as a 15-bit index into a 32768-entry histogram. Colors rejected by
 * isIgnoredColor are zeroed, and the rest are collected in ascending order. With more distinct
 * colors than maxColors, ColorBox ranges over that array are split by median cut, largest volume
 * first, and each final box becomes one swatch of its weighted mean color. Otherwise every
 * distinct color becomes its own swatch.
 */
package app.palette;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Palette.Swatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;

public final class ColorCutQuantizer {
    /**
     * Orders larger volumes first, so poll returns the box spanning the most color space; volumes
     * never exceed 32768, so the subtraction cannot overflow.
     */
    public static final Comparator<ColorBox> boxComparator = (lhs, rhs) -> rhs.volume() - lhs.volume();
    public final int[] colorCounts;
    public final int[] colors;
    public final Palette.Filter[] filters;
    public final float[] tmpHsl = new float[3];
    public final ArrayList<Swatch> swatches;

    // Swaps the channels so that the chosen dimension becomes the most significant one; applying it twice restores the order
    public static void rotateColorChannels(int[] prepared, int dimension, int first, int last) {
        int index;
        // Dimension -3 (red) leaves values untouched because red already sits in the top bits. -2
        // moves green to the top and red to the middle, so R=1, G=2, B=3 is stored with 2 on top
        // and 1 in the middle. -1 swaps blue and red.
        if (dimension != -2) {
            if (dimension != -1) {
            } else {
                for (index = first; index <= last; index++) {
                    int quantizedColor = prepared[index];
                    prepared[index] = ((quantizedColor & 31) << 10) | ((quantizedColor >> 10) & 31) | (((quantizedColor >> 5) & 31) << 5);
                }
            }
        } else {
            for (index = first; index <= last; index++) {
                int quantizedColor = prepared[index];
                prepared[index] = (quantizedColor & 31) | (((quantizedColor >> 10) & 31) << 5) | (((quantizedColor >> 5) & 31) << 10);
            }
        }
    }

    /**
     * The caller's pixels array is overwritten in place with the packed quantized values.
     */
    public ColorCutQuantizer(int[] pixels, int maxColors, Palette.Filter[] colorFilters) {
        this.filters = colorFilters;
        this.colorCounts = new int[32768];

        // Quantize every pixel to 5 bits per channel and build the histogram
        for (int pixelIndex = 0; pixelIndex < pixels.length; ++pixelIndex) {
            int pixel = pixels[pixelIndex];
            // Narrowing from 8 to 5 bits keeps the top five bits, so a red of 200 becomes 25.
            int red = scaleBits(Color.red(pixel), 8, 5);
            int green = scaleBits(Color.green(pixel), 8, 5);
            int quantizedColor = scaleBits(Color.blue(pixel), 8, 5) | (red << 10 | green << 5);
            pixels[pixelIndex] = quantizedColor;
            this.colorCounts[quantizedColor]++;
        }

        int distinctColorCount = 0;

        for (int color = 0; color < 32768; ++color) {
            if (this.colorCounts[color] > 0) {
                // Expands the packed color back to 8 bits per channel so the HSL check sees the
                // color a swatch would report.
                int rgb = Color.rgb(scaleBits(color >> 10 & 31, 5, 8), scaleBits(color >> 5 & 31, 5, 8), scaleBits(color & 31, 5, 8));
                ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), this.tmpHsl);
                if (this.isIgnoredColor(this.tmpHsl)) {
                    this.colorCounts[color] = 0;
                }
            }

            if (this.colorCounts[color] > 0) {
                ++distinctColorCount;
            }
        }

        this.colors = new int[distinctColorCount];

        int colorIndex = 0;
        for (int color = 0; color < 32768; ++color) {
            if (this.colorCounts[color] > 0) {
                this.colors[colorIndex] = color;
                colorIndex++;
            }
        }

        if (distinctColorCount > maxColors) {
            PriorityQueue<ColorBox> queue = new PriorityQueue<>(maxColors, boxComparator);
            queue.offer(new ColorBox(this, 0, this.colors.length - 1));

            // Split boxes along their longest channel until there are enough of them
            while (queue.size() < maxColors) {
                ColorBox box = queue.poll();
                if (box == null) {
                    break;
                }

                int upper = box.upperIndex;
                int splitPoint = box.lowerIndex;
                // Boxes are polled largest volume first, and any box holding two distinct colors
                // has volume at least 2. Reaching a single-color box therefore means every box
                // holds one color, so splitting stops.
                if (upper + 1 - splitPoint <= 1) {
                    break;
                }

                if (upper + 1 - splitPoint <= 1) {
                    throw new IllegalStateException("Can not split a box with only 1 color");
                }

                int redLength = box.maxR - box.minR;
                int greenLength = box.maxG - box.minG;
                int blueLength = box.maxB - box.minB;
                int dimension;
                if (redLength >= greenLength && redLength >= blueLength) {
                    dimension = -3;
                } else if (greenLength >= redLength && greenLength >= blueLength) {
                    dimension = -2;
                } else {
                    dimension = -1;
                }

                ColorCutQuantizer owner = box.owner;
                int[] boxColors = owner.colors;
                // Rotate, sort and rotate back so the range is ordered by the chosen channel
                // first, while the stored values return to red<<10 | green<<5 | blue.
                rotateColorChannels(boxColors, dimension, splitPoint, upper);
                Arrays.sort(boxColors, splitPoint, box.upperIndex + 1);
                rotateColorChannels(boxColors, dimension, splitPoint, box.upperIndex);
                int midPoint = box.population / 2;
                int count = 0;
                int index = splitPoint;

                while (true) {
                    int last = box.upperIndex;
                    if (index > last) {
                        break;
                    }

                    count += owner.colorCounts[boxColors[index]];
                    // Capping at upperIndex - 1 keeps the new upper box non-empty. E.g. indices
                    // 0..2 with counts 1, 1, 10 give midPoint 6, and the total first reaches it
                    // (12) at index 2. splitPoint then becomes 1, leaving 0..1 and 2..2.
                    if (count >= midPoint) {
                        last--;
                        splitPoint = Math.min(last, index);
                        break;
                    }

                    ++index;
                }

                // The new box is built before upperIndex changes, so it spans splitPoint + 1 to
                // the old upper end; the old box then needs shrink for its reduced range.
                ColorBox newBox = new ColorBox(owner, splitPoint + 1, box.upperIndex);
                box.upperIndex = splitPoint;
                box.shrink();
                queue.offer(newBox);
                queue.offer(box);
            }

            ArrayList<Swatch> list = new ArrayList<>(queue.size());

            // PriorityQueue iteration order is unspecified, so the swatch list is not ordered by
            // volume or population.
            for (ColorBox box : queue) {
                ColorCutQuantizer owner = box.owner;
                int[] boxColors = owner.colors;
                int redSum = 0;
                int population = 0;
                int greenSum = 0;
                int blueSum = 0;

                for (int index = box.lowerIndex; index <= box.upperIndex; ++index) {
                    int color = boxColors[index];
                    int count = owner.colorCounts[color];
                    population += count;
                    redSum += (color >> 10 & 31) * count;
                    greenSum += (color >> 5 & 31) * count;
                    blueSum += count * (color & 31);
                }

                float total = (float) population;
                // Weighted 5-bit mean: red 10 with count 3 and red 20 with count 1 give 50 / 4 =
                // 12.5, which rounds to 13 and scales to 104.
                int red = Math.round(redSum / total);
                int green = Math.round(greenSum / total);
                int blue = Math.round(blueSum / total);
                Swatch swatch = new Swatch(Color.rgb(scaleBits(red, 5, 8), scaleBits(green, 5, 8), scaleBits(blue, 5, 8)), population);
                if (!this.isIgnoredColor(swatch.getHsl())) {
                    list.add(swatch);
                }
            }

            this.swatches = list;
        } else {
            this.swatches = new ArrayList<>();

            for (int index = 0; index < distinctColorCount; ++index) {
                int color = this.colors[index];
                this.swatches.add(new Swatch(Color.rgb(scaleBits(color >> 10 & 31, 5, 8), scaleBits(color >> 5 & 31, 5, 8), scaleBits(color & 31, 5, 8)), this.colorCounts[color]));
            }
        }

    }

    /**
     * Widening shifts left without filling the low bits, so 31 at 5 bits becomes 248 rather than
     * 255; narrowing drops low bits, so 255 becomes 31. The mask keeps only outputBitSize bits.
     */
    public static int scaleBits(int n, int inputBitSize, int outputBitSize) {
        int r;
        if (outputBitSize > inputBitSize) {
            r = n << outputBitSize - inputBitSize;
        } else {
            r = n >> inputBitSize - outputBitSize;
        }

        return (1 << outputBitSize) - 1 & r;
    }

    /**
     * hslColor holds hue in degrees, then saturation, then lightness. With a null or empty filters
     * array nothing is ignored. With at least one element, fixed checks apply whatever the filters
     * contain: lightness at or above 0.95 or at or below 0.05, or hue 10 to 37 with saturation at
     * most 0.82.
     */
    public final boolean isIgnoredColor(float[] hslColor) {
        Palette.Filter[] filters = this.filters;
        if (filters != null && filters.length > 0) {
            int count = filters.length;

            for (int index = 0; index < count; ++index) {
                float value = hslColor[2];
                if (value >= 0.95F || value <= 0.05F) {
                    return true;
                }

                value = hslColor[0];
                if (value >= 10.0F && value <= 37.0F && hslColor[1] <= 0.82F) {
                    return true;
                }
            }
        }

        return false;
    }

}
