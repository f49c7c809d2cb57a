package com.symenex.gprinter;

/**
 * 这个类永远不会被使用，它的作用就是让  data binding 生成实现类。
 */
public class DataBindingTriggerClass {
}
