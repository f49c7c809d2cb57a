package com.symenex.data.source.db;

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

import com.symenex.data.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor makes for LabelBoardEntityDao (table label_board).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelBoardEntityDao_Impl implements LabelBoardEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LabelBoardEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<LabelBoardEntity> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<LabelBoardEntity> __updateAdapter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LabelBoardEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<LabelBoardEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `label_board` (`id`,`json`,`remote_public_id`,`remote_private_id`,`update_time`,`sync`) VALUES (nullif(?, 0),?,?,?,?,0)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelBoardEntity value) {
                bindColumns(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<LabelBoardEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `label_board` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelBoardEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<LabelBoardEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `label_board` SET `id` = ?,`json` = ?,`remote_public_id` = ?,`remote_private_id` = ?,`update_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelBoardEntity value) {
                bindColumns(stmt, value);
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `label_board`";
            }
        };
    }

    private static void bindColumns(SupportSQLiteStatement stmt, LabelBoardEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getJson());
        stmt.bindLong(3, value.getRemotePublicId());
        stmt.bindLong(4, value.getRemotePrivateId());
        stmt.bindLong(5, value.getUpdateTime());
    }

    private List<LabelBoardEntity> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int json = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            final int remotePublicId = CursorUtil.getColumnIndexOrThrow(cursor, "remote_public_id");
            final int remotePrivateId = CursorUtil.getColumnIndexOrThrow(cursor, "remote_private_id");
            final int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final List<LabelBoardEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LabelBoardEntity item = new LabelBoardEntity();
                item.setId(cursor.getInt(id));
                item.setJson(cursor.isNull(json) ? null : cursor.getString(json));
                item.setRemotePublicId(cursor.getLong(remotePublicId));
                item.setRemotePrivateId(cursor.getLong(remotePrivateId));
                item.setUpdateTime(cursor.getLong(updateTime));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private LabelBoardEntity first(RoomSQLiteQuery statement) {
        final List<LabelBoardEntity> list = read(statement);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Single<List<LabelBoardEntity>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_board", 0);
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public List<LabelBoardEntity> getAllSync() {
        __db.assertNotSuspendingTransaction();
        return read(RoomSQLiteQuery.acquire("SELECT * FROM label_board", 0));
    }

    @Override
    public Single<LabelBoardEntity> search(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_board WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<List<LabelBoardEntity>> search(String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_board WHERE json like ?", 1);
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        return RxRoom.createSingle(() -> read(_statement));
    }

    @Override
    public Single<Long> insert(LabelBoardEntity revision) {
        return DaoWrite.of(__db, () -> __insertionAdapter.insertAndReturnId(revision));
    }

    @Override
    public Single<Integer> update(LabelBoardEntity revision) {
        return DaoWrite.of(__db, () -> __updateAdapter.handle(revision));
    }

    @Override
    public Single<Integer> delete(LabelBoardEntity labelBoardEntity) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handle(labelBoardEntity));
    }

    @Override
    public Single<Integer> delete(List<LabelBoardEntity> labelBoardEntityList) {
        return DaoWrite.of(__db, () -> __deletionAdapter.handleMultiple(labelBoardEntityList));
    }

    @Override
    public Single<Integer> deleteAll() {
        return DaoWrite.of(__db, () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            try {
                return _stmt.executeUpdateDelete();
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        });
    }

    @Override
    public Single<LabelBoardEntity> getLatest() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_board ORDER BY update_time DESC LIMIT 1", 0);
        return RxRoom.createSingle(() -> first(_statement));
    }

    @Override
    public Single<List<LabelBoardEntity>> getPage(int page, int pageSize) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_board ORDER BY update_time DESC limit ? offset ((?-1)*?)", 3);
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, page);
        _statement.bindLong(3, pageSize);
        return RxRoom.createSingle(() -> read(_statement));
    }
}
