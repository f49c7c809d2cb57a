/*
 * Empty placeholder fragment, used as MainMenuAdapter's fallback page.
 */
package com.symenex.gprinter

import androidx.fragment.app.Fragment

class NewBoardFragment() : Fragment()
