/*
 * Immutable description of a comma-separated url list, built through Builder. Each getUrls or
 * toString call resolves the list anew. A value under the overrideUrls key in the config prefs
 * replaces everything; otherwise the url and suffix experiment keys may replace the base urls and
 * suffix, and the chosen suffix is appended to each url. toBuilder copies every field, so a
 * variant can be built from an existing config.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

/**
 * Comma separated list of urls with an optional suffix appended to each.
 * The urls and the suffix can be replaced by values looked up in the
 * experiment prefs.
 */
public final class UrlConfig {
  private final String urls;
  private final String suffix;
  private final String urlExperiment;
  private final String suffixExperiment;
  private final String overrideUrls;
  private final int retries;
  private final boolean cacheable;
  private final boolean requireHttps;

  private UrlConfig(Builder b) {
    this.urls = b.urls;
    this.suffix = b.suffix;
    this.retries = b.retries;
    this.cacheable = b.cacheable;
    this.urlExperiment = b.urlExperiment;
    this.suffixExperiment = b.suffixExperiment;
    this.overrideUrls = b.overrideUrls;
    this.requireHttps = b.requireHttps;
  }

  private List splitUrls(String splitme, String newSuffix) {
    // add up suffixes if needed.
    String[] urls = splitme.split(",");
    // Entries are not trimmed, so a space after a comma stays part of the url.
    List ret = new ArrayList(urls.length);
    for (String s : urls) {
      // With requireHttps set, a single entry that does not start with "https" throws and aborts
      // the whole resolution.
      if (requireHttps && !s.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: " + s);
      }
      // Example: "a,b" with suffix "/x" gives ["a/x", "b/x"]; a null suffix leaves the entries
      // unchanged.
      if (newSuffix != null) s += newSuffix;
      ret.add(s);
    }
    return ret;
  }

  public static Builder builder(String urls) {
    return new Builder(urls);
  }

  public final static class Builder {
    private String suffix;
    private String urlExperiment;
    private String suffixExperiment;
    private String overrideUrls;
    private int retries;
    private final String urls;
    private boolean cacheable;
    private boolean requireHttps;

    private Builder(String urls) {
      this.urls = urls;
    }

    public Builder markCacheable() {
      this.cacheable = true;
      return this;
    }

    public Builder setRetries(int i) {
      retries = i;
      return this;
    }

    /** The static suffix to add after the urls. */
    public Builder setSuffix(String suffix) {
      this.suffix = suffix;
      return this;
    }

    /** The key to lookup in the experiments to override the urls */
    public Builder setUrlExperiment(String key) {
      this.urlExperiment = key;
      return this;
    }

    /** The key to get the suffix from experiments */
    public Builder setSuffixExperiment(String key) {
      this.suffixExperiment = key;
      return this;
    }

    public UrlConfig build() {
      return new UrlConfig(this);
    }
  }

  private String lookupString(String clientExperiment, String def) {
    // A null key skips the prefs lookup and yields def directly.
    if (clientExperiment == null) return def;
    return AppServices.getInstance().getConfigPrefs().getString(clientExperiment, def);
  }

  private List resolveUrls() {
    String newSuffix = null;
    String newUrlsCsv = lookupString(overrideUrls, null);
    // When the override applies, newSuffix stays null, so override urls get no suffix at all, not
    // even the static one.
    if (newUrlsCsv == null) {
      newUrlsCsv =
          lookupString(urlExperiment, urls);
      newSuffix =
          lookupString(suffixExperiment, suffix);
    }
    return splitUrls(newUrlsCsv, newSuffix);
  }

  public Builder toBuilder() {
    Builder b = new Builder(this.urls);
    b.suffix = this.suffix;
    b.retries = this.retries;
    b.cacheable = this.cacheable;
    b.urlExperiment = this.urlExperiment;
    b.suffixExperiment = this.suffixExperiment;
    b.overrideUrls = this.overrideUrls;
    b.requireHttps = this.requireHttps;
    return b;
  }

  public List getUrls() {
    return resolveUrls();
  }

  @Override public String toString() {
    // Resolves the whole list on each call and returns only its first entry.
    return (String) resolveUrls().get(0);
  }

  public interface Marker {

  }
}
