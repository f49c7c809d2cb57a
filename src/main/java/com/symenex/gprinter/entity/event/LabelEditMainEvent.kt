package com.symenex.gprinter.entity.event

/**
 * Posted by the label editor's menu to the edit fragment: 1 save, 2 print, 3 preview.
 */
class LabelEditMainEvent(val type: Int)
