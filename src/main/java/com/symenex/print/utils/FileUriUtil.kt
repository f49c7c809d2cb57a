package com.symenex.print.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

/**
 * Access to the shared storage's Android/data folder, which from Android 10 on is only readable
 * through a document tree the user grants (Storage Access Framework).
 */
object FileUriUtil {
    private const val AUTHORITY = "com.android.externalstorage.documents"
    private const val ROOT = "/Android/data"

    /**
     * The document-tree address of a path under the primary storage, e.g. "/Android/data/x" gives
     * content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fx
     */
    fun changeToUri(path: String): String {
        val relative = path.trimStart('/')
        val tree = Uri.encode("primary:" + ROOT.trimStart('/'))
        return "content://$AUTHORITY/tree/$tree/document/" + Uri.encode("primary:$relative")
    }

    private fun rootTreeUri(): Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + ROOT.trimStart('/'))

    /**
     * Whether the user has granted the Android/data tree to this app.
     */
    fun isGrant(context: Context): Boolean {
        val root = rootTreeUri()
        return context.contentResolver.persistedUriPermissions.any { it.uri == root && it.isReadPermission }
    }

    /**
     * Asks the user to grant the Android/data tree; the answer comes back to onActivityResult.
     */
    fun startForRoot(activity: Activity?, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(AUTHORITY, "primary:" + ROOT.trimStart('/')))
        activity?.startActivityForResult(intent, requestCode)
    }
}
