/*
 * Event with no data; only its type signals a request to pick a spreadsheet file.
 */
package com.symenex.gprinter.entity.event;

/**
 * 选择表格文件
 */

public final class SelectExcelFileEvent {
    public SelectExcelFileEvent() {
    }
}
