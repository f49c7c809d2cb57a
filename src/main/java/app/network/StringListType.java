/*
 * Captures the generic BaseResponse type of a String list for the per-type icon list cache.
 */
package app.network;

import com.symenex.gprinter.entity.http.response.BaseResponse;

import java.util.List;

import app.reflect.CapturedType;

public final class StringListType extends CapturedType<BaseResponse<List<? extends String>>> {
    StringListType() {
    }
}
