package com.symenex.gprinter.entity.event

/**
 * Posted when a table cell is tapped; index counts the cells row by row from 0.
 */
class LabelFormCellSelectEvent(val index: Int)
