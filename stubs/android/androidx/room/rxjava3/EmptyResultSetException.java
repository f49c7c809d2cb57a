/*
 * Stand-in for androidx.room:room-rxjava3 (EmptyResultSetException), which no registry this
 * project reaches serves.
 */
package androidx.room.rxjava3;

/**
 * Thrown when a query that must give one row gives none.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
