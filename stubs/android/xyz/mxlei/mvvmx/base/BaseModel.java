package xyz.mxlei.mvvmx.base;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.BaseModel of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): the model type some view models import.
 */
public class BaseModel {
}
