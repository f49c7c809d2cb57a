/*
 * Converts a grayscale image into a black-and-white BitMatrix using a threshold that varies across
 * the image. getBlackMatrix splits the luminance array into 8x8 blocks, and calculateBlackPoints
 * derives one black point per block. applyThresholds averages those points over a 5x5
 * neighbourhood of blocks, and setBlackPixels marks each pixel at or below that average. Images
 * under 40 pixels in either dimension use the inherited global-histogram result instead. The
 * result is cached on the instance.
 */
package scan.image;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

public final class HybridBinarizer extends GlobalHistogramBinarizer
{

    /**
     * Holds the cached result of getBlackMatrix; it is null until the first call.
     */
    private BitMatrix matrix;

    public HybridBinarizer(LuminanceSource source)
    {
        super(source);
    }

    private static int[][] calculateBlackPoints(byte luminances[], int subWidth, int subHeight, int width, int height)
    {
        // Edge blocks are shifted back to stay inside the image and overlap their neighbour. For
        // example, width 45 gives maxXOffset 37, so block 5 starts at 37 instead of 40.
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        int blackPoints[][] = new int[subHeight][subWidth];
        for(int y = 0; y < subHeight; y++)
        {
            int yOffset = y << 3;
            if(yOffset > maxYOffset)
                yOffset = maxYOffset;
            for(int x = 0; x < subWidth; x++)
            {
                int xOffset = x << 3;
                if(xOffset > maxXOffset)
                    xOffset = maxXOffset;
                int offset = yOffset * width + xOffset;
                int sum = 0;
                int min = 255;
                int max = 0;
                for(int row = 0; row < 8; row++, offset += width)
                {
                    for(int column = 0; column < 8; column++)
                    {
                        int pixel = luminances[offset + column] & 0xff;
                        sum += pixel;
                        if(pixel < min)
                            min = pixel;
                        if(pixel > max)
                            max = pixel;
                    }

                    // enough contrast found: only sum up the remaining rows
                    if(max - min > 24)
                    {
                        // Once one row shows a spread above 24, min and max no longer matter, so
                        // the remaining rows are only summed. This loop leaves row at 8, which
                        // also ends the outer row loop.
                        for(row++, offset += width; row < 8; row++, offset += width)
                        {
                            for(int column = 0; column < 8; column++)
                                sum += luminances[offset + column] & 0xff;
                        }
                    }
                }

                // Dividing by 64 gives the mean of the 64 pixels.
                int average = sum >> 6;
                // low contrast block: derive the black point from the minimum and the neighbours
                if(max - min <= 24)
                {
                    // A low-contrast block takes half its minimum. If the blocks above, to the
                    // left (weighted twice) and above-left average higher than the minimum, that
                    // average is used instead. For example, neighbours 120, 130 and 110 give (120
                    // + 260 + 110) / 4 = 122, which replaces 50 for a minimum of 100.
                    average = min / 2;
                    if(y > 0 && x > 0)
                    {
                        int neighbourAverage = (blackPoints[y - 1][x] + 2 * blackPoints[y][x - 1] + blackPoints[y - 1][x - 1]) / 4;
                        if(min < neighbourAverage)
                            average = neighbourAverage;
                    }
                }
                blackPoints[y][x] = average;
            }

        }

        return blackPoints;
    }

    private static void applyThresholds(byte luminances[], int subWidth, int subHeight, int width, int height, int blackPoints[][], BitMatrix bitMatrix)
    {
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        for(int y = 0; y < subHeight; y++)
        {
            int yOffset = y << 3;
            if(yOffset > maxYOffset)
                yOffset = maxYOffset;
            // Clamping keeps the 5x5 window inside the block grid, with top between 2 and
            // subHeight - 3. This needs at least 5 blocks per side, which the 40-pixel minimum
            // guarantees, since 40 >> 3 = 5.
            int top = y <= 1 ? 2 : y < subHeight - 2 ? y : subHeight - 3;
            for(int x = 0; x < subWidth; x++)
            {
                int xOffset = x << 3;
                if(xOffset > maxXOffset)
                    xOffset = maxXOffset;
                int left = x <= 1 ? 2 : x < subWidth - 2 ? x : subWidth - 3;
                // average of the black points of the surrounding 5x5 blocks
                int sum = 0;
                for(int z = -2; z <= 2; z++)
                {
                    int blackRow[] = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }

                int average = sum / 25;
                setBlackPixels(luminances, xOffset, yOffset, average, width, bitMatrix);
            }

        }

    }

    private static void setBlackPixels(byte luminances[], int xOffset, int yOffset, int threshold, int stride, BitMatrix bitMatrix)
    {
        // stride is the image width, so offset walks the block row by row through the row-major
        // luminance array. Bits are only set here, never cleared.
        int offset = stride * yOffset + xOffset;
        for(int y = 0; y < 8; y++)
        {
            for(int x = 0; x < 8; x++)
            {
                int pixel = luminances[offset + x] & 0xff;
                if(pixel <= threshold)
                    bitMatrix.set(xOffset + x, yOffset + y);
            }

            offset += stride;
        }

    }

    @Override
	public Binarizer createBinarizer(LuminanceSource source) {
    	// Returns a fresh instance with its own empty cache for another source.
    	return new HybridBinarizer(source);
		
	}
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException
    {


        if(matrix == null)
        {
            LuminanceSource source = getLuminanceSource();
            int width = source.getWidth();
            int height = source.getHeight();
            if(width >= 40 && height >= 40)
            {
                byte luminances[] = source.getMatrix();
                // Counts round up so a partial edge block still gets a black point; width 45 gives
                // 5 + 1 = 6 blocks.
                int subWidth = width >> 3;
                if((width & 7) != 0)
                    subWidth++;
                int subHeight = height >> 3;
                if((height & 7) != 0)
                    subHeight++;
                int blackPoints[][] = calculateBlackPoints(luminances, subWidth, subHeight, width, height);
                BitMatrix bitMatrix = new BitMatrix(width, height);
                applyThresholds(luminances, subWidth, subHeight, width, height, blackPoints, bitMatrix);
                matrix = bitMatrix;
            } else
            {
                matrix = super.getBlackMatrix();
            }
        } 
        return matrix;
    }



}
