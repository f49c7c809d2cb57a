/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package com.symenex.gprinter.entity;

public final class LabelDataSource {
}
