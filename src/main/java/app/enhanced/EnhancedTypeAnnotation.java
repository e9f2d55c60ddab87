/*
 * Singleton annotation descriptor that acts only as a marker. Code checks whether it is present,
 * so its value, type and source accessors deliberately throw.
 */
package app.enhanced;

import java.util.Map;

import app.descriptors.DescriptorSource;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

final class EnhancedTypeAnnotation implements AnnotationDescriptor {
   /**
    * The constructor is private, so this is the only instance.
    */
   public static final EnhancedTypeAnnotation instance = new EnhancedTypeAnnotation();

   private EnhancedTypeAnnotation() {
   }

   private final Void unsupported() {
      throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
   }

   @Override
   public Map<Name, ConstantValue<?>> getAllValueArguments() {
      this.unsupported();
      // This line is never reached, because unsupported always throws. It exists because Java
      // requires the method to return or throw.
      throw null;
   }

   @Override
   public FqName getFqName() {
      // Uses the interface's default implementation rather than throwing.
      return AnnotationDescriptor.DefaultImpls.getFqName(this);
   }

   @Override
   public KotlinType getType() {
      this.unsupported();
      throw null;
   }

   @Override
   public DescriptorSource getSource() {
      this.unsupported();
      throw null;
   }

   @Override
   public String toString() {
      return "[EnhancedType]";
   }
}
