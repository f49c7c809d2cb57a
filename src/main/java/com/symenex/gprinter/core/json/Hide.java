package com.symenex.gprinter.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *      desc   : 隐藏注解
 * </pre>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Hide {
    /**
     * 忽略序列化
     */
    boolean serialize() default false;

    /**
     * 忽略反序列化
     */
    boolean deserialize() default false;
}
