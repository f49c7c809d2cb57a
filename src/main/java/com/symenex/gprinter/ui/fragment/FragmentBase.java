/*
 * Empty abstract type that declares no fields or methods.
 */
package com.symenex.gprinter.ui.fragment;

public abstract class FragmentBase {
}
