/*
 * Captures the generic BaseResponse type of an IconType list so cached icon type lists can be read
 * back.
 */
package app.network;

import com.symenex.gprinter.entity.IconType;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import java.util.List;

import app.reflect.CapturedType;

public final class IconTypeListType extends CapturedType<BaseResponse<List<? extends IconType>>> {
    IconTypeListType() {
    }
}
