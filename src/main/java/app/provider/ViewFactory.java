/*
 * Builds a ViewBuilder from an Android Context and a ViewIdRegistry. get() asks both providers on
 * each call. If the registry provider returns the same ViewIdRegistry every time, all builders
 * share one key-to-id mapping; otherwise each builder gets its own.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewFactory implements Factory<ViewBuilder>
{
    private final Provider<Context> contextProvider;

    private final Provider<ViewIdRegistry> idProvider;

    public ViewFactory(
            Provider<Context> contextProvider,
            Provider<ViewIdRegistry> idProvider)
    {
        this.contextProvider = contextProvider;
        this.idProvider = idProvider;
    }

    @Override
    public ViewBuilder get()
    {
        return newInstance(
                contextProvider.get(),
                idProvider.get());
    }

    public static ViewFactory create(
            Provider<Context>                  contextProvider,
            Provider<ViewIdRegistry>           idProvider)
    {
        return new ViewFactory(
                contextProvider,
                idProvider);
    }

    /**
     * Builds a ViewBuilder from parts already obtained, outside the provider path.
     */
    public static ViewBuilder newInstance(
            Context          ctx,
            ViewIdRegistry   registry)
    {
        return new ViewBuilder(ctx, registry);
    }
}
