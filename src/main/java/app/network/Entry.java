/*
 * Captures the generic List of OssFile type for the OSS file cache.
 */
package app.network;

import com.symenex.gprinter.entity.OssFile;

import java.util.List;

import app.reflect.CapturedType;

public final class Entry extends CapturedType<List<? extends OssFile>> {
    Entry() {
    }
}
