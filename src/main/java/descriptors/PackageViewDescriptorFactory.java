/*
 * Defines how a package view is created for a module, a package name and a storage manager. A
 * shared typed key is reachable through COMPANION, and a stateless default implementation creates
 * a PackageViewImpl from those three arguments.
 */
package descriptors;

import core.PackageView;
import core.TypedKey;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import runtime.Intrinsics;

public interface PackageViewDescriptorFactory
{
  Companion COMPANION = Companion.INSTANCE;

  PackageView createPackageView(ModuleImpl module, FqName fqName, StorageManager storageManager);

  final class Companion
  {
    /**
     * One key instance, labelled PackageViewDescriptorFactory, is shared by every caller of
     * getKEY.
     */
    private static final TypedKey<PackageViewDescriptorFactory> KEY = new TypedKey<>("PackageViewDescriptorFactory");
    static final Companion INSTANCE = new Companion();

    private Companion() {
    }

    public final TypedKey<PackageViewDescriptorFactory> getKEY() {
      return Companion.KEY;
    }
  }

  final class DefaultPackageViewDescriptorFactory implements PackageViewDescriptorFactory
  {
    public static final DefaultPackageViewDescriptorFactory INSTANCE;

    private DefaultPackageViewDescriptorFactory() {
    }

    @Override
    public PackageView createPackageView(final ModuleImpl module, final FqName fqName, final StorageManager storageManager) {
      // Each argument is passed with its parameter name to checkNotNullParameter before the view
      // is constructed.
      Intrinsics.checkNotNullParameter(module, "module");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Intrinsics.checkNotNullParameter(storageManager, "storageManager");
      return new PackageViewImpl(module, fqName, storageManager);
    }

		static {
			INSTANCE = new DefaultPackageViewDescriptorFactory();
		}
  }
}
