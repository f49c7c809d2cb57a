/*
 * Base class for centred dialog fragments. Each subclass supplies a data-binding layout id and an
 * initView hook, which runs once the view exists. The base can also hold a window dim amount,
 * which it clamps and applies when the dialog starts.
 */
package com.symenex.gprinter.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

abstract class BaseDialog<V : ViewDataBinding> : AppCompatDialogFragment() {

    protected lateinit var binding: V

    private var showOnBottom = false

    private var dimAmount = -1.0f

    abstract fun initLayoutId(): Int
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), initLayoutId(), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a positive stored value is applied, so the initial -1 or a stored 0 leaves the
        // window's default dim in place.
        if (dimAmount > 0) {
            dialog?.window?.setDimAmount(dimAmount)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dimAmount > 0) {
            dialog?.window?.setDimAmount(dimAmount)
        }
    }

    /**
     * Clamps the value into the range 0 to 1. An input of -0.5 stores 0 and 1.5 stores 1.0, and
     * both return without touching the window, leaving onStart to apply the value. An in-range
     * value is stored and applied at once if the dialog already exists.
     */
    fun setWindowDimAmount(dimAmount: Float) {
        var startIndex = 0.0f
        if (dimAmount < startIndex) {
            this.dimAmount = startIndex
            return
        }
        startIndex = dimAmount
        if (dimAmount > 1.0f) {
            this.dimAmount = 1.0f
            return
        }
        this.dimAmount = startIndex
        dialog?.window?.setDimAmount(dimAmount)
    }

    fun show(fm: FragmentManager, tag: String? = null, showOnBottom: Boolean = false) {
        this.showOnBottom = showOnBottom
        show(fm, tag)
    }
}
