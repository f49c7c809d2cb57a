package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.goods.dao.LabelBoardDao;

/**
 * Data access for the label_board table, written the way Room writes its DAOs. Lists come newest
 * first (highest id first). Writes run in their own transaction when the Single is subscribed.
 */
public final class LabelBoardDaoImpl implements LabelBoardDao {
    private static final String SELECT = "SELECT * FROM label_board";

    private final RoomDatabase database;

    private final EntityInsertionAdapter insertAdapter;

    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public LabelBoardDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) lets SQLite pick the id of a new row.
                return "INSERT OR REPLACE INTO `label_board` (`id`,`json`,`remote_public_id`,`remote_private_id`,`update_time`,`sync`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (LabelBoardEntity) entity);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `label_board` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                statement.bindLong(1, ((LabelBoardEntity) entity).getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `label_board` SET `id` = ?,`json` = ?,`remote_public_id` = ?,`remote_private_id` = ?,`update_time` = ?,`sync` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (LabelBoardEntity) entity);
                statement.bindLong(7, ((LabelBoardEntity) entity).getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM label_board";
            }
        };
    }

    private static void bindColumns(final SupportSQLiteStatement statement, final LabelBoardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getJson());
        statement.bindLong(3, entity.getRemotePublicId());
        statement.bindLong(4, entity.getRemotePrivateId());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindLong(6, entity.getSync() ? 1 : 0);
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single getAll() {
        return readList(RoomSQLiteQuery.acquire(SELECT + " ORDER BY id DESC", 0));
    }

    /**
     * offset is a row count; pageSize rows from there.
     */
    @Override
    public Single getPage(int offset, int pageSize) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT + " ORDER BY id DESC LIMIT ? OFFSET ?", 2);
        statement.bindLong(1, pageSize);
        statement.bindLong(2, offset);
        return readList(statement);
    }

    /**
     * keyword is a LIKE pattern matched against the label JSON; the caller adds the wildcards.
     */
    @Override
    public Single search(String keyword) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT + " WHERE json LIKE ? ORDER BY id DESC", 1);
        statement.bindString(1, keyword);
        return readList(statement);
    }

    @Override
    public Single insert(final LabelBoardEntity labelBoardEntity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    final Long result = insertAdapter.insertAndReturnId(labelBoardEntity);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single update(final LabelBoardEntity labelBoardEntity) {
        return handleInTransaction(updateAdapter, labelBoardEntity);
    }

    @Override
    public Single delete(final LabelBoardEntity labelBoardEntity) {
        return handleInTransaction(deleteAdapter, labelBoardEntity);
    }

    @Override
    public Single getCount() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM label_board", 0);
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Fails with EmptyResultSetException on an empty table.
     */
    @Override
    public Single getLast() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT + " ORDER BY id DESC LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<LabelBoardEntity>() {
            @Override
            public LabelBoardEntity call() {
                final List<LabelBoardEntity> rows = query(statement);
                return rows.isEmpty() ? null : rows.get(0);
            }
        });
    }

    @Override
    public Single deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        final Integer result = stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(stmt);
                }
            }
        });
    }

    /**
     * Runs on the calling thread.
     */
    @Override
    public List getAllNow() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT + " ORDER BY id DESC", 0);
        try {
            return query(statement);
        } finally {
            statement.release();
        }
    }

    private Single handleInTransaction(final EntityDeletionOrUpdateAdapter adapter, final LabelBoardEntity entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    final int result = adapter.handle(entity);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    private Single readList(final RoomSQLiteQuery statement) {
        return RxRoom.createSingle(new Callable<List<LabelBoardEntity>>() {
            @Override
            public List<LabelBoardEntity> call() {
                return query(statement);
            }
        });
    }

    private List<LabelBoardEntity> query(final RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            final int indexOfRemotePublicId = CursorUtil.getColumnIndexOrThrow(cursor, "remote_public_id");
            final int indexOfRemotePrivateId = CursorUtil.getColumnIndexOrThrow(cursor, "remote_private_id");
            final int indexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final int indexOfSync = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
            final List<LabelBoardEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LabelBoardEntity entity = new LabelBoardEntity();
                entity.setId(cursor.getInt(indexOfId));
                entity.setJson(cursor.isNull(indexOfJson) ? "" : cursor.getString(indexOfJson));
                entity.setRemotePublicId(cursor.getLong(indexOfRemotePublicId));
                entity.setRemotePrivateId(cursor.getLong(indexOfRemotePrivateId));
                entity.setUpdateTime(cursor.getLong(indexOfUpdateTime));
                entity.setSync(cursor.getInt(indexOfSync) != 0);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
