package app.gridlayout;

import android.view.Gravity;
import android.view.View;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a cell into a grid
 */
public final class GridCell implements Serializable {

    /**
     * Transient fields are not serialized, so a deserialized cell has a null view and attached
     * false.
     */
    private transient View view;
    private int start, size;
    /**
     * Weight and span default to 1 so an unconfigured cell takes one share and one slot.
     */
    private int weight = 1;
    private int span = 1;
    private int gravity = Gravity.CENTER;
    private transient boolean attached = false;

    public GridCell(int start, int size) {
        this.start = start;
        this.size = size;
    }


    /**
     * Returns the cell size
     *
     * @return
     */
    public int getSize() {
        return size;
    }


    /**
     * The number of cells to span.
     *
     * @return the span
     */
    public int getSpan() {
        return span;
    }

    /**
     * Returns the gravity of the view in this cell
     *
     * @return
     */
    public int getGravity() {
        return gravity;
    }


    /**
     * Returns the cell start position
     *
     * @return
     */
    public int getStart() {
        return start;
    }


    /**
     * Return cell relative weight
     *
     * @return
     */
    public int getWeight() {
        return weight;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || GridCell.class != obj.getClass()) return false;

        GridCell gc = (GridCell) obj;
        // Only start and size define identity; weight, span, gravity and view are ignored, so
        // cells differing only in those are equal.
        return start == gc.start && size == gc.size;
    }


    /**
     * Return the view into this cell
     *
     * @return
     */
    public View getView() {
        return view;
    }

    /**
     * Return if this cell has a view or not.
     * <p>
     * If the value is true then the cell is considered to have a view otherwise not.
     *
     * @return true or false
     */
    public boolean getAttached() {
        return attached;
    }

    /**
     * Sets the span
     *
     * @param span
     */
    public void setSpan(int span) {
        this.span = span;
    }

    @Override
    public int hashCode() {
        // Must hash the same fields equals compares, or equal cells would land in different hash
        // buckets.
        return Objects.hash(start, size);
    }

    /**
     * Sets the cell gravity
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Sets the cell weight
     *
     * @param weight
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Attach the cell to show it has a view
     * <p>
     * The default value is false
     *
     * @param attached true or false
     */
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public void setView(View view) {
        this.view = view;
    }

}
