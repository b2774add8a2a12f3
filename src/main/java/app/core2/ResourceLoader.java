/*
 * Fetches a url's bytes over HTTP in a background task and hands a FetchResult to every callback
 * registered for that url. load records callbacks per url in the listeners map and starts a
 * FetchTask only for the first one, so later callers join the pending list. When the task
 * finishes, onPostExecute calls each listener and removes the url, so the next load for it starts
 * a fresh request.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches url contents on a background thread.
 * Callbacks waiting on the same url share one request.
 */
public class ResourceLoader {


  private static final class FetchTask extends BackgroundTask {

    private final ResourceLoader owner;
    private final String url;

    public FetchTask(ResourceLoader owner, String url) {
      this.owner = owner;
      this.url = url;
    }

    @Override
    protected final Object doInBackground() {
      return this.fetchBytes();
    }

    @Override
    protected final void onPostExecute(Object o) {
      FetchResult p = (FetchResult) o;
      synchronized (owner.listeners) {
        List l = (List) owner.listeners.get(url);
        if (l != null) {
          for (Callback listener : (List<Callback>) l) {
            listener.accept(p);
          }
        }
        // The url is removed under the same lock that load takes, so a load arriving after this
        // starts a new fetch instead of joining a list that is already done.
        owner.listeners.remove(url);
      }
    }

    private FetchResult fetchBytes() {
      try {
        HttpClient.HttpResponse response = HttpClient.getInstance().get(url);
        // A 404 becomes an IOException result with no data; any other status returns the body.
        if (response.getStatusCode() == 404) {
          return new FetchResult(null, new IOException("Http 404"));
        }
        return new FetchResult(response.getBody(), null);
      } catch (Throwable t) {
        // Any throwable, including one from getInstance, is captured as the result's error instead
        // of escaping the task.
        return new FetchResult(null, t);
      }
    }
  }

  /** Result of a fetch: the data on success, the error otherwise. */
  public static final class FetchResult {

    /** Fetched bytes. */
    private final byte[] data;
    /** exception of error.  Null on success. */
    private final Throwable error;

    public FetchResult(byte[] data, Throwable error) {
      this.data = data;
      this.error = error;
    }

    public byte[] getData() {
      return data;
    }
  }

  private final Map listeners = new HashMap();

  public void load(String url, Callback d) {
    synchronized (listeners) {
      boolean alreadySent;
      List obs = (List) listeners.get(url);
      if (obs != null) {
        obs.add(d);
        alreadySent = true;
      } else {
        alreadySent = false;
        List obsCreate = new ArrayList();
        obsCreate.add(d);
        listeners.put(url, obsCreate);
      }
      // send the request
      if (!alreadySent) {
        new FetchTask(this, url).executeOnExecutor(new Void[]{null});
      }
    }
  }
}
