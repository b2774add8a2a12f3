/*
 * Builds a BaseBinder, the type the other binder factories in this package take as their first
 * dependency, from a Resolver, a BindingController, a ListHolder, a SourceBinder and a ViewHost.
 * get resolves all five providers per call and passes them to newInstance, so the factory shares
 * nothing between calls. Whether one BaseBinder is reused across binders depends on how its
 * provider is scoped.
 */
package div.internal.factories;

import app.div.binding.ListHolder;
import app.provider.ViewHost;

import controllers.BindingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderFactory implements Factory<BaseBinder> {
    private final Provider<Resolver> resolverProvider;
    private final Provider<BindingController> controllerProvider;
    private final Provider<ListHolder> listHolderProvider;
    private final Provider<SourceBinder> sourceProvider;
    private final Provider<ViewHost> viewHostProvider;

    public SliderFactory(Provider<Resolver> resolverProvider, Provider<BindingController> controllerProvider, Provider<ListHolder> listHolderProvider, Provider<SourceBinder> sourceProvider, Provider<ViewHost> viewHostProvider) {
        this.resolverProvider = resolverProvider;
        this.controllerProvider = controllerProvider;
        this.listHolderProvider = listHolderProvider;
        this.sourceProvider = sourceProvider;
        this.viewHostProvider = viewHostProvider;
    }

    public static SliderFactory create(Provider<Resolver> resolverProvider, Provider<BindingController> controllerProvider, Provider<ListHolder> listHolderProvider, Provider<SourceBinder> sourceProvider, Provider<ViewHost> viewHostProvider) {
        return new SliderFactory(resolverProvider, controllerProvider, listHolderProvider, sourceProvider, viewHostProvider);
    }

    public static BaseBinder newInstance(Resolver resolver, BindingController controller, ListHolder listHolder, SourceBinder source, ViewHost viewHost) {
        return new BaseBinder(resolver, controller, listHolder, source, viewHost);
    }

    @Override
    public BaseBinder get() {
        // Resolution follows field order, and a failure in any provider stops construction before
        // the BaseBinder exists.
        return newInstance(this.resolverProvider.get(), this.controllerProvider.get(), this.listHolderProvider.get(), this.sourceProvider.get(), this.viewHostProvider.get());
    }
}
