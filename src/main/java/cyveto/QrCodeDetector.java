/*
 * Locates a square or rectangular module grid in a binarized BitMatrix and samples it into one bit
 * per module. detect takes four corners from WhiteRectangleDetector and counts black/white
 * transitions along four corner pairs with transitionsBetween. It treats the two lowest-count
 * edges as solid sides that meet at a shared corner. The opposite corner is then pushed outward by
 * one of the two candidate finders, module counts are derived from transitions toward it, and
 * sampleModuleGrid maps the quadrilateral onto the grid. The image field backs every pixel read
 * and bounds check.
 */
package cyveto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.zxing.ResultPoint;
import com.google.zxing.NotFoundException;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

public final class QrCodeDetector {
    /**
     * Finds the corners of the code region in image. A NotFoundException from its construction
     * propagates out of this constructor.
     */
    private final WhiteRectangleDetector finder;
    private final BitMatrix image;

    public QrCodeDetector(BitMatrix bitMatrix) throws NotFoundException {
        this.image = bitMatrix;
        this.finder = new WhiteRectangleDetector(bitMatrix);
    }

    /**
     * Builds two guesses for the true fourth corner by pushing topRight outward by about one
     * module. One push goes along the top edge direction by the bottom edge length over dimension,
     * the other along the right edge direction by the left edge length over dimension. Candidates
     * outside the image are dropped, and null is returned only when both are out.
     */
    private ResultPoint findAlignmentCandidate(ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topLeft, ResultPoint topRight, int dimension) {
        float step = (float) roundedDistance(bottomLeft, bottomRight) / dimension;
        int norm = roundedDistance(topLeft, topRight);
        float deltaX = topRight.getX() - topLeft.getX();
        float deltaY = topRight.getY() - topLeft.getY();
        // Unit vector from topLeft to topRight (using the rounded length), scaled by one module
        // width.
        ResultPoint candidate1 = new ResultPoint(topRight.getX() + ((deltaX / norm) * step), topRight.getY() + ((deltaY / norm) * step));
        float step2 = (float) roundedDistance(bottomLeft, topLeft) / dimension;
        int norm2 = roundedDistance(bottomRight, topRight);
        float deltaX2 = topRight.getX() - bottomRight.getX();
        float deltaY2 = topRight.getY() - bottomRight.getY();
        ResultPoint candidate2 = new ResultPoint(topRight.getX() + ((deltaX2 / norm2) * step2), topRight.getY() + ((deltaY2 / norm2) * step2));
        if (!isInImage(candidate1)) {
            if (isInImage(candidate2)) {
                return candidate2;
            }
            return null;
        }
        if (!isInImage(candidate2)) {
            return candidate1;
        }
        // 两侧跳变数越接近的候选点越可信
        int difference1 = Math.abs(transitionsBetween(topLeft, candidate1).getTransitions() - transitionsBetween(bottomRight, candidate1).getTransitions());
        int difference2 = Math.abs(transitionsBetween(topLeft, candidate2).getTransitions() - transitionsBetween(bottomRight, candidate2).getTransitions());
        // A tie keeps candidate1.
        return difference1 <= difference2 ? candidate1 : candidate2;
    }

    /**
     * Rectangle variant: the top and right edges have separate module counts, so each push uses
     * its own dimension. The winner is the candidate whose transition counts from topLeft and
     * bottomRight come closest, in sum, to dimensionTop and dimensionRight.
     */
    private ResultPoint findAlignmentCandidateSized(ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topLeft, ResultPoint topRight, int dimensionTop, int dimensionRight) {
        float step = (float) roundedDistance(bottomLeft, bottomRight) / dimensionTop;
        int norm = roundedDistance(topLeft, topRight);
        float deltaX = topRight.getX() - topLeft.getX();
        float deltaY = topRight.getY() - topLeft.getY();
        ResultPoint candidate1 = new ResultPoint(topRight.getX() + ((deltaX / norm) * step), topRight.getY() + ((deltaY / norm) * step));
        float step2 = (float) roundedDistance(bottomLeft, topLeft) / dimensionRight;
        int norm2 = roundedDistance(bottomRight, topRight);
        float deltaX2 = topRight.getX() - bottomRight.getX();
        float deltaY2 = topRight.getY() - bottomRight.getY();
        ResultPoint candidate2 = new ResultPoint(topRight.getX() + ((deltaX2 / norm2) * step2), topRight.getY() + ((deltaY2 / norm2) * step2));
        if (!isInImage(candidate1)) {
            if (isInImage(candidate2)) {
                return candidate2;
            }
            return null;
        }
        if (!isInImage(candidate2)) {
            return candidate1;
        }
        // 跳变数与期望尺寸偏差越小的候选点越可信
        int error1 = Math.abs(dimensionTop - transitionsBetween(topLeft, candidate1).getTransitions()) + Math.abs(dimensionRight - transitionsBetween(bottomRight, candidate1).getTransitions());
        int error2 = Math.abs(dimensionTop - transitionsBetween(topLeft, candidate2).getTransitions()) + Math.abs(dimensionRight - transitionsBetween(bottomRight, candidate2).getTransitions());
        // A tie again favors candidate1, the push along the top edge.
        return error1 <= error2 ? candidate1 : candidate2;
    }

