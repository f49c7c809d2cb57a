package com.afollestad.materialdialogs;

/**
 * Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs; the served build is
 * for the old support library, so it is not used): the button a dialog callback is called for.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
