package com.symenex.data.entity.event

/**
 * 选择excel文件的结果
 *
 */
class SelectExcelFileEvent
