/*
 * Wraps a reflected generic type together with its raw class, compared and hashed through Gson's
 * type utilities. An anonymous generic subclass captures its own type argument, while the
 * factories wrap a given class or type directly.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CapturedType<T> {
  final Type type;
  final Class rawType;
  final int hashValue;

  protected CapturedType() {
    this.type = resolveSuperTypeArgument(getClass());
    this.rawType = $Gson$Types.getRawType(type);
    this.hashValue = type.hashCode();
  }

  public static CapturedType ofClass(Class clazz) {
    return new CapturedType(clazz);
  }

  public static CapturedType ofType(Type type) {
    return new CapturedType(type);
  }

  /**
   * Throws when the subclass gives no type argument, because its superclass is then a plain Class.
   */
  static Type resolveSuperTypeArgument(Class type) {
    Type superType = type.getGenericSuperclass();
    if (superType instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    // Only the first type argument is read.
    return $Gson$Types.canonicalize(((ParameterizedType) superType).getActualTypeArguments()[0]);
  }

  public final Class getRawType() {
    return rawType;
  }

  public final Type getType() {
    return type;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof CapturedType && $Gson$Types.equals(type, ((CapturedType<?>) other).type);
  }

  @Override
  public final int hashCode() {
    // The hash is computed once, in the constructor.
    return hashValue;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

  CapturedType(Type type) {
    // A null type is rejected before canonicalisation.
    this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    this.rawType = $Gson$Types.getRawType(this.type);
    this.hashValue = this.type.hashCode();
  }
}