    /**
     * Distances are rounded to whole pixels, so the normalizing lengths in the candidate math are
     * integers.
     */
    private static int roundedDistance(ResultPoint first, ResultPoint second) {
        return MathUtils.round(ResultPoint.distance(first, second));
    }

    /**
     * Counts how often each corner appears among the two chosen edges; detect depends on the
     * shared corner reaching exactly 2.
     */
    private static void incrementCount(Map<ResultPoint, Integer> map, ResultPoint point) {
        Integer num = map.get(point);
        Map<ResultPoint, Integer> counts = map;
        ResultPoint key = point;
        Integer count = Integer.valueOf(num == null ? 1 : 1 + num.intValue());
        counts.put(key, count);
    }

    private boolean isInImage(ResultPoint point) {
        // Keeps candidates inside the matrix bounds before transitionsBetween reads pixels along
        // lines that end at them.
        return point.getX() >= 0.0f && point.getX() < ((float) this.image.getWidth()) && point.getY() > 0.0f && point.getY() < ((float) this.image.getHeight());
    }

    /**
     * Maps the module centers of a dimensionX by dimensionY grid, each offset 0.5 from its cell
     * edges, onto the quadrilateral topLeft, topRight, bottomRight, bottomLeft, so the result
     * holds one sample per module.
     */
    private static BitMatrix sampleModuleGrid(BitMatrix bitMatrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
        GridSampler sampler = GridSampler.getInstance();
        float sizeX = dimensionX;
        float sizeY = dimensionY;
        float maxX = sizeX - 0.5f;
        BitMatrix sampled = sampler.sampleGrid(bitMatrix, dimensionX, dimensionY, 0.5f, 0.5f, maxX, 0.5f, maxX, sizeY - 0.5f, 0.5f, sizeY - 0.5f, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
        return sampled;
    }

    /** 沿两点连线（Bresenham）统计黑白跳变次数 */
    private PatternPair transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // For steep lines, swapping the axes makes x the major axis, so the loop visits one pixel
        // per x step; the coordinates are swapped back when the matrix is read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // The error term starts at -dx/2 and gains dy on each step; when it turns positive, y
        // advances one pixel and dx is subtracted.
        int error = (-dx) / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        // The starting color comes from the from pixel, so only changes along the way count; the
        // to pixel itself is never read.
        boolean inBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;
        while (fromX != toX) {
            int currentX = fromX;
            boolean isBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops instead of moving y past its end.
                if (fromY == toY) {
                    break;
                }
                fromY += yStep;
                error -= dx;
            }
            fromX = currentX + xStep;
        }
        return new PatternPair(from, to, transitions);
    }

    public DetectorResult detect() throws NotFoundException {
        // The four pairs tested below are AB, AC, BD and CD, which treats A and D, and B and C, as
        // opposite corners.
        ResultPoint[] cornerPoints = this.finder.detect();
        ResultPoint pointA = cornerPoints[0];
        ResultPoint pointB = cornerPoints[1];
        ResultPoint pointC = cornerPoints[2];
        ResultPoint pointD = cornerPoints[3];
        ArrayList sides = new ArrayList(4);
        sides.add(transitionsBetween(pointA, pointB));
        sides.add(transitionsBetween(pointA, pointC));
        sides.add(transitionsBetween(pointB, pointD));
        sides.add(transitionsBetween(pointC, pointD));
        // Sorted by ascending transitions: solid edges have few color changes, so the first two
        // entries are taken as the solid sides.
        Collections.sort(sides, new TransitionComparator());
        PatternPair firstSide = (PatternPair) sides.get(0);
        PatternPair secondSide = (PatternPair) sides.get(1);
        HashMap pointCounts = new HashMap();
        incrementCount(pointCounts, firstSide.getPointA());
        incrementCount(pointCounts, firstSide.getPointB());
        incrementCount(pointCounts, secondSide.getPointA());
        incrementCount(pointCounts, secondSide.getPointB());
        ResultPoint firstOther = null;
        ResultPoint sharedCorner = null;
        ResultPoint secondOther = null;
        // 跳变最少的两条边共享的顶点出现两次
        for (Map.Entry entry : (Set<Map.Entry>) pointCounts.entrySet()) {
            ResultPoint point = (ResultPoint) entry.getKey();
            if (((Integer) entry.getValue()).intValue() == 2) {
                sharedCorner = point;
            } else if (firstOther == null) {
                firstOther = point;
            } else {
                secondOther = point;
            }
        }
        // Fails when the two lowest edges share no corner, for example AB and CD: every count is
        // then 1 and no corner reaches 2.
        if (firstOther == null || sharedCorner == null || secondOther == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint[] corners = {firstOther, sharedCorner, secondOther};
        // orderBestPatterns reorders the three points; its middle entry is used as bottomLeft, the
        // corner between the two solid sides.
        ResultPoint.orderBestPatterns(corners);
        ResultPoint bottomRight = corners[0];
        ResultPoint bottomLeft = corners[1];
        ResultPoint topLeft = corners[2];
        // The fourth corner is the one left out of the count map. A is kept when it is absent from
        // the map; otherwise the first absent point among B and C is used, and D if both are
        // present.
        if (pointCounts.containsKey(pointA)) {
            pointA = !pointCounts.containsKey(pointB) ? pointB : !pointCounts.containsKey(pointC) ? pointC : pointD;
        }
        int transitionsTop = transitionsBetween(topLeft, pointA).getTransitions();
        int transitionsRight = transitionsBetween(bottomRight, pointA).getTransitions();
        // Odd counts round up to even, then 2 is added; for example, 17 transitions gives 18 and
        // then 20 modules.
        int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
        int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;
        // 两边尺寸相差较大时按矩形处理，否则按正方形处理
        if (dimensionTop * 4 >= dimensionRight * 7 || dimensionRight * 4 >= dimensionTop * 7) {
            ResultPoint sizedCandidate = findAlignmentCandidateSized(bottomLeft, bottomRight, topLeft, pointA, dimensionTop, dimensionRight);
            if (sizedCandidate != null) {
                pointA = sizedCandidate;
            }
            int transitionsTop2 = transitionsBetween(topLeft, pointA).getTransitions();
            int transitionsRight2 = transitionsBetween(bottomRight, pointA).getTransitions();
            // The second pass recounts toward the refined corner and rounds up to even, without
            // adding 2.
            int dimensionTop2 = (transitionsTop2 & 1) == 1 ? transitionsTop2 + 1 : transitionsTop2;
            int dimensionRight2 = (transitionsRight2 & 1) == 1 ? transitionsRight2 + 1 : transitionsRight2;
            return new DetectorResult(sampleModuleGrid(this.image, topLeft, bottomLeft, bottomRight, pointA, dimensionTop2, dimensionRight2), new ResultPoint[]{topLeft, bottomLeft, bottomRight, pointA});
        }
        // The square path uses the smaller of the two size estimates for the push.
        ResultPoint candidate = findAlignmentCandidate(bottomLeft, bottomRight, topLeft, pointA, Math.min(dimensionRight, dimensionTop));
        if (candidate != null) {
            pointA = candidate;
        }
        // The square size comes from the longer edge: the larger count plus 1, rounded up to even;
        // for example, counts 15 and 16 give 17 and then 18.
        int maxTransitions = Math.max(transitionsBetween(topLeft, pointA).getTransitions(), transitionsBetween(bottomRight, pointA).getTransitions()) + 1;
        int dimension = (maxTransitions & 1) == 1 ? maxTransitions + 1 : maxTransitions;
        // Result points are ordered topLeft, bottomLeft, bottomRight, then the refined fourth
        // corner.
        return new DetectorResult(sampleModuleGrid(this.image, topLeft, bottomLeft, bottomRight, pointA, dimension, dimension), new ResultPoint[]{topLeft, bottomLeft, bottomRight, pointA});
    }

    /**
     * One tested edge: its two endpoints and the transition count along it.
     */
    private static final class PatternPair {
        private final ResultPoint pointA;

        private final ResultPoint pointB;
        private final int transitions;

        private PatternPair(ResultPoint pointA, ResultPoint pointB, int transitions) {
            this.pointA = pointA;
            this.pointB = pointB;
            this.transitions = transitions;
        }

        ResultPoint getPointA() {
            return this.pointA;
        }

        ResultPoint getPointB() {
            return this.pointB;
        }

        int getTransitions() {
            return this.transitions;
        }

        @Override
        public String toString() {
            return ((Object) this.pointA) + "/" + ((Object) this.pointB) + "/" + this.transitions;
        }
    }

    /**
     * Orders edges by ascending transition count. The subtraction stays small because counts are
     * non-negative and bounded by the line length.
     */
    private static final class TransitionComparator implements Serializable, Comparator<PatternPair> {
        private TransitionComparator() {
        }

        public int compareTransitions(PatternPair first, PatternPair second) {
            return first.getTransitions() - second.getTransitions();
        }

        @Override
        public int compare(PatternPair first, PatternPair second) {
            return compareTransitions(first, second);
        }
    }
}
