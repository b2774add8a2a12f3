/*
 * A dynamic proxy handler that stores its constructor arguments and hands every call on the proxy
 * to ProxyDispatcher.dispatch, returning that result unchanged. It never evaluates the two Lazy
 * values itself. They are passed through as given, together with the proxy, method and arguments.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

class ProxyHandler implements InvocationHandler {

  private final Class type;

  private final Map handlers;

  private final Lazy lazyMethods;

  private final Lazy lazyArgs;

  private final List interfaces;

  public ProxyHandler(
      final Class type,
      final Map handlers,
      final Lazy lazyMethods,
      final Lazy lazyTypes,
      final List interfaces) {
    this.type = type;
    this.handlers = handlers;
    this.lazyMethods = lazyMethods;
    // The lazyTypes argument is stored as lazyArgs.
    this.lazyArgs = lazyTypes;
    this.interfaces = interfaces;
  }

  @Override
  public Object invoke(final Object proxy, final Method method, final Object[] args) {

    // args is null when the invoked interface method takes no arguments, and is passed through as
    // is.
    return ProxyDispatcher.dispatch(
        type,
        handlers,
        lazyMethods,
        lazyArgs,
        interfaces,
        proxy,
        method,
        args);
  }
}
