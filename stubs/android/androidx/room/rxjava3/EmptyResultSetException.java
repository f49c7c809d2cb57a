package androidx.room.rxjava3;

/**
 * Stand-in for androidx.room.rxjava3.EmptyResultSetException (room-rxjava3, which no registry here
 * serves at any version): the error of a Single query that found no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
