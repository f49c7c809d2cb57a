/*
 * Base of the response types here: a result code, a message and a timestamp, and subclasses add a
 * typed data field. The mask constructor swaps in a default for each argument whose bit is set. It
 * then delegates to the three-argument constructor, which throws on a null msg or time.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class HttpResponse {
    private int code;
    private String msg;
    private Date time;

    public HttpResponse() {
        // Mask 7 sets all three bits (1|2|4), so the null arguments are never used: code becomes
        // 0, msg becomes "" and time becomes the current moment.
        this(0, null, null, 7, null);
    }

    public HttpResponse(int code, String msg, Date time) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(time, "time");
        this.code = code;
        this.msg = msg;
        this.time = time;
    }

    /** 按掩码位使用默认值：1 code，2 msg，4 time */
    public HttpResponse(int code, String msg, Date time, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 4 with code 200, msg "ok" and time null keeps 200 and "ok" and uses new
        // Date(); mask 0 with a null msg throws in the next constructor.
        this((defaultsMask & 1) != 0 ? 0 : code, (defaultsMask & 2) != 0 ? "" : msg, (defaultsMask & 4) != 0 ? new Date() : time);
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Date getTime() {
        return this.time;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setTime(Date time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /** 业务控制错误码（分钟） */
    public static final int CODE_BUSINESS_CONTROL_MINITUE = 6001;

    /** 业务控制错误码（小时） */
    public static final int CODE_BUSINESS_CONTROL_HOUR = 6002;

    /** 业务控制错误码（天） */
    public static final int CODE_BUSINESS_CONTROL_DAY = 6003;

    /**
     * Companion has no members besides its constructors. The instance is made through the marker
     * constructor, which ignores its argument.
     */
    public static final HttpResponse.Companion Companion = new HttpResponse.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
