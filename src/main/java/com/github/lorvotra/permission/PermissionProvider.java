/*
 * A content provider whose only work is to initialize PermissionManager with the context in
 * onCreate, which the platform calls when it creates the provider, so the permission library is
 * set up without an explicit call. All data methods do nothing: query, getType and insert return
 * null, and delete and update return zero.
 */
package com.github.lorvotra.permission;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import permission.PermissionManager;

public class PermissionProvider extends ContentProvider {
    public PermissionProvider() {
    }

    @Override
    public boolean onCreate() {
        PermissionManager.getInstance().init(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
