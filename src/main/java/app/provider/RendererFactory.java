/*
 * Builds a Renderer from a ContextHolder and an Options value. get() asks the context provider
 * first and the options provider second on every call, so each call returns a new Renderer.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RendererFactory implements Factory<Renderer>
{
    private final Provider<ContextHolder> ctxProvider;
    private final Provider<Options> optsProvider;

    public RendererFactory(Provider<ContextHolder> ctxProvider, Provider<Options> optsProvider)
    {
        this.ctxProvider = ctxProvider;
        this.optsProvider = optsProvider;
    }

    @Override
    public Renderer get()
    {
        return newInstance(ctxProvider.get(), optsProvider.get());
    }

    public static RendererFactory create(
            Provider<ContextHolder> ctxProvider,
            Provider<Options> optsProvider)
    {
        return new RendererFactory(
                ctxProvider,
                optsProvider);
    }

    /**
     * Builds a Renderer without providers, for when both parts are already built.
     */
    public static Renderer newInstance(
            ContextHolder ctx,
            Options opts)
    {
        return new Renderer(
                ctx,
                opts);
    }
}
