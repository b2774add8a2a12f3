/*
 * Builds a ContextHolder from a Context, an Environment and a Simple. The constructor or create()
 * stores the three providers, and get() queries each one again on every call, so each call returns
 * a new ContextHolder. The static newInstance builds the same object from values the caller
 * already holds, without any factory instance.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Factory;

import env.Environment;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextHolder>
{
    private final Provider<Context>      contextProvider;
    private final Provider<Environment>  runtimeProvider;
    private final Provider<Simple>       simpleProvider;

    public ContextFactory(
            Provider<Context>     contextProvider,
            Provider<Environment> runtimeProvider,
            Provider<Simple>      simpleProvider)
    {
        this.contextProvider = contextProvider;
        this.runtimeProvider = runtimeProvider;
        this.simpleProvider  = simpleProvider;
    }

    @Override
    public ContextHolder get()
    {
        // Java evaluates arguments left to right, so the providers run in the order context,
        // runtime, simple. If one throws, the later ones are never queried.
        return newInstance(
                contextProvider.get(),
                runtimeProvider.get(),
                simpleProvider.get());
    }

    public static ContextFactory create(
            Provider<Context>     contextProvider,
            Provider<Environment> runtimeProvider,
            Provider<Simple>      simpleProvider)
    {
        return new ContextFactory(
                contextProvider,
                runtimeProvider,
                simpleProvider);
    }

    public static ContextHolder newInstance(
            Context      context,
            Environment  runtime,
            Simple       simple)
    {
        return new ContextHolder(context, runtime, simple);
    }
}
