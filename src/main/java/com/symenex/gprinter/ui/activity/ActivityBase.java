/*
 * Empty abstract class with no members, state or behaviour.
 */
package com.symenex.gprinter.ui.activity;

public abstract class ActivityBase {}
