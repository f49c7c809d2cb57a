/*
 * Base for label editors that share one MutableLiveData label with their view model. initViewModel
 * creates the view model named by the subclass's third type argument and hands it the
 * constructor's label. initViewObservable then registers the fragment as that label's observer, so
 * subclasses react in onChanged. onCreateView wraps any root that is not a ScrollView in a
 * ScrollView.
 */
package com.symenex.gprinter.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.symenex.gprinter.BR
import com.symenex.gprinter.base.BaseFragment
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel
import java.lang.reflect.ParameterizedType

/**
 * @param <T> 标签
 */
abstract class BaseLabelEditFragment<T : Label?, V : ViewDataBinding, VM : BaseLabelEditViewModel<T>>(
    val label: MutableLiveData<T>
) : BaseFragment<V, VM>(), Observer<T> {
    override fun initViewModel(): VM {
        // Only the direct superclass is read, so a subclass must extend this class directly with
        // concrete type arguments. For example, LabelTextFontFragment yields
        // LabelTextFontViewModel at index 2.
        val cla = this::class.java.genericSuperclass
        var vmClass = (cla as ParameterizedType).actualTypeArguments[2]
        // A generic view model type argument is reduced to its raw class.
        if (vmClass !is Class<*>) {
            vmClass = (vmClass as ParameterizedType).rawType
        }

        val vm: VM = ViewModelProvider(this).get(vmClass as Class<VM>)
        vm.label = label
        return vm
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.label.observe(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        var root = super.onCreateView(inflater, container, bundle)
        // 将根布局替换为ScrollView
        if (root !is ScrollView) {
            val sc = ScrollView(context)
            sc.isFillViewport = true
            sc.isScrollbarFadingEnabled = false
            // Converts 5dp to pixels; at a density of 2.0 this gives 10 px.
            sc.scrollBarSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
                    .toInt()
            sc.addView(root)
            root = sc
        }
        return root
    }

    /**
     * 确保获取到的label是非null的，
     * @return 绑定的label
     */
    fun requiredLabel(): T {
        // Throws if the label value is still null.
        return viewModel.label.value!!
    }
}
