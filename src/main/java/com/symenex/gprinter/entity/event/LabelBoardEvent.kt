/*
 * Event with an integer type code and up to two untyped parameters. EventType groups the known
 * codes, and create builds the same object as the constructor. Receivers pick their action from
 * eventType and cast param1 and param2 themselves.
 */
package com.symenex.gprinter.entity.event

class LabelBoardEvent @JvmOverloads constructor(
    val eventType: Int, val param1: Any? = null,
    val param2: Any? = null

) {
    /**
     * SOURCE retention keeps this annotation out of the compiled class. Nothing here checks that
     * eventType matches one of its codes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType {
        /**
         * The codes run from 1 to 35 with no repeats, so receivers can switch on them. Any new
         * code needs a number not used yet.
         */
        companion object {
            const val DELETE = 1
            const val COPY = 2
            const val ADD = 3
            const val BACKGROUND = 4
            const val UNDO = 5
            const val REDO = 6
            const val ZOOM_OUT = 7
            const val ZOOM_IN = 8
            const val ROTATE = 9

            const val MULTI_SELECT = 10
            const val LOCK = 11

            const val MOVE_LEFT = 12
            const val MOVE_RIGHT = 13
            const val MOVE_TOP = 14
            const val MOVE_BOTTOM = 15

            const val ALIGN_LEFT = 16
            const val ALIGN_RIGHT = 17
            const val ALIGN_WIDTH = 18
            const val ALIGN_TOP = 19
            const val ALIGN_BOTTOM = 20

            const val BIND_EXCEL = 21 //绑定excel
            const val REPLACE_LABEL_CONTENT_VALUE = 22  //绑定excel数据
            const val LABEL_DISPLAY = 23  //标签显示
            const val LABEL_SIZE = 24  //标签尺寸
            const val ALIGN_CENTER_H = 25
            const val ALIGN_CENTER_V = 26
            const val BIND_EXCEL_ADD_LABEL = 27  //excel绑定产品,添加新的标签
            const val CHANGE_PAGE = 28  //上一页,下一页切换
            const val PREVIOUS_PAGE = 29  //页面
            const val REVOKE = 30  //撤销
            const val RECOVER = 31  //恢复
            const val INIT_PANEL = 32  //初始化
            const val SAVE_PANEL = 33  //保存
            const val RE_BIND_EXCEL = 34  //重新绑定
            const val CLEAN_TEMP = 35  //清除临时数据
        }
    }

    companion object {
        fun create(
            eventType: Int, param1: Any? = null,
            param2: Any? = null
        ): LabelBoardEvent {
            return LabelBoardEvent(eventType, param1, param2)
        }
    }
}
